/*
 * Builds one complete request: a number, apply and expected times, an int type, and the nested
 * destination, contact, source, device, breakdown type, breakdown detail and user objects.
 * toJsonBean turns the whole tree into one JSON document, with each sub-object placed under its
 * field name as the doc comment above shows.
 */
package com.soltebex.order_service.bean;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ExternalDataBean {

    /**
     * No : string
     * ApplyTime : string
     * ExpectedTime : string
     * Destination : {"Address":"string","Country":"string","City":"string"}
     * Contact : {"Name":"string","Phone":"string","Company":"string","FieldName":"string","FieldPhone":"string"}
     * Type : 100
     * Source : {"GenSetId":2,"Channel":1}
     * Device : {"GenSetBrand":"string","GenSetModel":"string","GenSetNo":"string","GenSetRunTime":"string","GenSetManuDate":"string","GenSetPower":"string","EngineBrand":"string","GenBrand":"string","ControllerBrand":"string","GenSetPanoramicPhotoUrl":"string","GenSetControlPanelPhotoUrl":"string","GenSetNamePlatePhotoUrl":"string","GenNamePlatePhotoUrl":"string","EngineNamePlatePhotoUrl":"string"}
     * BreakdownType : {"Parts":"string","Phenomenon":"string","DetailDescribe":"string","BreakDwonTime":"string"}
     * BreakdownDetail : {"Photos":["string"],"Vedios":["string"],"Describe":"string"}
     * User : {"Name":"string","Phone":"string","Avatar":"","Level":1,"UserId":"string"}
     */

    private String No;
    private String ApplyTime;
    private String ExpectedTime;
    private DestinationBean Destination;
    private ContactBean Contact;
    private int Type;
    private SourceBean Source;
    private DeviceBean Device;
    private BreakdownTypeBean BreakdownType;
    private BreakdownDetailBean BreakdownDetail;
    private UserBean User;

    /**
     * Any nested argument may be null. Gson then leaves that key out rather than writing an empty
     * object.
     */
    public ExternalDataBean(String no, String applyTime, String expectedTime, DestinationBean destinationBean, ContactBean contactBean, int type, SourceBean sourceBean, DeviceBean deviceBean, BreakdownTypeBean breakdownTypeBean, BreakdownDetailBean breakdownDetailBean, UserBean userBean) {
        this.No = no;
        this.ApplyTime = applyTime;
        this.ExpectedTime = expectedTime;
        this.Destination = destinationBean;
        this.Contact = contactBean;
        this.Type = type;
        this.Source = sourceBean;
        this.Device = deviceBean;
        this.BreakdownType = breakdownTypeBean;
        this.BreakdownDetail = breakdownDetailBean;
        this.User = userBean;
    }

    public static String toJsonBean(ExternalDataBean externalDataBean) {

        // The naming policy applies at every level, so this one Gson writes the nested beans with
        // their own field names and never calls their toJsonBean methods. For example, a
        // DestinationBean with only City set appears as "Destination":{"City":...} inside the
        // output.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();

        return gson.toJson(externalDataBean);
    }
}
