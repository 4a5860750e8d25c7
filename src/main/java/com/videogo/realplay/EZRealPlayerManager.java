/*
 * Chooses how a live camera stream is fetched and drives one EZRealPlayer through it. Callers
 * configure the manager with chained setters for the camera, device, media parameters and handler,
 * then call newDeviceStartPlay. That method picks a stream type and a play type, tries a CAS
 * connection for LAN, UPnP or P2P, and falls back to the stream client when CAS throws. The play
 * type that was used is stored in the player, and stopPlay and getType read it back to decide what
 * to stop and what to report. A stop flag shared with the player makes a start return false before
 * any stream is opened.
 */
package com.videogo.realplay;

import android.content.Context;
import android.os.Handler;

import com.videogo.camera.CameraInfo;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.main.AppManager;
import com.videogo.main.EZLimitStreamController;
import com.videogo.openapi.EZDataConsumer;
import com.videogo.openapi.EZMPParameter;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;

/**
 * Wraps a single EZRealPlayer created in the constructor. Most setters forward to that player as
 * well as keeping a local copy, so both sides see the same camera, handler and stop flag.
 */
public class EZRealPlayerManager {

    /**
     * 视频清晰度分类
     */
    /** 流畅 */
    public static final int VIDEO_LEVEL_FLUNET = 0;
    /** 均衡 */
    public static final int VIDEO_LEVEL_BALANCED = 1;
    /** 高清 */
    public static final int VIDEO_LEVEL_HD = 2;
    /** 1:表示PSAI内网 */
    public static final int VIDEO_PLAY_TYPE_PISA_INSIDE = 1;
    /** 2:表示P2P方式 */
    public static final int VIDEO_PLAY_TYPE_P2P = 2;
    /** 3:表示流媒体取流方式 */
    public static final int VIDEO_PLAY_TYPE_STREAM = 3;
    /** 4:表示PSAI外网 */
    public static final int VIDEO_PLAY_TYPE_PISA_OUTSIDE = 4;
    /** CAS TCP */
    public static final int VIDEO_PLAY_CAS_TCP = 1;
    /** CAS UDP */
    public static final int VIDEO_PLAY_CAS_UDP = 2;
    
    /** 播放未初始化 */
    public static final int REAL_PLAY_PRE_STREAM_TYPE_UNINIT = 0;
    /** 播放时不是切换码流类型操作 */
    public static final int REAL_PLAY_PRE_STREAM_TYPE_NORMAL = 1;
    /** 播放时是切换码流类型操作 */
    public static final int REAL_PLAY_PRE_STREAM_TYPE_CHANGE = 2;
    
    /** 全双工 */
    public static final int TALK_FULL_DUPLEX = 1;
    /** 半双工 */
    public static final int TALK_HALF_DUPLEX = 3;
    
    private static final String TAG = "EZRealPlayerManager";
    /**
     * Camera and device info are both required by newDeviceStartPlay, which throws InnerException
     * when either is still null.
     */
    private CameraInfoEx mCameraInfoEx = null;
    private EZRealPlayer mRealPlayer = null;
    private AppManager mAppManager = null;
    private DeviceInfoEx mDeviceInfoEx = null;
    private Context mContext = null;
    /**
     * Starts as UNINIT, meaning no play has been set up yet.
     */
    private int mPreStreamType = REAL_PLAY_PRE_STREAM_TYPE_UNINIT;

    /** 播放停止标志 */
    private boolean mStopStatus = false;
    
    private Handler mHandler = null;
    /**
     * Must be set before newDeviceStartPlay runs, because that method reads mStreamType from it
     * without a null check.
     */
    private EZMPParameter mMPParameters;
    /**
     * Stored and returned for callers only; nothing in this class changes it apart from
     * setRealPlayStage.
     */
    private EZRealPlayerHelper.PlayStage mRealPlayStage = EZRealPlayerHelper.PlayStage.STOP_STAGE;
    private int mLastStreamType = 0;
    /**
     * The limit-stream operations and player configuration go straight to the new EZRealPlayer,
     * which this manager then owns for its whole life.
     */
    public EZRealPlayerManager(Context context, EZPlayerConfiguration ezPlayerConf,
            EZLimitStreamController.LimitStreamOps limitStreamOps) {
        mContext = context;
        mAppManager = AppManager.getInstance();
        mRealPlayer = new EZRealPlayer(context, ezPlayerConf, limitStreamOps);
    }
    
