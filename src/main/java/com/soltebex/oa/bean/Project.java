/*
 * Models one project record that can travel through Android Parcels and be compared by identity.
 * Equality and hash code depend only on the boxed ID, so two instances with the same ID but
 * different names are equal in sets and maps, and ID must be set before either method is used.
 * writeToParcel and the Parcel constructor must list fields in the same order with matching types.
 * CREATOR rebuilds instances from a Parcel, including the project list that SignDetail unparcels.
 */
package com.soltebex.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 项目
 */
public class Project implements Parcelable, BaseMode {

    /**
     * ID:4,
     * Name:新项目,
     * Intro:无,
     * Remark:无,
     * OACompanyId:0,
     * CompanyName:,
     * StartDateTime:null,
     * EndDateTime:null
     */
    private Long ID;
    /**
     * These fields play no part in equals or hashCode; changing them never moves an instance
     * within a hash set.
     */
    private String Name;
    private String Intro;
    private String Remark;
    private long OACompanyId;
    private String CompanyName;
    private String StartDateTime;
    private String EndDateTime;

    /**
     * Two instances with equal IDs are equal even if every other field differs, and because
     * getClass is compared, a subclass instance never equals a plain Project.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            } else {
                Project project = (Project) o;
                return ID.equals(project.ID);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Delegates to Long.hashCode so that equal IDs always give equal hashes, matching equals.
        return ID.hashCode();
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

    public void setName(String name) {
        Name = name;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public long getOACompanyId() {
        return OACompanyId;
    }

    public void setOACompanyId(long OACompanyId) {
        this.OACompanyId = OACompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }


    public Project(Long ID, String name, String intro, String remark, long OACompanyId, String companyName, String startDateTime, String endDateTime) {
        this.ID = ID;
        Name = name;
        Intro = intro;
        Remark = remark;
        this.OACompanyId = OACompanyId;
        CompanyName = companyName;
        StartDateTime = startDateTime;
        EndDateTime = endDateTime;
    }


    @Override
    public String toString() {
        return "Project{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", Intro='" + Intro + '\'' +
                ", Remark='" + Remark + '\'' +
                ", OACompanyId=" + OACompanyId +
                ", CompanyName='" + CompanyName + '\'' +
                ", StartDateTime='" + StartDateTime + '\'' +
                ", EndDateTime='" + EndDateTime + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ID is a boxed Long that may be null, so it goes through writeValue, which records a type
        // tag and can carry null; writeLong could not.
        dest.writeValue(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.Intro);
        dest.writeString(this.Remark);
        dest.writeLong(this.OACompanyId);
        dest.writeString(this.CompanyName);
        dest.writeString(this.StartDateTime);
        dest.writeString(this.EndDateTime);
    }

    public Project() {
    }

    protected Project(Parcel in) {
        // Reads must follow the exact write order above; swapping any two lines would silently
        // assign one field's data to another.
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
        this.Name = in.readString();
        this.Intro = in.readString();
        this.Remark = in.readString();
        this.OACompanyId = in.readLong();
        this.CompanyName = in.readString();
        this.StartDateTime = in.readString();
        this.EndDateTime = in.readString();
    }

    /**
     * Android's Parcel code looks up this static field by name to rebuild instances; renaming or
     * removing it breaks unparceling, including SignDetail's
     * createTypedArrayList(Project.CREATOR).
     */
    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}
