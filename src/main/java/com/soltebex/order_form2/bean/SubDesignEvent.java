package com.soltebex.order_form2.bean;

/**
 * Posted when a design's parts list was edited; isSaved tells whether it was saved.
 */
public class SubDesignEvent {
    public boolean isSaved;

    public SubDesignEvent(boolean isSaved) {
        this.isSaved = isSaved;
    }
}