    /**
     * The handler is passed on to the player, so the player can post its messages to the same
     * handler the caller gave here.
     */
    public EZRealPlayerManager setHandler(Handler handler) {
        mHandler = handler;
        mRealPlayer.setHandler(handler);
        return this;
    }
    
    public Handler getHandler() {
        return mHandler;
    }
    
    public EZRealPlayerManager setRealPlayDataConsumer(EZDataConsumer dataConsumer) {
        mRealPlayer.setDataConsumer(dataConsumer);
        return this;
    }
    
    /**
     * The same CameraInfoEx object is shared with the player rather than copied into it.
     */
    public EZRealPlayerManager setCameraInfo(CameraInfoEx cameraInfo) {
        mCameraInfoEx = cameraInfo;
        
        mRealPlayer.setCameraInfo(mCameraInfoEx);
        return this;
    }
    
    public EZRealPlayerManager setDeviceInfoEx(DeviceInfoEx deviceInfo) {
        mDeviceInfoEx = deviceInfo;
        return this;
    }
    
    public EZRealPlayerManager setMPParameters(EZMPParameter parameters) {
        mMPParameters = parameters;
        return this;
    }
    
    public DeviceInfoEx getDeviceInfoEx() {
        return mDeviceInfoEx;
    }
    
    public CameraInfoEx getCameraInfoEx() {
        return mCameraInfoEx;
    }
    
    public int getRealPlayType() {
        return mRealPlayer.getRealPlayType();
    }
    
    /**
     * Falls back to the smooth level (0) when no camera has been set yet.
     */
    public int getVideoLevel() {
        if (mCameraInfoEx != null) {
            return mCameraInfoEx.getVideoLevel();
        }
        return VIDEO_LEVEL_FLUNET;
    }
    
    public EZRealPlayer getRealPlayer() {
        return mRealPlayer;
    }
    
    /**
     * Mirrored into the player, so a stop requested here is seen by both the start path in this
     * class and by the player.
     */
    public void setStopStatus(boolean stopStatus) {
        mStopStatus = stopStatus;
        mRealPlayer.setStopStatus(mStopStatus);
    }
    
    public boolean getStopStatus() {
        return mStopStatus;
    }
    
    public EZRealPlayerHelper.PlayStage getRealPlayStage() {
        return mRealPlayStage;
    }
    
    public void setRealPlayStage(EZRealPlayerHelper.PlayStage stage) {
        mRealPlayStage = stage;
    }
    
    /**
     * @Description: 使用特定策略选取取流方式
     */
    private void selectRealPlayType() {

        // With no device info there is nothing to compare, so the stream client is used.
        int realPlayType = VIDEO_PLAY_TYPE_STREAM;
        if (mDeviceInfoEx == null) {
            mRealPlayer.setRealPlayType(realPlayType);
            return;
        }
        // The device's network type and the client's network type feed the subnet comparison in
        // the strategy switch below.
        int deviceNetType = mDeviceInfoEx.getNetType();
        int netType = mAppManager.getNetType();
        
        LogUtil.debugLog(TAG, "netType(设备) = " + deviceNetType);
        LogUtil.debugLog(TAG, "mNetType(网段) = " + netType);
        
        /* 使用网络连接类型选取取流方式 */
        int strategy = 0;
        
        // Whichever branch runs, the result is written into the player, and the later switch in
        // newDeviceStartPlay reads it back through getRealPlayType.
        switch (strategy) {
            case 0:
                // 默认取流方式
                realPlayType = VIDEO_PLAY_TYPE_STREAM;
                break;
            case 1:
                // 同子网
                if ((deviceNetType == 4 && netType == 4)
                        || (deviceNetType == 6 && netType == 6)
                        || (deviceNetType == 7 && netType == 7)
                        || (deviceNetType == 8 && netType == 8)) {
                    realPlayType = VIDEO_PLAY_TYPE_STREAM;
                } else {
                    // 非同子网
                    realPlayType = VIDEO_PLAY_TYPE_P2P;
                }
                break;
            default:
                realPlayType = VIDEO_PLAY_TYPE_STREAM;
                break;
        }        
        mRealPlayer.setRealPlayType(realPlayType);
    }
    
