/*
 * Holds one sign-in detail that bundles scalar fields, a Customer, lists of Project and Contact
 * objects and two string lists, and can travel through Android Parcels. writeToParcel flattens
 * everything in a fixed order, and the protected Parcel constructor reads it back in the same
 * order. Nested objects are handed to Customer's class loader and to the Project and Contact
 * CREATORs. Equality and hash code depend only on the int ID.
 */
package com.soltebex.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignDetail implements Parcelable {

    private int ID;
    private String Time;
    private int UserId;
    private String UserName;
    private String Address;
    private String Remark;
    private String NextTime;
    /**
     * Company is written with writeParcelable, so Customer must implement Parcelable; on reading,
     * Customer's class loader is used to find its CREATOR.
     */
    private Customer Company;
    /**
     * Projects and Contacts are parceled as typed lists: each element is written by its own
     * writeToParcel and rebuilt with its CREATOR. A null list is written as a null marker and read
     * back as null, not as an empty list.
     */
    private List<Project> Projects;
    private List<Contact> Contacts;
    private List<String> ImageUrls;
    private List<String> CopyForUserName;
    /**
     * These three fields are Strings here, while OaPlanListBean holds CompanyProjectId and
     * CompanyOtherProjectId as ints, so copying between the two beans needs explicit parsing or
     * formatting.
     */
    private String  CompanyOtherProjectId;
    private String  CompanyProjectId;
    private String  CompanyProjectOrOtherName;

    public String getCompanyOtherProjectId() {
        return CompanyOtherProjectId;
    }

    public void setCompanyOtherProjectId(String companyOtherProjectId) {
        CompanyOtherProjectId = companyOtherProjectId;
    }

    public String getCompanyProjectId() {
        return CompanyProjectId;
    }

    public void setCompanyProjectId(String companyProjectId) {
        CompanyProjectId = companyProjectId;
    }

    public String getCompanyProjectOrOtherName() {
        return CompanyProjectOrOtherName;
    }

    public void setCompanyProjectOrOtherName(String companyProjectOrOtherName) {
        CompanyProjectOrOtherName = companyProjectOrOtherName;
    }

    public List<String> getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        ImageUrls = imageUrls;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getNextTime() {
        return NextTime;
    }

    public void setNextTime(String nextTime) {
        NextTime = nextTime;
    }

    public Customer getCompany() {
        return Company;
    }

    public void setCompany(Customer company) {
        Company = company;
    }

    public List<Project>getProjects() {
        return Projects;
    }

    public void setProjects(List<Project> projects) {
        Projects = projects;
    }

    public List<Contact> getContacts() {
        return Contacts;
    }

    public void setContacts(List<Contact> contacts) {
        Contacts = contacts;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public List<String> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<String> copyForUserName) {
        CopyForUserName = copyForUserName;
    }

    /**
     * A detail built this way keeps ID 0, so any two such instances are equal and collapse to one
     * entry in a HashSet.
     */
    public SignDetail() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses getClass, so a subclass instance never equals a SignDetail; since only ID is compared,
     * a detail reloaded with changed fields still counts as the same one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() != o.getClass())
                return false;
            SignDetail signIn = (SignDetail) o;
            return ID == signIn.ID;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returning ID itself keeps hashCode consistent with equals: ID 42 hashes to 42, and equal
        // IDs always give equal hashes.
        return ID;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UserId is written right after ID, before the strings; Parcel data carries no field
        // names, so the constructor below must read in exactly this order.
        dest.writeInt(this.ID);
        dest.writeInt(this.UserId);
        dest.writeString(this.Time);
        dest.writeString(this.UserName);
        dest.writeString(this.Address);
        dest.writeString(this.Remark);
        dest.writeString(this.NextTime);
        // flags is passed on so the nested Customer is written with the same flags as this object.
        dest.writeParcelable(this.Company, flags);
        dest.writeTypedList(this.Projects);
        dest.writeTypedList(this.Contacts);
        // writeStringList also accepts a null list, and createStringArrayList returns null for it,
        // so null survives the round trip instead of becoming empty.
        dest.writeStringList(this.ImageUrls);
        dest.writeStringList(this.CopyForUserName);
        dest.writeString(this.CompanyOtherProjectId);
        dest.writeString(this.CompanyProjectId);
        dest.writeString(this.CompanyProjectOrOtherName);
    }

    /**
     * Must mirror writeToParcel field for field; a new field has to be added at the same position
     * in both, or every later read shifts onto the wrong data.
     */
    protected SignDetail(Parcel in) {
        this.ID = in.readInt();
        this.UserId = in.readInt();
        this.Time = in.readString();
        this.UserName = in.readString();
        this.Address = in.readString();
        this.Remark = in.readString();
        this.NextTime = in.readString();
        this.Company = in.readParcelable(Customer.class.getClassLoader());
        this.Projects = in.createTypedArrayList(Project.CREATOR);
        this.Contacts = in.createTypedArrayList(Contact.CREATOR);
        this.ImageUrls = in.createStringArrayList();
        this.CopyForUserName = in.createStringArrayList();
        this.CompanyOtherProjectId = in.readString();
        this.CompanyProjectId = in.readString();
        this.CompanyProjectOrOtherName = in.readString();
    }

    /**
     * Android's Parcel code finds this static field by name to rebuild a SignDetail; renaming or
     * removing it breaks unparceling.
     */
    public static final Creator<SignDetail> CREATOR = new Creator<SignDetail>() {
        @Override
        public SignDetail createFromParcel(Parcel source) {
            return new SignDetail(source);
        }

        @Override
        public SignDetail[] newArray(int size) {
            return new SignDetail[size];
        }
    };

    /**
     * The nested Company, Projects and Contacts appear through their own toString methods, so each
     * Project prints all of its fields here.
     */
    @Override
    public String toString() {
        return "SignDetail{" +
                "ID=" + ID +
                ", UserId=" + UserId +
                ", Time='" + Time + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Address='" + Address + '\'' +
                ", Remark='" + Remark + '\'' +
                ", NextTime='" + NextTime + '\'' +
                ", Company=" + Company +
                ", Projects=" + Projects +
                ", Contacts=" + Contacts +
                ", ImageUrls=" + ImageUrls +
                ", CopyForUserName=" + CopyForUserName +
                ", CompanyOtherProjectId='" + CompanyOtherProjectId + '\'' +
                ", CompanyProjectId='" + CompanyProjectId + '\'' +
                ", CompanyProjectOrOtherName='" + CompanyProjectOrOtherName + '\'' +
                '}';
    }
}
