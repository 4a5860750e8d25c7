package com.soltebex.oa.event;

/**
 * EventBus message asking the contact list to reload.
 */
public class ContactEvent {
    private boolean refresh;

    public ContactEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
