/*
 * Carries one entry of a generator listing: identity and catalogue text, a contact phone,
 * location, a status code with its display name, an image link, maintenance dates and countdown,
 * feature flags and two camera string lists. Each accessor only reads or writes its own field,
 * with no validation or conversion, so coordinates and dates stay in whatever string form they
 * were set with. Because the class is Serializable, an instance can be written with Java
 * serialization as long as the lists assigned to it are themselves serializable.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change can then no
 * longer be read back.
 */
public class Generatorlist implements Serializable {
    private String GeneratorSerialNumber;
    private String Name;
    private String TypeNumber;
    private String ModelNumber;
    private String Standard;
    private String Manufacture;
    private String Phone;
    /**
     * isEdit and isUsing keep the is prefix in the field name itself, and their accessors are
     * isEdit/setEdit and isUsing/setUsing. The capitalized Is flags below get isIs getters and
     * setIs setters instead.
     */
    private boolean isEdit;
    private boolean isUsing;
    private boolean IsStopAlarm;
    private boolean IsMaintenance;
    private String ServerTime;
    private String Alarm;
    /**
     * Coordinates are strings here, unlike the double fields in Generatorset. A caller that needs
     * numbers must parse them and handle null or non-numeric text itself.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Status is a bare int code and StatusName is its text. This class does not keep the two in
     * step, so each must be set on its own.
     */
    private int Status;
    private String StatusName;
    private String ImgUrl;

    private String ModifyDate;
    private String NextMaintenanceDate;
    /**
     * MaintenanceCountdown is an int held apart from the NextMaintenanceDate string, and neither
     * is derived from the other here.
     */
    private int MaintenanceCountdown;
    private int ModuleType;
    private boolean IsSwitchOpenAndClose;
    private boolean IsShowECU;

    /**
     * The two camera lists are stored by reference, not copied, and nothing here ties their
     * lengths together. Neither list appears in toString.
     */
    private List<String> CameraSerialNumber;
    private List<String> CameraVideoUrl;


    public String getGeneratorSerialNumber() {
        return GeneratorSerialNumber;
    }

    public String getName() {
        return Name;
    }

    public String getTypeNumber() {
        return TypeNumber;
    }

    public String getModelNumber() {
        return ModelNumber;
    }

    public String getStandard() {
        return Standard;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public String getPhone() {
        return Phone;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public boolean isIsStopAlarm() {
        return IsStopAlarm;
    }

    public boolean isIsMaintenance() {
        return IsMaintenance;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public String getAlarm() {
        return Alarm;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public String getNextMaintenanceDate() {
        return NextMaintenanceDate;
    }

    public int getMaintenanceCountdown() {
        return MaintenanceCountdown;
    }


    public int getModuleType() {
        return ModuleType;
    }

    public boolean isIsSwitchOpenAndClose() {
        return IsSwitchOpenAndClose;
    }

    public boolean isIsShowECU() {
        return IsShowECU;
    }

    public void setGeneratorSerialNumber(String generatorSerialNumber) {
        GeneratorSerialNumber = generatorSerialNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTypeNumber(String typeNumber) {
        TypeNumber = typeNumber;
    }

    public void setModelNumber(String modelNumber) {
        ModelNumber = modelNumber;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    public void setIsStopAlarm(boolean isStopAlarm) {
        IsStopAlarm = isStopAlarm;
    }

    public void setIsMaintenance(boolean isMaintenance) {
        IsMaintenance = isMaintenance;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public void setNextMaintenanceDate(String nextMaintenanceDate) {
        NextMaintenanceDate = nextMaintenanceDate;
    }

    public void setMaintenanceCountdown(int maintenanceCountdown) {
        MaintenanceCountdown = maintenanceCountdown;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public void setIsSwitchOpenAndClose(boolean isSwitchOpenAndClose) {
        IsSwitchOpenAndClose = isSwitchOpenAndClose;
    }

    public void setIsShowECU(boolean isShowECU) {
        IsShowECU = isShowECU;
    }

    /**
     * Builds the text from every scalar field in declaration order. A null string field shows up
     * as the word null, through Java string concatenation.
     */
    @Override
    public String toString() {
        return "Generatorlist [GeneratorSerialNumber=" + GeneratorSerialNumber + ", Name=" + Name + ", TypeNumber="
                + TypeNumber + ", ModelNumber=" + ModelNumber + ", Standard=" + Standard + ", Manufacture="
                + Manufacture + ", Phone=" + Phone + ", isEdit=" + isEdit + ", isUsing=" + isUsing + ", IsStopAlarm="
                + IsStopAlarm + ", IsMaintenance=" + IsMaintenance + ", ServerTime=" + ServerTime + ", Alarm=" + Alarm
                + ", Latitude=" + Latitude + ", Longitude=" + Longitude + ", Status=" + Status + ", StatusName="
                + StatusName + ", ImgUrl=" + ImgUrl + ", ModifyDate=" + ModifyDate + ", NextMaintenanceDate="
                + NextMaintenanceDate + ", MaintenanceCountdown=" + MaintenanceCountdown + ", ModuleType=" + ModuleType
                + ", IsSwitchOpenAndClose=" + IsSwitchOpenAndClose + ", IsShowECU=" + IsShowECU + "]";
    }

    public List<String> getCameraSerialNumber() {
        return CameraSerialNumber;
    }

    public List<String> getCameraVideoUrl() {
        return CameraVideoUrl;
    }

    public void setCameraSerialNumber(List<String> cameraSerialNumber) {
        CameraSerialNumber = cameraSerialNumber;
    }


    public void setCameraVideoUrl(List<String> cameraVideoUrl) {
        CameraVideoUrl = cameraVideoUrl;
    }
}
