/*
 * Static wrappers over Android SharedPreferences: each call opens the named private preferences
 * file from the application context and reads or writes one key. Getters return fixed defaults
 * when the key is absent (empty string, 0, false), except getBoolean3, which takes the caller's
 * default. Setters log the key and value at verbose level before saving.
 */
package com.soltebex.common.keys;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;

public class SpfHelper {
    /**
     * The application context, looked up on each call so that it is always the running
     * application's (a test run starts a new application per test).
     */
    private static Context context() {
        return myApplication.getInstance();
    }
    private static final String TAG = "SpfHelp";

    public static String getString2(String file, String key) {
        // An absent key yields the empty default, so callers such as ApprovalKeys.filterUsers can
        // split the result without a null check.
        return context().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getInt2(String file, String key) {
        return context().getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean getBoolean2(String file, String key) {
        return context().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean getBoolean3(String file, String key, boolean bool) {
        return context().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, bool);
    }

    public static void putString2(String file, String key, String value) {
        SharedPreferences sharedPreferences = context().getSharedPreferences(file, Context.MODE_PRIVATE);
        LogUtils.verboseWithTag(TAG, "key--putString2Spf-->" + key);
        LogUtils.verboseWithTag(TAG, "value-putString2Spf-->" + value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void putInt2(String file, String key, int value) {
        SharedPreferences sharedPreferences = context().getSharedPreferences(file, Context.MODE_PRIVATE);
        LogUtils.verboseWithTag(TAG, "key--putInt2Spf-->" + key);
        LogUtils.verboseWithTag(TAG, "value-putInt2Spf-->" + value);
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean2(String file, String key, boolean value) {
        SharedPreferences sharedPreferences = context().getSharedPreferences(file, Context.MODE_PRIVATE);
        LogUtils.verboseWithTag(TAG, "key--putBoolean2Spf-->" + key);
        LogUtils.verboseWithTag(TAG, "value-putBoolean2Spf-->" + value);
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
