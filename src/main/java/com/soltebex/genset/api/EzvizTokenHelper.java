/*
 * Makes the EZVIZ SDK hold an access token for the given app key and reports it to the handler. A
 * change of app key reinitialises the SDK. A key with no cached EZOpenAccount triggers a token
 * request through Accesstoke. For a cached account, the token is set on the SDK and sent as
 * GET_EZOPENSDKACCESSTOKEN_SUCCESS.
 */
package com.soltebex.genset.api;

import android.os.Handler;

import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.EZopenSDKhelper.Accesstoke;
import com.soltebex.genset.EZopenSDKhelper.EZOpenAccount;
import com.soltebex.genset.EZopenSDKhelper.MyEZOpenSDK;
import com.soltebex.myApplication;
import com.videogo.openapi.EzvizAPI;

public class EzvizTokenHelper {
    public static String TAG = "";

    public static void ensureAccessToken(String appKey, String Secret, String phone, final Handler uiHandler) {
        AppState.accessToken = "";
        // appKey must be non-null, since equals is called on it.
        if (!appKey.equals(AppState.ezAppKey)) {
            MyEZOpenSDK.reflectDFNull(EzvizAPI.getInstance());
            LogUtils.infoWithTag(TAG, "" + appKey + ",phone:" + phone);
            MyEZOpenSDK.initLib(myApplication.getInstance(), appKey, null);
            Accesstoke.onlyGetaccessToken(appKey, Secret, phone);
        }
        // The probe carries only the app key, so whether it matches depends on
        // EZOpenAccount.equals.
        if (!AppState.ezOpenAccounts.contains(new EZOpenAccount(appKey))) {
            Accesstoke.GetaccessToken(appKey, Secret, phone, uiHandler);
            LogUtils.infoWithTag(TAG, "");
            return;
        }
        for (EZOpenAccount account : AppState.ezOpenAccounts) {
            if (account.getAppkey().equals(appKey)) {
                MyEZOpenSDK.getInstance().setAccessToken(account.getAccessToken());
                LogUtils.infoWithTag(TAG, "");
                uiHandler.sendMessage(uiHandler.obtainMessage(Accesstoke.GET_EZOPENSDKACCESSTOKEN_SUCCESS, account.getAccessToken()));
            }
        }
    }

}
