/*
 * Holds one task record and its progress rows as plain mutable state, with no validation and no
 * derived values. Dates, times and durations are kept as the strings they were set with, and a
 * block of boolean IsCan... flags is stored as given and never computed here. Identity rests on ID
 * alone, because equals and hashCode both read only that field, so collections treat beans with
 * the same ID as one task. ProgressListBean rows hang off the task through ProgressList. Both
 * classes implement Serializable, so a task can be serialized together with its rows.
 */
package com.soltebex.oa.bean;

import java.io.Serializable;
import java.util.List;

public class Taskbean implements Serializable {

    /**
     * ID is the only input to equals and hashCode. If ID changes while the bean is in a HashSet or
     * is a HashMap key, the bean stays filed under its old hash, and lookups with an equal bean
     * then miss it.
     */
    private int ID;
    private String Title;
    private String Remark;
    /**
     * Time, CutOffDate, StartDate and TimeDifference are raw strings. Nothing in this class parses
     * or compares them, so any date arithmetic has to parse them first.
     */
    private String Time;
    private String CutOffDate;
    /**
     * The accessors for IsImportant, IsOverdue and IsContainSelf drop the Is prefix (isImportant,
     * setImportant), while the IsCan... flags keep it (isIsCanComplete). JavaBeans property names
     * therefore differ in shape, for example "important" versus "isCanComplete".
     */
    private boolean IsImportant;
    private int Status;
    private int UserId;
    private String BuilderName;
    private String headerImgUrl;
    private boolean IsContainSelf;
    /**
     * The list fields are stored by reference and returned as the same reference, so a caller that
     * mutates a returned list changes the bean. Each list is null until its setter is called.
     */
    private List<String> AppointUsers;
    /**
     * IsOverdue is a stored flag. It is never worked out from CutOffDate or the current time.
     */
    private boolean IsOverdue;
    private List<String> CopyForUserName;
    private String CompanyOtherProjectId;
    private String CompanyProjectId;
    private String CompanyProjectOrOtherName;
    private String StartDate;
    private String WorkDuration;
    private String TimeDifference;
    /**
     * Progress has no range check, so any int passed to setProgress is kept as is.
     */
    private int Progress;
    /**
     * The elements are ProgressListBean, which is Serializable, so the whole task serializes as
     * long as the List instance itself is serializable (ArrayList is, for example).
     */
    private List<ProgressListBean> ProgressList;

    /**
     * These flags and the IsCan... flags below default to false and are left out of toString, so a
     * printed bean does not show them.
     */
    private boolean IsAcceptTask;
    private boolean IsEditProgress;
    private boolean IsCanExtension;
    private boolean IsCanEditTaskDate;
    private boolean IsCanApproval;

    private boolean IsCanComplete;

    private boolean IsCanCancel;
    private boolean IsCanCancelComplete;
    private boolean IsCanDelete;

    /**
     * TaskImagesArray and TaskImagesUrlsArrays are separate lists with nothing keeping them in
     * step. Only TaskImagesArray appears in toString.
     */
    private List<String> TaskImagesArray;

    private List<String> TaskImagesUrlsArrays;

    public List<String> getTaskImagesArray() {
        return TaskImagesArray;
    }

    public void setTaskImagesArray(List<String> taskImagesArray) {
        TaskImagesArray = taskImagesArray;
    }

    public List<String> getTaskImagesUrlsArrays() {
        return TaskImagesUrlsArrays;
    }

    public void setTaskImagesUrlsArrays(List<String> taskImagesUrlsArrays) {
        TaskImagesUrlsArrays = taskImagesUrlsArrays;
    }

    public boolean isIsCanComplete() {
        return IsCanComplete;
    }

    public void setIsCanComplete(boolean isCanComplete) {
        IsCanComplete = isCanComplete;
    }

    public boolean isIsCanCancel() {
        return IsCanCancel;
    }

    public void setIsCanCancel(boolean isCanCancel) {
        IsCanCancel = isCanCancel;
    }

    public boolean isIsCanCancelComplete() {
        return IsCanCancelComplete;
    }

    public void setIsCanCancelComplete(boolean isCanCancelComplete) {
        IsCanCancelComplete = isCanCancelComplete;
    }

    public boolean isIsCanDelete() {
        return IsCanDelete;
    }

    public void setIsCanDelete(boolean isCanDelete) {
        IsCanDelete = isCanDelete;
    }

    public boolean isIsAcceptTask() {
        return IsAcceptTask;
    }

    public void setIsAcceptTask(boolean isAcceptTask) {
        IsAcceptTask = isAcceptTask;
    }

    public boolean isIsEditProgress() {
        return IsEditProgress;
    }

    public void setIsEditProgress(boolean isEditProgress) {
        IsEditProgress = isEditProgress;
    }

    public boolean isIsCanExtension() {
        return IsCanExtension;
    }

    public void setIsCanExtension(boolean isCanExtension) {
        IsCanExtension = isCanExtension;
    }

    public boolean isIsCanEditTaskDate() {
        return IsCanEditTaskDate;
    }

    public void setIsCanEditTaskDate(boolean isCanEditTaskDate) {
        IsCanEditTaskDate = isCanEditTaskDate;
    }

    public boolean isIsCanApproval() {
        return IsCanApproval;
    }

