package com.soltebex.genset.bean;

/**
 * Posted on the EventBus after a genset was added or edited: isRefresh asks the detail screen to
 * reload it, refreshList asks the genset list to reload.
 */
public class GensetEvent {
    public boolean isRefresh;
    public boolean refreshList;

    public GensetEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public GensetEvent(boolean isRefresh, boolean refreshList) {
        this.isRefresh = isRefresh;
        this.refreshList = refreshList;
    }
}
