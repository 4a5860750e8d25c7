/*
 * Holds a single int, OrderForDepartForQualityId, behind a getter and setter; it reads 0 until
 * set.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderForDepartForQualityId {
    private int OrderForDepartForQualityId;

    public int getOrderForDepartForQualityId() {
        return OrderForDepartForQualityId;
    }

    public void setOrderForDepartForQualityId(int orderForDepartForQualityId) {
        OrderForDepartForQualityId = orderForDepartForQualityId;
    }
}
