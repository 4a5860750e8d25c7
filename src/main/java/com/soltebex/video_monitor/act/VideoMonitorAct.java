/*
 * Plays one camera's live stream on a SurfaceView and tracks it with playState (IDLE, STARTING,
 * STOPPED, PLAYING). onResume starts playback from IDLE: startRealPlay reads the device and
 * creates or reuses the player on a worker thread, then on the UI thread attaches the handler and
 * surface and starts the stream. The player reports progress, success, failure and recording
 * through Messages to handleMessage, which moves the state and calls the show* methods that set
 * the visible state of the views. onStop stops a running stream and returns to IDLE so coming back
 * replays it, while a user stop leaves STOPPED and stays stopped. Capture, recording, quality, PTZ
 * and talk work only with a player or while PLAYING, and they do their platform work off the main
 * thread, sending results back through the handler or runOnUiThread.
 */
package com.soltebex.video_monitor.act;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.EZopenSDKhelper.MyEZOpenSDK;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.ez_ui.AudioPlayUtil;
import com.soltebex.genset.ez_ui.EZUtils;
import com.soltebex.genset.ez_ui.LoadingTextView;
import com.soltebex.genset.ez_ui.ScreenOrientationHelper;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.RingView;
import com.videogo.widget.TitleBar;

import butterknife.ButterKnife;

/**
 * The camera of one genset on its own screen: live video (play/stop, sound, quality, full
 * screen), capture, local recording, PTZ control and talk. Started from the control card of the
 * genset detail screen (RealEquipmentActivity) with the genset and the camera found for it; an
 * empty camera (no camera for the genset) shows the no-video state. Player events arrive in
 * handleMessage with the EZ player's message numbers.
 */
public class VideoMonitorAct extends AppCompatActivity implements Handler.Callback, SurfaceHolder.Callback {
    /**
     * Intent key for the parcelable camera; onCreate reads it only when the boolean extra
     * "showvideo" is true.
     */
    public static final String EXTRA_CAMERA_INFO = "com.videogo.EXTRA_CAMERA_INFO";
    /**
     * Local result codes for a quality change; they go through the same handleMessage switch as
     * the player's message codes.
     */
    private static final int MSG_SET_QUALITY_OK = 1001;
    private static final int MSG_SET_QUALITY_FAIL = 1002;
    // 0 空闲，1 开始播放，2 已停止，3 播放中
    private static final int IDLE = 0;
    private static final int STARTING = 1;
    private static final int STOPPED = 2;
    private static final int PLAYING = 3;

