/*
 * Pulls live video over RTSP and feeds it to the player held by EZDataConsumer. startPlay parses
 * the URL into mRtspUrl, then startRtspClient creates a client engine and starts the stream,
 * retrying up to three times. Stream bytes arrive in onDataCallBack: the header opens the player
 * and body chunks go to the play SDK. A one-second timer counts ticks without data and restarts
 * the stream after too many. The stopped flag is checked between steps so that setStopStatus(true)
 * can cut short a start in progress.
 */
package com.videogo.demo;

import android.net.Uri;
import android.text.TextUtils;

import com.hik.RtspClient.RtspClient;
import com.hik.RtspClient.RtspClientCallback;
import com.hik.streamconvert.StreamConvertCB;
import com.videogo.exception.BaseException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.AppManager;
import com.videogo.openapi.EZDataConsumer;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * EZSDK数据回调接口实现，通过RtspClient获取实况数据流并交给播放器处理。
 */
public class EZDemoRealPlayDataConsumer extends EZDataConsumer implements RtspClientCallback{

	private static final String TAG = "EZDemoRealPlayDataConsumer";

	/**
	 * Ticks of the one-second reconnect timer allowed without data before the stream is restarted.
	 */
	private static final int MAX_RECONN_COUNT = 15;
	/**
	 * Bytes received since the last setStreamFlow call.
	 */
	private long mStreamFlow = 0;

	private RtspClient rtspClient = null;

	/**
	 * Handle of the current client engine, or -1 when none is open; closeRtspConn ignores -1.
	 */
	private int mRtspEngineIndex = -1;

	private String mRtspUrl = null;

	/* 接入参数相关成员 */
	private String subSerial = "";
	private int mChannelNo = -1;//设备通道号
	private String squareId = "";

	private int rtspPort = 0;
	
	private boolean stopped = false;
	
	private String redirectUrl = null;
	
	/**
	 * Filled by rtspClient.getTimes after each start attempt and exposed through getRtspTimes.
	 */
	private long[] mRtspTimes = new long[10];

	public void setStopStatus(boolean stopped){
		this.stopped = stopped;
	}
	
	public boolean getStopStatus(){
		return stopped;
	}
	
	/**
	 * 构造函数，获取RtspClient实例
	 */
	public EZDemoRealPlayDataConsumer() {
		rtspClient = mAppManager.getRtspClientSDKInstance();
		if (rtspClient == null) {
			LogUtil.errorLog(TAG, "initialize() RtspClient handle is null!");
		}
	}

	/**
	 * Each stop check returns quietly, without an exception, so a caller that sets stopped
	 * mid-start gets no error.
	 */
	public void startPlay(String url) throws RtspClientException {
		setRealPlayType(3);
		if(stopped)
			return;

		parseUrl(url);
		if(stopped)
			return;

		startRtspClient();
	}

	@Override
	public void setRealPlayType(int realPlayType) {
		mPlayTimeInfo.setTypeTime();
	}

	private void parseUrl(final String url) {
		StringBuffer sb = new StringBuffer();
		int iSrc = 0;
		iSrc = mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);

		// Turning the first '&' into '?' lets Uri read the parameters as a query string.
		String sRtspUrlTmp = url.replaceFirst("&", "?");

