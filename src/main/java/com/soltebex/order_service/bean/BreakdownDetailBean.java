/*
 * Holds arrays of photo and video strings with a description, and turns them into JSON through
 * Gson.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BreakdownDetailBean {

    /**
     * Photos : ["string"]
     * Vedios : ["string"]
     * Describe : string
     */

    private String[] Photos;
    private String[] Vedios;
    private String Describe;

    public BreakdownDetailBean(String[] Photos, String[] Vedios, String Describe) {
        this.Photos = Photos;
        this.Vedios = Vedios;
        this.Describe = Describe;
    }

    public static String toJsonBean(BreakdownDetailBean breakdownDetailBean) {

        // UPPER_CAMEL_CASE only upper-cases the first letter, so these already capitalized fields
        // keep their names as JSON keys. A new Gson is built on each call.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(breakdownDetailBean);
    }
}
