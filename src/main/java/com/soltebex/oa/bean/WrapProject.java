package com.soltebex.oa.bean;

/**
 * The saved project that the add-project route sends back (Gson target).
 */
public class WrapProject {
    private Project project;

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }
}
