// Stand-in for the Ezviz push SDK: no push service is rebuilt; init only records its settings.
package com.ezviz.push.sdk;

import android.app.Application;
import android.util.Log;

public class EzvizPushSDK {
    private static boolean debug;

    public static void setDeBug(boolean on) {
        debug = on;
    }

    /** No push server is reached, so no message will arrive. */
    public static void initSDK(Application app, String appKey, String pushKey, String pushAddr) {
        if (debug) {
            Log.d("EzvizPushSDK", "initSDK " + appKey + " at " + pushAddr + ": no push service");
        }
    }
}
