/*
 * Plays back recorded video, either a cloud recording (CloudFileEx) or a file stored on the device
 * (RemoteFileInfo), through one shared EZRemotePlayBackManager. Each start call records the
 * current file, builds a RemotePlayBackFile on the manager and checks the password. If the check
 * fails, it shows a password dialog. Otherwise it submits a task to the thread pool that waits for
 * the play surface, calls newStartPlay and reports the outcome as Handler messages. Stop, pause,
 * resume, record and seek also run on that pool and move the manager's PlayState. setMPParameters
 * and setPBMgr must be called before any start, because start reads mCommunicator and
 * playBackManager without null checks.
 */
package com.videogo.remoteplayback;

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
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.main.EZLimitStreamController;
import com.videogo.openapi.EZMPParameter;
import com.videogo.openapi.EZMediaCommunicator;
import com.videogo.openapi.EZMediaPlayer;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EZRemotePlayBackHelper implements EZLimitStreamController.LimitStreamOps {
    private static EZRemotePlayBackHelper instance = null;
    private static final String TAG = "EZRemotePlayBackHelper";
    /**
     * Every start, stop, pause, resume, record and seek task runs here, so several can run at
     * once. Ordering between them rests only on the manager's PlayState and abort flag. Size is
     * Constant.CPU_NUMS * (Constant.POOL_SIZE + 1).
     */
    private final ExecutorService executorService;
    private Application application = null;
    private LocalInfo localInfo = null;
    private RemoteFileSearch remoteFileSearch = null;
    /**
     * The one password dialog currently open. It is dismissed before a new one is built.
     * reportCameraError does nothing while it is null, so of the cancel button and the cancel
     * listener only the first reports.
     */
    private AlertDialog dialog = null;

    /**
     * Copied from the parameters in setMPParameters; supplies the camera info, device info and
     * camera ID read by both start overloads.
     */
    private EZMediaCommunicator mCommunicator = null;
    private EZMPParameter mMPParameters = null;

    private EZRemotePlayBackManager playBackManager = null;
    private EZMediaPlayer.MediaPlayStateController playStateController = null;

    /**
     * After a start, at most one of cloudFile and remoteFileInfo is non-null; stop clears both.
     * The dialog's OK button and seekPlayback pick the start overload by which one is set.
     */
    private CloudFileEx cloudFile = null;
    private RemoteFileInfo remoteFileInfo = null;
    /**
     * Kept only so it can be handed back to startRemotePlayBackTask when the dialog or a seek
     * restarts playback.
     */
    private Calendar calendar = null;
    private Context mContext = null;

    /**
     * The manager's stage as driven here: STOP goes to PLAY while starting, then to PLAYING on
     * success or back to STOP on failure or abort. PLAYING and PAUSED swap on pause and resume.
     * EXIT is held only while stopAllPlay runs, then STOP follows.
     */
    public enum PlayState{
        PLAY_STAGE,     // 启动播放中
        PLAYING_STAGE,  // 播放中
        STOP_STAGE,     // 停止，能够开始、进入播放StartPlayBack
        PAUSED_STAGE,   // 暂停
        EXIT_STAGE;     // 退出
    }

    /**
     * Leaves mMPParameters, mCommunicator and playBackManager null; they are set through
     * setMPParameters and setPBMgr.
     */
    public EZRemotePlayBackHelper(Application application, EZMediaPlayer.MediaPlayStateController controller, Context context) {
        this.application = application;
        executorService = Executors.newFixedThreadPool(Constant.CPU_NUMS * (Constant.POOL_SIZE + 1));
        localInfo = LocalInfo.getInstance();
        playStateController = controller;
        mContext = context;
    }

    /**
     * Returns this for chaining; the argument must be non-null because its communicator is read at
     * once.
     */
    public EZRemotePlayBackHelper setMPParameters(EZMPParameter mMPParameters) {
        this.mMPParameters = mMPParameters;
        mCommunicator = this.mMPParameters.mEZCommunicator;
        return this;
    }

    public void setPBMgr(EZRemotePlayBackManager pbMgr) {
        this.playBackManager = pbMgr;
    }

    /**
     * 云录像播放
     */
    public int startRemotePlayBackTask(final CloudFileEx cloudFile, final Calendar calendar, final String password) {
        // Locks the same monitor as the synchronized methods below, so setup of start, stop and
        // seek never interleaves. The submitted task itself runs outside this lock.
        synchronized (this) {
            this.cloudFile = cloudFile;
            // Clearing the device file makes the dialog's OK button and seekPlayback take the
            // cloud path.
            remoteFileInfo = null;
            this.calendar = calendar;

            final EZRemotePlayBackManager manager = playBackManager;
            manager.setCameraInoEx(mCommunicator.getCameraInfoEx());
            final RemotePlayBackFile playBackFile = new RemotePlayBackFile();
            // Cloud times are 14-digit strings; seekPlayback writes them back in the same
            // yyyyMMddHHmmss form.
            Calendar startTime = Utils.convert14Calender(cloudFile.getStartTime());
            playBackFile.setStartTime(startTime);
            Calendar stopTime = Utils.convert14Calender(cloudFile.getStopTime());
            playBackFile.setStopTime(stopTime);
            playBackFile.setRemoteFileInfo(null);
            playBackFile.setCloudFile(cloudFile);

            manager.setRemotePlayBackFile(playBackFile);
            LogUtil.i(TAG, "startRemotePlayBackTask, CloudFileEx: " + cloudFile.toString() + " .this:" + EZRemotePlayBackHelper.this);

            DeviceInfoEx deviceInfo = mCommunicator.getDeviceInfoEx();

            // 校验密码
            if (!checkPassword(manager, playBackFile, password, deviceInfo)) {
                if (mContext instanceof Activity) {
                    LogUtil.i(TAG, "startRemotePlayBackTask: context is instanceof Activity");
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 在UI线程弹出密码框
                            showPasswordDialog(mContext, 0, manager, mCommunicator.getCameraID(), playBackFile.getStartTime(), playBackFile.getStopTime(), 0, 0, 0);
                        }
                    });
                } else {
                    // Without an Activity the dialog is built on the calling thread; if its window
                    // cannot be added, showPasswordDialog catches the BadTokenException and sends
                    // 206.
                    showPasswordDialog(mContext, 0, manager, mCommunicator.getCameraID(), playBackFile.getStartTime(), playBackFile.getStopTime(), 0, 0, 0);
                }
            } else {
                LogUtil.i(TAG, "startRemotePlayBackTask, password check pass, begin thread .this:" + EZRemotePlayBackHelper.this);

                // Only this cloud overload sets controller state 3 before submitting. The device
                // overload goes straight to 4 or 6 from the task.
                playStateController.setState(3);

                Runnable mStartPlayThread = new Runnable() {
                    @Override
                    public void run() {
                        // A second start is dropped while the manager is already starting or
                        // playing; the caller still gets 0.
                        if (manager.getCurrentState() == PlayState.PLAY_STAGE ||
                                manager.getCurrentState() == PlayState.PLAYING_STAGE) {
                            LogUtil.i(TAG, "startRemotePlayBackTask, in thread, return for wrong stage .this:" + EZRemotePlayBackHelper.this);
                            return;
                        }

                        // PLAY_STAGE is set before the abort check, so a waiting stop task sees
                        // the stage leave PLAY only after this task returns to STOP or reaches
                        // PLAYING.
                        manager.setCurrentState(PlayState.PLAY_STAGE);

                        if (manager.isAbort()) {
                            manager.setCurrentState(PlayState.STOP_STAGE);
                            LogUtil.i(TAG, "startRemotePlayBackTask, in thread, return for abort .this:" + EZRemotePlayBackHelper.this);
                            return;
                        }
                        sendMessage(manager.getHandler(), 214, 0);

                        // sufaceview未创建成功
                        while (null == manager.getPlaySurface() && !manager.isAbort()) {
                            LogUtil.warnLog(TAG, "watting for surfaceview not create,isAbort:" + manager.isAbort() + " .this:" + EZRemotePlayBackHelper.this);
                            SystemClock.sleep(50);
                        }
                        if (manager.isAbort()) {
                            manager.setCurrentState(PlayState.STOP_STAGE);
                            return;
                        }
                        LogUtil.i(TAG, "startRemotePlayBackTask, in thread, got play surface .this:" + EZRemotePlayBackHelper.this);

                        sendMessage(manager.getHandler(), 217, 0);

                        // The start time is taken just before newStartPlay; recordPlayTimes in the
                        // finally block fills in the remaining timings.
                        manager.getPlayBack().getPlayTimeInfo().setPlayStartTime();

                        try {
                            LogUtil.i(TAG, "startRemotePlayBackTask, in thread, newStartPlay .this:" + EZRemotePlayBackHelper.this);
                            manager.newStartPlay(null, null);
                            LogUtil.i(TAG, "startRemotePlayBackTask, in thread, play succeed .this:" + EZRemotePlayBackHelper.this);
                            manager.setCurrentState(PlayState.PLAYING_STAGE);
                            playStateController.setState(4);
                            sendMessage(manager.getHandler(), 219, 0);
                        } catch (BaseException e) {
                            ThrowableExtension.printStackTrace(e);
                            manager.setCurrentState(PlayState.STOP_STAGE);
                            playStateController.setState(6);
                            sendMessage(manager.getHandler(), 206,
                                    e.getErrorCode());
                        }  finally {
                            // Runs after both success and failure, so timing is recorded even for
                            // a failed start.
                            recordPlayTimes(manager);
                        }
                    }
                };

                Future mStartPlayTask = executorService.submit(mStartPlayThread);
                LogUtil.infoLog(TAG, "mStartPlayThread executorService.submit ret:" + mStartPlayTask + " .this:" + EZRemotePlayBackHelper.this);
            }
            // Always returns 0; whether playback actually began is known only from the handler
            // messages and controller state.
            return 0;
        }
    }

    /**
     * 设备录像回放
     */
    public int startRemotePlayBackTask(final RemoteFileInfo remoteFileInfo, final Calendar calendar, final String password) {
        // Same flow as the cloud overload, except it sets no controller state before submitting
        // and falls back to the application context for the dialog.
        synchronized (this) {
            this.remoteFileInfo = remoteFileInfo;
            this.cloudFile = null;
            this.calendar = calendar;

            final EZRemotePlayBackManager manager = playBackManager;

            manager.setCameraInoEx(mCommunicator.getCameraInfoEx());
            final RemotePlayBackFile playBackFile = new RemotePlayBackFile();
            playBackFile.setStartTime(remoteFileInfo.getStartTime());
            playBackFile.setStopTime(remoteFileInfo.getStopTime());
            // A non-null RemoteFileInfo sends checkPassword into the device-encryption branch.
            playBackFile.setRemoteFileInfo(remoteFileInfo);
            playBackFile.setCloudFile(null);
            manager.setRemotePlayBackFile(playBackFile);

            DeviceInfoEx deviceInfo = mCommunicator.getDeviceInfoEx();
            if (!checkPassword(manager, playBackFile, password, deviceInfo)) {
                if (mContext instanceof Activity) {
                    LogUtil.i(TAG, "startRemotePlayBackTask: context is instanceof Activity");
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPasswordDialog(mContext, 0, manager, mCommunicator.getCameraID(), playBackFile.getStartTime(), playBackFile.getStopTime(), 0, 0, 0);
                        }
                    });
                } else {
                    showPasswordDialog(application, 0, manager, mCommunicator.getCameraID(), playBackFile.getStartTime(), playBackFile.getStopTime(), 0, 0, 0);
                }
            }
            else {
                Runnable mStartPlayThread = new Runnable() {
                    @Override
                    public void run() {
                        // Same guard as the cloud task: a start already in PLAY or PLAYING wins
                        // and this one exits.
                        if (manager.getCurrentState() == PlayState.PLAY_STAGE) {
                            return;
                        } else if (manager.getCurrentState() == PlayState.PLAYING_STAGE) {
                            return;
                        }
                        manager.setCurrentState(PlayState.PLAY_STAGE);

                        if (manager.isAbort()) {
                            manager.setCurrentState(PlayState.STOP_STAGE);
                            return;
                        }
                        sendMessage(manager.getHandler(), 214, 0);
                        // sufaceview未创建成功
                        while (null == manager.getPlaySurface() && !manager.isAbort()) {
                            LogUtil.warnLog(TAG, "watting for surfaceview not create,isAbort:" + manager.isAbort());
                            SystemClock.sleep(50);
                        }
                        if (manager.isAbort()) {
                            manager.setCurrentState(PlayState.STOP_STAGE);
                            return;
                        }

                        sendMessage(manager.getHandler(), 217, 0);
                        manager.getPlayBack().getPlayTimeInfo().setPlayStartTime();
                        // Success or failure is reported exactly as in the cloud task, with timing
                        // recorded in finally.
                        try {
                            LogUtil.debugLog(TAG, "newStartPlay");
                            manager.newStartPlay(null, null);
                            LogUtil.debugLog(TAG, "play succeed");
                            manager.setCurrentState(PlayState.PLAYING_STAGE);
                            playStateController.setState(4);
                            sendMessage(manager.getHandler(), 219, 0);
                        } catch (BaseException e) {
                            ThrowableExtension.printStackTrace(e);
                            manager.setCurrentState(PlayState.STOP_STAGE);
                            playStateController.setState(6);
                            sendMessage(manager.getHandler(), 206, e.getErrorCode());
                        }  finally {
                            recordPlayTimes(manager);
                        }
                    }
                };

                Future mStartPlayTask = executorService.submit(mStartPlayThread);
                LogUtil.infoLog(TAG, "mStartPlayThread executorService.submit ret:" + mStartPlayTask);
            }
            return 0;
        }
    }

    /**
     * @return true 表示校验通过，false表示失败
     */
    private boolean checkPassword(final EZRemotePlayBackManager manager, RemotePlayBackFile playBackFile, String password, DeviceInfoEx deviceInfo) {
        // Device check applies only to device files with getIsEncrypt() == 1. A null password
        // falls back to the stored device password. The double MD5 of the candidate must equal
        // getEncryptPwd() exactly, with case counted.
        if (null != playBackFile.getRemoteFileInfo() && deviceInfo.getIsEncrypt() == 1) {
            if (password == null) {
                password = deviceInfo.getPassword();
            }

            if (TextUtils.isEmpty(password) || !deviceInfo.getEncryptPwd().equals(MD5Util.getMD5String(MD5Util.getMD5String(password)))) {
                sendMessageWithObject(manager.getHandler(), 209, null);
                return false;
            } else {
                // A matching password is kept on the device info and persisted through DevPwdUtil,
                // so a later start with a null password passes.
                deviceInfo.setPassword(password);
                DevPwdUtil.savePwd(deviceInfo, password);
            }
        } else if (null != playBackFile.getCloudFile()) {
            if (!TextUtils.isEmpty(playBackFile.getCloudFile().getKeyChecksum())) {
                // The candidate is the caller's password, or the stored device password when none
                // was given, for example on a seek restart.
                String uid = null;
                if (null != password) {
                    uid = password;
                } else {
                    uid = deviceInfo.getPassword();
                }

                // Two candidates are tried against the checksum, ignoring case: the double MD5 of
                // uid, then the double MD5 of the stored safe-mode password.
                String ep1 = MD5Util.getMD5String(MD5Util.getMD5String(uid));
                String cloudSafeModePasswd = deviceInfo.getCloudSafeModePasswd();
                String ep2 = MD5Util.getMD5String(MD5Util.getMD5String(cloudSafeModePasswd));
                String keyChecksum = playBackFile.getCloudFile().getKeyChecksum();

                boolean check = false;
                if (!TextUtils.isEmpty(uid) && ep1.equalsIgnoreCase(keyChecksum)) {
                    // If uid also matches the device's encrypted password and differs from the
                    // stored device password, it becomes and is saved as the device password.
                    // Otherwise, if the caller typed it, it is kept as the safe-mode password.
                    if (deviceInfo.getEncryptPwd() != null
                            && !uid.equalsIgnoreCase(deviceInfo.getPassword()) // 不是设备密码
                            && deviceInfo.getEncryptPwd().equals(MD5Util.getMD5String(MD5Util.getMD5String(uid)))) {
                        deviceInfo.setPassword(uid);
                        DevPwdUtil.savePwd(deviceInfo, uid);
                    }
                    else if (password != null )
                    {
                        // 用传入的密码更新录像保险箱密码
                        deviceInfo.setCloudSafeModePasswd(uid);
                    }
                    check = true;
                } else if (!TextUtils.isEmpty(cloudSafeModePasswd)
                        && ep2.equalsIgnoreCase(keyChecksum)) {
                    // When the safe-mode password also unlocks the device, it is stored and saved
                    // as the device password as well.
                    if (deviceInfo.getEncryptPwd() != null
                            && deviceInfo.getEncryptPwd().equals(
                                    MD5Util.getMD5String(MD5Util.getMD5String(cloudSafeModePasswd)))) {
                        deviceInfo.setPassword(cloudSafeModePasswd);
                        DevPwdUtil.savePwd(deviceInfo, cloudSafeModePasswd);
                    }

                    check = true;
                }

                // Neither candidate matched, so the caller is told through message 209 and the
                // dialog path is taken.
                if (!check) {
                    sendMessageWithObject(manager.getHandler(), 209, null);
                    return false;
                }
            }
        }
        // Also reached for unencrypted device files and for cloud files with no checksum.
        return true;
    }

    /**
     * Builds the dialog in code: a vertical LinearLayout with an empty text line, a masked input
     * and a help text. Callers here pass 0 for windowType, description, path and parm, and path
     * and parm are never read.
     */
    private void showPasswordDialog(final Context context, int windowType, final EZRemotePlayBackManager manager,
                                    final String cameraId, final Calendar startTime, final Calendar stopTime, int description,
                                    int path, int parm) {
        // Dismisses any earlier dialog first, so only one password prompt is open at a time.
        dismissDialog(dialog);
        dialog = null;

        // 宽，高，如果为wrap_content，则布局大小可以在运行时动态调整
        FrameLayout.LayoutParams layoutParms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParms);

        TextView textView1 = new TextView(context);
        textView1.setId(2);
        LinearLayout.LayoutParams layoutParms1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParms1.gravity = Gravity.CENTER_HORIZONTAL; 
        layoutParms1.leftMargin = Utils.dip2px(context, 10);
        layoutParms1.rightMargin = Utils.dip2px(context, 10);
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextColor(Color.rgb(0, 0, 0));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        linearLayout.addView(textView1, layoutParms1);

        final EditText input = new EditText(context);
        // Input is capped at 16 characters.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});

        LinearLayout.LayoutParams layoutParms2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParms2.leftMargin = Utils.dip2px(context, 10);
        layoutParms2.rightMargin = Utils.dip2px(context, 10);
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        linearLayout.addView(input, layoutParms2);

        TextView textView2 = new TextView(context);
        textView2.setId(4);
        LinearLayout.LayoutParams layoutParms3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParms3.gravity = Gravity.CENTER_HORIZONTAL; 
        layoutParms3.leftMargin = Utils.dip2px(context, 10);
        layoutParms3.rightMargin = Utils.dip2px(context, 10);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(Color.rgb(0, 0, 0));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        linearLayout.addView(textView2, layoutParms3);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (description != 0) {
            builder.setTitle(description);
        }

        textView1.setText("");
        textView2.setText("您的视频已加密，请输入密码进行查看，初始密码为机身标签上的验证码，如果没有验证码，请输入ABCDEF（密码区分大小写）");

        builder.setTitle("请输入设备密码");

        builder.setView(linearLayout);
        // The positive button, shown with the system cancel label, and a back-press or
        // outside-touch cancel both report through reportCameraError. That call acts only while
        // dialog is still set.
        builder.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                reportCameraError(manager, cameraId);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                reportCameraError(manager, cameraId);
            }
        });
        // The negative button, shown with the system OK label, restarts playback with the typed
        // password. It picks the overload by which stored file is set; if a stop cleared both,
        // nothing restarts. An empty entry sends 206 with 400011.
        builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog(EZRemotePlayBackHelper.this.dialog);
                EZRemotePlayBackHelper.this.dialog = null;

                String password = input.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    if (null != EZRemotePlayBackHelper.this.cloudFile) {
                        startRemotePlayBackTask(EZRemotePlayBackHelper.this.cloudFile, EZRemotePlayBackHelper.this.calendar, password);
                    } else if (null != EZRemotePlayBackHelper.this.remoteFileInfo){
                        startRemotePlayBackTask(EZRemotePlayBackHelper.this.remoteFileInfo, EZRemotePlayBackHelper.this.calendar, password);
                    }
                } else {
                    // 密码为空，通知播放失败
                    sendMessage(manager.getHandler(), 206,
                            400011);
                }
            }
        });
        // The keyboard starts hidden, and the window resizes when it opens. windowType, when
        // non-zero, replaces the dialog's window type.
        dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 指定了窗口类型时设置对话框的窗口类型
        if (windowType != 0) {
            dialog.getWindow().setType(windowType);
        }

        // show throws BadTokenException when the window cannot be attached. The dialog is then
        // dropped and playback failure is reported as 206 with 400011.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogUtil.e(TAG, "showPasswordDialog, dialog cannot be shown .this:" + this);
            dialog = null;
            sendMessage(manager.getHandler(), 206, 400011);
        }
    }

    /**
     * 停止回放
     */
    public synchronized void stopRemotePlayBackTask() {
        LogUtil.i(TAG, "Enter stopRemotePlayBackTask,  this:" + EZRemotePlayBackHelper.this);
        final EZRemotePlayBackManager manager = playBackManager;
        cloudFile = null;
        remoteFileInfo = null;
        if (null != manager) {
            /* 把对外主动推消息的句柄去掉 */
            manager.setHandler(null);
            /* 设置中止标志，让启动线程尽快退出 */
            manager.setAbort();
            manager.setPlaySurface(null);
        }
        Runnable mStopPlayThread = new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "stopRemotePlayBackTask, in thread, stop play this:" + EZRemotePlayBackHelper.this);
                if (null == manager) {
                    return;
                }
                // Waits in 500 ms steps while a start task is in PLAY_STAGE. That task leaves it
                // on abort, failure or success; if newStartPlay blocks, this wait lasts as long.
                while (manager.getCurrentState() == PlayState.PLAY_STAGE) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                LogUtil.i(TAG, "stopRemotePlayBackTask, in thread, begin stop this:" + EZRemotePlayBackHelper.this);
                // Nothing to tear down when already stopped or when another stop is running.
                if (manager.getCurrentState() == PlayState.EXIT_STAGE
                        || manager.getCurrentState() == PlayState.STOP_STAGE) {
                    LogUtil.i(TAG, "stopRemotePlayBackTask, in thread, already stop, return this:" + EZRemotePlayBackHelper.this);
                    return;
                }

                // EXIT_STAGE marks the teardown; STOP_STAGE afterwards lets a later start run.
                manager.setCurrentState(PlayState.EXIT_STAGE);
                manager.stopAllPlay();

                LogUtil.i(TAG, "stopRemotePlayBackTask, in thread, stop all succeed this:" + EZRemotePlayBackHelper.this);

                manager.setCurrentState(PlayState.STOP_STAGE);
            }
        };
        Future mStopPlayTask = executorService.submit(mStopPlayThread);
        LogUtil.infoLog(TAG, "mStopPlayThread executorService.submit ret:" + mStopPlayTask);
    }

    /**
     * 暂停回放
     */
    public synchronized void pauseRemotePlayBackTask() {
        // Sound is closed at once on the caller's thread; the pause itself runs only from
        // PLAYING_STAGE and not after abort.
        final EZRemotePlayBackManager manager = playBackManager;
        manager.closeSound();
        Runnable mPauseTask = new Runnable() {
            @Override
            public void run() {
                if (manager.getCurrentState() != PlayState.PLAYING_STAGE) {
                    return;
                }
                if (manager.isAbort()) {
                    return;
                }
                try {
                    manager.pausePlay();
                    manager.setCurrentState(PlayState.PAUSED_STAGE);
                } catch (BaseException e) {
                    // On failure the stage stays PLAYING and the error code goes out in message
                    // 206.
                    sendMessage(manager.getHandler(), 206, e
                            .getErrorCode());
                }
            }
        };
        Future mpauseTask = executorService.submit(mPauseTask);
        LogUtil.infoLog(TAG, "pauseTask executorService.submit ret:" + mpauseTask);
    }

    /**
     * 恢复回放
     */
    public synchronized void resumeRemotePlayBackTask() {
        // Resume runs only from PAUSED_STAGE and not after abort; success sends message 205.
        final EZRemotePlayBackManager manager = playBackManager;
        Runnable mResumeTask = new Runnable() {
            @Override
            public void run() {
                if (manager.getCurrentState() != PlayState.PAUSED_STAGE) {
                    return;
                }
                if (manager.isAbort()) {
                    return;
                }

                try {
                    manager.resumePlay();
                    manager.setCurrentState(PlayState.PLAYING_STAGE);
                    sendMessage(manager.getHandler(), 205, 0);
                } catch (BaseException e) {
                    sendMessage(manager.getHandler(), 206, e
                            .getErrorCode());
                }
            }
        };
        Future mResumeTaskFuture = executorService.submit(mResumeTask);
        LogUtil.infoLog(TAG, "resumeTask executorService.submit ret:" + mResumeTaskFuture);
    }

    /**
     * 开始录像
     */
    public synchronized void startRecordTask(final StreamConvertCB.OutputDataCB outputDataCB) {
        final EZRemotePlayBackManager manager = playBackManager;
        Runnable mStartRecordTask = new Runnable() {
            @Override
            public void run() {
                try {
                    manager.startRecord(outputDataCB);
                    sendMessageWithObject(manager.getHandler(), 212, "");
                } catch (InnerException e) {
                    sendMessage(manager.getHandler(), 213, e.getErrorCode());
                }
            }
        };
        Future mStartRecordFuture = executorService.submit(mStartRecordTask);
        LogUtil.infoLog(TAG, "startRecordTask executorService.submit ret:" + mStartRecordFuture);
    }


    /**
     * Same as the callback variant, but records to the given file path.
     */
    public synchronized void startRecordTask(final String filePath) {
        final EZRemotePlayBackManager manager = playBackManager;
        Runnable mStartRecordTask = new Runnable() {
            @Override
            public void run() {
                try {
                    manager.startRecord(filePath);
                    sendMessageWithObject(manager.getHandler(), 212, "");
                } catch (InnerException e) {
                    sendMessage(manager.getHandler(), 213, e.getErrorCode());
                }
            }
        };
        Future mStartRecordFuture = executorService.submit(mStartRecordTask);
        LogUtil.infoLog(TAG, "startRecordTask executorService.submit ret:" + mStartRecordFuture);
    }

    /**
     * 结束录像
     */
    public synchronized void stopRecordTask() {
        // Runs on the caller's thread, not the pool, and does not null-check the manager, unlike
        // openSound and closeSound.
        final EZRemotePlayBackManager manager = playBackManager;
        manager.stopRecord();
    }

    /**
     * 打开声音
     */
    public synchronized void openSound() {
        if (null != playBackManager) {
            playBackManager.openSound();
        }
    }

    /**
     * 关闭声音
     */
    public synchronized void closeSound() {
        if (null != playBackManager) {
            playBackManager.closeSound();
        }
    }

    /**
     * 截图
     */
    public synchronized byte[] capturePictureData() {
        final EZRemotePlayBackManager manager = playBackManager;
        try {
            return manager.capturePicture();
        } catch (InnerException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (PlaySDKException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * 获取码流中的系统时间
     */
    public synchronized Calendar getOSDTime() {
        Calendar calendar = null;
        if (null != playBackManager) {
            calendar = playBackManager.getOSDTime();
        }
        return calendar;
    }

    /**
     * 设置显示区域
     */
    public synchronized void setDisplayRegion(boolean displayRegion, CustomRect originalRect, CustomRect currentDisplayRect)
            throws PlaySDKException, InnerException {
        if (null != playBackManager) {
            playBackManager.setDisplayRegion(displayRegion, originalRect, currentDisplayRect);
        }
    }

    /**
     * 跳转到指定时间播放
     */
    public synchronized boolean seekPlayback(Calendar seekTime)
    {
        boolean bRet = true;
        Calendar startCalendar;
        Calendar stopCalendar;
        if (null != cloudFile) {
            startCalendar = Utils.convert14Calender(cloudFile.getStartTime());
            stopCalendar = Utils.convert14Calender(cloudFile.getStopTime());
        } else if (null != remoteFileInfo) {
            startCalendar = remoteFileInfo.getStartTime();
            stopCalendar = remoteFileInfo.getStopTime();
        }
        else
        {
            LogUtil.i(TAG, "seekPlayback, no play files, return:");
            return false;
        }

        // Both ends are inclusive. For a file from 10:00:00 to 10:30:00, a seek to 10:30:00 is
        // accepted and one to 10:30:01 returns false.
        if( seekTime.compareTo(startCalendar)< 0 || seekTime.compareTo(stopCalendar)> 0 )
        {
            LogUtil.i(TAG, "seekPlayback, wrong seek pos: start:" + startCalendar.getTime()
                    + " end:" + stopCalendar.getTime()
                    + " seek:" + seekTime.getTime()
                    + " .this:" + EZRemotePlayBackHelper.this);
            return false;
        }
        LogUtil.i(TAG, "seekPlayback. : seekTime:"+seekTime);
        final EZRemotePlayBackManager manager = playBackManager;
        if( playStateController.getState() == 4 )
        {
            LogUtil.i(TAG, "seekPlayback, now is playing, stop it first .this:" + EZRemotePlayBackHelper.this);
            Runnable mStopPlayThread = new Runnable() {
                @Override
                public void run() {
                    // Holding the manager's monitor keeps two seek tasks from stopping and
                    // restarting the same manager at once.
                    synchronized(manager)
                    {
                        LogUtil.i(TAG, "stopRemotePlayBackTask, in thread, begin stop this:" + EZRemotePlayBackHelper.this);

                        // Unlike stopRemotePlayBackTask, this neither clears the handler nor sets
                        // abort, so the restart still reports to the caller and is not cancelled.
                        manager.setCurrentState(PlayState.EXIT_STAGE);
                        manager.stopAllPlay();

                        LogUtil.i(TAG, "stopRemotePlayBackTask, in thread, stop all succeed this:" + EZRemotePlayBackHelper.this);

                        manager.setCurrentState(PlayState.STOP_STAGE);

                        // The stored file is read when the task runs, so a stop in between, which
                        // nulls both fields, leaves nothing to restart.
                        final CloudFileEx curCloudFile = EZRemotePlayBackHelper.this.cloudFile;
                        final RemoteFileInfo curRemoteFileInfo = EZRemotePlayBackHelper.this.remoteFileInfo;
                        if (null != curCloudFile) {
                            LogUtil.i(TAG, "seekPlayback, after stop, start cloud play .this:" + this);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            String timeStr = sdf.format(seekTime.getTime());
                            // The stored cloud file's start time is overwritten, so later seeks
                            // are range-checked from this new start. The null password makes
                            // checkPassword fall back to stored passwords.
                            curCloudFile.setStartTime(timeStr);
                            startRemotePlayBackTask(curCloudFile, calendar, null);
                            return;
                        } else if (null != curRemoteFileInfo){
                            LogUtil.i(TAG, "seekPlayback, after stop, start device play .this:" + this);
                            // The device file's start is moved the same way, which also narrows
                            // the range for later seeks.
                            curRemoteFileInfo.setStartTime(seekTime);
                            startRemotePlayBackTask(curRemoteFileInfo, calendar, null);
                            return;
                        }
                    }
                }
            };
            Future mStopPlayTask = executorService.submit(mStopPlayThread);
            LogUtil.infoLog(TAG,"mStopPlayThread executorService.submit ret:"+mStopPlayTask);
        }
        else
        {
            LogUtil.i(TAG, "seekPlayback. wrong state:"+playStateController.getStateString());
        }
        return bRet;
    }

    /**
     * Runs only while a dialog is set, then clears it, so each dialog reports once. The camera ID
     * comes from the passed ID string. A missing ID or unknown camera gives 206 with 400002. When
     * the camera is found it is set on the manager, and 400011 or 400002 follows depending on
     * whether its device info is found.
     */
    private void reportCameraError(final EZRemotePlayBackManager manager, String message) {
        if (dialog == null) {
            return;
        }

        dismissDialog(dialog);
        dialog = null;

        final String cameraId = Utils.getCameraId(message);
        if (TextUtils.isEmpty(cameraId)) {
            sendMessage(manager.getHandler(), 206, 400002);
            return;
        } else {
            CameraManager cameraMgr = CameraManager.getInstance();
            CameraInfoEx cameraInfo = cameraMgr.getAddedCameraById(cameraId);
            if (cameraInfo == null) {
                sendMessage(manager.getHandler(), 206, 400002);
                return;
            }

            manager.setCameraInoEx(cameraInfo);

            DeviceInfoEx deviceInfo = null;
            try {
                deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(cameraInfo.getDeviceID());
            } catch (InnerException e) {
                ThrowableExtension.printStackTrace(e);
            }

            if (deviceInfo != null) {
                sendMessage(manager.getHandler(), 206, 400011);
            } else {
                sendMessage(manager.getHandler(), 206, 400002);
            }
        }
    }

    /**
     * 统计从接口调用到收到流量的时间
     */
    private  void recordPlayTimes( EZRemotePlayBackManager manager) {
        EZRemotePlayBack ezRemotePlayBack = manager.getPlayBack();

        PlayTimeInfo playTimeInfo = ezRemotePlayBack.getPlayTimeInfo();
        switch (ezRemotePlayBack.getPlayBackType()) {

            case 1:
            case 2:
            case 4:
            case 5:
            {
                playTimeInfo.setRequestTime();
                break;
            }
            case 3: {
                long[] directDevicePlayTimes = ezRemotePlayBack.getRtspTimes();
                playTimeInfo.setDescribeTime(directDevicePlayTimes[2]);
                playTimeInfo.setSetupTime(directDevicePlayTimes[3]);
                playTimeInfo.setPlayTime(directDevicePlayTimes[5]);
                break;
            }
        }
    }

    /**
     * Drops the message when the handler is null, which is always the case after
     * stopRemotePlayBackTask.
     */
    private void sendMessage(Handler handler, int responseCode, int errorCode) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = responseCode;
            msg.arg1 = errorCode;
            handler.sendMessage(msg);
        }
    }

    /**
     * 支持传入一个对象
     */
    private void sendMessageWithObject(Handler handle, int responseCode, Object obj) {
        // Same null rule as sendMessage, but carries an object in obj and leaves arg1 at its
        // default.
        if (null != handle) {
            Message msg = Message.obtain();
            msg.what = responseCode;
            msg.obj = obj;
            handle.sendMessage(msg);
        }
    }

    /**
     * Dismisses only a showing dialog; any exception from dismiss is ignored, so callers can clear
     * their reference right after.
     */
    private void dismissDialog(AlertDialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // 忽略关闭对话框时的异常
            }
        }
    }

    /**
     * Message 206 with arg1 4 is sent before stopRemotePlayBackTask, because stop clears the
     * handler and a later send would be dropped.
     */
    @Override
    public void selectCancel() {
        sendMessage(playBackManager.getHandler(), 206, 4);
        stopRemotePlayBackTask();
    }

    @Override
    public void selectOk() {

    }
}
