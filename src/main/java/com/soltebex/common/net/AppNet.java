package com.soltebex.common.net;

import android.os.Handler;
import android.os.Message;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.Appversionbean;
import com.soltebex.common.bean.MaintenanceRecordCountBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.GsonUtils;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.UrlBuilder;

/**
 * App-wide server calls: the latest app version and the maintenance reminder count.
 */
public class AppNet extends BaseNet {
    public static final int MSG_LATEST_VERSION = 34;
    public static final int MSG_MAINTENANCE_COUNT = 68;

    /**
     * The reply (Result&lt;Appversionbean&gt; as JSON) of the latest-version query, "" on failure.
     */
    public static String getLatestVersion() {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getAndroidLastVersionUrl()));
    }

    /**
     * Sends MSG_LATEST_VERSION with the Appversionbean to handler when the server answers with
     * Code 1.
     */
    public static void requestLatestVersion(final Handler handler) {
        HttpClient2.get(UrlBuilder.build(ApiUrls2.getAndroidLastVersionUrl()), new HttpClient2.HttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                Result<Appversionbean> result = GsonUtils.parseResult(response, Appversionbean.class);
                if (result != null && result.Code == 1 && result.Data != null) {
                    Message.obtain(handler, MSG_LATEST_VERSION, result.Data).sendToTarget();
                }
            }
        });
    }

    /**
     * Sends MSG_MAINTENANCE_COUNT with the MaintenanceRecordCountBean to handler when the server
     * answers with Code 1.
     */
    public static void requestMaintenanceCount(final Handler handler) {
        HttpClient2.get(UrlBuilder.build(ApiUrls2.getMaintenanceRecordCountUrl()), new HttpClient2.HttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                Result<MaintenanceRecordCountBean> result = GsonUtils.parseResult(response, MaintenanceRecordCountBean.class);
                if (result != null && result.Code == 1 && result.Data != null) {
                    Message.obtain(handler, MSG_MAINTENANCE_COUNT, result.Data).sendToTarget();
                }
            }
        });
    }
}
