/*
 * Holds one company entry on a dispatch form, with a parent id, a common-company flag and a local
 * count of selected items. Equality and hashing use only Id, so two instances with different
 * names, parents or counts still match each other in sets, maps and list lookups such as contains
 * or indexOf.
 */
package com.soltebex.common.bean;

/**
 * 派遣单里边的公司
 */

public class DispatchCompany {
    /**
     * Id : 1
     * CompanyName : 车间
     * Pid : 0
     * IsCommonCompany : false
     */

    private int Id;
    private String CompanyName;
    private int Pid;
    private boolean IsCommonCompany;
    
    /**
     * Not among the sample keys above; it counts how many items under this company are selected
     * and is left out of equals and hashCode, so changing it never changes a company's identity in
     * a collection.
     */
    private int selectNumber;//被选中的个数

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int Pid) {
        this.Pid = Pid;
    }

    /**
     * This getter and isCommonCompany read the same field, and both setters below write it, so
     * either pair can be used.
     */
    public boolean isIsCommonCompany() {
        return IsCommonCompany;
    }

    public void setIsCommonCompany(boolean IsCommonCompany) {
        this.IsCommonCompany = IsCommonCompany;
    }

    public boolean isCommonCompany() {
        return IsCommonCompany;
    }

    public void setCommonCompany(boolean commonCompany) {
        IsCommonCompany = commonCompany;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DispatchCompany company = (DispatchCompany) o;
        // Only Id is compared; e.g. a company with Id 1 named A equals one with Id 1 named B.
        return Id == company.Id;
    }

    @Override
    public int hashCode() {
        // Returning Id keeps hashCode consistent with equals, which compares no other field.
        return Id;
    }

    @Override
    public String toString() {
        return "DispatchCompany{" +
                "Id=" + Id +
                ", CompanyName='" + CompanyName + '\'' +
                ", Pid=" + Pid +
                ", IsCommonCompany=" + IsCommonCompany +
                ", selectNumber=" + selectNumber +
                '}';
    }
}
