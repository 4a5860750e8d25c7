/*
 * Holds a customer record (name, short name, owner user id, address, email, phone) that Android
 * can pass between components as a Parcelable. The writes in writeToParcel and the reads in the
 * Parcel constructor are one sequence and must stay aligned, and CREATOR rebuilds instances
 * through that constructor. Two customers are equal when their IDs are equal. toString leaves
 * ShortName out.
 */
package com.soltebex.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Customer implements Parcelable {
    private Long ID;
    private String Name;
    private String ShortName;
    private int UserId;
    private String Address;
    private String Email;
    private String Phone;

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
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

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Customer customer = (Customer) o;

        // ID.equals dereferences this object's ID, so comparison and hashing need a non-null ID.
        return ID.equals(customer.ID);

    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal IDs give equal hashes.
        return ID.hashCode();
    }

    @Override
    public String toString() {
        return "Customer{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", UserId=" + UserId +
                ", Address='" + Address + '\'' +
                ", Email='" + Email + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: ID as a value (null allowed), Name, ShortName, UserId as an int, Address,
        // Email, Phone; the Parcel constructor reads in exactly this order, so a field added here
        // must be added at the same position there.
        dest.writeValue(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.ShortName);
        dest.writeInt(this.UserId);
        dest.writeString(this.Address);
        dest.writeString(this.Email);
        dest.writeString(this.Phone);
    }

    public Customer() {
    }

    protected Customer(Parcel in) {
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
        this.Name = in.readString();
        this.ShortName = in.readString();
        // readInt pairs with writeInt; any mismatch in width would misread every later string.
        this.UserId = in.readInt();
        this.Address = in.readString();
        this.Email = in.readString();
        this.Phone = in.readString();
    }

    /**
     * Found by Android through this exact field name; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };


    /**
     * Sets all seven fields in one call; it is the only constructor besides the parcel path that
     * fills ShortName.
     */
    public Customer(Long id, String name, String shortName, int userId, String address, String email, String phone) {
        ID = id;
        Name = name;
        ShortName = shortName;
        UserId = userId;
        Address = address;
        Email = email;
        Phone = phone;
    }
}
