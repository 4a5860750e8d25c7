/*
 * Carries one generator set entry for a list: identity and descriptive text, contact phone, server
 * time, alarm text, position, status code and name, module type, switch and ECU flags, a countdown
 * and a maintenance message. All values are stored and returned as given, with no checks, except
 * that the countdown getter widens its int to double. It implements Serializable with a fixed
 * serial id so it can be passed as one object.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;

public class CrewPolicelist implements Serializable {

    /**
     * GeneratorSerialNumber : 机组序号
     * isEdit : 是否可编辑机组
     * Name : 名称
     * ImgUrl : 机组头像
     * TypeNumber : 机型
     * ModelNumber : 型号
     * Standard : 标准
     * Manufacture : 制造者
     * Phone : 联系电话
     * ServerTime : 当前后台时间
     */
    private static final long serialVersionUID = 1L;
    private String GeneratorSerialNumber;
    /**
     * Yes/no style flags are kept as Strings, so callers compare text; an unset flag is null, not
     * false.
     */
    private String isEdit;
    private String isUsing;
    private String isStopAlarm;

    private String Name;
    private String ImgUrl;
    private String TypeNumber;
    private String ModelNumber;
    private String Standard;
    private String Manufacture;
    private String Phone;
    private String ServerTime;
    private String Alarm;
    /**
     * Unset coordinates default to 0.0 rather than null, so these fields alone cannot tell a
     * missing position from a real point at 0,0.
     */
    private double Latitude;
    private double Longitude;
    /**
     * Status is a numeric code and StatusName holds its text. The two are set separately and
     * nothing keeps them in step.
     */
    private int Status;//状态码
    private String StatusName;
    private int ModuleType;
    private String IsSwitchOpenAndClose;//执行信息是否有切换开启关闭
    private String IsShowECU;//执行信息是否有切换开关机
    /**
     * Stored as an int, unlike Generator, where CountDown is a String.
     */
    private int CountDown;
    /**
     * Free text for the maintenance message; null when unset.
     */
    private String NextMaintenance;//维护消息

    public String getNextMaintenance() {
        return NextMaintenance;
    }

    public void setNextMaintenance(String nextMaintenance) {
        NextMaintenance = nextMaintenance;
    }

    /**
     * Returns the int widened to double, so a stored 30 comes back as 30.0, while the setter still
     * takes only an int.
     */
    public double getCountDown() {
        return CountDown;
    }

    public void setCountDown(int countDown) {
        CountDown = countDown;
    }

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

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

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
        return isStopAlarm;
    }

    public void setIsStopAlarm(String isStopAlarm) {
        this.isStopAlarm = isStopAlarm;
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
     * Returns the fixed serial id 1L. Because the id is fixed, adding fields keeps older
     * serialized copies readable, with the new fields left at their defaults.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
