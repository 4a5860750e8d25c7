/*
 * Carries one generator set's full record: identity and edit, use and stop-alarm flags, name and
 * head image, position, SeaHeight, Temperature and Watts text, status, type data, phone, server
 * time, alarm text, countdown, modify date, module type, and switch and ECU flags. Getters and
 * setters store and return each value unchanged. Fields are declared at scattered points between
 * the accessors, which has no effect on behavior. A fixed serial id of 1L keeps serialized copies
 * readable after fields are added.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;

public class Generator implements Serializable {

    /**
     * "GeneratorSerialNumber": 机组序号,
     * "isEdit":是否可编辑机组
     * "isUsing":是否是正在使用的机组,默认第一个为"Y"下次没所谓,
     * "IsStopAlarm": 是否停止告警,非空,即触发返回Y
     * "Name": 名称,
     * "HeadImg": 头像地址,
     * "Latitude":纬度
     * "Longitude":经度
     * "SeaHeight": 海拔,
     * "Temperature": 温度,
     * "Watts": 气压
     */

    private static final long serialVersionUID = 1L;
    private String GeneratorSerialNumber;
    private String isEdit;
    private String isUsing;
    /**
     * Spelled IsStopAlarm here but isStopAlarm in CrewPolicelist, while the accessor names match,
     * so anything that maps data by field name sees two different keys.
     */
    private String IsStopAlarm;

    private String Name;
    private String HeadImg;
    /**
     * The coordinates are doubles that default to 0.0 when unset. SeaHeight, Temperature and Watts
     * are Strings, kept as text with no unit and no parsing.
     */
    private double Latitude;
    private double Longitude;
    private String SeaHeight;
    private String Temperature;
    private String Watts;
    private String StatusName;

    private String TypeNumber;
    private String Standard;
    private String ModelNumber;
    private String Manufacture;
    /**
     * ModifyDate is kept as text and is never parsed or compared here.
     */
    private String ModifyDate;

    public String getGeneratorSerialNumber() {
        return GeneratorSerialNumber;
    }

    public void setGeneratorSerialNumber(String generatorSerialNumber) {
        GeneratorSerialNumber = generatorSerialNumber;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getSeaHeight() {
        return SeaHeight;
    }

    public void setSeaHeight(String seaHeight) {
        SeaHeight = seaHeight;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public String getWatts() {
        return Watts;
    }

    public void setWatts(String watts) {
        Watts = watts;
    }

    /**
     * Returns a field declared further down. Status is an int code and StatusName is its separate
     * text, and the two are set independently.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    private int Status;

    public String getTypeNumber() {
        return TypeNumber;
    }

    public void setTypeNumber(String typeNumber) {
        TypeNumber = typeNumber;
    }

    public String getModelNumber() {
        return ModelNumber;
    }

    public void setModelNumber(String modelNumber) {
        ModelNumber = modelNumber;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Phone is declared after its accessors; its position does not matter to Java or to
     * serialization, which matches fields by name.
     */
    private String Phone;
    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(String isUsing) {
        this.isUsing = isUsing;
    }

    public String getIsStopAlarm() {
        return IsStopAlarm;
    }

    public void setIsStopAlarm(String isStopAlarm) {
        IsStopAlarm = isStopAlarm;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    private String ServerTime;
    private String Alarm;

    /**
     * CountDown is a String here but an int in CrewPolicelist, so copying between the two needs a
     * conversion, for example parsing "30" into 30.
     */
    public String getCountDown() {
        return CountDown;
    }

    public void setCountDown(String countDown) {
        CountDown = countDown;
    }

    private String CountDown;

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    /**
     * The module type is an int code whose meaning is not given here; the two flags after it are
     * Strings like the other flags.
     */
    private int ModuleType;
    private String IsSwitchOpenAndClose;//执行信息是否有切换开启关闭
    private String IsShowECU;//执行信息是否有切换开关机

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public String getIsSwitchOpenAndClose() {
        return IsSwitchOpenAndClose;
    }

    public void setIsSwitchOpenAndClose(String isSwitchOpenAndClose) {
        IsSwitchOpenAndClose = isSwitchOpenAndClose;
    }

    public String getIsShowECU() {
        return IsShowECU;
    }

    public void setIsShowECU(String isShowECU) {
        IsShowECU = isShowECU;
    }

    /**
     * Static accessor for the fixed serial id 1L; it does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
