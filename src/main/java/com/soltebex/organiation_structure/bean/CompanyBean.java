/*
 * Holds one company record as plain fields, each with a getter and setter. No field has a naming
 * annotation, so the capitalised field names are the keys a JSON document must use to fill them,
 * unless the parser applies a naming policy.
 */
package com.soltebex.organiation_structure.bean;

/**
 * A company as the organisation-structure routes send it (Gson target).
 */
public class CompanyBean {
    /**
     * Stays 0 when the key is absent.
     */
    private int ID;
    private String CompanyName;
    /**
     * Kept as text, unlike the numeric ID above.
     */
    private String CustomerID;
    private String Address;
    private String Email;
    private String LinkMan;
    private String LinkManPhone;
    /**
     * Latitude and Longitude stay 0.0 when absent. That reads the same as a real position at 0,0.
     */
    private double Latitude;
    private double Longitude;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        this.CustomerID = customerID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        this.LinkMan = linkMan;
    }

    public String getLinkManPhone() {
        return LinkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.LinkManPhone = linkManPhone;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }
}
