/*
 * Runs live playback, demo-stream playback and voice talk for one camera by queuing Runnables on a
 * shared thread pool and reporting each outcome to UI handlers as Message objects. The constructor
 * builds a live manager when mPlayType is 0 or a demo player when it is 2, and setHandler must be
 * called afterwards so those objects have somewhere to post. Start and stop tasks coordinate
 * through a PlayStage value and a stop flag held by the manager, demo player or voice-talk
 * manager: a start task claims PLAY_STAGE, a stop task sleeps while that stage is held, marks
 * EXIT_STAGE, tears down, and then sets STOP_STAGE. Encrypted devices must pass a password check
 * before a live start is queued; otherwise a dialog collects a password and retries the start.
 * Capture, sound, recording and display-region calls pass straight through to dataConsumer.
 */
package com.videogo.realplay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.streamconvert.StreamConvertCB;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.common.PlayTimeInfo;
import com.videogo.constant.Constant;
import com.videogo.demo.EZDemoRealPlayer;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.exception.RtspClientException;
import com.videogo.main.EZLimitStreamController;
import com.videogo.openapi.EZDataConsumer;
import com.videogo.openapi.EZMPParameter;
import com.videogo.openapi.EZMediaCommunicator;
import com.videogo.openapi.EZMediaPlayer;
import com.videogo.openapi.EZPlayDataConsumer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.RestfulUtils;
import com.videogo.openapi.annotation.HttpParam;
import com.videogo.openapi.bean.BaseInfo;
import com.videogo.openapi.model.ApiResponse;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.Utils;
import com.videogo.voicetalk.EZVoiceTalkManager;
import com.videogo.widget.CustomRect;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放辅助类。
 * 包含播放方法，voicetalk方法，开关声音，抓拍，录制，设置清晰度等
 * 注：耗时操作在子线程中异步执行，通过 {@code Handler} 将当前操作结果返回给调用者。
 */
public class EZRealPlayerHelper {
	private final static String TAG = "EZRealPlayerHelper";
	/**
	 * 当前的播放状态
	 */
	public enum PlayStage {
		/**
		 * Start tasks claim this stage before their blocking work, and stop tasks poll every 500
		 * ms while it is held, so stop never tears down a half-started session.
		 */
		PLAY_STAGE,				//等待播放状态
		PLAYING_STAGE,			//正在播放状态
		STOP_STAGE,				//停止播放状态
		/**
		 * Set by a stop task just before teardown, so a second stop that runs meanwhile sees it
		 * and returns without stopping again.
		 */
		EXIT_STAGE,				//退出状态
	}
	/**
	 * 异步执行任务管理类
	 */
	private final ExecutorService executorService;
	
	/**
	 * Only shutDownCmdExecutorService touches this; it shuts the executor down and always replaces
	 * it with a new single-thread executor.
	 */
	private ExecutorService cmdExecutorService = null;
	private LocalInfo localInfo = null;
	private String filePath = null;
	
	/**
	 * At most one password dialog is kept here. Showing a new one dismisses the old one, and both
	 * dialog handlers return at once when this is null, so clearing it marks the dialog as
	 * handled.
	 */
	private AlertDialog passwordDialog = null;
	
	/**协议收发器*/
	private EZMediaCommunicator mCommunicator = null;
	/**播放状态控制器*/
	private EZMediaPlayer.MediaPlayStateController stageControl = null;
	/**UI消息通知句柄*/
	private Handler mHandler = null;
	/**解码库播放器*/
	private EZMediaPlayer mediaPlayer = null;
	/**取数据消费者，用来控制解码后的处理*/
	private EZDataConsumer dataConsumer = null;
	/**当前Context*/
	private Context mContext = null;
	/**
	 * Built only when mPlayType is 0; the live start and stop tasks check it for null before use.
	 */
	private EZRealPlayerManager realPlayManager = null;
	/**
	 * Built only when mPlayType is 2; the demo tasks copy it into a local before queuing their
	 * work.
	 */
	private EZDemoRealPlayer demoRealPlayer = null;
	/**播放参数*/
	private EZMPParameter mMPParameters = null;
	/**待播放摄像头信息*/
	private CameraInfoEx mCameraInfoEx = null;
	/**待播放设备信息*/
	private DeviceInfoEx deviceInfo = null;
	