    public void setIsCanApproval(boolean isCanApproval) {
        IsCanApproval = isCanApproval;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public String getTimeDifference() {
        return TimeDifference;
    }

    public void setTimeDifference(String timeDifference) {
        TimeDifference = timeDifference;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getWorkDuration() {
        return WorkDuration;
    }

    public void setWorkDuration(String workDuration) {
        WorkDuration = workDuration;
    }

    public String getCompanyOtherProjectId() {
        return CompanyOtherProjectId;
    }

    public void setCompanyOtherProjectId(String companyOtherProjectId) {
        CompanyOtherProjectId = companyOtherProjectId;
    }

    public String getCompanyProjectId() {
        return CompanyProjectId;
    }

    public void setCompanyProjectId(String companyProjectId) {
        CompanyProjectId = companyProjectId;
    }

    public String getCompanyProjectOrOtherName() {
        return CompanyProjectOrOtherName;
    }

    public void setCompanyProjectOrOtherName(String companyProjectOrOtherName) {
        CompanyProjectOrOtherName = companyProjectOrOtherName;
    }

    public boolean isOverdue() {
        return IsOverdue;
    }

    public void setOverdue(boolean overdue) {
        IsOverdue = overdue;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getCutOffDate() {
        return CutOffDate;
    }

    public void setCutOffDate(String CutOffDate) {
        this.CutOffDate = CutOffDate;
    }

    public boolean isImportant() {
        return IsImportant;
    }

    public void setImportant(boolean important) {
        IsImportant = important;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getBuilderName() {
        return BuilderName;
    }

    public void setBuilderName(String BuilderName) {
        this.BuilderName = BuilderName;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
    }

    public boolean isContainSelf() {
        return IsContainSelf;
    }

    public void setContainSelf(boolean containSelf) {
        IsContainSelf = containSelf;
    }

    public List<String> getAppointUsers() {
        return AppointUsers;
    }

    public void setAppointUsers(List<String> appointUsers) {
        AppointUsers = appointUsers;
    }

    public List<String> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<String> copyForUserName) {
        CopyForUserName = copyForUserName;
    }

    public List<ProgressListBean> getProgressList() {
        return ProgressList;
    }

    public void setProgressList(List<ProgressListBean> progressList) {
        ProgressList = progressList;
    }

    @Override
    public boolean equals(Object obj) {
        // Casts the argument straight to Taskbean and compares IDs only, so beans that differ in
        // every other field are still equal. For example, two beans with ID 7 and different titles
        // are equal, so List.indexOf given either one returns the position of the first.
        Taskbean bean = (Taskbean) obj;
        return getID() == bean.getID();
    }

    @Override
    public int hashCode() {
        // Returns ID unchanged, so beans that are equal also hash equally, as equals requires. For
        // example, ID 42 hashes to 42, and a HashSet that already holds a bean with ID 42 refuses
        // a second one and keeps the first.
        return getID();
    }

    @Override
    public String toString() {
        // Prints fields in declaration order up to TaskImagesArray. The permission flags and
        // TaskImagesUrlsArrays are skipped.
        return "Taskbean{" +
                "ID=" + ID +
                ", Title='" + Title + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Time='" + Time + '\'' +
                ", CutOffDate='" + CutOffDate + '\'' +
                ", IsImportant=" + IsImportant +
                ", Status=" + Status +
                ", UserId=" + UserId +
                ", BuilderName='" + BuilderName + '\'' +
                ", headerImgUrl='" + headerImgUrl + '\'' +
                ", IsContainSelf=" + IsContainSelf +
                ", AppointUsers=" + AppointUsers +
                ", IsOverdue=" + IsOverdue +
                ", CopyForUserName=" + CopyForUserName +
                ", CompanyOtherProjectId='" + CompanyOtherProjectId + '\'' +
                ", CompanyProjectId='" + CompanyProjectId + '\'' +
                ", CompanyProjectOrOtherName='" + CompanyProjectOrOtherName + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", WorkDuration='" + WorkDuration + '\'' +
                ", TimeDifference='" + TimeDifference + '\'' +
                ", Progress=" + Progress +
                ", ProgressList=" + ProgressList +
                ", TaskImagesArray=" + TaskImagesArray +
                '}';
    }

    /**
     * Does not override equals or hashCode, so rows compare by reference. A new row with identical
     * field values is not found by contains on ProgressList.
     */
    public static class ProgressListBean implements Serializable {

        private int processId;
        private String Content;
        private String Time;
        private int UserId;
        /**
         * OATaskId is an independent int. Nothing here checks it against the ID of the Taskbean
         * whose list holds this row.
         */
        private int OATaskId;
        /**
         * Status and StatusName are set separately, and no code here maps one to the other or
         * keeps them consistent.
         */
        private int Status;
        private String UserName;
        private String StatusName;
        private String TimeDifference;

        public int getProcessId() {
            return processId;
        }

        public void setProcessId(int processId) {
            this.processId = processId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getOATaskId() {
            return OATaskId;
        }

        public void setOATaskId(int OATaskId) {
            this.OATaskId = OATaskId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getTimeDifference() {
            return TimeDifference;
        }

        public void setTimeDifference(String TimeDifference) {
            this.TimeDifference = TimeDifference;
        }

        @Override
        public String toString() {
            // Unlike the outer toString, this one prints all nine fields of the row.
            return "ProgressListBean{" +
                    "processId=" + processId +
                    ", Content='" + Content + '\'' +
                    ", Time='" + Time + '\'' +
                    ", UserId=" + UserId +
                    ", OATaskId=" + OATaskId +
                    ", Status=" + Status +
                    ", UserName='" + UserName + '\'' +
                    ", StatusName='" + StatusName + '\'' +
                    ", TimeDifference='" + TimeDifference + '\'' +
                    '}';
        }
    }
}
