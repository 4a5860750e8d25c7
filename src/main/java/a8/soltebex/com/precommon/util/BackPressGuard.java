/*
 * Detects two calls close together using one shared static timestamp. Each call records the
 * current time and reports whether the previous call fell within the interval, which is 2000 ms
 * for isDoublePress. The first call compares against 0 and so returns false.
 */
package a8.soltebex.com.precommon.util;

import java.util.Date;

public class BackPressGuard {
    private static long lastClickTime;

    public static boolean isDoublePress() {
        return isFastClickWithin(2000L);
    }

    public static boolean isFastClickWithin(long interval) {
        long time = new Date().getTime();
        if (time - lastClickTime <= interval) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
