package com.soltebex.common.view;

/**
 * Callback pair telling an implementer when something is shown or hidden.
 */
public interface LineVisibilityListener {
    void onShow();
    void onHide();
}
