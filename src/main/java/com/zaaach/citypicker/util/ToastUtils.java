/*
 * Shows short toasts through one static Toast: the first call creates it, and later calls reset
 * its text and duration and show that same instance again.
 */
package com.zaaach.citypicker.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            // Only the context passed on this first call is used; later calls ignore the context
            // they pass.
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showToast(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
