package com.soltebex.after_sale.bean;

/**
 * Posted on the EventBus when an offline inspection item was saved or uploaded; the offline list reloads.
 */
public class InspectionEvent {
    public boolean addSuccess;

    public InspectionEvent(boolean addSuccess) {
        this.addSuccess = addSuccess;
    }
}
