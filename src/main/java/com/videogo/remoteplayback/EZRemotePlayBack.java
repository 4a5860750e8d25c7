/*
 * Plays back recorded video from one of three sources and decodes it onto a SurfaceHolder with the
 * Player SDK. A device recording comes through a CAS session, a cloud recording through a CAS
 * cloud replay, and either kind can also come through an RTSP client engine. The start methods
 * open a session and then return; the SDK callbacks then deliver a header, which opens a player
 * port, followed by body chunks that are fed into that port and, while recording, into a
 * StreamConvert handle. A one-second timer per transport counts ticks without data and, after 30,
 * restarts playback from the recording that covers the current OSD time plus five seconds.
 * Progress, end of playback and errors reach the UI only as Handler messages with numeric what
 * codes. The shared mAbort flag makes every callback, retry loop and timer return early once it is
 * set.
 */
package com.videogo.remoteplayback;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.CASClient;
import com.hik.CASClient.CASClientCallback;
import com.hik.CASClient.ST_CLOUDREPLAY_INFO;
import com.hik.CASClient.ST_DEV_INFO;
import com.hik.CASClient.ST_SERVER_INFO;
import com.hik.CASClient.ST_STREAM_INFO;
import com.hik.RtspClient.ABS_TIME;
import com.hik.RtspClient.RtspClient;
import com.hik.RtspClient.RtspClientCallback;
import com.hik.streamconvert.StreamConvert;
import com.hik.streamconvert.StreamConvertCB.OutputDataCB;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.AppManager;
import com.videogo.main.EZLimitStreamController;
import com.videogo.openapi.EZPlaybackDataConsumer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.realplay.EZPlayerConfiguration;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.Player.MPInteger;
import org.MediaPlayer.PlayM4.Player.MPRect;
import org.MediaPlayer.PlayM4.Player.MPSystemTime;
import org.MediaPlayer.PlayM4.PlayerCallBack.PlayerDisplayCB;

/**
 * 远程回放播放器.
 */
public class EZRemotePlayBack extends MediaPlayer implements CASClientCallback, RtspClientCallback {
	private static final String TAG = "EZRemotePlayBack";

	/**
	 * Number of one-second reconnect-timer ticks without any data callback before playback is
	 * restarted. Ticks are counted only while the state is STAT_PLAY, so a paused stream never
	 * triggers a restart.
	 */
	private static final int REMOTE_CONNECT_TIMEOUT = 30;

	/**
	 * Source buffer size in bytes for the player port, 2 * 1024 * 1024 = 2,097,152, passed to
	 * openStream together with the header.
	 */
	private static final int PLAYBUF_SIZE = 2 * 1024 * 1024;

	/**
	 * Values of mPlayStat. setDisplayRegion compares against the raw numbers 1 and 2, so these
	 * values must stay as they are.
	 */
	public static final int STAT_STOP = 0;
	public static final int STAT_PLAY = 1;
	public static final int STAT_PAUSE = 2;
	public static final int STAT_SLOW = 3;
	public static final int STAT_FAST = 4;

	/**
	 * Shared decoder instance taken from AppManager in the constructor. It may be null; the start
	 * methods then throw error 320100 rather than play.
	 */
	private Player mPlaySDK = null;
	/**
	 * Decoder port currently open, or -1 for none. openPlayer allocates it, closePlayer frees it,
	 * and most player calls check it first.
	 */
	private int mPlayPort = -1;
	/**
	 * Bytes of the password that was last set as decryption key on the open port.
	 * checkNextCloudFileKey compares it with the password that matches the next cloud file, and
	 * closePlayer clears it.
	 */
	private byte[] mSecretKey = null;
	private SurfaceHolder mPlaySurface = null;
	/**
	 * 0，表示stop， 1，表示play， 2，表示pause， 3，表示slow， 4，表示fast
	 */
	private int mPlayStat = STAT_STOP;
	/**
	 * Starts true and is set back to true by both stop methods, so a new playback gets sound
	 * unless stopSound succeeds again.
	 */
	private boolean mIsSoundOpen = true;
	/**
	 * Reused by getCurrentPlayTime, so every caller gets the same object, which is overwritten on
	 * each call.
	 */
	private final MPSystemTime mPlayBackSystemTime = new MPSystemTime();
	/**
	 * Reused by getOSDTime and returned to callers; getNextPlayBackFile adds five seconds to
	 * whatever calendar it is given, so calling it with getOSDTime() shifts this shared object in
	 * place.
	 */
	private final Calendar mOSDTime = new GregorianCalendar();

	private CASClient mCASClient = null;
	/**
	 * Seconds since the last CAS data callback. It is reset to 0 by every CAS data callback and by
	 * stopCASReconnTimer, and increased only by the CAS timer task.
	 */
	private int mCASReconn = 0;

	private Timer mCASReconnTimer = null;
	private TimerTask mCASReconnTimerTask = null;

	/**
	 * Seconds since the last RTSP data callback; it follows the same rules as mCASReconn, using
	 * the RTSP callback and timer.
	 */
	private int mRtspReconn = 0;

	private Timer mRtspReconnTimer = null;
	private TimerTask mRtspReconnTimerTask = null;

	/**
	 * Access token. It is read again at the start of each playback, and the RTSP path uses at most
	 * its first 32 characters.
	 */
	private String mSessionID = null;
	private ST_STREAM_INFO mStreamInfo = null;

	/**
	 * Cloud stream server as "ip:port", built by playCloudReplay after resolving the download
	 * host.
	 */
	private String mCloudServerUrl = null;

	/**
	 * Handle of the CAS session used by device and cloud playback, or -1 for none. A restart
	 * replaces it first and closes the old handle afterwards.
	 */
	private int mSessionHandle = -1;

	/*************** Rtsp部分start ***************/
	private RtspClient mRtspEngineHandle = null;
	/**
	 * RTSP engine index returned by createRtspClientEngine, or -1 for none. Every call to
	 * startPlayByRtsp creates a new engine and overwrites it.
	 */
	private int mRtspEngineIndex = -1;
	/*************** Rtsp部分end ***************/

	private long mStreamFlow = 0;

	/**
	 * Device recordings. getNextPlayBackFile treats this list as time-ordered: it takes the first
	 * entry's start and the last entry's stop as the covered span and scans from the front for the
	 * first start after a given time.
	 */
	private List<RemoteFileInfo> mFileList = null;

	/**
	 * Cloud recordings, handled the same way as mFileList. Their start and stop values are strings
	 * converted with Utils.convert14Calender each time they are compared.
	 */
	private List<CloudFileEx> mCloudFileList = null;

	/** 设备信息 */
	private DeviceInfoEx mDeviceInfoEx = null;
	/**
	 * Appended as the last path field of the RTSP URL, just before the '?' query part; set only by
	 * startPlayByRtspClient.
	 */
	private String mDeviceID = null;

	/**
	 * Segment being played. Its start and stop times go into every playback request. A reconnect
	 * or the end of a cloud file replaces it with the segment returned by getNextPlayBackFile.
	 */
	private RemotePlayBackFile mRemotePlayBackFile = null;

	/** 子设备信息 */
	private DeviceInfoEx mSubordinateDeviceInfoEx = null;

	/** 通道号 */
	private int mChannelNo = -1;

	/**
	 * 1 while recording, 0 otherwise; only startRecord and stopRecord change it.
	 */
	private int mIsRecord = 0;
	/**
	 * StreamConvert handle for recording, or -1. saveRecord creates it lazily from the saved
	 * header and stopSave releases it.
	 */
	private int mTransHandle = -1;
	private StreamConvert mStreamConvert = null;
	/** 视频头 */
	private byte[] mHikHeader = null;
	/**
	 * Length of mHikHeader. The header is kept so the player can be reopened with a different key
	 * and a recording started mid-stream can begin with a valid header.
	 */
	private int mHeaderLen = 0;

	/** 是否显示 **/
	private boolean mbDisplay = false;
	/** 硬件编号 */
	private String mHardwareCode = null;

    /** 播放的按照宽高比. 高 / 宽 */
    private float mRatio = 0.0f;
    /** 退出播放标志位 */
    private boolean mAbort = false;

    /** 远程回放数据的类型 */
    private int mPlayBackType = 0;

    /** 消息运送通道 */
    private Handler mHandler = null;

    /** 应用管理对象 */
    private AppManager mAppManager = null;

    /**
     * Filled by getTimes after each RTSP playbackByTime attempt and exposed through getRtspTimes.
     */
    private long[] mRtspTimes = new long[10];
    
    /**
     * Collects timing marks: request, header, body, decode and total time are each stamped by the
     * matching step.
     */
    private PlayTimeInfo mPlayTimeInfo = null;
    
    /**
     * Polling thread started by checkPlayBackFinish; at most one runs at a time.
     */
    private Thread mFinishCheckThread = null;
    
    /**
     * Recording target when data goes to a callback. It is set together with mOutputPath, and only
     * one of the two is non-null at a time.
     */
    private OutputDataCB mOutputDataCB = null;
    
    private String mOutputPath = null;
    
    /** 播放显示回调 */
	private PlayerDisplayCB mPlayerDisplayCB = new PlayerDisplayCB() {
		@Override
		public void onDisplay(int port, byte[] buf, int size, int width, int height, int stamp, int type, int reserved) {
			// The first frame after each openPlayer (mbDisplay is reset by closePlayer) stamps the
			// decode and total times, sends 205 with the frame size and records the playback type
			// on the device. Later frames send 207 only when the height/width ratio changes.
			if (!mbDisplay) {
				mPlayTimeInfo.setDecodeTime();
				mPlayTimeInfo.setTotalTime();
				sendMessage(205, width, height);
				mbDisplay = true;
				if (mDeviceInfoEx != null) {
                    mDeviceInfoEx.setPlayBackType(mPlayBackType);
                }
			} else {
			    // Example: a 1920x1080 frame gives 1080 / 1920 = 0.5625. mRatio starts at 0 and is
			    // not set by the first frame, so the second frame always sends 207 once; after
			    // that, 207 is sent only when the ratio moves by more than 1e-7.
			    float ratio = (float)height / (float)width;
			    if (Math.abs(ratio - mRatio) > 0.0000001) {
		            mRatio = ratio;
		            sendMessage(207, width, height);
			    }
			}
		}
	};
	
	/** 数据回调对象 */
	private EZPlaybackDataConsumer mDataConsumer = null;

	/** 码流限制对象 **/
	private EZLimitStreamController.LimitStreamOps mLimitStreamOps;
	/**
	 * Created only when a configuration is passed; otherwise no stream-limit timer is started or
	 * stopped anywhere.
	 */
	private EZPlayerConfiguration mPlayerConfiguration;
	private EZLimitStreamController mLimitStreamController;
	
