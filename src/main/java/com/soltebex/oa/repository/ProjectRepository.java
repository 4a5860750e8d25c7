/*
 * Reads and stores projects in the local greenDAO table through one shared DAO created when the
 * class is first used.
 */
package com.soltebex.oa.repository;

import android.text.Editable;

import com.soltebex.myApplication;
import com.soltebex.oa.bean.Project;

import greendao.ProjectDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProjectRepository {
    private static ProjectDao projectDao = myApplication.getDaoSession().getProjectDao();

    public static List<Project> searchProjects(Editable editable) {
        QueryBuilder queryBuilder;
        queryBuilder = projectDao.queryBuilder();
        // The text is used as the LIKE pattern as typed, with no % added, so unlike searchContacts
        // it matches a whole name unless the text itself holds wildcards.
        queryBuilder.where(ProjectDao.Properties.name.like(editable.toString()));

        return queryBuilder.list();
    }

    public static List<Project> loadAllProjects() {
        return projectDao.loadAll();
    }

    /**
     * Inserts or replaces by key without deleting first, so projects missing from the list stay in
     * the table.
     */
    public static void saveProjects(List<Project> projects) {
        projectDao.insertOrReplaceInTx(projects);
    }
}
