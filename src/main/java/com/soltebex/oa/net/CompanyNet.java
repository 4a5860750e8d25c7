/*
 * Sends the add-customer and edit-customer forms and reports back through a Handler. Both methods
 * return at once. The callback parses the reply as a raw Result, shows a success toast when its
 * Code reads as 1, and posts a what code chosen by the caller. submitCompany separates success
 * from failure with two codes, while updateCompany posts the same code for every outcome.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;

import java.util.Map;

import okhttp3.Request;

/**
 * 公司接口
 */
public class CompanyNet{
    public static String TAG = "CompanyNet";

    /**
     * 提交新增客户表单
     */
    public static void submitCompany(Map<String, String> params, Context context, Handler handler, int SUCCESS, int ERROR) {
        // The form fields go to HttpClient2.request as parameters; the URL carries no query
        // string.
        String url = ApiUrls2.getAddCompanyUrl();
        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(ERROR);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "submitCompany-response->" + response);
                Result<Object> result = new Gson().fromJson(response, Result.class);
                // Code is turned into text and compared with "1", so only a value that prints
                // exactly as 1 counts as success.
                String str = "" + result.Code;
                if ("1".equals(str)) {
                    Toast.makeText(context, "\u63d0\u4ea4\u5ba2\u6237\u6210\u529f", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(SUCCESS);
                } else {
                    handler.sendEmptyMessage(ERROR);
                }
            }
        };
        HttpClient2.request(url, callback, params);
    }


    /**
     * 编辑客户
     */
    public static void updateCompany(Map params, long id, Context context, Handler handler, int resourceCode) {

        // The customer id is appended as the id query parameter, so id 42 is sent as the text 42;
        // the edited fields travel in params.
        String url = UrlBuilder.build(ApiUrls2.getEditCompanyAltUrl(), new Param("id", id + ""));
        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(resourceCode);
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "updateCompany-response->" + response);
                Result<Object> result = new Gson().fromJson(response, Result.class);
                String str = "" + result.Code;
                if ("1".equals(str)) {
                    Toast.makeText(context, "\u66f4\u65b0\u5ba2\u6237\u6210\u529f", Toast.LENGTH_SHORT).show();
                }
                // Posted whether or not Code was 1, and onError posts it too, so the handler
                // cannot tell the outcomes apart by what; only the toast marks success.
                handler.sendEmptyMessage(resourceCode);
            }
        };
        HttpClient2.request(url, callback, params);


    }
}
