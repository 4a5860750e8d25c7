/*
 * Wraps one video session and sends each call to helper objects according to
 * mMPParameters.mPlayType: type 0 is live view through a real-play helper and a play-data
 * consumer, type 1 is recorded playback through a remote-playback helper, manager and consumer,
 * and type 2 is an RTSP stream through a real-play helper with a demo consumer. The start methods
 * move the shared state controller toward STATE_PLAY, set the type and call configurePlayer, which
 * builds the objects for that type before any work is handed to them. Record, capture, OSD time,
 * sound, display region, video mode and seek first require STATE_PLAYING and return false or null
 * otherwise. The same controller instance is passed into the helpers, and the surface and handler
 * stored on the player are pushed again onto whatever objects configurePlayer builds.
 */
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.hik.streamconvert.StreamConvertCB;
import com.videogo.demo.EZDemoRealPlayDataConsumer;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.realplay.EZPlayerConfiguration;
import com.videogo.realplay.EZRealPlayerHelper;
import com.videogo.remoteplayback.CloudFileEx;
import com.videogo.remoteplayback.EZRemotePlayBackHelper;
import com.videogo.remoteplayback.EZRemotePlayBackManager;
import com.videogo.remoteplayback.RemoteFileInfo;
import com.videogo.util.EZOpenSDKConvertUtil;
import com.videogo.util.LogUtil;
import com.videogo.voicetalk.EZVoiceTalkManager;
import com.videogo.widget.CustomRect;

import java.util.Calendar;

public class EZMediaPlayer {
	/**
	 * Built once for type 0 and reused by later type 0 configurations; a type 2 configuration sets
	 * it to null, so the next type 0 start builds a fresh one.
	 */
	private EZPlayDataConsumer playDataConsumer;
	private EZPlaybackDataConsumer playbackDataConsumer;

	/**
	 * Taken from the parameters in the constructor; only used to supply device and camera info
	 * objects to each new real-play helper.
	 */
	private EZMediaCommunicator mCommunicator = null;

	private Context mContext;
	private Application application = null;
	private SurfaceHolder surfaceHolder = null;
	private Handler mHandler;
	private EZVoiceTalkManager voiceTalkManager = null;

	private MediaPlayStateController stateController = null;
	private EZRemotePlayBackHelper remotePlayBackHelper = null;
	private EZRemotePlayBackManager remotePlayBackManager = null;
	private EZDemoRealPlayDataConsumer demoPlayDataConsumer = null;
	private EZRealPlayerHelper realPlayerHelper = null;
	// mPlayType: 0 实时预览, 1 回放, 2 RTSP 演示预览
	private EZMPParameter mMPParameters;
	/**
	 * Nothing in this class changes it; while true, getOSDTime returns null and the sound calls
	 * skip the playback helper for type 1.
	 */
	private boolean remoteBusy = false;
	/**
	 * Copied once in the constructor, so later changes to mMPParameters.mCameraId do not reach the
	 * live-view and talk tasks that use this field.
	 */
	private String mCameraId = null;

	/**
	 * Only stores references and creates the state controller in STATE_INIT; no helper or consumer
	 * exists until a start method calls configurePlayer.
	 */
	public EZMediaPlayer(Context mContext, EZMPParameter mMPParameters,
			Application application) {
		this.mMPParameters = mMPParameters;
		this.mCommunicator = mMPParameters.mEZCommunicator;

		this.mContext = mContext;
		this.mCameraId = mMPParameters.mCameraId;

		this.application = application;
		stateController = new MediaPlayStateController();
	}

	public void setHandler(Handler handler) {
		// Only stored here; the handler reaches consumers and helpers when configurePlayer next
		// runs applyHandler.
		this.mHandler = handler;
	}

