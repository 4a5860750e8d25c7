/*
 * Plays a live video stream fetched over RTSP through a native playback SDK, and adds snapshot,
 * zoom, sound and traffic-count operations on top of it. startPlay parses the URL into host, port,
 * serial, channel and stream type, builds the request URL, then creates an RTSP engine and tries
 * to start it up to three times. Stream bytes go through processStreamHeader, which opens a player
 * port, and processStreamData, which feeds that port. The engine index and the player port are the
 * shared state, and -1 in either means none. mStopStatus is polled between blocking steps so a
 * stop request aborts a start in progress, and progress and errors are posted to the optional
 * Handler.
 */
package com.videogo.demo;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.RtspClient.RtspClient;
import com.videogo.common.PlayTimeInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.AppManager;
import com.videogo.openapi.EZDataConsumer;
import com.videogo.realplay.EZRealPlayerHelper;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import org.MediaPlayer.PlayM4.Player;

public class EZDemoRealPlayer extends MediaPlayer {

    /**
     * Number of one-second reconnect-timer ticks allowed before restartRtspPlay is triggered.
     */
    private static final int MAX_RECONN_COUNT = 15;

    /**
     * Buffer size passed to openStream: 1024 * 1024 * 2 = 2,097,152 bytes.
     */
    private static final int PLAYBUF_SIZE = 1024 * 1024 * 2;
    private static final String TAG = "EZDemoRealPlayer";

    private boolean mIsSoundOpen = true;
    private Player mPlaySDK = null;

    /**
     * Port obtained from the playback SDK; -1 means no stream is open, and every SDK call in this
     * class is guarded by it.
     */
    private int mPlayPort = -1;
    private boolean mDisplay = false;

    private Context mContext = null;

    private AppManager mAppManager = null;
    /**
     * While 0, openSound refuses to start audio.
     */
    private int mSoundStatus = 0;

    private Timer mRtspReconnTimer = null;

    private TimerTask mRtspReconnTimerTask = null;

    private String mSquareId = "";
    private String mSubSerial = "";
    private int mChannelNo = -1;
    private int mStreamType = -1;

    private String mRtspUrl = null;
    private String mRedirectUrl = null;
    private String mRtspHost = "";
    private int mRtspPort = 0;

    /**
     * Index returned by createRtspClientEngine; -1 means no engine is held, and closeRtspConn
     * ignores -1.
     */
    private int mRtspEngineIndex = -1;
    /**
     * Ticks counted by the reconnect timer task; stopRtspReconnTimer resets it to 0.
     */
    private int mRtspReconn = 0;

    private SurfaceHolder mPlaySurface = null;

    private long mStreamFlow = 0;
    /**
     * Filled in place by getTimes after each start attempt; getRtspTimes hands out this same
     * array.
     */
    private long[] mRtspTimes = new long[10];

    private int mRealPlayType = 0;

    /**
     * Restart attempts counted across calls to restartRtspPlay; once it passes 3, no further
     * restart is made.
     */
    private int mRetryCount = 0;
    private RtspClient mRtspClient = null;
    private Handler mHandler = null;

    private int mStatus = 0;
    private EZDemoRealPlayDataConsumer mDataConsumer;
    /**
     * Set from outside to abort; start, reconnect and data-feeding paths check it before doing
     * work.
     */
    private boolean mStopStatus = false;

    /**
     * Reused by getOSDTime, so each call overwrites the value an earlier caller received.
     */
    private final Calendar mOSDTime = new GregorianCalendar();

    private EZRealPlayerHelper.PlayStage mRealPlayStage = EZRealPlayerHelper.PlayStage.STOP_STAGE;
    private PlayTimeInfo mPlayTimeInfo = null;

    public EZDemoRealPlayDataConsumer getDataConsumer() {
        return mDataConsumer;
    }

    public void setDataConsumer(EZDataConsumer consumer) {
        // The cast means any consumer that is not an EZDemoRealPlayDataConsumer fails here with a
        // ClassCastException.
        mDataConsumer = (EZDemoRealPlayDataConsumer)consumer;
    }

