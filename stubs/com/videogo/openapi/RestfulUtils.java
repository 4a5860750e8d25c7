// Stand-in for the Ezviz SDK's RestfulUtils: HTTP calls to the camera platform (the backend replacement's address).
package com.videogo.openapi;

import android.os.Looper;

import com.videogo.exception.BaseException;
import com.videogo.openapi.annotation.HttpParam;
import com.videogo.openapi.bean.BaseInfo;
import com.videogo.openapi.model.ApiResponse;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RestfulUtils {
    /** Error code of a call that did not reach the platform. */
    public static final int NETWORK_ERROR = 99991;
    private static final RestfulUtils INSTANCE = new RestfulUtils();

    public static RestfulUtils getInstance() {
        return INSTANCE;
    }

    /** Posts the bean's @HttpParam fields (and the access token) as a form to the API path; the parser reads the reply. */
    public Object post(BaseInfo info, String path, ApiResponse parser) throws BaseException {
        StringBuilder form = new StringBuilder();
        try {
            form.append("accessToken=").append(URLEncoder.encode(String.valueOf(EzvizAPI.getInstance().getAccessToken()), "UTF-8"));
            for (Class<?> c = info.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    HttpParam p = f.getAnnotation(HttpParam.class);
                    if (p != null) {
                        f.setAccessible(true);
                        Object v = f.get(info);
                        form.append('&').append(p.name()).append('=').append(URLEncoder.encode(v == null ? "" : v.toString(), "UTF-8"));
                    }
                }
            }
            String url = EzvizAPI.getInstance().getServerUrl() + (path.startsWith("/") ? path.substring(1) : path);
            return parser.paser(request(url, "application/x-www-form-urlencoded", form.toString()));
        } catch (IllegalAccessException | IOException | JSONException e) {
            throw new BaseException(String.valueOf(e), NETWORK_ERROR);
        }
    }

    /**
     * The reply body of one POST; a failure to connect is a BaseException with NETWORK_ERROR. The
     * SDK's calls are blocking; one made on the main thread is run on a helper thread and waited for
     * (Android refuses network use on the main thread).
     */
    public String request(final String url, final String contentType, final String body) throws BaseException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final Object[] result = new Object[1];
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        result[0] = post(url, contentType, body);
                    } catch (BaseException e) {
                        result[0] = e;
                    }
                }
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new BaseException("interrupted", NETWORK_ERROR);
            }
            if (result[0] instanceof BaseException) {
                throw (BaseException) result[0];
            }
            return (String) result[0];
        }
        return post(url, contentType, body);
    }

    private String post(String url, String contentType, String body) throws BaseException {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; in != null && (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new BaseException(String.valueOf(e), NETWORK_ERROR);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
