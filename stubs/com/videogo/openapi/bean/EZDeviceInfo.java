// Stand-in for the Ezviz SDK bean EZDeviceInfo: plain fields, no SDK logic.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EZDeviceInfo implements Parcelable {
    private String deviceId;
    private String deviceSerial;
    private String deviceName;
    private String fullSerial;
    private String model;
    private String picUrl;
    private String version;
    private String deviceVersion;
    private String releaseVersion;
    private int isOnline;
    private int isDefence;
    private int isEncrypt;
    private int relatedDeviceCount;
    private String supportExtShort;
    private boolean supportDefence;
    private boolean supportDefencePlan;
    private boolean supportPTZ;
    private boolean supportTalk;
    private boolean supportUpgrade;
    private boolean supportZoom;
    private int cameraNum;

    public EZDeviceInfo() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public String getFullSerial() {
        return fullSerial;
    }

    public void setFullSerial(String fullSerial) {
        this.fullSerial = fullSerial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsDefence(int isDefence) {
        this.isDefence = isDefence;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getRelatedDeviceCount() {
        return relatedDeviceCount;
    }

    public void setRelatedDeviceCount(int relatedDeviceCount) {
        this.relatedDeviceCount = relatedDeviceCount;
    }

    public String getSupportExtShort() {
        return supportExtShort;
    }

    public void setSupportExtShort(String supportExtShort) {
        this.supportExtShort = supportExtShort;
    }

    public void setSupportDefence(boolean supportDefence) {
        this.supportDefence = supportDefence;
    }

    public void setSupportDefencePlan(boolean supportDefencePlan) {
        this.supportDefencePlan = supportDefencePlan;
    }

    public boolean isSupportPTZ() {
        return supportPTZ;
    }

    public void setSupportPTZ(boolean supportPTZ) {
        this.supportPTZ = supportPTZ;
    }

    public boolean isSupportTalk() {
        return supportTalk;
    }

    public void setSupportTalk(boolean supportTalk) {
        this.supportTalk = supportTalk;
    }

    public void setSupportUpgrade(boolean supportUpgrade) {
        this.supportUpgrade = supportUpgrade;
    }

    public boolean isSupportZoom() {
        return supportZoom;
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    public void setCameraNum(int cameraNum) {
        this.cameraNum = cameraNum;
    }

    protected EZDeviceInfo(Parcel in) {
        deviceId = in.readString();
        deviceSerial = in.readString();
        deviceName = in.readString();
        fullSerial = in.readString();
        model = in.readString();
        picUrl = in.readString();
        version = in.readString();
        deviceVersion = in.readString();
        releaseVersion = in.readString();
        isOnline = in.readInt();
        isDefence = in.readInt();
        isEncrypt = in.readInt();
        relatedDeviceCount = in.readInt();
        supportExtShort = in.readString();
        supportDefence = in.readInt() != 0;
        supportDefencePlan = in.readInt() != 0;
        supportPTZ = in.readInt() != 0;
        supportTalk = in.readInt() != 0;
        supportUpgrade = in.readInt() != 0;
        supportZoom = in.readInt() != 0;
        cameraNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(fullSerial);
        dest.writeString(model);
        dest.writeString(picUrl);
        dest.writeString(version);
        dest.writeString(deviceVersion);
        dest.writeString(releaseVersion);
        dest.writeInt(isOnline);
        dest.writeInt(isDefence);
        dest.writeInt(isEncrypt);
        dest.writeInt(relatedDeviceCount);
        dest.writeString(supportExtShort);
        dest.writeInt(supportDefence ? 1 : 0);
        dest.writeInt(supportDefencePlan ? 1 : 0);
        dest.writeInt(supportPTZ ? 1 : 0);
        dest.writeInt(supportTalk ? 1 : 0);
        dest.writeInt(supportUpgrade ? 1 : 0);
        dest.writeInt(supportZoom ? 1 : 0);
        dest.writeInt(cameraNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel in) {
            return new EZDeviceInfo(in);
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };
}
