/*
 * Holds one camera from the platform's camera list and exposes it through getters only. Nothing in
 * the class sets the fields, so they keep what the object's builder wrote, or Java defaults: null
 * for text, 0 for numbers.
 */
package com.soltebex.genset.bean;

/**
 * One camera of the camera platform's camera list.
 */
public class CameraData {
    private String cameraId;
    private String cameraName;
    private int cameraNo;
    private int defence;
    private String deviceId;
    private String deviceName;
    private String deviceSerial;
    private String picUrl;
    private int videoLevel;
    private int isShared;
    private int isEncrypt;
    /**
     * status, isShared, isEncrypt, defence and videoLevel are kept as raw platform numbers that
     * this class gives no meaning, and any value missing from the answer reads as 0.
     */
    private int status;

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraName() {
        return cameraName;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public int getDefence() {
        return defence;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public int getIsShared() {
        return isShared;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getStatus() {
        return status;
    }
}
