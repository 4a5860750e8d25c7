/*
 * Shared static HTTP helpers wrap HttpClient2 for form posts, file uploads, GETs and JSON posts,
 * and each helper turns an IOException into an empty-string result instead of a thrown exception.
 * Form posts also show a toast for timeouts and refused connections using the Context stored by
 * init, so init must run before any such failure. JSON bodies built from objects go through Gson
 * and then have their date tokens rewritten before sending.
 */
package com.soltebex.common.net.base;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;

import android.content.Context;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.soltebex.common.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRepository {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String TAG = "BaseRepository";
    /**
     * Held statically for the life of the process and used only as the toast context when a form
     * post fails.
     */
    private static Context context;

    public static void init(Context context) {
        BaseRepository.context = context;
    }

    public static String postAsString(Map<String, String> params, String url) {
        String result;
        try {
            // A null map means a post with no parameters, which is what the single-argument
            // postAsString sends. It goes out as an empty Param array.
            if (params == null) {
                result = HttpClient2.request(url, new Param[0]);
            } else {
                result = HttpClient2.request(url, params);
            }
        } catch (IOException e) {
            // SocketTimeoutException and ConnectException are separate IOException subclasses, so
            // at most one toast appears. Any other IOException shows no toast and only reaches the
            // log lines below.
            if (e instanceof SocketTimeoutException) {
                LogUtils.info("=============", "------------网络连接超时");
                ToastUtils.show(context, "网络连接超时", Toast.LENGTH_SHORT);
            }
            if (e instanceof ConnectException) {
                LogUtils.info("=============", "------------网络连接失败");
                ToastUtils.show(context, "网络连接失败", Toast.LENGTH_SHORT);
            }
            ThrowableExtension.printStackTrace(e);
            result = "";
            LogUtils.debug(TAG,"=========请求异常====" + e.toString());
        }


        return result;
    }

    public static String postAsString(String url, Map<String, String> params) {
        return postAsString(params, url);

    }

    /**
     * post请求， 没有输入参数
     */
    public static String postAsString(String url) {
        return postAsString(null, url);
    }

    public static String getAsString(String url) {
        String ret;
        try {
            ret = HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            ret = "";
        }
        return ret;
    }

    public static String postFileAsString(Map<String, String> params, String url, List<File> files) {
        String str = "";
        try {
            // On an IOException, str keeps its initial empty string, so callers get "" just as
            // from postAsString, but no toast is shown.
            str = HttpClient2.uploadFiles(url, files, params);
            LogUtils.debug(TAG,"=========postFileAsString=====params=====" + params+"===========str==="+str);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return str;
    }

    public static String postFileAsString(String url, Map<String, String> params, List<File> files) {
        return postFileAsString(params, url, files);
    }

    /**
     * post json to server
     */
    public static String postJson(String url, String postBody) {
        HttpClient2 httpClient = HttpClient2.getInstance();
        RequestBody body = RequestBody.create(JSON, postBody);
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.getClient().newCall(request);
        try {
            return call.execute().body().string();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * post json to server
     */
    public static <T> String postJson(String url, T object) {
        HttpClient2 httpClient = HttpClient2.getInstance();
        // Unlike the String overload, this one serialises the object with buildJsonStr, so its
        // date tokens are normalised before the body is built.
        RequestBody body = RequestBody.create(JSON, buildJsonStr(object));
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.getClient().newCall(request);
        try {
            return call.execute().body().string();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    public static <T> String buildJsonStr(T bean) {
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        return getValidDateJsonString(json);
    }

    private static String getValidDateJsonString(String str) {
        // The regex matches a literal /Date( followed by one or more digits and then )/, for
        // example /Date(1234)/. Each match is replaced with whatever
        // DateUtils.normalizeToDateTimeSecond returns for it.
        String regex = "/Date\\(\\d+\\)/";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(str);
        // The matcher keeps scanning the original JSON, so reassigning str does not disturb it.
        // str.replace swaps every copy of a token at once, so a later repeat of that token finds
        // nothing left to replace.
        while (m.find()) {
            String group = m.group();
            String newDateGroup = DateUtils.normalizeToDateTimeSecond(group);
            str = str.replace(group, newDateGroup);
        }
        return str;
    }
}
