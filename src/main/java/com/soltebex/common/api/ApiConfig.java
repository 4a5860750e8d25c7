package com.soltebex.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soltebex.common.keys.DevKeys;

/**
 * The base URLs that ApiUrls2 builds on. defaultBaseUrl and serverBaseUrl are ApiUrls's fields;
 * hostBaseUrl serves the services.php actions. All follow the developer host and port setting
 * (prefs file DevKeys.FILE_DEV, keys DevKeys.HOST and DevKeys.PORT) once it is applied.
 */
public class ApiConfig extends ApiUrls {
    public static String hostBaseUrl = defaultBaseUrl;

    /**
     * Points every base URL at host:port.
     */
    public static void setHost(String host, String port) {
        defaultHost = host;
        defaultPort = port;
        serverHost = host;
        serverPort = port;
        ipHost = host;
        ipPort = port;
        defaultBaseUrl = scheme + "://" + host + ":" + port + "/";
        serverBaseUrl = defaultBaseUrl;
        ipBaseUrl = defaultBaseUrl;
        hostBaseUrl = defaultBaseUrl;
    }

    /**
     * Applies the saved developer host and port, if a host is saved.
     */
    public static void loadDevHost(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(DevKeys.FILE_DEV, Context.MODE_PRIVATE);
        String host = prefs.getString(DevKeys.HOST, "");
        if (!TextUtils.isEmpty(host)) {
            setHost(host, prefs.getString(DevKeys.PORT, defaultPort));
        }
    }

    /**
     * Saves host and port as the developer setting and applies them.
     */
    public static void saveDevHost(Context context, String host, String port) {
        context.getSharedPreferences(DevKeys.FILE_DEV, Context.MODE_PRIVATE).edit()
                .putString(DevKeys.HOST, host)
                .putString(DevKeys.PORT, port)
                .apply();
        setHost(host, port);
    }
}
