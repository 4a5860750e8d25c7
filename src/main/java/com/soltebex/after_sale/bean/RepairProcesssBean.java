/*
 * Describes one step in a repair sheet's processing history: its type and status codes, who
 * handled and who submitted it, the department, the submit time, its text, and display names for
 * the person and the status. It implements Parcelable so steps can be passed between Android
 * components. writeToParcel and the Parcel constructor form a matched pair, and CREATOR is the
 * entry point the framework uses to rebuild an instance.
 */
package com.soltebex.after_sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairProcesssBean implements Parcelable {
    /**
     * All id and code fields are primitive ints, so an unset value reads 0 and is never null.
     */
    private int RepairProcessId;
    private int RepairSheetId;
    private int Type;
    private int Status;
    private int LastRepairProcessId;
    private int PersonId;
    private int SubmitterId;
    private int DepartmentId;
    private String SubmitTime;
    private String Content;
    private String Remark;
    /**
     * PersonName and StatusName are the text shown next to PersonId and Status. Nothing here keeps
     * each pair in sync, so calling setStatus leaves StatusName as it was.
     */
    private String PersonName;
    private String StatusName;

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

    public void setStatus(int status) {
        Status = status;
    }

    public int getLastRepairProcessId() {
        return LastRepairProcessId;
    }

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

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * Builds an empty step to be filled in field by field; CREATOR uses the Parcel constructor
     * instead.
     */
    public RepairProcesssBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight ints are written first, then the five strings. A Parcel is read by position,
        // so if two ints such as PersonId and SubmitterId were swapped here but not below, the ids
        // would be exchanged silently, with no error raised.
        dest.writeInt(this.RepairProcessId);
        dest.writeInt(this.RepairSheetId);
        dest.writeInt(this.Type);
        dest.writeInt(this.Status);
        dest.writeInt(this.LastRepairProcessId);
        dest.writeInt(this.PersonId);
        dest.writeInt(this.SubmitterId);
        dest.writeInt(this.DepartmentId);
        // writeString accepts null, and readString returns it as null again.
        dest.writeString(this.SubmitTime);
        dest.writeString(this.Content);
        dest.writeString(this.Remark);
        dest.writeString(this.PersonName);
        dest.writeString(this.StatusName);
    }

    protected RepairProcesssBean(Parcel in) {
        // The reads must follow exactly the order used in writeToParcel.
        this.RepairProcessId = in.readInt();
        this.RepairSheetId = in.readInt();
        this.Type = in.readInt();
        this.Status = in.readInt();
        this.LastRepairProcessId = in.readInt();
        this.PersonId = in.readInt();
        this.SubmitterId = in.readInt();
        this.DepartmentId = in.readInt();
        this.SubmitTime = in.readString();
        this.Content = in.readString();
        this.Remark = in.readString();
        this.PersonName = in.readString();
        this.StatusName = in.readString();
    }

    /**
     * The Android framework finds this field by name when it unparcels this type.
     */
    public static final Parcelable.Creator<RepairProcesssBean> CREATOR = new Parcelable.Creator<RepairProcesssBean>() {
        @Override
        public RepairProcesssBean createFromParcel(Parcel source) {
            return new RepairProcesssBean(source);
        }

        @Override
        public RepairProcesssBean[] newArray(int size) {
            return new RepairProcesssBean[size];
        }
    };
}
