/*
 * Keeps the requested orientation and the two buttons' checked states in step: portrait and
 * landscape set both, and every input path goes through them. The sensor listener runs only while
 * sensor orientation is enabled, the page is started and the device can detect orientation. Each
 * of the four switches calls updateSensor to recompute that condition.
 */
package com.soltebex.genset.ez_ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.View;

import com.videogo.widget.CheckTextButton;

/**
 * Switches the video page between portrait and landscape: by the full-screen button, by the
 * landscape title bar's back button, or by the device's rotation while sensor orientation is on
 * (only between postOnStart and postOnStop).
 */
public class ScreenOrientationHelper {
    private final Activity activity;
    private final CheckTextButton fullscreenButton;
    private final CheckTextButton backButton;
    private final OrientationEventListener sensorListener;
    private boolean sensorEnabled;
    private boolean started;

    public ScreenOrientationHelper(Activity activity, CheckTextButton fullscreenButton, CheckTextButton backButton) {
        this.activity = activity;
        this.fullscreenButton = fullscreenButton;
        this.backButton = backButton;
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setChecked keeps the checked state equal to landscape, so a checked button
                    // returns to portrait and an unchecked one goes to landscape.
                    if (ScreenOrientationHelper.this.fullscreenButton.isChecked()) {
                        portrait();
                    } else {
                        landscape();
                    }
                }
            });
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    portrait();
                }
            });
        }
        sensorListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                // An unknown reading, such as from a device lying flat, leaves the orientation as
                // it is.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Readings within 45 degrees of upright or upside down count as portrait and the
                // rest as landscape: 30 or 200 give portrait, while 90 or 270 give landscape.
                boolean upright = degrees < 45 || degrees >= 315 || (degrees >= 135 && degrees < 225);
                if (upright) {
                    portrait();
                } else {
                    landscape();
                }
            }
        };
    }

    public void portrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setChecked(false);
    }

    public void landscape() {
        // Uses plain LANDSCAPE, so turning the device to the other side keeps the same landscape
        // side on screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setChecked(true);
    }

    private void setChecked(boolean landscape) {
        if (fullscreenButton != null) {
            fullscreenButton.setChecked(landscape);
        }
        if (backButton != null) {
            backButton.setChecked(landscape);
        }
    }

    public void enableSensorOrientation() {
        sensorEnabled = true;
        updateSensor();
    }

    public void disableSensorOrientation() {
        sensorEnabled = false;
        updateSensor();
    }

    public void postOnStart() {
        started = true;
        updateSensor();
    }

    public void postOnStop() {
        started = false;
        updateSensor();
    }

    private void updateSensor() {
        // All three conditions are checked on every call, so enable, disable, start and stop may
        // arrive in any order.
        if (sensorEnabled && started && sensorListener.canDetectOrientation()) {
            sensorListener.enable();
        } else {
            sensorListener.disable();
        }
    }
}
