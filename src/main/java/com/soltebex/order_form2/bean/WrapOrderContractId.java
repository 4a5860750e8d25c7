/*
 * Holds one order contract id behind a getter and setter; it stays 0 until set.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderContractId {
    private int OrderContractId;

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int OrderContractId) {
        this.OrderContractId = OrderContractId;
    }
}
