/*
 * Selects how a recorded clip is fetched and forwards playback, pause, resume, capture, recording,
 * sound and traffic calls to one EZRemotePlayBack instance created in the constructor. A caller
 * sets the camera and the clip with setCameraInoEx and setRemotePlayBackFile, then calls
 * newStartPlay. newStartPlay looks up the device, may route through the device it belongs to, and
 * picks a fetch type: CAS, UPnP, RTSP or cloud. The chosen type is stored on the playback object,
 * and pause, resume and later starts read it back from there. The class also builds dated snapshot
 * file paths and adds per-session stream traffic to totals kept in LocalInfo.
 */
package com.videogo.remoteplayback;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.streamconvert.StreamConvertCB;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.EZLimitStreamController;
import com.videogo.openapi.EZPlaybackDataConsumer;
import com.videogo.realplay.EZPlayerConfiguration;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class EZRemotePlayBackManager {

    /**
     * Assigned only in the constructor here, so the null checks in later methods only matter if a
     * subclass or reflection clears it.
     */
    private EZRemotePlayBack playBack = null;
    private RemoteFileSearch remoteFileSearch = null;
    private CameraInfoEx mCameraInfoEx = null;

    private DeviceInfoEx mDeviceInfoEx = null;

    private Context mContext = null;

    /**
     * Set to true only by setAbort; no method here resets it, so an aborted manager stays aborted.
     */
    protected boolean mAbort = false;
    /**
     * Stored for callers only; no method in this class changes it on its own.
     */
    protected EZRemotePlayBackHelper.PlayState mCurrentState = EZRemotePlayBackHelper.PlayState.STOP_STAGE;

    private Handler mHandler = null;

    private static final String TAG = "EZRemotePlayBackManager";

    public static final int FETCH_TYPE_CAS = 1;
    public static final int FETCH_TYPE_PISA = 2;
    public static final int FETCH_TYPE_RTSP = 3;
    public static final int FETCH_TYPE_UPNP = 4;
    public static final int FETCH_TYPE_CLOUD = 5;
    public static final int FETCH_TYPE_NETSDK = 6;

    /**
     * newStartPlay dereferences this without a null check, so it must be set before playback
     * starts.
     */
    private RemotePlayBackFile mRemotePlayBackFile = null;

    private long startFetchStamp;

    /**
     * The playback object gets the same context, configuration and limit-stream operations, and it
     * owns all native player work.
     */
    public EZRemotePlayBackManager(Context context, EZPlayerConfiguration config,
                                   EZLimitStreamController.LimitStreamOps ops) {
        mContext = context;
        playBack = new EZRemotePlayBack(context, config, ops);
    }

    /**
     * newStartPlay, decideFetchType, both capturePicture methods and generateCapturePath read this
     * camera, so set it before any of them.
     */
    public void setCameraInoEx(CameraInfoEx cameraInfoEx) {
        mCameraInfoEx = cameraInfoEx;
    }

    public CameraInfoEx getCameraInfoEx() {
        return mCameraInfoEx;
    }

    public void setRemotePlayBackFile(RemotePlayBackFile recordInfo) {
        if (recordInfo != null) {
            LogUtil.debugLog(TAG, "setRemotePlayBackFile: startTime = " + recordInfo.getStartTime());
            LogUtil.debugLog(TAG, "setRemotePlayBackFile: stopTime" + recordInfo.getStopTime());
        }
        mRemotePlayBackFile = recordInfo;
    }

    public RemotePlayBackFile getRemotePlayBackFile() {
        return mRemotePlayBackFile;
    }

    public void setRemoteFileSearch(RemoteFileSearch remoteFileSearch) {
        this.remoteFileSearch = remoteFileSearch;
    }

    /**
     * Returns null when no search has been attached, so callers must handle null as well as an
     * empty list.
     */
    public List<RemoteFileInfo> getRemoteFileInfoList() {
        if (remoteFileSearch != null)
            return remoteFileSearch.getFileList();
        else
            return null;
    }

    public EZRemotePlayBack getPlayBack() {
        return playBack;
    }

    /**
     * The same handler is kept here and passed to the playback object, so both post to one message
     * queue.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
        playBack.setHandler(handler);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public EZRemotePlayBackHelper.PlayState getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(EZRemotePlayBackHelper.PlayState playState) {
        mCurrentState = playState;
    }

    public boolean isAbort() {
        return mAbort;
    }

    /**
     * Abort spreads to the file search, if there is one, and to the playback object, so in-flight
     * work in both can see the same flag.
     */
    public void setAbort() {
        mAbort = true;
        if (remoteFileSearch != null)
            remoteFileSearch.setAbort();
        playBack.setAbort();
    }

    /**
     * Requires the camera and the clip to be set, and requires DeviceManager to know the camera's
     * device. The lists are passed through only to the RTSP and cloud start paths.
     */
    public void newStartPlay(List<RemoteFileInfo> remoteFileInfoList,
                             List<CloudFileEx> cloudFileList)
            throws HCNetSDKException,
            InnerException, RtspClientException, CASClientSDKException,
            PlaySDKException, BaseException {

        if (playBack == null) {
            throw new InnerException("play back obj equals null .this:" + this);
        }

        String deviceSerial = mCameraInfoEx.getDeviceID();

        int playBackChannelNo = mCameraInfoEx.getChannelNo();
        DeviceInfoEx backDeviceInfoEx = null;
        // Replaced on every start; pausePlay and resumePlay do nothing while this is still null.
        mDeviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(
                deviceSerial);


        // Read before the device swap below, so the RTSP path always gets the camera's own device
        // ID, even when the stream goes through the parent device.
        String rtspPassword = mDeviceInfoEx.getDeviceID();

        // Play through the device this one belongs to when that device is online
        if (mRemotePlayBackFile.getRemoteFileInfo() != null &&
                mDeviceInfoEx.getBelongState() == 1 &&
                !Utils.isBlankExt(mDeviceInfoEx.getBelongSerial())) {
            // The swap needs a clip with remote file info, a belong state of 1, a non-blank belong
            // serial, and a parent device that is known and online. If any of these fails, the
            // original device and channel are kept.
            DeviceInfoEx p1DeviceInfo = DeviceManager.getInstance()
                    .getDeviceInfoExById(mDeviceInfoEx.getBelongSerial());
            if (p1DeviceInfo != null && p1DeviceInfo.isOnline()) {
                // The original device is kept as the back device, and the channel becomes the
                // camera's slot on the parent. For example, a camera with belong number 2 is then
                // played as channel 2 of the parent.
                backDeviceInfoEx = mDeviceInfoEx;
                playBackChannelNo = mDeviceInfoEx.getBelongNo();

                mDeviceInfoEx = p1DeviceInfo;

                LogUtil.debugLog(TAG, "newStartPlay is N1orR1 .this:" + this);
            }
        }

        // The choice runs after the swap, so the LAN and UPnP flags it reads belong to the parent
        // device when a swap happened.
        int fetchType = decideFetchType(mRemotePlayBackFile.getCloudFile() != null);
        LogUtil.infoLog(TAG, "newStartPlay: setPlayBackReget: false: + playBackType:" + fetchType);
        // Only these four types have a case; a stored type of FETCH_TYPE_PISA or FETCH_TYPE_NETSDK
        // matches none of them, and the method returns without starting anything.
        switch (fetchType) {
            case FETCH_TYPE_CAS:
                LogUtil.debugLog(TAG, "newStartPlay FETCH_TYPE_CAS .this:" + this);
                playBack.setPlayBackType(FETCH_TYPE_CAS);
                playBack.newDeviceStartPlay(mRemotePlayBackFile, mDeviceInfoEx, playBackChannelNo, backDeviceInfoEx);
                break;
            case FETCH_TYPE_UPNP:
                try {
                    LogUtil.debugLog(TAG, "newStartPlay FETCH_TYPE_UPNP .this:" + this);
                    playBack.setPlayBackType(FETCH_TYPE_UPNP);

                    playBack.newDeviceStartPlay(mRemotePlayBackFile, mDeviceInfoEx, playBackChannelNo, backDeviceInfoEx);
                } catch (CASClientSDKException rtspException) {
                    // The half-opened device session is stopped before RTSP is tried. Only
                    // CASClientSDKException triggers this fallback; any other exception reaches
                    // the caller.
                    playBack.newDeviceStopPlay();
                    LogUtil.debugLog(TAG, "newStartPlay FETCH_TYPE_RTSP .this:" + this);
                    // Storing RTSP here makes it sticky: the next decideFetchType call returns
                    // RTSP directly and skips the UPnP attempt.
                    playBack.setPlayBackType(FETCH_TYPE_RTSP);
                    playBack.startPlayByRtspClient(mRemotePlayBackFile, mDeviceInfoEx, playBackChannelNo, backDeviceInfoEx, remoteFileInfoList, cloudFileList, rtspPassword);
                }
                break;
            case FETCH_TYPE_RTSP:
                LogUtil.debugLog(TAG, "newStartPlay FETCH_TYPE_RTSP .this:" + this);
                playBack.setPlayBackType(FETCH_TYPE_RTSP);
                playBack.startPlayByRtspClient(mRemotePlayBackFile, mDeviceInfoEx, playBackChannelNo, backDeviceInfoEx, remoteFileInfoList, cloudFileList, rtspPassword);
                break;
            case FETCH_TYPE_CLOUD:
                LogUtil.debugLog(TAG, "newStartPlay FETCH_TYPE_CLOUD .this:" + this);
                playBack.setPlayBackType(FETCH_TYPE_CLOUD);
                playBack.playCloudReplay(mRemotePlayBackFile, mDeviceInfoEx, playBackChannelNo, cloudFileList, remoteFileInfoList);
                break;
        }
    }

    /**
     * Cloud clips always win. After that, any type already stored on the playback object, other
     * than 0 or cloud, is reused. For example, a LAN device with stored type 0 gets CAS, and gets
     * CAS again on the next start because CAS is now stored.
     */
    private int decideFetchType(boolean isCloudFile){
        if (isCloudFile) {
            return FETCH_TYPE_CLOUD;
        }

        int playBackType = playBack.getPlayBackType();
        if (playBackType != 0 && playBackType != FETCH_TYPE_CLOUD) {
            return playBackType;
        }

        // Shared cameras always fall through to RTSP. Other cameras try direct fetch when the
        // force stream type is not 1004 or the connection type is 3, preferring LAN over UPnP.
        if (!mCameraInfoEx.isSharedCamera()) {
            if (mCameraInfoEx.getForceStreamType() != 1004
                    || ConnectionDetector.getConnectionType(mContext) == 3) {
                if (mDeviceInfoEx.getInLan() == 1) {
                    return FETCH_TYPE_CAS;
                }
                if (mDeviceInfoEx.getInUpnp() == 1) {
                    return FETCH_TYPE_UPNP;
                }
            }
        }
        return FETCH_TYPE_RTSP;
    }

    /**
     * Both stop paths are called whatever the current type is, so stopping works even if the type
     * changed during a fallback.
     */
    public void stopAllPlay() {
        LogUtil.i(TAG, "enter stopAllPlay");
        if (playBack != null) {
            LogUtil.i(TAG, "stopAllPlay, call mPlayBack.stopPlay newDeviceStopPlay stopPlayByRtspClient");
            playBack.newDeviceStopPlay();
            playBack.stopPlayByRtspClient();
        }
    }

    /**
     * Cloud shares the device pause path with CAS and UPnP. A stored type of 0, PISA or NETSDK
     * hits the default case and does nothing.
     */
    public void pausePlay() throws InnerException, HCNetSDKException,
            PlaySDKException, RtspClientException, CASClientSDKException {
        if (playBack == null)
            return;
        if (mDeviceInfoEx == null)
            return;

        switch (playBack.getPlayBackType()) {
            case FETCH_TYPE_CAS:
            case FETCH_TYPE_UPNP:
            case FETCH_TYPE_CLOUD:
                playBack.pauseNewDevice();
                break;
            case FETCH_TYPE_RTSP:
                LogUtil.debugLog(TAG, "pauseByRtspClient");
                playBack.pauseByRtspClient();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors pausePlay: the same type grouping and the same silent return before any device has
     * been resolved.
     */
    public void resumePlay() throws InnerException, HCNetSDKException,
            PlaySDKException, RtspClientException {
        if (playBack == null)
            return;
        if (mDeviceInfoEx == null)
            return;

        switch (playBack.getPlayBackType()) {
            case FETCH_TYPE_CAS:
            case FETCH_TYPE_UPNP:
            case FETCH_TYPE_CLOUD:
                playBack.resumeNewDevice();
                break;
            case FETCH_TYPE_RTSP:
                playBack.resumeByRtspClient();
                break;
            default:
                break;
        }
    }

    /**
     * Creates an empty picture file and an empty thumbnail file first, then has the player write
     * into them. On any failure both files are removed. On success it returns the picture path
     * with .jpg added.
     */
    public String capturePicture(String rootPath, Resources resources, int display_mask) throws InnerException, PlaySDKException {
        if (rootPath == null || playBack == null || mCameraInfoEx == null)
            throw new InnerException("obj == null", 400001);
        // Null inputs throw code 400001, while an empty root path throws code 400002.
        if (rootPath.equalsIgnoreCase(""))
            throw new InnerException("root path error", 400002);


        // 生成文件路径
        String filePath = null;
        try {
            filePath = generateCapturePath(rootPath, mCameraInfoEx.getCameraID());// 生成文件路径
        } catch (IOException e1) {
            throw new InnerException("IOException generate file path fail" + e1.getLocalizedMessage());
        }

        // 判断文件路径是否有效
        if (filePath == null) {
            throw new InnerException("generate file path == null", 400001);
        }

        // The thumbnail path is derived from the base path before either extension is added, so
        // both files share one timestamped stem.
        String thumbnailFilePath = GenerateFilePath.generateThumbnailPath(filePath);
        if (thumbnailFilePath == null) {
            throw new InnerException("generate thumbnail file path == null", 400001);
        }

        filePath += ".jpg";
        thumbnailFilePath += ".jpg";

        // 创建文件
        boolean isFileExist = false;
        File picutreFile = new File(filePath);
        // An existing picture file counts as created. A thumbnail that already exists leaves the
        // flag unchanged, and a newly created one is ANDed in, so one failure fails both.
        if (!picutreFile.exists()) {
            try {
                isFileExist = picutreFile.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                isFileExist = false;
            }
        } else {
            isFileExist = true;
        }
        File thumbnailFile = new File(thumbnailFilePath);
        if (!thumbnailFile.exists()) {
            try {
                isFileExist = thumbnailFile.createNewFile() && isFileExist;
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                isFileExist = false;
            }
        }
        // Both files are deleted on failure, including a picture file that existed before this
        // call.
        if (!isFileExist) {
            deletePictureFile(picutreFile);
            if (!thumbnailFile.delete()) {
                LogUtil.errorLog(TAG, "thumbnailFile delete failed");
            }
            throw new InnerException("IOException creat file fail");
        }

        // Only the two declared exception types are caught; each one removes both files and is
        // then rethrown unchanged.
        try {
            playBack.capturePictrue(filePath, thumbnailFilePath, resources, display_mask);
        } catch (PlaySDKException e) {
            deletePictureFile(picutreFile);
            deletePictureFile(thumbnailFile);
            throw e;
        } catch (InnerException e) {
            deletePictureFile(picutreFile);
            deletePictureFile(thumbnailFile);
            throw e;
        }

        // Only the full picture is given to the media scanner, not the thumbnail.
        MediaScanner mMediaScanner = new MediaScanner(mContext);
        mMediaScanner.scanFile(filePath, "jpg");

        return filePath;
    }

    /**
     * Returns the frame as bytes without touching the file system; the camera check only guards
     * against calls before setup.
     */
    public byte[] capturePicture() throws InnerException, PlaySDKException {
        if (playBack == null || mCameraInfoEx == null)
            throw new InnerException("obj == null", 400001);

        try {
            return playBack.capturePictrue();
        } catch (PlaySDKException e) {
            throw e;
        } catch (InnerException e) {
            throw e;
        }
    }

    private void deletePictureFile(File pictureFile) {
        if (!pictureFile.delete()) {
            LogUtil.errorLog(TAG, "pictureFile delete failed");
        }
    }

    public Calendar getOSDTime() {
        if (playBack != null)
            return playBack.getOSDTime();
        return null;
    }

    /**
     * Returns null if either argument is null, which capturePicture reports as code 400001.
     */
    private String generateCapturePath(String rootPath, String cameraID) throws IOException {
        if (rootPath == null)// 如果存储根目录为空返回null
            return null;
        if (cameraID == null)
            return null;

        File file = new File(rootPath);

        // mkdir creates only one level and failures are only logged, so a missing parent shows up
        // later as a failed createNewFile in capturePicture.
        if (!file.exists()) {
            if (!file.mkdir()) {
                LogUtil.errorLog(TAG, "mkdir failed");
            }
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // The day folder is named from year, month and day as 4, 2 and 2 digits; the month is
        // shifted from Calendar's zero-based value with +1.
        String dateString = String.format("%s/%04d%02d%02d", rootPath, year, month, day);

        file = new File(dateString);
        if (!file.exists()) {
            if (!file.mkdir()) {
                LogUtil.errorLog(TAG, "mkdir failed");
            }
        }

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millisecond = calendar.get(Calendar.MILLISECOND);
        // The file stem repeats the date and adds the time, padded to 2, 2, 2 and 3 digits. For
        // example, 9:05:07.042 becomes 090507042, followed by _cameraID_deviceID. All fields come
        // from one Calendar read, so the folder and the name match.
        dateString += String.format("/%04d%02d%02d%02d%02d%02d%03d_%s_%s", year, month, day,
                hour, minute, second, millisecond,
                cameraID, mCameraInfoEx.getDeviceID());

        return dateString;
    }

    public void setPlaySurface(SurfaceHolder surface) {
        if (playBack != null)
            playBack.setPlaySurface(surface);
    }

    public SurfaceHolder getPlaySurface() {
        if (playBack != null)
            return playBack.getPlaySurface();
        return null;
    }

    /**
     * 打开声音
     */
    public void openSound() {
        if (playBack != null) {
            playBack.openSound();
        }
    }

    /**
     * 停止声音
     */
    public void closeSound() {
        if (playBack != null) {
            playBack.stopSound();
        }
    }

    /**
     * 声音是否打开
     */
    public boolean isSoundOpen() {
        if (playBack != null) {
            return playBack.isSoundOpen();
        }
        return false;
    }

    /**
     * 返回当前的流量总值
     */
    public long getStreamFlow() {
        if (playBack != null) {
            return playBack.getStreamFlow();
        }
        return 0;
    }

    /**
     * 重置流量统计
     */
    public void resetStreamFlow() {
        // No null check, unlike the getters, since playBack is set in the constructor.
        playBack.resetStreamFlow();
    }

    /**
     * 记录流量统计
     */
    public void setStreamFlow() {
        // Adds the bytes counted since the last reset to the total, month and day counters. The
        // month counter matches on the first six characters of the stored date key, and the day
        // counter matches on the full key. A key that matches keeps adding; a new key restarts
        // that counter at the current value.
        LocalInfo localInfo = LocalInfo.getInstance();
        // 更新流量
        long curFlow = getStreamFlow();
        long totolFlow = localInfo.getTotleFlow();
        String lastDateString = localInfo.getDate();
        Calendar calendar = Calendar.getInstance();
        // The key is built from Calendar.MONTH as returned, with no +1 and no month offset.
        String dateStringString = String.format("%04d%02d%02d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 总流量
        localInfo.setTotleFlow(totolFlow + curFlow);
        // 当前流量
        localInfo.setCurFlow(curFlow);
        // 月流量
        if (lastDateString.substring(0, 6).equalsIgnoreCase(dateStringString.substring(0, 6))) {
            // For example, a stored month total of 500 and a current value of 20 give 520 when the
            // first six characters match, and 20 when they do not.
            localInfo.setMonthFlow(localInfo.getMonthFlow() + curFlow);
        } else {
            localInfo.setMonthFlow(curFlow);
        }
        // 当日流量
        if (lastDateString.equalsIgnoreCase(dateStringString)) {
            long flow = localInfo.getTodayFlow();
            localInfo.setTodayFlow(flow + curFlow);
        } else {
            localInfo.setTodayFlow(curFlow);
        }
        // 当前日期
        localInfo.setDate(dateStringString);
        // 重置统计流量
        resetStreamFlow();
    }

    /**
     * Recording goes to a stream-conversion callback instead of a file; both overloads simply
     * delegate to the playback object.
     */
    public void startRecord(StreamConvertCB.OutputDataCB outputDataCB) throws InnerException {
        LogUtil.debugLog(TAG, "startRecord");
        playBack.startRecord(outputDataCB);
    }

    public void startRecord(String filePath) throws InnerException {
        LogUtil.debugLog(TAG, "startRecord");
        playBack.startRecord(filePath);
    }

    public void stopRecord() {
        LogUtil.debugLog(TAG, "stopRecord");
        playBack.stopRecord();
    }

    /**
     * Reads the type from the playback object, so after a UPnP to RTSP fallback it reports RTSP.
     */
    public int getFetchType() {
        return playBack.getPlayBackType();
    }

    /**
     * CAS and UPnP share one label; PISA and an unset type of 0 return null.
     */
    public String getFetchName() {
        switch (playBack.getPlayBackType()) {
            case FETCH_TYPE_CAS:
            case FETCH_TYPE_UPNP:
                return "直连";
            case FETCH_TYPE_RTSP:
                return "RTSP";
            case FETCH_TYPE_CLOUD:
                return "云";
            case FETCH_TYPE_NETSDK:
                return "HCNETSDK";
        };
        return null;
    }

    public long getStartFetchStamp() {
        return startFetchStamp;
    }

    public void setBackDataConsumer(EZPlaybackDataConsumer dataConsumer) {
        playBack.setBackDataConsumer(dataConsumer);
    }

    /**
     * Forwarded unchanged to the player, which may throw PlaySDKException or InnerException.
     */
    public void setDisplayRegion(boolean enableVqd, CustomRect realRect, CustomRect showRect)
            throws PlaySDKException, InnerException {
        playBack.setDisplayRegion(enableVqd, realRect, showRect);
    }
}
