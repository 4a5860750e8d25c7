/*
 * Converts between JSON text and Java objects with a new Gson per call, plus one org.json field
 * lookup. Most methods print exceptions and return null, while fromJsonList and toJson2 let Gson's
 * exceptions reach the caller.
 */
package com.soltebex.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String toJsonString(Map<?, ?> map) {
        Gson gson = null;
        try {
            gson = new Gson();
            return  gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson2(String responseString, Class<T> cls) {

        T cdkey = null;
        Gson gson = new Gson();
        try {
            cdkey = gson.fromJson(responseString, cls);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cdkey;
    }

    public static HashMap<String, Object> parseToHashMap(String responseString) {

        HashMap<String, Object> cdkey = null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type, which a
        // plain class literal would lose to erasure.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            cdkey = gson.fromJson(responseString, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cdkey;
    }

    /**
     * type should be a full list type, such as one built with a TypeToken; the result is an
     * unchecked List<T>.
     */
    public static <T> List<T> fromJsonList(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * Returns null for empty or null json, for invalid JSON, and when key is not a top-level
     * field. Returns "" when key does not appear anywhere in the text. Non-string values come back
     * as text: {"n":1} with key "n" gives "1".
     */
    public static String getJsonString(String json, String key) {
        if (TextUtils.isEmpty(json)) return null;
        if (!json.contains(key)) return "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson2(Object object) {
        Gson gson = new Gson();
       return gson.toJson(object);
    }
}
