/*
 * Pairs an order number with an action string and turns them into JSON with Gson, giving keys No
 * and Action; Gson leaves null fields out by default.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 车间订单 取消订单
 */
public class ShopCancelBean {
    private String No;//订单编号；
    private String Action;//动作；

    public ShopCancelBean(String no, String action) {
        No = no;
        Action = action;
    }

    public static String toJsonBean(ShopCancelBean bean) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        return gson.toJson(bean);
    }
}
