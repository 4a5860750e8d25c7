package com.soltebex.common.help;

import android.content.Context;

import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers the logged-in user's id as the JPush alias, so that the server's pushes for this
 * user reach this phone (logout sets a placeholder alias instead).
 */
public class JPushAliasHelper {
    private static final String TAG = "JPushAliasHelper";

    public static void refreshAlias(Context context) {
        String alias = AppState.currentUser != null && AppState.currentUser.getID() != null
                ? String.valueOf(AppState.currentUser.getID()) : AppState.userId;
        if (alias == null || alias.isEmpty()) {
            return;
        }
        JPushInterface.setAlias(context.getApplicationContext(), alias,
                (code, a, tags) -> LogUtils.infoWithTag(TAG, "setAlias " + a + " -> " + code));
    }
}
