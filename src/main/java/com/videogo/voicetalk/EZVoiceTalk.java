/*
 * Runs a two-way voice talk session with a device. It opens a signalling session through CASClient
 * (play types 1 and 4) or TTSClient (play types 2 and 3), then opens the AudioEngine for capture
 * and playback. Captured audio comes in through onRecordDataCallBack and goes out through
 * sendVoiceData. Remote audio comes in through the client data callbacks and is fed to the engine
 * by processRemoteVoiceData. Failures and volume levels are posted to the handler given to
 * setHandler. Recovery runs on a single-thread executor that stops the session, waits a second and
 * asks EZVoiceTalkManager to start again, and gives up once mRetryCount reaches 2.
 */
package com.videogo.voicetalk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.CASClient;
import com.hik.CASClient.CASClientCallback;
import com.hik.CASClient.ST_STREAM_INFO;
import com.hik.TTSClient.TTSClient;
import com.hik.TTSClient.TTSClientCallback;
import com.hikvision.audio.AudioCodecParam;
import com.hikvision.audio.AudioEngine;
import com.hikvision.audio.AudioEngineCallBack;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.TTSClientSDKException;
import com.videogo.main.AppManager;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 对讲实现调用类
 * This class manages every status of the voice talk.
 * Voice talk status changes make the mHandler send a message which you can find in the Class EZVoiceTalkManager
 */
