/*
 * Carries one approval step of an order contract as a mutable data holder: ids for the step, the
 * contract, a preceding step, the department and the approving user, plus text for time,
 * suggestion and remark, integer status and type codes, and several flags. Every accessor only
 * reads or writes its own field, with no validation and no derived values, so whatever the codes
 * mean is decided by the code that fills and reads this object.
 */
package com.soltebex.order_form2.bean;

public class ApprovalProgress {

    private int OrderContractApprovalId;
    private int OrderContractId;
    private boolean IsApproval;
    /**
     * Holds another approval record id in the same int form as OrderContractApprovalId; when never
     * set it stays at the int default of 0.
     */
    private int LastOrderContractApprovalId;
    private int Status;
    private int DepartmentId;
    private int ApprovalUserId;
    /**
     * Kept as the raw string it was given; nothing here parses or checks its format.
     */
    private String ApprovalTime;
    private String Suggestion;
    private String Remark;
    private int Type;
    private boolean IsCanOperate;
    private boolean IsAgree;
    private String ApprovalUserName;
    /**
     * ApprovalNowStatus and ApprovalNowStatusName are set separately, so nothing here keeps the
     * name in step with the code.
     */
    private int  ApprovalNowStatus;
    private String ApprovalNowStatusName;


    public int getOrderContractApprovalId() {
        return OrderContractApprovalId;
    }

    public void setOrderContractApprovalId(int OrderContractApprovalId) {
        this.OrderContractApprovalId = OrderContractApprovalId;
    }

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int OrderContractId) {
        this.OrderContractId = OrderContractId;
    }

    /**
     * The getter reads "isIs" because the boolean field itself carries an Is prefix; IsCanOperate
     * and IsAgree follow the same pattern.
     */
    public boolean isIsApproval() {
        return IsApproval;
    }

    public void setIsApproval(boolean IsApproval) {
        this.IsApproval = IsApproval;
    }

    public int getLastOrderContractApprovalId() {
        return LastOrderContractApprovalId;
    }

    public void setLastOrderContractApprovalId(int LastOrderContractApprovalId) {
        this.LastOrderContractApprovalId = LastOrderContractApprovalId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public int getApprovalUserId() {
        return ApprovalUserId;
    }

    public void setApprovalUserId(int ApprovalUserId) {
        this.ApprovalUserId = ApprovalUserId;
    }

    public String getApprovalTime() {
        return ApprovalTime;
    }

    public void setApprovalTime(String ApprovalTime) {
        this.ApprovalTime = ApprovalTime;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String Suggestion) {
        this.Suggestion = Suggestion;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public boolean isIsCanOperate() {
        return IsCanOperate;
    }

    public void setIsCanOperate(boolean IsCanOperate) {
        this.IsCanOperate = IsCanOperate;
    }

    public boolean isIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(boolean IsAgree) {
        this.IsAgree = IsAgree;
    }

    public String getApprovalUserName() {
        return ApprovalUserName;
    }

    /**
     * Assigns without this. because the lower-case parameter name does not shadow the capitalized
     * field.
     */
    public void setApprovalUserName(String approvalUserName) {
        ApprovalUserName = approvalUserName;
    }

    public int getApprovalNowStatus() {
        return ApprovalNowStatus;
    }

    public void setApprovalNowStatus(int approvalNowStatus) {
        ApprovalNowStatus = approvalNowStatus;
    }

    public String getApprovalNowStatusName() {
        return ApprovalNowStatusName;
    }

    public void setApprovalNowStatusName(String approvalNowStatusName) {
        ApprovalNowStatusName = approvalNowStatusName;
    }
}
