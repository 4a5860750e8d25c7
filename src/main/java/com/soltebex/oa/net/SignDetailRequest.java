/*
 * Handles the attendance sign-in requests: submitting a sign-in with files, loading the list into
 * a caller-owned TreeSet, and loading one detail record. Each call runs through HttpClient2 and
 * ends by sending one of the caller's message codes to its Handler, with logging through LogUtils
 * under TAG. The detail record travels in the message's Bundle, not in msg.obj.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.SignDetail;
import com.soltebex.oa.bean.SignIn;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.Request;

/**
 * 考勤详情数据接口请求
 */
public class SignDetailRequest {

    public static final String TAG = "SignInNet";


    //提交考勤请求
    public static void submitSign(Map<String, String> params, File[] files, String[] fileNames, final Context context, final Handler handler, final int submit_suc, final int submit_faile) {
        // files, fileNames and params are handed to uploadFiles together for one upload request.
        String url = UrlBuilder.build(ApiUrls2.getSignInUrl());
        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                @Override
                public void onError(Request request, Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    handler.sendEmptyMessage(submit_faile);
                }


                public void handleResponse(String response) {
                    LogUtils.infoWithTag(TAG, "submitSign-response->" + response);
                    Result result = new Gson().fromJson(response, Result.class);
                    if ("1".equals("" + result.Code)) {
                        Toast.makeText(context, "签到成功", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(submit_suc);
                    } else {
                        Toast.makeText(context, "签到失败", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(submit_faile);
                    }

                }
            }, files, fileNames, params);

        } catch (IOException e) {
            // uploadFiles can throw before any callback runs. In that case the failure code is
            // sent directly from submitSign, so the receiver can get submit_faile by either path.
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(TAG, "submitSign: 文件上传错误");
            handler.sendEmptyMessage(submit_faile);
        }

    }

    //考勤列表数据请求
    public static void fetchSignIns(Map<String, String> params, final TreeSet<SignIn> signInTreeSet, final Handler handler, final int getAll_suc, final int getAll_failed) {
        // Merges the fetched sign-ins into signInTreeSet and sends getAll_suc once they are in;
        // params carries the query filters.
        String url = UrlBuilder.build(ApiUrls2.getFindSignInsV2Url());
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(getAll_failed);
            }


            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, "-response->" + response);

                Result<List<SignIn>> result = new Gson().fromJson(response, new TypeToken<Result<List<SignIn>>>() {
                }.getType());
                LogUtils.infoWithTag(TAG, "datas-->" + result.Data);
                // Null Data is reported to the caller as a failure.
                if (result.Data == null) {
                    handler.sendEmptyMessage(getAll_failed);
                    return;
                }
                for (int i = 0; i < result.Data.size(); i++) {
                    // TreeSet contains and add both use the set's ordering rather than equals. A
                    // record that compares equal to one already present is skipped and the older
                    // copy is kept; add alone would skip it as well.
                    if (!signInTreeSet.contains(result.Data.get(i))) {
                        signInTreeSet.add(result.Data.get(i));
                    }
                }
                handler.sendEmptyMessage(getAll_suc);
            }
        }, params);
    }

    /**
     * Loads one sign-in record by id and sends it as a Parcelable under the key "data" in the
     * message Bundle, which the receiver reads with getData.
     */
    public static void fetchSignDetail(int nId, final Handler handler, final int queryNoteSuc, final int queryNoteFai) {

        String url = UrlBuilder.build(ApiUrls2.getFindSignInUrl(),
                new Param("id", nId + ""));
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);

                // The error message carries no payload, unlike the diary detail call, which
                // attaches the date.
                Message msg = handler.obtainMessage(queryNoteFai);
                handler.sendMessage(msg);
            }


            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, "-response->" + response);

                Result<SignDetail> result = new Gson().fromJson(response, new TypeToken<Result<SignDetail>>() {
                }.getType());
                LogUtils.infoWithTag(TAG, "datas-->" + result.Data);
                // A parsed reply with null Data counts as failure whatever its Code; Code itself
                // is never checked in this method.
                if (result.Data == null) {
                    handler.sendEmptyMessage(queryNoteFai);
                    return;
                }
                Message msg = handler.obtainMessage(queryNoteSuc);
                Bundle bundle = new Bundle();
                // putParcelable compiles only because SignDetail is Parcelable, which lets it
                // cross to the receiver inside the Bundle.
                bundle.putParcelable("data", result.Data);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

}
