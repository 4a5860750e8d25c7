/*
 * Holds one row of process data as plain fields with a getter and setter each, and has no logic of
 * its own. The ids and the status are ints that read 0 until set, while the content, the time and
 * the three name strings read null until set. The name fields sit beside the matching ids
 * (SubmitUserId, PersonId, Status), but nothing here fills or checks them, so whoever builds the
 * object must keep each pair consistent.
 */
package com.soltebex.after_sale.bean;

public class ElectricityProcessListBean {
    private int ElectricityProcessId;
    private int ApprovalSheetId;
    private int PersonId;
    private int LastElectricityProcessId;
    private String Content;
    private int DepartmentId;
    private int Status;
    /**
     * Kept as the raw text it was given, with no parsing or format check here, so sorting or
     * comparing by time needs the caller to parse it first.
     */
    private String Time;
    private int SubmitUserId;

    private String SubmitUserName;
    private String PersonName;
    private String StatusName;


    public int getElectricityProcessId() {
        return ElectricityProcessId;
    }

    /**
     * The field and the parameter differ only in the case of the first letter, which is why the
     * assignment works without this.; naming the parameter ElectricityProcessId would turn the
     * line into a self-assignment and leave the field unchanged.
     */
    public void setElectricityProcessId(int electricityProcessId) {
        ElectricityProcessId = electricityProcessId;
    }

    public int getApprovalSheetId() {
        return ApprovalSheetId;
    }

    public void setApprovalSheetId(int approvalSheetId) {
        ApprovalSheetId = approvalSheetId;
    }

    public int getPersonId() {
        return PersonId;
    }

    public void setPersonId(int personId) {
        PersonId = personId;
    }

    public int getLastElectricityProcessId() {
        return LastElectricityProcessId;
    }

    public void setLastElectricityProcessId(int lastElectricityProcessId) {
        LastElectricityProcessId = lastElectricityProcessId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getSubmitUserId() {
        return SubmitUserId;
    }

    public void setSubmitUserId(int submitUserId) {
        SubmitUserId = submitUserId;
    }

    public String getSubmitUserName() {
        return SubmitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        SubmitUserName = submitUserName;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }
}
