// Stand-in for the Ezviz SDK's LogUtil: writes to android.util.Log.
package com.videogo.util;

import android.util.Log;

public class LogUtil {
    public static void debugLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void infoLog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warnLog(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void verboseLog(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        infoLog(tag, msg);
    }

    public static void w(String tag, String msg) {
        warnLog(tag, msg);
    }

    public static void e(String tag, String msg) {
        errorLog(tag, msg);
    }
}
