// Stand-in for the Ezviz push SDK's Logger: writes to android.util.Log.
package com.ezviz.push.sdk.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
