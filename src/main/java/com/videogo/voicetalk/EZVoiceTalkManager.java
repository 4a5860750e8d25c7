package com.videogo.voicetalk;

import android.content.Context;
import android.os.Handler;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.ST_STREAM_INFO;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.TTSClientSDKException;
import com.videogo.main.AppManager;
import com.videogo.openapi.EzvizAPI;
import com.videogo.realplay.EZRealPlayerHelper;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

/**
 * EZVoiceTalkManager
 *
 * 具体处理对讲的地方
 */
public class EZVoiceTalkManager {
    private static final String TAG = "EZVoiceTalkManager";
    /**
     * Only stored and returned here; callers read and write it to track the talk stage.
     */
    private EZRealPlayerHelper.PlayStage voiceTalkStage = EZRealPlayerHelper.PlayStage.STOP_STAGE;

    private EZVoiceTalk voiceTalk = null;
    private CameraInfoEx mCameraInfoEx = null;
    private DeviceInfoEx mDeviceInfoEx = null;
    private String mSessionID = null;
    private Handler mHandler = null;
    private boolean stopStatus = false;

    private ST_STREAM_INFO mStreamInfo = null;
    /**
     * 0 means "not decided yet": startVoiceTalk then derives it in updateRealPlayType. Values 1
     * and 4 select the CAS path, 2 and 3 the RTSP path, and any other value is forced to 3.
     */
    private int mRealPlayType = 0;
    private AppManager mAppManager = null;
    private Context mContext = null;

    public EZVoiceTalkManager(Context context) {
        mContext = context;
        mAppManager = AppManager.getInstance();

        voiceTalk = new EZVoiceTalk(context, this);
    }

    /**
     * If the device lookup throws InnerException, the error is only printed and mDeviceInfoEx
     * keeps its earlier value, possibly null. A null camera also leaves it unchanged. A non-zero
     * realPlayType here makes startVoiceTalk skip its own route selection.
     */
    public void setCameraInfo(CameraInfoEx cameraInfo, int realPlayType) {
        mCameraInfoEx = cameraInfo;
        try {
            if (mCameraInfoEx != null) {
                mDeviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(mCameraInfoEx.getDeviceID());
            }
        } catch (InnerException e) {
            ThrowableExtension.printStackTrace(e);
        }
        mRealPlayType = realPlayType;
    }

    public DeviceInfoEx getDeviceInfoEx() {
        return mDeviceInfoEx;
    }

    public CameraInfoEx getCameraInfoEx() {
        return mCameraInfoEx;
    }

    /**
     * Forwarded so that this manager and EZVoiceTalk report to the same handler.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
        voiceTalk.setHandler(handler);
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Forwarded so that EZVoiceTalk sees the same stop request. The start methods poll this flag
     * between steps and return without error once it is true.
     */
    public void setStopStatus(boolean stopStatus) {
        this.stopStatus = stopStatus;
        voiceTalk.setStopStatus(stopStatus);
    }

    public boolean getStopStatus() {
        return this.stopStatus;
    }

    public EZRealPlayerHelper.PlayStage getVoiceTalkStage() {
        return voiceTalkStage;
    }

    public void setVoiceTalkStage(EZRealPlayerHelper.PlayStage voiceTalkStage) {
        this.voiceTalkStage = voiceTalkStage;
    }

    public PlayTimeInfo getPlayTimeInfo() {
        return voiceTalk.getPlayTimeInfo();
    }

    /**
     * The first assignment is kept only when stopStatus is set and the method returns early. Every
     * other branch overwrites it.
     */
    private void updateRealPlayType() {
        if (mCameraInfoEx.isSharedCamera()) {
            mRealPlayType = 3;//分享设备只能走VTDU
        } else {
            mRealPlayType = mDeviceInfoEx.getRealPlayType();//正常设备判断是否局域网和端口
        }

        // A forced stream type of 3 always gives 3. Forced types 1004 and 1005 give 3 unless
        // ConnectionDetector reports connection type 3; in that case the LAN/UPnP checks below
        // decide.
        if (mCameraInfoEx.getForceStreamType() == 3) {
            mRealPlayType = 3;
        } else if ((mCameraInfoEx.getForceStreamType() == 1005
                || mCameraInfoEx.getForceStreamType() == 1004)
                && ConnectionDetector.getConnectionType(mContext) != 3) {
            mRealPlayType = 3;
        } else {
            int netType;
            boolean isLANType = false;
            isLANType = mDeviceInfoEx.getInLan() == 1;
            /**
             * 获取完设备信息后停止播放，直接返回
             */
            if (stopStatus) {
                return;
            }

            // Example: a device with inLan 1 gets 1 (CAS path). One with inLan 0 and inUpnp 1 gets
            // 4 (CAS path using the p2p flag in getStreamInfo).
            if (isLANType) //局域网
            {
                mRealPlayType = 1;
            } else if (mDeviceInfoEx.getInUpnp() == 1) { //UPNP,p2p
                mRealPlayType = 4;
            } else {
                netType = mDeviceInfoEx.getNetType();
                int mNetType = mAppManager.getNetType();
                LogUtil.debugLog(TAG, "netType(设备) = " + netType);
                LogUtil.debugLog(TAG, "mNetType(网段) = " + mNetType);
                // The selector is the constant 0, so only case 0 runs and a non-LAN, non-UPnP
                // device always ends at 3. The net types read above are only logged.
                switch (0) {// 暂时不启用网段的判断进行RTSP和VTDU的直连
                    case 0:
                        mRealPlayType = 3;
                        break;
                    case 1: //设备与手机网段相同时走RTSP
                        if ((netType == 4 && mNetType == 4)
                                || (netType == 6 && mNetType == 6)
                                || (netType == 7 && mNetType == 7)
                                || (netType == 8 && mNetType == 8)) {
                            mRealPlayType = 3;
                        } else {
                            mRealPlayType = 2;
                        }
                        break;
                    default:
                        mRealPlayType = 3;
                        break;
                }
            }
        }
    }

