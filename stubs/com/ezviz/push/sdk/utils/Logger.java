// Stand-in for the Ezviz push SDK's logger (not served), written for oa's AllTaskFragment: debug lines go to Android's log.
package com.ezviz.push.sdk.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
