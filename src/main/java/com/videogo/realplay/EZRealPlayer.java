/*
 * Starts and stops a live stream through one of two clients. One path is a CAS session
 * (realPlayByCas and stopCasRealPlay); the other is a StreamClient session (realPlayByStreamClient
 * and stopPlayByStreamClient). Both start paths post message 126 to the Handler and retry a
 * bounded number of times on chosen error codes. They set status 3 on success, and the stop
 * methods set status 2. Stream data goes to the EZDataConsumer from setDataConsumer, which must be
 * set before starting because it is handed to the client when the session is created. The
 * stopStatus flag is polled between steps so a pending stop ends a start attempt early, and
 * casSessionLock guards the hand-over of the CAS session handle between start and stop.
 */
package com.videogo.realplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.CASClient;
import com.hik.CASClient.ST_DEV_INFO;
import com.hik.CASClient.ST_SERVER_INFO;
import com.hik.CASClient.ST_STREAM_INFO;
import com.hik.streamclient.CLN_REALSTREAM_INFO_S;
import com.hik.streamclient.StreamClient;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.PlaySDKException;
import com.videogo.main.AppManager;
import com.videogo.main.EZLimitStreamController;
import com.videogo.openapi.EZDataConsumer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EZRealPlayer extends MediaPlayer
{
  private static final String TAG = "EZRealPlayer";
  private EZDataConsumer dataConsumer;
  private CASClient mCASClient = null;
  /**
   * -1 means no CAS session is held.
   */
  private int mSessionHandle = -1;

  private final Object casSessionLock = new Object();

  /**
   * Set to 3 after a successful start and to 2 after a stop; no other value is set in this class.
   */
  private int mStatus = 0;
  private StreamClient streamClient = null;
  /**
   * 0 means no stream client exists, and -1 in streamSessionId means no stream session.
   */
  private long streamClientHandle = 0L;
  private int streamSessionId = -1;
  private DeviceInfoEx mDeviceInfoEx = null;

  private String mSessionID = null;

  private ST_STREAM_INFO mStreamInfo = null;
  private String mHardwareCode = null;

  private Handler mHandler = null;
  /**
   * When true, each start method returns quietly without throwing.
   */
  private boolean stopStatus = false;

  private int mRealPlayType = 0;

  private AppManager mAppManager = null;

  private CameraInfoEx mCameraInfoEx = null;

  private PlayTimeInfo mPlayTimeInfo = null;

  private Context mContext = null;

  private EZLimitStreamController.LimitStreamOps limitStreamOps;

  private EZLimitStreamController limitStreamController;

  private EZPlayerConfiguration playerConfiguration;

  /**
   * The limit controller exists only when a configuration is given. Its dialog time is 8000 ms,
   * and its limit time converts seconds to milliseconds, for example 60 becomes 60000. The stop
   * methods null-check it.
   */
  public EZRealPlayer(Context context, EZPlayerConfiguration playerConfiguration, EZLimitStreamController.LimitStreamOps limitStreamOps) {
    this.mContext = context;
    this.mAppManager = AppManager.getInstance();
    this.mCASClient = this.mAppManager.getCASClientSDKInstance();
    if (this.mCASClient == null) {
      LogUtil.errorLog("EZRealPlayer", "initialize() CASClient handle is null!");
    }

    this.streamClient = this.mAppManager.getStreamClientSDKInstance();
    if (this.streamClient == null) {
      LogUtil.errorLog("EZRealPlayer", "initialize() StreamClient handle is null!");
    }

    // Read once here; realPlayByCas re-reads the token before each session.
    this.mSessionID = LocalInfo.getInstance().getAccessToken();
    this.mHardwareCode = LocalInfo.getInstance().getHardwareCode();

    this.mPlayTimeInfo = new PlayTimeInfo();

    this.limitStreamOps = limitStreamOps;
    this.playerConfiguration = playerConfiguration;

    if(playerConfiguration != null) {
      limitStreamController = new EZLimitStreamController(mContext, limitStreamOps);
      limitStreamController.setLimitDialogTime(8*1000)
              .setLimitTime(playerConfiguration.getStreamLimitTime()*1000)
              .setLimitSwitch(playerConfiguration.getStreamLimitSwitch());
    }



  }

  /**
   * Only replaces the stored configuration. The limit controller built in the constructor is
   * neither created nor updated.
   */
  public void setPlayerConfiguration(EZPlayerConfiguration playerConfiguration) {
    this.playerConfiguration = playerConfiguration;
  }

  public void setDataConsumer(EZDataConsumer consumer) {
    this.dataConsumer = consumer;
  }
  public PlayTimeInfo getPlayTimeInfo() {
    return this.mPlayTimeInfo;
  }

  public int getRealPlayType()
  {
    return this.mRealPlayType;
  }

  /**
   * Also stamps the type time in mPlayTimeInfo.
   */
  public void setRealPlayType(int type)
  {
    this.mRealPlayType = type;

    this.mPlayTimeInfo.setTypeTime();
  }

  public void setStopStatus(boolean status)
  {
    this.stopStatus = status;
  }

  public boolean getStopStatus()
  {
    return this.stopStatus;
  }

  /**
   * Queries the server only when the cached operation code or key is missing, for up to 3 tries,
   * and keeps only the first returned entry. A pending stop returns without an exception. If the
   * code or key is still missing after the loop, it throws with the last SDK error plus 380000.
   */
  private void getDevOperationCode()
          throws CASClientSDKException
  {
    LogUtil.debugLog("EZRealPlayer", "getDevOperationCode");

    List <ST_DEV_INFO> devInfoList = new ArrayList();

    ST_SERVER_INFO mST_SERVER_INFO = new ST_SERVER_INFO();
    mST_SERVER_INFO.szServerIP = this.mDeviceInfoEx.getCasIp();
    mST_SERVER_INFO.nServerPort = this.mDeviceInfoEx.getCasPort();

    if ((this.mDeviceInfoEx.getOperationCode() == null) || (this.mDeviceInfoEx.getEncryptKey() == null))
    {
      int nError = 0;
      for (int i = 0; i < 3; i++)
      {
        if (this.stopStatus) {
          return;
        }

        boolean result = this.mCASClient.getDevOperationCodeEx(mST_SERVER_INFO, this.mSessionID, this.mHardwareCode, 
                new String[] { this.mDeviceInfoEx.getDeviceID() }, 1, devInfoList);

        nError = this.mCASClient.getLastError() + 380000;

        if ((result) && (devInfoList.size() > 0))
        {
          this.mDeviceInfoEx.setOperationCode(devInfoList.get(0).szOperationCode);
          this.mDeviceInfoEx.setEncryptKey(devInfoList.get(0).szKey);
          this.mDeviceInfoEx.setEncryptType(devInfoList.get(0).enEncryptType);
          break;
        }

      }

      if ((this.mDeviceInfoEx.getOperationCode() == null) || (this.mDeviceInfoEx.getEncryptKey() == null))
      {
        throw new CASClientSDKException("devInfoList size 0", nError);
      }
    }
  }

  /**
   * Requires mCASClient and a device whose CAS address is set, and runs getDevOperationCode on
   * each attempt. Makes at most 2 start attempts.
   */
  public void realPlayByCas(int channelno, int streamtype, DeviceInfoEx deviceInfoEx)
          throws CASClientSDKException, PlaySDKException
  {
    LogUtil.debugLog("EZRealPlayer", "newDeviceStartPlay");

    this.mDeviceInfoEx = deviceInfoEx;
    if (this.mCASClient == null) {
      throw new CASClientSDKException("net sdk eques null", 389998);
    }

    if (this.stopStatus) {
      return;
    }
    sendMessage(126, 0, 0);

    this.mSessionID = LocalInfo.getInstance().getAccessToken();

    int sessionHandle = this.mCASClient.createSession(this.dataConsumer);
    if (-1 == sessionHandle)
    {
      int nError = this.mCASClient.getLastError() + 380000;
      throw new CASClientSDKException("create cas session fail:", nError);
    }

    // If a stop arrived while the session was being created, stopCasRealPlay has already read -1.
    // The new session is therefore closed here instead of being stored.
    boolean stopped;
    synchronized (this.casSessionLock) {
      stopped = this.stopStatus;
      if (!stopped) {
        this.mSessionHandle = sessionHandle;
      }
    }
    if (stopped) {
      closeCasConn(sessionHandle);
      return;
    }

    if (this.stopStatus) {
      return;
    }

    int tryTimes = 0;
    while (tryTimes < 2)
    {
      tryTimes++;

      if (this.stopStatus) {
        return;
      }

      getDevOperationCode();

      if (this.stopStatus) {
        return;
      }

      this.mStreamInfo = this.mDeviceInfoEx.getStreamInfo(channelno, streamtype, this.mRealPlayType == 4);

      if (this.stopStatus) {
        return;
      }

      // Real-play type 2 passes mode 2 and every other type passes 1; type 4 also changes the
      // stream info requested above.
      boolean result = this.mCASClient.start(this.mSessionHandle, this.mStreamInfo, this.mRealPlayType == 2 ? 2 : 1);

      int nError = this.mCASClient.getLastError() + 380000;
      if (result)
      {
        setStatus(3);
        return;
      }
      // The cached code and key are cleared so the next attempt's getDevOperationCode fetches
      // fresh ones. A second failure closes the session and throws.
      if ((nError == 380042) || (nError == 380003))
      {
        this.mDeviceInfoEx.setOperationCode(null);
        this.mDeviceInfoEx.setEncryptKey(null);
        if (tryTimes < 2)
          continue;
        closeCasConn(this.mSessionHandle);
        this.mSessionHandle = -1;

        throw new CASClientSDKException("real paly fail:", nError, tryTimes);
      }

      // These codes are retried once with the cached code kept. A second failure closes the
      // session and throws.
      if ((nError == 380204) || (nError == 380203) || (nError == 380212) || (nError == 380213) || (nError == 380209) || (nError == 380201))
      {
        if (tryTimes < 2)
          continue;
        closeCasConn(this.mSessionHandle);
        this.mSessionHandle = -1;

        throw new CASClientSDKException("real paly fail:", nError, tryTimes);
      }

      // Any other code throws at once. mSessionHandle stays set, so a later stop still closes that
      // session.
      throw new CASClientSDKException("real paly fail:", nError, tryTimes);
    }
  }

  /**
   * Stops the limit timer, closes the current CAS session and sets status 2. It reads
   * mSessionHandle directly rather than under casSessionLock.
   */
  public void startPlayByCas()
  {
    if(limitStreamController != null) {
      limitStreamController.stopLimitTimer();
    }

    closeCasConn(this.mSessionHandle);
    this.mSessionHandle = -1;
    setStatus(2);
  }

  /**
   * Does nothing for -1 or a null client. A failed stop is only logged, and destroySession is
   * still tried.
   */
  private void closeCasConn(int nsessionHandle)
  {
    if ((null != this.mCASClient) && (nsessionHandle != -1))
    {
      LogUtil.infoLog("EZRealPlayer", "CASClient is stopping...");

      if (!this.mCASClient.stop(nsessionHandle))
      {
        LogUtil.errorLog("EZRealPlayer", "mCASClient stop fail:" + (this.mCASClient.getLastError() + 380000));
      }

      if (!this.mCASClient.destroySession(nsessionHandle))
      {
        LogUtil.errorLog("EZRealPlayer", "mCASClient destroySession fail:" + (this.mCASClient.getLastError() + 380000));
      }

      LogUtil.debugLog("EZRealPlayer", "mCASClient stop OK");
    }
  }

  public void setStatus(int iStatus)
  {
    this.mStatus = iStatus;
  }

  public int getStatus() {
    return this.mStatus;
  }

  public void setCameraInfo(CameraInfoEx cameraInfo) {
    this.mCameraInfoEx = cameraInfo;
  }

  public void setHandler(Handler handler) {
    this.mHandler = handler;
  }

  public void sendMessage(int what, int arg1, int arg2) {
    if (this.mHandler == null) {
      LogUtil.errorLog("EZRealPlayer", "sendMessage mHandler is null");
      return;
    }
    Message msg = this.mHandler.obtainMessage();
    msg.what = what;
    msg.arg1 = arg1;
    msg.arg2 = arg2;
    this.mHandler.sendMessage(msg);
  }

  /**
   * Synchronized with stopPlayByStreamClient, so a stop waits for the running attempts to end. It
   * needs setCameraInfo to have been called, since the channel number comes from mCameraInfoEx. It
   * makes at most 3 attempts.
   */
  public synchronized void realPlayByStreamClient(DeviceInfoEx deviceInfoEx, int nVideoLevel)
          throws BaseException
  {
    LogUtil.i("EZRealPlayer","Enter startPlayByStreamClient: streamType:" + nVideoLevel);
    
    this.mDeviceInfoEx = deviceInfoEx;
    if (this.streamClient == null) {
      LogUtil.errorLog("EZRealPlayer", "initialize() StreamClient handle is null!");
      throw new BaseException("StreamClient start failed!", 390000);
    }

    if (this.stopStatus) {
      return;
    }
    sendMessage(126, 0, 0);

    if (this.stopStatus) {
      return;
    }

    int tryTimes = 0;
    while (tryTimes < 3) {
      tryTimes++;
      if (this.stopStatus) return;
      long startTime = System.currentTimeMillis();
      String vtduToken;
      try {
        // A token failure is retried; on the third attempt it throws with the token's error code.
        vtduToken = this.mDeviceInfoEx.getVtduToken(this.mCameraInfoEx.getChannelNo());
      }
      catch (BaseException e) {
        if (tryTimes < 3) {
          continue;
        }
        throw new BaseException("StreamClient getVtduToken failed!", e.getErrorCode(), tryTimes);
      }
      int ispType = this.mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);
      CLN_REALSTREAM_INFO_S cln_realstream_info_s = new CLN_REALSTREAM_INFO_S();
      cln_realstream_info_s.channelNumber = this.mCameraInfoEx.getChannelNo();
      cln_realstream_info_s.streamType = nVideoLevel;
      cln_realstream_info_s.clnIspType = ispType;
      cln_realstream_info_s.clnType = 2;
      cln_realstream_info_s.serial = this.mDeviceInfoEx.getDeviceID();
      cln_realstream_info_s.businessType = 2;
      cln_realstream_info_s.streamSvrAddr = this.mDeviceInfoEx.getVtmIp();
      cln_realstream_info_s.streamSrvPort = this.mDeviceInfoEx.getVtmPort();
      cln_realstream_info_s.token = vtduToken;

      this.streamClientHandle = this.streamClient.creatStreamClient(this.dataConsumer);

      // 399998 is used when creating the client returns 0. Otherwise the code is 390000 minus the
      // session id, so a session id of -5406 gives 395406.
      int nError = 399998; 
      if (0L != this.streamClientHandle) {
        this.streamSessionId = this.streamClient.startRealStream(this.streamClientHandle, false, cln_realstream_info_s);
        LogUtil.i("EZRealPlayer", "startPlayByStreamClient: 111");
        nError = 390000 - this.streamSessionId;
      }

      if (this.streamSessionId >= 0) {
        LogUtil.i("EZRealPlayer", "startPlayByStreamClient: 333");
        setStatus(3);
        return;
      }

      LogUtil.i("EZRealPlayer", "startPlayByStreamClient fail reason: mStreamSsnId < 0");

      // Whatever was created in this attempt is released before the next attempt or before
      // throwing.
      releaseStreamClient(this.streamClientHandle, this.streamSessionId);
      this.streamSessionId = -1;
      this.streamClientHandle = 0L;

      // Token errors clear the cached tokens so the next attempt fetches a new one. 395491 waits
      // 500 ms before retrying. The three codes below throw at once. Thrown codes add 150000, so
      // 395404 becomes 545404.
      if ((nError == 395406) || (nError == 395413))
      {
        LogUtil.i("EZRealPlayer", "startPlayByStreamClient: token error, clear tokens");

        EzvizAPI.getInstance().clearVtduTokens();
      }
      else if (nError == 395491)
      {
        try {
          Thread.sleep(500L);
        } catch (InterruptedException e) {
          ThrowableExtension.printStackTrace(e);
        }
      }
      else if ((nError == 395404) || (nError == 395544) || (nError == 395410))
      {
        throw new BaseException("StreamClient startRealStream failed!", nError + 150000, tryTimes);
      }

      // Any other code is retried until the third attempt, then thrown.
      if (tryTimes < 3) continue; throw new BaseException("StreamClient startRealStream failed!", nError + 150000, tryTimes);
    }
  }

  /**
   * The handle is read and cleared under casSessionLock, so this cannot interleave with its
   * assignment in realPlayByCas. A session created after this point is closed by realPlayByCas
   * only if stopStatus is already true.
   */
  public void stopCasRealPlay()
  {
    if(limitStreamController != null) {
      limitStreamController.stopLimitTimer();
    }
    int sessionHandle;
    synchronized (this.casSessionLock) {
      sessionHandle = this.mSessionHandle;
      this.mSessionHandle = -1;
    }
    closeCasConn(sessionHandle);
    setStatus(2);
  }

  public synchronized void stopPlayByStreamClient() {
    releaseStreamClient(this.streamClientHandle, this.streamSessionId);
    this.streamSessionId = -1;
    this.streamClientHandle = 0L;
    setStatus(2);
  }

  /**
   * stopRealStream runs only when both the handle and the session id are valid. deleteStreamClient
   * runs whenever the handle is non-zero.
   */
  private void releaseStreamClient(long streamClientHandle, int streamSessionId) {
    if (this.streamClient != null) {
      if ((streamClientHandle != 0L) && (streamSessionId >= 0)) {
        LogUtil.debugLog("EZRealPlayer", "stopRealStream:" + streamSessionId);
        this.streamClient.stopRealStream(streamClientHandle, streamSessionId);
      }

      if (streamClientHandle != 0L) {
        LogUtil.debugLog("EZRealPlayer", "deleteStreamClient:" + streamClientHandle);
        this.streamClient.deleteStreamClient(streamClientHandle);
      }
    }
  }


}