    public PlayTimeInfo getPlayTimeInfo() {
        return mPlayTimeInfo;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setStopStatus(boolean status) {
        mStopStatus = status;
    }

    public boolean getStopStatus() {
        return mStopStatus;
    }

    public EZRealPlayerHelper.PlayStage getRealPlayStage() {
        return mRealPlayStage;
    }

    public void setSoundStatus(int status) {
        mSoundStatus = status;
    }

    public void setRealPlayStage(EZRealPlayerHelper.PlayStage stage) {
        mRealPlayStage = stage;
    }


    /**
     * Takes the shared player and RTSP client instances from AppManager; a null one is only
     * logged, and later methods check for null before use.
     */
    public EZDemoRealPlayer(Context context) {
        mContext = context;
        mAppManager = AppManager.getInstance();
        mPlayTimeInfo = new PlayTimeInfo();

        mPlaySDK = mAppManager.getPlaySDKInstance();

        if (mPlaySDK == null) {
            LogUtil.errorLog(TAG, "initialize() Player handle is null!");
        }
        mRtspClient = mAppManager.getRtspClientSDKInstance();

        if (mRtspClient == null) {
            LogUtil.errorLog(TAG, "initialize() RtspClient handle is null!");
        }
    }

    /**
     * Records play type 3 even when already stopped, then checks the stop flag between parsing and
     * connecting so an early stop skips the network work.
     */
    public void startPlay(String url) throws RtspClientException {

        setRealPlayType(3);
        if (mStopStatus) {
            return;
        }

        parseRtspUrl(url);
        if (mStopStatus) {
            return;
        }
        startRtspPlay();

    }

    public void setRealPlayType(int playType) {
        mRealPlayType = playType;
        // Stamps the type time in mPlayTimeInfo each time the type is set.
        mPlayTimeInfo.setTypeTime();
    }

    private void parseRtspUrl(String url) {

        StringBuffer playUrl = new StringBuffer();

        int dxCode = mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);

        // Turning the first '&' into '?' lets Uri read the parameters after it as a query string.
        Uri uri = Uri.parse(url.replaceFirst("&", "?"));

        mSquareId = uri.getQueryParameter("squareid");
        mSubSerial = uri.getQueryParameter("subserial");

        try {
            // parseInt also throws NumberFormatException when the parameter is missing (null), so
            // mChannelNo then keeps its previous value.
            mChannelNo = Integer.parseInt(uri.getQueryParameter("channelno"));
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }

        String sub = Utils.getUrlValue(url, "rtsp://", "/");
        if (!TextUtils.isEmpty(sub)) {
            String[] sr = sub.split(":");

            if (sr.length >= 2) {
                mRtspHost = sr[0];
                try {
                    mRtspPort = Integer.parseInt(sr[1]);
                } catch (NumberFormatException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        sub = Utils.getUrlValue(url, "demo://", "&");


        if (!TextUtils.isEmpty(sub)) {
            // The segment is read as serial:channel:streamType, and each part is used only if
            // present.
            String[] sr = sub.split(":");

            if (sr.length >= 1) {
                if (TextUtils.isEmpty(mSubSerial))
                    mSubSerial = sr[0];
            }

            if (sr.length >= 2) {
                if (mChannelNo == -1) {
                    try {
                        mChannelNo = Integer.parseInt(sr[1]);
                    } catch (NumberFormatException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            if (sr.length >= 3) {
                try {
                    mStreamType = Integer.parseInt(sr[2]);
                } catch (NumberFormatException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        // Everything before the first '&' is kept; when there is no '&' (-1) or it is the first
        // character, the whole URL is used.
        int index = url.indexOf("&");
        if (index <= 0) {
            index = url.length();
        }

        playUrl.append(url.substring(0, index));
        // The request URL ends in "?" followed by the ISP code and ":2", giving "...?<dxCode>:2".
        playUrl.append("?").append(dxCode).append(":").append(2);

        mRtspUrl = playUrl.toString();
        LogUtil.debugLog(TAG, "Rtsp:" + mRtspUrl);

    }

    /**
     * Creates an engine, then makes up to three start attempts; after the third failure it
     * releases the engine and throws with retry count 3.
     */
    private void startRtspPlay() throws RtspClientException {
        LogUtil.debugLog(TAG, "RtspClient is starting...");
        boolean b = true;

        if (mStopStatus) {
            return;
        }

        if (mRtspUrl == null || mRtspClient == null) {
            throw new RtspClientException("input param error", 340006);
        }

        // Posts message 126 before the engine is created so a listener knows a connection attempt
        // has begun.
        sendMessage(126, 0, 0);

        mRtspEngineIndex = mRtspClient.createRtspClientEngine(mDataConsumer, 0);
        // Error codes are the client's last error offset by 340000, e.g. last error 5 gives
        // 340005.
        int errorCode = mRtspClient.getLastError() + 340000;

        if (-1 == mRtspEngineIndex) {
            throw new RtspClientException("RtspClient createRtspClientEngine failed!", errorCode);
        }

        // Returning here keeps the index in mRtspEngineIndex, so stopPlay can still release the
        // engine.
        if (mStopStatus) {
            return;
        }

        for (int i = 0; i < 3; ++i) {

            if (mStopStatus) {
                return;
            }

            b = mRtspClient.startRtspProc(mRtspEngineIndex, mRtspUrl);
            errorCode = mRtspClient.getLastError() + 340000;
            // Redirect URL and timing data are refreshed after every attempt, so after a failure
            // they describe the last try.
            mRedirectUrl = mRtspClient.getRedirectUrl(mRtspEngineIndex);
            LogUtil.debugLog(TAG, "RtspClient mRtspRedirectUrl:" + mRedirectUrl);
            mRtspClient.getTimes(mRtspEngineIndex, mRtspTimes);

            if (b) {
                setStatus(3);

                break;
            } else if (i >= 2) {
                closeRtspConn(mRtspEngineIndex);
                mRtspEngineIndex = -1;

                throw new RtspClientException("RtspClient startRtspProc failed!", errorCode, i + 1);
            }
        }
    }

    public long[] getRtspTimes() {
        return mRtspTimes;
    }

    public String getRtspRedirectUrl() {
        return mRedirectUrl;
    }

    /**
     * Order matters: the timer is stopped first so its task cannot start a restart during
     * teardown, and sound is closed before closePlayer clears the port it needs.
     */
    public void stopPlay() {
        LogUtil.debugLog(TAG, "RtspClient is stopping...");

        stopRtspReconnTimer();
        closeSound();
        closePlayer();
        closeRtspConn(mRtspEngineIndex);

        mRtspEngineIndex = -1;

        setStatus(2);
    }

    /**
     * The argument is used as the engine index to stop and then release; -1 or a missing client
     * does nothing.
     */
    private void closeRtspConn(int tryCount) {
        if ((mRtspClient != null) && (-1 != tryCount)) {
            LogUtil.debugLog(TAG, "RtspClient is stopping...");
            mRtspClient.stopRtspProc(tryCount);
            mRtspClient.releaseRtspClientEngineer(tryCount);
        }
    }

    /**
     * Needs an open port and a nonzero sound status; the SDK result is kept in mIsSoundOpen.
     */
    public boolean openSound() {
        if ((-1 == mPlayPort) || (null == mPlaySDK)) {
            return false;
        }

        if (0 == mSoundStatus) {
            return false;
        }

        mIsSoundOpen = mPlaySDK.playSound(mPlayPort);

        return mIsSoundOpen;
    }

    public void closeSound() {
        if ((-1 == mPlayPort) || (null == mPlaySDK)) {
            return;
        }

        // The flag is cleared only when stopSound succeeds, so a failed stop can be retried by a
        // later call.
        if (mIsSoundOpen) {
            if (mPlaySDK.stopSound())
                mIsSoundOpen = false;
        }
    }

    /**
     * Replaces any running timer with a fresh one that ticks every 1000 ms from time 0 on the
     * Timer's own thread.
     */
    private void startRtspReconnTimer() {

        stopRtspReconnTimer();

        mRtspReconnTimer = new Timer();
        mRtspReconnTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "startRtspReconnTimer mRtspReconn:" + mRtspReconn);

                if (mStopStatus) {
                    cancel();
                    stopRtspReconnTimer();
                    return;
                }

                // The first tick at 0 s makes the count 1, so the count passes 15 on the tick at
                // about 15 s, which cancels the task and restarts the connection.
                mRtspReconn++;
                if (mRtspReconn > MAX_RECONN_COUNT) {
                    cancel();
                    restartRtspPlay();
                }
            }

        };

        if ((mRtspReconnTimer == null) || (mRtspReconnTimerTask == null)) {
            return;
        }

        mRtspReconnTimer.schedule(mRtspReconnTimerTask, 0, 1000);
    }

    /**
     * Cancels both timer and task and resets the tick count, so a later timer starts counting from
     * zero.
     */
    private void stopRtspReconnTimer() {
        LogUtil.debugLog(TAG, "stopRtspReconnTimer");

        if (null != mRtspReconnTimer) {
            mRtspReconnTimer.cancel();
            mRtspReconnTimer = null;
        }

        if (null != mRtspReconnTimerTask) {
            mRtspReconnTimerTask.cancel();
            mRtspReconnTimerTask = null;
        }

        mRtspReconn = 0;
    }

    /**
     * Returns null without an open port or when the SDK cannot report the frame time.
     */
    public Calendar getOSDTime() {
        if ((null == mPlaySDK) || (mPlayPort < 0)) {
            return null;
        }

        Player.MPSystemTime mpSystemTime = new Player.MPSystemTime();
        if (!mPlaySDK.getSystemTime(mPlayPort, mpSystemTime))
            return null;

        // Calendar.set takes a zero-based month, so the SDK month is shifted down by one.
        mOSDTime.set(mpSystemTime.year, mpSystemTime.month - 1, mpSystemTime.day, mpSystemTime.hour, mpSystemTime.min, mpSystemTime.sec);

        return mOSDTime;
    }

    /**
     * Refuses when a port is already open, so callers close the old one first; each failure step
     * undoes the earlier ones (close stream, free port) and puts the port back to -1.
     */
    private boolean openPlayer(byte[] header, int headerSize) {
        mPlayTimeInfo.setHeaderTime();
        if ((-1 != mPlayPort) || (null == mPlaySDK)) {
            return false;
        }

        mPlayPort = mPlaySDK.getPort();

        if (-1 == mPlayPort) {
            return false;
        }

        LogUtil.infoLog(TAG, "openPlayer port:" + mPlayPort);

        boolean b = mPlaySDK.openStream(mPlayPort, header, headerSize, PLAYBUF_SIZE);
        if (!b) {
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;

            return false;
        }

        // Decoded frames are delivered to the data consumer, which is also the RTSP engine's sink.
        b = mPlaySDK.setDisplayCB(mPlayPort, mDataConsumer);
        if (!b) {
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;

            LogUtil.warnLog(TAG, "setDisplayCB fail");
            return false;
        }

        b = mPlaySDK.play(mPlayPort, mPlaySurface);
        if (!b) {
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;

            return false;
        }

        return true;
    }

    /**
     * Resets the port and display flag even when there was nothing to close, leaving the player
     * ready for openPlayer.
     */
    private void closePlayer() {
        if ((-1 != mPlayPort) && (null != mPlaySDK)) {
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
        }

        mDisplay = false;
        mPlayPort = -1;
    }

    public boolean isSoundOpen() {
        return mIsSoundOpen;
    }

    public int getPort() {
        return mPlayPort;
    }

    /**
     * Applies the surface to a live port right away and stores it so the next openPlayer draws to
     * it.
     */
    public void setPlaySurface(SurfaceHolder surface) {
        if ((null != mPlaySDK) && (-1 != mPlayPort)) {
            mPlaySDK.setVideoWindow(mPlayPort, 0, surface);
        }

        mPlaySurface = surface;
    }

    public SurfaceHolder getPlaySurface() {
        return mPlaySurface;
    }

    public long getStreamFlow() {
        return mStreamFlow;
    }

    public void resetStreamFlow() {
        mStreamFlow = 0;
    }

    /**
     * Adds the pending byte count to total, month and today counters, restarting the month or day
     * counter when the stored date differs, then stores today's date and clears the pending count.
     */
    public void setStreamFlow() {
        LocalInfo mLocalInfo = LocalInfo.getInstance();

        long StreamFlow = getStreamFlow();


        String mLastDate = mLocalInfo.getDate();


        Calendar ca = Calendar.getInstance();

        // Formats an eight-character yyyyMMdd-style text; its first six characters give year and
        // month for the monthly comparison.
        String dateText = String.format("%04d%02d%02d", ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE));
        mLocalInfo.setTotleFlow(mLocalInfo.getTotleFlow() + StreamFlow);
        mLocalInfo.setCurFlow(StreamFlow);

        // The stored date must have at least six characters, otherwise substring throws.
        if (mLastDate.substring(0, 6).equalsIgnoreCase(dateText.substring(0, 6))) {
            mLocalInfo.setMonthFlow(mLocalInfo.getMonthFlow() + StreamFlow);
        } else {
            mLocalInfo.setMonthFlow(StreamFlow);
        }

        if (mLastDate.equalsIgnoreCase(dateText)) {
            mLocalInfo.setTodayFlow(StreamFlow + mLocalInfo.getTodayFlow());
        } else {
            mLocalInfo.setTodayFlow(StreamFlow);
        }

        mLocalInfo.setDate(dateText);

        resetStreamFlow();
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Driven by the reconnect timer; it keeps the old engine index, clears the field so
     * startRtspPlay creates a new engine, and restores sound if it was on.
     */
    private void restartRtspPlay() {
        mRetryCount++;

        // Read before reconnecting so audio can be reopened on the new stream.
        boolean isOpenSound = isSoundOpen();
        stopRtspReconnTimer();

        int oldIndex = mRtspEngineIndex;
        mRtspEngineIndex = -1;

        // On the fourth call the count is 4 > 3, so it posts message 103 with code 349999 and the
        // count, and gives up.
        if (mRetryCount > 3) {
            int errorCode = 349999;

            LogUtil.debugLog(TAG, "handleRestartRtspPlay play fail:" + mRetryCount);

            sendMessage(103, errorCode, mRetryCount);
            closeRtspConn(oldIndex);

            return;
        }

        try {
            startRtspPlay();

            if (isOpenSound)
                openSound();

        } catch (BaseException e) {
            ThrowableExtension.printStackTrace(e);
            // Start failures are reported as message 103 with the exception's code and attempt
            // count instead of being thrown from the timer thread.
            int errorCode = e.getErrorCode();
            int retry = e.getRetryCount();
            sendMessage(103, errorCode, retry);
        }

        // the previous engine is released whether or not the restart succeeded
        closeRtspConn(oldIndex);
    }

    /**
     * closePlayer runs first because openPlayer refuses while a port is still open.
     */
    private boolean processStreamHeader(byte[] data, int len) {
        closePlayer();
        boolean b = openPlayer(data, len);

        if (!b) {
            return false;
        }

        return true;
    }

    private void processStreamData(byte[] data, int len) {
        // The body time is stamped before any checks, so it updates even for data that is then
        // dropped.
        mPlayTimeInfo.setBodyTime();

        if ((null == data) || (0 == len)) {
            LogUtil.errorLog(TAG, "processStreamData() Stream data error");
            return;
        }

        if (mStopStatus) {
            return;
        }

        if (null != mPlaySDK) {
            if (mPlayPort == -1) {
                LogUtil.errorLog(TAG, "error mPlayPort: " + mPlayPort);
                return;
            }

            // When the SDK does not accept the data, the thread pauses 10 ms; this chunk is not
            // submitted again here.
            if (!mPlaySDK.inputData(mPlayPort, data, len)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Reads the frame size, grabs a JPEG into a buffer of width * height * 3 / 2 bytes and saves
     * it with its thumbnail; SDK failures carry its last error plus 320000.
     */
    private void capturePictrue(String picPath, String thumbnailPath, Resources resources, int logo) throws PlaySDKException, InnerException {
        if (-1 == mPlayPort) {
            throw new InnerException("play port == -1");
        }
        Player.MPInteger mpInteger1 = new Player.MPInteger();
        Player.MPInteger mpInteger2 = new Player.MPInteger();

        if (!mPlaySDK.getPictureSize(mPlayPort, mpInteger1, mpInteger2)) {
            throw new PlaySDKException("play sdk get pic size fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }

        Player.MPInteger jpegSize = new Player.MPInteger();
        byte[] bufByte = null;

        // For a 1280 x 720 picture the buffer is 1,382,400 bytes.
        int bufSize = mpInteger1.value * mpInteger2.value * 3 / 2;

        try {
            bufByte = new byte[bufSize];
        } catch (OutOfMemoryError e) {
            // An allocation failure becomes an InnerException, so callers handle one exception
            // type.
            throw new InnerException("OutOfMemoryError ");
        }

        boolean b = mPlaySDK.getJPEG(mPlayPort, bufByte, bufSize, jpegSize);

        LogUtil.debugLog("capturePictrue", "bufSize=" + bufSize);
        LogUtil.debugLog("capturePictrue", "JPEGSize=" + jpegSize.value);

        if (!b) {
            throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }

        Utils.saveCapturePictrue(picPath, thumbnailPath, bufByte, jpegSize.value, mpInteger1.value, mpInteger2.value, resources, logo);
    }

    /**
     * 保存解码图片
     *
     * @param rootPath root directory for the picture
     * @return path of the saved picture
     */
    public String capturePicture(String rootPath, Resources resources, int logo) throws InnerException, PlaySDKException {

        // Null and empty roots get distinct codes, 400001 and 400002.
        if (rootPath == null) {
            throw new InnerException("obj == null", 400001);
        }
        if (rootPath.equalsIgnoreCase("")) {
            throw new InnerException("root path error", 400002);
        }

        String picPath;
        try {
            picPath = GenerateFilePath.generateFilePath(rootPath, mSquareId, mSubSerial);
        } catch (IOException e) {
            throw new InnerException("IOException generate file path fail" + e.getLocalizedMessage());
        }

        if (picPath == null) {
            throw new InnerException("generate file path == null", 400001);
        }


        String thumbnailPath = GenerateFilePath.generateThumbnailPath(picPath);

        if (thumbnailPath == null) {
            throw new InnerException("generate thumbnail file path == null", 400001);
        }

        // The generated paths carry no extension, so ".jpg" is added to both.
        picPath += ".jpg";
        thumbnailPath += ".jpg";

        File picFile = new File(picPath);
        boolean isCreatFileOK = true;

        if (!picFile.exists()) {
            try {
                picFile.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                isCreatFileOK = false;
            }
        }

        File thumbnailFile = new File(thumbnailPath);
        if (!thumbnailFile.exists()) {
            try {
                thumbnailFile.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                isCreatFileOK = false;
            }
        }

        // If either file could not be created, both are removed so no half-made pair remains.
        if (!isCreatFileOK) {
            if (!picFile.delete()) {
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnailFile.delete()) {
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }

            throw new InnerException("IOException creat file fail");
        }

        // A capture failure also removes both files before the exception is passed on unchanged.
        try {
            capturePictrue(picPath, thumbnailPath, resources, logo);
        } catch (PlaySDKException e) {
            if (!picFile.delete()) {
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnailFile.delete()) {
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
            throw e;
        } catch (InnerException e) {
            if (!picFile.delete()) {
                LogUtil.errorLog(TAG, "pictureFile.delete fail");
            }
            if (!thumbnailFile.delete()) {
                LogUtil.errorLog(TAG, "thumbnailFile.delete fail");
            }
            throw e;
        }

        // The saved picture is handed to the media scanner so it can show up in the gallery.
        MediaScanner mMediaScanner = new MediaScanner(mContext);
        mMediaScanner.scanFile(picPath, "jpg");

        return picPath;
    }


    /**
     * Returns the whole buffer sized width * height * 3 / 2; the JPEG length reported in jpegSize
     * is only logged.
     */
    public byte[] getPictrue() throws PlaySDKException, InnerException {
        if (-1 == mPlayPort) {
            throw new InnerException("play port == -1");
        }
        byte[] bufByte = null;
        Player.MPInteger mpInteger1 = new Player.MPInteger();
        Player.MPInteger mpInteger2 = new Player.MPInteger();

        if (!mPlaySDK.getPictureSize(mPlayPort, mpInteger1, mpInteger2)) {
            throw new PlaySDKException("play sdk get pic size fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }

        Player.MPInteger jpegSize = new Player.MPInteger();
        int bufSize = mpInteger1.value * mpInteger2.value * 3 / 2;

        try {
            bufByte = new byte[bufSize];
        } catch (OutOfMemoryError e) {
            throw new InnerException("OutOfMemoryError ");
        }

        boolean b = mPlaySDK.getJPEG(mPlayPort, bufByte, bufSize, jpegSize);
        LogUtil.debugLog("capturePictrue", "bufSize=" + bufSize);
        LogUtil.debugLog("capturePictrue", "JPEGSize=" + jpegSize.value);

        if (!b) {
            throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }

        return bufByte;
    }

    /**
     * Maps the visible rectangle onto picture pixels and sets it as the display region; when not
     * in audio mode the region is first reset to the full picture.
     */
    public void setDisplayRegion(boolean mAudioMode, CustomRect oRect, CustomRect currentRect) throws PlaySDKException, InnerException {

        if (-1 == mPlayPort) {
            throw new InnerException("play port == -1");
        }

        if (!mAudioMode) {
            boolean b = mPlaySDK.setDisplayRegion(mPlayPort, 0, null, mPlaySurface, 1);
            if (!b) {
                throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
            }
        }

        if (oRect == null || currentRect == null) {
            throw new InnerException("original/current is null");
        }

        Player.MPInteger mpInteger1 = new Player.MPInteger();
        Player.MPInteger mpInteger2 = new Player.MPInteger();

        boolean b = mPlaySDK.getPictureSize(mPlayPort, mpInteger1, mpInteger2);
        if (!b) {
            throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }

        // Scale is original width over current width; a 400-wide original shown 800 wide gives z =
        // 0.5.
        float z = (float) (oRect.getWidth() * 1.0 / currentRect.getWidth());

        float width = mpInteger1.value * z;
        float height = mpInteger2.value * z;

        // Offsets scale the on-screen distance by picture size over current size; for a 1280 x 720
        // picture, offsets 200 and 100, current size 800 x 450, x = 320 and y = 160, so destRect
        // is 320,160 to 960,520.
        float x = (float) (mpInteger1.value * Math.abs(currentRect.getLeft() - oRect.getLeft()) * 1.0 / (currentRect.getWidth()));
        float y = (float) (1.0 * (Math.abs(currentRect.getTop() - oRect.getTop()) * (float) mpInteger2.value) / (currentRect.getHeight()));

        Player.MPRect mpRect = new Player.MPRect();

        mpRect.left = 0;
        mpRect.top = 0;
        mpRect.right = mpInteger1.value;
        mpRect.bottom = mpInteger2.value;

        Player.MPRect destRect = new Player.MPRect();
        destRect.left = (int) x;
        destRect.top = (int) y;
        destRect.right = (int) (x + width);
        destRect.bottom = (int) (y + height);

        // The full-picture rectangle and the computed one are passed to judgeRect before the
        // region is applied.
        CustomRect.judgeRect(mpRect, destRect);

        b = mPlaySDK.setDisplayRegion(mPlayPort, 0, destRect, mPlaySurface, 1);
        if (!b) {
            throw new PlaySDKException("play sdk get jpeg fail, error code:", mPlaySDK.getLastError(mPlayPort) + 320000);
        }
    }

    /**
     * Does nothing without a Handler; arg1 carries the error code and arg2 the retry count.
     */
    private void sendMessage(int msgCode, int errorCode, int retryCount) {
        if (null == mHandler) {
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.what = msgCode;
        msg.arg1 = errorCode;
        msg.arg2 = retryCount;
        mHandler.sendMessage(msg);
    }
}
