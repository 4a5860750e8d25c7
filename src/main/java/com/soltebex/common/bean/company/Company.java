/*
 * Holds a company record whose identity is ID plus ParentCustomerId. The name and the
 * common-company flag play no part in equality.
 */
package com.soltebex.common.bean.company;

public class Company {
    private Long ID;
    private int ParentCustomerId;
    private boolean IsCommonCompany;
    private String CompanyName;

    public Company(Long ID, int parentCustomerId, boolean isCommonCompany, String companyName) {
        this.ID = ID;
        ParentCustomerId = parentCustomerId;
        IsCommonCompany = isCommonCompany;
        CompanyName = companyName;
    }

    public Company() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Company company = (Company) o;

        // The ID check is null-safe: two companies with null IDs pass this step and are then told
        // apart only by ParentCustomerId.
        if (ID != null ? !ID.equals(company.ID) : company.ID != null) return false;
        return ParentCustomerId == company.ParentCustomerId;

    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    /**
     * Hashes ID only. This stays consistent with equals because equal companies always share an
     * ID, and a null ID hashes to 0.
     */
    @Override
    public int hashCode() {
        return ID != null ? ID.hashCode() : 0;
    }

    public int getParentCustomerId() {
        return ParentCustomerId;
    }

    public void setParentCustomerId(int parentCustomerId) {
        ParentCustomerId = parentCustomerId;
    }

    public boolean isCommonCompany() {
        return IsCommonCompany;
    }

    public void setCommonCompany(boolean commonCompany) {
        IsCommonCompany = commonCompany;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    /**
     * Reads the same field as isCommonCompany. setIsCommonCompany and setCommonCompany likewise
     * write that one field, so either pair may be used.
     */
    public boolean getIsCommonCompany() {
        return IsCommonCompany;
    }

    public void setIsCommonCompany(boolean commonCompany) {
        IsCommonCompany = commonCompany;
    }
}
