/*
 * Serializable holder for one customer company: its ID, number, title, full and short names,
 * contact details, logo URL, flag and its departments. Each department in turn holds its user
 * profiles, so serializing a Customerlist writes the whole nested tree. Every nested element type
 * must itself be Serializable for Java serialization to succeed.
 */
package com.soltebex.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
 * fields makes previously serialized data unreadable.
 */
public class Customerlist implements Serializable {

    /**
     * Stored and returned by reference; the setter keeps the caller's list as it is, without
     * copying.
     */
    private List<Departments> Departments;
    private String Title;
    /**
     * The ID is kept as a String, not a number.
     */
    private String ID;
    private String No;
    private String CompanyName;
    private String AbbreviationName;
    private String Address;
    private String TelePhone;
    private String Fax;
    private String Email;
    private String LinkMan;
    private String LinkManPhone;
    private String LogoUrl;
    private String Flag;

    public void setDepartments(List<com.soltebex.common.bean.Departments> departments) {
        Departments = departments;
    }

    public List<com.soltebex.common.bean.Departments> getDepartments() {
        return Departments;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getAbbreviationName() {
        return AbbreviationName;
    }

    public void setAbbreviationName(String AbbreviationName) {
        this.AbbreviationName = AbbreviationName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(String TelePhone) {
        this.TelePhone = TelePhone;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String Fax) {
        this.Fax = Fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }

    public String getLinkManPhone() {
        return LinkManPhone;
    }

    public void setLinkManPhone(String LinkManPhone) {
        this.LinkManPhone = LinkManPhone;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }
}
