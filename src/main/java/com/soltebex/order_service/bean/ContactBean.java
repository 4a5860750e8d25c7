/*
 * Collects five contact strings given to the constructor and writes them out as one JSON object
 * through Gson.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ContactBean {
	
	/**
     * Name : string
     * Phone : string
     * Company : string
     * FieldName : string
     * FieldPhone : string
     */

    private String Name;
    private String Phone;
    private String Company;
    private String FieldName;
    private String FieldPhone;

    public ContactBean(String name, String phone, String company, String fieldName, String fieldPhone) {
        this.Name = name;
        this.Phone = phone;
        this.Company = company;
        this.FieldName = fieldName;
        this.FieldPhone = fieldPhone;
    }

    public static String toJsonBean( ContactBean contactBean) {

        // The naming policy capitalizes the first letter of each field name, and these fields
        // already have one, so the JSON keys equal the field names. Any null argument is left out
        // of the output.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(contactBean);
    }
}
