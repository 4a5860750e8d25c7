// Stand-in for the Baidu map SDK (not served): nothing to set up, as the stand-in map needs no key or engine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
