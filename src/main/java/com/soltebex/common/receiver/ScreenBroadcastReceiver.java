package com.soltebex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;

/**
 * Registered at runtime for screen off, screen on and user present. Like the home key in
 * HomeWatcherReceiver, turning the screen off asks for the gesture lock when it is switched on.
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.infoWithTag(TAG, String.valueOf(action));
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            SharedPreferences preferences = context.getSharedPreferences("password", Context.MODE_PRIVATE);
            if (preferences.getBoolean("isopengrestrue", false)) {
                AppState.needUnlock = true;
            }
        }
    }
}
