/*
 * Stores ids, region, collector and generator numbers, creator, time, department, company and
 * status values, and passes them through an Android Parcel. writeToParcel and the Parcel
 * constructor process the fifteen fields in declaration order and must be changed together.
 * toString renders the same fields as one readable line.
 */
package com.soltebex.after_sale.bean.solid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status is numeric and StatusName is text; nothing here maps one to the other, so setting Status
 * leaves StatusName as it was.
 */
public class SolidData implements Parcelable {

    private int ApprovalSheetId;
    private String SubordinateRegionArea;
    private String CollectorNumber;
    private String GeneratorSetNumber;
    private int CreateUserId;
    private String CreateTime;
    private String UpdateTime;
    private int DepartmentId;
    private int Status;
    private String CreateName;
    private String CreateHeaderUrl;
    private String DepartmentName;
    private String CompanyName;
    private String StatusName;
    /**
     * Its accessors are named isIsApproval/setIsApproval, keeping the field's own prefix. It is
     * the last value in the parcel.
     */
    private boolean IsApproval;

    public int getApprovalSheetId() {
        return ApprovalSheetId;
    }

    public void setApprovalSheetId(int ApprovalSheetId) {
        this.ApprovalSheetId = ApprovalSheetId;
    }

    public String getSubordinateRegionArea() {
        return SubordinateRegionArea;
    }

    public void setSubordinateRegionArea(String SubordinateRegionArea) {
        this.SubordinateRegionArea = SubordinateRegionArea;
    }

    public String getCollectorNumber() {
        return CollectorNumber;
    }

    public void setCollectorNumber(String CollectorNumber) {
        this.CollectorNumber = CollectorNumber;
    }

    public String getGeneratorSetNumber() {
        return GeneratorSetNumber;
    }

    public void setGeneratorSetNumber(String GeneratorSetNumber) {
        this.GeneratorSetNumber = GeneratorSetNumber;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String CreateHeaderUrl) {
        this.CreateHeaderUrl = CreateHeaderUrl;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public boolean isIsApproval() {
        return IsApproval;
    }

    public void setIsApproval(boolean IsApproval) {
        this.IsApproval = IsApproval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four ints (ApprovalSheetId, CreateUserId, DepartmentId, Status) are interleaved with
        // strings. The reader must use the matching type at each step, because an int read where a
        // string was written misaligns everything after it.
        dest.writeInt(this.ApprovalSheetId);
        dest.writeString(this.SubordinateRegionArea);
        dest.writeString(this.CollectorNumber);
        dest.writeString(this.GeneratorSetNumber);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.UpdateTime);
        dest.writeInt(this.DepartmentId);
        dest.writeInt(this.Status);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.DepartmentName);
        dest.writeString(this.CompanyName);
        dest.writeString(this.StatusName);
        // Written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.IsApproval ? (byte) 1 : (byte) 0);
    }

    /**
     * All ints start at 0, the strings at null and IsApproval at false.
     */
    public SolidData() {
    }

    /**
     * Mirrors writeToParcel step for step, so a round trip yields an object whose fields hold the
     * sender's values.
     */
    protected SolidData(Parcel in) {
        this.ApprovalSheetId = in.readInt();
        this.SubordinateRegionArea = in.readString();
        this.CollectorNumber = in.readString();
        this.GeneratorSetNumber = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.UpdateTime = in.readString();
        this.DepartmentId = in.readInt();
        this.Status = in.readInt();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.DepartmentName = in.readString();
        this.CompanyName = in.readString();
        this.StatusName = in.readString();
        // Any non-zero byte becomes true.
        this.IsApproval = in.readByte() != 0;
    }

    /**
     * The framework finds this through its exact public static name. createFromParcel hands off to
     * the Parcel constructor, and newArray gives an array of nulls.
     */
    public static final Creator<SolidData> CREATOR = new Creator<SolidData>() {
        @Override
        public SolidData createFromParcel(Parcel source) {
            return new SolidData(source);
        }

        @Override
        public SolidData[] newArray(int size) {
            return new SolidData[size];
        }
    };

    @Override
    public String toString() {
        // Numbers and the flag print bare, while strings are wrapped in single quotes, so a null
        // string shows as 'null' and an empty one as ''. For example, ApprovalSheetId 7 with
        // SubordinateRegionArea null produces output that starts SolidData{ApprovalSheetId=7,
        // SubordinateRegionArea='null'.
        return "SolidData{" +
                "ApprovalSheetId=" + ApprovalSheetId +
                ", SubordinateRegionArea='" + SubordinateRegionArea + '\'' +
                ", CollectorNumber='" + CollectorNumber + '\'' +
                ", GeneratorSetNumber='" + GeneratorSetNumber + '\'' +
                ", CreateUserId=" + CreateUserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", DepartmentId=" + DepartmentId +
                ", Status=" + Status +
                ", CreateName='" + CreateName + '\'' +
                ", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", IsApproval=" + IsApproval +
                '}';
    }
}
