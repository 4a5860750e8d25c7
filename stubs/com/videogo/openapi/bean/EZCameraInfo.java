// Stand-in for the Ezviz SDK bean EZCameraInfo: plain fields, no SDK logic.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EZCameraInfo implements Parcelable {
    private String cameraId;
    private String cameraName;
    private int channelNo;
    private int defence;
    private String deviceId;
    private String deviceName;
    private String deviceSerial;
    private String picUrl;
    private int videoLevel;
    private int shareStatus;
    private int encryptStatus;
    private int onlineStatus;
    private int displayStatus;

    public EZCameraInfo() {
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public int getEncryptStatus() {
        return encryptStatus;
    }

    public void setEncryptStatus(int encryptStatus) {
        this.encryptStatus = encryptStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    protected EZCameraInfo(Parcel in) {
        cameraId = in.readString();
        cameraName = in.readString();
        channelNo = in.readInt();
        defence = in.readInt();
        deviceId = in.readString();
        deviceName = in.readString();
        deviceSerial = in.readString();
        picUrl = in.readString();
        videoLevel = in.readInt();
        shareStatus = in.readInt();
        encryptStatus = in.readInt();
        onlineStatus = in.readInt();
        displayStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cameraId);
        dest.writeString(cameraName);
        dest.writeInt(channelNo);
        dest.writeInt(defence);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(deviceSerial);
        dest.writeString(picUrl);
        dest.writeInt(videoLevel);
        dest.writeInt(shareStatus);
        dest.writeInt(encryptStatus);
        dest.writeInt(onlineStatus);
        dest.writeInt(displayStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        @Override
        public EZCameraInfo createFromParcel(Parcel in) {
            return new EZCameraInfo(in);
        }

        @Override
        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };
}
