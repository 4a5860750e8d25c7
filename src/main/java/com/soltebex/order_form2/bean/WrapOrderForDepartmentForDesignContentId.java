/*
 * Holds a single int, OrderForDepartmentForDesignContentId, exposed through a getter and setter;
 * an instance that was never set reports 0.
 */
package com.soltebex.order_form2.bean;

public class WrapOrderForDepartmentForDesignContentId {
    private int OrderForDepartmentForDesignContentId;

    public int getOrderForDepartmentForDesignContentId() {
        return OrderForDepartmentForDesignContentId;
    }

    public void setOrderForDepartmentForDesignContentId(int OrderForDepartmentForDesignContentId) {
        this.OrderForDepartmentForDesignContentId = OrderForDepartmentForDesignContentId;
    }
}
