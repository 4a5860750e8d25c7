/*
 * Holds a user's profile fields together with a list of role entries, each as a plain field with a
 * getter and setter. Each UserRolesBean in GetRoles carries its own flag saying whether this user
 * holds that role, so the list can include roles the user does not have. The capitalised field
 * names match the incoming keys.
 */
package com.soltebex.organiation_structure.bean;

import java.util.List;

/**
 * One user of the company with the roles it holds (Gson target).
 */
public class OrganiationStructureUserDetailBean {
    /**
     * A String here, while DepartmentPersonsListBean uses an int UserId.
     */
    private String UserID;
    private String DisplayName;
    private String APN;
    private String Address;
    /**
     * Birthday and DueTime are plain text and are not parsed here; they keep whatever format was
     * received.
     */
    private String Birthday;
    private String CompanyName;
    private String Country;
    /**
     * CustomerKeyID and DepartmentID stay 0 when their keys are absent.
     */
    private int CustomerKeyID;
    private int DepartmentID;
    private String DepartmentName;
    private String DueTime;
    private String Email;
    private String Phone;
    private String ReMark;
    private String Sex;
    private String State;
    private String ZIP;
    private boolean IsUsing;
    /**
     * Null, not an empty list, when the key is absent, so code that loops over it has to check for
     * null first.
     */
    private List<UserRolesBean> GetRoles;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public String getAPN() {
        return APN;
    }

    public void setAPN(String aPN) {
        this.APN = aPN;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        this.Birthday = birthday;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public int getCustomerKeyID() {
        return CustomerKeyID;
    }

    public void setCustomerKeyID(int customerKeyID) {
        this.CustomerKeyID = customerKeyID;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(int departmentID) {
        this.DepartmentID = departmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.DepartmentName = departmentName;
    }

    public String getDueTime() {
        return DueTime;
    }

    public void setDueTime(String dueTime) {
        this.DueTime = dueTime;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getReMark() {
        return ReMark;
    }

    public void setReMark(String reMark) {
        this.ReMark = reMark;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }

    public String getZIP() {
        return ZIP;
    }

    public void setZIP(String zIP) {
        this.ZIP = zIP;
    }

    /**
     * False when the key is missing. The getter is named isIsUsing after the field.
     */
    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        this.IsUsing = isUsing;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<UserRolesBean> getGetRoles() {
        return GetRoles;
    }

    public void setGetRoles(List<UserRolesBean> getRoles) {
        this.GetRoles = getRoles;
    }
}
