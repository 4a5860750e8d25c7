/*
 * Listens for the system-dialog-close broadcast and reads its reason extra to tell a home-key
 * press apart from recent-apps, lock or assist events. Only the home key changes app state,
 * flagging that the app needs unlocking when the stored preference asks for it. The other known
 * reasons are only logged, and any other reason is ignored.
 */
package com.soltebex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;

public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeReceiver";
    /**
     * Name of the extra that carries why the system dialogs were closed.
     */
    private static final String SYSTEM_REASON = "reason";
    private static final String SYSTEM_HOME_REASON = "homekey";
    private static final String SYSTEM_RECENT_APPS = "recentapps";
    private static final String SYSTEM_LOCK = "lock";
    private static final String SYSTEM_ASSIST = "assist";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The reason extra can be missing, which is why the comparisons below put the constant
        // first. A null reason matches no branch and does nothing.
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            if (SYSTEM_HOME_REASON.equals(reason)) {
                // home key
                LogUtils.infoWithTag(TAG, SYSTEM_HOME_REASON);
                // The home key sets AppState.needUnlock only when "isopengrestrue" in the
                // "password" preferences is true. The receiver never sets it back to false.
                SharedPreferences preferences = context.getSharedPreferences("password", context.MODE_PRIVATE);
                if (preferences.getBoolean("isopengrestrue", false)) {
                    AppState.needUnlock = true;
                }
            } else if (SYSTEM_RECENT_APPS.equals(reason)) {
                // recent apps
                LogUtils.infoWithTag(TAG, "long press home key or activity switch");
            } else if (SYSTEM_LOCK.equals(reason)) {
                // lock
                LogUtils.infoWithTag(TAG, "lock");
            } else if (SYSTEM_ASSIST.equals(reason)) {
                LogUtils.infoWithTag(TAG, "assist");
            }
        }
    }

}
