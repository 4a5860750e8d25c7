/*
 * Describes a generator set as strings: its brands, model, number, run time, manufacture date,
 * power, photo URLs and a collector token. All of it is turned into one JSON object through Gson.
 * Every field is set once by the fifteen-argument constructor and has no getter or setter, so
 * toJsonBean is the class's only output of these values.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class DeviceBean {

    /**
     * GenSetBrand : string
     * GenSetModel : string
     * GenSetNo : string
     * GenSetRunTime : string
     * GenSetManuDate : string
     * GenSetPower : string
     * EngineBrand : string
     * GenBrand : string
     * ControllerBrand : string
     * GenSetPanoramicPhotoUrl : string
     * GenSetControlPanelPhotoUrl : string
     * GenSetNamePlatePhotoUrl : string
     * GenNamePlatePhotoUrl : string
     * EngineNamePlatePhotoUrl : string
     * CollectorToken : string
     */

    private String GenSetBrand;
    private String GenSetModel;
    private String GenSetNo;
    private String GenSetRunTime;
    private String GenSetManuDate;
    private String GenSetPower;
    private String EngineBrand;
    private String GenBrand;
    private String ControllerBrand;
    private String GenSetPanoramicPhotoUrl;
    private String GenSetControlPanelPhotoUrl;
    private String GenSetNamePlatePhotoUrl;
    private String GenNamePlatePhotoUrl;
    private String EngineNamePlatePhotoUrl;
    private String CollectorToken;

    /**
     * All arguments are Strings and are matched by position, so swapping two of them still
     * compiles but quietly moves values between JSON keys. Keep the order of the assignments
     * below.
     */
    public DeviceBean(String genSetBrand, String genSetModel, String genSetNo, String genSetRunTime, String genSetManuDate, String genSetPower, String engineBrand, String genBrand, String controllerBrand, String genSetPanoramicPhotoUrl, String genSetControlPanelPhotoUrl, String genSetNamePlatePhotoUrl, String genNamePlatePhotoUrl, String engineNamePlatePhotoUrl, String collectorToken) {
        this.GenSetBrand = genSetBrand;
        this.GenSetModel = genSetModel;
        this.GenSetNo = genSetNo;
        this.GenSetRunTime = genSetRunTime;
        this.GenSetManuDate = genSetManuDate;
        this.GenSetPower = genSetPower;
        this.EngineBrand = engineBrand;
        this.GenBrand = genBrand;
        this.ControllerBrand = controllerBrand;
        this.GenSetPanoramicPhotoUrl = genSetPanoramicPhotoUrl;
        this.GenSetControlPanelPhotoUrl = genSetControlPanelPhotoUrl;
        this.GenSetNamePlatePhotoUrl = genSetNamePlatePhotoUrl;
        this.GenNamePlatePhotoUrl = genNamePlatePhotoUrl;
        this.EngineNamePlatePhotoUrl = engineNamePlatePhotoUrl;
        this.CollectorToken = collectorToken;
    }

    public static String toJsonBean(DeviceBean deviceBean) {

        // Keys come out as the field names, since each one already begins with a capital. A null
        // argument leaves its key out of the JSON.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(deviceBean);
    }
}