		Uri mUri = Uri.parse(sRtspUrlTmp);
		squareId = mUri.getQueryParameter("squareid");
		subSerial = mUri.getQueryParameter("subserial");
		try {
			mChannelNo = Integer.parseInt(mUri.getQueryParameter("channelno"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Only the part after ':' in the returned text is used, parsed as the port; a bad number
		// leaves rtspPort at 0.
		String rtspUrl = Utils.getUrlValue(url, "rtsp://", "/");
		if (!TextUtils.isEmpty(rtspUrl)) {
			String address[] = rtspUrl.split(":");
			if (address.length >= 2) {
				try {
					rtspPort = Integer.parseInt(address[1]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}

		String demoUrl = Utils.getUrlValue(url, "demo://", "&");
		if (!TextUtils.isEmpty(demoUrl)) {
			String param[] = demoUrl.split(":");
			if (param.length >= 1) {
				if (TextUtils.isEmpty(subSerial)) {
					subSerial = param[0];
				}
			}
			if (param.length >= 2) {
				if (mChannelNo == -1) {
					try {
						mChannelNo = Integer.parseInt(param[1]);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}

			}
			if (param.length >= 3) {
				try {
					Integer.parseInt(param[2]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}

		int index = url.indexOf("&");
		if (index <= 0) {
			index = url.length();
		}
		sb.append(url.substring(0, index));
		sb.append("?");
		sb.append(iSrc);
		sb.append(":");
		sb.append(2);

		mRtspUrl = sb.toString();
		LogUtil.debugLog(TAG, "Rtsp:" + mRtspUrl);

	}

	private void startRtspClient() throws RtspClientException {
		LogUtil.debugLog(TAG, "RtspClient is starting...");
		
		if(stopped)
			return;

		if (mRtspUrl == null || rtspClient == null) {
			throw new RtspClientException("input param error", 340006);
		}

		// Client error codes are reported offset by 340000 so they can be told apart from other
		// codes.
		sendMessage(126, 0, 0);
		mRtspEngineIndex = rtspClient.createRtspClientEngine(this, 0);
		int errorCode = rtspClient.getLastError() + 340000;
		if (-1 == mRtspEngineIndex) {
			throw new RtspClientException("RtspClient createRtspClientEngine failed!", errorCode);
		}

		if(stopped)
			return;

		// A failed attempt is retried on the same engine; after the third failure the engine is
		// released and the exception carries the attempt count.
		int retryCount = 0;
		while (retryCount < 3) {
			retryCount++;
			
			if(stopped)
				return;
			
			boolean rtspOk = rtspClient.startRtspProc(mRtspEngineIndex, mRtspUrl);
			errorCode = rtspClient.getLastError() + 340000;
			redirectUrl = rtspClient.getRedirectUrl(mRtspEngineIndex);
			LogUtil.debugLog(TAG, "RtspClient mRtspRedirectUrl:" + redirectUrl);
			rtspClient.getTimes(mRtspEngineIndex, mRtspTimes);

			if (rtspOk) {
				// Status 3 enables disconnect handling in onMessageCallBack; the watchdog starts
				// only after a successful start.
				setStatus(3);
				startRtspReconnTimer();
				return;
			} else if (retryCount >= 3) {
				closeRtspConn(mRtspEngineIndex);
				mRtspEngineIndex = -1;
				throw new RtspClientException("RtspClient startRtspProc failed!", errorCode, retryCount);
			}
		}
	}
	
	public long[] getRtspTimes(){
		return mRtspTimes;
	}
	
	public String getRtspRedirectUrl(){
		return redirectUrl;
	}

	/**
	 * Stops the watchdog first so that it cannot restart the stream while the connection is being
	 * torn down.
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
	 * Stops the stream before releasing the engine; a -1 handle or missing client makes this a
	 * no-op.
	 */
	private void closeRtspConn(int iRtspEngineIndex) {
		if (rtspClient == null || -1 == iRtspEngineIndex) {
			return;
		}

		LogUtil.debugLog(TAG, "RtspClient is stopping...");
		rtspClient.stopRtspProc(iRtspEngineIndex);
		rtspClient.releaseRtspClientEngineer(iRtspEngineIndex);
	}

	private int mRtspReconn = 0;
	private Timer mRtspReconnTimer = null;
	private TimerTask mRtspReconnTimerTask = null;

	private void startRtspReconnTimer() {
		// Cancelling any earlier timer keeps only one watchdog running and resets the counter to
		// 0.
		stopRtspReconnTimer();
		mRtspReconnTimer = new Timer();
		mRtspReconnTimerTask = new TimerTask() {

			@Override
			public void run() {
				LogUtil.infoLog(TAG, "startRtspReconnTimer mRtspReconn:" + mRtspReconn);
				if(stopped){
					cancel();
					stopRtspReconnTimer();
					return;
				}
				mRtspReconn++;
				// Since onDataCallBack zeroes the counter, the restart fires only after about 15
				// seconds with no data, on the tick that takes the count to 16.
				if (mRtspReconn > MAX_RECONN_COUNT) {
					this.cancel();
					restartRtspPlay();
				}

			}
		};

		if (mRtspReconnTimer != null && mRtspReconnTimerTask != null) {
			// The first tick runs at once, then every 1000 ms.
			mRtspReconnTimer.schedule(mRtspReconnTimerTask, 0, 1000);
		}
	}

	private void stopRtspReconnTimer() {
		LogUtil.debugLog(TAG, "stopRtspReconnTimer");
		if (mRtspReconnTimer != null) {
			mRtspReconnTimer.cancel();
			mRtspReconnTimer = null;
		}
		if (mRtspReconnTimerTask != null) {

			mRtspReconnTimerTask.cancel();
			mRtspReconnTimerTask = null;
		}
		mRtspReconn = 0;
	}

	public int getPort() {
		return mPlayPort;
	}

	public long getStreamFlow() {
		return mStreamFlow;
	}

	public void resetStreamFlow() {
		mStreamFlow = 0;
	}

	/**
	 * Adds the pending byte count to the stored total, month and day counters, then clears it so
	 * the same bytes are not counted twice.
	 */
	public void setStreamFlow() {
		LocalInfo localInfo = LocalInfo.getInstance();

		long netStreamFlow = getStreamFlow();

		String dateOld = localInfo.getDate();
		Calendar ca = Calendar.getInstance();

		int year = ca.get(Calendar.YEAR);//获取年份
		int month = ca.get(Calendar.MONTH);//获取月份
		int day = ca.get(Calendar.DATE);//获取日
		// The date is eight digits; the first six hold the year and month fields.
		String date = String.format("%04d%02d%02d", year, month, day);

		localInfo.setTotleFlow(localInfo.getTotleFlow() + netStreamFlow);
		localInfo.setCurFlow(netStreamFlow);
		// A change in the year or month fields restarts the monthly counter at this call's bytes;
		// the daily counter does the same when the full date differs.
		if (dateOld.substring(0, 6).equalsIgnoreCase(date.substring(0, 6))) {
			localInfo.setMonthFlow(localInfo.getMonthFlow() + netStreamFlow);
		} else {
			localInfo.setMonthFlow(netStreamFlow);
		}
		if (dateOld.equalsIgnoreCase(date)) {
			localInfo.setTodayFlow(localInfo.getTodayFlow() + netStreamFlow);
		} else {
			localInfo.setTodayFlow(netStreamFlow);
		}
		localInfo.setDate(date);
		resetStreamFlow();
	}

	@Override
	public void onDisplay(int handle, byte[] buf, int len, int width, int height, int stamp, int type, int reserved) {
		// Only the first frame shown sends message 102 with the size and zeroes mRetryCount, so
		// restarts that reach a picture start a fresh retry budget.
		if(!mDisplay){
			mPlayTimeInfo.setDecodeTime();
			mPlayTimeInfo.setTotalTime();
			sendMessage(102, width, height);
			mDisplay = true;
			mRetryCount = 0;
		}
	}
	
	@Override
	public void onDataCallBack(int rtspClient, int dataType, byte[] pData, int dataSize, int width, int height, int puData) {
		if(stopped)
			return;

		// Any callback counts as data and resets the watchdog.
		mRtspReconn = 0;
		switch (dataType) {
		case 1: // 码流头数据
			if (!processStreamHeader(pData, dataSize)) {
				int errorCode = this.rtspClient.getLastError() + 340000;
				LogUtil.errorLog(TAG, "processStreamHeader error:" + errorCode);
			} else {
				LogUtil.debugLog(TAG, "MediaPlayer Header success!");
			}
			break;
		case 2: // 码流数据
			processStreamData(pData, dataSize);
			break;
		default:
			break;
		}
		mStreamFlow += dataSize;

	}

	@Override
	public void onMessageCallBack(int rtspClient, int msg, int param1, int param2, int puUser) {
		// Disconnects only matter while live; at three or more restarts message 103 with 340258 is
		// sent instead of a fourth.
		if (mStatus == 3)// 直播
		{
			switch (msg) {
			case 258: // 连接断开
				if (mRetryCount >= 3) {
					sendMessage(103, 340258, mRetryCount);
					return;
				}
				restartRtspPlay();
				break;

			default:
				break;
			}
		}

	}

	@Override
	public void onDataCallBack(int handle, int base, int dataType, byte[] buf, int size) {
	}

	@Override
	public void onMessageCallBack(int nHandle, int nMessage, int nPara1, int nPara2, int nPara3, int nPara4) {

	}

	@Override
	public boolean startRecord(String sFileName, StreamConvertCB.OutputDataCB cb) {
		return false;
	}

	@Override
	public boolean stopRecord() {
		return false;
	}

	public void setSoundStatus(int iIndex) {

	}

	private int mRetryCount = 0;

	/**
	 * mRetryCount grows with each restart and only falls back to 0 when onDisplay shows a frame;
	 * past three it sends 349999 and gives up.
	 */
	private void restartRtspPlay() {
		mRetryCount++;
		int errorCode = 0;
		int retryCount = 0;
		boolean isOpenSound = false;
		isOpenSound = isSoundOpen();

		stopRtspReconnTimer();
		// The old handle is saved and closed only after the new start, so the new engine is
		// created before the old one is released.
		int rtspEngineIndex = mRtspEngineIndex;
		mRtspEngineIndex = -1;

		if (mRetryCount > 3) {
			LogUtil.debugLog(TAG, "handleRestartRtspPlay play fail:" + mRetryCount);

			errorCode = 349999;
			retryCount = mRetryCount;
			sendMessage(103, errorCode, retryCount);
		} else {
			try {
				startRtspClient();
				if (isOpenSound) {
					openSound();
				}
			} catch (BaseException e) {
				e.printStackTrace();
				errorCode = e.getErrorCode();
				retryCount = e.getRetryCount();
				sendMessage(103, errorCode, retryCount);
			}
		}
		closeRtspConn(rtspEngineIndex);
	}

	private boolean processStreamHeader(byte[] pData, int dataSize) {
		closePlayer();
		boolean openPlayerOk = openPlayer(pData, dataSize);
		if (!openPlayerOk) {
			return false;
		}
		return openPlayerOk;
	}

	private void processStreamData(byte[] pData, int dataSize) {
		mPlayTimeInfo.setBodyTime();
		// A null or empty chunk is logged and skipped, but it still updates the body timestamp.
		if (pData == null || dataSize == 0) {
			LogUtil.errorLog(TAG, "processStreamData() Stream data error");
			return;
		}

		if(stopped)
			return;
		
		if (this.mPlaySDK != null) {
			if (mPlayPort == -1) {
				LogUtil.errorLog(TAG, "error mPlayPort: " + mPlayPort);
				return;
			}

			// A chunk the player refuses is not sent again; the 10 ms sleep only slows this
			// callback thread before the next chunk.
			boolean inputOk = mPlaySDK.inputData(mPlayPort, pData, dataSize);
			if (!inputOk) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}
	
}
