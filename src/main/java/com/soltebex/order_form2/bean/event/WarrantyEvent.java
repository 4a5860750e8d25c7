/*
 * Event object carrying one boolean, set at construction or through setRefresh, that tells
 * receivers whether to refresh.
 */
package com.soltebex.order_form2.bean.event;

public class WarrantyEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public WarrantyEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
