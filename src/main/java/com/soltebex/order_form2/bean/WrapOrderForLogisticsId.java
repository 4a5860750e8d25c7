/*
 * Holds one OrderForLogisticsId int behind a getter and setter; it reads 0 until set.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderForLogisticsId {
    private int OrderForLogisticsId;

    public int getOrderForLogisticsId() {
        return OrderForLogisticsId;
    }

    public void setOrderForLogisticsId(int orderForLogisticsId) {
        OrderForLogisticsId = orderForLogisticsId;
    }
}
