package com.soltebex.oa.event;

/**
 * EventBus message asking the customer list to reload.
 */
public class CustomerEvent {
    private boolean refresh;

    public CustomerEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