    /**
     * Any value outside 1–4 left after selection is rewritten to 3, so stopVoiceTalk can later
     * match it.
     */
    public void startVoiceTalk() throws InnerException, CASClientSDKException,
            TTSClientSDKException, BaseException {

        LogUtil.i(TAG, "Enter startVoiceTalk, .this:" + this);
        if (mRealPlayType == 0) {
            updateRealPlayType();

            // 获取完设备信息后被停止播放，直接返回
            if (stopStatus) {
                return;
            }
        }
        // 第一次点击记录请求时间
        voiceTalk.getPlayTimeInfo().setTypeTime();
        // Only the second step records a time: the stamp is set before the chosen start method
        // runs, so it covers the whole start including retries.
        if (mRealPlayType == 1
                || mRealPlayType == 4) {
            LogUtil.i(TAG, "startVoiceTalk, PSIA_INSIDE OR PSIA_OUTSIDE .this:" + this);
            startCasVoiceTalk();
        } else if (mRealPlayType == 2
                || mRealPlayType == 3) {
            LogUtil.i(TAG, "startVoiceTalk, rtsp, 1 .this:" + this);
            startRtspVoiceTalk();
        } else {
            mRealPlayType = 3;
            LogUtil.i(TAG, "startVoiceTalk, rtsp, 2 .this:" + this);
            startRtspVoiceTalk();
        }
    }

    /**
     * Closes only the session that matches the current play type. With the type still 0, or
     * outside 1–4, nothing is stopped.
     */
    public void stopVoiceTalk() {
        LogUtil.i(TAG, "Enter stopVoiceTalk, .this:" + this);
        if (mRealPlayType == 1
                || mRealPlayType == 4) {
            voiceTalk.stopCasVoiceTalk();
        } else if (mRealPlayType == 2
                || mRealPlayType == 3) {
            voiceTalk.stopTtsVoiceTalk();
        }
    }

    /**
     * Stops both session kinds regardless of play type, for use when the route is unknown.
     */
    public void stopAllTalk() {
        LogUtil.i(TAG, "Enter stopAllTalk, .this:" + this);
        voiceTalk.stopCasVoiceTalk();
        voiceTalk.stopTtsVoiceTalk();
    }

    public void setReportTalkVolume(boolean reportTalkVolume) {
        voiceTalk.setReportTalkVolume(reportTalkVolume);
    }

    public void setVoiceTalkStatus(boolean status) {
        voiceTalk.setVoiceTalkStatus(status);
    }

    /**
     * Precondition: setCameraInfo must have produced a non-null device, since both info objects
     * are dereferenced at once.
     */
    public void startCasVoiceTalk() throws InnerException, CASClientSDKException {
        int deviceModelType = mDeviceInfoEx.getModelType();
        int groupId = mCameraInfoEx.getChannelNo();
        // Only model types 9 and 10 pass the real channel number as the group id; every other
        // model uses group 0. Camera stream type 0 maps to 1, and anything else maps to 2.
        if (deviceModelType != 10
                && deviceModelType != 9) {
            groupId = 0;
        }
        int streamType;
        if (mCameraInfoEx.getStreamType() == 0) {
            streamType = 1;
        } else {
            streamType = 2;
        }
        int retry = 0;
        // At most two attempts. A failed operation-code fetch on attempt 1 skips to attempt 2; on
        // attempt 2 it is rethrown with retry = 2. Exceptions from getStreamInfo are not caught
        // here and leave at once.
        for (; retry < 2;) {
            retry++;
            // 如果已经退出，直接退出
            if (stopStatus) {
                return;
            }

            try {
                // 获取设备操作码
                mDeviceInfoEx.getDevOperationCode();
            } catch (CASClientSDKException e) {
                if (retry >= 2) {
                    // 最后一次重试：重试失败
                    throw new CASClientSDKException(
                            "getDevOperationCode fail", e.getErrorCode(), retry);
                } else {
                    continue;
                }
            }

            // 获取取流信息
            mStreamInfo = mDeviceInfoEx.getStreamInfo(
                    groupId, streamType, mRealPlayType == 4);

            // 获取取流信息的过程中，用户可能已点击停止按钮，直接返回
            if (stopStatus) {
                return;
            }

            try {
                LogUtil.infoLog(TAG, "startCasVoiceTalk retryCount:" + retry);
                voiceTalk.startCasVoiceTalk(mCameraInfoEx, mDeviceInfoEx, mStreamInfo, mRealPlayType);
                break;
            } catch (CASClientSDKException e) {
                int errorCode = e.getErrorCode();

                // 最后一次重试或特定错误码，不再重试
                if (retry >= 2
                        || errorCode == 380077) {
                    throw new CASClientSDKException("startVoiceCom fail", errorCode, retry);
                }
            }
        }
    }

