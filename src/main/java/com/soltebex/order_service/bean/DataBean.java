/*
 * Bundles an engineer id, coordinates held as strings, an expected time, a service log id and a
 * boolean flag into one JSON object through Gson.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class DataBean {

    /**
     * EngineerID : 0
     * Longitude : string
     * Latitude : string
     * ExpectedTime : string
     * ServiceLogId : string
     * IsShop : true
     */

    private int EngineerID;
    private String Longitude;
    private String Latitude;
    private String ExpectedTime;
    private String ServiceLogId;
    private boolean IsShop;

    public DataBean(int engineerID, String longitude, String latitude, String expectedTime, String serviceLogId, boolean isShop) {
        this.EngineerID = engineerID;
        this.Longitude = longitude;
        this.Latitude = latitude;
        this.ExpectedTime = expectedTime;
        this.ServiceLogId = serviceLogId;
        this.IsShop = isShop;
    }

    public static String toJsonBean(DataBean dataBean) {

        // The int and boolean fields are primitives, so unlike null strings they always appear in
        // the output, even when they are 0 or false. Keys keep the field names because those
        // already start with a capital.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(dataBean);
    }
}
