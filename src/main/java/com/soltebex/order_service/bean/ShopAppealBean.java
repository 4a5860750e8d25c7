/*
 * Wraps a serial number and an array of certificate entries and turns them into JSON with Gson;
 * UPPER_CAMEL_CASE leaves the already capitalized field names as keys.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 申请售后 车间订单
 */
public class ShopAppealBean {
    private String No;//序列号
    private ServiceCerificate[] ServiceCerificate;//凭证信息

    public ShopAppealBean(String no, ServiceCerificate[] serviceCerificate) {
        No = no;
        ServiceCerificate = serviceCerificate;
    }

    public static String toJsonBean(ShopAppealBean bean) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        return gson.toJson(bean);
    }
}