    /**
     * Returns false only when the stop flag is set. Otherwise it starts a stream and returns true.
     * A CAS failure on the LAN, UPnP or P2P path is caught and retried through the stream client,
     * but a failure of the stream client itself propagates to the caller.
     */
    public boolean newDeviceStartPlay() throws PlaySDKException, InnerException,
            CASClientSDKException, BaseException {

        LogUtil.i(TAG, "Enter newDeviceStartPlay,  .this:" + this);
        if (mStopStatus) {
            return false;
        }
        if (mCameraInfoEx == null || mDeviceInfoEx == null) {
            throw new InnerException("input param eques null",
                    400002);
        }
        
        /* 码流类型为0时取1，否则取2 */
        int streamType = 1;        
        // Camera stream type 0 maps to 1, and any other value maps to 2. For example, a camera
        // reporting 0 plays with stream type 1 unless the media parameters override it.
        if (mCameraInfoEx.getStreamType() == 0) {
            streamType = 1;
        } else {
            streamType = 2;
        }

        int realPlayType;
        // Shared cameras always use the stream client, whatever play type the device reports.
        if (mCameraInfoEx.isSharedCamera()) {
            // 分享设备取流都是通过streamsdk去处理
            realPlayType = VIDEO_PLAY_TYPE_STREAM;
        } else {
            realPlayType = mDeviceInfoEx.getRealPlayType();
        }
        // Some forced stream types override the device's choice and send playback to the stream
        // client. Codes 1005 and 1004 do so only when the connection type is not 3.
        if (mCameraInfoEx.getForceStreamType() == 3) {
            LogUtil.i(TAG, "newDeviceStartPlay: mCameraInfoEx.getForceStreamType() == "
                    + "CameraInfoEx.FORCE_STREAM_TYPE_VTDU");
            realPlayType = VIDEO_PLAY_TYPE_STREAM;
        } else if (((mCameraInfoEx.getForceStreamType() == 1005)
                || (mCameraInfoEx.getForceStreamType() == 1004))
                && (ConnectionDetector.getConnectionType(mContext) != 3)) {
            LogUtil.i(TAG, "newDeviceStartPlay: mCameraInfoEx.getForceStreamType() == 22");
            realPlayType = VIDEO_PLAY_TYPE_STREAM;
        }
        
        // A media-parameter stream type other than -1 wins over everything above. For example,
        // mStreamType 3 gives stream type 3 and forces the stream client even for a LAN device.
        if (mMPParameters.mStreamType != -1) {
            streamType = mMPParameters.mStreamType;
            LogUtil.i(TAG, "newDeviceStartPlay: force stream type to:" + streamType);
            realPlayType = VIDEO_PLAY_TYPE_STREAM;
        }
        LogUtil.i(TAG, "newDeviceStartPlay: realPlayType is :" + realPlayType);
        // The stop flag is checked again here because the steps above may take time, and a stop
        // requested meanwhile must prevent any stream from opening.
        if (mStopStatus) {
            return false;
        }
        // Play type 0 means the device has no fixed type, so one is chosen by probing. LAN is
        // tried first, then UPnP, then the selectRealPlayType strategy.
        if (realPlayType == 0) {
            LogUtil.infoLog(TAG, "newDeviceStartPlay: " + this + " getInLan " + mDeviceInfoEx.getDeviceID());
            LogUtil.i(TAG, "newDeviceStartPlay, realPlayType is 0.  .this:" + this);
            
            // The stop flag is checked after each device query so that a stop arriving during the
            // query returns false before any connection starts.
            int inLan = mDeviceInfoEx.getInLan();
            if (mStopStatus) {
                return false;
            }
            
            if (inLan == 1) {
                try {
                    LogUtil.i(TAG, "newDeviceStartPlay, By PSIA get stream... .this:" + this);
                    mRealPlayer.setRealPlayType(EZRealPlayerManager.VIDEO_PLAY_TYPE_PISA_INSIDE);
                    // If this CAS attempt throws, the catch first stops the CAS probe so the
                    // player is not left half-connected, then records STREAM before starting the
                    // stream client. Recording STREAM keeps stopPlay consistent with what is
                    // actually running.
                    mRealPlayer.realPlayByCas(mCameraInfoEx.getChannelNo(), streamType, mDeviceInfoEx);
                    return true;
                } catch (CASClientSDKException e) {
                    // 停止CAS探测
                    mRealPlayer.stopCasRealPlay();
                    LogUtil.debugLog(TAG, "By streamsdk get stream...");
                    // 使用stream播放
                    mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_STREAM);
                    mRealPlayer.realPlayByStreamClient(mDeviceInfoEx, streamType);
                    return true;
                }
            } else {
                LogUtil.infoLog(TAG, "newDeviceStartPlay: " + this + " getInUpnp " + mDeviceInfoEx.getDeviceID());
                int inUpnp = mDeviceInfoEx.getInUpnp();
                if (mStopStatus) {
                    return false;
                }
                if (inUpnp == 1) {
                    try {
                        LogUtil.i(TAG, "newDeviceStartPlay, upnp By PSIA get stream..." + " .this:"
                                + this);
                        mRealPlayer.setRealPlayType(EZRealPlayerManager.VIDEO_PLAY_TYPE_PISA_OUTSIDE);
                        mRealPlayer.realPlayByCas(mCameraInfoEx.getChannelNo(), streamType,
                                mDeviceInfoEx);
                        return true;
                    } catch (CASClientSDKException e) {
                        // 停止CAS探测
                        mRealPlayer.stopCasRealPlay();
                        LogUtil.debugLog(TAG, "By streamsdk get stream...");
                        // 使用stream播放
                        mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_STREAM);
                        mRealPlayer.realPlayByStreamClient(mDeviceInfoEx, streamType);
                        return true;
                    }
                } else {
                    // Neither LAN nor UPnP applies, so the strategy decides, and its result is
                    // left in the player for the switch below.
                    selectRealPlayType();
                }
            }
            // Only P2P tries CAS here. Every other stored type, including STREAM, goes to the
            // stream client without changing the recorded type.
            switch (mRealPlayer.getRealPlayType()) {
                case VIDEO_PLAY_TYPE_P2P: {
                    try {
                        LogUtil.debugLog(TAG, "By P2P get stream...");
                        mRealPlayer.realPlayByCas(mCameraInfoEx.getChannelNo(), streamType,
                                mDeviceInfoEx);
                    } catch (CASClientSDKException e) {
                        // 取流方式 为流媒体
                        mRealPlayer.stopCasRealPlay();
                        LogUtil.debugLog(TAG, "By streamsdk get stream...");
                        mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_STREAM);
                        mRealPlayer.realPlayByStreamClient(mDeviceInfoEx, streamType);
                    }
                    
                    break;
                }
                default: {
                    LogUtil.debugLog(TAG, "By streamsdk get stream...");
                    mRealPlayer.realPlayByStreamClient(mDeviceInfoEx,
                            streamType);
                    break;
                }
            }
            return true;
        }
        LogUtil.i(TAG, "newDeviceStartPlay, realPlayType is "
                + realPlayType + " .this:" + this);

        // The type is recorded before starting, so stopPlay can tear down the right connection
        // even if the start throws partway through.
        mRealPlayer.setRealPlayType(realPlayType);
        switch (realPlayType) {
            case VIDEO_PLAY_TYPE_PISA_INSIDE:
            case VIDEO_PLAY_TYPE_PISA_OUTSIDE:{
                LogUtil.i(TAG, "newDeviceStartPlay,  PISA_INSIDE&PISA_OUTSIDE"
                        + realPlayType +" .this:" + this);
                // PISA inside and outside share one CAS path, which differs only in the recorded
                // type. On CASClientSDKException the code falls back to the stream client the same
                // way as the probing branch.
                try {
                    LogUtil.debugLog(TAG, "By PSIA get stream...");
                    mRealPlayer
                            .setRealPlayType(realPlayType);
                    mRealPlayer.realPlayByCas(mCameraInfoEx.getChannelNo(),
                            streamType, mDeviceInfoEx);
                    return true;
                } catch (CASClientSDKException e) {
                    // 停止CAS探测
                    mRealPlayer.stopCasRealPlay();
                    // 使用stream播放
                    LogUtil.debugLog(TAG, "By streamsdk get stream...");
                    mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_STREAM);
                    mRealPlayer.realPlayByStreamClient(mDeviceInfoEx, streamType);
                }
                break;
            }
            // The P2P case mirrors the PISA case: it tries CAS first and, on failure, stops CAS
            // and switches to the stream client.
            case VIDEO_PLAY_TYPE_P2P:{
                LogUtil.i(TAG, "newDeviceStartPlay,  VIDEO_PLAY_TYPE_P2P"
                        + realPlayType +" .this:" + this);
                try {
                    LogUtil.debugLog(TAG, "By P2P get stream...");
                    mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_P2P);
                    mRealPlayer.realPlayByCas(mCameraInfoEx.getChannelNo(),
                            streamType, mDeviceInfoEx);
                    return true;
                }
                catch (CASClientSDKException e) {
                    LogUtil.debugLog(TAG, "By streamsdk get stream...");
                    // 取流方式 为流媒体
                    mRealPlayer.stopCasRealPlay();
                    mRealPlayer.setRealPlayType(VIDEO_PLAY_TYPE_STREAM);
                    mRealPlayer.realPlayByStreamClient(mDeviceInfoEx, streamType);
                }
                break;
            }
            case VIDEO_PLAY_TYPE_STREAM:{
                LogUtil.i(
                        TAG,
                        "newDeviceStartPlay,  By streamsdk get stream ..."
                                + realPlayType + " .this:" + this);
                mRealPlayer.realPlayByStreamClient(mDeviceInfoEx, streamType);
                break;
            }
        }
        return true;
    }

    /**
     * Only the recorded type decides what is torn down. PISA_INSIDE, PISA_OUTSIDE and P2P stop CAS,
     * and STREAM stops the stream client.
     */
    public void stopPlay(CameraInfo cameraInfo) {

        LogUtil.i(TAG, "Enter stopPlay,  .this:" + this);
        // The type is read from the player, so it reflects any fallback to STREAM made during
        // start. A type of 0 or any unknown value stops nothing.
        int realPlayType = mRealPlayer.getRealPlayType();
        
        if (realPlayType == VIDEO_PLAY_TYPE_PISA_INSIDE || realPlayType == VIDEO_PLAY_TYPE_PISA_OUTSIDE) {
            LogUtil.debugLog(TAG, "stopPlay->stop PSIA");
            mRealPlayer.stopCasRealPlay();
        } else if (realPlayType == VIDEO_PLAY_TYPE_P2P) {
            LogUtil.debugLog(TAG, "stopPlay->stop p2p");
            mRealPlayer.stopCasRealPlay();
        } else if (realPlayType == VIDEO_PLAY_TYPE_STREAM) {
            LogUtil.debugLog(TAG, "stopPlay->stop stream");
            mRealPlayer.stopPlayByStreamClient();
        }
    }

    /**
     * Stops both CAS and the stream client without looking at the recorded type, which covers the
     * case where the type is unknown or stale.
     */
    public void stopAllRealPlay() {
        
        mRealPlayer.stopCasRealPlay();
        mRealPlayer.stopPlayByStreamClient();
    }

    /**
     * Builds a human-readable diagnostic line: the client and device network types, the stream
     * method used and the total call time from the player. It returns an empty string when no
     * device info is set, and leaves the method label empty for an unrecognised type, such as "1|4
     * STREAM" followed by the time.
     */
    public String getType() {
        if (mDeviceInfoEx == null) {
            return "";
        }
        String strRealPlayType = "";
        int realPlayType = mRealPlayer.getRealPlayType();
        if (realPlayType == VIDEO_PLAY_TYPE_PISA_INSIDE) {
            strRealPlayType = "CAS->INSIDE";
        } else if (realPlayType == VIDEO_PLAY_TYPE_PISA_OUTSIDE) {
            strRealPlayType = "CAS->OUTSIDE";
        } else if (realPlayType == VIDEO_PLAY_TYPE_P2P) {
            strRealPlayType = "P2P";
        } else if (realPlayType == VIDEO_PLAY_TYPE_STREAM) {
            strRealPlayType = "STREAM";
        }
        String netType = "客户端和设备网络类型：" + mAppManager.getNetType() + "|"
                + mDeviceInfoEx.getNetType() + " 取流方式：" + strRealPlayType
                + " 调用接口耗时：" + mRealPlayer.getPlayTimeInfo().getTotalTime();
        return netType;
    }

    /**
     * The status value comes straight from the player; this class keeps no status of its own.
     */
    public int getStatus() {
        return mRealPlayer.getStatus();
    }

}
