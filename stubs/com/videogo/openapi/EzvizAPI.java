// Stand-in for the Ezviz open SDK's EzvizAPI: devices and cameras come from the account held by the backend
// replacement (its "api/method" path, token checked there); vendor web pages, push, alarms, cloud records and
// the video square are not served.
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.wifi.configuration.DeviceDiscoveryListener;
import com.videogo.exception.BaseException;
import com.videogo.main.EZLeaveMsgController;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.videogo.openapi.bean.EZLeaveMessage;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZPushBaseMessage;
import com.videogo.openapi.bean.EZSDKConfiguration;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.openapi.bean.EZTransferMessageInfo;
import com.videogo.openapi.bean.EZUserInfo;
import com.videogo.openapi.bean.resp.EZDeviceUpgradeStatus;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LocalValidate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each served method packs its arguments into a single call() request that carries the stored
 * access token, so setServerUrl and setAccessToken need to run first; until setServerUrl runs, the
 * posted path is the bare "api/method". The replies become SDK beans through toCamera and
 * toDevice. Any field the reply lacks is left null or 0.
 */
public class EzvizAPI {
    private static final String TAG = "EzvizAPI";
    /** Error code of the features this stand-in does not serve. */
    public static final int NOT_SERVED = 99999;
    private static EzvizAPI mEzvizAPI;
    private final Application application;
    private final String appKey;
    private String serverUrl = "";
    private EZAccessToken accessToken;
    private LocalValidate localValidate = new LocalValidate();
    private final Map<String, String> validateCodes = new HashMap<String, String>();

