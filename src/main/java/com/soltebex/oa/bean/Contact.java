/*
 * Describes a contact person at a company (name, phone, email, position, remark, company id and
 * name) that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor form one sequence: they must write and read the same fields in the same order with
 * matching types, and CREATOR calls that constructor when a parcel is unpacked. Equality and
 * hashing rest on ID alone. The class also implements BaseMode.
 */
package com.soltebex.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Contact implements Parcelable ,BaseMode{
    /**
     * Boxed so writeValue can record a null and readValue can restore it as null.
     */
    private Long ID;
    private String Name;
    private String Phone;
    private String Email;
    private String Position;
    private String Remark;
    private long OACompanyId;
    private String CompanyName;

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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        // ID.equals dereferences this object's ID, so an instance must have a non-null ID before
        // it is compared.
        return ID.equals(contact.ID);
    }

    @Override
    public int hashCode() {
        // Same precondition as equals: hashing, and so use in a HashSet or HashMap key, needs a
        // non-null ID.
        return ID.hashCode();
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: ID, Name, Phone, Email, Position, Remark,
        // OACompanyId, CompanyName. Swapping two writeString calls raises no error but silently
        // swaps those fields on the read side.
        dest.writeValue(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.Phone);
        dest.writeString(this.Email);
        dest.writeString(this.Position);
        dest.writeString(this.Remark);
        dest.writeLong(this.OACompanyId);
        dest.writeString(this.CompanyName);
    }

    public Contact() {
    }

    protected Contact(Parcel in) {
        // readValue with Long's class loader returns either the Long or the null that writeValue
        // stored, matching the cast.
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
        this.Name = in.readString();
        this.Phone = in.readString();
        this.Email = in.readString();
        this.Position = in.readString();
        this.Remark = in.readString();
        // Must be readLong, to match writeLong; reading it as an int would shift every field after
        // it.
        this.OACompanyId = in.readLong();
        this.CompanyName = in.readString();
    }


    /**
     * Android looks up this public static field by the name CREATOR to rebuild Contact objects;
     * newArray lets typed arrays of Contact be unparceled.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Fills every field directly; unlike the parcel path, nothing here stops a null ID, which
     * equals and hashCode would then dereference.
     */
    public Contact(Long ID, String name, String phone, String email, String position, String remark, long OACompanyId, String companyName) {
        this.ID = ID;
        this.Name = name;
        this.Phone = phone;
        this.Email = email;
        this.Position = position;
        this.Remark = remark;
        this.OACompanyId = OACompanyId;
        this.CompanyName = companyName;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Email='" + Email + '\'' +
                ", Position='" + Position + '\'' +
                ", Remark='" + Remark + '\'' +
                ", OACompanyId=" + OACompanyId +
                ", CompanyName='" + CompanyName + '\'' +
                '}';
    }
}
