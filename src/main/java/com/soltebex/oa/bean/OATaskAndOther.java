/*
 * Gathers counts and lists for several kinds of office items into one holder: work diaries, tasks,
 * approval sheets and project work-diary entries. OATaskAppointCount, OATaskBuildCount and
 * OATaskCopyCount are further task counts that have no list of their own. Each count is stored
 * apart from its list, and nothing here ties a count to the size of its list. The class has only
 * getters, setters and toString.
 */
package com.soltebex.oa.bean;

import com.soltebex.oa.bean.approval.Approval;

import java.util.List;

public class OATaskAndOther {
    private int OAWorkDiaryCount;
    private int OATaskCount;
    private int OAApprovalSheetCount;
    private int OATaskAppointCount;
    private int OATaskBuildCount;
    private int OATaskCopyCount;
    private int OAWorkDiaryForProjectCount;

    /**
     * Lists stay null until set; the getters hand back the stored list itself, so changes made
     * through a returned list show up here.
     */
    private List<Diary> OAWorkDiaryList;
    private List<Taskbean> OATaskList;
    private List<Approval> OAApprovalSheetList;
    /**
     * Holds NotePContent entries, so contains or indexOf on this list match by localId or ID as
     * NotePContent.equals defines, not by content.
     */
    private List<NotePContent> OAWorkDiaryForProjectList;

    public int getOAWorkDiaryCount() {
        return OAWorkDiaryCount;
    }

    public void setOAWorkDiaryCount(int OAWorkDiaryCount) {
        this.OAWorkDiaryCount = OAWorkDiaryCount;
    }

    public int getOATaskCount() {
        return OATaskCount;
    }

    public void setOATaskCount(int OATaskCount) {
        this.OATaskCount = OATaskCount;
    }

    public int getOAApprovalSheetCount() {
        return OAApprovalSheetCount;
    }

    public void setOAApprovalSheetCount(int OAApprovalSheetCount) {
        this.OAApprovalSheetCount = OAApprovalSheetCount;
    }

    public List<Diary> getOAWorkDiaryList() {
        return OAWorkDiaryList;
    }

    public void setOAWorkDiaryList(List<Diary> OAWorkDiaryList) {
        this.OAWorkDiaryList = OAWorkDiaryList;
    }

    public List<Taskbean> getOATaskList() {
        return OATaskList;
    }

    public void setOATaskList(List<Taskbean> OATaskList) {
        this.OATaskList = OATaskList;
    }

    public List<Approval> getOAApprovalSheetList() {
        return OAApprovalSheetList;
    }

    public void setOAApprovalSheetList(List<Approval> OAApprovalSheetList) {
        this.OAApprovalSheetList = OAApprovalSheetList;
    }

    public int getOATaskAppointCount() {
        return OATaskAppointCount;
    }

    public void setOATaskAppointCount(int OATaskAppointCount) {
        this.OATaskAppointCount = OATaskAppointCount;
    }

    public int getOATaskBuildCount() {
        return OATaskBuildCount;
    }

    public void setOATaskBuildCount(int OATaskBuildCount) {
        this.OATaskBuildCount = OATaskBuildCount;
    }

    public int getOATaskCopyCount() {
        return OATaskCopyCount;
    }

    public void setOATaskCopyCount(int OATaskCopyCount) {
        this.OATaskCopyCount = OATaskCopyCount;
    }

    public int getOAWorkDiaryForProjectCount() {
        return OAWorkDiaryForProjectCount;
    }

    public void setOAWorkDiaryForProjectCount(int OAWorkDiaryForProjectCount) {
        this.OAWorkDiaryForProjectCount = OAWorkDiaryForProjectCount;
    }

    public List<NotePContent> getOAWorkDiaryForProjectList() {
        return OAWorkDiaryForProjectList;
    }

    public void setOAWorkDiaryForProjectList(List<NotePContent> OAWorkDiaryForProjectList) {
        this.OAWorkDiaryForProjectList = OAWorkDiaryForProjectList;
    }

    @Override
    public String toString() {
        // NotePContent has no toString of its own, so its list elements print as the class name
        // and hex hashCode, which is the localId or ID; a non-local entry with ID 12 prints as
        // NotePContent@c.
        return "OATaskAndOther{" +
                "OAWorkDiaryCount=" + OAWorkDiaryCount +
                ", OATaskCount=" + OATaskCount +
                ", OAApprovalSheetCount=" + OAApprovalSheetCount +
                ", OATaskAppointCount=" + OATaskAppointCount +
                ", OATaskBuildCount=" + OATaskBuildCount +
                ", OATaskCopyCount=" + OATaskCopyCount +
                ", OAWorkDiaryForProjectCount=" + OAWorkDiaryForProjectCount +
                ", OAWorkDiaryList=" + OAWorkDiaryList +
                ", OATaskList=" + OATaskList +
                ", OAApprovalSheetList=" + OAApprovalSheetList +
                ", OAWorkDiaryForProjectList=" + OAWorkDiaryForProjectList +
                '}';
    }
}
