/*
 * Carries an approval message through Java serialization. It has the same core ids, texts and
 * status codes as Approval, plus the leave, travel, loan and expense-claim parts. It has no Parcel
 * code, images, flow steps or approver list. It is a plain holder filled through setters and read
 * through getters, and no method does more than assign or return.
 */
package com.soltebex.oa.bean.approval;

import java.io.Serializable;
import java.util.List;

public class ApprovalmessageData implements Serializable {
 
    /**
     * Default Java serialization records these fields by name, so renaming one changes the
     * serialized form.
     */
    private int ID;
    private String Content;
    /**
     * Type and Status share one declaration; like the other ints, both start at 0 until a setter
     * is called.
     */
    private int Type,Status;
    private String Time;
    private String Suggestion;
    private String AgreeValue;
    private String Value;
    
    private int Applicant_UserId;
    private int Approver_UserId;
    
    /**
     * ApproverName and ApplicantName have getters only and nothing in this class assigns them, so
     * on a newly built instance they stay null.
     */
    public String getApproverName() {
        return ApproverName;
    }
    public String getApplicantName() {
        return ApplicantName;
    }
    private String ApproverName;
    private String ApplicantName;
    private TravelExpens TravelExpense;
    public TravelExpens getTravelExpense() {
        return TravelExpense;
    }
 
    public int getID() {
        return ID;
    }
 
    public String getContent() {
        return Content;
    }
 
    public int getType() {
        return Type;
    }
 
    public int getStatus() {
        return Status;
    }
 
    public String getTime() {
        return Time;
    }
 
    public String getSuggestion() {
        return Suggestion;
    }
 
    public String getAgreeValue() {
        return AgreeValue;
    }
 
    public String getValue() {
        return Value;
    }
 
    public int getApplicant_UserId() {
        return Applicant_UserId;
    }
 
    public int getApprover_UserId() {
        return Approver_UserId;
    }
 
    public Leaveapplication getLeaveApplication() {
        return LeaveApplication;
    }
 
    public Borrowingsingle getLoanBill() {
        return LoanBill;
    }
 
    /**
     * LeaveApplication, LoanBill, TravelExpense and the claim list items are Serializable as well
     * as Parcelable, so the message travels whole as a Serializable intent extra.
     */
    private Leaveapplication LeaveApplication;
 
    /**
     * For the whole object to serialize, the runtime list class must itself be Serializable, as
     * ArrayList is, and so must each ExpenseClaim in it.
     */
    private List<ExpenseClaim> ExpenseClaims;
    private Borrowingsingle LoanBill;
 
    public void setID(int ID) {
        this.ID = ID;
    }
 
    public void setContent(String Content) {
        this.Content = Content;
    }
 
    public void setType(int Type) {
        this.Type = Type;
    }
 
    public void setStatus(int Status) {
        this.Status = Status;
    }
 
    public void setTime(String Time) {
        this.Time = Time;
    }
 
    public void setSuggestion(String Suggestion) {
        this.Suggestion = Suggestion;
    }
 
    public void setAgreeValue(String AgreeValue) {
        this.AgreeValue = AgreeValue;
    }
 
    public void setValue(String Value) {
        this.Value = Value;
    }
 
    public void setApplicant_UserId(int Applicant_UserId) {
        this.Applicant_UserId = Applicant_UserId;
    }
 
    public void setApprover_UserId(int Approver_UserId) {
        this.Approver_UserId = Approver_UserId;
    }
 
    public void setTravelExpense(TravelExpens travelExpense) {
        TravelExpense = travelExpense;
    }
 
 
    public void setLeaveApplication(Leaveapplication LeaveApplication) {
        this.LeaveApplication = LeaveApplication;
    }
 
 
    public List<ExpenseClaim> getExpenseClaims() {
        return ExpenseClaims;
    }
 
    public void setExpenseClaims(List<ExpenseClaim> expenseClaims) {
        ExpenseClaims = expenseClaims;
    }
 
    public void setLoanBill(Borrowingsingle LoanBill) {
        this.LoanBill = LoanBill;
    }
}
