/*
 * Holds one OrderForDepartId int behind a getter and setter; it is 0 until set.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderForDepartId {
    private int OrderForDepartId;

    public int getOrderForDepartId() {
        return OrderForDepartId;
    }

    public void setOrderForDepartId(int OrderForDepartId) {
        this.OrderForDepartId = OrderForDepartId;
    }
}
