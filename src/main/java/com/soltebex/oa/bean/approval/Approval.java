/*
 * Holds one approval sheet as it moves between Android components. It carries ids, texts and
 * status codes, optional leave, travel, loan and expense-claim parts, a list of ProcessSheet flow
 * steps and a list of approver users. Values come in through the setters or through the Parcel
 * constructor, which CREATOR calls. A Parcel carries no field names, so writeToParcel and that
 * constructor must visit the fields in the same order with matching read and write calls. Equality
 * and hash code depend on ID alone, so two copies of one sheet with different content count as the
 * same element in sets and maps.
 */
package com.soltebex.oa.bean.approval;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.common.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class Approval implements Parcelable {


    /**
     * Type is stored as any int; nothing in this class checks it against these values.
     */
    public static final int APPROVAL_TYPE_COMMON = 0;
    public static final int APPROVAL_TYPE_LEAVE = 1;//请假
    public static final int APPROVAL_TYPE_APPLY = 2;
    public static final int APPROVAL_TYPE_TRVAL = 3;//差旅费
    public static final int APPROVAL_TYPE_LOANBIll = 4;//借款单

    private int ID;
    private String Content;
    private int Type;
    private int Status;
    private String Suggestion;
    private String AgreeValue;
    private String Value;
    private int Applicant_UserId;
    private int Approver_UserId;
    private String Time;
    private List<String> CopyForUserName;
    private String ApproverName;
    private String ApplicantName;
    /**
     * Each type-specific part may be null; writeToParcel passes a null through and the reading
     * side gets null back.
     */
    private TravelExpens TravelExpense;
    private Leaveapplication LeaveApplication;
    /**
     * ExpenseClaims has package access rather than private, so classes in this package can reach
     * it without the getter.
     */
    List<ExpenseClaim> ExpenseClaims;
    private Borrowingsingle LoanBill;
    private String ApprovalTime;
    private String ApplicantHeaderImageUrl;
    private List<String> ApprovalImagesUrls;
    public List<String> getApprovalImagesUrls() {
        return ApprovalImagesUrls;
    }

    public void setApprovalImagesUrls(List<String> approvalImagesUrls) {
        ApprovalImagesUrls = approvalImagesUrls;
    }

    public boolean isDropApprovalSheet() {
        return IsDropApprovalSheet;
    }

    public void setDropApprovalSheet(boolean dropApprovalSheet) {
        IsDropApprovalSheet = dropApprovalSheet;
    }

    private boolean IsDropApprovalSheet;

    /**
     * Approvers has no setter, and inside this class only the Parcel constructor assigns it, so an
     * Approval built with the empty constructor returns null here.
     */
    public ArrayList<UserInfo> getApprovers() {
        return Approvers;
    }

    private ArrayList<UserInfo> Approvers;


    public ArrayList<ProcessSheet> getProcessSheets() {
        return processSheets;
    }

    public void setProcessSheets(ArrayList<ProcessSheet> processSheets) {
        this.processSheets = processSheets;
    }

    private ArrayList<ProcessSheet> processSheets;





    public String getApplicantHeaderImageUrl() {
        return ApplicantHeaderImageUrl;
    }
    public void setApplicantHeaderImageUrl(String applicantHeaderImageUrl) {
        ApplicantHeaderImageUrl = applicantHeaderImageUrl;
    }



    public void setApprovalTime(String approvalTime) {
        ApprovalTime = approvalTime;
    }


    public String getApprovalTime() {

        return ApprovalTime;
    }
    
    public String getTime() {
        return Time;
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

    public TravelExpens getTravelExpense() {
        return TravelExpense;
    }

    public Borrowingsingle getLoanBill() {
        return LoanBill;
    }

    public List<String> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<String> copyForUserName) {
        CopyForUserName = copyForUserName;
    }

    @Override
    public String toString() {
        return "Approval{" +
                "ID=" + ID +
                ", Content='" + Content + '\'' +
                ", Type=" + Type +
                ", Status=" + Status +
                ", Suggestion='" + Suggestion + '\'' +
                ", AgreeValue='" + AgreeValue + '\'' +
                ", Value='" + Value + '\'' +
                ", Applicant_UserId=" + Applicant_UserId +
                ", Approver_UserId=" + Approver_UserId +
                ", Time='" + Time + '\'' +
                ", CopyForUserName=" + CopyForUserName +
                ", ApproverName='" + ApproverName + '\'' +
                ", ApplicantName='" + ApplicantName + '\'' +
                ", TravelExpense=" + TravelExpense +
                ", LeaveApplication=" + LeaveApplication +
                ", ExpenseClaims=" + ExpenseClaims +
                ", LoanBill=" + LoanBill +
                ", ApprovalTime='" + ApprovalTime + '\'' +
                ", ApplicantHeaderImageUrl='" + ApplicantHeaderImageUrl + '\'' +
                '}';
    }

    public String getApproverName() {
        return ApproverName;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }

    public void setAgreeValue(String agreeValue) {
        AgreeValue = agreeValue;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setApplicant_UserId(int applicant_UserId) {
        Applicant_UserId = applicant_UserId;
    }

    public void setApprover_UserId(int approver_UserId) {
        Approver_UserId = approver_UserId;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setApproverName(String approverName) {
        ApproverName = approverName;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public void setTravelExpense(TravelExpens travelExpense) {
        TravelExpense = travelExpense;
    }

    public void setLeaveApplication(Leaveapplication leaveApplication) {
        LeaveApplication = leaveApplication;
    }

    public List<ExpenseClaim> getExpenseClaims() {
        return ExpenseClaims;
    }

    public void setExpenseClaims(List<ExpenseClaim> expenseClaims) {
        ExpenseClaims = expenseClaims;
    }

    public void setLoanBill(Borrowingsingle loanBill) {
        LoanBill = loanBill;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first, then an exact class match, so a subclass instance never
        // equals an Approval even when the IDs match.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Approval approval = (Approval) o;

        // Only ID is compared: two Approval objects with ID 7 but different Status or Content are
        // equal.
        return ID == approval.ID;
    }

    @Override
    public int hashCode() {
        // Returns ID itself, which keeps hashCode consistent with equals: equal IDs give equal
        // hashes, so ID 7 hashes to 7.
        return ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Approval(Parcel). Moving, adding or removing
        // one call without the same change there shifts every later field, which garbles the
        // values or makes the read fail.
        dest.writeInt(this.ID);
        dest.writeString(this.Content);
        dest.writeInt(this.Type);
        dest.writeInt(this.Status);
        dest.writeString(this.Suggestion);
        dest.writeString(this.AgreeValue);
        dest.writeString(this.Value);
        dest.writeInt(this.Applicant_UserId);
        dest.writeInt(this.Approver_UserId);
        dest.writeString(this.Time);
        // A null string list is written as a count of -1 and comes back as null; any other list
        // comes back as a new ArrayList.
        dest.writeStringList(this.CopyForUserName);
        dest.writeStringList(this.ApprovalImagesUrls);
        dest.writeString(this.ApproverName);
        dest.writeString(this.ApplicantName);
        // writeParcelable stores the class name before the object, so null parts are allowed, and
        // the reader needs a class loader to find the class again.
        dest.writeParcelable(this.TravelExpense, flags);
        dest.writeParcelable(this.LeaveApplication, flags);
        // Typed lists write each element's content without its class name, so the reader must pass
        // the matching CREATOR for ExpenseClaim, ProcessSheet and UserInfo.
        dest.writeTypedList(this.ExpenseClaims);
        dest.writeParcelable(this.LoanBill, flags);
        dest.writeString(this.ApprovalTime);
        dest.writeString(this.ApplicantHeaderImageUrl);
        dest.writeTypedList(this.processSheets);
        dest.writeTypedList(this.Approvers);
        // The flag goes out as one byte, 1 for true and 0 for false; the reader maps any non-zero
        // byte to true.
        dest.writeByte(this.IsDropApprovalSheet ? (byte) 1 : (byte) 0);
    }


    /**
     * Leaves every int at 0, every reference null and the flag false until the setters fill them.
     */
    public Approval() {


    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Nested Parcelables are resolved
     * with their own class's loader, and typed lists are built with each element class's CREATOR.
     */
    protected Approval(Parcel in) {
        this.ID = in.readInt();
        this.Content = in.readString();
        this.Type = in.readInt();
        this.Status = in.readInt();
        this.Suggestion = in.readString();
        this.AgreeValue = in.readString();
        this.Value = in.readString();
        this.Applicant_UserId = in.readInt();
        this.Approver_UserId = in.readInt();
        this.Time = in.readString();
        this.CopyForUserName = in.createStringArrayList();
        this.ApprovalImagesUrls = in.createStringArrayList();
        this.ApproverName = in.readString();
        this.ApplicantName = in.readString();
        this.TravelExpense = in.readParcelable(TravelExpens.class.getClassLoader());
        this.LeaveApplication = in.readParcelable(Leaveapplication.class.getClassLoader());
        this.ExpenseClaims = in.createTypedArrayList(ExpenseClaim.CREATOR);
        this.LoanBill = in.readParcelable(Borrowingsingle.class.getClassLoader());
        this.ApprovalTime = in.readString();
        this.ApplicantHeaderImageUrl = in.readString();
        this.processSheets = in.createTypedArrayList(ProcessSheet.CREATOR);
        this.Approvers = in.createTypedArrayList(UserInfo.CREATOR);
        this.IsDropApprovalSheet = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild an Approval from a Parcel, for
     * example when one is read back from an Intent extra. newArray serves typed array reads.
     */
    public static final Creator<Approval> CREATOR = new Creator<Approval>() {
        @Override
        public Approval createFromParcel(Parcel source) {
            return new Approval(source);
        }

        @Override
        public Approval[] newArray(int size) {
            return new Approval[size];
        }
    };
}
