/*
 * Adds send-named aliases over BaseRepository. Each method forwards to postAsString,
 * postFileAsString or getAsString with the URL first, so subclasses such as AccountNet can call
 * them without a class prefix.
 */
package com.soltebex.common.net.base;

import android.support.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class BaseNet extends BaseRepository {

    public static final String TAG = "BaseNet";

    /**
     * 同步Post请求
     */
    @Nullable
    public static String sendSyncPost(String url, Map<String, String> postData) {
        return postAsString(url, postData);
    }

    /**
     * 同步Post请求,带文件
     * @param file 文件
     */
    @Nullable
    public static String sendSyncPost(String url, Map<String, String> postData,List<File> file) {
        return postFileAsString(url, postData, file);
    }

    public static String sendSyncGet(String url) {
        return getAsString(url);
    }

}
