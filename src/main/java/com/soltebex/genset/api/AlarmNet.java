/*
 * Requests a generator set's alarm history from the server. The request is either asynchronous,
 * with the outcome reported as a Handler message, or synchronous, returning a raw page of JSON.
 * fetchAlarms parses the reply itself and refills the caller's alarm list in place before
 * signalling SUCCESS_CODE, so the handler should read that same list. requestAlarmPage leaves
 * parsing to the caller.
 */
package com.soltebex.genset.api;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.ResultAlarm;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.Alarm;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class AlarmNet {
    /**
     * Message what values that fetchAlarms sends to the caller's handler.
     */
    public static final int SUCCESS_CODE = 1;
    public static final int FAILURE_CODE = 2;
    private static final String TAG = "AlarmNet";

    public static void fetchAlarms(String genset, Map<String, String> params, final Handler uiHandler, final Context context, final List<Alarm> alarms) {
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetHistoryAlarmUrl(),
                new Param("generatorSetId", genset));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(FAILURE_CODE);
                LogUtils.infoWithTag(TAG, TAG + e.getMessage());
            }

            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, TAG + response);
                Gson gson = new Gson();
                ResultAlarm<List<Alarm>> result = gson.fromJson(response,
                        new TypeToken<ResultAlarm<List<Alarm>>>() {
                        }.getType());
                // A missing level anywhere in the ResultAlarm to Data to Alarms chain counts as
                // failure, and the caller's list is left untouched in that case.
                if (result == null || result.Data == null || result.Data.Alarms == null) {
                    uiHandler.sendEmptyMessage(FAILURE_CODE);
                } else {
                    // An empty alarm list still counts as success: the toast appears, the list is
                    // cleared, and SUCCESS_CODE is sent.
                    if (result.Data.Alarms.size() == 0) {
                        Toast.makeText(context, R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                    }
                    alarms.clear();
                    alarms.addAll(result.Data.Alarms);
                    uiHandler.sendEmptyMessage(SUCCESS_CODE);
                }
            }
        }, params);
    }

    /**
     * Returns the body synchronously from HttpClient2.get; rows is sent as the pageSize query
     * parameter.
     */
    public static String requestAlarmPage(int generatorSetId, int page, int rows, Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetHistoryAlarmByPageUrl(),
                new Param("generatorSetId", generatorSetId),
                new Param("page", page),
                new Param("pageSize", rows));
        try {
            return HttpClient2.get(url, params);
        } catch (IOException e) {
            e.printStackTrace();
            // An empty string stands for an IOException, so callers must check for it before
            // parsing.
            return "";
        }
    }
}
