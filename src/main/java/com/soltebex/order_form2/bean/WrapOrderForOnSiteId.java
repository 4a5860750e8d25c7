/*
 * Holds one OrderForOnSiteId int behind a getter and setter; it is 0 until set.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderForOnSiteId {
    private int OrderForOnSiteId;

    public int getOrderForOnSiteId() {
        return OrderForOnSiteId;
    }

    public void setOrderForOnSiteId(int orderForOnSiteId) {
        OrderForOnSiteId = orderForOnSiteId;
    }
}
