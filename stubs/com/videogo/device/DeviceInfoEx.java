// Stand-in for the Ezviz SDK DeviceInfoEx: the device/camera record the SDK keeps, plain fields.
package com.videogo.device;

/**
 * A plain record; the fields that have only a getter, such as modelType, encryptPwd, inLan,
 * netType and the CAS, TTS, VTM and belong fields, are set by nothing in this class, so they stay
 * null or 0, and encryptType has a setter but no getter. getStreamInfo fills in only the device
 * serial and ignores all three of its arguments. getVtduToken always throws a BaseException with
 * code 390000. getDevOperationCode returns the stored operation code, and throws a
 * CASClientSDKException with code 380000 plus CASClient.NO_DEVICE while that code is unset.
 */
public class DeviceInfoEx {
    private String deviceID;
    private String deviceName;
    private String fullSerial;
    private String model;
    private int modelType;
    private String picUrl;
    private String version;
    private String releaseVersion;
    private String userName;
    private String password;
    private String encryptPwd;
    private String cloudSafeModePasswd;
    private String operationCode;
    private String encryptKey;
    private int encryptType;
    private int isEncrypt;
    private int defence;
    private boolean online;
    private int relatedDeviceCount;
    private String supportExtShort;
    private int supportDefence;
    private int supportDefencePlan;
    private int supportPtz;
    private int supportPtzZoom;
    private int supportUpgrade;
    private int supportTalk;
    private int realPlayType;
    private int playBackType;
    private int inLan;
    private int inUpnp;
    private int netType;
    private String casIp;
    private int casPort;
    private String ttsIp;
    private int ttsPort;
    private String vtmIp;
    private int vtmPort;
    private String belongSerial;
    private int belongNo;
    private int belongState;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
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

    public int getModelType() {
        return modelType;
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

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEncryptPwd() {
        return encryptPwd;
    }

    public String getCloudSafeModePasswd() {
        return cloudSafeModePasswd;
    }

    public void setCloudSafeModePasswd(String cloudSafeModePasswd) {
        this.cloudSafeModePasswd = cloudSafeModePasswd;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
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

    public int getSupportDefence() {
        return supportDefence;
    }

    public void setSupportDefence(int supportDefence) {
        this.supportDefence = supportDefence;
    }

    public int getSupportDefencePlan() {
        return supportDefencePlan;
    }

    public void setSupportDefencePlan(int supportDefencePlan) {
        this.supportDefencePlan = supportDefencePlan;
    }

    public int getSupportPtz() {
        return supportPtz;
    }

    public void setSupportPtz(int supportPtz) {
        this.supportPtz = supportPtz;
    }

    public int getSupportPtzZoom() {
        return supportPtzZoom;
    }

    public void setSupportPtzZoom(int supportPtzZoom) {
        this.supportPtzZoom = supportPtzZoom;
    }

    public int getSupportUpgrade() {
        return supportUpgrade;
    }

    public void setSupportUpgrade(int supportUpgrade) {
        this.supportUpgrade = supportUpgrade;
    }

    public int getSupportTalk() {
        return supportTalk;
    }

    public void setSupportTalk(int supportTalk) {
        this.supportTalk = supportTalk;
    }

    public int getRealPlayType() {
        return realPlayType;
    }

    public void setRealPlayType(int realPlayType) {
        this.realPlayType = realPlayType;
    }

    public int getPlayBackType() {
        return playBackType;
    }

    public void setPlayBackType(int playBackType) {
        this.playBackType = playBackType;
    }

    public int getInLan() {
        return inLan;
    }

    public int getInUpnp() {
        return inUpnp;
    }

    public int getNetType() {
        return netType;
    }

    public String getCasIp() {
        return casIp;
    }

    public int getCasPort() {
        return casPort;
    }

    public String getTtsIp() {
        return ttsIp;
    }

    public int getTtsPort() {
        return ttsPort;
    }

    public String getVtmIp() {
        return vtmIp;
    }

    public int getVtmPort() {
        return vtmPort;
    }

    public String getBelongSerial() {
        return belongSerial;
    }

    public int getBelongNo() {
        return belongNo;
    }

    public int getBelongState() {
        return belongState;
    }

    /** The CAS stream request for a channel (no stream server address is known here). */
    public com.hik.CASClient.ST_STREAM_INFO getStreamInfo(int channelNo, int streamType, boolean talk) {
        com.hik.CASClient.ST_STREAM_INFO info = new com.hik.CASClient.ST_STREAM_INFO();
        info.szDevSerial = deviceID;
        return info;
    }

    /** The stream server token for a channel: none is issued, there is no stream server. */
    public String getVtduToken(int channelNo) throws com.videogo.exception.BaseException {
        throw new com.videogo.exception.BaseException("no stream server", 390000);
    }

    /** The device's operation code, fetched from the CAS server when missing (there is none to ask). */
    public String getDevOperationCode() throws com.videogo.exception.CASClientSDKException {
        if (operationCode == null) {
            throw new com.videogo.exception.CASClientSDKException("no CAS server", 380000 + com.hik.CASClient.CASClient.NO_DEVICE);
        }
        return operationCode;
    }
}