    private EzvizAPI(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    /** Builds the instance once; a later init keeps it (and its key) until the instance is dropped. The secret isn't needed: calls carry the token. */
    public static void init(Application application, String appKey) {
        init(application, appKey, null);
    }

    public static void init(Application application, String appKey, String secretKey) {
        if (mEzvizAPI == null) {
            mEzvizAPI = new EzvizAPI(application, appKey);
        }
        LocalInfo.init(application, null);
    }

    public static EzvizAPI getInstance() {
        return mEzvizAPI;
    }

    /** The platform's API address (the backend replacement's base URL); its web pages are not served. */
    public void setServerUrl(String apiUrl, String webUrl) {
        this.serverUrl = apiUrl == null ? "" : apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        LocalInfo.init(application, this.serverUrl);
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAccessToken(String token) {
        accessToken = token == null ? null : new EZAccessToken();
        if (accessToken != null) {
            accessToken.setAccessToken(token);
        }
    }

    public EZAccessToken getEZAccessToken() {
        return accessToken;
    }

    public String getAccessToken() {
        return accessToken == null ? null : accessToken.getAccessToken();
    }

    public String getNetType() {
        switch (ConnectionDetector.getConnectionType(application)) {
            case ConnectionDetector.WIFI:
                return "wifi";
            case ConnectionDetector.NONE:
                return "none";
            default:
                return "mobile";
        }
    }

    /** Usage reports go to the vendor, which is not reached: nothing is sent. */
    public void reportData(int type) throws BaseException {
        Log.i(TAG, "reportData " + type + ": not sent");
    }

    public EZSDKConfiguration getConfiguration() throws BaseException {
        throw notServed("push configuration");
    }

    // ---- calls to the platform ----

    /** Posts {"method":..,"params":{accessToken,..}} and returns result.data; a code other than 200 is thrown. */
    JsonElement call(String method, Object... keyValues) throws BaseException {
        JsonObject params = new JsonObject();
        params.addProperty("accessToken", getAccessToken());
        // Arguments come as key, value pairs, and a trailing key with no value is dropped. Numbers
        // and booleans keep their JSON type; other values are sent as text. For example,
        // ("pageStart", 0, "pageSize", 20) gives params {accessToken, pageStart: 0, pageSize: 20}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) {
                params.addProperty((String) keyValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                params.addProperty((String) keyValues[i], (Boolean) v);
            } else {
                params.addProperty((String) keyValues[i], v == null ? null : v.toString());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", String.valueOf(System.currentTimeMillis()));
        body.addProperty("method", method);
        body.add("params", params);
        String reply = RestfulUtils.getInstance().request(serverUrl + "api/method", "application/json", body.toString());
        JsonObject result;
        try {
            result = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("result");
        } catch (RuntimeException e) {
            throw new BaseException("bad reply: " + reply, RestfulUtils.NETWORK_ERROR);
        }
        String code = result.has("code") ? result.get("code").getAsString() : "";
        if (!"200".equals(code)) {
            String msg = result.has("msg") ? result.get("msg").getAsString() : code;
            int errorCode;
            try {
                // A code that is absent or not a number can't be parsed, so it is thrown as
                // NETWORK_ERROR.
                errorCode = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                errorCode = RestfulUtils.NETWORK_ERROR;
            }
            throw new BaseException(msg, errorCode);
        }
        return result.get("data");
    }

    private void checkSerial(String deviceSerial) throws BaseException {
        int error = localValidate.localValidatDeviceSerial(deviceSerial);
        if (error != 0) {
            throw new BaseException("invalid device serial " + deviceSerial, error);
        }
    }

    static EZCameraInfo toCamera(JsonObject o) {
        EZCameraInfo c = new EZCameraInfo();
        c.setCameraId(str(o, "cameraId"));
        c.setCameraName(str(o, "cameraName"));
        c.setChannelNo(num(o, "cameraNo"));
        c.setDefence(num(o, "defence"));
        c.setDeviceId(str(o, "deviceId"));
        c.setDeviceName(str(o, "deviceName"));
        c.setDeviceSerial(str(o, "deviceSerial"));
        c.setPicUrl(str(o, "picUrl"));
        c.setVideoLevel(num(o, "videoLevel"));
        c.setShareStatus(num(o, "isShared"));
        c.setEncryptStatus(num(o, "isEncrypt"));
        c.setOnlineStatus(num(o, "status"));
        c.setDisplayStatus(num(o, "status"));
        return c;
    }

    private static EZDeviceInfo toDevice(JsonObject o) {
        EZDeviceInfo d = new EZDeviceInfo();
        d.setDeviceId(str(o, "deviceSerial"));
        d.setDeviceSerial(str(o, "deviceSerial"));
        d.setDeviceName(str(o, "deviceName"));
        d.setModel(str(o, "model"));
        d.setPicUrl(str(o, "picUrl"));
        d.setIsOnline(num(o, "status"));
        d.setIsDefence(num(o, "defence"));
        d.setIsEncrypt(num(o, "isEncrypt"));
        d.setCameraNum(num(o, "cameraNum"));
        d.setSupportPTZ(num(o, "supportPtz") == 1);
        d.setSupportTalk(num(o, "supportTalk") == 1);
        d.setSupportZoom(num(o, "supportZoom") == 1);
        // Every device is marked as supporting defence, whatever the reply says, while the SDK's
        // device info carries the platform's own flag.
        d.setSupportDefence(true);
        return d;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public List<EZCameraInfo> getCameraListNewApi(int pageStart, int pageSize) throws BaseException {
        List<EZCameraInfo> list = new ArrayList<EZCameraInfo>();
        for (JsonElement e : call("camera/list", "pageStart", pageStart, "pageSize", pageSize).getAsJsonArray()) {
            list.add(toCamera(e.getAsJsonObject()));
        }
        return list;
    }

    public List<EZDeviceInfo> getDeviceList(int pageStart, int pageSize) throws BaseException {
        List<EZDeviceInfo> list = new ArrayList<EZDeviceInfo>();
        for (JsonElement e : call("device/list", "pageStart", pageStart, "pageSize", pageSize).getAsJsonArray()) {
            list.add(toDevice(e.getAsJsonObject()));
        }
        return list;
    }

    public EZDeviceInfo getEZDeviceInfo(String deviceSerial) throws BaseException {
        checkSerial(deviceSerial);
        return toDevice(call("device/info", "deviceSerial", deviceSerial).getAsJsonObject());
    }

    public EZDeviceInfo getEZBasicDeviceInfo(String deviceSerial) throws BaseException {
        return getEZDeviceInfo(deviceSerial);
    }

    public EZCameraInfo getEZCameraInfo(String cameraId) throws BaseException {
        JsonArray cameras = call("camera/getCameraInfo", "cameraId", cameraId).getAsJsonArray();
        if (cameras.size() == 0) {
            throw new BaseException("camera " + cameraId + " not found", 20002);
        }
        return toCamera(cameras.get(0).getAsJsonObject());
    }

    /** 0 when the platform took the command, else its error code. */
    public int controlPTZ(String cameraId, EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action, int speed) {
        try {
            call("ptz/control", "cameraId", cameraId, "command", command.name(), "action", action.name(), "speed", speed);
            return 0;
        } catch (BaseException e) {
            return e.getErrorCode();
        }
    }

    public int controlDisplay(String deviceSerial, EZConstants.EZPTZDisplayCommand command) {
        // Always answers NOT_SERVED and sends nothing, where the SDK passes the display command on
        // to the device.
        return NOT_SERVED;
    }

    public void setDeviceVideoLevel(String cameraId, String deviceSerial, int channelNo, int videoLevel) throws BaseException {
        call("camera/videoLevel", "cameraId", cameraId, "videoLevel", videoLevel);
    }

    public boolean updateDeviceName(String deviceSerial, String deviceName) throws BaseException {
        checkSerial(deviceSerial);
        call("device/name", "deviceSerial", deviceSerial, "deviceName", deviceName);
        return true;
    }

    public boolean setDefence(boolean enable, String deviceSerial) throws BaseException {
        setDeviceDefence(deviceSerial, enable ? 1 : 0);
        return true;
    }

    public void setDeviceDefence(String deviceSerial, int type) throws BaseException {
        checkSerial(deviceSerial);
        call("device/defence", "deviceSerial", deviceSerial, "defence", type);
    }

    public boolean deleteDeviceNonTransfer(String deviceSerial) throws BaseException {
        throw notServed("deleting a device");
    }

    public boolean addDeviceBySerialNonTransfer(String deviceSerial, String verifyCode) throws BaseException {
        throw notServed("adding a device");
    }

    // ---- players ----

    public EZPlayer createPlayer(Context context, String cameraId) {
        return new EZPlayer(this, cameraId, null, 0, null);
    }

    public EZPlayer createPlayerWithDeviceSerial(Context context, String deviceSerial, int cameraNo, int streamType) {
        // The stream type is ignored here, so every player is built alike; in the SDK it picks the
        // main or sub stream.
        return new EZPlayer(this, null, deviceSerial, cameraNo, null);
    }

    public EZPlayer createPlayerWithUrl(Context context, String url) {
        return new EZPlayer(this, null, null, 0, url);
    }

    public void releasePlayer(EZPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    // ---- the vendor's own web pages and sign-in: not rebuilt ----

    public void gotoLoginPage(boolean clearCache) {
        Log.i(TAG, "gotoLoginPage: the vendor's sign-in page is not available");
    }

    public void gotoAddDevicePage(String deviceSerial, String verifyCode) {
        Log.i(TAG, "gotoAddDevicePage: the vendor's page is not available");
    }

    public void gotoSetDevicePage(String deviceSerial) {
        Log.i(TAG, "gotoSetDevicePage: the vendor's page is not available");
    }

    public void openChangePasswordPage() {
        Log.i(TAG, "openChangePasswordPage: the vendor's page is not available");
    }

    public void openCloudPage(String deviceSerial) throws BaseException {
        throw notServed("cloud storage page");
    }

    public void logout() {
        accessToken = null;
    }

    public void setValidateCode(String validateCode, String md5Code) {
        validateCodes.put(md5Code, validateCode);
    }

    public String getValidateCode(String md5Code) {
        return validateCodes.get(md5Code);
    }

    /** The platform's encryption is not known here, so nothing is decrypted (null). */
    public byte[] decryptData(byte[] data, String key) {
        return null;
    }

    // ---- features the backend replacement does not serve ----

    private static BaseException notServed(String what) {
        return new BaseException(what + " is not served by this stand-in", NOT_SERVED);
    }

    public List<EZAlarmInfo> getAlarmListNewApi(String deviceSerial, Calendar start, Calendar end, int pageNum, int pageSize) throws BaseException {
        throw notServed("alarm list");
    }

    public List<EZAlarmInfo> getAlarmListBySerial(String deviceSerial, int pageStart, int pageSize, Calendar start, Calendar end) throws BaseException {
        throw notServed("alarm list");
    }

    public boolean setAlarmStatus(List<String> alarmIds, EZConstants.EZAlarmStatus status) throws BaseException {
        throw notServed("alarm status");
    }

    public boolean deleteAlarm(List<String> alarmIds) throws BaseException {
        throw notServed("alarm deletion");
    }

    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, Calendar start, Calendar end) throws BaseException {
        throw notServed("cloud records");
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, Calendar start, Calendar end) throws BaseException {
        throw notServed("device records");
    }

    public boolean getSmsCodeNonTransfer(EZConstants.EZSMSType type) throws BaseException {
        throw notServed("SMS codes");
    }

    public boolean secureSmsValidate(String code) throws BaseException {
        throw notServed("SMS validation");
    }

    public boolean validateSecureSms(String code) throws BaseException {
        throw notServed("SMS validation");
    }

    public String transferAPI(String request) throws BaseException {
        throw notServed("transfer API");
    }

    public List<EZSquareChannel> getSquareChannelList() throws BaseException {
        throw notServed("video square");
    }

    public List<EZSquareVideo> getSquareVideoList(int pageNum, int pageSize, int channelId) throws BaseException {
        throw notServed("video square");
    }

    public List<EZFavoriteSquareVideo> getFavoriteSquareVideoList(int pageNum, int pageSize) throws BaseException {
        throw notServed("video square");
    }

    public String saveFavorite(String squareId) throws BaseException {
        throw notServed("video square");
    }

    public boolean cancelFavorite(String recordIds) throws BaseException {
        throw notServed("video square");
    }

    public List<EZCheckFavoriteSquareVideo> checkFavorite(List<String> squareIds) throws BaseException {
        throw notServed("video square");
    }

    public boolean getOpenEzvizServiceSMSCode(String phone) throws BaseException {
        throw notServed("account opening");
    }

    public boolean openEzvizService(String phone, String smsCode) throws BaseException {
        throw notServed("account opening");
    }

    public String capturePicture(String deviceSerial, int channelNo) throws BaseException {
        throw notServed("device capture");
    }

    public EZDeviceVersion getDeviceVersion(String deviceSerial) throws BaseException {
        throw notServed("device version");
    }

    public boolean setDeviceEnryptStatus(boolean enable, String deviceSerial, String password) throws BaseException {
        throw notServed("device encryption");
    }

    public boolean setDeviceEnryptStatusEx(boolean enable, String deviceSerial, String password) throws BaseException {
        throw notServed("device encryption");
    }

    public EZUserInfo getEZUserInfo() throws BaseException {
        throw notServed("user info");
    }

    public int getUnreadMessageCount(String deviceSerial, EZConstants.EZMessageType type) throws BaseException {
        throw notServed("messages");
    }

    public List<EZLeaveMessage> getLeaveMessageList(String deviceSerial, int pageStart, int pageSize, Calendar start, Calendar end) throws BaseException {
        throw notServed("leave messages");
    }

    public boolean setLeaveMessageStatus(List<String> ids, EZConstants.EZMessageStatus status) throws BaseException {
        throw notServed("leave messages");
    }

    public boolean deleteLeaveMessages(List<String> ids) throws BaseException {
        throw notServed("leave messages");
    }

    public boolean getLeaveMessageData(Handler handler, EZLeaveMessage message, EZLeaveMsgController.EZLeaveMsgGetDataCb callback) {
        // Answers false and never calls the callback; the SDK fetches the message's voice data and
        // hands it to the callback.
        return false;
    }

    public boolean formatStorage(String deviceSerial, int storageIndex) throws BaseException {
        throw notServed("device storage");
    }

    public List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        throw notServed("device storage");
    }

    public EZProbeDeviceInfo probeDeviceInfo(String deviceSerial) throws BaseException {
        throw notServed("device probe");
    }

    public EZDeviceUpgradeStatus getDeviceUpgradeStatus(String deviceSerial) throws BaseException {
        throw notServed("device upgrade");
    }

    public void upgradeDevice(String deviceSerial) throws BaseException {
        throw notServed("device upgrade");
    }

    public EZTransferMessageInfo getTransferMessageInfo(String messageId) throws BaseException {
        throw notServed("messages");
    }

    public List<EZDetectorInfo> getDetectorList(String deviceSerial) throws BaseException {
        throw notServed("detectors");
    }

    public void startPushService(Context context) {
        Log.i(TAG, "startPushService: no push service");
    }

    public void stopPushService() {
    }

    public EZPushBaseMessage parsePushMessage(String message) {
        // Every message gives null here, where the SDK parses the push text into a message object.
        return null;
    }

    public boolean startConfigWifi(Context context, String ssid, String password, DeviceDiscoveryListener listener) {
        // Answers false without starting Wi-Fi setup, so the listener is never called; the SDK
        // sends the network details to the device and reports progress through the listener.
        return false;
    }

    public boolean stopConfigWiFi() {
        return true;
    }

    /** Stream server tokens are kept by the SDK's stream client; none is kept here. */
    public void clearVtduTokens() {
    }
}
