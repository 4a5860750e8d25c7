/*
 * Sends the user's four push-notification switches to the change-notify endpoint in one
 * synchronous request and returns the server reply, or an empty string when the request throws an
 * IOException.
 */
package com.soltebex.common.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.LogUtils;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.UrlBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NotificationNet{

    private static final String TAG = "NotificationSetNet";

    /**
     * 修改通知类型设置
     */
    public static String setNotifyType(boolean notifyExternal,boolean notifyWork,boolean notifyApproval, boolean notifyDiary){
        String url = UrlBuilder.build(ApiUrls2.getChangeNotifyUrl());
        Map<String,String> map = new HashMap<>();
        // Each boolean becomes the text "true" or "false" by string concatenation and is sent
        // exactly as passed, under its IsNotOpen key.
        map.put("IsNotOpenSigninPush",notifyExternal +"");
        map.put("IsNotOpenWorkPush",notifyWork+"");
        map.put("IsNotOpenApprovalPush",notifyApproval+"");
        map.put("IsNotOpenDiaryPush",notifyDiary+"");
        try {
            String str = HttpClient2.request(url,map);

            return str;
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(TAG,"setNotifyType: ");
        }
        return "";
    }
}
