package com.soltebex.organiation_structure.bean;

/**
 * EventBus message asking the organisation screens to reload.
 */
public class OrganiationStructureRefreshBean {
    private boolean NotifyRefresh;

    public boolean isNotifyRefresh() {
        return NotifyRefresh;
    }

    public void setNotifyRefresh(boolean notifyRefresh) {
        this.NotifyRefresh = notifyRefresh;
    }
}
