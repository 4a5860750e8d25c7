/*
 * Carries one progress entry for an order contract: numeric ids, a status code and a type code,
 * plus display strings for the status, the creator's name and avatar URL, and the department. It
 * is a plain mutable bean with no logic and no constructor taking arguments, so a new instance has
 * every int at 0 and every String at null until its setters run. Times stay as strings, and
 * nothing here parses, compares or validates any value.
 */
package com.soltebex.order_form2.bean;

public class OrderProgress {
    private int OrderContractProcessId;
    private int OrderContractId;
    /**
     * Status is a raw int code and StatusName holds display text for it, but nothing links the
     * two, so setting one leaves the other unchanged.
     */
    private int Status;
    private int Type;
    private int DepartmentId;
    private int OperaterUserId;
    /**
     * Kept as an unparsed string, so no time format is enforced.
     */
    private String CreateTime;
    private String Title;
    private String Content;
    private String Remark;
    private String StatusName;
    private String CreateName;
    /**
     * Stored exactly as given and never checked as a URL.
     */
    private String CreateHeaderUrl;
    private String DepartmentName;

    public int getOrderContractProcessId() {
        return OrderContractProcessId;
    }

    public void setOrderContractProcessId(int orderContractProcessId) {
        OrderContractProcessId = orderContractProcessId;
    }

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int orderContractId) {
        OrderContractId = orderContractId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public int getOperaterUserId() {
        return OperaterUserId;
    }

    public void setOperaterUserId(int operaterUserId) {
        OperaterUserId = operaterUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    /**
     * DepartmentName is stored apart from DepartmentId, so changing the id does not refresh the
     * name; callers must set both.
     */
    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