	/**
	 * 构造方法
	 * @param application 未使用
	 * @param context UI上下文
	 * @param parameters 播放参数
	 * @param stageControl 解码库播放状态控制器
	 * @param mediaPlayer 解码库
	 * @param dataConsumer 取流库
	 * @param deviceInfo 待播放设备信息，不能为null
	 * @param cameraInfoEx 待播放通道信息，不能为null
	 * @param handler UI的handler
	 * @param playerCfg 播放库的配置参数
	 */
	public EZRealPlayerHelper(Application application, Context context, EZMPParameter parameters, 
			EZMediaPlayer.MediaPlayStateController stageControl, EZMediaPlayer mediaPlayer, EZDataConsumer dataConsumer, 
			DeviceInfoEx deviceInfo, CameraInfoEx cameraInfoEx, Handler handler, EZPlayerConfiguration playerCfg){
		this.mContext = context;
		this.mMPParameters = parameters;
		// The communicator is read from the parameters, and setMPParameters re-reads it so the two
		// stay paired.
		this.mCommunicator = mMPParameters.mEZCommunicator;
		this.stageControl = stageControl;
		this.mediaPlayer = mediaPlayer;
		this.dataConsumer = dataConsumer;		
		this.mCameraInfoEx = cameraInfoEx;
		this.deviceInfo = deviceInfo;
		
		this.localInfo = LocalInfo.getInstance();
		// Every async task in this class shares this pool, so start and stop tasks can run
		// concurrently, which is why they coordinate through PlayStage and stop flags.
		executorService = Executors.newFixedThreadPool(Constant.CPU_NUMS*Constant.POOL_SIZE);
		filePath = localInfo.getFilePath();	
		cmdExecutorService = Executors.newSingleThreadExecutor();
		
		// Assigned before realPlayManager is built, so the manager receives a non-null callback.
		// Cancel posts message 103 with arg1 349999 and arg2 4 to the manager's handler and then
		// queues a stop; OK does nothing.
		limitStreamOps = new EZLimitStreamController.LimitStreamOps() {

			@Override
			public void selectOk() {
			}

			@Override
			public void selectCancel() {
				sendMessage(realPlayManager.getHandler(), 103, 349999, 4);
				stopRealPlayTask();
			}
		};
		
		// Any mPlayType other than 0 or 2 leaves both realPlayManager and demoRealPlayer null.
		if(mMPParameters.mPlayType == 0){			
			realPlayManager = new EZRealPlayerManager(mContext, playerCfg, limitStreamOps);
			realPlayManager.setCameraInfo(mCameraInfoEx).setDeviceInfoEx(deviceInfo)
				.setRealPlayDataConsumer(dataConsumer)
				.setMPParameters(mMPParameters);
		}else if(mMPParameters.mPlayType == 2){
			demoRealPlayer = new EZDemoRealPlayer(mContext);
			demoRealPlayer.setDataConsumer(dataConsumer);
		}
	}
	/**
	 * Setters return this for chaining. This one also refreshes mCommunicator from the new
	 * parameters.
	 */
	public EZRealPlayerHelper setMPParameters(EZMPParameter parameters){
		mMPParameters = parameters;
		mCommunicator = mMPParameters.mEZCommunicator;
		return this;
	}
	public EZRealPlayerHelper setStageControl(EZMediaPlayer.MediaPlayStateController stageControl){
		this.stageControl = stageControl;
		return this;
	}
	public EZRealPlayerHelper setMediaPlayer(EZMediaPlayer mediaPlayer){
		this.mediaPlayer = mediaPlayer;
		return this;
	}
	/**
	 * Only this helper's reference changes; the setter does not pass the consumer on to
	 * realPlayManager or demoRealPlayer.
	 */
	public EZRealPlayerHelper setRealPlayDataConsumer(EZPlayDataConsumer dataConsumer){
		this.dataConsumer = dataConsumer;
		return this;
	}	
	public EZRealPlayerHelper setContext(Context context){
		this.mContext = context;
		return this;
	}	
	public EZRealPlayerHelper setCameraInfoEx(CameraInfoEx cameraInfoEx){
		this.mCameraInfoEx = cameraInfoEx;
		return this;
	}	
	public EZRealPlayerHelper setDeviceInfoEx(DeviceInfoEx deviceInfoEx){
		this.deviceInfo = deviceInfoEx;
		return this;
	}

	/**
	 * 给当前类的所有异步操作赋值handler对象，用来提供消息通知给UI
	 * @param handler UI的handler
	 */
	public void setHandler(Handler handler){
		// The live and demo tasks post through the manager's or player's own handler, so this must
		// run before a start for the UI to get any results. In play type 2 the consumer is given
		// the handler as well.
		this.mHandler = handler;
		if(mMPParameters.mPlayType == 0){
			realPlayManager.setHandler(mHandler);
		}else if(mMPParameters.mPlayType == 2){
			demoRealPlayer.setHandler(mHandler);
			dataConsumer.setHandler(mHandler);
		}
	}
	/**
	 * 获得 {@code Handler}
	 * @return 当前所有的异步操作使用的handler对象
	 */
	public Handler getHandler(){
		return mHandler;
	}
	
	private EZLimitStreamController.LimitStreamOps limitStreamOps;
	
	/**
	 * 处理验证码回调
	 * 
	 * @param realPlayerManager
	 * @param code
	 */
	private void handlePlayCameraId(EZRealPlayerManager realPlayerManager, String code) {
		// Returns when no dialog is open, so a callback that arrives after the dialog was
		// dismissed is ignored.
		if (passwordDialog == null) {
			return;
		}
		dismissDialog(passwordDialog);
		passwordDialog = null;
		// The code is parsed into a camera id. An empty id and an unknown camera both post 103
		// with 400002.
		String cameraId = Utils.getCameraId(code);
		if (TextUtils.isEmpty(cameraId)) {
			sendMessage(realPlayerManager.getHandler(), 103, 400002);
			return;
		}
		CameraInfoEx cameraInfoEx = CameraManager.getInstance()
				.getAddedCameraById(cameraId);
		if (cameraInfoEx == null) {
			sendMessage(realPlayerManager.getHandler(), 103, 400002);
			return;
		}
		realPlayerManager.setCameraInfo(cameraInfoEx);// 更新待播放摄像头信息
		// After the camera info is updated, 400011 is posted only when the manager already holds
		// device info; otherwise 400002 is posted.
		if(realPlayerManager.getDeviceInfoEx() != null){
			sendMessage(realPlayerManager.getHandler(), 103, 400011);
			return;
		}
		sendMessage(realPlayerManager.getHandler(), 103, 400002);
	}
	/**
	 * 处理验证码Dialog
	 */
	private void dismissPasswordDialog(EZRealPlayerManager realPlayerManager) {
		if(passwordDialog == null){
			return;
		}
		dismissDialog(passwordDialog);
		passwordDialog = null;
		// Posts the same 103 with 400028 that the OK button sends for empty input.
		sendMessage(realPlayerManager.getHandler(), 103, 400028);
	}
	
	/**
	 * 开启实况播放任务
	 */
	public synchronized void startRealPlayTask(String cameraId){
		// A null password makes handlePassword fall back to the password saved on the device info.
		startRealPlayTask(cameraId, null);
	}
	