    /**
     * The access token is read once, before the loop, and reused by both attempts.
     */
    public void startRtspVoiceTalk()
            throws InnerException, TTSClientSDKException, BaseException {
        mSessionID = LocalInfo.getInstance().getAccessToken();

        LogUtil.i(TAG, " Enter startRtspVoiceTalk  .this:" + this);
        int retry = 0;
        for (; retry < 2; ) {
            retry++;
            // 如果已经退出，直接退出
            if (stopStatus) {
                return;
            }
            String vtduToken;
            try {
                vtduToken = mDeviceInfoEx.getVtduToken(mCameraInfoEx.getChannelNo());
            } catch (BaseException e) {
                if (retry >= 2) {
                    // 最后一次重试：重试失败
                    throw new BaseException("getVtduToken fail", e.getErrorCode(), retry);
                } else {
                    continue;
                }
            }

            int isp = mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);

            // ?前面是vtdu地址+设备+通道+设备地址，?后面是accessToken+vtduToken+isp+language
            int groupId = mCameraInfoEx.getChannelNo();
            int deviceModelType = mDeviceInfoEx.getModelType();
            if (deviceModelType != 10
                    && deviceModelType != 9) {
                groupId = 0;
            }
            StringBuffer ttsUri = new StringBuffer();
            ttsUri.append("tts://");
            ttsUri.append(mDeviceInfoEx.getTtsIp());  // vtdu ip
            ttsUri.append(":");
            ttsUri.append(mDeviceInfoEx.getTtsPort()); // vtdu port
            ttsUri.append("/talk://");
            ttsUri.append(mDeviceInfoEx.getDeviceID()); // deviceID
            ttsUri.append(":");
            ttsUri.append(groupId); // channelNO
            ttsUri.append(":");
            ttsUri.append(1); //streamtype
            ttsUri.append(":");
            ttsUri.append(mDeviceInfoEx.getCasIp()); // dev ip
            ttsUri.append(":");
            ttsUri.append(mDeviceInfoEx.getCasPort()); // dev port
            ttsUri.append("?");
            ttsUri.append(mSessionID); // accessToken
            ttsUri.append(":");
            ttsUri.append(vtduToken);  // vtdu token
            ttsUri.append(":");
            ttsUri.append(isp);  // isp
            ttsUri.append(":");
            ttsUri.append(2); // language

            // 日志中不输出accessToken和vtduToken
            String loggedUri = ttsUri.substring(0, ttsUri.indexOf("?") + 1);
            LogUtil.debugLog(TAG, "ttsUri=" + loggedUri);
            LogUtil.i(TAG, " startRtspVoiceTalk ttsUri=" + loggedUri + " .this:" + this);

            // 拼接地址的过程中，用户可能已点击停止按钮，直接返回
            if (stopStatus) {
                return;
            }

            try {
                LogUtil.infoLog(TAG, "startTtsVoiceTalk retryCount:" + retry);
                LogUtil.i(TAG, " startRtspVoiceTalk startTtsVoiceTalk retryCount:" + retry + " .this:" + this);
                voiceTalk.startTtsVoiceTalk(mCameraInfoEx, mDeviceInfoEx, ttsUri.toString(), mRealPlayType);
                break;
            } catch (TTSClientSDKException e) {
                int errorCode = e.getErrorCode();
                // Error 361008 clears the cached VTDU tokens before retrying, so the second
                // attempt fetches its token again.
                if (errorCode == 361008) {
                    // 清一次vtdu token的缓存数据后重试
                    EzvizAPI.getInstance().clearVtduTokens();
                    if (retry >= 2) {
                        // 最后一次重试：重试失败
                        throw new TTSClientSDKException("startVoiceCom fail", errorCode, retry);
                    } else {
                        continue;
                    }
                } else if (errorCode == 360003
                        || errorCode == 360005
                        || errorCode == 360001
                        || errorCode == 360002
                        || errorCode == 361001
                        || errorCode == 361002) {
                    // 这些错误等待一秒钟后再重试
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                        ThrowableExtension.printStackTrace(e1);
                    }
                }
                // 最后一次重试或特定错误码，不再重试
                if (retry >= 2
                        || errorCode == 361010
                        || errorCode == 361012
                        || errorCode == 360013
                        || errorCode == 361013
                        || errorCode == 360007) {

                    throw new TTSClientSDKException("startVoiceCom fail", errorCode, retry);
                }
            }
        }
    }
}
