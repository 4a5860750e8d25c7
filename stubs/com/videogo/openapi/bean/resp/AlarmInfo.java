// Stand-in for the Ezviz SDK bean AlarmInfo: plain fields, no SDK logic.
package com.videogo.openapi.bean.resp;

public class AlarmInfo {
    private String alarmId;
    private String alarmName;
    private int channelNo;
    private int alarmType;
    private String alarmPicUrl;
    private String alarmStart;
    private boolean read;
    private boolean alarmEncryption;
    private String checkSum;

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

    public String getAlarmStart() {
        return alarmStart;
    }

    public boolean isRead() {
        return read;
    }

    public boolean getAlarmEncryption() {
        return alarmEncryption;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }
}
