package com.soltebex.order_form2.utils;

/**
 * Callback from a result list: it was scrolled down (the list moves up) or up.
 */
public interface ActionCallback {

    void onScrollUp();

    void onScrollDown();
}
