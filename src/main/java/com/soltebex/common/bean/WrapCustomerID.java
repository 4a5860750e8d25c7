package com.soltebex.common.bean;

/**
 * Reply data of a registration or password reset: the company (customer) code of the account.
 */
public class WrapCustomerID {
    private String CustomerID;

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    @Override
    public String toString() {
        return "WrapCustomerID{CustomerID='" + CustomerID + "'}";
    }
}
