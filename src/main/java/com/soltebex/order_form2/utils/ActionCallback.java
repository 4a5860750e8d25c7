package com.soltebex.order_form2.utils;

/**
 * Callback for an action that ends in either cancel or confirm.
 */
public interface ActionCallback {

    void onCancel();

    void onConfirm();
}
