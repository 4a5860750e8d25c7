/*
 * Value object with one refresh flag, set in the constructor and changeable through setRefresh.
 */
package com.soltebex.order_form2.bean.event;

public class OrderEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public OrderEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
