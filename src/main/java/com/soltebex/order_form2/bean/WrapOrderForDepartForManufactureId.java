/*
 * Holds a single int, OrderForDepartForManufactureId, read and written through a getter and
 * setter; it is 0 until set.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderForDepartForManufactureId {
    private int OrderForDepartForManufactureId;

    public int getOrderForDepartForManufactureId() {
        return OrderForDepartForManufactureId;
    }

    public void setOrderForDepartForManufactureId(int orderForDepartForManufactureId) {
        OrderForDepartForManufactureId = orderForDepartForManufactureId;
    }
}
