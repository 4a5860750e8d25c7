package com.soltebex.oa.util;

import android.content.Context;

/**
 * Converts dp values to pixels with the screen density.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
