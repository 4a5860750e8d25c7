/*
 * Holds a user's profile values, set once through the constructor, and turns them into one JSON
 * string with toJsonBean. There are no getters, so the fields are only read by Gson through
 * reflection.
 */
package com.soltebex.user.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The user's details that RepairNet.saveUserAction sends as one JSON string in the Data field.
 */
public class UserDataBean {

    private int Type;
    private String Name;
    private String Phone;
    private String Unit;
    private String Title;
    private String UserAddress;
    private String PositionName;
    private String ExpiredDate;
    private String CompanyFullName;

    /**
     * The only way to set the fields. Each argument goes, in order, into the field with the
     * matching name.
     */
    public UserDataBean(int type, String name, String phone, String unit, String title, String userAddress,
                        String positionName, String expiredDate, String companyFullName) {
        this.Type = type;
        this.Name = name;
        this.Phone = phone;
        this.Unit = unit;
        this.Title = title;
        this.UserAddress = userAddress;
        this.PositionName = positionName;
        this.ExpiredDate = expiredDate;
        this.CompanyFullName = companyFullName;
    }

    public static String toJsonBean(UserDataBean dataBean) {
        // UPPER_CAMEL_CASE capitalises the first letter of each field name. These fields already
        // start with a capital, so the keys are the names as written, for example "UserAddress". A
        // new Gson is built on every call.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();
        // Passing null gives the string "null".
        return gson.toJson(dataBean);
    }
}
