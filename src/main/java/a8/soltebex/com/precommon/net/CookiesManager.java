/*
 * Adapts OkHttp's CookieJar to a PersistentCookieStore. Each cookie from a response is added to
 * the store under its URL. Each request then gets whatever the store returns for its URL.
 */
package a8.soltebex.com.precommon.net;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {

    private static PersistentCookieStore cookieStore ;

    public CookiesManager(Context context) {
        // Double-checked locking creates the store once per process, from the first context passed
        // in. Later instances share that store and ignore their own context.
        if (cookieStore == null){
            synchronized (CookiesManager.class){
                if (cookieStore == null){
                    cookieStore = new PersistentCookieStore(context);
                }
            }
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty cookie list leaves the store untouched.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);

    }

    public  static PersistentCookieStore getCookieStore() {
        return cookieStore;
    }
}