    /**
     * View fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    ImageView tvLeft;
    TextView tvTitleBar;
    TextView tvRight1;
    TextView tvRight;
    ImageView tvBtnRightShare;
    RelativeLayout rlHead;
    TitleBar titleBarPortrait;
    SurfaceView realplaySv;
    TextView realplayTipTv;
    ImageView realplayPlayIv;
    LoadingTextView realplayLoading;
    LinearLayout realplayPrivacyLy;
    ImageView realplayPageAnimIv;
    RelativeLayout realplayLoadingRl;
    ImageButton realplayPlayBtn;
    ImageButton realplaySoundBtn;
    Button realplayQualityBtn;
    CheckTextButton fullscreenButton;
    TextView tvImg;
    LinearLayout realplayControlRl;
    TitleBar titleBarLandscape;
    TextView realplayRatioTv;
    ImageView realplayRecordIv;
    TextView realplayRecordTv;
    LinearLayout realplayRecordLy;
    ImageView realplayFullPtzPromptIv;
    RelativeLayout realplayPromptRl;
    ImageView ivOffline;
    ImageView realplayCaptureIv;
    ImageView realplayCaptureWatermarkIv;
    RelativeLayout realplayCaptureRl;
    ImageButton realplayFullPlayBtn;
    ImageButton realplayFullSoundBtn;
    ImageButton realplayFullTalkBtn;
    ImageButton realplayFullPreviouslyBtn;
    ImageButton realplayFullVideoBtn;
    ImageButton realplayFullVideoStartBtn;
    FrameLayout realplayFullVideoContainer;
    ImageButton realplayFullPtzBtn;
    TextView realplayFullRateTv;
    TextView realplayFullFlowTv;
    LinearLayout realplayFullFlowLy;
    RelativeLayout realplayFullOperateBar;
    ImageButton realplayFullTalkAnimBtn;
    ImageButton realplayFullPtzAnimBtn;
    ImageView realplayPtzDirectionIv;
    ImageButton realplayFullAnimBtn;
    RelativeLayout realplayPlayRl;
    LinearLayout realplayPageLy;
    ImageButton realplayPtzBtn;
    LinearLayout realplayPtzBtnLy;
    ImageButton realplayTalkBtn;
    LinearLayout realplayTalkBtnLy;
    ImageButton realplayPreviouslyBtn;
    LinearLayout realplayPreviouslyBtnLy;
    ImageButton realplayVideoBtn;
    ImageButton realplayVideoStartBtn;
    FrameLayout realplayVideoContainer;
    LinearLayout realplayVideoContainerLy;
    LinearLayout realplayOperateLy;
    HorizontalScrollView ezopenRealplayOperateBar;

    private Generatorset genset;
    private EZCameraInfo cameraInfo;
    /**
     * Read from the platform on the first start only and kept for later starts; showPlaying
     * enables the PTZ and talk buttons from its support flags.
     */
    private EZDeviceInfo deviceInfo;
    /**
     * Created once and reused by every later start and stop; it is released only in onDestroy.
     */
    private EZPlayer player;
    /**
     * Starts as HD, is replaced in onCreate by the camera's own level, and changes only after the
     * player accepts a new level.
     */
    private EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    private int playState = IDLE;
    /**
     * Becomes true only when the player confirms the recording has started, not when one is
     * requested.
     */
    private boolean recording;
    private Handler handler;
    /**
     * The current drawing surface, or null between surfaceDestroyed and surfaceCreated;
     * startRealPlay hands over whatever value it holds at that moment.
     */
    private SurfaceHolder surfaceHolder;
    private LocalInfo localInfo;
    private AudioPlayUtil audioPlayer;
    private ScreenOrientationHelper orientationHelper;
    private PopupWindow qualityPopup;
    private PopupWindow ptzPopup;
    private PopupWindow talkPopup;
    /**
     * Read by the UI-thread step of startRealPlay, so a player created after onDestroy is released
     * instead of kept.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_monitor);
        ButterKnife.bind(this);
        // The Handler is created on the main thread with this activity as callback, so messages
        // posted from worker threads or by the player run handleMessage on the UI thread.
        handler = new Handler(this);
        localInfo = LocalInfo.getInstance();
        audioPlayer = AudioPlayUtil.getInstance(getApplication());
        genset = (Generatorset) getIntent().getSerializableExtra("genset");
        // RealEquipmentActivity sends an empty camera, without showvideo, when the genset has none.
        cameraInfo = getIntent().getBooleanExtra("showvideo", false) ? (EZCameraInfo) getIntent().getParcelableExtra(EXTRA_CAMERA_INFO) : null;
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setVisibility(View.GONE);
        tvRight1.setVisibility(View.GONE);
        tvBtnRightShare.setVisibility(View.GONE);
        String title = genset != null && !TextUtils.isEmpty(genset.getDisplayName()) ? genset.getDisplayName() : getString(R.string.title_monitor);
        tvTitleBar.setText(title);
        titleBarPortrait.setVisibility(View.GONE);
        // The landscape bar shows the camera's name; without a camera it uses the same title as
        // the portrait head.
        titleBarLandscape.setTitle(cameraInfo != null ? cameraInfo.getCameraName() : title);
        titleBarLandscape.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape, back returns to portrait instead of closing the screen.
                orientationHelper.portrait();
            }
        });
        // This has to exist before onStart, which calls postOnStart on it.
        orientationHelper = new ScreenOrientationHelper(this, fullscreenButton, null);
        // Registering the callbacks keeps surfaceHolder in step with the SurfaceView's lifetime.
        realplaySv.getHolder().addCallback(this);
        tvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvImg works as a second play control: it runs the same toggle as tapping
                // realplayPlayIv.
                VideoMonitorAct.this.onClick(realplayPlayIv);
            }
        });
        if (cameraInfo == null) {
            showNoCamera();
        } else {
            // A camera level of 0 maps to fluent and 1 to balanced; every other value, 2 included,
            // maps to HD.
            videoLevel = cameraInfo.getVideoLevel() == 0 ? EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET
                    : cameraInfo.getVideoLevel() == 1 ? EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED : EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
            showStopped();
        }
        // Applies the current orientation right away, since each turn builds the screen again and
        // runs onCreate.
        updateOrientation(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        orientationHelper.postOnStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays on arrival and again after coming back, unless the user stopped it.
        if (cameraInfo != null && playState == IDLE) {
            startRealPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        orientationHelper.postOnStop();
        // A start still in progress counts as running, so it is cancelled as well. Setting IDLE
        // after stopRealPlay has set STOPPED is what lets onResume replay: PLAYING, then STOPPED,
        // then IDLE, then a new start.
        if (playState == STARTING || playState == PLAYING) {
            stopRealPlay();
            playState = IDLE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the player is released, so a pending UI step from startRealPlay releases its
        // newly created player rather than adopting it.
        destroyed = true;
        // Drops queued player and quality messages so handleMessage cannot touch views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        dismiss(qualityPopup);
        dismiss(ptzPopup);
        dismiss(talkPopup);
        if (player != null && MyEZOpenSDK.getInstance() != null) {
            MyEZOpenSDK.getInstance().releasePlayer(player);
        }
    }

    /** Portrait shows the head, the control bar and the operate bar; landscape the full-screen bars (a turn recreates the screen). */
    private void updateOrientation(int orientation) {
        boolean portrait = orientation != Configuration.ORIENTATION_LANDSCAPE;
        rlHead.setVisibility(portrait ? View.VISIBLE : View.GONE);
        realplayControlRl.setVisibility(portrait ? View.VISIBLE : View.GONE);
        realplayOperateLy.setVisibility(portrait ? View.VISIBLE : View.GONE);
        titleBarLandscape.setVisibility(portrait ? View.GONE : View.VISIBLE);
        // The full-screen operate bar appears only in landscape and only when there is a camera.
        realplayFullOperateBar.setVisibility(portrait || cameraInfo == null ? View.GONE : View.VISIBLE);
    }

