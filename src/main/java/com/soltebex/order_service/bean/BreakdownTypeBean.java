/*
 * Carries four strings about a breakdown, all set through the constructor, and turns them into
 * JSON with Gson.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BreakdownTypeBean {

    /**
     * Parts : string
     * Phenomenon : string
     * DetailDescribe : string
     * BreakDwonTime : string
     */

    private String Parts;
    private String Phenomenon;
    private String DetailDescribe;
    private String BreakDwonTime;

    public BreakdownTypeBean(String parts, String phenomenon, String detailDescribe, String breakDwonTime){
        this.Parts = parts;
        this.Phenomenon = phenomenon;
        this.DetailDescribe = detailDescribe;
        this.BreakDwonTime = breakDwonTime;
    }

    public static String toJsonBean(BreakdownTypeBean breakdownTypeBean) {

        // Field names already start with a capital, so the naming policy leaves keys such as Parts
        // and BreakDwonTime exactly as spelled. Gson leaves out null fields by default, so a null
        // argument drops its key.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(breakdownTypeBean);
    }
}
