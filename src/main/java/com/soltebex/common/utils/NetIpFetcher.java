/*
 * Gets the device's public IPv4 address as a string by requesting a text body from the configured
 * base URL and taking the first IPv4-shaped text out of it. It returns an empty string in four
 * cases: the network is unavailable (a toast is shown), the status is not 200, no address is
 * found, or the request throws. The result is logged under a tag before it is returned.
 */
package com.soltebex.common.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiConfig;
import com.soltebex.myApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetIpFetcher {

    public static String fetchNetIp() {
        // Default result, left empty on every failure path so callers get "" rather than null.
        String netIp = "";
        // Connectivity is checked before any connection is opened, and offline the user sees a
        // short toast with the network string resource.
        if (!UrlBuilder.isNetworkAvailable(myApplication.getContext())){
            ToastUtils.show(myApplication.getContext(), R.string.network,Toast.LENGTH_SHORT);
            return netIp;
        }
        HttpURLConnection connection = null;
        InputStream responseStream = null;
        try {
            URL url = new URL(ApiConfig.defaultBaseUrl + "cityjson?ie=utf-8");
            connection = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request; any status other than 200 skips parsing and
            // leaves netIp empty.
            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                responseStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream,"utf-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while((line = reader.readLine()) != null){
                    // readLine strips line endings, so a newline is added back to keep lines apart
                    // in the joined body.
                    sb.append(line + "\n");
                }
                // gets json format string
                String jsonStr = sb.toString();
                // Four dot-separated octets, with each alternation keeping an octet in 0–255
                // without leading zeros (25x, 2[0-4]x, 1xx, or one or two digits).
                String ip = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
                Pattern pip = Pattern.compile(ip);
                // 返回获取到的ip地址
                Matcher mip = pip.matcher(jsonStr);
                // find stops at the first match, so any later address in the body is ignored.
                if (mip.find()) {
                    netIp = mip.group();
                }
            }
        } catch (MalformedURLException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }finally {
            // Each resource has its own null check because an exception may occur before the
            // stream or the connection was assigned.
            try {
                if (responseStream != null) {
                    responseStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }catch (IOException e){
                ThrowableExtension.printStackTrace(e);
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }
        LogUtils.debugWithTag("getNetIp",netIp);
        return netIp;
    }
}
