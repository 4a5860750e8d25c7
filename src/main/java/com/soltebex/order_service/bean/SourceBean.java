/*
 * Holds a name and a URL and turns them into JSON with Gson, with keys Name and URL; a new Gson
 * instance is built on every call.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SourceBean {
    private String Name;
    private String URL;

    public SourceBean(String name, String url) {
        Name = name;
        URL = url;
    }

    public static String toJsonBean(SourceBean bean) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        return gson.toJson(bean);
    }
}
