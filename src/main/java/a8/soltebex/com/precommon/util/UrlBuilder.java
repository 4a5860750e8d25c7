/*
 * Builds API request URLs from Param pairs, adding the session id from NetConfig and an MD5 sign
 * over the concatenated keys and values. Any query already on the input URL is dropped first.
 * Spaces become %20 at the end, and nothing else is encoded. A connectivity check sits alongside.
 */
package a8.soltebex.com.precommon.util;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.Param;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.util.Log;

public class UrlBuilder {

    private static final String TAG = "NetworkUtils";

    /**
     * Method to check whether the internet connection is available or not
     * 检测网络是否通畅
     * @param context  上下文
     * @return  true or false
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            Log.w(TAG, "context should't be null");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean available = true;
        // No active network, or one that is not connected, counts as unavailable.
        if(networkInfo != null && networkInfo.isConnected()) {
            available = true;
        } else {
            available = false;
        }
        return available;
    }

    /**
     * Builds a URL with the session id, the given params and a sign.
     */
    public static String build(String url, Param... params) {
        // Everything from the first '?' onward is discarded, so parameters already on the URL are
        // lost.
        if (url.contains("?")){
            url = url.substring(0, url.indexOf("?"));
        }
        url += "?";

        // The session id is added first unless the caller passes one. It is concatenated as is, so
        // an unset id is sent as the text "null".
        if (!containsParam("sessionId", params)){
            url += "sessionId=" + NetConfig.sessionId;
        }

        // With no params the sign covers only the session pair, so the hashed text is "sessionId"
        // followed by the id and then the key.
        if (params.length == 0){
            url += "&sign=" + signParams(new Param("sessionId",NetConfig.sessionId));
            LogUtils.info(TAG, "url--0params--" + url);
            return  url.replaceAll(" ", "%20");
        }

        url += "&";
        // Keys and values are appended as given, in array order, without URL encoding.
        for (int i = 0; i < params.length; i++) {
            url += params[i].getKey() + "=" + params[i].getValue();
            if (i != params.length - 1) {
                url += "&";
            }
        }

        // A sign passed in by the caller is kept unchanged. Otherwise every param's key+value is
        // hashed, preceded by the session pair when it was added here. For example, session id s1
        // with page=2 hashes "sessionIds1page2" plus the key.
        if (!containsParam("sign", params)) {
            if (!containsParam("sessionId", params)){
                url += "&sign=" + SignUtils.signWithKey(concatParams(new Param("sessionId",NetConfig.sessionId)) + concatParams(params));
            } else{
                url += "&sign=" + signParams(params);
            }
        }
        LogUtils.info("123", "url--session--" + url);
        return url.replaceAll(" ", "%20");
    }

    /**
     * Exact, case-sensitive key match by linear scan; an empty array gives false.
     */
    private static boolean containsParam(String key , Param...params){
        for (Param param: params){
            if (key.equals(param.getKey())){
                return true;
            }
        }

        return  false;
    }

    @NonNull
    public static String signParams(Param... params) {
        String parm = concatParams(params);

        LogUtils.info("123", "sign--->" + parm);

        return SignUtils.signWithKey(parm);
    }

    @NonNull
    public static String concatParams(Param... params) {
        // Joins each key directly to its value with no separators, in array order. For example,
        // (a,1),(b,2) gives "a1b2".
        String parm = "";
        for (Param param: params){
            parm += param.getKey() + param.getValue();
        }
        return parm;
    }

    /**
     * Builds a plain query string with no session id and no sign. With no params it returns the
     * base URL plus '?' and skips the %20 replacement.
     */
    public static String buildQueryUrl(String url, Param... params) {
        if (url.contains("?")){
            url = url.substring(0, url.indexOf("?"));
        }
        url += "?";

        if (params.length == 0){
            return  url;
        }

        for (int i = 0; i < params.length; i++) {
            url = url + params[i].getKey() + "=" + params[i].getValue();
            if (i != params.length - 1) {
                url = url + "&";
            }
        }

        LogUtils.info("123", "====getParamsUrl===--session--" + url);
        return url.replaceAll(" ", "%20");

    }

    /**
     * Like build; the id is only appended when no params are given.
     */
    public static String buildSignedUrlWithId(String url,String id, Param... params) {
        if (url.contains("?")){
            url = url.substring(0, url.indexOf("?"));
        }
        url += "?";

        if (!containsParam("sessionId", params)){
            url += "sessionId=" + NetConfig.sessionId;
        }

        if (params.length == 0){
            // Id is placed after the sign and is left out of the signed text.
            url += "&sign=" + signParams(new Param("sessionId",NetConfig.sessionId)) + "&Id=" + id;
            LogUtils.info(TAG, "url--0params--" + url);
            return  url.replaceAll(" ", "%20");
        }

        url += "&";
        for (int i = 0; i < params.length; i++) {
            url += params[i].getKey() + "=" + params[i].getValue();
            if (i != params.length - 1) {
                url += "&";
            }
        }

        if (!containsParam("sign", params)) {
            if (!containsParam("sessionId", params)){
                url += "&sign=" + SignUtils.signWithKey(concatParams(new Param("sessionId",NetConfig.sessionId)) + concatParams(params));
            } else{
                url += "&sign=" + signParams(params);
            }
        }
        LogUtils.info("123", "url--session--" + url);
        return url.replaceAll(" ", "%20");
    }
}
