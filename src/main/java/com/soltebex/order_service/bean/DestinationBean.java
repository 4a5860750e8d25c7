/*
 * Holds address, country and city strings and turns them into JSON with Gson, using the field
 * names as keys.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class DestinationBean {

    /**
     * Address : string
     * Country : string
     * City : string
     */

    private String Address;
    private String Country;
    private String City;

    public DestinationBean(String address, String country, String city) {
        this.Address = address;
        this.Country = country;
        this.City = city;
    }

    public static String toJsonBean(DestinationBean destinationBean) {

        // A new Gson is built on each call. Null fields are skipped under its default settings.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(destinationBean);
    }
}
