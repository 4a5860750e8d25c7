// Stand-in for the Ezviz SDK CameraInfoEx: the device/camera record the SDK keeps, plain fields.
package com.videogo.camera;

/**
 * A plain record, filled by CameraMgtCtrl.getCameraDetail; isSharedCamera is true for any nonzero
 * share status, and forceStreamType has no setter, so it stays 0.
 */
public class CameraInfoEx {
    private String cameraID;
    private String cameraName;
    private String deviceID;
    private int channelNo;
    private int isShared;
    private boolean online;
    private int videoLevel;
    private int streamType;
    private int forceStreamType;

    public String getCameraID() {
        return cameraID;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getForceStreamType() {
        return forceStreamType;
    }

    public boolean isSharedCamera() {
        return isShared != 0;
    }
}
