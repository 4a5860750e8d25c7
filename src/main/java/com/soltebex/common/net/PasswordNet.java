/*
 * Posts a password-change form and reports the outcome to a caller-supplied Handler as an empty
 * message, either SUCCESS (0) or FAILED (1). The caller builds the form map, and the callback
 * parses the reply and checks only its Code.
 */
package com.soltebex.common.net;

import android.os.Handler;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.UrlBuilder;

import java.util.Map;

import okhttp3.Request;

public class PasswordNet {

    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final String TAG = "PasswordNet";

    /**
     * 修改密码
     */
    public static void changePassword(Map<String, String> map,Handler handler) {
        String url = UrlBuilder.build(ApiUrls2.getChangePasswordUrl());
        // The map is passed after the callback and is sent as the form data. changePassword
        // returns nothing, so the Handler is the only channel for the result.
        HttpClient2.request(url, new HttpClient2.HttpCallback() {

            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(FAILED);
                LogUtils.infoWithTag(TAG,TAG + e.getMessage());
            }

            public void handleResponse(String str) {
                Result result = GsonUtils.parseResult(str,Object.class);
                // Only a Code of 1 counts as success. Any other code sends FAILED, the same
                // message a transport error sends.
                if (result.Code == 1){
                    handler.sendEmptyMessage(SUCCESS);
                }else {
                    handler.sendEmptyMessage(FAILED);
                }
            }
        }, map);
    }

}