    /**
     * EZRemotePlayBack的构造方法
     *
     * @param context
     * @param config     播放器的配置信息
     * @param streamStat 限流操作回调
     */
	public EZRemotePlayBack(final Context context, EZPlayerConfiguration config, EZLimitStreamController.LimitStreamOps streamStat) {
		// Fetches the shared SDK singletons. A missing instance is only logged here; each start
		// method checks for it and throws a coded exception.
		mAppManager = AppManager.getInstance();
        mPlayTimeInfo = new PlayTimeInfo();
		mPlaySDK = mAppManager.getPlaySDKInstance();

		if (null == mPlaySDK) {
			LogUtil.errorLog(TAG, "initialize() Player handle is null!");
		}

		mRtspEngineHandle = mAppManager.getRtspClientSDKInstance();
		if (null == mRtspEngineHandle) {
			LogUtil.errorLog(TAG, "initialize() RtspClient handle is null!");
		}

		mCASClient = mAppManager.getCASClientSDKInstance();
		if (null == mCASClient) {
			LogUtil.errorLog(TAG, "initialize() CASClient handle is null!");
		}

		mStreamConvert = StreamConvert.getInstance();
		mHardwareCode = LocalInfo.getInstance().getHardwareCode();

		mSessionID = LocalInfo.getInstance().getAccessToken();
		this.mLimitStreamOps = streamStat;
		this.mPlayerConfiguration = config;
		if (mPlayerConfiguration != null) {
			// The limit dialog time is 8000 ms, and the limit time is the configured value in
			// seconds times 1000; a configured 600 gives 600,000 ms.
			mLimitStreamController = new EZLimitStreamController(context, mLimitStreamOps);
			mLimitStreamController
					.setLimitDialogTime(8000)
					.setLimitTime(mPlayerConfiguration.getStreamLimitTime() * 1000)
					.setLimitSwitch(mPlayerConfiguration.getStreamLimitSwitch());
		}
	}
    
    public PlayTimeInfo getPlayTimeInfo() {
        return mPlayTimeInfo;
    }

    public int getPlayBackType() {
        return mPlayBackType;
    }
    
    /**
     * Besides storing the type, stamps the type time. A value of 5 selects the cloud-specific key
     * and next-file branches throughout this class, and 4 is passed as true to getStreamInfo.
     */
    public void setPlayBackType(int playBackType) {
        mPlayBackType = playBackType;
        mPlayTimeInfo.setTypeTime();
    }
    
    /**
     * One-way switch: nothing in this class clears it, so after the call every callback, retry
     * loop and reconnect timer returns early and the instance cannot play again.
     */
    public void setAbort() {
        mAbort = true;
    }

    /**
     * 处理CAS数据回调
     */
    @Override
    public void onDataCallBack(int sessionhandle, int index, int datatype, byte[] data, int len) {
        // CAS data callback. It is ignored entirely after abort.
        if (mAbort) {
            return;
        }
        LogUtil.verboseLog(TAG, "onDataCallBack sessionhandle:" + sessionhandle + ", datatype:" + datatype + ", len:"
                + len);
        // Any CAS data, of any type, proves the connection is alive, so the reconnect countdown
        // starts over.
        mCASReconn = 0;
        switch (datatype) {
            // Header: any open port is closed first, because openPlayer refuses to open while
            // mPlayPort is set. The header is kept for later reopening and recording.
            case 1:
                LogUtil.debugLog(TAG, "data head");
                closePlayer();
                mHikHeader = data;
                mHeaderLen = len;

                /**
                 * 处理数据头
                 */
                openPlayer(data, len);
                break;
            case 2:
                // 处理码流数据
                processStreamData(data, len);
                break;
            // End of the current file. The finish code is 100 + 381000 = 381100. For cloud
            // playback, the next cloud segment is found before the finish check so a key change
            // can be applied first.
            case 100:
                /**
                 * 处理文件结束. 云存储检查下一个片段的密钥
                 */
                if (mPlayBackType == 5) {
                    // Looks for a recording covering the OSD time plus five seconds, searching the
                    // cloud list first. A null OSD time also yields null here.
                    RemotePlayBackFile nextFile = getNextPlayBackFile(getOSDTime(), true);
                    if (nextFile == null) {
                        int index_ = mRemotePlayBackFile.getIndex();
                        // No cloud list, or the current segment is already the last entry, means
                        // there is nothing to continue with, so only the finish check runs and
                        // this chunk is neither recorded nor counted.
                        if (mCloudFileList == null || mCloudFileList.size() == 0) {
                            checkPlayBackFinish(datatype + 381000);
                            return;
                        }
                        if (index_ >= mCloudFileList.size() - 1) {
                            checkPlayBackFinish(datatype + 381000);
                            return;
                        }
                        // Falls back to the next entry after the current index. It starts at that
                        // entry's own start and keeps the overall stop time of the current
                        // segment.
                        nextFile = new RemotePlayBackFile();
                        CloudFileEx cFile = mCloudFileList.get(index_ + 1);
                        nextFile.setCloudFile(cFile);
                        nextFile.setIndex(index_ + 1);
                        nextFile.setStartTime(Utils.convert14Calender(cFile.getStartTime()));
                        nextFile.setStopTime(mRemotePlayBackFile.getStopTime());
                    } else if (nextFile.getCloudFile() == null) {
                        checkPlayBackFinish(datatype + 381000);
                        return;
                    }

                    // Makes nextFile current and reopens the player if it needs a different key.
                    // The finish check then still sends 201 once the buffer drains.
                    checkNextCloudFileKey(nextFile);
                    checkPlayBackFinish(datatype + 381000);
                } else {
                    checkPlayBackFinish(datatype + 381000);
                    checkPlayBackFinish(datatype + 381000);
                }
                break;
            // Code 200 + 381000 = 381200 is handled as an end of playback as well.
            case 200:
                checkPlayBackFinish(datatype + 381000);
                break;

            default:
                break;
        }
        // Every datatype that reaches this point, header and end markers included, goes to
        // recording and adds its length to the flow counter.
        saveRecord(data, len);
        mStreamFlow += len;
    }
    
