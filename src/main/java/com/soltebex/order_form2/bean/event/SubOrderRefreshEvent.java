/*
 * Carries two flags, isRefresh and isNow; the one-argument constructor sets only isRefresh and
 * leaves isNow false.
 */
package com.soltebex.order_form2.bean.event;

public class SubOrderRefreshEvent {

    private boolean isRefresh;
    private boolean isNow;

    public SubOrderRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Takes isNow first and isRefresh second, the reverse of field order; swapped arguments still
     * compile.
     */
    public SubOrderRefreshEvent(boolean isNow, boolean isRefresh) {
        this.isRefresh = isRefresh;
        this.isNow = isNow;
    }

    public boolean isNow() {
        return isNow;
    }

    public void setNow(boolean now) {
        isNow = now;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
