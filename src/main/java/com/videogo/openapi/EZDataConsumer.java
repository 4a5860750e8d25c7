/*
 * Drives one port of the shared PlayM4 Player for a received stream. Subclasses supply parameters
 * through setMPParameters, open the port with openPlayer and the stream header, and release it
 * with closePlayer. mPlayPort is -1 whenever no port is held, and most operations (snapshot, OSD
 * time, sound, display region) check it before touching the SDK. The surface, sound flag, status
 * and handler are shared state set by callers, and sendMessage forwards events to that handler.
 */
package com.videogo.openapi;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.CASClientCallback;
import com.hik.streamclient.StreamClientCallback;
import com.hik.streamconvert.StreamConvertCB;
import com.videogo.common.PlayTimeInfo;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.main.AppManager;
import com.videogo.util.LogUtil;
import com.videogo.widget.CustomRect;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

public abstract class EZDataConsumer implements CASClientCallback,
		StreamClientCallback, PlayerCallBack.PlayerDisplayCB {
	private static final String TAG = "EZDataConsumer";
	/**
	 * 2 * 1024 * 1024 = 2097152 bytes, passed to openStream as the stream buffer size.
	 */
	protected static final int PLAYBUF_SIZE = 2 * 1024 * 1024;
	protected EZMediaCommunicator mCommunicator;
	protected EZMPParameter mMPParameters;
	protected Player mPlaySDK = null;
	/**
	 * -1 means no port is held; openPlayer requires it and closePlayer restores it.
	 */
	protected int mPlayPort = -1;
	/**
	 * Starts true, so the first openSound calls playSound but returns true whatever playSound
	 * reports.
	 */
	protected boolean mIsSoundOpen = true;

	protected AppManager mAppManager = null;

	protected SurfaceHolder mPlaySurface = null;
	protected boolean mDisplay = false;
	/**
	 * One Calendar reused by getOSDTime, so each call overwrites the object returned by earlier
	 * calls.
	 */
	protected final Calendar mOSDTime = new GregorianCalendar();
	protected int mStatus = 0;

	/**
	 * 1 marks recording in progress; the three-argument startRecord throws while it is 1.
	 */
	protected int mIsRecord = 0;
	protected String mRecordFilePath = "";
	protected Handler mHandler = null;

	protected int mRealPlayType = 0;

	protected PlayTimeInfo mPlayTimeInfo = null;

	public EZDataConsumer() {
		mAppManager = AppManager.getInstance();
		// The Player comes from the AppManager singleton and may be null, so methods check
		// mPlaySDK before use.
		mPlaySDK = mAppManager.getPlaySDKInstance();
		mPlayTimeInfo = new PlayTimeInfo();
	}

	/**
	 * openPlayer reads mMPParameters.mPlayType with no null check, so this must run before it.
	 */
	protected void setMPParameters(EZMPParameter parameters) {
		mMPParameters = parameters;
		mCommunicator = mMPParameters.mEZCommunicator;
	}

	@Override
	public void onP2PStatus(int nClientHandle, int nStatus) {
	}

	public void setRealPlayType(int type) {
		mRealPlayType = type;

		mPlayTimeInfo.setTypeTime();
	}

	public PlayTimeInfo getPlayTimeInfo() {
		return mPlayTimeInfo;
	}

	public SurfaceHolder getPlaySurface() {
		return mPlaySurface;
	}

	/**
	 * With a port open, the new holder is bound to window 0 at once; otherwise it is only stored
	 * for the next play call in openPlayer.
	 */
	public void setPlaySurface(SurfaceHolder holder) {
		if (mPlaySDK != null && mPlayPort != -1) {
			mPlaySDK.setVideoWindow(mPlayPort, 0, holder);
		}
		mPlaySurface = holder;
	}

	/**
	 * Steps run in order: getPort, optional secret key, openStream with the header, setDisplayCB,
	 * play. Each failure after getPort frees the port and resets mPlayPort to -1 so a later call
	 * can retry. On success the port stays held until closePlayer. The call returns false at once
	 * if a port is already held.
	 */
	protected boolean openPlayer(byte[] head, int headLen) {
		// 开启预览
		String err;
		if (mPlayPort != -1) {
			err = "mPlayPort is not -1";
		} else if (null == mPlaySDK) {
			err = "mPlaySDK is NULL";
		} else {
			mPlayPort = mPlaySDK.getPort();
			if (-1 == mPlayPort) {
				err = "getPort fail";
			} else {

				LogUtil.infoLog(TAG, "openPlayer port:" + mPlayPort);
				// The key is skipped for play type 2, and otherwise set only when encryption is 1
				// and the password is non-null. Its length is passed in bits, so a 6-byte password
				// gives 48.
				if(mMPParameters.mPlayType!=2){
					if (null != mCommunicator) {
						if (mCommunicator.getIsEncrypt() == 1) {
							String secretKey = mCommunicator.getPassword();
							if (secretKey != null) {// 解码密码不为空时，进行解码
								byte[] bSecretKey = secretKey.getBytes();
								LogUtil.debugLog(TAG,
										"openPlayer PlaySDK.setSecretKey");
								if (!mPlaySDK
										.setSecretKey(mPlayPort,
												mCommunicator.getIsEncrypt(),
												bSecretKey, bSecretKey.length * 8)) {

									// openStream has not run yet, so freeing the port is the only
									// cleanup needed.
									mPlaySDK.freePort(mPlayPort);
									mPlayPort = -1;
									err = "setSecretKey fail";
									LogUtil.warnLog(TAG, err);
									return false;
								}
							}
						}
					}
				}


				if (!mPlaySDK.openStream(mPlayPort, head, headLen,
						PLAYBUF_SIZE)) {
					mPlaySDK.freePort(mPlayPort);
					mPlayPort = -1;
					err = "openStream fail";
				} else if (!mPlaySDK.setDisplayCB(mPlayPort, this)) {
					mPlaySDK.closeStream(mPlayPort);
					mPlaySDK.freePort(mPlayPort);
					mPlayPort = -1;
					err = "setDisplayCB fail";
				} else if (!mPlaySDK.play(mPlayPort, mPlaySurface)) {
					// This branch closes the stream, because it comes after a successful
					// openStream.
					mPlaySDK.closeStream(mPlayPort);
					mPlaySDK.freePort(mPlayPort);
					mPlayPort = -1;
					err = "openPlayer freePort";
				} else {
					return true;
				}
			}
		}
		LogUtil.warnLog(TAG, err);
		return false;
	}

	protected void closePlayer() {
		// With no port or SDK, only mDisplay and mPlayPort are reset.
		if ((mPlayPort != -1) && (null != mPlaySDK)) {
			mPlaySDK.closeStream(mPlayPort);
			mPlaySDK.freePort(mPlayPort);
		}
		mDisplay = false;
		mPlayPort = -1;
		LogUtil.warnLog(TAG, "closePlayer freePort");
	}

	public abstract boolean startRecord(String recordFilePath,
			StreamConvertCB.OutputDataCB outputDataCallBack);

	public abstract boolean stopRecord();

	private boolean stopSave() {

		return true;
	}

	@Override
	public void onFnGetSignalProccessResult(long nCASHandle, int error,
			int result) {
	}

	@Override
	public void onFnPopRecvData(long nCASHandle, int error, int nRequestSN,
			byte[] response, int subCmd) {

	}

	private byte[] jpegBuffer = null;

	/**
	 * Both exceptions from getPictrue are printed and turned into a null result.
	 */
	public byte[] capturePictureData() {
		try {
			return getPictrue();
		} catch (InnerException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		} catch (PlaySDKException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}
	}

	/* 获取JPEG图片 */
	public byte[] getPictrue() throws PlaySDKException, InnerException {
		// SDK failures carry getLastError plus 320000 as their code.
		if (-1 == mPlayPort) {
			throw new InnerException("play port == -1");
		}

		// 获取预览图片的大小
		Player.MPInteger nWidth = new Player.MPInteger();
		Player.MPInteger nHeight = new Player.MPInteger();

		if (!mPlaySDK.getPictureSize(mPlayPort, nWidth, nHeight)) {
			throw new PlaySDKException("play sdk get pic size fail, error code:",
					mPlaySDK.getLastError(mPlayPort) + 320000);
		}

		Player.MPInteger nJPEGSize = new Player.MPInteger();
		// Sized for a YUV 4:2:0 frame, so 1280x720 gives 1280*720*3/2 = 1382400 bytes, which
		// leaves room for the JPEG.
		int bufSize = nWidth.value * nHeight.value * 3 / 2; // yuv格式图片buf大小
		try {
			// The allocation error becomes InnerException, so capturePictureData returns null
			// instead of crashing.
			jpegBuffer = new byte[bufSize];
		} catch (java.lang.OutOfMemoryError e) {
			throw new InnerException("OutOfMemoryError ");
		}

		boolean gotJpeg = mPlaySDK.getJPEG(mPlayPort, jpegBuffer, bufSize, nJPEGSize);
		LogUtil.debugLog("capturePictrue", "bufSize=" + bufSize);
		LogUtil.debugLog("capturePictrue", "JPEGSize=" + nJPEGSize.value);
		if (!gotJpeg) {
			throw new PlaySDKException("play sdk get jpeg fail, error code:",
					mPlaySDK.getLastError(mPlayPort) + 320000);
		}
		// The whole bufSize array is returned; the real JPEG length is only logged from nJPEGSize.
		return jpegBuffer;
	}

	/**
	 * Returns null when there is no SDK, no port, or getSystemTime fails.
	 */
	public Calendar getOSDTime() {
		if (null != mPlaySDK) {
			if (mPlayPort < 0) {
				return null;
			}

			Player.MPSystemTime sysTime = new Player.MPSystemTime();
			if (!mPlaySDK.getSystemTime(mPlayPort, sysTime)) {
				return null;
			}

			// Calendar months count from 0, so sysTime.month 12 becomes 11, December.
			mOSDTime.set(sysTime.year, sysTime.month - 1, sysTime.day,
					sysTime.hour, sysTime.min, sysTime.sec);

			return mOSDTime;
		}

		return null;
	}

	public boolean openSound() {
		if (-1 == mPlayPort) {
			return false;
		}

		if (null == mPlaySDK) {
			return false;
		}

		// When the flag is already true, the playSound result is ignored; only from false does the
		// result update the flag.
		if (mIsSoundOpen) {
			mPlaySDK.playSound(mPlayPort);
		} else {
			mIsSoundOpen = mPlaySDK.playSound(mPlayPort);
		}

		return mIsSoundOpen;
	}

	public boolean closeSound() {
		boolean ret = true;
		if (-1 == mPlayPort) {
			ret = false;
		} else if (null == mPlaySDK) {
			ret = false;
		} else {
			// If sound is already off, the method returns true without calling the SDK.
			if (mIsSoundOpen) {

				// stopSound takes no port argument, unlike playSound.
				if (mPlaySDK.stopSound()) {
					mIsSoundOpen = false;
					return true;
				}
				ret = false;
			}
		}
		return ret;
	}

	public boolean isSoundOpen() {
		return mIsSoundOpen;
	}

	public void startRecord(String filePath, String fileName, Resources r)
			throws PlaySDKException, InnerException {
		// Only the flag and path are set here, and a second call throws while mIsRecord is 1.
		if (1 == mIsRecord) {
			throw new InnerException("is recording");
		}
		mIsRecord = 1;
		mRecordFilePath = filePath;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setDisplayRegion(boolean b, CustomRect oRect, CustomRect rect)
			throws PlaySDKException, InnerException {
		if (-1 == mPlayPort) {
			throw new InnerException("play port == -1");
		}
		// When b is false, the display is first reset with a null region before the new region is
		// computed.
		if (!b) {
			if (!mPlaySDK.setDisplayRegion(mPlayPort, 0, null, mPlaySurface,
					1)) {
				throw new PlaySDKException("play sdk get jpeg fail, error code:",
						mPlaySDK.getLastError(mPlayPort) + 320000);
			}
		}

		if (null == oRect || null == rect) {
			throw new InnerException("original/current is null");
		}
		// 获取预览图片的大小
		Player.MPInteger srcWidth = new Player.MPInteger();
		Player.MPInteger srcHeight = new Player.MPInteger();

		if (!mPlaySDK.getPictureSize(mPlayPort, srcWidth, srcHeight)) {
			throw new PlaySDKException("play sdk get jpeg fail, error code:",
					mPlaySDK.getLastError(mPlayPort) + 320000);
		}

		// The scale is the original width over the current width. With oRect 1080 wide and rect
		// zoomed to 2160, multiple is 0.5, so the region spans half the source width and height.
		float multiple = (float) (oRect.getWidth() * 1.0 / rect.getWidth());
		float rWidth = srcWidth.value * multiple;
		float rHeight = multiple * srcHeight.value;

		// The on-screen offset is mapped to source pixels. With a 1920 source, rect.left -540
		// against oRect.left 0 and rect width 2160, stx = 1920*540/2160 = 480.
		float stx = (float) (srcWidth.value
				* Math.abs(rect.getLeft() - oRect.getLeft()) * 1.0 / rect
				.getWidth());
		float srcHeightF = srcHeight.value;
		float sty = (float) (1.0
				* (Math.abs(rect.getTop() - oRect.getTop()) * srcHeightF) / rect
				.getHeight());

		// The full picture rectangle is passed with disRect to CustomRect.judgeRect before the
		// region is applied.
		Player.MPRect mRect = new Player.MPRect();
		mRect.left = 0;
		mRect.top = 0;
		mRect.right = srcWidth.value;
		mRect.bottom = srcHeight.value;
		Player.MPRect disRect = new Player.MPRect();
		disRect.left = (int) stx;
		disRect.top = (int) sty;
		disRect.right = (int) (stx + rWidth);
		disRect.bottom = (int) (rHeight + sty);
		CustomRect.judgeRect(mRect, disRect);

		if (!mPlaySDK.setDisplayRegion(mPlayPort, 0, disRect, mPlaySurface,
				1)) {
			throw new PlaySDKException("play sdk get jpeg fail, error code:",
					mPlaySDK.getLastError(mPlayPort) + 320000);
		}
	}

	public void sendMessage(int what, int arg1, int arg2) {
		// With no handler set, the message is dropped and only an error is logged.
		if (null == mHandler) {
			LogUtil.errorLog(TAG, "sendMessage mHandler is null");
			return;
		}
		Message msg = mHandler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		mHandler.sendMessage(msg);
	}

	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	public Handler getHandler() {
		return mHandler;
	}

}
