/*
 * Carries name, password and phone and turns them into JSON through Gson with keys Name, Password
 * and Phone; a null phone produces no Phone key.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 账号密码登陆
 */
public class UserBean {
    private String Name;//用户名
    private String Password;//密码
    private String Phone;

    public UserBean(String name, String password, String phone) {
        Name = name;
        Password = password;
        Phone = phone;
    }

    public static String toJsonBean(UserBean bean) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        return gson.toJson(bean);
    }
}
