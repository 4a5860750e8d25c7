// Stand-in for the Ezviz SDK bean EZAlarmInfo: plain fields, no SDK logic.
package com.videogo.openapi;

public class EZAlarmInfo {
    private String alarmId;
    private String alarmName;
    private int channelNo;
    private int alarmType;
    private String alarmPicUrl;
    private String alarmStartTime;
    private int isRead;
    private boolean alarmIsEncyption;
    private String checkSum;
    private int preTime;
    private int delayTime;
    private String deviceSerial;
    private String deviceName;
    private String customerType;
    private String customerInfo;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmPicUrl() {
        return alarmPicUrl;
    }

    public void setAlarmPicUrl(String alarmPicUrl) {
        this.alarmPicUrl = alarmPicUrl;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setAlarmIsEncyption(boolean alarmIsEncyption) {
        this.alarmIsEncyption = alarmIsEncyption;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }
}
