/*
 * Wraps the EzvizAPI singleton in a facade reached through a static instance, and one of initLib
 * or initLibWithPush must run before getInstance returns anything but null. Each init call sets up
 * EzvizAPI with the app key (plus the secret when one is given), sets its server URLs, starts a
 * background thread, and only then builds a new wrapper. Building the wrapper swaps the
 * LocalValidate-typed fields declared on the EzvizAPI object for a MyLocalValidate, through
 * reflection. Almost every instance method then passes its arguments to ezvizApi and returns its
 * result or throws its BaseException. A private app key and URLs are read from a config file only
 * when usePrivateUrl and Config.ENABLE_STUB are both true.
 */
package com.soltebex.genset.EZopenSDKhelper;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.ezviz.push.sdk.EzvizPushSDK;
import com.hikvision.wifi.configuration.DeviceDiscoveryListener;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.LogUtils;
import com.videogo.constant.Config;
import com.videogo.exception.BaseException;
import com.videogo.main.EZLeaveMsgController;
import com.videogo.openapi.EZAlarmInfo;
import com.videogo.openapi.EZCheckFavoriteSquareVideo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZFavoriteSquareVideo;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EZSquareChannel;
import com.videogo.openapi.EZSquareVideo;
import com.videogo.openapi.EzvizAPI;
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
import com.videogo.openapi.bean.EZStreamLimitInfo;
import com.videogo.openapi.bean.EZTransferMessageInfo;
import com.videogo.openapi.bean.EZUserInfo;
import com.videogo.openapi.bean.resp.EZDeviceUpgradeStatus;
import com.videogo.util.LocalInfo;
import com.videogo.util.LocalValidate;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEZOpenSDK {
    private static final String TAG = "EZOpenSDK";
    /**
     * Null until an init method runs, and each later init call replaces it with a new wrapper.
     */
    public static MyEZOpenSDK instance = null;
    public static String API_URL = "https://open.ys7.com";
    /**
     * Default web URL used by both init methods unless private values replace it.
     */
    public static String WEB_URL = "https://auth.ys7.com";
    /**
     * Together with Config.ENABLE_STUB, gates the private-value branch in both init methods and in
     * getVariants; it is false by default.
     */
    private static boolean usePrivateUrl = false;
    /**
     * These three are filled only by getVariants and stay null until it runs.
     */
    private static String privateApiUrl = null;     /* 私有环境 API 地址 */
    private static String privateWebUrl = null;     /* 私有环境 Web 地址 */
    private static String privateAppKey = null;     /* 私有环境 App Key */
    /**
     * The EzvizAPI singleton captured at construction, already carrying MyLocalValidate in its
     * LocalValidate fields; every forwarding method goes through it.
     */
    public EzvizAPI ezvizApi = null;
    
    /**
     * Expects EzvizAPI to be initialized already, which is why only the init methods call this
     * constructor; the parameters are not read.
     */
    private MyEZOpenSDK(Application app, String strAppKey){
        LogUtil.infoLog(TAG, "construct EZOpenSDK, version:" + getVersion());
        ezvizApi = EzvizAPI.getInstance();
        // Runs on every construction, so each init call installs the replacement validator on the
        // current singleton again.
        MyEZOpenSDK.reflectMyLocalValidate(ezvizApi);
    }
    /**
     * Looks only at fields declared directly on the object's runtime class, not inherited ones,
     * and matches a field only when its declared type name equals LocalValidate exactly, so a
     * field typed as a subclass or supertype is left alone. Each match gets a fresh
     * MyLocalValidate. A null argument returns at once, and an access failure is printed inside
     * the loop, so the remaining fields are still processed.
     */
    public static void reflectMyLocalValidate(Object o) {
        if(o == null){
            return;
        }
        Class<?> fz = o.getClass();
        Field[] ff = fz.getDeclaredFields();
        for(int i=0;i<ff.length;i++){
            // Opens private fields so that set and get do not throw IllegalAccessException.
            ff[i].setAccessible(true);
            if(ff[i].getType().getName().equals(LocalValidate.class.getName())) {
                try {
                    ff[i].set(o, new MyLocalValidate());
                    System.out.print(ff[i].get(o));
                } catch (IllegalArgumentException | IllegalAccessException e){
                e.printStackTrace();

            }
        }
    }
    }
    /**
     * Returns null before initLib or initLibWithPush, and afterwards the wrapper built by the most
     * recent call.
     */
    public static MyEZOpenSDK getInstance(){
        return  instance;
    }
    /**
     * Returns true on every path that does not throw, so the result carries no failure
     * information.
     */
    public static boolean initLib(Application app, String strAppKey, String strSecretKey){
        LogUtil.infoLog(TAG, "initLib EZOpenSDK, version:" + getVersion());
        String localAppKey = strAppKey;
        // The API URL comes from ApiUrls2, not from API_URL; only the web URL uses the static
        // default.
        String localAPIURL = ApiUrls2.getYsOpenApiUrl();
        String localWEBURL = WEB_URL;

        LogUtils.infoWithTag("1000","localAppKey--->"+localAppKey
                +" localAPIURL------"+localAPIURL
                +" localWEBURL"+localWEBURL
        );

        // In private mode this method replaces the app key as well as both URLs, whereas
        // initLibWithPush keeps the caller's key.
        if(usePrivateUrl && Config.ENABLE_STUB) {
            LogUtil.i(TAG, "initLib: ***** use private url");
            // Any key absent from the config file leaves its value null, and that null is then
            // passed to init and setServerUrl.
            getVariants();
            localAppKey = privateAppKey;
            localAPIURL = privateApiUrl;
            localWEBURL = privateWebUrl;

        }



        LogUtils.infoWithTag("1000","localAppKey--->"+localAppKey
                +" localAPIURL------"+localAPIURL
                +" localWEBURL"+localWEBURL);

        // A null or empty secret selects the key-only init overload.
        if(!TextUtils.isEmpty(strSecretKey)){
            EzvizAPI.init(app, localAppKey,strSecretKey);
            LogUtils.infoWithTag("1000","!!!!!!!!!!!!!!!!!!!!");
        }
        else
            EzvizAPI.init(app, localAppKey);
        // Called after init, on the singleton that init has just set up.
        EzvizAPI.getInstance().setServerUrl(localAPIURL, localWEBURL);

        // The report runs on its own thread and the method does not wait for it; a BaseException
        // is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EzvizAPI.getInstance().reportData(0);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Assigned last, so getInstance keeps its previous value until init and setServerUrl have
        // finished, while the report thread may still be running.
        instance = new MyEZOpenSDK(app, localAppKey);
        return true;
    }

    /**
     * Same setup as initLib, except that private mode overrides only the two URLs and not the app
     * key. A background thread fetches the SDK configuration and starts the push SDK with the push
     * address from it, the caller's strAppKey and pushKey. A null configuration skips push setup,
     * and a BaseException is only printed.
     */
    public static boolean initLibWithPush(final Application app, final String strAppKey
            , String strSecretKey, final String pushKey){
        LogUtil.infoLog(TAG, "initLib EZOpenSDK, version:" + getVersion());
        String localAppKey = strAppKey;
        String localAPIURL = ApiUrls2.getYsOpenApiUrl();
        String localWEBURL = WEB_URL;

        if(usePrivateUrl && Config.ENABLE_STUB) {
            LogUtil.i(TAG, "initLib: ***** use private url");
            getVariants();
            localAPIURL = privateApiUrl;
            localWEBURL = privateWebUrl;
        }

        if(!TextUtils.isEmpty(strSecretKey)){
            EzvizAPI.init(app, localAppKey,strSecretKey);
        }
        else
            EzvizAPI.init(app, localAppKey);
        EzvizAPI.getInstance().setServerUrl(localAPIURL, localWEBURL);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EZSDKConfiguration config = EzvizAPI.getInstance().getConfiguration();
                    if (null != config) {
                        LogUtil.i(TAG, "initLibWithPush: get push addr " + config.getPushAddr());
                        // Push debug mode is switched on whenever push is started.
                        EzvizPushSDK.setDeBug(true);
                        EzvizPushSDK.initSDK(app, strAppKey, pushKey, config.getPushAddr());
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // As in initLib, the wrapper is published before the push thread has necessarily finished.
        instance = new MyEZOpenSDK(app, localAppKey);
        return true;
    }

    /**
     * Only logs the version; instance and EzvizAPI are left untouched.
     */
    public static void finiLib(){
        LogUtil.infoLog(TAG, "FiniLib EZOpenSDK, version:" + getVersion());
    }

    public void setAccessToken(String token){
        ezvizApi.setAccessToken(token);
    }

    public EZAccessToken getEZAccessToken(){
        return ezvizApi.getEZAccessToken();
    }

    public void openAddDevicePage(){
        // Both arguments are passed as empty strings.
        ezvizApi.gotoAddDevicePage("","");
    }

    public void openSettingDevicePage(String deviceSerial){
        ezvizApi.gotoSetDevicePage(deviceSerial);
    }

    public void openLoginPage(){
        // The flag passed to gotoLoginPage is always false here.
        ezvizApi.gotoLoginPage(false);
    }

    public void logout() {
        ezvizApi.logout();
    }

    /**
     * n and m are passed in the same order to getCameraListNewApi.
     */
    public List<EZCameraInfo> getCameraList(int n,int m) throws BaseException{
        return ezvizApi.getCameraListNewApi(n, m);
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException{
        return ezvizApi.getEZDeviceInfo(deviceSerial);
    }

    public EZCameraInfo getCameraInfo(String cameraId) throws BaseException{
        return ezvizApi.getEZCameraInfo(cameraId);
    }

    /**
     * The argument order differs from the SDK call: the times go first there, followed by pageNum
     * and pageSize.
     */
    public List<EZAlarmInfo> getAlarmList(String deviceSerial, int pageNum, int pageSize, Calendar startTime, Calendar endTime) throws BaseException {
        return ezvizApi.getAlarmListNewApi(deviceSerial, startTime, endTime, pageNum, pageSize);
    }

    public boolean setAlarmStatus(List<String> alarmIdList, EZConstants.EZAlarmStatus alarmStatus) throws BaseException{
        return ezvizApi.setAlarmStatus(alarmIdList, alarmStatus);
    }

    public boolean deleteAlarm(List<String> alarmIdList) throws BaseException{
        return ezvizApi.deleteAlarm(alarmIdList);
    }

    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, Calendar startTime, Calendar endTime) throws BaseException{
        return ezvizApi.searchRecordFileFromCloud(deviceSerial, startTime, endTime);
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, Calendar startTime, Calendar endTime) throws BaseException{
        return ezvizApi.searchRecordFileFromDevice(deviceSerial, startTime, endTime);
    }

    public boolean addDevice(String deviceSerialNo, String verifyCode) throws BaseException {
        // Goes through the NonTransfer variant of the SDK call, as deleteDevice and getSmsCode
        // also do.
        return ezvizApi.addDeviceBySerialNonTransfer(deviceSerialNo, verifyCode);
    }

    public boolean deleteDevice(String deviceSerialNo) throws BaseException {
        return ezvizApi.deleteDeviceNonTransfer(deviceSerialNo);
    }

    public boolean getSmsCode(EZConstants.EZSMSType smsType) throws BaseException {
        return ezvizApi.getSmsCodeNonTransfer(smsType);
    }

    @Deprecated
    public boolean secureSmsValidate(String vmsCode) throws BaseException {
        return ezvizApi.secureSmsValidate(vmsCode);
    }

    public boolean validateSecureSMSCode(String vmsCode) throws BaseException {
        return ezvizApi.validateSecureSms(vmsCode);
    }
    
    public int controlPTZ(String deviceSerial, EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action, int speed) {
        return ezvizApi.controlPTZ(deviceSerial, command, action, speed);
    }
    public int controlDisplay(String deviceSerial, EZConstants.EZPTZDisplayCommand command) {
        return ezvizApi.controlDisplay(deviceSerial, command);
    }

    @Deprecated
    public String transferAPI(String apiRequest) throws BaseException {
        return ezvizApi.transferAPI(apiRequest);
    }

    public void setValidateCode(String validateCode, String md5Code) {
        ezvizApi.setValidateCode(validateCode, md5Code);
    }

    public String getValidateCode(String md5Code) {
        return ezvizApi.getValidateCode(md5Code);
    }

    /**
     * 解密数据
     *
     * @param srcData       文件原始数据
     * @param key           密钥
     * @return 解密后的数据
     */
    public  byte[]  decryptData(byte[] srcData, String key) {
        return ezvizApi.decryptData(srcData, key);
    }

    /**
     * 获取广场频道列表
     *
     * @return
     * @throws BaseException
     */
    public List<EZSquareChannel> getSquareChannelList() throws BaseException {
        return ezvizApi.getSquareChannelList();
    }

    /**
     * 获取广场视频列表
     *
     * @param pageNum
     * @param pageSize
     * @param channelId
     * @return
     * @throws BaseException
     */
    public List<EZSquareVideo> getSquareVideoList(int pageNum, int pageSize, int channelId) throws BaseException {
        return ezvizApi.getSquareVideoList(pageNum, pageSize, channelId);

    }

    /**
     * 获取收藏列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     * @throws BaseException
     */
    public List<EZFavoriteSquareVideo> getFavoriteSquareVideoList(int pageNum, int pageSize) throws BaseException {
        return ezvizApi.getFavoriteSquareVideoList(pageNum, pageSize);
    }

    /**
     * 收藏
     *
     * @param squareId
     * @return
     * @throws BaseException
     */
    public String saveFavorite(String squareId) throws BaseException {
        return ezvizApi.saveFavorite(squareId);
    }

    /**
     * 取消收藏
     *
     * @param recordIds
     * @return
     * @throws BaseException
     */
    public boolean cancelFavorite(String recordIds) throws BaseException {
        return ezvizApi.cancelFavorite(recordIds);
    }

    /**
     * 校验是否收藏过
     *
     * @param squareId
     * @return
     * @throws BaseException
     */
    public List<EZCheckFavoriteSquareVideo> checkFavorite(List<String> squareId) throws BaseException {
        return ezvizApi.checkFavorite(squareId);
    }

    /**
     * HTTP请求的公共参数
     *
     * @return
     */
    private Map<String, String> getHTTPPublicParam() {
        // Builds the same eight name-value pairs that the single-name overload below returns one
        // at a time, so the two must be kept in step. clientType is the fixed value 2, and
        // sdkVersion repeats the literal from getVersion.
        final int OS_TYPE = 2;
        Map<String, String> paramsMapping = new HashMap<String, String>();
        paramsMapping.put("clientType", String.valueOf(OS_TYPE));
        paramsMapping.put("featureCode", LocalInfo.getInstance().getHardwareCode());
        paramsMapping.put("osVersion", Build.VERSION.RELEASE);
        paramsMapping.put("netType", EzvizAPI.getInstance().getNetType());
        paramsMapping.put("sdkVersion", "v.3.4.1.20160513");
        paramsMapping.put("appKey", EzvizAPI.getInstance().getAppKey());
        paramsMapping.put("appID", LocalInfo.getInstance().getPackageName());
        paramsMapping.put("appName", LocalInfo.getInstance().getAppName());
        return paramsMapping;
    }

    /**
     * 获取公共参数
     *
     * @param propertyName 属性值名称
     * @return
     */
    private String getHTTPPublicParam(String propertyName) {
        // Returns the value for one of the eight names used by the map overload; a null or unknown
        // name matches no branch and yields null. For example, "osVersion" gives
        // Build.VERSION.RELEASE.
        final int OS_TYPE = 2;
        String propertyValue = null;

        if(TextUtils.equals(propertyName, "clientType")) {
            propertyValue = String.valueOf(OS_TYPE);
        } else if(TextUtils.equals(propertyName, "featureCode")) {
            propertyValue = LocalInfo.getInstance().getHardwareCode();
        } else if ((TextUtils.equals(propertyName, "osVersion"))) {
            propertyValue = Build.VERSION.RELEASE;
        } else if(TextUtils.equals(propertyName, "netType")) {
            propertyValue = EzvizAPI.getInstance().getNetType();
        } else if(TextUtils.equals(propertyName, "sdkVersion")) {
            propertyValue = "v.3.4.1.20160513";
        } else if(TextUtils.equals(propertyName, "appKey")) {
            propertyValue = EzvizAPI.getInstance().getAppKey();
        } else if(TextUtils.equals(propertyName, "appID")) {
            propertyValue = LocalInfo.getInstance().getPackageName();
        } else if(TextUtils.equals(propertyName, "appName")) {
            propertyValue = LocalInfo.getInstance().getAppName();
        }
        return  propertyValue;
    }
    /**
     * 设置设备布撤防
     *
     * @param enable       布撤防设置
     * @param deviceSerial 设备序列号
     * @return 设置结果
     * @throws BaseException
     */
    public boolean setDefence(boolean enable, String deviceSerial) throws BaseException {
        return ezvizApi.setDefence(enable, deviceSerial);
    }

    /**
     * 开通萤石服务的短信验证码获取
     * @param phone 手机号码
     * @return 获取结果
     * @throws BaseException
     */
    public boolean getOpenEzvizServiceSMSCode(String phone) throws BaseException {
        return ezvizApi.getOpenEzvizServiceSMSCode(phone);
    }

    /**
     * 开通萤石账号服务
     * @param phone 手机号码
     * @param smsCode 短信验证码
     * @return 开通是否成功
     * @throws BaseException
     */
    public boolean openEzvizService(String phone, String smsCode) throws BaseException {
        return ezvizApi.openEzvizService(phone, smsCode);
    }

    /**
     * @param deviceSerial   设备序列号
     * @param localIndex     设备通道号
     * @return 返回图片url
     * @throws BaseException
     * @Description: 抓拍
     */
    public String capturePicture(String deviceSerial, int localIndex) throws BaseException {
        return ezvizApi.capturePicture(deviceSerial, localIndex);
    }
    /**
     * @param deviceSerial 设备序列号
     * @throws BaseException
     * @Description: 获取设备的固件版本信息
     */
    public EZDeviceVersion getDeviceVersion(String deviceSerial) throws BaseException {
        return ezvizApi.getDeviceVersion(deviceSerial);
    }
    public boolean setDeviceEncryptStatus(boolean enable, String deviceSerial, String password) throws BaseException {
        // The method name here is spelled "Encrypt" while the SDK call it forwards to is
        // setDeviceEnryptStatus.
        return ezvizApi.setDeviceEnryptStatus(enable, deviceSerial, password);
    }

    /**
     * 设置设备加密状态
     *
     * @param enable       是否加密
     * @param deviceSerial 设备序列号
     * @param password     密码
     * @return
     * @throws BaseException
     */
    public boolean setDeviceEncryptStatusEx(boolean enable, String deviceSerial, String password) throws BaseException{
        return ezvizApi.setDeviceEnryptStatusEx(enable, deviceSerial, password);
    }
    /**
     * @param deviceSerial 设备序列号
     * @param deviceName   新的设备名称
     * @return
     * @throws BaseException
     * @Description: 设置设备名称
     */
    public boolean setDeviceName(String deviceSerial, String deviceName) throws BaseException {
        // Forwards to updateDeviceName.
        return ezvizApi.updateDeviceName(deviceSerial, deviceName);
    }

    public EZUserInfo getUserInfo() throws BaseException{
        return ezvizApi.getEZUserInfo();
    }

    public int getUnreadMessageCount(String deviceSerial, EZConstants.EZMessageType messageType) throws BaseException {
        return ezvizApi.getUnreadMessageCount(deviceSerial, messageType);
    }

    public List<EZLeaveMessage> getLeaveMessageList(String deviceSerial, int pageStart, int pageSize, Calendar startTime, Calendar endTime) throws BaseException {
        return ezvizApi.getLeaveMessageList(deviceSerial, pageStart, pageSize, startTime, endTime);
    }

    public boolean setLeaveMessageStatus(List<String> leaveMessageIdList, EZConstants.EZMessageStatus leaveMessageStatus) throws BaseException {
        return ezvizApi.setLeaveMessageStatus(leaveMessageIdList, leaveMessageStatus);
    }

    public boolean deleteLeaveMessages(List<String> leaveMessageIdList) throws BaseException {
        return ezvizApi.deleteLeaveMessages(leaveMessageIdList);
    }

    /**
     * 获取留言详情
     * @param leaveMessage
     * @param cbGetDataCallback
     * @return
     */
    public boolean getLeaveMessageData(Handler uiHandler, EZLeaveMessage leaveMessage, EZLeaveMsgController.EZLeaveMsgGetDataCb cbGetDataCallback) {
        // Returns the SDK's result at once; the data itself reaches cbGetDataCallback, with
        // uiHandler passed through to the SDK.
        return ezvizApi.getLeaveMessageData(uiHandler, leaveMessage, cbGetDataCallback);
    }

    /**
     * 格式化存储卡EZStorageStatus.getIndex()
     * @param deviceSerial 设备序列号
     * @param storageIndex 存储卡的索引
     */
    public boolean formatStorage(String deviceSerial, int storageIndex) throws BaseException {
        return ezvizApi.formatStorage(deviceSerial, storageIndex);
    }

    /**
     * 获取存储卡列表
     * @param deviceSerial 设备序列号
     * @return 存储卡列表
     */
    public List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        return ezvizApi.getStorageStatus(deviceSerial);
    }

    /**
     * 探测设备信息
     * @param localSerial 设备序列号
     */
    public EZProbeDeviceInfo probeDeviceInfo(String localSerial) throws BaseException {
        return ezvizApi.probeDeviceInfo(localSerial);
    }

    public EZDeviceUpgradeStatus getDeviceUpgradeStatus(String deviceSerial) throws BaseException {
        return ezvizApi.getDeviceUpgradeStatus(deviceSerial);
    }

    public void upgradeDevice(String deviceSerial) throws BaseException {
        ezvizApi.upgradeDevice(deviceSerial);
    }

    public void startPushService(Context context) {
        ezvizApi.startPushService(context);
    }

    public EZPushBaseMessage parsePushMessage(String msg) {
        return ezvizApi.parsePushMessage(msg);
    }

    public void stopPushService() {
        ezvizApi.stopPushService();
    }

    public EZDeviceInfo getDeviceInfoBySerial(String serial) throws BaseException {
        // Calls getEZBasicDeviceInfo, unlike getDeviceInfo, which calls getEZDeviceInfo.
        return ezvizApi.getEZBasicDeviceInfo(serial);
    }
    public void openCloudPage(String serial) throws BaseException {
        ezvizApi.openCloudPage(serial);
    }

    public EZTransferMessageInfo getTransferMessageInfo(String messageId) throws BaseException {
        return ezvizApi.getTransferMessageInfo(messageId);
    }

    public boolean startConfigWifi(Context context, String ssid, String password, DeviceDiscoveryListener listener){
        return ezvizApi.startConfigWifi(context, ssid, password, listener);
    }

    public boolean stopConfigWiFi(){
        return ezvizApi.stopConfigWiFi();
    }
    /**
     * Returns null without making any SDK call.
     */
    private EZStreamLimitInfo getStreamLimitInfo() throws BaseException {
        return null;
    }

    /**
     * The same literal is sent as sdkVersion by getHTTPPublicParam and is logged by the
     * constructor and both init methods.
     */
    public static String getVersion() {
        return "v.3.4.1.20160513";
    }

    /**
     * 创建播放器对象
     * @param context
     * @param deviceSerial
     * @return
     */
    public EZPlayer createPlayer(Context context,  String deviceSerial) {
        // Every player created by the methods here is passed back through releasePlayer.
        return ezvizApi.createPlayer(context, deviceSerial);
    }

    /**
     * 创建播放器对象(通过播放地址)
     *
     * @param context 应用程序的上下文
     * @param rtspUrl 播放地址
     * @return EZPlayer对象
     */
    public EZPlayer createPlayerWithUrl(Context context, String rtspUrl) {
        return ezvizApi.createPlayerWithUrl(context, rtspUrl);
    }


    /**
     * 创建播放器对象
     *
     * @param context      应用程序的上下文
     * @param deviceSerial 设备序列号
     * @param cameraNo     通道号
     * @param streamType   码流类型
     * @return
     */
    public EZPlayer createPlayerWithDeviceSerial(Context context, String deviceSerial, int cameraNo, int streamType) {
        return ezvizApi.createPlayerWithDeviceSerial(context, deviceSerial, cameraNo, streamType);
    }


    /**
     * 销毁播放器对象
     * @param player
     */
    public void releasePlayer(EZPlayer player){
        ezvizApi.releasePlayer(player);
    }

    /**
     * 从测试配置文件读取 App Key、API地址和Web地址
     */
    private static void getVariants() {
        // Re-checks the same gate as the init methods, so a call while the gate is off changes
        // nothing.
        if(usePrivateUrl && Config.ENABLE_STUB){
            Map<String, String> testConfig = new HashMap<String, String>();
            // A fresh map is filled on every call, and all three private values are overwritten,
            // each with null when its key is absent.
            Utils.parseTestConfigFile(filePath, testConfig);

            privateAppKey = testConfig.get("APP_KEY");
            privateApiUrl = testConfig.get("API_URL");
            privateWebUrl = testConfig.get("WEB_URL");
        }
    }

    /**
     * Package-private and mutable, and getVariants reads it on every call.
     */
    static String filePath = "/sdcard/videogo_test_cfg";

    /*
     * 关于萤石设备的接口
     */

    /**
     * 获取萤石设备列表
     * @param pageStart 开始页
     * @param pageSize 一页的大小
     * @return
     * @throws BaseException
     */
    public List<EZDeviceInfo> getDeviceList(int pageStart, int pageSize) throws BaseException {
        // pageStart and pageSize are passed in unchanged.
        return ezvizApi.getDeviceList(pageStart,pageSize);
    }


    /**
     * 获取传感器（探头）列表
     * @param deviceSerial 设备序列号
     * @return
     * @throws BaseException
     */
    public List<EZDetectorInfo> getDetectorList(String deviceSerial) throws BaseException {
        return ezvizApi.getDetectorList(deviceSerial);
    }

    /**
     * 获取以设备为单位划分的告警信息列表
     * @param deviceSerial 设备序列号
     * @param pageStart 开始页
     * @param pageSize 一页的大小
     * @param startTime 开始查询的时间
     * @param endTime 结束查询的时间
     * @return
     * @throws BaseException
     */
    public List<EZAlarmInfo> getAlarmListBySerial(String deviceSerial, int pageStart,int pageSize, Calendar startTime, Calendar endTime) throws BaseException {
        // Unlike getAlarmList, the page arguments keep the same order as in the SDK call.
        return ezvizApi.getAlarmListBySerial(deviceSerial, pageStart, pageSize, startTime, endTime);
    }

    /**
     * 设置设备的布撤防状态
     * @param deviceSerial 设备序列号
     * @param type 布撤防状态
     * @throws BaseException
     */
    public void setDeviceDefence(String deviceSerial, int type)  throws BaseException {
        // type is passed to the SDK unchanged as an int.
        ezvizApi.setDeviceDefence(deviceSerial,type);
    }


    /**
     * 打开修改云账号密码的页面
     */
    public void openChangePasswordPage(){
        ezvizApi.openChangePasswordPage();
    }

    /**
     * Walks the object's declared fields the same way as reflectMyLocalValidate, but sets each
     * field whose type is exactly EzvizAPI to null. If the field is static, the value is cleared
     * for the whole class, not just for o. A null argument returns at once, and access failures
     * are printed.
     */
    public static void reflectDFNull(Object o) {
        if(o == null){
            return;
        }
        Class<?> fz = o.getClass();
        Field[] ff = fz.getDeclaredFields();
        for(int i=0;i<ff.length;i++){
            ff[i].setAccessible(true);
            if(ff[i].getType().getName().equals(EzvizAPI.class.getName())) {
                try {
                    ff[i].set(o, null);
                    System.out.print(ff[i].get(o));
                } catch (IllegalArgumentException | IllegalAccessException e){
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Callback that receives a notification type along with an untyped payload, which the receiver
     * has to cast based on the type.
     */
    public interface OnNotifierMessage {
        void onNotificationMessage(EZConstants.EZNotificationDataType type, Object data);
    }
}
