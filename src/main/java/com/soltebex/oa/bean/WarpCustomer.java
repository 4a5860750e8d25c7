/*
 * Wraps a single Customer in the field company with a plain getter and setter, and its toString
 * prints that customer inside a WarpCustomer{...} frame.
 */
package com.soltebex.oa.bean;

public class WarpCustomer {
    private Customer company;

    public Customer getCompany() {
        return company;
    }

    public void setCompany(Customer company) {
        this.company = company;
    }

    @Override
    public String toString() {
        return "WarpCustomer{" +
                "company=" + company +
                '}';
    }
}