	public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		// Applies at once to whichever consumer of the current type already exists; if none does,
		// configurePlayer applies the stored holder when it builds them.
		applySurface(this.surfaceHolder);
	}

	/**
	 * @usage 开始录像，录像文件保存到调用者指定的本地路径。
	 * @param recordDataPath
	 * @return
	 */
	public boolean startRecord(String recordDataPath) {
		// Recording requires STATE_PLAYING; any other state, including STATE_PLAY before the
		// stream is running, returns false.
		if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call startRecord in wrong stage:" + stateController.getStateString());
            return false;
        }

		if (recordDataPath == null) {
			LogUtil.errorLog(TAG, " Record data callback can't be null! ");
			return false;
		}
		
		LogUtil.debugLog(TAG, "Record data file is " + recordDataPath);
		// Record type 0 is handed to the real-play helper together with a null first argument.
		int realPlayRecordType = 0;
        // A second start while the controller reports recording logs a warning and falls through
        // to return false; the flag itself is not set in this method.
        if(!stateController.isRecording()) {
			// Type 0 records through the real-play helper; every other type, 1 or 2, records
			// through the playback helper.
			if(mMPParameters.mPlayType == 0 ) {
			    realPlayerHelper.startRecordTask(null, realPlayRecordType, recordDataPath);
			    return true;
			} else {
			    remotePlayBackHelper.startRecordTask(recordDataPath);
			    return true;
            }
		} else {
		    LogUtil.w(TAG, "startRecord, don't call startRecord repeatedly, do nothing .this:" + this);
		}
		
		return false;
	}

	/**
	 * @usage 开始录像，录像数据通过调用者提供的回调输出。
	 * @param recordDataCB
	 * @return
	 */
	public boolean startRecord(StreamConvertCB.OutputDataCB recordDataCB) {
		if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call startRecord in wrong stage:" + stateController.getStateString());
            return false;
        }

		if (recordDataCB == null) {
			LogUtil.errorLog(TAG, " Record data callback can't be null! ");
			return false;
		}

        // Same guards and dispatch as the path-based overload, but the recorded data is delivered
        // to the callback instead of a file.
        if(!stateController.isRecording()) {
            if(mMPParameters.mPlayType == 0 ) {
                realPlayerHelper.startRecordTask(null, 0, recordDataCB);
                return true;
            } else {
                remotePlayBackHelper.startRecordTask(recordDataCB);
                return true;
            }
        } else {
            LogUtil.w(TAG, "startRecord, don't call startRecord repeatedly, do nothing .this:" + this);
        }

        return false;
	}

	/**
	 * 停止录像
	 */
	public boolean stopRecord() {
	    // Unlike startRecord, this does not check the recording flag, so the helper's stop task
	    // runs even when no recording was started.
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
	        LogUtil.errorLog(TAG, " call stopRecord in wrong stage:" + stateController.getStateString());
	        return false;
	    }

		if(mMPParameters.mPlayType == 0 ) {
			realPlayerHelper.stopRecordTask();
			return true;
		} else {
			remotePlayBackHelper.stopRecordTask();
			return true;
		}
	}
	
	public boolean startRealPlay(String ticket) {
	    LogUtil.i(TAG, "Enter startRealPlay,  .this:" + this);
	    
		// A request for STATE_PLAY passes in every state, since the second branch of
		// testTransfer2State accepts any target up to STATE_PLAY.
		if (!stateController.testTransfer2State(MediaPlayStateController.STATE_PLAY)) {
			return false;
		}

		// Camera id wins over RTSP URL, which wins over device serial; with all three empty it
		// returns false after the state has already moved to STATE_PLAY.
		if (!TextUtils.isEmpty(mMPParameters.mCameraId)) {
			mMPParameters.mPlayType = 0;
		} else if (!TextUtils.isEmpty(mMPParameters.mRtspUrl)) {
			mMPParameters.mPlayType = 2;
		} else if (!TextUtils.isEmpty(mMPParameters.mDeviceSerial)) {
			mMPParameters.mPlayType = 0;
		} else {
			return false;
		}
                
		// configurePlayer must run after mPlayType is set, because it chooses which helper and
		// consumer to build from that value.
		configurePlayer(mContext, mMPParameters, application);
        if(mMPParameters.mPlayType == 0) {
            // The device-serial branch also lands here and passes the constructor-copied
            // mCameraId, not the serial.
            realPlayerHelper.startRealPlayTask(mCameraId, ticket);
        } else if(mMPParameters.mPlayType == 2) {
            realPlayerHelper.startDemoRealPlayTask(mMPParameters.mRtspUrl);
        }

        LogUtil.i(TAG, "Exit startRealPlay,  .this:" + this);
        return true;
	}
	
	public boolean stopRealPlay() {
	    LogUtil.i(TAG, "Enter stopRealPlay,  .this:" + this);
		// Fails when the state is still STATE_INIT or STATE_INIT_DONE, because STATE_STOP is above
		// STATE_PLAY and the current state is below it.
		if (!stateController.testTransfer2State(MediaPlayStateController.STATE_STOP)) {
			return false;
		}
		
        if(mMPParameters.mPlayType == 0) {
            realPlayerHelper.stopRealPlayTask();
        } else if(mMPParameters.mPlayType == 2) {
            realPlayerHelper.stopDemoRealPlayTask();
        }
		
		LogUtil.i(TAG, "Exit stopRealPlay,  .this:" + this);
		return true;
	}
    
	public boolean setVideoMode(Handler lhandler, EZConstants.EZVideoLevel videoLevel) 
	        throws BaseException {
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call setVideoModeTask in wrong stage:" + stateController.getStateString());
            return false;
        }

	    // Only type 0 can change the video level; types 1 and 2 return false even while playing.
	    if(mMPParameters.mPlayType == 0) {
	        realPlayerHelper.setVideoModeNew(lhandler, videoLevel.getVideoLevel());
    	    return true;
        }
    
	    return false;
	}

	public Bitmap capturePicture() {
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call capturePicture in wrong stage:" + stateController.getStateString());
            return null;
        }
		byte[] bmpBytes = null;

		if (mMPParameters.mPlayType == 0
		        || mMPParameters.mPlayType == 2) {
			// Types 0 and 2 both capture through the real-play helper; type 1 uses the playback
			// helper.
			bmpBytes = realPlayerHelper.capturePictureData();
		} else {
			bmpBytes = remotePlayBackHelper.capturePictureData();
		}

		Bitmap bitmap = null;
		// Empty or null bytes give a null result, as does data BitmapFactory cannot decode;
		// inSampleSize 1 decodes at full size.
		if(bmpBytes != null && bmpBytes.length > 0){
			BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inSampleSize = 1;  
	        bitmap = BitmapFactory.decodeByteArray(bmpBytes, 0, bmpBytes.length, options);
		}
		return bitmap;
	}

	public Calendar getOSDTime() {
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call getOSDTime in wrong stage:" + stateController.getStateString());
            return null;
        }

		if (mMPParameters.mPlayType == 0
		        || mMPParameters.mPlayType == 2) {
		    return realPlayerHelper.getOSDTime();
		} else if (!remoteBusy) {
		    return remotePlayBackHelper.getOSDTime();
		}

		return null;
	}

	public boolean openSound() {
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call openSound in wrong stage:" + stateController.getStateString());
            return false;
        }

		// For types 0 and 2 the result is the helper's; for type 1 it returns true whether or not
		// remoteBusy skipped the call.
		if (mMPParameters.mPlayType == 0
		        || mMPParameters.mPlayType == 2) {
		    return realPlayerHelper.openSound();
		} else if (!remoteBusy) {
		    remotePlayBackHelper.openSound();
		    return true;
		}

		return true;
	}

	public boolean closeSound() {
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call closeSound in wrong stage:" + stateController.getStateString());
            return false;
        }

		if (mMPParameters.mPlayType == 0
		        || mMPParameters.mPlayType == 2) {
			realPlayerHelper.closeSound();
			return true;
		} else if (!remoteBusy) {
		    remotePlayBackHelper.closeSound();
			return true;
		}

		return true;
	}

	public boolean startVoiceTalk() {
	    LogUtil.i(TAG, "Enter startVoiceTalk,  .this:" + this);
	    // Only the talking flag is checked; this method does not set it.
	    if(stateController.isTalking()) {
	        LogUtil.w(TAG, "startVoiceTalk, already in voice talk state, returns .this:" + this);
	        return false;
	    }
	    
	    // Builds the real-play helper that carries the talk in real-time mode, then puts back the
	    // mode that was playing, so a running playback keeps its own dispatch. This method does not
	    // check the play state, only the talking flag.
	    int playType = mMPParameters.mPlayType;
	    mMPParameters.mPlayType = 0;
        configurePlayer(mContext, mMPParameters, application);
        mMPParameters.mPlayType = playType;

        if(realPlayerHelper != null) {
            // An existing talk manager means a talk was already started through this player, so it
            // returns true without starting another.
            if (voiceTalkManager != null) {
                return true;
            }
            
            if (voiceTalkManager == null ) {
                voiceTalkManager = new EZVoiceTalkManager(mContext);
                voiceTalkManager.setHandler(mHandler);
            }

            // The talk is always started with the constructor-copied mCameraId and the fixed value
            // 3.
            realPlayerHelper.startVoiceTalkTask(voiceTalkManager, mCameraId, 3);
        }
        return true;
    }

	public boolean stopVoiceTalk() {
	    LogUtil.i(TAG, "Enter stopVoiceTalk,  .this:" + this);
	    if(!stateController.isTalking()) {
	        LogUtil.w(TAG, "stopVoiceTalk, not in talking state, do nothing .this:" + this);
	        return false;
	    }
	    
        if (realPlayerHelper != null) {
            boolean ret = true;
            if (voiceTalkManager == null) {
                return ret;
            }

            realPlayerHelper.stopVoiceTalkTask(voiceTalkManager);
            // Cleared so that the next startVoiceTalk creates a new manager and registers the
            // current handler on it.
            voiceTalkManager = null;
        }

		return true;
	}
	
	public void setVoiceTalkStatus(boolean isAudioPlay) {
	    if(!stateController.isTalking()) {
            LogUtil.w(TAG, "setVoiceTalkStatus, not in talking state, do nothing .this:" + this);
            return;
        }
	    // A talk that is flagged as active while the manager is null is ignored here.
	    if( voiceTalkManager != null ) {
	        voiceTalkManager.setVoiceTalkStatus(isAudioPlay);
	    }
	}
	
	public void setDisplayRegion( boolean bScreenMode , CustomRect realRect, CustomRect cutRect) 
	        throws PlaySDKException, InnerException {
	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
            LogUtil.errorLog(TAG, " call setDisplayRegion in wrong stage:" + stateController.getStateString());
            return;
        }
        
        // Types 0 and 2 set the region on the real-play helper; type 1 falls through to the
        // playback helper.
        if(mMPParameters.mPlayType == 0 ||
                mMPParameters.mPlayType == 2) {
            realPlayerHelper.setDisplayRegion(bScreenMode, realRect, cutRect);
            return;
        }
        
        remotePlayBackHelper.setDisplayRegion(bScreenMode, realRect, cutRect);
	}
	// ==================record file play back=====================
	
	public boolean startPlayBack(EZCloudRecordFile cloudRecordFile) {
		// Created before the state check, so it is discarded when the transfer fails.
		CloudFileEx cloudFile = new CloudFileEx();
		
		if (!stateController.testTransfer2State(MediaPlayStateController.STATE_PLAY)) {
			return false;
		}

		mMPParameters.mPlayType = 1;
		// Type 1 configuration builds a new playback helper, manager and consumer on every call,
		// replacing any from an earlier playback.
		configurePlayer(mContext, mMPParameters, application);

        EZOpenSDKConvertUtil.convertEZCloudFile2CloudFileEx(cloudFile, cloudRecordFile);
        // cloudRecordFile is dereferenced here, so a null argument throws instead of returning
        // false.
        LogUtil.i(TAG, "Enter startPlayBack, EZCloudRecordFile: " + cloudRecordFile.toString() + " .this:" + this);
        remotePlayBackHelper.startRemotePlayBackTask(cloudFile, null, null);
        
        return true;
	}
	
	public boolean startPlayBack(EZDeviceRecordFile deviceRecordFile) {
		RemoteFileInfo remoteFileInfo = new RemoteFileInfo();
		if (!stateController.testTransfer2State(MediaPlayStateController.STATE_PLAY)) {
			return false;
		}
		
		mMPParameters.mPlayType = 1;
		configurePlayer(mContext, mMPParameters, application);

        EZOpenSDKConvertUtil.convertEZDeviceRecordFile2RemoteFileInfo(remoteFileInfo, deviceRecordFile);
        remotePlayBackHelper.startRemotePlayBackTask(remoteFileInfo, null, null);
        return true;
		
	}

	public boolean stopPlayBack() {
		LogUtil.i(TAG, "Enter stopPlayBack,  .this:" + this);

		if (!stateController.testTransfer2State(MediaPlayStateController.STATE_STOP)) {
            return false;
        }
        
        // The helper stop task runs first, then the state is set to STATE_STOP again, so the final
        // state is STATE_STOP whatever the task left behind.
        remotePlayBackHelper.stopRemotePlayBackTask();
        // clear state when stopPlayBack finished.
        stateController.setState(MediaPlayStateController.STATE_STOP);
		return true;
	}
	
	public boolean pausePlayBack() {
	    // No state check; remotePlayBackHelper stays null until a playback start has configured
	    // type 1, so calling this before then throws.
	    remotePlayBackHelper.pauseRemotePlayBackTask();
		return true;
	}
	
	public boolean resumePlayBack() {
	    remotePlayBackHelper.resumeRemotePlayBackTask();
		return true;
	}

	/**
	 * @usage return FALSE when player is in wrong state
	 * @usage return TRUE to continue seek
	 */
	public boolean seekPlayback(Calendar time) {
	    LogUtil.i(TAG, "Enter seekPlayback,  .this:" + this);

	    if( stateController.getState() != MediaPlayStateController.STATE_PLAYING ) {
	        LogUtil.errorLog(TAG, " call seekPlayback in wrong stage:" + stateController.getStateString());
	        return false;
	    }
		
		// Seeking only applies to type 1; live view and RTSP return false even while playing.
		if (1 != mMPParameters.mPlayType) {
		    LogUtil.i(TAG, "seekPlayback, mPlayType != EZMPParameter.EZMP_PLAY_BACK  .this:" + this);
			return false;
		}
		
		return remotePlayBackHelper.seekPlayback(time);
	}
    
    /**
     * Builds objects for the current mPlayType, so mPlayType must be set before calling. The type
     * 0 helper and consumer are built once and reused until a type 2 call replaces them. Types 1 and 2 get new helpers and consumers on
     * every call, and type 2 gets no player configuration. The stored surface and handler are
     * applied last so that they reach the new objects.
     */
    private void configurePlayer(Context context, EZMPParameter parameter, Application application) {
        // The configuration is filled from the stream limit and type parameters but is only passed
        // to the type 0 and type 1 objects.
        EZPlayerConfiguration playerConfiguration = new EZPlayerConfiguration();
        playerConfiguration.setStreamLimitSwitch(parameter.mStreamLimitSwitch);
        playerConfiguration.setStreamLimitTime(parameter.mStreamLimitTime);
        playerConfiguration.setStreamType(parameter.mStreamType);

        if (parameter.mPlayType == 0 && playDataConsumer == null) {
            playDataConsumer = new EZPlayDataConsumer();
            playDataConsumer.setMPParameters(parameter);
            realPlayerHelper = new EZRealPlayerHelper(application, context, parameter,
                    stateController, this, playDataConsumer,
                    mCommunicator.getDeviceInfoEx(),
                    mCommunicator.getCameraInfoEx(), mHandler, playerConfiguration);
        } else if( parameter.mPlayType == 2) {
            playDataConsumer = null;
            demoPlayDataConsumer = new EZDemoRealPlayDataConsumer();
            demoPlayDataConsumer.setMPParameters(parameter);
            realPlayerHelper = new EZRealPlayerHelper(application, context, parameter,
                    stateController, this, demoPlayDataConsumer,
                    mCommunicator.getDeviceInfoEx(),
                    mCommunicator.getCameraInfoEx(), mHandler, null);
        } else if (parameter.mPlayType == 1) {
            remotePlayBackHelper = new EZRemotePlayBackHelper(application,
                    stateController, context);
            remotePlayBackManager =new EZRemotePlayBackManager(context, playerConfiguration, remotePlayBackHelper);
            remotePlayBackHelper.setPBMgr(remotePlayBackManager);
            remotePlayBackHelper.setMPParameters(parameter);

            playbackDataConsumer = new EZPlaybackDataConsumer();
        }

        applySurface(surfaceHolder);
        applyHandler(mHandler);
    }

	private void applyHandler(Handler handler) {
		// For type 0, configurePlayer always leaves a non-null playDataConsumer before this runs,
		// because the builder either reuses or creates it.
		if (mMPParameters.mPlayType == 0) {
			playDataConsumer.setHandler(handler);
			realPlayerHelper.setHandler(handler);
		} else if ( mMPParameters.mPlayType == 1) {
			playbackDataConsumer.setHandler(handler);
			remotePlayBackManager.setHandler(handler);
		} else if(mMPParameters.mPlayType == 2){
			demoPlayDataConsumer.setHandler(handler);
			realPlayerHelper.setHandler(handler);
		}
	}

	private void applySurface(SurfaceHolder holder) {
		// Checks each consumer for null because setSurfaceHolder can call this before
		// configurePlayer has built anything.
		if (mMPParameters.mPlayType == 0) {
		    if (playDataConsumer != null) {
		        playDataConsumer.setPlaySurface(holder);
		    }
		} else if (mMPParameters.mPlayType == 1) {
			if (playbackDataConsumer != null) {
				playbackDataConsumer.setPlaySurface(holder);
			}
			if (remotePlayBackManager != null) {
                remotePlayBackManager.setPlaySurface(holder);
			}
		} else if (mMPParameters.mPlayType == 2){
		    if (demoPlayDataConsumer != null) {
		        demoPlayDataConsumer.setPlaySurface(holder);
		    }
		}
	}
	/**
	 * Type 2 returns null even though its demo consumer holds a surface, and type 0 throws if
	 * called before a live start built the consumer.
	 */
	public SurfaceHolder getPlaySurface() {
		if (mMPParameters.mPlayType == 0) {
			return playDataConsumer.getPlaySurface();
		} else if( mMPParameters.mPlayType == 1) {
			return playbackDataConsumer.getPlaySurface();
		} else {
			return null;
		}
	}

	/**
	 * @usage manage the play stage
	 */
	public class MediaPlayStateController {
        public static final int STATE_INIT = 1;
        public static final int STATE_INIT_DONE = 2;
        public static final int STATE_PLAY = 3;
        public static final int STATE_PLAYING = 4;
        public static final int STATE_PAUSED = 5;
        public static final int STATE_STOP = 6;

        /**
         * Public, so a direct write here bypasses the lock used by the synchronized methods.
         */
        public int mState = STATE_INIT;
        private boolean talking = false;
        private boolean recording = false;
        
        public boolean isRecording() {
            return recording;
        }

        public void setIsRecording(boolean isRecording) {
            this.recording = isRecording;
        }
        
        public boolean isTalking() {
            return talking;
        }

        public void setIsTalking(boolean istalking) {
            this.talking = istalking;
        }
        
        /**
         * Example: from STATE_INIT (1) to STATE_STOP (6), the first branch fails because the
         * target is not STATE_PLAY, and the second fails because 1 < 3 and 6 > 3, so it returns
         * false; from STATE_PLAYING (4) to STATE_STOP it passes since 4 >= 3.
         */
        public synchronized boolean testTransfer2State(int to) {
            LogUtil.i(TAG, "Enter testTransfer2State, " + "curState: " + state2String(getState()) + " newState: " + state2String(to));
            
            if (to == STATE_PLAY
                    && (mState == STATE_INIT || mState == STATE_STOP
                            || mState == STATE_INIT_DONE || mState == STATE_PAUSED)) {
                mState = to;
                LogUtil.infoLog(TAG, "MediaPlayer transfer from " + state2String(mState) + " to "
                        + state2String(to));
            } else if (mState >= STATE_PLAY || to <= STATE_PLAY) {
                mState = to;
                LogUtil.infoLog(TAG, "MediaPlayer transfer from " + state2String(mState) + " to "
                        + state2String(to));
            } else {
                LogUtil.infoLog(TAG, "MediaPlayer can't transfer from " + state2String(mState)
                        + " to " + state2String(to));
                return false;
            }

            return true;
        }

        public synchronized int getState() {
            return this.mState;
        }
        
        /**
         * Sets the state without any transition check, unlike testTransfer2State.
         */
        public synchronized void setState(int toState) {
            LogUtil.infoLog(TAG, "MediaPlayer setState: old: " + state2String(mState) + " new:" + state2String(toState));
            mState = toState;
        }
        
        public synchronized String getStateString() {
            return state2String(mState);
        }
        
        /**
         * Any value outside 1 to 6 maps to "WRONG_STATE".
         */
        public String state2String(int state) {
            switch (state) {
            case STATE_INIT:
                return "_INIT";

            case STATE_INIT_DONE:
                return "_INIT_DONE";

            case STATE_PLAY:
                return "_PLAY";

            case STATE_PAUSED:
                return "_PAUSED";
                
            case STATE_PLAYING:
                return "_PLAYING";

            case STATE_STOP:
                return "_STOP";
            }

            return "WRONG_STATE";
        }
	}
	
	/**
	 * Holds a single stop flag with a getter and setter and no transition rules or
	 * synchronization.
	 */
	public class StageController {
	    private boolean stopped = false;
	    
	    public boolean getStopStatus(){
	        return this.stopped;
	    }
	    
	    public void setStopStatus(boolean stopped) {
	        this.stopped = stopped;
	    }
	}
	
	/**
	 * Shared by the outer class and both inner classes for every log call.
	 */
	private static final String TAG = "EZMediaPlayer";
}
