/*
 * Holds one department record as plain fields with getters and setters. The capitalised field
 * names must match the incoming keys.
 */
package com.soltebex.organiation_structure.bean;

/**
 * One department of the company (Gson target).
 */
public class DepartmentListBean {
    private int ID;
    private String Name;
    /**
     * Kept as a String, so a number such as "007" keeps its leading zeros.
     */
    private String No;
    private String Leader;
    private String CompanyName;
    /**
     * False when the key is missing. The getter is named isIsUsing after the field.
     */
    private boolean IsUsing;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        this.No = no;
    }

    public String getLeader() {
        return Leader;
    }

    public void setLeader(String leader) {
        this.Leader = leader;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        this.IsUsing = isUsing;
    }
}
