/*
 * Groups a company with its parent and child companies as plain Company values; nothing here
 * checks how the three are related.
 */
package com.soltebex.common.bean.company;

import java.util.List;

public class UpperAndLowerLevelsofCompany {
    private Company SelfCustomer;
    private Company parentCustomer;
    /**
     * contains or indexOf on this list use Company.equals, which matches on ID and
     * ParentCustomerId.
     */
    private List<Company> childCustomers;

    public Company getSelfCustomer() {
        return SelfCustomer;
    }

    public void setSelfCustomer(Company selfCustomer) {
        SelfCustomer = selfCustomer;
    }

    public Company getParentCustomer() {
        return parentCustomer;
    }

    public void setParentCustomer(Company parentCustomer) {
        this.parentCustomer = parentCustomer;
    }

    public List<Company> getChildCustomers() {
        return childCustomers;
    }

    public void setChildCustomers(List<Company> childCustomers) {
        this.childCustomers = childCustomers;
    }
}