    // ---- playing ----

    private void startRealPlay() {
        // Makes repeated calls, such as onResume together with a tap, do nothing while a start or
        // playback is under way.
        if (cameraInfo == null || playState == STARTING || playState == PLAYING) {
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            showFailed(getString(R.string.realplay_play_fail_becauseof_network));
            return;
        }
        final MyEZOpenSDK sdk = MyEZOpenSDK.getInstance();
        if (sdk == null) {
            showFailed(getString(R.string.realplay_play_fail));
            return;
        }
        // Set before the thread starts, so a second call returns at the guard. A stop during the
        // thread changes the state, and the UI step below then gives up.
        playState = STARTING;
        showLoading(0);
        final String cameraId = Utils.getCameraId(cameraInfo.getCameraId());
        // Creating the player and reading the device (PTZ/talk support) go to the platform.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Device info is fetched only once; a failure leaves it null, so the next start
                // tries again.
                if (deviceInfo == null) {
                    try {
                        deviceInfo = sdk.getDeviceInfoBySerial(cameraInfo.getDeviceSerial());
                    } catch (BaseException e) {
                        // A failed fetch goes down the same path as a failed play, with the
                        // platform's error code in arg1, so handleMessage sets STOPPED and shows
                        // the tip.
                        handler.obtainMessage(EZPlayer.MSG_REALPLAY_PLAY_FAIL, e.getErrorCode(), 0).sendToTarget();
                        return;
                    }
                }
                // An existing player is reused; a new one is created only when none has been kept
                // yet.
                final EZPlayer created = player != null ? player : sdk.createPlayer(VideoMonitorAct.this, cameraId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first player created while the screen is alive is kept. A player
                        // from an overlapping start, or one created after onDestroy, is released
                        // here, so at most one player stays in the field.
                        if (player == null && !destroyed) {
                            player = created;
                        } else if (created != player) {
                            sdk.releasePlayer(created);
                        }
                        // Starts only if nothing stopped or destroyed the screen while the worker
                        // ran; otherwise the kept player stays idle.
                        if (destroyed || playState != STARTING) {
                            return;
                        }
                        player.setHandler(handler);
                        // surfaceHolder may still be null at this point; surfaceCreated passes the
                        // surface to the player once it exists.
                        player.setSurfaceHold(surfaceHolder);
                        player.startRealPlay();
                    }
                });
            }
        }).start();
    }

    private void stopRealPlay() {
        // STOPPED, not IDLE, so onResume does not restart a stream the user stopped.
        playState = STOPPED;
        if (player != null) {
            // Any recording is ended before the stream stops; stopRecording returns at once when
            // nothing is recording.
            stopRecording();
            player.stopRealPlay();
        }
        closeTalkPopup();
        dismiss(ptzPopup);
        showStopped();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive while the screen is finishing are ignored, so no view changes after
        // finish.
        if (isFinishing()) {
            return false;
        }
        switch (msg.what) {
            // The loading text steps through 20, 40, 60 and 80 percent as the connection stages
            // report; on success the whole loading layer is hidden rather than showing 100.
            case EZPlayer.MSG_GET_CAMERA_INFO_SUCCESS:
                showLoading(20);
                break;
            case EZPlayer.MSG_REALPLAY_CONNECTION_START:
                showLoading(40);
                break;
            case EZPlayer.MSG_REALPLAY_CONNECTION_SUCCESS:
                showLoading(60);
                break;
            case EZPlayer.MSG_REALPLAY_PLAY_START:
                showLoading(80);
                break;
            case EZPlayer.MSG_REALPLAY_PLAY_SUCCESS:
                // Success counts only while STARTING, so a late success after a stop does not
                // switch the screen back to playing.
                if (playState == STARTING) {
                    playState = PLAYING;
                    showPlaying();
                }
                break;
            case EZPlayer.MSG_REALPLAY_PLAY_FAIL:
                // The player is stopped before the tip is shown, so the next tap starts it again
                // from STOPPED.
                if (player != null) {
                    player.stopRealPlay();
                }
                playState = STOPPED;
                showFailed(failTip(msg.arg1));
                break;
            case EZPlayer.MSG_REALPLAY_RECORD_SUCCESS:
                // Recording is marked only on the player's confirmation; the elapsed text is reset
                // to 00:00 and the start and stop buttons swap.
                recording = true;
                realplayRecordLy.setVisibility(View.VISIBLE);
                realplayRecordTv.setText("00:00");
                showRecordButtons();
                break;
            case EZPlayer.MSG_REALPLAY_RECORD_FAIL:
                Utils.showToast(this, R.string.remoteplayback_record_fail, msg.arg1);
                break;
            case MSG_SET_QUALITY_OK:
                updateQualityButton();
                break;
            case MSG_SET_QUALITY_FAIL:
                Utils.showToast(this, R.string.realplay_set_vediomode_fail, msg.arg1);
                updateQualityButton();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    private String failTip(int errorCode) {
        switch (errorCode) {
            case 2003:
                return getString(R.string.realplay_fail_device_not_exist);
            case EZPlayer.ERROR_DEVICE_OFFLINE:
                return getString(R.string.video_device_offline);
            default:
                // Any code without its own tip gets a general play-failure message built together
                // with that code.
                return Utils.getErrorTip(this, R.string.realplay_play_fail, errorCode);
        }
    }

    // ---- states of the view ----

    private void showNoCamera() {
        // Without a camera, the tip is shown instead of the play icon and every control is
        // disabled. startRealPlay returns at once in this case, so this state stays.
        ivOffline.setVisibility(View.VISIBLE);
        realplayLoadingRl.setVisibility(View.VISIBLE);
        realplayLoading.setVisibility(View.GONE);
        realplayPlayIv.setVisibility(View.GONE);
        realplayPrivacyLy.setVisibility(View.GONE);
        realplayTipTv.setVisibility(View.VISIBLE);
        realplayTipTv.setText(R.string.video_no_camera);
        tvImg.setVisibility(View.GONE);
        realplayPlayBtn.setEnabled(false);
        realplaySoundBtn.setEnabled(false);
        realplayQualityBtn.setEnabled(false);
        setOperateEnabled(false);
    }

    private void showLoading(int progress) {
        ivOffline.setVisibility(View.GONE);
        tvImg.setVisibility(View.GONE);
        realplayLoadingRl.setVisibility(View.VISIBLE);
        realplayTipTv.setVisibility(View.GONE);
        realplayPlayIv.setVisibility(View.GONE);
        realplayLoading.setVisibility(View.VISIBLE);
        // For example, showLoading(40) shows "40%".
        realplayLoading.setText(progress + "%");
    }

    private void showStopped() {
        realplayLoadingRl.setVisibility(View.VISIBLE);
        realplayLoading.setVisibility(View.GONE);
        realplayTipTv.setVisibility(View.GONE);
        realplayPlayIv.setVisibility(View.VISIBLE);
        realplayPlayBtn.setBackgroundResource(R.drawable.play_play_selector);
        realplayFullPlayBtn.setBackgroundResource(R.drawable.play_full_play_selector);
        // Quality can be changed only while stopped if the camera reports an online status of 1.
        realplayQualityBtn.setEnabled(cameraInfo != null && cameraInfo.getOnlineStatus() == 1);
        updateQualityButton();
        updateSoundButtons();
        // PTZ, talk, capture and recording stay disabled until showPlaying turns them on.
        setOperateEnabled(false);
    }

    private void showFailed(String tip) {
        // Starts from the stopped state, then replaces the play icon with the tip text.
        showStopped();
        realplayPlayIv.setVisibility(View.GONE);
        realplayTipTv.setVisibility(View.VISIBLE);
        realplayTipTv.setText(tip);
    }

    private void showPlaying() {
        realplayLoadingRl.setVisibility(View.GONE);
        ivOffline.setVisibility(View.GONE);
        realplayPlayBtn.setBackgroundResource(R.drawable.play_stop_selector);
        realplayFullPlayBtn.setBackgroundResource(R.drawable.play_full_stop_selector);
        realplayQualityBtn.setEnabled(true);
        // All operations are enabled first and PTZ and talk are then limited by device support;
        // reversing the order would enable buttons the device cannot use.
        setOperateEnabled(true);
        realplayPtzBtn.setEnabled(deviceInfo != null && deviceInfo.isSupportPTZ());
        realplayFullPtzBtn.setEnabled(deviceInfo != null && deviceInfo.isSupportPTZ());
        realplayTalkBtn.setEnabled(deviceInfo != null && deviceInfo.isSupportTalk());
        realplayFullTalkBtn.setEnabled(deviceInfo != null && deviceInfo.isSupportTalk());
        // Applies the stored sound preference to the new stream and redraws both sound buttons.
        applySound();
    }

    private void setOperateEnabled(boolean enabled) {
        realplayPtzBtn.setEnabled(enabled);
        realplayTalkBtn.setEnabled(enabled);
        realplayPreviouslyBtn.setEnabled(enabled);
        realplayVideoBtn.setEnabled(enabled);
        realplayFullPtzBtn.setEnabled(enabled);
        realplayFullTalkBtn.setEnabled(enabled);
        realplayFullPreviouslyBtn.setEnabled(enabled);
        realplayFullVideoBtn.setEnabled(enabled);
    }

    private void updateQualityButton() {
        if (videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            realplayQualityBtn.setText(R.string.quality_flunet);
        } else if (videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            realplayQualityBtn.setText(R.string.quality_balanced);
        } else {
            // Any level other than fluent or balanced is labelled HD.
            realplayQualityBtn.setText(R.string.quality_hd);
        }
    }

    private void updateSoundButtons() {
        // The sound preference lives in the shared LocalInfo, so the portrait and landscape
        // buttons both follow the same value.
        realplaySoundBtn.setBackgroundResource(localInfo.isSoundOpen()
                ? R.drawable.ezopen_vertical_preview_sound_selector : R.drawable.ezopen_vertical_preview_sound_off_selector);
        realplayFullSoundBtn.setBackgroundResource(localInfo.isSoundOpen()
                ? R.drawable.play_full_soundon_btn_selector : R.drawable.play_full_soundoff_btn_selector);
    }

    private void applySound() {
        // With no player yet, only the buttons change; showPlaying applies the sound once a stream
        // runs.
        if (player != null) {
            if (localInfo.isSoundOpen()) {
                player.openSound();
            } else {
                player.closeSound();
            }
        }
        updateSoundButtons();
    }

    private void showRecordButtons() {
        // Exactly one of each start/stop pair is visible, chosen by recording, in both portrait
        // and landscape.
        realplayVideoBtn.setVisibility(recording ? View.GONE : View.VISIBLE);
        realplayVideoStartBtn.setVisibility(recording ? View.VISIBLE : View.GONE);
        realplayFullVideoBtn.setVisibility(recording ? View.GONE : View.VISIBLE);
        realplayFullVideoStartBtn.setVisibility(recording ? View.VISIBLE : View.GONE);
    }

    // ---- clicks (bound by VideoMonitorAct_ViewBinding) ----

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.realplay_play_iv:
            case R.id.realplay_play_btn:
            case R.id.realplay_full_play_btn:
                // STARTING and PLAYING both stop; IDLE and STOPPED both start, which also retries
                // after a failure.
                if (playState == STARTING || playState == PLAYING) {
                    stopRealPlay();
                } else {
                    startRealPlay();
                }
                break;
            case R.id.realplay_sound_btn:
            case R.id.realplay_full_sound_btn:
                // Flips the stored preference first, so applySound reads the new value.
                localInfo.setSoundOpen(!localInfo.isSoundOpen());
                applySound();
                break;
            case R.id.realplay_quality_btn:
                showQualityPopup();
                break;
            case R.id.realplay_capture_rl:
                // Tapping the capture preview only hides it; the saved file stays.
                realplayCaptureRl.setVisibility(View.GONE);
                break;
            case R.id.realplay_full_previously_btn:
                capturePicture();
                break;
            case R.id.realplay_full_video_btn:
            case R.id.realplay_full_video_start_btn:
                toggleRecording();
                break;
            case R.id.realplay_full_ptz_btn:
                showPtzPopup();
                break;
            case R.id.realplay_full_ptz_anim_btn:
                dismiss(ptzPopup);
                break;
            case R.id.realplay_full_talk_anim_btn:
                closeTalkPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the portrait operate bar; onClick handles the play controls and the landscape bar.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.realplay_ptz_btn:
                showPtzPopup();
                break;
            case R.id.realplay_talk_btn:
                showTalkPopup();
                break;
            case R.id.realplay_previously_btn:
                capturePicture();
                break;
            case R.id.realplay_video_btn:
            case R.id.realplay_video_start_btn:
                toggleRecording();
                break;
            default:
                break;
        }
    }

    // ---- quality ----

    private void showQualityPopup() {
        if (cameraInfo == null) {
            return;
        }
        // Any earlier popup is closed before a new one is built, so only one is shown.
        dismiss(qualityPopup);
        ViewGroup content = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.realplay_quality_items, null, true);
        Button hd = (Button) content.findViewById(R.id.quality_hd_btn);
        Button balanced = (Button) content.findViewById(R.id.quality_balanced_btn);
        Button fluent = (Button) content.findViewById(R.id.quality_flunet_btn);
        hd.setText(R.string.quality_hd);
        balanced.setText(R.string.quality_balanced);
        fluent.setText(R.string.quality_flunet);
        // The current level's button is disabled, so the popup only offers a real change.
        hd.setEnabled(videoLevel != EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
        balanced.setEnabled(videoLevel != EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
        fluent.setEnabled(videoLevel != EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(qualityPopup);
                // Any id other than HD or balanced is taken as fluent.
                setVideoLevel(v.getId() == R.id.quality_hd_btn ? EZConstants.EZVideoLevel.VIDEO_LEVEL_HD
                        : v.getId() == R.id.quality_balanced_btn ? EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED
                        : EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
            }
        };
        hd.setOnClickListener(pick);
        balanced.setOnClickListener(pick);
        fluent.setOnClickListener(pick);
        // Focusable, so it takes touches and back presses while it is open.
        qualityPopup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        qualityPopup.setBackgroundDrawable(new ColorDrawable(0xcc000000));
        qualityPopup.showAsDropDown(realplayQualityBtn);
    }

    /** The new level goes to the platform through the player; the result arrives as MSG_SET_QUALITY_*. */
    private void setVideoLevel(final EZConstants.EZVideoLevel level) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            Utils.showToast(this, R.string.realplay_set_fail_network);
            return;
        }
        // Before any start there is no player, and a pick does nothing.
        if (player == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    player.setVideoLevel(level);
                    // videoLevel and the camera's stored level change only after
                    // player.setVideoLevel returns without throwing; a failure keeps both and only
                    // redraws the button.
                    videoLevel = level;
                    cameraInfo.setVideoLevel(level.getVideoLevel());
                    handler.sendEmptyMessage(MSG_SET_QUALITY_OK);
                } catch (BaseException e) {
                    handler.obtainMessage(MSG_SET_QUALITY_FAIL, e.getErrorCode(), 0).sendToTarget();
                }
            }
        }).start();
    }

    // ---- capture and recording ----

    private void capturePicture() {
        if (player == null || playState != PLAYING) {
            return;
        }
        // The frame is grabbed on the UI thread; a null bitmap means nothing was captured, and
        // nothing else happens.
        final Bitmap picture = player.capturePicture();
        if (picture == null) {
            return;
        }
        audioPlayer.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileName = EZUtils.generateCaptureFilePath(localInfo.getFilePath(), cameraInfo.getCameraId(), cameraInfo.getDeviceSerial());
                // With no file name there is no save and no message.
                if (TextUtils.isEmpty(fileName)) {
                    return;
                }
                final String path = fileName + ".jpg";
                try {
                    // The full picture is saved as fileName.jpg and a thumbnail at the thumbnail
                    // path plus .jpg.
                    EZUtils.saveCapturePictrue(path, EZUtils.generateThumbnailFilePath(fileName) + ".jpg", picture);
                } catch (final InnerException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showToast(VideoMonitorAct.this, R.string.remoteplayback_capture_fail_for_memory, e.getErrorCode());
                        }
                    });
                    return;
                }
                // Scanning the saved file lets the device's media index list it.
                new MediaScanner(VideoMonitorAct.this).scanFile(path, "jpg");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        realplayCaptureIv.setImageBitmap(picture);
                        realplayCaptureRl.setVisibility(View.VISIBLE);
                        // The saved path is kept as the preview's tag.
                        realplayCaptureRl.setTag(path);
                        Toast.makeText(VideoMonitorAct.this, R.string.already_saved_to_volume, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private void toggleRecording() {
        if (recording) {
            // A second press while recording stops it; otherwise a start is requested only during
            // playback, and recording becomes true when the player confirms it.
            stopRecording();
        } else if (player != null && playState == PLAYING) {
            audioPlayer.playAudioFile(AudioPlayUtil.RECORD_SOUND);
            player.startLocalRecord(null);
        }
    }

    private void stopRecording() {
        // Returning early when idle lets stopRealPlay call this on every stop.
        if (!recording) {
            return;
        }
        recording = false;
        // The recording flag is cleared before the player is told, so a repeated call returns at
        // the guard.
        player.stopLocalRecord();
        audioPlayer.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        realplayRecordLy.setVisibility(View.GONE);
        showRecordButtons();
        Toast.makeText(this, R.string.already_saved_to_volume, Toast.LENGTH_SHORT).show();
    }

    // ---- PTZ and talk ----

    private void showPtzPopup() {
        if (cameraInfo == null || playState != PLAYING) {
            return;
        }
        dismiss(ptzPopup);
        View content = LayoutInflater.from(this).inflate(R.layout.realplay_ptz_wnd, null, true);
        final LinearLayout control = (LinearLayout) content.findViewById(R.id.ptz_control_ly);
        control.setBackgroundResource(R.drawable.ptz_bg);
        content.findViewById(R.id.ptz_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(ptzPopup);
            }
        });
        View.OnTouchListener move = new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any button other than top, bottom or left is taken as right.
                EZConstants.EZPTZCommand command = v.getId() == R.id.ptz_top_btn ? EZConstants.EZPTZCommand.EZPTZCommandUp
                        : v.getId() == R.id.ptz_bottom_btn ? EZConstants.EZPTZCommand.EZPTZCommandDown
                        : v.getId() == R.id.ptz_left_btn ? EZConstants.EZPTZCommand.EZPTZCommandLeft
                        : EZConstants.EZPTZCommand.EZPTZCommandRight;
                // Press starts the move and release stops it, with matching highlights; other
                // touch actions are ignored. Returning false passes the event on to the button.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    control.setBackgroundResource(command == EZConstants.EZPTZCommand.EZPTZCommandUp ? R.drawable.ptz_up_sel
                            : command == EZConstants.EZPTZCommand.EZPTZCommandDown ? R.drawable.ptz_bottom_sel
                            : command == EZConstants.EZPTZCommand.EZPTZCommandLeft ? R.drawable.ptz_left_sel : R.drawable.ptz_right_sel);
                    ptz(command, EZConstants.EZPTZAction.EZPTZActionSTART);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    control.setBackgroundResource(R.drawable.ptz_bg);
                    ptz(command, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }
                return false;
            }
        };
        content.findViewById(R.id.ptz_top_btn).setOnTouchListener(move);
        content.findViewById(R.id.ptz_bottom_btn).setOnTouchListener(move);
        content.findViewById(R.id.ptz_left_btn).setOnTouchListener(move);
        content.findViewById(R.id.ptz_right_btn).setOnTouchListener(move);
        ptzPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ptzPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // With a background set, a touch outside closes the PTZ panel.
        ptzPopup.setOutsideTouchable(true);
        ptzPopup.showAtLocation(realplayPageLy, Gravity.BOTTOM, 0, 0);
    }

    /** The command goes to the platform off the main thread; a refusal is shown with its code. */
    private void ptz(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A non-zero result counts as refused, and its value is shown in the toast.
                final int result = MyEZOpenSDK.getInstance().controlPTZ(cameraInfo.getCameraId(), command, action, 3);
                if (result != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showToast(VideoMonitorAct.this, R.string.ptz_operation_failed, result);
                        }
                    });
                }
            }
        }).start();
    }

    private void showTalkPopup() {
        if (player == null || playState != PLAYING) {
            return;
        }
        // Closing an existing panel first also turns talk off before the new one opens.
        closeTalkPopup();
        View content = LayoutInflater.from(this).inflate(R.layout.realplay_talkback_wnd, null, true);
        final RingView ring = (RingView) content.findViewById(R.id.talkback_rv);
        ring.setVisibility(View.GONE);
        content.findViewById(R.id.talkback_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTalkPopup();
            }
        });
        final Button talk = (Button) content.findViewById(R.id.talkback_control_btn);
        talk.setText(R.string.video_hold_to_talk);
        talk.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ring.setVisibility(View.VISIBLE);
                    // The ring starts at half the button's height with a 22 dp distance, and voice
                    // talk stays on only while the button is held.
                    ring.setMinRadiusAndDistance(talk.getHeight() / 2.0f, Utils.dip2px(VideoMonitorAct.this, 22));
                    player.setVoiceTalkStatus(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ring.setVisibility(View.GONE);
                    player.setVoiceTalkStatus(false);
                }
                return false;
            }
        });
        talkPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        talkPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        talkPopup.showAtLocation(realplayPageLy, Gravity.BOTTOM, 0, 0);
    }

    private void closeTalkPopup() {
        if (talkPopup != null) {
            if (player != null) {
                // Talk is turned off before the panel closes, so closing does not leave talk
                // running.
                player.setVoiceTalkStatus(false);
            }
            dismiss(talkPopup);
            // Cleared so later calls, such as the one in stopRealPlay, skip this block.
            talkPopup = null;
        }
    }

    private static void dismiss(PopupWindow popup) {
        // Does nothing for a null popup or one that is already closed.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    // ---- the video surface ----

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored for a later start and handed to a player that already exists, so a start made
        // before the surface existed still gets video.
        surfaceHolder = holder;
        if (player != null) {
            player.setSurfaceHold(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared and detached from the player, so neither keeps a surface that is gone.
        surfaceHolder = null;
        if (player != null) {
            player.setSurfaceHold(null);
        }
    }
}
