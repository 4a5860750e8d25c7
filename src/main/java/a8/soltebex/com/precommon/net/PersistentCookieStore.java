/*
 * Keeps cookies in a two-level map, from request host to a key of the form name@domain. Each entry
 * is mirrored in SharedPreferences under host|name@domain, with the cookie serialized and
 * Base64-encoded. The constructor rebuilds the map from the prefs, add and get keep both copies in
 * step, and removeAll wipes both. After construction the map is touched only by synchronized
 * methods, which share the store's lock.
 */
package a8.soltebex.com.precommon.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The server's cookies by host, kept in memory and in the prefs file "CookiePrefsFile" (each
 * cookie serialized through SerializableOkHttpCookies), so they survive a restart. Expired
 * cookies are dropped when read.
 */
public class PersistentCookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences prefs;
    /**
     * Keyed by the host of the request that set the cookie, not by the cookie's domain. get looks
     * up only the exact host.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            int split = key.indexOf('|');
            if (split < 0 || !(entry.getValue() instanceof String)) {
                continue;
            }
            Cookie cookie = decode((String) entry.getValue());
            // Entries that fail to decode stay in the prefs but are not loaded.
            if (cookie != null) {
                hostCookies(key.substring(0, split)).put(key.substring(split + 1), cookie);
            }
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    /**
     * A cookie with the same name from another domain is kept apart, while a newer cookie with the
     * same name and domain replaces the old one.
     */
    private static String name(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String key = host + "|" + name(cookie);
        // A cookie that has already expired, as servers send to delete one, removes the stored
        // copy instead of being saved.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(host).remove(name(cookie));
            prefs.edit().remove(key).apply();
            return;
        }
        hostCookies(host).put(name(cookie), cookie);
        String encoded = encode(cookie);
        // If serialization fails, the cookie lives only in memory until the process ends.
        if (encoded != null) {
            prefs.edit().putString(key, encoded).apply();
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) {
            return result;
        }
        Iterator<Map.Entry<String, Cookie>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            // Expired entries are dropped from both the map and the prefs during the loop, through
            // the iterator so that the iteration stays valid.
            if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                it.remove();
                prefs.edit().remove(url.host() + "|" + entry.getKey()).apply();
            } else {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    public synchronized void removeAll() {
        cookies.clear();
        // Removes every key in CookiePrefsFile, not only the keys still in the map.
        prefs.edit().clear().apply();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    private static Cookie decode(String text) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed text. It is caught below
            // along with stream and class errors, so one bad entry yields null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
