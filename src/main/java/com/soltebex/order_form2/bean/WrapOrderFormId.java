/*
 * Holds one order form id behind a getter and setter, defaulting to 0.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderFormId {
    private int OrderFormId;

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int OrderFormId) {
        this.OrderFormId = OrderFormId;
    }
}