public class EZVoiceTalk implements CASClientCallback, TTSClientCallback, AudioEngineCallBack.CaptureDataCallBack,
        AudioEngineCallBack.ErrorInfoCallBack, AudioEngineCallBack.RecordDataCallBack {
    private final static String TAG = "EZVoiceTalk";


    /**
     * Number of one-second reconnect-timer ticks allowed with no remote data. Because the check is
     * mReconn > 10, the 11th silent tick triggers a restart or a timeout report.
     */
    private final static int VOICE_CONNECT_TIMEOUT = 10;

    /**
     * 音频编码参数
     */
    private AudioCodecParam mAudioCodecParam = null;

    /**
     * 音频引擎
     */
    private AudioEngine mAudioEngine = null;

    /**
     * 是否正在对讲
     */
    private boolean mIsTalking = false;

    /**
     * casClient对象
     */
    private CASClient mCASClient = null;

    /**
     * ttsClient对象
     */
    private TTSClient mTTSClient = null;

    /**
     * 会话句柄
     */
    private int mSessionHandle = -1;
    /**
     * tts会话句柄
     */
    private int mTTSHandle = 0;

    /**
     * 视频播放类型
     */
    private int mRealPlayType = 0;

    /**
     * 消息处理Handler
     */
    private Handler mHandler = null;

    /**
     * 下发命令
     */
    private int mCmdType = 16897;
    /**
     * 当前命令
     */
    private int mCurrentCmdType = 0;
    /**
     * 是否已停止
     */
    private boolean mStoped = false;
    /**
     * 当前播放视频的cameraInfoEx信息
     */
    private CameraInfoEx mCameraInfoEx = null;

    /**
     * 当前播放视频的deviceInfoEx信息
     */
    private DeviceInfoEx mDeviceInfoEx = null;

    /**
     * 当前播放流地址信息
     */
    private ST_STREAM_INFO mStreamInfo = null;

    /**
     * tts对讲地址
     */
    private String mTTSUrl = null;

    /**
     * 是否上报语音大小
     */
    private boolean mReportTalkVolume = false;

    /**
     * Toggled on each capture callback so only every other buffer is measured for volume.
     */
    private boolean mProcessAudio = true;

    /**
     * 单线程池
     */
    private ExecutorService mSingleThreadExecutor = null;

    /**
     * 对讲管理类
     */
    private EZVoiceTalkManager talkManager = null;

    /**
     * 自动重试次数
     */
    private int mRetryCount = 0;

    /**
     * 上下文
     */
    private Context mContext = null;

    // 时间信息
    private PlayTimeInfo mPlayTimeInfo = null;

    // 重连定时器相关
    private Timer mReconnTimer = null;
    private TimerTask mReconnTimerTask = null;
    /**
     * Ticks counted by the reconnect timer. processRemoteVoiceData sets it back to 0 on every data
     * callback, so it only grows while the far end is silent.
     */
    private int mReconn = 0;

    // 更新定时器相关
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;

    /**
     * Zero-filled buffer that the update timer pushes through sendVoiceData; len matches its size.
     */
    private byte data[] = new byte[252];
    private int len = 252;

    /**
     * 构造方法
     */
    public EZVoiceTalk(Context context, EZVoiceTalkManager manager) {
        mContext = context;
        talkManager = manager;

        // Both clients are taken from AppManager; this class only creates and destroys sessions on
        // them.
        mCASClient = AppManager.getInstance().getCASClientSDKInstance();
        mTTSClient = AppManager.getInstance().getTTSClientSDKInstance();

        // Default codec settings. getCasAudioCodecType or getTtsAudioCodecType later overwrite the
        // codec type, sample rate and bit rate from what the server returns; bit width, channel
        // count and volume keep these values.
        mAudioCodecParam = new AudioCodecParam();
        mAudioCodecParam.nCodecType = 2;
        mAudioCodecParam.nBitWidth = 2;
        mAudioCodecParam.nSampleRate = 8000;
        mAudioCodecParam.nChannel = 1;
        mAudioCodecParam.nBitRate = 32000;
        mAudioCodecParam.nVolume = 100;

        mAudioEngine = new AudioEngine(3);
        mPlayTimeInfo = new PlayTimeInfo();
    }

    public PlayTimeInfo getPlayTimeInfo() {
        return mPlayTimeInfo;
    }

    @Override
    public void onRecordDataCallBack(byte[] bytes, int len) {
        // Recorded local audio is forwarded only while a session is running and no stop has been
        // requested.
        if (!mStoped && mIsTalking) {
            LogUtil.infoLog(TAG, "onRecordDataCallBack len:" + len);
            LogUtil.infoLog(TAG, "onRecordDataCallBack data:" + bytes[0] + bytes[1] + bytes[2] + bytes[3]);
            sendVoiceData(bytes, len);
        } else {
            LogUtil.debugLog(TAG, "onRecordDataCallBack return");
        }
    }

    /**
     * 采集本地音频数据回调
     */
    @Override
    public void onCaptureDataCallBack(byte[] arg0, int size) {
        // Volume reporting is opt-in through setReportTalkVolume; without it captured buffers are
        // ignored here.
        if (!mReportTalkVolume) {
            return;
        }
        // 只处理每隔一次的回调
        if (mProcessAudio) {
            processLocalAudioData(arg0, size);
            mProcessAudio = false;
        } else {
            mProcessAudio = true;
        }
    }

    @Override
    public void onErrorInfo(String type, String error) {
        LogUtil.errorLog(TAG, "onErrorInfo:" + type + "," + error);
    }

    /**
     * 设置消息Handler
     *
     * @param handler
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * 设置是否上报语音大小
     *
     * @param reportVolume
     */
    public void setReportTalkVolume(boolean reportVolume) {
        mReportTalkVolume = reportVolume;
    }

    /**
     * 设置是否按下通话按钮
     *
     * @param isPressed
     */
    public void setVoiceTalkStatus(boolean isPressed) {
        // A missing device, or a device whose talk support is 1, keeps the command chosen at
        // start. For other devices, pressing sets 16896 and releasing sets 16897 for CAS and TTS
        // play types alike. sendVoiceData zero-fills outgoing audio under 16897, and
        // processRemoteVoiceData drops incoming audio under 16896 on talk-support-3 devices.
        if ((mDeviceInfoEx == null) || (mDeviceInfoEx.getSupportTalk() == 1)) {
            // do nothing, using default cmd
        } else if ((mRealPlayType == 1)
                || (mRealPlayType == 4)) {
            if (isPressed) {
                mCmdType = 16896;
            } else {
                mCmdType = 16897;
            }
        } else if ((mRealPlayType == 2)
                || (mRealPlayType == 3)) {
            if (isPressed) {
                mCmdType = 16896;
            } else {
                mCmdType = 16897;
            }
        }
        LogUtil.infoLog(TAG, "setVoiceTalkButton mCmdType:" + mCmdType);
    }

    /**
     * 设置停止状态
     *
     * @param isCanceled
     */
    public void setStopStatus(boolean isCanceled) {
        LogUtil.infoLog(TAG, "setStopStatus:" + isCanceled);
        // While set, the start methods return early between steps and every callback discards its
        // data.
        mStoped = isCanceled;
    }

    /**
     * 启动voiceTalk
     *
     * @param realPlayType
     * @throws InnerException
     * @throws CASClientSDKException
     */
    public void startCasVoiceTalk(CameraInfoEx cameraInfoEx, DeviceInfoEx deviceInfoEx, ST_STREAM_INFO streamInfo, int realPlayType)
            throws InnerException, CASClientSDKException {
        // Rejects a second start while talking, a missing camera and any play type other than 1 or
        // 4, all with code 400025.
        if (mIsTalking) {
            throw new InnerException("mIsTalking is true", 400025);
        }

        if (cameraInfoEx == null) {
            throw new InnerException("cameraInfoEx == null", 400025);
        }

        if ((realPlayType != 1) && (realPlayType != 4)) {
            throw new InnerException("realPlayType is " + realPlayType, 400025);
        }

        mCameraInfoEx = cameraInfoEx;
        mDeviceInfoEx = deviceInfoEx;

        mRealPlayType = realPlayType;

        mStreamInfo = streamInfo;

        // Devices with talk support 1 start with command 16896, so their audio flows without a
        // press. All others start with 16897 and send silence until setVoiceTalkStatus(true).
        if (mDeviceInfoEx.getSupportTalk() == 1) {
            mCmdType = 16896;
        } else {
            mCmdType = 16897;
        }
        // Zero never equals either command, so the first sendVoiceData always sees a command
        // change.
        mCurrentCmdType = 0;

        // Checked around each slow step, so a stop requested from another thread makes this return
        // quietly with mIsTalking still false.
        if (mStoped) {
            return;
        }

        startCasVoiceCom();

        if (mStoped) {
            return;
        }

        int iRet = 0;

        // 启动对讲设备
        if (mAudioEngine == null) {
            throw new InnerException("AudioEngine not init", 400029);
        }

        // On any engine failure the engine and the CAS session are both torn down before throwing.
        // The native return code becomes the message, and 400027, 400026 or 400016 marks the
        // failing stage.
        iRet = mAudioEngine.open();
        if (iRet != 0) {
            closeAudioEngine();
            stopCasVoiceCom();
            throw new InnerException(String.valueOf(iRet), 400027);
        }

        LogUtil.infoLog(TAG, "startCasVoiceTalk setAudioParam");
        // The parameters set with mode 1 come before startRecord; the ones set with mode 2 come
        // before startPlay.
        mAudioEngine.setAudioParam(mAudioCodecParam, 1);

        LogUtil.infoLog(TAG, "startCasVoiceTalk setAudioCallBack");
        // Each step runs only if the previous one returned 0, so the first nonzero code survives
        // to the check below.
        iRet = mAudioEngine.setAudioCallBack(this, 2);

        if (iRet == 0) {
            iRet = mAudioEngine.setAudioCallBack(this, 3);
        }

        if (iRet == 0) {
            LogUtil.infoLog(TAG, "startCasVoiceTalk startRecord");
            iRet = mAudioEngine.startRecord();
        }

        if (iRet != 0) {
            closeAudioEngine();
            stopCasVoiceCom();
            throw new InnerException(String.valueOf(iRet), 400026);
        }

        if (mStoped) {
            return;
        }

        if (iRet == 0) {
            iRet = mAudioEngine.setAudioParam(mAudioCodecParam, 2);
        }
        if (iRet == 0) {
            iRet = mAudioEngine.setAudioCallBack(this, 4);
        }
        if (iRet == 0) {
            LogUtil.infoLog(TAG, "startCasVoiceTalk startPlay");
            iRet = mAudioEngine.startPlay();
        }

        if (iRet != 0) {
            closeAudioEngine();
            stopCasVoiceCom();
            throw new InnerException(String.valueOf(iRet), 400016);
        }

        // Set only after record and play both start, so callbacks arriving during setup are
        // dropped by their mIsTalking checks.
        mIsTalking = true;
    }

    /**
     * CasClient的数据回调
     */
    @Override
    public void onDataCallBack(int iSessionID, int iUserData, int iDataType, byte[] pcChunkInfo, int iChunkLen) {
        LogUtil.infoLog(TAG, "onDataCallBack:" + iSessionID + ", " + iDataType + ", " + iChunkLen);
        // 类型3为语音数据
        if (iDataType == 3) {
            processRemoteVoiceData(pcChunkInfo, iChunkLen);
        }
    }

    /**
     * CasClient的消息回调
     */
    @Override
    public void onMessageCallBack(int iSessionID, int type, int iMessageType, int iErrorNum, int iErrorinfoType, int iParam2) {
        LogUtil.infoLog(TAG, "onMessageCallBack:" + iSessionID + ", " + type + ", " + iErrorNum + ", " + iErrorinfoType
                + ", " + iParam2);
        // Session messages arriving after a stop, or before talking has started, are ignored.
        if (mStoped || !mIsTalking) {
            return;
        }

        if (type == 20) {
            // Type-20 messages with error number 0 are reported as failure 380127, with the
            // error-info type as a string in the message object.
            if (iErrorNum == 0) {
                sendMessage(114, 380127, 0, String.valueOf(iErrorinfoType));
                return;
            }

            // CAS连接后异常回调机制，此处自动重试
            if ((iErrorNum == 101) || (iErrorNum == 103)
                    || (iErrorNum == 102)) {
                if (mRetryCount >= 2) {
                    sendMessage(114, 382000 + iErrorNum,
                            mRetryCount, String.valueOf(iErrorinfoType));
                    return;
                }

                handleRestartVoiceTalk();
            }
        }
    }

    /**
     * 对讲异常后自动重启对讲
     */
    private void handleRestartVoiceTalk() {
        // 设置线程池
        if (mSingleThreadExecutor == null) {
            // Created lazily. stopCasVoiceTalk and stopTtsVoiceTalk shut it down and null it, so a
            // later restart builds a new one.
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }

        // 开启新的线程，启动对讲前先要停止
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if ((mRealPlayType == 1)
                        || (mRealPlayType == 4)) {
                    stopCasVoiceTalk();

                    try {
                        // One-second pause between tearing down and starting again.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);

                    }

                    // Incremented before restarting, so the retry checks see this attempt. For
                    // example, counts go 0 to 1 and then 1 to 2, and the third failure is reported
                    // instead of retried. processRemoteVoiceData resets the count to 0 when data
                    // arrives.
                    mRetryCount++;

                    try {
                        talkManager.startCasVoiceTalk();
                    } catch (BaseException e) {
                        ThrowableExtension.printStackTrace(e);

                        // A failed restart posts its error code with the attempt count and does
                        // not retry from here.
                        sendMessage(114, e.getErrorCode(), mRetryCount, null);
                        return;
                    }
                } else if ((mRealPlayType == 2)
                        || (mRealPlayType == 3)) {
                    stopTtsVoiceTalk();

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);

                    }

                    mRetryCount++;

                    try {
                        talkManager.startRtspVoiceTalk();
                    } catch (BaseException e) {
                        ThrowableExtension.printStackTrace(e);

                        sendMessage(114, e.getErrorCode(), mRetryCount, null);
                        return;
                    }
                }
            }
        });
    }

    /**
     * 启动rtsp对讲
     */
    public void startTtsVoiceTalk(CameraInfoEx cameraInfoEx, DeviceInfoEx deviceInfoEx, String pTTSUrl, int realPlayType)
            throws InnerException, TTSClientSDKException {
        LogUtil.i(TAG, " Enter startTtsVoiceTalk " + " .this:" + this);
        if (mIsTalking) {
            throw new InnerException("mIsTalking is true", 400025);
        }

        if (cameraInfoEx == null) {
            throw new InnerException("cameraInfoEx == null", 400025);
        }

        // Only play types 2 and 3 use the TTS path; the steps below mirror startCasVoiceTalk, with
        // TTS teardown on failure.
        if ((realPlayType != 3) && (realPlayType != 2)) {
            throw new InnerException("realPlayType is " + realPlayType, 400025);
        }

        mCameraInfoEx = cameraInfoEx;
        mDeviceInfoEx = deviceInfoEx;

        mRealPlayType = realPlayType;
        mTTSUrl = pTTSUrl;

        // Same starting command rule as the CAS path: devices with talk support 1 start with
        // 16896, all others with 16897.
        if (mDeviceInfoEx.getSupportTalk() == 1) {
            mCmdType = 16896;
        } else {
            mCmdType = 16897;
        }
        mCurrentCmdType = 0;

        if (mStoped) {
            return;
        }

        startTtsVoiceCom();

        if (mStoped) {
            return;
        }

        // 启动对讲设备
        int iRet;
        iRet = mAudioEngine.open();
        if (iRet != 0) {
            closeAudioEngine();
            stopTtsVoiceCom();
            throw new InnerException(String.valueOf(iRet), 400027);
        }

        LogUtil.i(TAG, " startTtsVoiceTalk setAudioParam " + ".this:" + this);
        mAudioEngine.setAudioParam(mAudioCodecParam, 1);

        LogUtil.i(TAG, " startTtsVoiceTalk setAudioCallBack " + ".this:" + this);
        iRet = mAudioEngine.setAudioCallBack(this, 2);

        if (iRet == 0) {
            iRet = mAudioEngine.setAudioCallBack(this, 3);
        }

        if (iRet == 0) {
            LogUtil.infoLog(TAG, "startTtsVoiceTalk startRecord");
            iRet = mAudioEngine.startRecord();
        }

        if (iRet != 0) {
            closeAudioEngine();
            stopTtsVoiceCom();
            throw new InnerException(String.valueOf(iRet), 400026);
        }

        if (mStoped) {
            return;
        }

        if (iRet == 0) {
            iRet = mAudioEngine.setAudioParam(mAudioCodecParam, 2);
        }

        if (iRet == 0) {
            iRet = mAudioEngine.setAudioCallBack(this, 4);
        }

        if (iRet == 0) {
            LogUtil.infoLog(TAG, "startTtsVoiceTalk startPlay");
            iRet = mAudioEngine.startPlay();
        }

        if (iRet != 0) {
            closeAudioEngine();
            stopTtsVoiceCom();
            throw new InnerException(String.valueOf(iRet), 400016);
        }

        mIsTalking = true;
    }

    /**
     * TTSClient的数据回调
     */
    @Override
    public void onDataCallBack(byte[] pOutData, int iOutLength) {
        LogUtil.infoLog(TAG, "onDataCallBack:" + iOutLength);
        // Unlike the CAS callback, every TTS chunk is passed on without a type filter.
        processRemoteVoiceData(pOutData, iOutLength);
    }

    /**
     * TTSClient的消息回调
     */
    @Override
    public void onMessageCallBack(int iErrorCode) {
        // Messages arriving after a stop, or before talking has started, are ignored.
        if (mStoped || !mIsTalking) {
            return;
        }

        // Codes are offset by 360000. A raw 7 (360007) is never retried; other codes are retried
        // while fewer than two retries have been used. For example, raw 5 with a retry count of 1
        // restarts, and with a count of 2 posts event 114 with 360005.
        if (((iErrorCode + 360000) != 360007)
                && (mRetryCount < 2)) {
            handleRestartVoiceTalk();
        } else {
            sendMessage(114, iErrorCode + 360000, mRetryCount,
                    null);
        }
    }

    /**
     * 关闭AudioEngine
     */
    private void closeAudioEngine() {
        // Playback and recording are stopped before the engine is closed.
        if (mAudioEngine != null) {
            mAudioEngine.stopPlay();
            mAudioEngine.stopRecord();
            mAudioEngine.close();
        }
    }

    private void shutdownThreadExecutor() {
        if (mSingleThreadExecutor != null) {
            if (!mSingleThreadExecutor.isShutdown()) {
                // shutdown does not interrupt a task that is already running; nulling the field
                // lets handleRestartVoiceTalk create a fresh executor.
                mSingleThreadExecutor.shutdown();
            }
            mSingleThreadExecutor = null;
        }
    }

    /**
     * 停止casClient的对讲
     */
    public void stopCasVoiceTalk() {
        LogUtil.i(TAG, " Enter stopCasVoiceTalk " + " .this:" + this);
        // Cleared first so callbacks arriving during teardown drop their data. The watchdog and
        // executor are stopped next, then the engine, then the session.
        mIsTalking = false;

        stopReconnTimer();

        shutdownThreadExecutor();

        closeAudioEngine();

        stopCasVoiceCom();
    }

    /**
     * 停止ttsClient的对讲
     */
    public void stopTtsVoiceTalk() {
        LogUtil.i(TAG, " Enter stopTtsVoiceTalk " + " .this:" + this);
        // Same teardown order as the CAS stop, ending with the TTS session.
        mIsTalking = false;

        stopReconnTimer();

        shutdownThreadExecutor();

        closeAudioEngine();

        stopTtsVoiceCom();
    }

    /**
     * 获取远程数据，转化后送到播放器去播放
     */
    private void processRemoteVoiceData(byte[] pData, int iDataSize) {
        // Any data callback, even an empty one, counts as a live link: it clears the retry count
        // and keeps the reconnect timer from timing out.
        mRetryCount = 0;
        mReconn = 0;

        mPlayTimeInfo.setBodyTime();
        mPlayTimeInfo.setTotalTime();

        if (mStoped || !mIsTalking) {
            LogUtil.infoLog(TAG, "processRemoteVoiceData return");
            return;
        }

        // Chunks shorter than four bytes, or starting with four zero bytes, are not played.
        if ((pData != null) && (iDataSize >= 4)
                && !((pData[0] == 0) && (pData[1] == 0) && (pData[2] == 0) && (pData[3] == 0))) {
            // The watchdog is started by the first real packet; later packets only reset its
            // counter above.
            if (mReconnTimer == null) {
                startReconnTimer();
            }

            // On talk-support-3 devices, incoming audio is dropped while the local user holds the
            // talk command, so the speaker stays silent during a press.
            if ((mDeviceInfoEx.getSupportTalk() == 3) && (mCmdType == 16896)) {
                LogUtil.infoLog(TAG, "processRemoteVoiceData press");
                return;
            }

            LogUtil.infoLog(TAG, "processRemoteVoiceData inputData:" + iDataSize + ", " + pData[0]
                    + pData[1] + pData[2] + pData[3]);

            // A rejected packet is only logged; it is lost and the session continues.
            int iErrorCode = mAudioEngine.inputData(pData, iDataSize);
            if (iErrorCode != 0) {
                LogUtil.infoLog(TAG, "processRemoteVoiceData fail");
                return;
            }
        } else {
            LogUtil.debugLog(TAG, "processRemoteVoiceData data null");
        }
    }

    /**
     * 计算本地音频音量并上报
     */
    private void processLocalAudioData(byte[] pData, int iDataSize) {
        if (mStoped || !mIsTalking) {
            LogUtil.infoLog(TAG, "processLocalAudioData return");
            return;
        }

        if ((iDataSize <= 0) || (pData == null)) {
            LogUtil.debugLog(TAG, "processLocalAudioData iDataSize is 0");
            return;
        }

        // Volume is reported only under the press command 16896. The level from
        // Utils.getVoiceVolume goes in arg1 of event 116.
        if (mCmdType == 16896) {
            int size = Utils.getVoiceVolume(pData, iDataSize);
            sendMessage(116, size, 0, null);
            return;
        }
    }

    /**
     * 启动casClient对讲信令
     *
     * @throws CASClientSDKException
     */
    private void startCasVoiceCom() throws CASClientSDKException {
        int errorCode = 0;

        // 创建会话
        if (mSessionHandle == -1) {
            mSessionHandle = mCASClient.createSession(this);
            errorCode = 380000 + mCASClient.getLastError();
        }

        // 会话建立失败
        if (mSessionHandle == -1) {
            throw new CASClientSDKException("startVoiceCom fail", errorCode);
        }

        // 启动对讲
        int iRet = mCASClient.voiceTalkStartEx(mSessionHandle, mStreamInfo, 1, 1);

        errorCode = 380000 + mCASClient.getLastError();
        // 对讲返回值小于0，表示启动对讲失败
        if (iRet < 0) {
            LogUtil.infoLog(TAG, "startVoiceCom->voiceTalkStart:" + errorCode);
            // 会话清除
            if (mSessionHandle != -1) {
                mCASClient.destroySession(mSessionHandle);
                mSessionHandle = -1;
            }
            throw new CASClientSDKException("startVoiceCom fail", errorCode);
        }

        getCasAudioCodecType(iRet);

        mPlayTimeInfo.setRequestTime();
    }

    /**
     * 设置AudioCodecParam参数
     *
     * @param encodeType
     */
    private void getCasAudioCodecType(int encodeType) {
        LogUtil.infoLog(TAG, "getCasAudioCodecType encodeType:" + encodeType);
        // Maps the server encode type onto engine settings. 2 selects codec 1 at 8000 Hz and 32000
        // bps, 7 selects codec 6 at 16000 Hz and 64000 bps, and any other value falls back to
        // codec 2 at 8000 Hz.
        if (encodeType == 2) {
            mAudioCodecParam.nCodecType = 1;
            mAudioCodecParam.nSampleRate = 8000;
            mAudioCodecParam.nBitRate = 32000;
        } else if (encodeType == 7) {
            mAudioCodecParam.nCodecType = 6;
            mAudioCodecParam.nSampleRate = 16000;
            mAudioCodecParam.nBitRate = 64000;
        } else {
            mAudioCodecParam.nCodecType = 2;
            mAudioCodecParam.nSampleRate = 8000;
            mAudioCodecParam.nBitRate = 32000;
        }

        LogUtil.infoLog(TAG, "getCasAudioCodecType nCodecType:" + mAudioCodecParam.nCodecType);
    }

    /**
     * 设置AudioCodecParam参数
     *
     * @param encodeType
     */
    private void getTtsAudioCodecType(int encodeType) {
        LogUtil.infoLog(TAG, "getTtsAudioCodecType encodeType:" + encodeType);

        // Same mapping as the CAS variant, applied to the TTS start result.
        if (encodeType == 2) {
            mAudioCodecParam.nCodecType = 1;
            mAudioCodecParam.nSampleRate = 8000;
            mAudioCodecParam.nBitRate = 32000;
        } else if (encodeType == 7) {
            mAudioCodecParam.nCodecType = 6;
            mAudioCodecParam.nSampleRate = 16000;
            mAudioCodecParam.nBitRate = 64000;
        } else {
            mAudioCodecParam.nCodecType = 2;
            mAudioCodecParam.nSampleRate = 8000;
            mAudioCodecParam.nBitRate = 32000;
        }

        LogUtil.infoLog(TAG, "getTtsAudioCodecType nCodecType:" + mAudioCodecParam.nCodecType);
    }

    /**
     * 启动ttsClient对讲指令
     *
     * @throws TTSClientSDKException
     */
    private void startTtsVoiceCom() throws TTSClientSDKException {
        LogUtil.i(TAG, "Enter startTtsVoiceCom " + " .this:" + this);

        int iErrorCode;

        // A handle of 0 means no talk object exists. A failed createTalk throws with error code 0.
        if (mTTSHandle == 0) {
            mTTSHandle = mTTSClient.createTalk(this);
        }

        LogUtil.i(TAG, " startTtsVoiceCom createTalk: mTTSHandle," + mTTSHandle + " .this:" + this);
        if (mTTSHandle == 0) {
            throw new TTSClientSDKException("startTtsVoiceCom fail", 0);
        }

        iErrorCode = mTTSClient.startTalkEx(mTTSHandle, mTTSUrl);

        // The raw result is offset by 360000, and only raw values 0 to 1000 count as success. For
        // example, a raw 7 is accepted and passed on as encode type 7. A raw -3 becomes 359997,
        // destroys the talk object and is thrown.
        iErrorCode += 360000;
        LogUtil.i(TAG, " startTtsVoiceCom startTalkEx: errcode," + iErrorCode + " .this:" + this);
        if ((iErrorCode - 360000) >= 0 && (iErrorCode - 360000) <= 1000) {
            getTtsAudioCodecType(iErrorCode - 360000);
        } else {
            if (mTTSHandle != 0) {
                mTTSClient.destroyTalk(mTTSHandle);
                mTTSHandle = 0;
            }

            throw new TTSClientSDKException("startTtsVoiceCom fail:" + mTTSUrl, iErrorCode);
        }

        mPlayTimeInfo.setRequestTime();
    }

    /**
     * 停止casclient对讲指令
     */
    private void stopCasVoiceCom() {
        // 终止对讲、销毁会话
        if ((mSessionHandle != -1) && (mCASClient != null)) {
            // Failures are logged but the handle is reset anyway, so a second stop call does
            // nothing.
            if (!mCASClient.voiceTalkStop(mSessionHandle)) {
                LogUtil.errorLog(TAG, "mCASClient stopVoiceCom fail:" + (380000 + mCASClient.getLastError()));
            }

            if (!mCASClient.destroySession(mSessionHandle)) {
                LogUtil.errorLog(TAG, "mCASClient destroySession fail:" + (380000 + mCASClient.getLastError()));
            }

            LogUtil.debugLog(TAG, "mCASClient stopCasVoiceCom OK");

            mSessionHandle = -1;
        }
    }

    /**
     * 停止ttsclient对讲指令
     */
    private void stopTtsVoiceCom() {
        // 终止对讲、销毁会话
        if ((mTTSHandle != 0) && (mTTSClient != null)) {
            // As with CAS, failures are only logged; the handle is reset to 0 regardless.
            if (!mTTSClient.stopTalk(mTTSHandle)) {
                LogUtil.errorLog(TAG, "mTTSClient stopTalk fail");
            }

            if (!mTTSClient.destroyTalk(mTTSHandle)) {
                LogUtil.errorLog(TAG, "mTTSClient destroyTalk fail");
            }

            LogUtil.debugLog(TAG, "mTTSClient stopRtspVoiceCom OK");

            mTTSHandle = 0;
        }
    }

    /**
     * 采集本地音频数据，发送到服务器
     */
    private void sendVoiceData(byte[] pData, int iDataSize) {
        // Repeats the talking checks because the update timer also calls this, not only the record
        // callback.
        if (mStoped || !mIsTalking) {
            LogUtil.debugLog(TAG, "sendVoiceData return");
            return;
        }

        if ((pData == null) || (iDataSize < 4)) {
            LogUtil.debugLog(TAG, "sendVoiceData data null");
            return;
        }

        LogUtil.infoLog(TAG, "sendVoiceData nCodecType:" + mAudioCodecParam.nCodecType + ", iDataSize:" + iDataSize);

        if ((mRealPlayType == 1) || (mRealPlayType == 4)) {
            if ((mCASClient != null) && (mSessionHandle != -1)) {
                // Under the release command the buffer is zeroed in place, so the device still
                // receives a steady stream, but it is silent.
                if (mCmdType == 16897)
                {
                    Arrays.fill(pData, (byte) 0);
                    LogUtil.infoLog(TAG, "sendVoiceData fill 0");
                }
                // Each packet normally carries command 16640. On talk-support-3 devices, a changed
                // mCmdType is sent once, on the first packet after the change. For example, a
                // press moves 16897 to 16896: that packet carries 16896 and the following ones
                // carry 16640.
                int iCmdType = 16640;
                if ((mDeviceInfoEx.getSupportTalk() == 3) && (mCurrentCmdType != mCmdType)) {
                    iCmdType = mCmdType;
                }
                LogUtil.debugLog(TAG, "sendVoiceData CASClient.voiceTalkInputDataEx:" + iCmdType + ", " + pData[0]
                        + pData[1] + pData[2] + pData[3]);
                if (!mCASClient.voiceTalkInputDataEx(mSessionHandle, pData, iDataSize, iCmdType)) {
                    LogUtil.infoLog(TAG, "sendVoiceData voiceTalkInputData:" + (380000
                            + mCASClient.getLastError()));
                }

                // Recording the sent command here is what limits the change to a single packet.
                if (mCurrentCmdType != mCmdType) {
                    mCurrentCmdType = mCmdType;
                    LogUtil.infoLog(TAG, "sendVoiceData voiceTalkInputData mCurrentCmdType:" + mCurrentCmdType);
                }
            } else {
                LogUtil.debugLog(TAG, "sendVoiceData mCASClient null");
            }
        } else if ((mRealPlayType == 2)
                || (mRealPlayType == 3)) {
            if ((mTTSClient != null) && (mTTSHandle != 0)) {
                if (mCmdType == 16897)
                {
                    Arrays.fill(pData, (byte) 0);
                    LogUtil.infoLog(TAG, "sendVoiceData fill 0");
                }
                // TTS path with the same zero-fill and one-shot command rules as the CAS branch.
                int iCmdType = 16640;
                if ((mDeviceInfoEx.getSupportTalk() == 3) && (mCurrentCmdType != mCmdType)) {
                    iCmdType = mCmdType;
                }
                LogUtil.debugLog(TAG, "sendVoiceData TTSClient.inputAudioDataEx:" + iCmdType + ", " + pData[0]
                        + pData[1] + pData[2] + pData[3]);
                if (!mTTSClient.inputAudioDataEx(mTTSHandle, pData, iDataSize, iCmdType)) {
                    LogUtil.infoLog(TAG, "sendVoiceData inputAudioDataEx fail");
                }

                if (mCurrentCmdType != mCmdType) {
                    mCurrentCmdType = mCmdType;
                    LogUtil.infoLog(TAG, "sendVoiceData inputAudioDataEx mCurrentCmdType:" + mCurrentCmdType);
                }
            } else {
                LogUtil.debugLog(TAG, "sendVoiceData mTTSClient null");
            }
        }
    }

    /**
     * 开始重连超时定时器
     */
    private void startReconnTimer() {
        // Any earlier timer is cancelled first, so only one watchdog runs and mReconn starts at 0.
        stopReconnTimer();
        mReconnTimer = new Timer();
        mReconnTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "startReconnTimer mReconn:" + mReconn);
                // Once a stop is requested, the watchdog cancels itself instead of counting.
                if (mStoped) {
                    cancel();
                    stopReconnTimer();
                    return;
                }

                mReconn++;
                // 重连时间超过VOICE_CONNECT_TIMEOUT 认为超时
                if (mReconn > VOICE_CONNECT_TIMEOUT) {
                    // The task cancels itself once it times out. It either posts timeout 400030,
                    // if two retries are already used, or hands over to handleRestartVoiceTalk.
                    cancel();
                    // 重试次数达到指定次数
                    if (mRetryCount >= 2) {
                        LogUtil.infoLog(TAG, "startReconnTimer mRetryCount:" + mRetryCount);
                        sendMessage(114, 400030,
                                mRetryCount, null);
                        return;
                    }
                    handleRestartVoiceTalk();
                }
            }
        };

        if ((mReconnTimer != null) && (mReconnTimerTask != null)) {
            // The first tick runs at once and later ticks follow at one-second delays.
            mReconnTimer.schedule(mReconnTimerTask, 0, 1000);
        }
    }

    /**
     * 终止重连超时定时器
     */
    private void stopReconnTimer() {
        LogUtil.debugLog(TAG, "stopReconnTimer");

        // Cancels both the Timer thread and the task, then resets the tick count.
        if (mReconnTimer != null) {
            mReconnTimer.cancel();
            mReconnTimer = null;
        }
        if (mReconnTimerTask != null) {
            mReconnTimerTask.cancel();
            mReconnTimerTask = null;
        }

        mReconn = 0;
    }

    /**
     * 发送消息给UI
     *
     * @param event
     * @param errorCode
     * @param retryCount
     * @param results
     */
    private void sendMessage(int event, int errorCode, int retryCount, Object results) {
        // Without a handler, events are dropped silently. arg1 carries the error code or the
        // volume level, and arg2 carries the retry count.
        if (mHandler == null) {
            return;
        }
        Message mMessage = mHandler.obtainMessage();
        mMessage.what = event;
        mMessage.arg1 = errorCode;
        mMessage.arg2 = retryCount;
        mMessage.obj = results;
        mHandler.sendMessage(mMessage);
    }

    @Override
    public void onP2PStatus(int nRet, int nStatus) {
    }

    private void startUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        // Every 200 ms, starting at once, sends the fixed buffer through sendVoiceData, which
        // applies the same talking checks and zero-fill.
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                sendVoiceData(data, len);
            }
        };

        mUpdateTimer.schedule(mUpdateTimerTask, 0, 200);
    }

    /**
     * 终止更新定时器
     */
    private void stopUpdateTimer() {
        // Cancels the timer and its task and clears both fields, so startUpdateTimer can create
        // new ones.
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask.cancel();
            mUpdateTimerTask = null;
        }
    }

}
