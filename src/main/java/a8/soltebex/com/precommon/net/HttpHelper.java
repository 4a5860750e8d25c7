package a8.soltebex.com.precommon.net;

import java.io.File;
import java.io.IOException;

/**
 * Uploads a single file as a multipart form, through HttpClient2.
 */
public class HttpHelper {

    /**
     * Called with the reply body (a String) or with the failure, on the main thread.
     */
    public static abstract class HttpCallback<T> extends HttpClient2.HttpCallback<T> {
    }

    /**
     * Posts file as the form part named after its path's file name (fileName may be a full path).
     */
    public static void uploadFile(String url, HttpCallback callback, File file, String fileName) {
        try {
            HttpClient2.uploadFile(url, callback, file, new File(fileName).getName());
        } catch (IOException e) {
            callback.onError(null, e);
        }
    }
}
