/*
 * Wraps one shared OkHttpClient behind static helpers for GET, form POST, JSON POST, multipart
 * upload and file download. Each helper builds a Request through getRequest, postRequest, formBody
 * or multipartBody. It then either runs the request on the calling thread, through execute or
 * downloadFile, or queues it through enqueue. enqueue reads the body on OkHttp's worker thread and
 * posts the result or the error to the main thread through mainHandler. Every path goes through
 * getInstance, so init must run before the first call for the cookie jar to be installed; a later
 * init does not change the client already built.
 */
package a8.soltebex.com.precommon.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client over OkHttp. get sends a GET with the parameters in the query, request
 * a POST with the parameters as a form; uploads post a multipart form. The synchronous forms
 * return the reply body as text and throw IOException on a failed call or an HTTP error status;
 * the asynchronous forms hand the body text to HttpCallback.onResponse, or the failure to
 * onError, on the main thread.
 */
public class HttpClient2 {

    /**
     * Created lazily by getInstance and never replaced, so its timeouts and cookie setting are
     * fixed at first use.
     */
    private static HttpClient2 instance;
    /**
     * Read only by the constructor. It holds the application context, not the context passed in,
     * so the static field does not keep an activity alive.
     */
    private static Context appContext;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever worker thread
     * the OkHttp callback came from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Connecting may take up to 15 s, and reads and writes may each stall up to 30 s, before the
     * call fails with an IOException.
     */
    private HttpClient2() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Without init the client keeps no cookies, so cookies set by replies are not sent back.
        if (appContext != null) {
            builder.cookieJar(new CookiesManager(appContext));
        }
        client = builder.build();
    }

    /**
     * Keeps the server's cookies (PersistentCookieStore) for the client built after this call.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads calling it first at the same moment cannot build two
     * clients.
     */
    public static synchronized HttpClient2 getInstance() {
        if (instance == null) {
            instance = new HttpClient2();
        }
        return instance;
    }

    /**
     * Calls built directly on this client share its timeouts, cookie jar and connection pool.
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Called with the reply body (a String) or with the failure.
     */
    public static abstract class HttpCallback<T> {
        /**
         * Called on the main thread with the reply body text; the helpers always pass a String,
         * whatever T is.
         */
        public abstract void onResponse(T response);

        /**
         * Empty by default, so failures are dropped unless a subclass overrides it. request is the
         * request that failed, or null when HttpHelper reports an exception thrown before anything
         * was queued.
         */
        public void onError(Request request, Exception e) {
        }
    }

    // ---------------------------------------------------------------- synchronous

    public static String get(String url) throws IOException {
        return execute(getRequest(url, null, null));
    }

    public static String get(String url, Param... params) throws IOException {
        return execute(getRequest(url, params, null));
    }

    public static String get(String url, Map<String, String> params) throws IOException {
        return execute(getRequest(url, null, params));
    }

    /**
     * Null parameter values are sent as empty fields (see formBody).
     */
    public static String request(String url, Param... params) throws IOException {
        return execute(postRequest(url, formBody(params, null)));
    }

    public static String request(String url, Map<String, String> params) throws IOException {
        return execute(postRequest(url, formBody(null, params)));
    }

    /**
     * The JSON text is sent as given, with a utf-8 content type; nothing here parses or checks it.
     */
    public static String postJson(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return execute(postRequest(url, body));
    }

    public static String uploadFiles(String url, List<File> files, Map<String, String> params) throws IOException {
        // A null list counts as no files.
        File[] array = files == null ? new File[0] : files.toArray(new File[0]);
        return execute(postRequest(url, multipartBody(array, null, params)));
    }

    /**
     * Saves the file at url into dir under the last segment of its path and returns the saved
     * file's path.
     */
    public static String downloadFile(String url, String dir) throws IOException {
        // Blocks the calling thread, so this must not run on the main thread, where Android
        // refuses network access.
        Response response = getInstance().client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            // An error status throws before any file is opened, so an error page is never written
            // to disk.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            File folder = new File(dir);
            folder.mkdirs();
            List<String> segments = HttpUrl.get(url).pathSegments();
            String name = segments.isEmpty() ? "download" : new File(segments.get(segments.size() - 1)).getName();
            // The names "." and ".." are replaced as well, so the saved file always sits directly
            // inside dir.
            File file = new File(folder, name.isEmpty() || name.equals(".") || name.equals("..") ? "download" : name);
            // The input stream is released by response.close in the outer finally. A file that
            // already exists under the same name is overwritten.
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } finally {
            response.close();
        }
    }

    // ---------------------------------------------------------------- asynchronous

    public static void get(String url, HttpCallback callback) {
        enqueue(getRequest(url, null, null), callback);
    }

    public static void get(String url, HttpCallback callback, Param... params) {
        enqueue(getRequest(url, params, null), callback);
    }

    public static void get(String url, HttpCallback callback, Map<String, String> params) {
        enqueue(getRequest(url, null, params), callback);
    }

    public static void request(String url, HttpCallback callback, Param... params) {
        enqueue(postRequest(url, formBody(params, null)), callback);
    }

    public static void request(String url, HttpCallback callback, Map<String, String> params) {
        enqueue(postRequest(url, formBody(null, params)), callback);
    }

    /**
     * Posts files[i] as form part fileKeys[i] (or "file" + i when no key is given) together with
     * the form fields in params.
     */
    public static void uploadFiles(String url, HttpCallback callback, File[] files, String[] fileKeys, Map<String, String> params) throws IOException {
        enqueue(postRequest(url, multipartBody(files, fileKeys, params)), callback);
    }

    public static void uploadFiles(String url, HttpCallback callback, List<File> files, Map<String, String> params) {
        File[] array = files == null ? new File[0] : files.toArray(new File[0]);
        enqueue(postRequest(url, multipartBody(array, null, params)), callback);
    }

    /**
     * Form fields go first and the file part last. A null file throws NullPointerException at
     * file.getName, before anything is queued.
     */
    public static void uploadFile(String url, HttpCallback callback, File file, String fileKey, Param... params) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Param param : params) {
                builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
            }
        }
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        enqueue(postRequest(url, builder.build()), callback);
    }

    /**
     * Public so that a caller can queue a request it built itself. The callback may be null, in
     * which case the outcome is dropped.
     */
    public static void enqueue(final Request request, final HttpCallback callback) {
        getInstance().client.newCall(request).enqueue(new Callback() {
            // Covers connection errors, timeouts and cancellation. Each is posted to the main
            // thread as onError.
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverError(request, e, callback);
            }

            // Runs on an OkHttp worker thread. Reading the body here keeps network I/O off the
            // main thread, and only the finished String is posted.
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException carrying the code and URL, so it
                    // reaches onError just like a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    final String body = response.body().string();
                    getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(body);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(request, e, callback);
                } finally {
                    // Closed on every path so the connection can return to the pool.
                    response.close();
                }
            }
        });
    }

    // ---------------------------------------------------------------- building

    private static void deliverError(final Request request, final Exception e, final HttpCallback callback) {
        // Posting keeps onError on the main thread, like onResponse.
        getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    /**
     * Shared by the synchronous helpers. It blocks until the whole body is read into memory,
     * throws for non-2xx statuses and closes the response in either case.
     */
    private static String execute(Request request) throws IOException {
        Response response = getInstance().client.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * Positional params are added before map entries, and addQueryParameter appends rather than
     * replaces. Repeated keys are therefore all sent: Param a=1 and Param a=2 give ?a=1&a=2. Any
     * query already in url is kept.
     */
    private static Request getRequest(String url, Param[] params, Map<String, String> map) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Param param : params) {
                builder.addQueryParameter(param.key, param.value);
            }
        }
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(builder.build()).build();
    }

    private static Request postRequest(String url, RequestBody body) {
        // Request.Builder parses the URL string and throws IllegalArgumentException if it is
        // malformed.
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * Null values become empty fields, so a key mapped to null is sent as key=.
     */
    private static RequestBody formBody(Param[] params, Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Param param : params) {
                builder.add(param.key, param.value == null ? "" : param.value);
            }
        }
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Form fields come before file parts. The key for files[i] is fileKeys[i] when present, else
     * "file" plus i. The index counts null entries too, so files {x, null, y} with keys {"k"} give
     * the parts k and file2.
     */
    private static RequestBody multipartBody(File[] files, String[] fileKeys, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] == null) {
                    continue;
                }
                String key = fileKeys != null && i < fileKeys.length && fileKeys[i] != null ? fileKeys[i] : "file" + i;
                builder.addFormDataPart(key, files[i].getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
            }
        }
        // MultipartBody.Builder.build throws when the body has no parts, so an empty field is
        // added when neither params nor files were given.
        if (params == null || params.isEmpty()) {
            if (files == null || files.length == 0) {
                builder.addFormDataPart("", "");
            }
        }
        return builder.build();
    }
}
