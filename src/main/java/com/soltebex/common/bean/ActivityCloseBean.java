package com.soltebex.common.bean;

/**
 * Event asking a screen to close; closeType tells which (1: the password was reset).
 */
public class ActivityCloseBean {
    private int closeType;

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }
}
