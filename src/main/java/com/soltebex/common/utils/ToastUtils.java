package com.soltebex.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast with the given duration (Toast.LENGTH_SHORT or LENGTH_LONG).
 */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
