package com.soltebex.oa.bean;

/**
 * EventBus message asking an open diary (2) or sign-in (1) screen to close before another one opens.
 */
public class CloseActEvent {
    private int closeType;

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }
}
