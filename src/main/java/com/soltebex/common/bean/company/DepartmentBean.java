/*
 * Carries one department's details and unread counts, and can travel between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * CREATOR is how the platform rebuilds an instance from a parcel. Equality and hashing depend on
 * ID alone, which must be non-null before either is called.
 */
package com.soltebex.common.bean.company;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentBean implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when unparceling; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<DepartmentBean> CREATOR = new Parcelable.Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel source) {
            return new DepartmentBean(source);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    private Long ID;
    private String Name;
    private String No;
    private String Leader;
    private int CustomerId;
    private boolean IsUsing;
    private String CompanyNo;
    private String CompanyName;
    private int UnReadDiaryCount;
    private int UnReadTaskCount;
    private int UnReadSignCount;

    /**
     * Sets only ID. That is enough for equals and hashCode, so such an instance can be used to
     * look up a fully filled department by ID.
     */
    public DepartmentBean(Long ID) {
        this.ID = ID;
    }

    /**
     * The primitive id is boxed into ID, so instances built here always have a non-null ID.
     */
    public DepartmentBean(String Name, String companyName, long id) {
        this.Name = Name;
        this.CompanyName = companyName;
        this.ID = id;
    }

    /**
     * The three unread counts are not among the arguments, so they start at 0.
     */
    public DepartmentBean(Long ID, String name, String no, String leader, int customerId, boolean isUsing, String companyNo, String companyName) {
        this.ID = ID;
        Name = name;
        No = no;
        Leader = leader;
        CustomerId = customerId;
        IsUsing = isUsing;
        CompanyNo = companyNo;
        CompanyName = companyName;
    }

    /**
     * Leaves ID null, so equals or hashCode throw NullPointerException until setID is called.
     */
    public DepartmentBean() {
    }

    public int getUnReadDiaryCount() {
        return UnReadDiaryCount;
    }

    public void setUnReadDiaryCount(int unReadDiaryCount) {
        this.UnReadDiaryCount = unReadDiaryCount;
    }

    public int getUnReadTaskCount() {
        return UnReadTaskCount;
    }

    public void setUnReadTaskCount(int unReadTaskCount) {
        this.UnReadTaskCount = unReadTaskCount;
    }

    public int getUnReadSignCount() {
        return UnReadSignCount;
    }

    public void setUnReadSignCount(int unReadSignCount) {
        this.UnReadSignCount = unReadSignCount;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getLeader() {
        return Leader;
    }

    public void setLeader(String Leader) {
        this.Leader = Leader;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean IsUsing) {
        this.IsUsing = IsUsing;
    }

    public String getCompanyNo() {
        return CompanyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.CompanyNo = companyNo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        DepartmentBean departmentBean = (DepartmentBean) o;

        // Compares only ID, so two departments with the same ID but different names or counts are
        // equal. The getClass check above keeps subclasses from matching.
        return ID.equals(departmentBean.ID);

    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    /**
     * Reads the same field as isIsUsing.
     */
    public boolean getIsUsing() {
        return IsUsing;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null ID survives the round trip, which
        // writeLong could not do.
        dest.writeValue(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.No);
        dest.writeString(this.Leader);
        dest.writeInt(this.CustomerId);
        // The boolean goes out as one byte, 1 or 0, and the reader maps any nonzero byte back to
        // true.
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.CompanyNo);
        dest.writeString(this.CompanyName);
        // Unread counts are written last. A new field must be added at the same position here and
        // in the Parcel constructor, or every later field reads shifted data.
        dest.writeInt(this.UnReadDiaryCount);
        dest.writeInt(this.UnReadTaskCount);
        dest.writeInt(this.UnReadSignCount);
    }

    protected DepartmentBean(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them, passing Long's class
        // loader to readValue.
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
        this.Name = in.readString();
        this.No = in.readString();
        this.Leader = in.readString();
        this.CustomerId = in.readInt();
        this.IsUsing = in.readByte() != 0;
        this.CompanyNo = in.readString();
        this.CompanyName = in.readString();
        this.UnReadDiaryCount = in.readInt();
        this.UnReadTaskCount = in.readInt();
        this.UnReadSignCount = in.readInt();
    }

    @Override
    public String toString() {
        return "DepartmentBean{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", No='" + No + '\'' +
                ", Leader='" + Leader + '\'' +
                ", CustomerId=" + CustomerId +
                ", IsUsing=" + IsUsing +
                ", CompanyNo='" + CompanyNo + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", UnReadDiaryCount=" + UnReadDiaryCount +
                ", UnReadTaskCount=" + UnReadTaskCount +
                ", UnReadSignCount=" + UnReadSignCount +
                '}';
    }
}