	/**
	 * 开启异步播放任务
	 *
	 * @param cameraId 摄像头ID
	 * @param password 设备验证码，为null时使用已保存的密码
	 */
	public synchronized void startRealPlayTask(String cameraId, String password) {
		LogUtil.i(TAG, "Enter startRealPlayTask,  .this:" + this);
        // When the check fails nothing is queued. On an Activity context the dialog is built on
        // the UI thread through runOnUiThread; on any other context it is built on the calling
        // thread. The dialog's OK button calls back here with the typed password.
        if (!handlePassword(password)) {//处理视频加密密码
            if(mContext instanceof Activity){
                LogUtil.i(TAG, "startRealPlayTask: context is instanceof Activity");
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        showPasswordDialog(mContext, 0, mCommunicator.getCameraID());
                    }
                });
            }else{
                LogUtil.e(TAG, "startRealPlayTask: context is NOT instanceof Activity");
                showPasswordDialog(mContext, 0, mCommunicator.getCameraID());
            }

            return;
        }

        LogUtil.i(TAG, "startRealPlayTask, handle password ok. .this:" + this);// 步骤1：密码校验完毕，异步播放
        Runnable run = new Runnable(){
            public void run(){
                /** 判断播放状态 */
                if(realPlayManager == null || realPlayManager.getRealPlayStage() == PlayStage.PLAY_STAGE){
                    return;
                }else if(realPlayManager.getRealPlayStage() == PlayStage.PLAYING_STAGE){
                    return;
                }
                // Holding PLAY_STAGE makes a concurrent stop task wait in its polling loop until
                // this task sets PLAYING_STAGE or STOP_STAGE.
                realPlayManager.setRealPlayStage(PlayStage.PLAY_STAGE);
                LogUtil.i(TAG, "startRealPlayTask, in thread, set play stage. .this:" + EZRealPlayerHelper.this);
                CameraInfoEx cameraInfoEx = mCameraInfoEx;
                // 等待surfaceview创建完毕
                while(dataConsumer.getPlaySurface() == null && !realPlayManager.getStopStatus()){
                    LogUtil.warnLog(TAG, "waiting for surfaceview not create,status:" + realPlayManager.getStopStatus());
                    SystemClock.sleep(50);
                }
                LogUtil.i(TAG, "startRealPlayTask, in thread, get surface. .this:" + EZRealPlayerHelper.this);// 步骤2：检查是否停止
                try{
                    // A stop requested during the wait sets STOP_STAGE, which releases the waiting
                    // stop task so it can run its teardown.
                    if(realPlayManager.getStopStatus()){
                        realPlayManager.setRealPlayStage(PlayStage.STOP_STAGE);
                        LogUtil.infoLog(TAG, "startRealPlayTask: " + realPlayManager + " Thread exist!");
                        return;
                    }// 步骤3：播放取码
                    // 125 is posted before connecting and 127, which the log labels connection
                    // success, after newDeviceStartPlay returns. stopRealPlayTask clears this
                    // handler, so after a stop these messages are dropped by sendMessage.
                    sendMessage(realPlayManager.getHandler(), 125, 0, 0);
                    realPlayManager.getRealPlayer().getPlayTimeInfo().setPlayStartTime();
                    LogUtil.infoLog(TAG, "startRealPlayTask: " + realPlayManager + " start play!");
                    // Only a BaseException is caught below. On success the stage becomes
                    // PLAYING_STAGE and the state controller is set to 4.
                    realPlayManager.newDeviceStartPlay();
                    realPlayManager.setRealPlayStage(PlayStage.PLAYING_STAGE);

                    stageControl.setState(4);
                    LogUtil.i(TAG, "startRealPlayTask, in thread, send MSG_REALPLAY_CONNECTION_SUCCESS(127). .this:"
                            + EZRealPlayerHelper.this);
                    sendMessage(realPlayManager.getHandler(), 127, 0, 0);
                    LogUtil.infoLog(TAG, "startRealPlayTask: " + realPlayManager + " Thread exist!");
                }catch(BaseException e){
                    // On failure the error code and retry count go out as arg1 and arg2 of 103,
                    // which the log labels play fail.
                    ThrowableExtension.printStackTrace(e);
                    realPlayManager.setRealPlayStage(PlayStage.STOP_STAGE);
                    stageControl.setState(6);
                    sendMessage(realPlayManager.getHandler(), 103, e.getErrorCode(), e.getRetryCount());
                    LogUtil.i(TAG, "startRealPlayTask, in thread, send MSG_REALPLAY_PLAY_FAIL(103). .this:" + EZRealPlayerHelper.this);
                    return;
                }finally{
                    // This sits in a finally block, so the request time is stamped on every exit
                    // from the try, including the early return after a stop request.
                    markRequestTime(realPlayManager);
                }
            }
        };

        // 添加到异步任务队列
        Future<?> submit = executorService.submit(run);
        LogUtil.infoLog(TAG, "startRealPlayTask executorService.submit ret:" + submit);
	}
	
	/**
	 * 处理视频加密密码
	 */
	private boolean handlePassword(String password) {
		LogUtil.i(TAG, "Enter handlePassword,  .this:" + this);
		// The check runs only when getIsEncrypt() returns 1; every other value returns true with
		// no check. A null argument falls back to the stored password. Null, empty, or a value
		// whose MD5 of its MD5 differs from getEncryptPwd() returns false.
		if (deviceInfo.getIsEncrypt() == 1) {
			if (password == null) {
				password = deviceInfo.getPassword();
			}
			if (password == null || "".equals(password)
					|| !deviceInfo.getEncryptPwd().equals(MD5Util.getMD5String(MD5Util.getMD5String(password)))) {
				LogUtil.i(TAG, "handlePassword, password fail, return false .this:" + this);
				return false;
			} else {
				// A matching password is written back to the device info and saved through
				// DevPwdUtil, so a later start with a null password passes.
				deviceInfo.setPassword(password);
				DevPwdUtil.savePwd(deviceInfo, password);
				LogUtil.i(TAG, "handlePassword, password ok, return true1 .this:" + this);
			}
		} else {
			LogUtil.i(TAG, "handlePassword, no encrypt");
		}
		return true;
	}
	/**
	 * Builds the whole dialog in code: a vertical layout holding an empty title view, a masked
	 * 16-character input and a description view, with buttons that either restart playback with
	 * the typed password or report failure.
	 */
	private void showPasswordDialog(Context context, int type, String cameraId) {
		LogUtil.i(TAG, "Enter showPasswordDialog,  .this:" + this);
		// 如果之前有旧的则去除
		dismissDialog(passwordDialog);
		// The previous dialog, if any, is dismissed first, so only one password dialog exists at a
		// time.
		passwordDialog = null;
		LinearLayout content = new LinearLayout(context);
		content.setId(1);
		FrameLayout.LayoutParams lParam = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setLayoutParams(lParam);
		// title
		TextView title = new TextView(context);
		title.setId(2);
		android.widget.LinearLayout.LayoutParams tParam = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tParam.gravity = Gravity.CENTER_HORIZONTAL;
		tParam.leftMargin = Utils.dip2px(context, 10);
		tParam.rightMargin = Utils.dip2px(context, 10);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.rgb(0, 0, 0));
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		content.addView(title, tParam);
		// passwd
		final EditText passwordEdit = new EditText(context);
		// Input is capped at 16 characters.
		passwordEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) } );
		android.widget.LinearLayout.LayoutParams etParam = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		etParam.leftMargin = Utils.dip2px(context, 10);
		etParam.rightMargin = Utils.dip2px(context, 10);
		passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		passwordEdit.setSingleLine(true);
		// The password variation masks the typed characters.
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		content.addView(passwordEdit, etParam);
		// desc
		TextView desc = new TextView(context);
		desc.setId(4);
		android.widget.LinearLayout.LayoutParams dParam = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dParam.gravity = Gravity.CENTER_HORIZONTAL;
		dParam.leftMargin = Utils.dip2px(context, 10);
		dParam.rightMargin = Utils.dip2px(context, 10);
		desc.setGravity(Gravity.CENTER);
		desc.setTextColor(Color.rgb(0, 0, 0));
		desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		content.addView(desc, dParam);
		// dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The inner title view is left empty. The prompt is carried by the builder's title, and
		// the description view gets a fixed string.
		title.setText("");
		desc.setText("\u60a8\u7684\u89c6\u9891\u5df2\u52a0\u5bc6\uff0c\u8bf7\u8f93\u5165\u5bc6\u7801\u8fdb\u884c\u67e5\u770b\uff0c\u521d\u59cb\u5bc6\u7801\u4e3a\u673a\u8eab\u6807\u7b7e\u4e0a\u7684\u9a8c\u8bc1\u7801\uff0c\u5982\u679c\u6ca1\u6709\u9a8c\u8bc1\u7801\uff0c\u8bf7\u8f93\u5165ABCDEF\uff08\u5bc6\u7801\u533a\u5206\u5927\u5c0f\u5199\uff09");
		builder.setTitle("请输入设备验证码");
		builder.setView(content);
		// The button labelled with the system cancel string and the back-press cancel both go
		// through dismissPasswordDialog, which posts 103 with 400028.
		builder.setPositiveButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dismissPasswordDialog(realPlayManager);
					}
				});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				dismissPasswordDialog(realPlayManager);
			}
		});
		// The button labelled with the system OK string dismisses the dialog before reading the
		// input, so a retry that fails again can open a fresh dialog.
		builder.setNegativeButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dismissDialog(passwordDialog);
						passwordDialog = null;
						String password = passwordEdit.getText()
								.toString();
						// Non-empty input restarts through startRealPlayTask, which checks it
						// again in handlePassword. A wrong password therefore opens the dialog
						// again, while empty input posts 103 with 400028.
						if (!TextUtils.isEmpty(password)) {
							LogUtil.i(TAG, "showPasswordDialog, get right password, startPlay again .this:" + EZRealPlayerHelper.this);
							// 重新播放
							startRealPlayTask(cameraId, password);
							return;
						}
						LogUtil.i(TAG, "showPasswordDialog, send MSG_REALPLAY_PLAY_FAIL(103) .this:" + EZRealPlayerHelper.this);
						sendMessage(realPlayManager.getHandler(), 103, 400028);
						return;
					}
				});
		passwordDialog = builder.create();
		// The keyboard starts hidden, and the window resizes when it appears.
		passwordDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// startRealPlayTask passes 0 on both of its paths, so calls from this class keep the
		// default window type.
		if (type != 0) {
			passwordDialog.getWindow().setType(type);
		}
		LogUtil.i(TAG, "showPasswordDialog, dialog begin shows .this:" + this);
		try {
			passwordDialog.show();
		} catch (WindowManager.BadTokenException e) {
			// show throws BadTokenException when the context's window token is no longer valid.
			// passwordDialog is still set at that point, so dismissPasswordDialog posts the 400028
			// failure.
			LogUtil.e(TAG, "showPasswordDialog, dialog cannot be shown .this:" + this);
			dismissPasswordDialog(realPlayManager);
		}
	}

	/**
	 * 抓拍操作
	 * @return 返回抓拍数据；dataConsumer为null时返回null
	 */
	public synchronized byte[] capturePictureData(){
		// This and the next three methods return null or false when there is no consumer instead
		// of throwing.
		if(dataConsumer != null)
			return dataConsumer.capturePictureData();
		return null;
	}
	/**
	 * 从码流中解析OSD时间。
	 * @return 返回当前OSD时间；dataConsumer为null时返回null
	 */
	public synchronized Calendar getOSDTime() {
	    if(dataConsumer != null)
	        return dataConsumer.getOSDTime();
		return null;
	}
	/**
	 * 开启声音
	 */
    public synchronized boolean openSound() {
        if(dataConsumer != null)
            return dataConsumer.openSound();
        return false;
    }
    /**
     * 关闭声音
     */
    public synchronized boolean closeSound() {
        // Returns true whenever a consumer exists; the result of closeSound itself is not checked.
        if(dataConsumer != null)
            dataConsumer.closeSound();
        else
            return false;
        return true;
    }
	/**
	 * 开始录制异步操作
	 * @param outputCallback 录制数据输出回调
	 */
	public synchronized void startRecordTask(android.content.res.Resources resources, int sdCardStatus, final StreamConvertCB.OutputDataCB outputCallback) {
		// 执行开始录制调度
		Runnable run = new Runnable() {
			// This overload passes an empty file name plus a callback, so recorded data goes to
			// outputCallback. The overload below passes a file name and a null callback.
			public void run() {
				LogUtil.infoLog(TAG, "startRecordTask: " + realPlayManager + " Thread start!");
				dataConsumer.startRecord("", outputCallback);
				// The recording flag and message 107 (with an empty string as obj) follow
				// startRecord, so the UI hears of it only after startRecord returns.
				stageControl.setIsRecording(true);
				sendMessage(realPlayManager.getHandler(), 107, 0, "");
				LogUtil.infoLog(TAG, "startRecordTask: " + realPlayManager + " Thread exist!");
			}		
		};
		
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "startRecordTask executorService.submit ret:" + submit);
	}
	
	/**
	 * 开始录制异步操作
	 */
	public synchronized void startRecordTask(android.content.res.Resources resources,int sdCardStatus,final String fileName) {
		// 执行开始录制调度
		Runnable run = new Runnable() {
			public void run() {
				LogUtil.infoLog(TAG, "startRecordTask: " + realPlayManager + " Thread start!");
				dataConsumer.startRecord(fileName, null);
				stageControl.setIsRecording(true);
				sendMessage(realPlayManager.getHandler(), 107, 0, "");
				LogUtil.infoLog(TAG, "startRecordTask: " + realPlayManager + " Thread exist!");
			}		
		};
		
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "startRecordTask executorService.submit ret:" + submit);
	}
	
	/**
	 * 停止录像操作
	 */
	public synchronized void stopRecordTask() {
		// Runs on the caller's thread, whereas startRecordTask is queued on the pool.
		dataConsumer.stopRecord();
		stageControl.setIsRecording(false);
	}
	
	/**
	 * 设置显示区域
	 */
	public synchronized void setDisplayRegion(boolean intelligent, CustomRect oRegionRect, CustomRect regionRect) throws PlaySDKException, InnerException{
		// PlaySDKException and InnerException from the consumer reach the caller; with no consumer
		// the call does nothing.
		if(dataConsumer != null)
			dataConsumer.setDisplayRegion(intelligent, oRegionRect, regionRect);
	}
	/**
	 * 刷新本次播放时间信息
	 */
	private void markRequestTime(EZRealPlayerManager realPlayerManager){
		// Called from the live start task's finally block, so every start attempt stamps a request
		// time.
		PlayTimeInfo timeInfo = realPlayerManager.getRealPlayer().getPlayTimeInfo();
		timeInfo.setRequestTime();
	}
	/**
	 * 停止实况播放异步操作
	 */
	public synchronized void stopRealPlayTask() {
		LogUtil.i(TAG, " stopRealPlayTask,  .this:" + this);
		if(realPlayManager != null){
			// Clearing the handler first makes sendMessage drop any messages from a start task
			// still in flight. The 133 posted at the end of this stop also goes to this handler,
			// so it reaches the UI only if setHandler runs again before then.
			realPlayManager.setHandler(null);
			// The stop flag is set on the caller's thread before queuing, so a pending start task
			// sees it, either in its surface wait or in its stop check.
			realPlayManager.setStopStatus(true);
		}
		
		// 执行停止播放线程
		Runnable run = new Runnable() {
			
			public void run() {
				if(realPlayManager == null)
					return;
				LogUtil.i(TAG, " stopRealPlayTask, in thread .this:" + EZRealPlayerHelper.this);
				// Sleeps in 500 ms steps while a start task holds PLAY_STAGE. The start task sets
				// STOP_STAGE or PLAYING_STAGE when it finishes.
				while (realPlayManager.getRealPlayStage() == PlayStage.PLAY_STAGE) {
					LogUtil.i(TAG, " stopRealPlayTask, in thread, waiting .this:" + EZRealPlayerHelper.this);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				// EXIT_STAGE means another stop task is tearing down, so this one returns. A
				// session already in STOP_STAGE still goes through the teardown again.
				if (realPlayManager.getRealPlayStage() == PlayStage.EXIT_STAGE) {
					LogUtil.infoLog(TAG, "stopRealPlayTask: " + realPlayManager + " Thread exist!");
					return;
				}
				
				realPlayManager.setRealPlayStage(PlayStage.EXIT_STAGE);
				LogUtil.i(TAG, " stopRealPlayTask, in thread, stop all! .this:" + EZRealPlayerHelper.this);
				try {
					LogUtil.i(TAG, " stopRealPlayTask, in thread, stopAllRealPlay .this:" + EZRealPlayerHelper.this);
					// Any exception during teardown is only logged, so the task still ends with
					// STOP_STAGE, state 6 and message 133. The extra stream-client stops run only
					// for an EZPlayDataConsumer.
					realPlayManager.stopAllRealPlay();
					if (dataConsumer != null && dataConsumer instanceof EZPlayDataConsumer) {
						EZPlayDataConsumer playDataConsumer = (EZPlayDataConsumer) dataConsumer;
						playDataConsumer.newDeviceStopPlay();
						playDataConsumer.stopPlayByStreamClient();
						stageControl.setState(6);
					}
					
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
				realPlayManager.setRealPlayStage(PlayStage.STOP_STAGE);
				stageControl.setState(6);
				sendMessage(realPlayManager.getHandler(), 133, 0, 0);// 向UI发送消息，停止播放成功
				LogUtil.i(TAG, " stopRealPlayTask, in thread, exit. send MSG_REALPLAY_STOP_SUCCESS .this:" + EZRealPlayerHelper.this);
			}
		};
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "executorService.submit ret:" + submit);
	}
	
	/**
	 * 设置清晰度异步操作
	 * @param handler
	 * @param level
	 */
	private void setVideoModeTask(final Handler handler,final int level) {
		// 执行设置清晰度调度
		Runnable run = new Runnable() {
			// Reads the camera info from realPlayManager at run time rather than from the
			// mCameraInfoEx field.
			public void run() {
				LogUtil.infoLog(TAG, "setVedioModeTask: " + realPlayManager + " Thread start!");
				CameraInfoEx mCameraInfoEx = realPlayManager.getCameraInfoEx();
				try{
					// The remote request is sent, and the cached level updated, only when the
					// level differs. For example, a cached level of 2 and a requested 2 send no
					// request and post 105 with 0.
					if(level != mCameraInfoEx.getVideoLevel()){// 当前清晰度与之前设置的不同时才重新设置
						setVideoLevelRemote(mCameraInfoEx, level);
						mCameraInfoEx.setVideoLevel(level);
					}
					sendMessage(handler, 105, 0);
				}catch(BaseException e){
					// The cached level is not changed on failure, because setVideoLevel runs only
					// after the remote call returns.
					sendMessage(handler, 106, e.getErrorCode());
				}
				LogUtil.infoLog(TAG, "setVedioModeTask: " + realPlayManager + " Thread exist!");
			}		
		};
		
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "executorService.submit ret:" + submit);
	}
	/**
	 * 设置清晰度远程请求
	 * @param mCameraInfoEx
	 * @param level
	 * @throws BaseException
	 */
	private void setVideoLevelRemote(CameraInfoEx mCameraInfoEx, int level) throws BaseException{
		// 执行清晰度设置接口
		EzvizAPI ezvizAPI = EzvizAPI.getInstance();
		// 发送设置视频清晰度请求
		ezvizAPI.setDeviceVideoLevel(mCameraInfoEx.getCameraID(), mCameraInfoEx.getDeviceID(), mCameraInfoEx.getChannelNo(), level);
	}
	/**
	 * 设置清晰度
	 * @param handler
	 * @param level
	 * @throws BaseException
	 */
	public synchronized void setVideoModeNew(Handler handler,int level) throws BaseException {
		LogUtil.infoLog(TAG, "Enter setVideoModeTaskNew: mRealPlayMgr:" + realPlayManager);
		// Same comparison as setVideoModeTask, but on the caller's thread: the remote request
		// blocks it, and a BaseException goes to the caller instead of becoming message 106.
		CameraInfoEx mCameraInfoEx = realPlayManager.getCameraInfoEx();
		if (level != mCameraInfoEx.getVideoLevel()) {// 当前清晰度与之前设置的不同时才重新设置
			setVideoLevelRemote(mCameraInfoEx, level);
			mCameraInfoEx.setVideoLevel(level);
		}
		LogUtil.infoLog(TAG, "setVedioModeTask: mRealPlayMgr:" + realPlayManager);
	}

	/**
	 * 打开VoiceTalk通道异步操作
	 * 
	 * @param voiceTalkManager
	 * @param cameraId
	 * @param cameraNo
	 */
	public synchronized void startVoiceTalkTask(final EZVoiceTalkManager voiceTalkManager, final String cameraId, final int cameraNo) {
		// 执行打开VoiceTalk通道调度
		Runnable run = new Runnable() {
			@Override
			public void run() {
				LogUtil.i(TAG, "Enter startVoiceTalkTask thread,  .this:" + EZRealPlayerHelper.this);
				// Same guard as the live start: a voice-talk start already in progress or running
				// is ignored.
				if(voiceTalkManager == null || voiceTalkManager.getVoiceTalkStage() == PlayStage.PLAY_STAGE){
					return;
				}else if(voiceTalkManager.getVoiceTalkStage() == PlayStage.PLAYING_STAGE){
					return;
				}
				voiceTalkManager.setVoiceTalkStage(PlayStage.PLAY_STAGE);
				LogUtil.infoLog(TAG, "startVoiceTalkTask: " + voiceTalkManager + " Thread start!");//步骤1：检查是否停止
				// Checked after claiming PLAY_STAGE, so a stop queued earlier, which set the flag
				// before queuing, ends this start with STOP_STAGE.
				if (voiceTalkManager.getStopStatus()) {
					voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
					LogUtil.infoLog(TAG, "startVoiceTalkTask: " + voiceTalkManager + " Thread exist!");
					return;
				}
				// 步骤2：向远程发送VoiceTalk请求
				CameraInfoEx mCameraInfoEx = CameraManager.getInstance().getAddedCameraById(cameraId);
				// setCameraInfo is called before the null check, so the manager is given the
				// looked-up value even when it is null. The device info is read back from the
				// manager afterwards.
				voiceTalkManager.setCameraInfo(mCameraInfoEx, cameraNo);
				DeviceInfoEx mDeviceInfoEx = voiceTalkManager.getDeviceInfoEx();
				// A missing camera or device posts 114, which the log labels voice-talk fail, with
				// code 0.
				if (mCameraInfoEx == null || mDeviceInfoEx == null) {
					voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
					LogUtil.i(TAG, "Enter startVoiceTalkTask thread, send MSG_REALPLAY_VOICETALK_FAIL(114) .this:" + EZRealPlayerHelper.this);
					sendMessage(voiceTalkManager.getHandler(), 114, 0);
					return;
				}
				// The start time is stamped before the attempt, so it covers failed attempts too.
				voiceTalkManager.getPlayTimeInfo().setPlayStartTime();// 步骤3：打开VoiceTalk通道
				try {
					voiceTalkManager.startVoiceTalk();
					voiceTalkManager.setVoiceTalkStage(PlayStage.PLAYING_STAGE);
					stageControl.setIsTalking(true);
					LogUtil.i(TAG, "Enter startVoiceTalkTask thread, send MSG_REALPLAY_VOICETALK_SUCCESS(113) .this:" + EZRealPlayerHelper.this);
					sendMessage(voiceTalkManager.getHandler(), 113, 0);
				} catch (BaseException e) {
					// A failure posts 114 with the error code as arg1 and the exception message as
					// obj.
					voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
					LogUtil.i(TAG, "Enter startVoiceTalkTask thread, failed. send MSG_REALPLAY_VOICETALK_FAIL(114) .this:" + EZRealPlayerHelper.this);
					sendMessage(voiceTalkManager.getHandler(), 114, e.getErrorCode(), e.getMessage());
					return;
				}
			}
		};
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "startVoiceTalkTask executorService.submit ret:" + submit);
	}

	/**
	 * 关闭VoiceTalk通道异步操作
	 */
	public synchronized void stopVoiceTalkTask(final EZVoiceTalkManager voiceTalkManager) {
		LogUtil.i(TAG, "Enter stopVoiceTalkTask,  .this:" + this);
		// The flags are set on the caller's thread before queuing, so a pending start task sees
		// the stop. Unlike stopRealPlayTask, the manager's handler is left in place, so 115
		// reaches the UI.
		if(voiceTalkManager != null){
			voiceTalkManager.setStopStatus(true);
			voiceTalkManager.setVoiceTalkStatus(false);
		}
		// 执行关闭VoiceTalk通道调度
		Runnable run = new Runnable() {
			public void run() {
				if (voiceTalkManager == null)
					return;
				// Same wait, skip and teardown pattern as stopRealPlayTask, driven by the
				// voice-talk stage.
				LogUtil.infoLog(TAG, "stopVoiceTalkTask: " + voiceTalkManager + " Thread start!");
				// 步骤1:检查状态，休眠等待，直至状态非playing状态
				while (voiceTalkManager.getVoiceTalkStage() == PlayStage.PLAY_STAGE) {
					LogUtil.infoLog(TAG, "stopVoiceTalkTask: " + voiceTalkManager + " waiting");
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				if (voiceTalkManager.getVoiceTalkStage() == PlayStage.EXIT_STAGE) {
					LogUtil.infoLog(TAG, "stopVoiceTalkTask: alreadly stop" + voiceTalkManager + " Thread exist!");
					return;
				}
				voiceTalkManager.setVoiceTalkStage(PlayStage.EXIT_STAGE);// 步骤3：停止VoiceTalk
				try {
					LogUtil.i(TAG, "stopVoiceTalkTask thread, begin stop .this:" + EZRealPlayerHelper.this);
					// Exceptions from stopAllTalk are only logged. If it throws,
					// setIsTalking(false) is skipped, but the stage still becomes STOP_STAGE and
					// 115 is posted.
					voiceTalkManager.stopAllTalk();
					stageControl.setIsTalking(false);
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
				
				voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
				sendMessage(voiceTalkManager.getHandler(), 115, 0);
				LogUtil.infoLog(TAG, "stopVoiceTalkTask: " + voiceTalkManager + " Thread exist!");
			}
		};
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "stopVoiceTalkTask executorService.submit ret:" + submit);
	}

	/**
	 * Starts a demo stream from playUrl on the pool. It fetches the sound switch first, waits for
	 * a surface, then calls startPlay and records the RTSP timings. Unlike the live start it is
	 * not synchronized and needs no password.
	 */
	public void startDemoRealPlayTask(final String playUrl){
		// The player is copied into a final local at call time, so the queued task keeps using
		// that player even if the field changes later.
		final EZDemoRealPlayer playerTemp = demoRealPlayer;
		
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				if(playerTemp == null || playerTemp.getRealPlayStage() == PlayStage.PLAY_STAGE){
					return;
				}else if(playerTemp.getRealPlayStage() == PlayStage.PLAYING_STAGE){
				    return;
				}
				playerTemp.setRealPlayStage(PlayStage.PLAY_STAGE);
				
				LogUtil.infoLog(TAG, "startDemoRealPlayTask: " + playerTemp + " Thread start!");
				if (playerTemp.getStopStatus()) {// 检查是否停止
					playerTemp.setRealPlayStage(PlayStage.STOP_STAGE);
					LogUtil.infoLog(TAG, "startDemoRealPlayTask: " + playerTemp + " stop stage 1 Thread exist!");
					return;
				}

				// Sound status stays 0 when the remote fetch throws a BaseException. The fetch
				// runs before the surface wait, so its network time comes first.
				int soundStatus = 0;
                try {
                    soundStatus = fetchOpenSound(playUrl);
                    playerTemp.setSoundStatus(soundStatus);
                } catch (BaseException e1) {
                    ThrowableExtension.printStackTrace(e1);
                }
				while (dataConsumer.getPlaySurface() == null && !playerTemp.getStopStatus()) { //等待创建surfaceview
					LogUtil.warnLog(TAG, "watting for surfaceview not create,status:" + playerTemp.getStopStatus());
					SystemClock.sleep(50);
				}
				
				// Stop status is checked again after the surface wait, because
				// stopDemoRealPlayTask can set it while the loop is sleeping.
				if (!playerTemp.getStopStatus()) {
					// For the demo path, 125 carries the fetched sound status in arg1.
					sendMessage(playerTemp.getHandler(), 125, soundStatus, 0);						
					playerTemp.getPlayTimeInfo().setPlayStartTime();
					LogUtil.infoLog(TAG, "startDemoRealPlayTask: " + playerTemp + " start play!"); // 播放 
					try {
						// Only RtspClientException is caught. It leads to STOP_STAGE, state 6, and
						// 103 with the error code and retry count.
						playerTemp.startPlay(playUrl);
						playerTemp.setRealPlayStage(PlayStage.PLAYING_STAGE);// 播放器开始状态
						stageControl.setState(4);
						sendMessage(playerTemp.getHandler(), 127, 0, 0);							
						LogUtil.infoLog(TAG, "startDemoRealPlayTask: " + playerTemp + " Thread exist success!");
					} catch (RtspClientException e) {
						ThrowableExtension.printStackTrace(e);
						playerTemp.setRealPlayStage(PlayStage.STOP_STAGE);
						stageControl.setState(6);
						sendMessage(playerTemp.getHandler(), 103, e.getErrorCode(), e.getRetryCount());
						LogUtil.infoLog(TAG, "startDemoRealPlayTask: " + playerTemp + " Thread exist with exception!");
						return;
					} finally {
						// The finally block copies entries 2, 3 and 5 of the player's RTSP time
						// array into the play-time info on both success and failure.
						PlayTimeInfo timeInfo = playerTemp.getPlayTimeInfo();
						long[] times = playerTemp.getRtspTimes();
						timeInfo.setDescribeTime(times[2]);
						timeInfo.setSetupTime(times[3]);
						timeInfo.setPlayTime(times[5]);
					}
					
				}else{
					playerTemp.setRealPlayStage(PlayStage.STOP_STAGE);
					LogUtil.infoLog(TAG, "startDemoRealPlayTask: " + playerTemp + " stop stage 2 Thread exist!");
					return;
				}
			}
		};
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "executorService.submit ret:" + submit);

	}
	
	/**
	 * 停止实况播放异步操作
	 */
	public void stopDemoRealPlayTask() {
		// The player's surface is cleared, the stop flag set and the handler cleared before
		// queuing. The 133 posted at the end therefore reaches the UI only if a handler is set on
		// the player again in the meantime.
		final EZDemoRealPlayer playerTemp = demoRealPlayer;
		if (playerTemp != null) {
			playerTemp.setPlaySurface(null);
			playerTemp.setStopStatus(true);
			playerTemp.setHandler(null);
		}
		
		Runnable run = new Runnable() {
			
			public void run() {
				if(playerTemp == null)
					return;
				LogUtil.infoLog(TAG, "stopDemoRealPlayTask: " + playerTemp + " Thread start!");
				// Waits while a demo start holds PLAY_STAGE, returns if another stop is already in
				// EXIT_STAGE, and otherwise tears down, logging any exception from stopPlay.
				while(playerTemp.getRealPlayStage() == PlayStage.PLAY_STAGE){
					LogUtil.infoLog(TAG, "stopDemoRealPlayTask: " + playerTemp + " waiting");
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				if(playerTemp.getRealPlayStage() == PlayStage.EXIT_STAGE){
					LogUtil.infoLog(TAG, "stopDemoRealPlayTask: " + playerTemp + " Thread exist!");
					return;
				}
				
				playerTemp.setRealPlayStage(PlayStage.EXIT_STAGE);// 步骤3：停止播放
				LogUtil.infoLog(TAG, "stopDemoRealPlayTask: " + playerTemp + " stop play!");
				try {
					playerTemp.stopPlay();
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}

				stageControl.setState(6);
				playerTemp.setRealPlayStage(PlayStage.STOP_STAGE);
				sendMessage(playerTemp.getHandler(), 133, 0, 0);
				LogUtil.infoLog(TAG, "stopDemoRealPlayTask: " + playerTemp + " Thread exist!");
			}
		};
		
		// 添加到异步任务队列
		Future<?> submit = executorService.submit(run);
		LogUtil.infoLog(TAG, "stopDemoRealPlayTask executorService.submit ret:" + submit);
	}

	/**
	 * shutdown lets tasks already queued finish but rejects new ones, so any later start or stop
	 * call that submits a task throws RejectedExecutionException. The command executor is reset as
	 * well.
	 */
	public void shutDownExecutorService() {
		if (executorService != null && !executorService.isShutdown()) {
			executorService.shutdown();
		}
		shutDownCmdExecutorService();
	}
	
	/**
	 * Always leaves cmdExecutorService holding a new single-thread executor, even when none
	 * existed before.
	 */
	public void shutDownCmdExecutorService() {
		if (cmdExecutorService != null) {
			if (!cmdExecutorService.isShutdown()) {
				cmdExecutorService.shutdown();
			}
			cmdExecutorService = null;
		}
		cmdExecutorService = Executors.newSingleThreadExecutor();
	}

	/**
	 * Posts playUrl as a form parameter to the demo sound-switch endpoint and returns the
	 * isOpenSound flag parsed from the response.
	 */
	private int fetchOpenSound(String playUrl) throws BaseException {
		// 声音开关状态此接口只有Demo广场体验设备才使用。
		class OpenSoundInfo extends BaseInfo {
			/**
			 * The annotation names the parameter under which this field is sent in the request.
			 */
			@HttpParam(name="playUrl")
			private String playUrl;
			public OpenSoundInfo(String playUrl) {
				this.playUrl = playUrl;
			}
		}

		OpenSoundInfo baseInfo = new OpenSoundInfo(playUrl);
		return (Integer) RestfulUtils.getInstance().post(baseInfo, "/api/squareDemo/isOpenSound", new ApiResponse() {
			@Override
			public Object paser(String result) throws BaseException, JSONException {
				if(paserCode(result)){
					
					JSONObject jsonObject = new JSONObject(result);
					JSONObject resultObject = jsonObject.getJSONObject("result");
					JSONObject dataObject = resultObject.getJSONObject("data");
                    // The flag is read from result.data in the JSON response; optInt yields 0 when
                    // the key is missing.
                    int soundStatus = dataObject.optInt("isOpenSound");
					return soundStatus;
				}
				
				// When paserCode returns false the parser returns null instead of a value.
				return null;
			}
		});
	}


	/**
	 * description：发送消息
	 * */
	public void sendMessage(Handler handler,int cmd,int code){
		// Each sendMessage overload does nothing for a null handler; clearing a handler field is
		// how stop tasks silence later messages. Message.obtain takes a message from the
		// platform's pool instead of allocating one.
		if(handler != null){
			Message msg = Message.obtain();
			msg.what = cmd;
			msg.arg1 = code;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Same as the two-int overload, with an object in obj instead of a value in arg2.
	 */
	public void sendMessage(Handler handler,int cmd,int code,Object data){
		if(handler != null){
			Message msg = Message.obtain();
			msg.what = cmd;
			msg.arg1 = code;
			msg.obj = data;
			handler.sendMessage(msg);
		}
	}
	/**
	 * 发送消息
	 * */
	public void sendMessage(Handler handler,int cmd,int code, int retryCount){
		// arg2 carries the retry count that the start tasks read from BaseException or
		// RtspClientException.
		if(handler != null){
			Message msg = Message.obtain();
			msg.what = cmd;
			msg.arg1 = code;
			msg.arg2 = retryCount;
			handler.sendMessage(msg);
		}
	}
	
	/** 结束当前对话框
	 */
	private void dismissDialog(AlertDialog dialog){
		// Only a dialog that is showing is dismissed, and any exception from dismiss is ignored,
		// so callers can clear passwordDialog straight afterwards.
		if(dialog != null && dialog.isShowing()){
			try{
				dialog.dismiss();
			} catch(Exception e){
			}
		}
	}
}
