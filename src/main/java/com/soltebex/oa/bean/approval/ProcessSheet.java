/*
 * Describes one step of an approval flow and is sent inside Approval as a typed Parcel list. It
 * holds the step's own id and linked sheet ids, applicant and approver ids and names, a status
 * code and label, a time, opinion texts and a copy-to name list. Apart from the Parcel code, every
 * member is a plain getter or setter. The Parcel code writes every field and must read them back
 * in exactly the same order. The ints and flag are written before the texts and the copy-to list
 * goes last, wherever the fields are declared.
 */
package com.soltebex.oa.bean.approval;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 审批单流程实体类
 */
public class ProcessSheet implements Parcelable{

    private int ID;
    private int Type;
    /**
     * IsApproval is reached through isApproval and setApproval; in the Parcel it is one byte, 1 or
     * 0.
     */
    private boolean IsApproval;
    //上一个审批单Id
    private int LastApprovalSheetId;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public boolean isApproval() {
        return IsApproval;
    }

    public void setApproval(boolean approval) {
        IsApproval = approval;
    }

    public int getLastApprovalSheetId() {
        return LastApprovalSheetId;
    }

    public void setLastApprovalSheetId(int lastApprovalSheetId) {
        LastApprovalSheetId = lastApprovalSheetId;
    }

    public int getOAApprovalSheetId() {
        return OAApprovalSheetId;
    }

    public void setOAApprovalSheetId(int OAApprovalSheetId) {
        this.OAApprovalSheetId = OAApprovalSheetId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getApplicant_UserId() {
        return Applicant_UserId;
    }

    public void setApplicant_UserId(int applicant_UserId) {
        Applicant_UserId = applicant_UserId;
    }

    public int getApprover_UserId() {
        return Approver_UserId;
    }

    public void setApprover_UserId(int approver_UserId) {
        Approver_UserId = approver_UserId;
    }

    public String getApprovalTime() {
        return ApprovalTime;
    }

    public void setApprovalTime(String approvalTime) {
        ApprovalTime = approvalTime;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getAgreeValue() {
        return AgreeValue;
    }

    public void setAgreeValue(String agreeValue) {
        AgreeValue = agreeValue;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getApproverName() {
        return ApproverName;
    }

    public void setApproverName(String approverName) {
        ApproverName = approverName;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * OAApprovalSheetId and Status are declared here, after their accessors, but are written to
     * the Parcel fourth and sixth among the numeric values. Where a field sits in the class has no
     * effect on the Parcel layout.
     */
    private int OAApprovalSheetId;
    private int Status;

    public List<String> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<String> copyForUserName) {
        CopyForUserName = copyForUserName;
    }

    /**
     * A null copy-to list is written as a count of -1 and comes back as null; a filled one comes
     * back as a new ArrayList.
     */
    private List<String> CopyForUserName;
    private int Applicant_UserId;
    private int Approver_UserId;
    private String ApprovalTime;
    private String Suggestion;
    private String Value;
    private String AgreeValue;
    private String Remark;
    private String ApproverName;
    private String ApplicantName;
    /**
     * StatusName is a text label kept beside the int Status. Nothing here derives one from the
     * other, so they can disagree if only one is set.
     */
    private String StatusName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is ID and Type, then the flag byte, then five more ints, then eight strings
        // from ApprovalTime through StatusName, then the string list. ProcessSheet(Parcel) reads
        // the same sequence, so a new field must go in at the same position in both.
        dest.writeInt(this.ID);
        dest.writeInt(this.Type);
        dest.writeByte(this.IsApproval ? (byte) 1 : (byte) 0);
        dest.writeInt(this.LastApprovalSheetId);
        dest.writeInt(this.OAApprovalSheetId);
        dest.writeInt(this.Status);
        dest.writeInt(this.Applicant_UserId);
        dest.writeInt(this.Approver_UserId);
        dest.writeString(this.ApprovalTime);
        dest.writeString(this.Suggestion);
        dest.writeString(this.Value);
        dest.writeString(this.AgreeValue);
        dest.writeString(this.Remark);
        dest.writeString(this.ApproverName);
        dest.writeString(this.ApplicantName);
        dest.writeString(this.StatusName);
        dest.writeStringList(this.CopyForUserName);
    }

    /**
     * Leaves the ints at 0, the flag false and all references null.
     */
    public ProcessSheet() {
    }

    protected ProcessSheet(Parcel in) {
        this.ID = in.readInt();
        this.Type = in.readInt();
        this.IsApproval = in.readByte() != 0;
        this.LastApprovalSheetId = in.readInt();
        this.OAApprovalSheetId = in.readInt();
        this.Status = in.readInt();
        this.Applicant_UserId = in.readInt();
        this.Approver_UserId = in.readInt();
        this.ApprovalTime = in.readString();
        this.Suggestion = in.readString();
        this.Value = in.readString();
        this.AgreeValue = in.readString();
        this.Remark = in.readString();
        this.ApproverName = in.readString();
        this.ApplicantName = in.readString();
        this.StatusName = in.readString();
        this.CopyForUserName = in.createStringArrayList();
    }

    /**
     * Approval rebuilds its processSheets list through this CREATOR, which calls the Parcel
     * constructor once for each element.
     */
    public static final Creator<ProcessSheet> CREATOR = new Creator<ProcessSheet>() {
        @Override
        public ProcessSheet createFromParcel(Parcel source) {
            return new ProcessSheet(source);
        }

        @Override
        public ProcessSheet[] newArray(int size) {
            return new ProcessSheet[size];
        }
    };
}