    /**
     * 等待播放器缓冲的数据播放完后发送回放结束消息
     * @param code_
     */
    private void checkPlayBackFinish(final int code_) {
        // A background thread checks the player's remaining source-buffer bytes every 100 ms and
        // sends 201 with code_ once the count is 0. There is no timeout. While one thread is
        // alive, further calls return at once and their codes are dropped.
        LogUtil.verboseLog(TAG, "Enter checkPlayBackFinish");
        if (mFinishCheckThread != null && mFinishCheckThread.isAlive()) {
            LogUtil.debugLog(TAG, "mFinishCheckThread is alive");
            return;
        }
        mFinishCheckThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int result = 0;
                do {
                    result = mPlaySDK.getSourceBufferRemain(mPlayPort);
                    LogUtil.verboseLog(TAG, "remain buffer " + result);
                    if (result == 0) {
                        LogUtil.debugLog(TAG, "send playback finish message(201)");
                        sendMessage(201, code_, 0);
                        return;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } while (true);
            }
        });
        mFinishCheckThread.start();
    }
    
	/**
     * 启动CAS重连定时器.
     */
    private void startCASReconnTimer() {
        // Cancelling any earlier timer first keeps a single countdown alive. The task runs
        // immediately and then every 1000 ms.
        stopCASReconnTimer();
        mCASReconnTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "startCASReconnTimer mCASReconn:" + mCASReconn);
                if (mAbort) {
                    cancel();
                    stopCASReconnTimer();
                    return;
                }
                if (mPlayStat == STAT_PLAY) {
                    mCASReconn++;
                    // Fires on the 31st consecutive tick without data, about 31 seconds of
                    // silence.
                    if (mCASReconn > REMOTE_CONNECT_TIMEOUT) {
                        // Sound state is read before the restart so it can be reapplied with
                        // openSound once the new playback has started.
                        boolean isSoundOpen = isSoundOpen();
                        stopCASReconnTimer();
                        // Restarting overwrites mSessionHandle, so the old handle is saved and
                        // closed only after the new session has been requested.
                        int stopSession = mSessionHandle;
                        RemotePlayBackFile nextPlayBackFile = getNextPlayBackFile(getOSDTime(), true);
                        try {
                            // Cloud playback switches only to a cloud match; otherwise it restarts
                            // the current segment from its original start. Device playback takes
                            // any match.
                            if (mPlayBackType == 5) {
                                if (nextPlayBackFile != null && nextPlayBackFile.getCloudFile() != null) {
                                    mRemotePlayBackFile = nextPlayBackFile;
                                }
                                playCloudReplay(mRemotePlayBackFile, mDeviceInfoEx, mChannelNo, mCloudFileList,
                                        mFileList);
                            } else {
                                if (nextPlayBackFile != null) {
                                    mRemotePlayBackFile = nextPlayBackFile;
                                }
                                newDeviceStartPlay(mRemotePlayBackFile, mDeviceInfoEx, mChannelNo,
                                        mSubordinateDeviceInfoEx);
                            }
                            if (isSoundOpen) {
                                openSound();
                            }
                        } catch (BaseException e) {
                        	ThrowableExtension.printStackTrace(e);
                            sendMessage(206, e.getErrorCode(), 0);
                        }
                        closeCasConn(stopSession);
                    }
                }
            }
        };
        mCASReconnTimer = new Timer();
        if (null != mCASReconnTimer && null != mCASReconnTimerTask) {
            mCASReconnTimer.schedule(mCASReconnTimerTask, 0, 1000);
        }
    }
    
    /**
     * 停止CAS重连定时器.
     */
    private void stopCASReconnTimer() {
        // Resets the counter as well, so a later startCASReconnTimer always begins from zero.
        LogUtil.debugLog(TAG, "stopCASReconnTimer");
        if (mCASReconnTimerTask != null) {
            mCASReconnTimerTask.cancel();
            mCASReconnTimerTask = null;
        }
        if (mCASReconnTimer != null) {
            mCASReconnTimer.cancel();
            mCASReconnTimer = null;
        }
        mCASReconn = 0;
    }
    
    /**
     * 启动Rtsp重连定时器.
     */
    private void startRtspReconnTimer() {
        // Same countdown as startCASReconnTimer, but it is reset by RTSP data callbacks and
        // restarts through startPlayByRtsp.
        stopRtspReconnTimer();
        mRtspReconnTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "starRtspReconnTimer mRtspReconn:" + mRtspReconn);
                if (mAbort) {
                    cancel();
                    stopRtspReconnTimer();
                    return;
                }
                if (mPlayStat == STAT_PLAY) {
                    mRtspReconn++;
                    if (mRtspReconn > REMOTE_CONNECT_TIMEOUT) {
                        boolean isSoundOpen = isSoundOpen();
                        stopRtspReconnTimer();
                        // The old engine index is saved because startPlayByRtsp overwrites
                        // mRtspEngineIndex. The old engine is stopped and released after the new
                        // one has been requested.
                        int oldRtspEngineIndex = mRtspEngineIndex;
                        // Searches device recordings first. Only a match carrying device file info
                        // is adopted, because startPlayByRtsp reads the device file from the
                        // current segment.
                        RemotePlayBackFile nextPlayBackFile = getNextPlayBackFile(getOSDTime(), false);
                        if (nextPlayBackFile != null && nextPlayBackFile.getRemoteFileInfo() != null) {
                            mRemotePlayBackFile = nextPlayBackFile;
                        }
                        try {
                            startPlayByRtsp();
                            if (isSoundOpen) {
                                openSound();
                            }
                        } catch (BaseException e) {
                            ThrowableExtension.printStackTrace(e);
                            sendMessage(206, e.getErrorCode(), 0);
                        }
                        closeRtspConn(oldRtspEngineIndex);
                    }
                }
            }
        };
        mRtspReconnTimer = new Timer();
        if (null != mRtspReconnTimer && null != mRtspReconnTimerTask) {
            mRtspReconnTimer.schedule(mRtspReconnTimerTask, 0, 1000);
        }
    }

    /**
     * 停止Rtsp重连定时器.
     */
    private void stopRtspReconnTimer() {
        LogUtil.debugLog(TAG, "stopRtspReconnTimer");
        if (mRtspReconnTimerTask != null) {
            mRtspReconnTimerTask.cancel();
            mRtspReconnTimerTask = null;
        }
        if (mRtspReconnTimer != null) {
            mRtspReconnTimer.cancel();
            mRtspReconnTimer = null;
        }
        mRtspReconn = 0;
    }
    
    /**
     * Makes nextFile the current segment and decides whether the open player can keep its key. If
     * there is no checksum but a key is set, the player is reopened without a key. If the checksum
     * matches the double MD5 of the device password or of the cloud safe-mode password, the player
     * is reopened only when that password differs from the current key, compared
     * case-insensitively. Otherwise 209 is sent.
     */
    private void checkNextCloudFileKey(RemotePlayBackFile nextFile) {
        if (nextFile == null) {
            return;
        }
        mRemotePlayBackFile = nextFile;
        /**
         * 开始时间晚于结束时间则回放结束
         */
        if (mRemotePlayBackFile.getStartTime().getTimeInMillis() > mRemotePlayBackFile.getStopTime().getTimeInMillis()) {
            // A segment whose start is after its stop means nothing is left to play, so 201 is
            // sent at once without any buffer check.
            sendMessage(201, 0, 0);
            return;
        }
        String checkSum = mRemotePlayBackFile.getCloudFile().getKeyChecksum();
        if (TextUtils.isEmpty(checkSum)) {
            if (TextUtils.isEmpty(checkSum) && mSecretKey != null) {
                closePlayer();
                // Reopening uses the saved header; openPlayer then picks the key from the new
                // current segment.
                openPlayer(mHikHeader, mHeaderLen);
            }
        } else {
            // Each password is hashed twice with MD5, and the result is compared
            // case-insensitively with the file's key checksum.
            String checkSumPwd = mDeviceInfoEx.getPassword();
            checkSumPwd = MD5Util.getMD5String(checkSumPwd);
            checkSumPwd = MD5Util.getMD5String(checkSumPwd);

            String safeCheckSumPwd = mDeviceInfoEx.getCloudSafeModePasswd();
            safeCheckSumPwd = MD5Util.getMD5String(safeCheckSumPwd);
            safeCheckSumPwd = MD5Util.getMD5String(safeCheckSumPwd);
            if (!TextUtils.isEmpty(mDeviceInfoEx.getPassword()) && checkSumPwd.equalsIgnoreCase(checkSum)) {
                if (mSecretKey != null && mDeviceInfoEx.getPassword().equalsIgnoreCase(new String(mSecretKey))) {
                } else {
                    closePlayer();
                    openPlayer(mHikHeader, mHeaderLen);
                }
            } else if (!TextUtils.isEmpty(mDeviceInfoEx.getCloudSafeModePasswd())
                    && safeCheckSumPwd.equalsIgnoreCase(checkSum)) {
                if (mSecretKey != null && mDeviceInfoEx.getCloudSafeModePasswd().equalsIgnoreCase(new String(mSecretKey))) {
                } else {
                    closePlayer();
                    openPlayer(mHikHeader, mHeaderLen);
                }
            } else {
                /**
                 * 密码校验不通过,通知上层
                 */
                sendMessage(209, 0, 0);
            }
        }
    }
    
    /**
     * Finds where playback should continue after curTime plus five seconds. First it returns the
     * recording whose open interval (start, stop) contains that time, checking the preferred list
     * first; the result starts at that time. Failing that, if the time lies inside a list's
     * overall span, it returns the first entry in that list starting later, beginning at that
     * entry's start. The result always keeps the current segment's stop time and its index in the
     * source list. It returns null when no entry applies.
     */
    public RemotePlayBackFile getNextPlayBackFile(Calendar curTime, boolean isCloudFileFirst) {
        if (curTime == null) {
            return null;
        }
        // Modifies the caller's calendar in place, so the caller's object ends up five seconds
        // later too.
        curTime.add(Calendar.MILLISECOND, 5000);
        RemotePlayBackFile file = new RemotePlayBackFile();
        // Requires a current segment; the stop time of the result is taken from it.
        Calendar stopDate = mRemotePlayBackFile.getStopTime();
        /**
         * 云存储优先判断,先判断否是落在文件头尾中
         */
        if (isCloudFileFirst) {
            int size = 0;
            int size_ = 0;
            if (mCloudFileList != null && mCloudFileList.size() > 0) {
                for (size = 0; size < mCloudFileList.size(); size++) {
                    CloudFileEx cFile = mCloudFileList.get(size);
                    if (Utils.convert14Calender(cFile.getStartTime()).getTimeInMillis() < curTime.getTimeInMillis()
                            && curTime.getTimeInMillis() < Utils.convert14Calender(cFile.getStopTime())
                            .getTimeInMillis()) {
                        file.setStartTime(curTime);
                        file.setStopTime(stopDate);
                        file.setCloudFile(cFile);
                        file.setIndex(size);
                        return file;
                    }
                }
            }
            /**
             * 设备文件判断,先判断否是落在文件头尾中
             */
            if (mFileList != null && mFileList.size() > 0) {
                for (size_ = 0; size_ < mFileList.size(); size_++) {
                    RemoteFileInfo rFile = mFileList.get(size_);
                    if (rFile.getStartTime().getTimeInMillis() < curTime.getTimeInMillis()
                            && curTime.getTimeInMillis() < rFile.getStopTime().getTimeInMillis()) {
                        file.setStartTime(curTime);
                        file.setRemoteFileInfo(rFile);
                        file.setStopTime(stopDate);
                        file.setIndex(size_);
                        return file;
                    }
                }
            }
        } else {
            /**
             * 设备文件优先判断,先判断否是落在文件头尾中
             */
            if (mFileList != null && mFileList.size() > 0) {
                for (int size_ = 0; size_ < mFileList.size(); size_++) {
                    RemoteFileInfo rFile = mFileList.get(size_);
                    if (rFile.getStartTime().getTimeInMillis() < curTime.getTimeInMillis()
                            && curTime.getTimeInMillis() < rFile.getStopTime().getTimeInMillis()) {
                        file.setStartTime(curTime);
                        file.setRemoteFileInfo(rFile);
                        file.setStopTime(stopDate);
                        file.setIndex(size_);
                        return file;
                    }
                }
            }
            /**
             * 云存储文件判断,先判断否是落在文件头尾中
             */
            if (mCloudFileList != null && mCloudFileList.size() > 0) {
                for (int size = 0; size < mCloudFileList.size(); size++) {
                    CloudFileEx cFile = mCloudFileList.get(size);
                    if (Utils.convert14Calender(cFile.getStartTime()).getTimeInMillis() < curTime.getTimeInMillis()
                            && curTime.getTimeInMillis() < Utils.convert14Calender(cFile.getStopTime())
                            .getTimeInMillis()) {
                        file.setStartTime(curTime);
                        file.setStopTime(stopDate);
                        file.setCloudFile(cFile);
                        file.setIndex(size);
                        return file;
                    }
                }
            }
        }

        // Gap stage: each flag is true when the shifted time falls strictly between the first
        // entry's start and the last entry's stop of that list.
        boolean isCloudFileInFile = false;
        boolean isDeviceFileInFile = false;
        if (isCloudFileFirst) {
            if (mCloudFileList != null && mCloudFileList.size() > 0) {
                Calendar headCloudCalender = Utils.convert14Calender(mCloudFileList.get(0).getStartTime());
                Calendar tailCloudCalender = Utils.convert14Calender(mCloudFileList.get(mCloudFileList.size() - 1)
                        .getStopTime());
                if (headCloudCalender.getTimeInMillis() < curTime.getTimeInMillis()
                        && tailCloudCalender.getTimeInMillis() > curTime.getTimeInMillis()) {
                    isCloudFileInFile = true;
                }
            }

            if (mFileList != null && mFileList.size() > 0) {
                Calendar headDeviceCalender = mFileList.get(0).getStartTime();
                Calendar tailDeviceCalender = mFileList.get(mFileList.size() - 1).getStopTime();
                if (headDeviceCalender.getTimeInMillis() < curTime.getTimeInMillis()
                        && tailDeviceCalender.getTimeInMillis() > curTime.getTimeInMillis()) {
                    isDeviceFileInFile = true;
                }
            }
        } else {
            if (mFileList != null && mFileList.size() > 0) {
                Calendar headDeviceCalender = mFileList.get(0).getStartTime();
                Calendar tailDeviceCalender = mFileList.get(mFileList.size() - 1).getStopTime();
                if (headDeviceCalender.getTimeInMillis() < curTime.getTimeInMillis()
                        && tailDeviceCalender.getTimeInMillis() > curTime.getTimeInMillis()) {
                    isDeviceFileInFile = true;
                }
            }

            if (mCloudFileList != null && mCloudFileList.size() > 0) {
                Calendar headCloudCalender = Utils.convert14Calender(mCloudFileList.get(0).getStartTime());
                Calendar tailCloudCalender = Utils.convert14Calender(mCloudFileList.get(mCloudFileList.size() - 1)
                        .getStopTime());
                if (headCloudCalender.getTimeInMillis() < curTime.getTimeInMillis()
                        && tailCloudCalender.getTimeInMillis() > curTime.getTimeInMillis()) {
                    isCloudFileInFile = true;
                }
            }
        }
        // The cloud span is tested before the device span whatever isCloudFileFirst says. Example:
        // cloud files 10:00-10:10 and 10:20-10:30 with the shifted time at 10:15 give the second
        // file, starting at 10:20, index 1.
        if (isCloudFileInFile) {
            for (int i = 0; i < mCloudFileList.size(); i++) {
                CloudFileEx cFile = mCloudFileList.get(i);
                Calendar startTime = Utils.convert14Calender(cFile.getStartTime());
                if (curTime.getTimeInMillis() < startTime.getTimeInMillis()) {
                    file.setStartTime(startTime);
                    file.setCloudFile(cFile);
                    file.setStopTime(stopDate);
                    file.setIndex(i);
                    return file;
                }
            }
        } else if (isDeviceFileInFile) {
            for (int i = 0; i < mFileList.size(); i++) {
                RemoteFileInfo rFile = mFileList.get(i);
                if (curTime.getTimeInMillis() < rFile.getStartTime().getTimeInMillis()) {
                    file.setStartTime(rFile.getStartTime());
                    file.setRemoteFileInfo(rFile);
                    file.setStopTime(stopDate);
                    file.setIndex(i);
                    return file;
                }
            }
        } else {
            return null;
        }
        return null;
    }
    
    @Override
    public void onP2PStatus(int handle, int status) {
        // NOOP
    }

    /**
     * 处理CAS消息回调
     */
    @Override
    public void onMessageCallBack(int handle, int ipso, int msgtype, int errorcode, int type, int idc) {
        // CAS message callback. Messages are ignored after abort or while stopped.
        LogUtil.verboseLog(TAG, "cas playback. onMessageCallBack, handle is " + handle + ", opt is " + ipso
                + "param1 is " + errorcode);
        
        if (mAbort) {
            return;
        }
        if (mPlayStat == STAT_STOP) {
            return;
        }

        // Option 30 with error 101, 102 or 103 is forwarded as 208 with 381000 + error, so 102
        // becomes 381102.
        if (ipso == 30 && (errorcode == 101 || errorcode == 103 || errorcode == 102)) {
            sendMessage(208, 381000 + errorcode, 0);
        }
    }
    
    /**
     * Used by the RTSP header path. It stamps the header time and reopens the player, returning
     * whether openPlayer succeeded.
     */
    private boolean processStreamHeader(byte[] data, int len) {
        LogUtil.debugLog(TAG, "processStreamHeader");
        mPlayTimeInfo.setHeaderTime();
        closePlayer();
        if (!openPlayer(data, len)) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * 处理码流数据
     *
     * @param bitstreamBytes 码流数据
     * @param streamLen      码流数据长度
     */
    private void processStreamData(byte[] bitstreamBytes, int streamLen) {
        // The body time is stamped before validation, so even a rejected chunk updates it.
        mPlayTimeInfo.setBodyTime();
        if (null == bitstreamBytes || 0 == streamLen) {
            LogUtil.errorLog(TAG, "processStreamData() Stream data error");
            return;
        }

        if (mAbort) {
            return;
        }
        // Body data that arrives before a header has opened a port is dropped.
        if (-1 == mPlayPort) {
            LogUtil.errorLog(TAG, "mPlayPort == -1 error mPlayPort: " + mPlayPort);
            return;
        }

        if (null != mPlaySDK) {
            LogUtil.verboseLog(TAG, "processStreamData iDataSize: " + streamLen);

            // A rejected chunk is not retried. The callback thread pauses 10 ms, and the next
            // chunk is delivered as usual.
            if (!mPlaySDK.inputData(mPlayPort, bitstreamBytes, streamLen)) {
                LogUtil.debugLog(TAG,
                        "processStreamData inputData error:" + (320000 + mPlaySDK.getLastError(mPlayPort)));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                	ThrowableExtension.printStackTrace(e);
                }
            }
        } else {
            LogUtil.errorLog(TAG, "error mPlaySDK == null");
        }
    }
    
    /**
     * 获取设备的操作码和加密的密钥.
     *
     */
    private void getDevOperationCode() throws CASClientSDKException {
        // Fetches the operation code and encryption key only when either is missing on the device
        // info, with up to 3 attempts. If either is still missing afterwards, it throws with
        // 380000 + the CAS error. On abort it returns without throwing.
        ST_SERVER_INFO startParam = new ST_SERVER_INFO();
        startParam.szServerIP = mDeviceInfoEx.getCasIp();
        startParam.nServerPort = mDeviceInfoEx.getCasPort();
        if (mDeviceInfoEx.getOperationCode() == null || mDeviceInfoEx.getEncryptKey() == null) {
            boolean operationResult = false;
            List<ST_DEV_INFO> devInfoList = new ArrayList<ST_DEV_INFO>();

            for (int i = 0; i < 3; i++) {
                if (mAbort) {
                    return;
                }
                operationResult = mCASClient.getDevOperationCodeEx(startParam, mSessionID, mHardwareCode, new String[]{ mDeviceInfoEx.getDeviceID() }, 1, devInfoList);
                if (operationResult && devInfoList.size() > 0) {
                    mDeviceInfoEx.setOperationCode(devInfoList.get(0).szOperationCode);
                    mDeviceInfoEx.setEncryptKey(devInfoList.get(0).szKey);
                    mDeviceInfoEx.setEncryptType(devInfoList.get(0).enEncryptType);
                    break;
                }
            }
            if (mDeviceInfoEx.getOperationCode() == null || mDeviceInfoEx.getEncryptKey() == null) {
                throw new CASClientSDKException("devInfoList size 0", mCASClient.getLastError() + 380000);
            }
        }
    }

    /**
     * 新设备回放播放.
     *
     * @param file             文件
     * @param deviceInfoEx     设备信息
     * @param channelNo        通道号
     * @param subDeviceInfoEx  子设备信息
     */
    public void newDeviceStartPlay(RemotePlayBackFile file, DeviceInfoEx deviceInfoEx, int channelNo,
                                   DeviceInfoEx subDeviceInfoEx) throws CASClientSDKException, PlaySDKException,
            BaseException {
        // The arguments are stored first so that the CAS reconnect timer can restart with the same
        // device, channel and sub-device.
        mDeviceInfoEx = deviceInfoEx;
        mChannelNo = channelNo;
        mSubordinateDeviceInfoEx = subDeviceInfoEx;
        mRemotePlayBackFile = file;

        if (null == mCASClient) {
            throw new CASClientSDKException("net sdk eques null", 389998);
        }

        if (null == mPlaySDK) {
            throw new PlaySDKException("player sdk eques null", 320100);
        }
        if (mAbort) {
            return;
        }
        // 218 is sent before any network work, so the UI learns that a start is under way even if
        // an exception follows.
        sendMessage(218, 0, 0);

        mSessionID = LocalInfo.getInstance().getAccessToken();

        // Creates the session with this object as the callback target, so data and messages arrive
        // in onDataCallBack and onMessageCallBack.
        mSessionHandle = mCASClient.createSession(this);
        if (-1 == mSessionHandle) {
            throw new CASClientSDKException("create cas session fail:", 380000 + mCASClient.getLastError());
        }

        if (mAbort) {
            return;
        }
        // failedCount runs from 1 to 4, so there are at most four attempts; a failure on the
        // fourth throws with the error and count.
        int failedCount = 0;
        while (failedCount <= 3) {
            failedCount++;
            if (mAbort) {
                return;
            }
            getDevOperationCode();
            // The third argument is true only when the playback type is 4. A sub-device replaces
            // the serial in the stream info.
            mStreamInfo = mDeviceInfoEx.getStreamInfo(channelNo, 1, mPlayBackType == 4);
            if (mSubordinateDeviceInfoEx != null) {// 子设备序列号
                mStreamInfo.szDevSerial = mSubordinateDeviceInfoEx.getDeviceID();
            }

            // 设置STUN服务器地址
            mStreamInfo.szStunIP = AppManager.getInstance().getServerInfo().getStun1Addr();
            mStreamInfo.iStunPort = AppManager.getInstance().getServerInfo().getStun1Port();
            if (mAbort) {
                return;
            }

            boolean playbackStart = mCASClient
                    .playbackStart(mSessionHandle, mStreamInfo, converTime(mRemotePlayBackFile.getStartTime()), converTime(mRemotePlayBackFile.getStopTime()));
            mPlayTimeInfo.setRequestTime();
            if (!playbackStart) {
                int errorResult = mCASClient.getLastError() + 380000;
                LogUtil.debugLog(TAG, "cas playback failed. error is " + errorResult);
                // Errors 380042 and 380003 clear the cached operation code and key so the next
                // getDevOperationCode fetches fresh ones; other errors retry with the cached
                // values.
                if (errorResult == 380042 || errorResult == 380003) {
                    mDeviceInfoEx.setOperationCode(null);
                    mDeviceInfoEx.setEncryptKey(null);
                } else {
                    if (failedCount > 3) {
                        throw new CASClientSDKException("remote_ play fail:", errorResult, failedCount);
                    }
                    continue;
                }
                if (failedCount > 3) {
                    throw new CASClientSDKException("remote_ play fail:", errorResult, failedCount);
                }
                continue;
            }
            // Success switches the state to playing before the timers start, because the reconnect
            // timer counts only in STAT_PLAY.
            mPlayStat = STAT_PLAY;
            startCASReconnTimer();
            if (mLimitStreamController != null) {
                mLimitStreamController.startLimitTimer();
            }
            break;
        }
    }

    /**
     * 播放云存储录像.
     *
     * @param remotePlayBackFile     文件
     * @param deviceInfo             设备信息
     * @param channelNo              通道号
     * @param cloudFileInfoList      云存储文件信息
     * @param remoteFileInfoList     设备存储文件信息
     */
    public void playCloudReplay(RemotePlayBackFile remotePlayBackFile, DeviceInfoEx deviceInfo, int channelNo,
                                List<CloudFileEx> cloudFileInfoList, List<RemoteFileInfo> remoteFileInfoList)
            throws CASClientSDKException, PlaySDKException, BaseException {

        // Stores both recording lists so that file-end handling and reconnects can look for the
        // next segment. The current segment must carry a cloud file, since its download path is
        // read below.
        mDeviceInfoEx = deviceInfo;
        mChannelNo = channelNo;
        mCloudFileList = cloudFileInfoList;
        mFileList = remoteFileInfoList;
        mRemotePlayBackFile = remotePlayBackFile;
        LogUtil.i(TAG, "Enter playCloudReplay,  .this:" + this);
        if (null == mCASClient) {
            throw new CASClientSDKException("net sdk eques null", 389998);
        }

        if (null == mPlaySDK) {
            throw new PlaySDKException("player sdk eques null", 320100);
        }
        sendMessage(218, 0, 0);

        mSessionID = LocalInfo.getInstance().getAccessToken();
        if (mAbort) {
            LogUtil.i(TAG, "playCloudReplay, aborting .this:" + this);
            return;
        }
        String downloadUrl = mRemotePlayBackFile.getCloudFile().getDownloadPath();

        ST_SERVER_INFO stServerInfo = null;
        // The download path is split on ':' and must give exactly two parts; a non-IP host is
        // resolved through AppManager, and the port is used only when numeric. Anything else
        // leaves no server or a port of 0, which throws 389996.
        if (downloadUrl != null && !downloadUrl.equals("")) {
            String str[] = downloadUrl.split(":");
            if (str.length == 2) {
                stServerInfo = new ST_SERVER_INFO();
                String ip = "";
                if (!Utils.isIp(str[0])) {// 如果不是IP,则域名解析
                    ip = AppManager.getInetAddress(str[0]);
                } else {
                    ip = str[0];
                }
                stServerInfo.szServerIP = ip;
                if (Utils.isNumeric(str[1])) {
                    stServerInfo.nServerPort = Integer.parseInt(str[1]);
                }
            }
        }

        if (stServerInfo == null || TextUtils.isEmpty(stServerInfo.szServerIP) || stServerInfo.nServerPort == 0) {
            throw new CASClientSDKException("mStreamServerInfo null", 389996);
        }
        mCloudServerUrl = stServerInfo.szServerIP + ":" + stServerInfo.nServerPort;
        LogUtil.i(TAG, "playCloudReplay, serverUrl:" + mCloudServerUrl + " .this:" + this);
        ST_CLOUDREPLAY_INFO stCloudReplayInfo = new ST_CLOUDREPLAY_INFO();

        // Fixed request values. The begin and end times come from the current segment, and the
        // camera field is the device ID and channel joined by '_'.
        stCloudReplayInfo.iFileType = 1;
        stCloudReplayInfo.iStreamType = 0;
        stCloudReplayInfo.iPlayType = 1;
        stCloudReplayInfo.szAuthorization = "";
        stCloudReplayInfo.szFileID = "";
        stCloudReplayInfo.szOffsetTime = "";
        stCloudReplayInfo.szTicketToken = "";
        stCloudReplayInfo.iFrontType = 2;
        stCloudReplayInfo.szBeginTime = converTime(mRemotePlayBackFile.getStartTime());
        stCloudReplayInfo.szEndTime = converTime(mRemotePlayBackFile.getStopTime());
        stCloudReplayInfo.szCamera = mDeviceInfoEx.getDeviceID() + "_" + channelNo;
        // The client session string is built from fixed parts and the current access token.
        stCloudReplayInfo.szClientSession = "hik$" + "shipin7" + "#1#" + "USK" + "#" + mSessionID;
        LogUtil.debugLog("cloudplay", stCloudReplayInfo.szBeginTime + "  " + stCloudReplayInfo.szEndTime + "  "
                + stCloudReplayInfo.szCamera);

        if (mAbort) {
            return;
        }
        mSessionHandle = mCASClient.createSession(this);
        if (-1 == mSessionHandle) {
            throw new CASClientSDKException("create cas session fail:", 380000 + mCASClient.getLastError());
        }
        if (mAbort) {
            return;
        }
        // At most four attempts, with no error-specific handling; after the fourth failure it
        // throws with 380000 + the CAS error and the count.
        int failedCount = 0;
        while (failedCount <= 3) {
            failedCount++;
            if (mAbort) {
                return;
            }
            boolean reuslt = mCASClient.cloudReplayStart(mSessionHandle, stServerInfo, stCloudReplayInfo);
            mPlayTimeInfo.setRequestTime();
            if (reuslt) {
                mPlayStat = STAT_PLAY;
                startCASReconnTimer();
                break;
            } else {
                int errorResult = mCASClient.getLastError() + 380000;
                LogUtil.debugLog(TAG, "playback, cloud, failed. error is " + errorResult);
                if (failedCount > 3) {
                    throw new CASClientSDKException("remote_ play fail:", errorResult, failedCount);
                }
            }
        }

    }
    
    public String getCloudServerUrl() {
        return mCloudServerUrl;
    }
    
    /**
     * Formats with the default locale and time zone. The ',' and '.' in the pattern are literal
     * placeholders swapped for 'T' and 'Z' afterwards, so 'Z' is a plain letter and no conversion
     * to UTC takes place.
     */
    private String converTime(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd,HHmmss.");
        String curTime = dateFormat.format(calendar.getTime());
        /**
         * 回放的时间格式需要转换成 19880602T092310Z
         */
        curTime = curTime.replace(',', 'T');
        curTime = curTime.replace('.', 'Z');
        return curTime;
    }

    /**
     * 通过RTSP协议播放.
     *
     */
    public void startPlayByRtspClient(final RemotePlayBackFile rFile, final DeviceInfoEx deviceInfoEx, final int channelNo,
                                      DeviceInfoEx subDeviceInfoEx, List<RemoteFileInfo> mFileList, List<CloudFileEx> mCloudFileList, String mDeviceID)
            throws RtspClientException, BaseException, CASClientSDKException {

        // The parameters shadow the list and device-ID fields, hence the explicit this. Everything
        // is stored so the RTSP reconnect timer can call startPlayByRtsp again.
        mDeviceInfoEx = deviceInfoEx;
        mSubordinateDeviceInfoEx = subDeviceInfoEx;
        mRemotePlayBackFile = rFile;
        this.mDeviceID = mDeviceID;
        mChannelNo = channelNo;
        this.mFileList = mFileList;
        this.mCloudFileList = mCloudFileList;
        sendMessage(218, 0, 0);
        startPlayByRtsp();
    }

    /**
     * Creates a new RTSP engine and requests playback of the current segment, retrying per error
     * code. Success sets STAT_PLAY and starts the reconnect and limit timers.
     */
    private void startPlayByRtsp() throws RtspClientException, BaseException, CASClientSDKException {
        if (null == mRtspEngineHandle) {
            LogUtil.errorLog(TAG, "initialize() RtspClient handle is null!");
            throw new RtspClientException("initialize() RtspClient handle is null!", 340002);
        }
        mSessionID = LocalInfo.getInstance().getAccessToken();
        String sessionid32 = mSessionID;
        // A token longer than 32 characters is cut to its first 32; for example, a 40-character
        // token keeps characters 0 to 31.
        if (mSessionID.length() > 32) {
            sessionid32 = mSessionID.substring(0, 32);
        }
        mRtspEngineIndex = mRtspEngineHandle.createRtspClientEngine(this, 0);
        LogUtil.debugLog(TAG, "mRtspEngineIndex  createRtspClientEngine" + mRtspEngineIndex);
        if (-1 == mRtspEngineIndex) {
            throw new RtspClientException("RtspClient createRtspClientEngine failed!", 340000 + mRtspEngineHandle.getLastError());
        }

        if (mAbort) {
            return;
        }
        // The current segment must carry device file info; its start and stop bound the requested
        // times below.
        RemoteFileInfo remoteFile = mRemotePlayBackFile.getRemoteFileInfo();
        // 收到340410时重新计数再次尝试
        retry:
        while (true) {
            int count = 0;
            while (count <= 3) {
                count++;
                if (mAbort) {
                    return;
                }
                StringBuffer buffer = new StringBuffer();
                String token = "";
                try {
                    // Error 10031 from the token lookup is thrown at once as a new BaseException.
                    // Other token errors retry until the fourth attempt, and then the original
                    // exception is thrown.
                    token = this.mDeviceInfoEx.getVtduToken(mChannelNo);
                } catch (BaseException e) {
                    if (e.getErrorCode() == 10031) {
                        throw new BaseException("10031, please use YS app to unbind the mobile", e.getErrorCode(),
                                count);
                    } else if (count > 3) {
                        throw e;
                    } else {
                        continue;
                    }
                }
                String checkSumPwd = this.mDeviceInfoEx.getEncryptPwd();
                // The literal text "null" fills the password field of the URL when no encrypted
                // password is present.
                String pwdMd5 = "null";
                if (checkSumPwd != null && !checkSumPwd.equals("")) {
                    pwdMd5 = checkSumPwd;
                }
                int ispType = mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);

                // Fields are separated by ':'. Everything after '?' carries the session, token,
                // password and ISP type, which is why the log line below prints only the part
                // before '?'.
                buffer.append("rtsp://").append(mDeviceInfoEx.getVtmIp()) // ip
                        .append(":").append(mDeviceInfoEx.getVtmPort()).append("/Cfile://") // port
                        .append(mDeviceInfoEx.getDeviceID()).append(":").append(mChannelNo) // 通道号
                        .append(":").append("0")
                        .append(":").append("0")
                        .append(":").append(converTime(mRemotePlayBackFile.getStartTime())) // 时间
                        .append(":").append(converTime(mRemotePlayBackFile.getStopTime())).append(":").append(mDeviceInfoEx.getCasIp()) // CAS服务器的IP
                        .append(":").append(mDeviceInfoEx.getCasPort()).append(":").append(mDeviceID)
                        .append("?").append(sessionid32) // sessionid
                        .append(":").append(token) // vtdu鉴权令牌
                        .append(":").append(pwdMd5) // 加密后的设备密码
                        .append(":").append(ispType) // 接入的运营商类型
                        .append(":").append(2);

                LogUtil.debugLog("debug_time", "playbackurl->" + buffer.substring(0, buffer.indexOf("?")));

                ABS_TIME startTime = null;
                ABS_TIME endTime = null;
                Calendar startCalendar = mRemotePlayBackFile.getStartTime();
                Calendar stopCalendar = remoteFile.getStopTime();
                // The request starts at the later of the segment start and the device file start
                // and always ends at the device file's stop. For a segment starting at 10:05
                // inside a file running 10:00 to 10:30, it asks for 10:05 to 10:30.
                if (startCalendar.getTimeInMillis() > remoteFile.getStartTime().getTimeInMillis()) {
                    startTime = calendarToABS(mRemotePlayBackFile.getStartTime());
                } else {
                    startTime = calendarToABS(remoteFile.getStartTime());
                }

                endTime = calendarToABS(stopCalendar);
                LogUtil.debugLog("debug_time", "rtsp->" + "start:" + startTime.getYear() + "-" + startTime.getMonth()
                        + "-" + startTime.getDay() + " " + startTime.getHour() + ":" + startTime.getMinute() + ":"
                        + startTime.getSecond() + " stop:" + endTime.getYear() + "-" + endTime.getMonth() + "-"
                        + endTime.getDay() + " " + endTime.getHour() + ":" + endTime.getMinute() + ":" + endTime.getSecond());
                if (mAbort) {
                    return;
                }
                LogUtil.debugLog(TAG, "username is " + mDeviceInfoEx.getUserName());
                boolean playByTime = mRtspEngineHandle.playbackByTime(mRtspEngineIndex, buffer.toString(), mDeviceInfoEx.getUserName(),
                        mDeviceInfoEx.getPassword(), startTime, endTime);
                mPlayTimeInfo.setRequestTime();
                mRtspEngineHandle.getTimes(mRtspEngineIndex, mRtspTimes);
                if (!playByTime) {
                    int errorCode = mRtspEngineHandle.getLastError() + 340000;
                    // Errors 340403 and 340026 clear the cached operation code and key; 340406 and
                    // 340413 clear the cached VTDU tokens; other errors retry unchanged. Only that
                    // last branch releases the engine before throwing.
                    if ((errorCode != 340403) && (errorCode != 340026)) {
                        if ((errorCode != 340406) && (errorCode != 340413)) {
                            if (errorCode == 340410) {
                                LogUtil.debugLog(TAG, "RtspClient playbackByTime :" + errorCode);
                                continue retry;
                            } else if (count > 3) {
                                LogUtil.debugLog(TAG, "releaseRtspClientEngineer");
                                mRtspEngineHandle.releaseRtspClientEngineer(mRtspEngineIndex);
                                LogUtil.debugLog(TAG, "releaseRtspClientEngineer" + mRtspEngineIndex);
                                mRtspEngineIndex = -1;
                                throw new RtspClientException("RtspClient playbackByTime failed!", errorCode, count);
                            } else {
                                continue;
                            }
                        }
                        EzvizAPI.getInstance().clearVtduTokens();
                        if (count > 3) {
                            throw new RtspClientException("RtspClient playbackByTime failed!", errorCode, count);
                        }
                        continue;
                    }
                    mDeviceInfoEx.setOperationCode(null);
                    mDeviceInfoEx.setEncryptKey(null);
                    if (count > 3) {
                        throw new RtspClientException("RtspClient playbackByTime failed!", errorCode, count);
                    }
                    continue;
                }
                mPlayStat = STAT_PLAY;
                startRtspReconnTimer();
                if (mLimitStreamController != null) {
                    mLimitStreamController.startLimitTimer();
                }
                break;
            }
            return;
        }
    }
    
    public long[] getRtspTimes() {
        return mRtspTimes;
    }
    
    /**
     * Calendar months are 0-based and ABS_TIME takes 1-based months, so a MONTH value of 0 is
     * stored as 1.
     */
    private ABS_TIME calendarToABS(Calendar calendar) {
        ABS_TIME mABS_TIME = new ABS_TIME();
        mABS_TIME.setYear(calendar.get(Calendar.YEAR));
        mABS_TIME.setMonth(calendar.get(Calendar.MONTH) + 1);
        mABS_TIME.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        mABS_TIME.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mABS_TIME.setMinute(calendar.get(Calendar.MINUTE));
        mABS_TIME.setSecond(calendar.get(Calendar.SECOND));
        return mABS_TIME;
    }
    
    /**
     * 停止播放新设备回放.
     */
    public void newDeviceStopPlay() {
        // Stops the CAS reconnect timer first so it cannot restart playback during teardown. It
        // then silences sound, closes the player and the limit timer, and closes whichever CAS
        // session mSessionHandle holds.
        LogUtil.debugLog(TAG, ">>>>>>>>>>>>>>>>>>>>>HCNetSDK newDeviceStopPlay");
        stopCASReconnTimer();
        stopSound();
        closePlayer();

        if (mLimitStreamController != null) {
            LogUtil.i(TAG, "newDeviceStopPlay: stopLimitTimer after retries");
            mLimitStreamController.stopLimitTimer();
        }

        closeCasConn(mSessionHandle);
        mSessionHandle = -1;

        mPlayStat = STAT_STOP;
        mIsSoundOpen = true;
    }
    
    /**
     * Stops playback and then destroys the session. Failures are only logged, and a handle of -1
     * does nothing.
     */
    private void closeCasConn(int handle) {
        if (handle != -1 && mCASClient != null) {
            if (!mCASClient.playbackStop(handle)) {
                LogUtil.errorLog(TAG, "mCASClient stop fail:" + (380000 + mCASClient.getLastError()));
            }
            if (!mCASClient.destroySession(handle)) {
                LogUtil.errorLog(TAG, "mCASClient destroySession fail:"
                        + (380000 + mCASClient.getLastError()));
            }
            LogUtil.debugLog(TAG, "mCASClient stop OK");
        }
    }

    /**
     * 停止Rtsp录像回放
     *
     */
    public void stopPlayByRtspClient() {
        // RTSP counterpart of newDeviceStopPlay: timer first, then sound, player, limit timer and
        // engine, after which the index and state are reset.
        LogUtil.debugLog(TAG, ">>>>>>>>>>>>>>>>>>>>>>>stoplayByRtspClient");
        stopRtspReconnTimer();
        stopSound();
        closePlayer();
        if (mLimitStreamController != null) {
            LogUtil.i(TAG, "stopPlayByRtspClient: stopLimitTimer after retries");
            mLimitStreamController.stopLimitTimer();
        }
        closeRtspConn(mRtspEngineIndex);
        mRtspEngineIndex = -1;
        mPlayStat = STAT_STOP;
        mIsSoundOpen = true;
    }
    
    /**
     * Stops the engine's processing before releasing it; an index of -1 or a missing client does
     * nothing.
     */
    private void closeRtspConn(int index) {
        if (mRtspEngineHandle != null && -1 != index) {
            LogUtil.debugLog(TAG, "stoplayByRtspClient mRtspEngineIndex=" + index);
            mRtspEngineHandle.stopRtspProc(index);
            LogUtil.debugLog(TAG, "releaseRtspClientEngineer");
            mRtspEngineHandle.releaseRtspClientEngineer(index);
            LogUtil.debugLog(TAG, "releaseRtspClientEngineer" + index);
        }
    }
    
    /**
     * Rtsp录像回放，暂停播放.<br>
     *     先暂停播放器<br>
     *     后暂停RTSP取流
     *
     */
    public void pauseByRtspClient() throws RtspClientException, PlaySDKException {
        // The player is paused before the RTSP stream. If the engine is missing or refuses, the
        // exception comes after the player is already paused, and the state stays unchanged.
        if (mPlayPort != -1) {
            if (null != mPlaySDK) {
                boolean isPauseOk = mPlaySDK.pause(mPlayPort, 1);
                if (!isPauseOk) {
                    throw new PlaySDKException("play sdk pause fail",
                            320000 + mPlaySDK.getLastError(mPlayPort));
                }
            }
        }

        if (mRtspEngineHandle == null || mRtspEngineIndex == -1) {
            throw new RtspClientException("mRtspEngineHandle == null or mRtspEngineIndex is invalidate",
                    340002);
        }

        boolean playback = mRtspEngineHandle.pause(mRtspEngineIndex);

        if (!playback) {
            int errcode = mRtspEngineHandle.getLastError() + 340000;
            throw new RtspClientException("RtspClient startRtspProc failed!", errcode);
        }
        mPlayStat = STAT_PAUSE;
    }

    /**
     * Rtsp录像回放，恢复回放.
     *
     */
    public void resumeByRtspClient() throws PlaySDKException, RtspClientException {

        // Mirrors pauseByRtspClient: the player resumes first, and the state becomes STAT_PLAY
        // only after the engine resumes.
        if (mPlaySDK != null) {
            if (-1 != mPlayPort) {
                boolean pause = mPlaySDK.pause(mPlayPort, 0);
                if (!pause) {
                    throw new PlaySDKException("player call pause method fail",
                            320000 + mPlaySDK.getLastError(mPlayPort));
                }
            }
        }

        if (mRtspEngineHandle == null || mRtspEngineIndex == -1) {
            throw new RtspClientException("mRtspEngineHandle == null or mRtspEngineIndex is invalidate",
                    340002);
        }

        if (!mRtspEngineHandle.resume(mRtspEngineIndex)) {
            throw new RtspClientException("mRtspEngineHandle startRtspProc fail. error:",
                    340000 + mRtspEngineHandle.getLastError());
        }
        mPlayStat = STAT_PLAY;
    }

    /**
     * 设备回放，恢复播放
     */
    public void resumeNewDevice() throws PlaySDKException, RtspClientException {
        // A failed CAS resume is only logged and leaves the state as it was. With no session, only
        // the player is resumed.
        if (mPlaySDK != null) {
            if (-1 != mPlayPort) {
                boolean pause = mPlaySDK.pause(mPlayPort, 0);
                if (!pause) {
                    throw new PlaySDKException("player call pause method fail",
                            320000 + mPlaySDK.getLastError(mPlayPort));
                }
            }
        }
        if (mSessionHandle != -1 && mCASClient != null) {
            if (!mCASClient.playbackResume(mSessionHandle)) {
                LogUtil.errorLog(TAG, "mCASClient resume fail:" + (380000 + mCASClient.getLastError()));
                return;
            } else {
                mPlayStat = STAT_PLAY;
                LogUtil.debugLog(TAG, "mCASClient resume OK");
            }
        }
    }

    /**
     * 设备回放暂停
     *
     */
    public void pauseNewDevice() throws PlaySDKException, CASClientSDKException {
        // Unlike resumeNewDevice, a failed CAS pause throws with 380000 + the CAS error, after the
        // player has already been paused.
        if (mPlaySDK != null) {
            if (-1 != mPlayPort) {
                boolean pause = mPlaySDK.pause(mPlayPort, 1);
                if (!pause) {
                    throw new PlaySDKException("player call pause method fail",
                            320000 + mPlaySDK.getLastError(mPlayPort));
                }
            }
        }

        if (mSessionHandle != -1 && mCASClient != null) {
            if (!mCASClient.playbackPause(mSessionHandle)) {
                int error = 380000 + mCASClient.getLastError();
                LogUtil.errorLog(TAG, "mCASClient pause fail:" + (error));
                throw new CASClientSDKException("mCASClient pause failed!",error);
            } else {
                mPlayStat = STAT_PAUSE;
                LogUtil.debugLog(TAG, "mCASClient pause OK");
            }
        }
    }

    /**
     * 当前回放的状态.
     */
    public int getPlayBackStatus() {
        return mPlayStat;
    }

    /**
     * 打开声音
     *
     */
    public boolean openSound() {
        // Returns false without a port or SDK. When the flag is already true, playSound's result
        // is ignored and true is returned; otherwise the flag takes playSound's result.
        if (-1 == mPlayPort) {
            return false;
        }
        if (null == mPlaySDK) {
            return false;
        }
        if (mIsSoundOpen) {
            mPlaySDK.playSound(mPlayPort);
        } else {
            mIsSoundOpen = mPlaySDK.playSound(mPlayPort);
        }
        return mIsSoundOpen;
    }

    /**
     * 关闭声音
     *
     */
    public void stopSound() {
        // Clears the flag only when stopSound succeeds, so a failed stop keeps reporting sound as
        // open.
        if (-1 == mPlayPort) {
            return;
        }
        if (null == mPlaySDK) {
            return;
        }

        if (mIsSoundOpen) {
            if (mPlaySDK.stopSound()) {
                mIsSoundOpen = false;
            } else {
                LogUtil.debugLog("stopSound", "error" + (320000 + mPlaySDK.getLastError(mPlayPort)));
                return;
            }
        }
    }

    /**
     * 声音开启状态
     *
     */
    public boolean isSoundOpen() {
        LogUtil.debugLog(TAG, "isSoundOpen:" + mIsSoundOpen);
        return mIsSoundOpen;
    }

    /**
     * 打开播放对象
     */
    private boolean openPlayer(byte[] data, int len) {
        // Opens a decoder port for a stream header. It returns false if a port is already open, so
        // callers close the player first. Each step is tried in order: key, stream mode 1,
        // openStream with the header and the 2 MiB buffer, display callback, and play on the
        // current surface. A failure frees the port and resets it to -1, also closing the stream
        // once it is open.
        LogUtil.errorLog(TAG, "...............................openPlayer");
        if (-1 != mPlayPort) {
            LogUtil.errorLog(TAG, "...............................mPlayPort is -1");
            return false;
        }

        if (null == mPlaySDK) {
            LogUtil.errorLog(TAG, "...............................mPlaySDK is null");
            return false;
        }
        mPlayPort = mPlaySDK.getPort();
        if (-1 == mPlayPort) {
            LogUtil.errorLog(TAG, "............................... mPlaySDK.getPort() fail");
            return false;
        } else {
            LogUtil.infoLog(TAG, "openPlayer port:" + mPlayPort);
        }
        // For cloud playback the key follows the current file's checksum: no checksum means no
        // key, and a match with the double-hashed device or safe-mode password sets that password.
        // No match sends 209 but the player still opens, without a key.
        if (mPlayBackType == 5) {
            String checkSum = mRemotePlayBackFile.getCloudFile().getKeyChecksum();
            if (TextUtils.isEmpty(checkSum)) {// 没有校验值则不设置密钥
            } else {
                String checkSumPwd = mDeviceInfoEx.getPassword();
                checkSumPwd = MD5Util.getMD5String(checkSumPwd);
                checkSumPwd = MD5Util.getMD5String(checkSumPwd);

                String safeCheckSumPwd = mDeviceInfoEx.getCloudSafeModePasswd();
                safeCheckSumPwd = MD5Util.getMD5String(safeCheckSumPwd);
                safeCheckSumPwd = MD5Util.getMD5String(safeCheckSumPwd);
                if (!TextUtils.isEmpty(mDeviceInfoEx.getPassword()) && checkSumPwd.equalsIgnoreCase(checkSum)) {
                    mSecretKey = mDeviceInfoEx.getPassword().getBytes();
                    // The key length is given in bits, so an 8-character password becomes 64.
                    if (!mPlaySDK.setSecretKey(mPlayPort, 1, mSecretKey, mSecretKey.length * 8)) {
                        mPlaySDK.freePort(mPlayPort);
                        mPlayPort = -1;
                        return false;
                    }
                } else if (!TextUtils.isEmpty(mDeviceInfoEx.getCloudSafeModePasswd())
                        && safeCheckSumPwd.equalsIgnoreCase(checkSum)) {
                    mSecretKey = mDeviceInfoEx.getCloudSafeModePasswd().getBytes();
                    if (!mPlaySDK.setSecretKey(mPlayPort, 1, mSecretKey, mSecretKey.length * 8)) {
                        mPlaySDK.freePort(mPlayPort);
                        mPlayPort = -1;
                        return false;
                    }
                } else {
                    /**
                     * 密码校验不通过,通知上层
                     */
                    sendMessage(209, 0, 0);
                }
            }
        } else {
            // Device playback sets the main device key when encryption is 1. A sub-device with
            // encryption then overrides it with its own password.
            if (mDeviceInfoEx.getIsEncrypt() == 1 && mDeviceInfoEx.getPassword() != null) {
                mSecretKey = mDeviceInfoEx.getPassword().getBytes();
                if (!mPlaySDK.setSecretKey(mPlayPort, mDeviceInfoEx.getIsEncrypt(), mSecretKey, mSecretKey.length * 8)) {
                    mPlaySDK.freePort(mPlayPort);
                    mPlayPort = -1;
                    return false;
                }
            }

            // 子设备加密时使用子设备的密码
            if (mSubordinateDeviceInfoEx != null && mSubordinateDeviceInfoEx.getIsEncrypt() == 1
                    && mSubordinateDeviceInfoEx.getPassword() != null) {
                mSecretKey = mSubordinateDeviceInfoEx.getPassword().getBytes();
                if (!mPlaySDK.setSecretKey(mPlayPort, mSubordinateDeviceInfoEx.getIsEncrypt(), mSecretKey, mSecretKey.length
                        * 8)) {
                    mPlaySDK.freePort(mPlayPort);
                    mPlayPort = -1;
                    return false;
                }
            }
        }
        if (!mPlaySDK.setStreamOpenMode(mPlayPort, 1)) {
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }
        if (!mPlaySDK.openStream(mPlayPort, data, len, PLAYBUF_SIZE)) {
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }

        if (!mPlaySDK.setDisplayCB(mPlayPort, mPlayerDisplayCB)) {
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }
        if (!mPlaySDK.play(mPlayPort, mPlaySurface)) {
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }
        return true;
    }

    /**
     * 关闭播放对象
     */
    private void closePlayer() {
        // Resetting mbDisplay makes the next decoded frame send 205 again; clearing mSecretKey
        // makes checkNextCloudFileKey treat the next port as keyless.
        LogUtil.errorLog(TAG, "...............................closePlayer");
        if (-1 != mPlayPort) {
            if (null != mPlaySDK) {
                mPlaySDK.closeStream(mPlayPort);
                mPlaySDK.freePort(mPlayPort);

            }
        }
        mbDisplay = false;
        mPlayPort = -1;
        mSecretKey = null;
    }

    /**
     * 获取OSD时间
     */
    public Calendar getOSDTime() {
        // Returns null when there is no port or the decoder cannot report a time. Otherwise it
        // returns the shared mOSDTime set from the decoder's fields, with the month turned back to
        // 0-based.
        MPSystemTime systemTime = new MPSystemTime();
        if (null == mPlaySDK || mPlayPort < 0) {
            LogUtil.errorLog(TAG, "getOSDTime failed " + mPlayPort);
            return null;
        }
        boolean getSystemTime = mPlaySDK.getSystemTime(mPlayPort, systemTime);
        if (!getSystemTime) {
            LogUtil.errorLog(TAG, "getOSDTime failed getSystemTime");
            return null;
        }
        int year, month, day, hour, min, sec;
        year = systemTime.year;
        month = systemTime.month;
        day = systemTime.day;

        hour = systemTime.hour;
        min = systemTime.min;
        sec = systemTime.sec;

        mOSDTime.set(year, month - 1, day, hour, min, sec);
        return mOSDTime;
    }

    /**
     * 当前播放状态的时间
     *
     */
    public MPSystemTime getCurrentPlayTime() {
        // Has no port or SDK check, unlike getOSDTime, so it must be called only while a port is
        // open.
        mPlaySDK.getSystemTime(mPlayPort, mPlayBackSystemTime);
        return mPlayBackSystemTime;
    }

    /**
     * 截图并保存到文件
     * 
     * @param file
     *            保存的文件
     */
    public boolean capturePictrue(File file) {
        // The buffer holds width * height * 3 / 2 bytes; a 1920x1080 picture gives 3,110,400. Only
        // jpegSize bytes are written to the file, and it returns false when no port is open or
        // getJPEG fails.
        if (-1 != mPlayPort) {
            MPInteger width = new MPInteger();
            MPInteger height = new MPInteger();

            mPlaySDK.getPictureSize(mPlayPort, width, height);
            MPInteger jpegSize = new MPInteger();
            int bufSize = width.value * height.value * 3 / 2;
            byte[] jpeg = new byte[bufSize];
            boolean ret = mPlaySDK.getJPEG(mPlayPort, jpeg, bufSize, jpegSize);
            if (ret) {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(jpeg, 0, jpegSize.value);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    return true;
                } catch (FileNotFoundException e) {
                    ThrowableExtension.printStackTrace(e);
                    return false;
                } catch (IOException e) {
                	ThrowableExtension.printStackTrace(e);
                    return false;
                } finally {
                    if (null != fileOutputStream) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        	ThrowableExtension.printStackTrace(e);
                        }

                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置播放surface
     */
    public void setPlaySurface(SurfaceHolder playSurface) {
        if (-1 != mPlayPort) {
            if (null != mPlaySDK) {
                mPlaySDK.setVideoWindow(mPlayPort, 0, playSurface);
            }
        }
        this.mPlaySurface = playSurface;
    }

    /**
     * 返回surface
     */
    public SurfaceHolder getPlaySurface() {
        return this.mPlaySurface;
    }

    /**
     * 获取流量
     */
    public long getStreamFlow() {
        return this.mStreamFlow;
    }

    /**
     * 重置流量
     */
    public void resetStreamFlow() {
        this.mStreamFlow = 0;
    }
    
    /**
     * 开始录像，将数据回调到OutputDataCB
     * 
     * @param outputDataCB
     */
    public void startRecord(OutputDataCB outputDataCB) throws InnerException {
        // Recording goes to either a callback or a file path, never both. Starting while already
        // recording throws, and data is written only once saveRecord sees the flag on the next
        // chunk.
        if (mIsRecord == 1) {
            throw new InnerException("is recording");
        } else {
            mOutputDataCB = outputDataCB;
            mOutputPath = null;
            mIsRecord = 1;
        }
    }

    /**
     * 开始录像，将数据保存到文件
     * 
     * @param machineRecordPath
     */
    public void startRecord(String machineRecordPath) throws InnerException {
        // The file variant of startRecord; it clears any callback target.
        if (mIsRecord == 1) {
            throw new InnerException("is recording");
        }
        mOutputDataCB = null;
        mOutputPath = machineRecordPath;
        mIsRecord = 1;
    }

    /**
     * 捕获图片
     * 
     * @param path
     * @param fileName
     * @param res
     * @param cutBottom
     * @throws InnerException
     * @throws PlaySDKException
     */
    public void capturePictrue(String path, String fileName, Resources res, int cutBottom) throws InnerException, PlaySDKException {
        // Same buffer sizing as the file variant, but the JPEG is written with
        // Utils.saveCapturePictrue. Failures throw: InnerException when there is no port or the
        // buffer cannot be allocated, and PlaySDKException with 320000 + the decoder error.
        boolean result = true;
        if (-1 != mPlayPort) {
            MPInteger width = new MPInteger();
            MPInteger height = new MPInteger();

            result = mPlaySDK.getPictureSize(mPlayPort, width, height);
            if (result) {
                MPInteger jpegSize = new MPInteger();
                LogUtil.debugLog("picsize", "width:" + width.value);
                LogUtil.debugLog("picsize", "height" + height.value);
                int bufSize = width.value * height.value * 3 / 2;
                byte[] jpeg;
                try {
                    jpeg = new byte[bufSize];
                } catch (OutOfMemoryError e) {
                    throw new InnerException("OutOfMemoryError ");
                }

                result = mPlaySDK.getJPEG(mPlayPort, jpeg, bufSize, jpegSize);
                LogUtil.debugLog("capturePictrue", "bufSize=" + bufSize);
                LogUtil.debugLog("capturePictrue", "JPEGSize=" + jpegSize.value);
                if (result) {
                    Utils.saveCapturePictrue(path, fileName, jpeg, jpegSize.value, width.value, height.value, res, cutBottom);
                } else {
                    throw new PlaySDKException("play sdk get jpeg fail, error code:",
                            320000 + mPlaySDK.getLastError(mPlayPort));
                }
            } else {
                throw new PlaySDKException("play sdk get pic size fail, error code:",
                        320000 + mPlaySDK.getLastError(mPlayPort));
            }
        } else {
            throw new InnerException("play port == -1");
        }
    }

    /**
     * 捕获图片
     * 
     * @return 图片数据
     * @throws InnerException
     * @throws PlaySDKException
     */
    public byte[] capturePictrue() throws InnerException, PlaySDKException {
        // The array is returned at its allocated length bufSize and is not trimmed to
        // jpegSize.value.
        boolean result = true;
        if (-1 != mPlayPort) {
            MPInteger width = new MPInteger();
            MPInteger height = new MPInteger();

            result = mPlaySDK.getPictureSize(mPlayPort, width, height);
            if (result) {
                MPInteger jpegSize = new MPInteger();
                LogUtil.debugLog("picsize", "width:" + width.value);
                LogUtil.debugLog("picsize", "height" + height.value);
                int bufSize = width.value * height.value * 3 / 2;
                byte[] jpeg;
                try {
                    jpeg = new byte[bufSize];
                } catch (OutOfMemoryError e) {
                    throw new InnerException("OutOfMemoryError ");
                }

                result = mPlaySDK.getJPEG(mPlayPort, jpeg, bufSize, jpegSize);
                LogUtil.debugLog("capturePictrue", "bufSize=" + bufSize);
                LogUtil.debugLog("capturePictrue", "JPEGSize=" + jpegSize.value);
                if (result) {
                    return jpeg;
                } else {
                    throw new PlaySDKException("play sdk get jpeg fail, error code:",
                            320000 + mPlaySDK.getLastError(mPlayPort));
                }
            } else {
                throw new PlaySDKException("play sdk get pic size fail, error code:",
                        320000 + mPlaySDK.getLastError(mPlayPort));
            }

        } else {
            throw new InnerException("play port == -1");
        }
    }

    /**
     * 停止录像
     *
     */
    public void stopRecord() {
        // Does nothing when not recording; otherwise it stops and releases the converter and
        // clears both targets.
        LogUtil.debugLog(TAG, "play back stopRecord");
        if (mIsRecord == 0) {
            return;
        }
        mIsRecord = 0;
        stopSave();
        mOutputDataCB = null;
        mOutputPath = null;
    }

    @Override
    public void onDataCallBack(int handle, int type, byte[] data, int len, int index, int sequence, int param) {
        if (mAbort) {
            return;
        }

        LogUtil.verboseLog(TAG, "onDataCallBack handle:" + handle + ", dataType:" + type + ", len:" + len);
        mRtspReconn = 0;
        if (type != 1) {
            processStreamData(data, len);
        } else {
            // The header is kept before the player opens so that recording can start with it even
            // if opening fails.
            mHikHeader = data;
            mHeaderLen = len;
            if (!processStreamHeader(data, len)) {
                int errcode = mRtspEngineHandle.getLastError() + 340000;
                LogUtil.errorLog(TAG, "error:" + errcode);
            } else {
                LogUtil.debugLog(TAG, "MediaPlayer Header success!");
            }
        }
        if (mAbort) {
            return;
        }
        // Abort is checked again because opening the player can take time; data received after
        // abort is not recorded.
        saveRecord(data, len);
    }

    /**
     * The first call creates the converter from data, which must be a stream header, then sets the
     * same key that openPlayer would choose and starts output to the callback or the file path.
     * Later calls only feed data. Any failure releases the handle and returns false.
     */
    public boolean startSave(byte[] data, int len) {
        boolean ret = true;
        if (-1 == mTransHandle) {
            mTransHandle = mStreamConvert.Create(data, len, 5);
            if (-1 == mTransHandle) {
                LogUtil.debugLog(TAG, "StreamConvert Create failed!");
                ret = false;
            } else {
                if (mPlayBackType == 5) {
                    String checkSum = mRemotePlayBackFile.getCloudFile().getKeyChecksum();
                    if (TextUtils.isEmpty(checkSum)) {// 没有校验值则不设置密钥
                    } else {
                        String checkSumPwd = mDeviceInfoEx.getPassword();
                        checkSumPwd = MD5Util.getMD5String(checkSumPwd);
                        checkSumPwd = MD5Util.getMD5String(checkSumPwd);

                        String safeCheckSumPwd = mDeviceInfoEx.getCloudSafeModePasswd();
                        safeCheckSumPwd = MD5Util.getMD5String(safeCheckSumPwd);
                        safeCheckSumPwd = MD5Util.getMD5String(safeCheckSumPwd);
                        if (!TextUtils.isEmpty(mDeviceInfoEx.getPassword()) && checkSumPwd.equalsIgnoreCase(checkSum)) {
                            byte[] tmpkey = mDeviceInfoEx.getPassword().getBytes();
                            if (!mStreamConvert.SetEncryptKey(mTransHandle, 1, tmpkey, tmpkey.length * 8)) {
                                if (!mStreamConvert.Release(mTransHandle)) {
                                    LogUtil.debugLog(TAG, "StreamConvert Release fail");
                                }
                                mTransHandle = -1;
                                return false;
                            }
                        } else if (!TextUtils.isEmpty(mDeviceInfoEx.getCloudSafeModePasswd())
                                && safeCheckSumPwd.equalsIgnoreCase(checkSum)) {
                            byte[] tmpkey = mDeviceInfoEx.getCloudSafeModePasswd().getBytes();
                            if (!mStreamConvert.SetEncryptKey(mTransHandle, 1, tmpkey, tmpkey.length * 8)) {
                                if (!mStreamConvert.Release(mTransHandle)) {
                                    LogUtil.debugLog(TAG, "StreamConvert Release fail");
                                }
                                mTransHandle = -1;
                                return false;
                            }
                        } else {
                            /**
                             * 密码校验不通过,通知上层
                             */
                            sendMessage(209, 0, 0);
                        }
                    }
                } else {
                    if (mDeviceInfoEx.getIsEncrypt() == 1 && mDeviceInfoEx.getPassword() != null) {
                        byte[] tmpkey = mDeviceInfoEx.getPassword().getBytes();
                        if (!mStreamConvert.SetEncryptKey(mTransHandle, mDeviceInfoEx.getIsEncrypt(), tmpkey, tmpkey.length * 8)) {
                            if (!mStreamConvert.Release(mTransHandle)) {
                                LogUtil.debugLog(TAG, "StreamConvert Release fail");
                            }
                            mTransHandle = -1;
                            return false;
                        }
                    }

                    if (mSubordinateDeviceInfoEx != null && mSubordinateDeviceInfoEx.getIsEncrypt() == 1
                            && mSubordinateDeviceInfoEx.getPassword() != null) {
                        byte[] tmpkey = mSubordinateDeviceInfoEx.getPassword().getBytes();
                        if (!mStreamConvert.SetEncryptKey(mTransHandle, mSubordinateDeviceInfoEx.getIsEncrypt(), tmpkey,
                                tmpkey.length * 8)) {
                            if (!mStreamConvert.Release(mTransHandle)) {
                                LogUtil.debugLog(TAG, "msubordinateDeviceInfoEx StreamConvert Release fail");
                            }
                            mTransHandle = -1;
                            return false;
                        }
                    }
                }

                boolean recordInitRes = false;
                if (mOutputDataCB != null) {
                	// The registration call is made inside the log argument, so it runs whenever
                	// this branch runs, and its result is only logged.
                	LogUtil.debugLog(TAG, "registerDataCb return + " + mStreamConvert.RegisterOutputDataCB(mTransHandle, mOutputDataCB, null));
                    recordInitRes = mStreamConvert.Start(mTransHandle, null, null);
                } else if (mOutputPath != null && mOutputPath.length() > 0) {
                    recordInitRes = mStreamConvert.Start(mTransHandle, null, mOutputPath);
                } else {
                    // With neither a callback nor a non-empty path there is nowhere to write, so
                    // the start counts as failed.
                    recordInitRes = false;
                }

                if (!recordInitRes) {
                    if (!mStreamConvert.Release(mTransHandle)) {
                        LogUtil.debugLog(TAG, "StreamConvert Release fail");
                    }
                    mTransHandle = -1;
                    LogUtil.debugLog(TAG, "StreamConvert start failed");
                    ret = false;
                }
            }
        } else {
            ret = inputData(data, len);
        }
        return ret;
    }

    /**
     * Without a converter handle there is nothing to feed, which counts as success.
     */
    private boolean inputData(byte[] data, int len) {
        if (mTransHandle < 0) {
            return true;
        }
        return mStreamConvert.InputData(mTransHandle, 0, data, len);
    }

    /**
     * When recording begins mid-stream, the converter is started with the saved header instead of
     * the current chunk, so that chunk is not recorded. Every failed chunk sends 213.
     */
    private void saveRecord(byte[] data, int len) {
        if (mIsRecord != 1) {
            return;
        }
        if (-1 == mTransHandle) {
            LogUtil.debugLog(TAG, "startSave");
            if (!startSave(mHikHeader, mHeaderLen)) {
                sendMessage(213, 0, 0);
            }
        } else {
            if (!startSave(data, len)) {
                sendMessage(213, 0, 0);
            }
        }
    }

    /**
     * A failed stop is retried once after 100 ms. The handle is released and reset whatever the
     * outcome, and the method always returns true.
     */
    private boolean stopSave() {
        if (mTransHandle >= 0) {
            if (!mStreamConvert.Stop(mTransHandle)) {
                LogUtil.debugLog(TAG, "StreamConvert Stop fail");
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                	ThrowableExtension.printStackTrace(e);
                }
                mStreamConvert.Stop(mTransHandle);
            }
            if (!mStreamConvert.Release(mTransHandle)) {
                LogUtil.debugLog(TAG, "StreamConvert Release fail");
            }
            mTransHandle = -1;
        }
        return true;
    }
    
    @Override
    public void onMessageCallBack(int handle, int opt, int param1, int param2, int param3) {
        LogUtil.verboseLog(TAG, "onMessageCallBack->opt:" + opt + "|param1:" + param1 + "|param2:" + param2 + "|param3:" + param3);
        if (mAbort) {
            return;
        }
        if (mPlayStat == STAT_STOP) {
            return;
        }
        // Option 258 is forwarded as 208 with 340258. Option 256 starts the finish check with code
        // 340000, so 201 follows once the buffer has drained.
        if (opt == 258) {
            sendMessage(208, 340000 + opt, 0);
        } else if (opt == 256) {
            checkPlayBackFinish(340000);
        }
    }

    public void setDisplayRegion(boolean isFullScreen, CustomRect originalRect, CustomRect curRect)
            throws PlaySDKException, InnerException {

        // Works only with an open port while playing or paused (states 1 and 2).
        if (-1 == mPlayPort) {
            throw new InnerException("play port == -1");
        }
        // 在线播放和暂停状态的时候才能生效
        if (1 != mPlayStat && 2 != mPlayStat) {
            throw new InnerException("mPlayStat = " + mPlayStat);
        }
        // Outside full screen, the display region is first reset to the whole picture with a null
        // rectangle; the zoom rectangle below is still computed and applied afterwards.
        if (!isFullScreen) {
            boolean result = mPlaySDK.setDisplayRegion(mPlayPort, 0, null, mPlaySurface, 1);
            if (!result) {
                throw new PlaySDKException("play sdk get jpeg fail, error code:",
                        320000 + mPlaySDK.getLastError(mPlayPort));
            }
        }
        if (null == originalRect || null == curRect) {
            throw new InnerException("original/current is null");
        }

        MPInteger pWidth = new MPInteger();
        MPInteger pHeight = new MPInteger();
        boolean result = mPlaySDK.getPictureSize(mPlayPort, pWidth, pHeight);
        if (!result) {
            throw new PlaySDKException("play sdk get jpeg fail, error code:",
                    320000 + mPlaySDK.getLastError(mPlayPort));
        }

        // wZoom is the original view width divided by the current width; both picture dimensions
        // are scaled by it. Example: original width 1080, current width 2160, picture 1920x1080
        // gives wZoom 0.5 and a 960x540 region.
        float wZoom = (float) (originalRect.getWidth() * 1.0 / curRect.getWidth());
        float width = pWidth.value * wZoom;
        float height = pHeight.value * wZoom;

        // Offsets map the distance between the two view origins into picture pixels. A left
        // difference of 540 with a current width of 2160 gives 1920 * 540 / 2160 = 480.
        float curWLeft = (float) (pWidth.value * Math.abs(curRect.getLeft() - originalRect.getLeft()) * 1.0 / curRect
                .getWidth());
        float curHLeft = (float) (1.0 * (Math.abs(curRect.getTop() - originalRect.getTop()) * (float) pHeight.value) / curRect
                .getHeight());

        MPRect realRect = new MPRect();
        realRect.left = 0;
        realRect.top = 0;
        realRect.right = pWidth.value;
        realRect.bottom = pHeight.value;

        MPRect minDispRect = new MPRect();
        minDispRect.left = (int) curWLeft;
        minDispRect.top = (int) curHLeft;
        minDispRect.right = (int) (curWLeft + width);
        minDispRect.bottom = (int) (curHLeft + height);

        // The region is passed to CustomRect.judgeRect together with the full picture bounds
        // before it is applied.
        CustomRect.judgeRect(realRect, minDispRect);

        result = mPlaySDK.setDisplayRegion(mPlayPort, 0, minDispRect, mPlaySurface, 1);
        if (!result) {
            throw new PlaySDKException("play sdk get jpeg fail, error code:",
                    320000 + mPlaySDK.getLastError(mPlayPort));
        }
    }
    
    /**
     * 设置消息处理对象
     * @param handler
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }
    
    /**
     * Messages are dropped silently until setHandler has supplied a Handler; all status, finish
     * and error codes leave the class through this method.
     */
    private void sendMessage(int what, int arg1, int arg2){
        if (null == mHandler) {
            return;
        }
        Message message = mHandler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        mHandler.sendMessage(message);
    }
    
    /**
     * Stores the playback data consumer in mDataConsumer.
     */
    public void setBackDataConsumer(EZPlaybackDataConsumer playbackDataConsumer) {
        mDataConsumer = playbackDataConsumer;
    }
}
