package com.soltebex.after_sale.bean;

/**
 * Posted on the EventBus when a repair card was saved or uploaded; the offline repair list reloads.
 */
public class RepairEvent {
    public boolean addSuccess;

    public RepairEvent(boolean addSuccess) {
        this.addSuccess = addSuccess;
    }
}
