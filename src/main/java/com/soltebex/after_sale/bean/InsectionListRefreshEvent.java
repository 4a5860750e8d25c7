/*
 * Carries one boolean flag, false until setRegfresh(true) is called, and nothing else.
 */
package com.soltebex.after_sale.bean;

public class InsectionListRefreshEvent {
    private boolean isRegfresh;

    public boolean isRegfresh() {
        return isRegfresh;
    }

    public void setRegfresh(boolean regfresh) {
        isRegfresh = regfresh;
    }
}
