/*
 * Reads the installed app's version name and builds a short code string from the configured server
 * address. getVersionName returns null when the package lookup throws. getAppCode branches on
 * whether the base URL contains "www": one branch takes a host label, the other takes numbered URL
 * segments.
 */
package com.soltebex.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.myApplication;

/**
 * App信息相关工具类
 */
public class AppInfoUtils {
    /**
     * 获取当前版本号,失败时返回null
     */
    public static String getVersionName() {
        // Any exception from the package manager is printed and swallowed, so callers must handle
        // a null result.
        try {
            Context context = myApplication.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * 根据服务器地址生成App码
     */
    @NonNull
    public static String getAppCode() {
        String baseUrl = ApiUrls.defaultBaseUrl;
        if (baseUrl.contains("www")) {
            return ApiUrls.defaultPort + new StringBuilder(ApiUrls.defaultHost.split("\\.")[1]
                    .toLowerCase()).reverse();
        } else {
            String[] split1 = baseUrl.split("\\.");
            String[] split = split1[3].split("/");
            String port = split[0];
            String server = split1[2];
            String result = "";
            String result1 = "";
            if (port.contains(":")) {
                String[] split2 = port.split(":");
                port = split2[0];
                result1 = split2[1];
            }

            // Both parts are left-padded to three digits, so the example gives "045" + "003" +
            // "8080" = "0450038080".
            while (port.length() < 3) {
                port = "0" + port;
            }
            while (server.length() < 3) {
                server = "0" + server;
            }
            // The check uses split[0] because port has already been overwritten with the part
            // before the colon.
            if (split[0].contains(":")) {
                result = port + server + result1;
            } else {
                result = port + server;
            }

            return (result);
        }
    }

    public static String identity(String s) {
        return s;
    }
}
