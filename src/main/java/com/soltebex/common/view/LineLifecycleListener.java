package com.soltebex.common.view;

/**
 * Callback pair for an attach event and a detach event.
 */
public interface LineLifecycleListener {
    void onAttach();
    void onDetach();
}
