/*
 * Holds one progress step of a repair order as private fields, with plain getters and setters and
 * a toString that lists them all. Nothing here validates or links values. Each id and its matching
 * name are set separately, as are Status and StatusName. SubmitTime stays an unparsed string, and
 * unset fields keep the defaults 0 and null.
 */
package com.soltebex.order_service.bean;

/**
 * 我的工单，进度条实体
 */

public class OrderProcessBean {

    /**
     * Field names start with a capital letter while the accessors use the usual lower-case bean
     * names, so field-based and accessor-based mapping see different spellings.
     */
    private int RepairProcessId;
    private int RepairSheetId;
    private int Type;
    private int Status;
    /**
     * Just another int: nothing here checks that it refers to an existing step or differs from
     * RepairProcessId, and when unset it reads 0.
     */
    private int LastRepairProcessId;
    private int PersonId;
    private int SubmitterId;
    private int DepartmentId;
    /**
     * Kept as text with no format check or parsing.
     */
    private String SubmitTime;
    private String Content;
    private String Remark;
    private String PersonName;
    private String SubmitterName;
    private String StatusName;
    private int AssignedLevelType;

    public int getRepairProcessId() {
        return RepairProcessId;
    }

    public void setRepairProcessId(int repairProcessId) {
        RepairProcessId = repairProcessId;
    }

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int repairSheetId) {
        RepairSheetId = repairSheetId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Does not touch StatusName, so the code and its text must be set together to stay matched.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public int getLastRepairProcessId() {
        return LastRepairProcessId;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public void setLastRepairProcessId(int lastRepairProcessId) {
        LastRepairProcessId = lastRepairProcessId;
    }

    public int getPersonId() {
        return PersonId;
    }

    public void setPersonId(int personId) {
        PersonId = personId;
    }

    public int getSubmitterId() {
        return SubmitterId;
    }

    public void setSubmitterId(int submitterId) {
        SubmitterId = submitterId;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getSubmitterName() {
        return SubmitterName;
    }

    public void setSubmitterName(String submitterName) {
        SubmitterName = submitterName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getAssignedLevelType() {
        return AssignedLevelType;
    }

    public void setAssignedLevelType(int assignedLevelType) {
        AssignedLevelType = assignedLevelType;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order, with strings in single quotes; a bean with only
        // RepairProcessId set to 5 prints OrderProcessBean{RepairProcessId=5, RepairSheetId=0,
        // Type=0, ... SubmitTime='null', ... AssignedLevelType=0}.
        return "OrderProcessBean{" +
                "RepairProcessId=" + RepairProcessId +
                ", RepairSheetId=" + RepairSheetId +
                ", Type=" + Type +
                ", Status=" + Status +
                ", LastRepairProcessId=" + LastRepairProcessId +
                ", PersonId=" + PersonId +
                ", SubmitterId=" + SubmitterId +
                ", DepartmentId=" + DepartmentId +
                ", SubmitTime='" + SubmitTime + '\'' +
                ", Content='" + Content + '\'' +
                ", Remark='" + Remark + '\'' +
                ", PersonName='" + PersonName + '\'' +
                ", SubmitterName='" + SubmitterName + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", AssignedLevelType=" + AssignedLevelType +
                '}';
    }
}
