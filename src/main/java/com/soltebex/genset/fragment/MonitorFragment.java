/*
 * Shows one generator set's live running state and camera video, and sends control commands to it.
 * Data arrives on messageHandler: a self-rescheduling MSG_REFRESH_GENSET reads GeneratorData from
 * the hosting activity and repaints the mode icons and line diagram. A chain of account, token and
 * camera-info requests ends by filling cameraInfo and setting hasCameraInfo, which every playback
 * action checks first. Control taps pass a status check, a permission check, a password dialog and
 * a yes/no dialog before GeneratorsetNet sends the instruction, and a later refresh showing the
 * requested mode confirms it. Video runs through an EZPlayer whose callbacks reach handleMessage
 * through a second handler, with playState tracking idle, starting, stopped, playing and
 * background-stopped; onActivityCreated must run readArguments before the first request and
 * initPlayback before initViews.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.net.HttpClient2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hik.streamconvert.StreamConvertCB;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.EZopenSDKhelper.Accesstoke;
import com.soltebex.genset.EZopenSDKhelper.MyEZOpenSDK;
import com.soltebex.genset.api.EzvizTokenHelper;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.CameraData;
import com.soltebex.genset.bean.CameraDataResultWrap;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetInfoHolder;
import com.soltebex.genset.bean.Runinifobean;
import com.soltebex.genset.bean.RunningData;
import com.soltebex.genset.bean.YSCameraToken;
import com.soltebex.genset.bean.YSYbean;
import com.soltebex.genset.ez_ui.AudioPlayUtil;
import com.soltebex.genset.ez_ui.EZUtils;
import com.soltebex.genset.ez_ui.LoadingTextView;
import com.soltebex.genset.ez_ui.OpenYSService;
import com.soltebex.genset.ez_ui.RealPlaySquareInfo;
import com.soltebex.genset.ez_ui.ScreenOrientationHelper;
import com.soltebex.genset.ez_ui.SecureValidate;
import com.soltebex.genset.ez_ui.WaitDialog;
import com.videogo.constant.Config;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.RotateViewUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.RingView;
import com.videogo.widget.TitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * Implements Handler.Callback so the playback handler built in initPlayback delivers player events
 * to handleMessage; SurfaceHolder.Callback passes the surface to the player; the OpenYSService and
 * SecureValidate listener methods retry playback when their dialogs report code 0.
 */
public class MonitorFragment extends Fragment implements Handler.Callback, SurfaceHolder.Callback
        , View.OnClickListener, View.OnTouchListener, OpenYSService.OpenYSServiceListener, SecureValidate.SecureValidateListener {

    private static final String TAG = "MonitorFragment";
    private static final int SWITCH_DELAY_MS = 500;
    /**
     * Argument key for the image URL that initViews loads into ivOffline, the picture shown
     * whenever the video itself is not on screen.
     */
    public static final String GENSET_URL_KEY = "genset_url";
    /**
     * What-value of the self-rescheduling refresh on messageHandler; onResume starts the loop only
     * when no such message is already queued, and onPause and onDetach remove it.
     */
    public static final int MSG_REFRESH_GENSET = 1112;
    public static final float ASPECT_RATIO_LARGE = 1.6F;
    /**
     * Posted once a second by the status timer task and routed by handleMessage to
     * handleControlTimeout, which hides the bars after five ticks and ages the capture overlay.
     */
    public static final int MSG_UPDATE_PROGRESS = 200;
    /**
     * These message codes go to the playback handler, not messageHandler; onDetach removes the
     * delayed START_PLAY, PTZ_LIMIT, HIDE_PTZ_PROMPT and HIDE_PAGE_ANIM messages so none fires
     * after the views are gone.
     */
    public static final int MSG_START_PLAY = 202;
    public static final int MSG_HIDE_PTZ_PROMPT = 203;
    public static final int MSG_PTZ_LIMIT = 204;
    public static final int MSG_HIDE_PAGE_ANIM = 205;
    public static final int MSG_RESET_PLAY = 206;
    public static final int MSG_STOP_PLAY = 207;
    /**
     * Posted from the background thread in setVideoLevel; the failure message is sent without
     * arg1, so handleVideoLevelFailed passes 0 as the error code to its toast.
     */
    public static final int MSG_SET_QUALITY_OK = 105;
    public static final int MSG_SET_QUALITY_FAIL = 106;
    /**
     * The three control codes go to messageHandler: SENT arms a 20 s TIMEOUT, TIMEOUT reports
     * failure unless the command was confirmed, and FINISHED only dismisses the progress HUD.
     */
    public static final int MSG_CONTROL_SENT = 18;
    public static final int MSG_CONTROL_TIMEOUT = 19;
    public static final int MSG_CONTROL_FINISHED = 36;

    /**
     * Two alternative diagram layouts; updateControlIcons makes `includes` visible for
     * controllerType 0, 3 and 4 and `include` for 1, 2 and 5, leaving the other as the layout
     * defines it.
     */
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.includes)
    LinearLayout includes;
    @BindView(R.id.tv_shidian)
    TextView tvShidian;
    @BindView(R.id.tv_xian)
    TextView tvXian;
    @BindView(R.id.tv_fadian)
    TextView tvFadian;
    @BindView(R.id.iv_contor_shidian)
    ImageView ivContorShidian;
    @BindView(R.id.iv_contor_fadian)
    ImageView ivContorFadian;
    @BindView(R.id.iv_control_fadian_open)
    ImageView ivControlFadianOpen;
    @BindView(R.id.iv_control_fadian_close)
    ImageView ivControlFadianClose;
    @BindView(R.id.iv_control_shidian_open)
    ImageView ivControlShidianOpen;
    @BindView(R.id.iv_control_shidian_close)
    ImageView ivControlShidianClose;
    /**
     * Read from the genset argument in readArguments; it stays 0 when no genset is passed, which
     * selects the `includes` layout.
     */
    private int controllerType = 0;
    /**
     * 0 shows the single toggle buttons and 1 the separate open and close pairs in
     * updateBrakeControls; any other value leaves visibility as the layout and hideControlButtons
     * set it.
     */
    private int combinationBrakeType;
    /**
     * Only the exact string "true" makes ivContorShidians visible for controllerType 1; null or
     * any other text hides it and swaps the ivContorFadians icon to control_co.
     */
    private String switchOpenAndClose;
    @BindView(R.id.ll_genset_control)
    LinearLayout llGensetControl;
    @BindView(R.id.tv_fadianxian)
    TextView tvFadianxian;
    @BindView(R.id.iv_auto)
    ImageView ivAuto;
    @BindView(R.id.iv_manual)
    ImageView ivManual;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_alarmreset)
    ImageView ivAlarmreset;
    /**
     * Its visibility doubles as state: GONE means the user chose to watch video, so onResume and
     * setUserVisibleHint start playback automatically only while it is GONE.
     */
    @BindView(R.id.iv_offline)
    ImageView ivOffline;
    @BindView(R.id.realplay_page_ly)
    LinearLayout realplayPageLy;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_shidianxian)
    TextView tvShidianxian;
    @BindView(R.id.iv_mains)
    ImageView ivMains;
    @BindView(R.id.iv_mainss)
    ImageView ivMainss;
    @BindView(R.id.iv_shidian)
    ImageView ivShidian;
    @BindView(R.id.iv_fadian)
    ImageView ivFadian;
    @BindView(R.id.iv_fadians)
    ImageView ivFadians;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.rlout_fangxiashipin)
    RelativeLayout rloutFangxiashipin;
    @BindView(R.id.rlout_shouqishipin)
    RelativeLayout rloutShouqishipin;
    @BindView(R.id.iv_contor_fadians)
    ImageView ivContorFadians;
    @BindView(R.id.iv_contor_shidians)
    ImageView ivContorShidians;
    @BindView(R.id.iv_power_generations)
    ImageView ivPowerGenerations;
    @BindView(R.id.iv_power_generation)
    ImageView ivPowerGeneration;

    // EZ references
    private WaitDialog waitDialog = null;
    /**
     * Written by the background thread in startRealPlay and read on the UI thread, hence volatile;
     * uses null-check it because creation can fail or not have happened yet.
     */
    private volatile EZPlayer player = null; // EZ 播放器
    private MyEZOpenSDK ezOpenSdk = MyEZOpenSDK.getInstance();
    /**
     * Built from the HTTP camera-info response or taken from the arguments in initPlayback; its
     * online status 1 is what enables the quality button and lets onResume try to play.
     */
    private EZCameraInfo cameraInfo = null;
    /**
     * Looked up once by device serial on the start thread and then reused; the touch listener,
     * talk and PTZ helpers read its PTZ, zoom and talk support flags.
     */
    private EZDeviceInfo deviceInfo = null;
    /**
     * Cleared whenever a command is reported sent and set once the result or a later refresh
     * confirms it; the 20 s timeout shows the failure toast only while it is still false.
     */
    private boolean controlSucceeded = false;
    // 视频画质
    private EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    /**
     * Handed to ScreenOrientationHelper together with fullscreenButton in initViews; it is added
     * to the landscape title bar's left side.
     */
    private CheckTextButton titleLeftButton;

    /**
     * Bound to the looper of the thread that constructs the fragment; it carries the refresh loop,
     * the control-command result and timeout, and each step of the camera-account chain.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Re-arming removes any earlier timeout, so a second command gets a fresh 20 s
                // window. A Boolean true in obj settles the command at once; otherwise success
                // must come from updateRunningStatus seeing the pending mode before the timeout
                // fires.
                case MSG_CONTROL_SENT: {
                    waitingControlResult = true;
                    controlSucceeded = false;
                    messageHandler.removeMessages(MSG_CONTROL_TIMEOUT);
                    messageHandler.sendEmptyMessageDelayed(MSG_CONTROL_TIMEOUT, 20000L);
                    Object obj = msg.obj;
                    if (obj instanceof Boolean && (Boolean) obj) {
                        controlSucceeded = true;
                        dismissProgress();
                        waitingControlResult = false;
                    }
                    return true;
                }
                // Fires 20 s after the last SENT message; dismissProgress runs in both outcomes,
                // so the HUD never outlives that window.
                case MSG_CONTROL_TIMEOUT:
                    if (!controlSucceeded) {
                        Toast.makeText(getActivity(), "控制失败", Toast.LENGTH_SHORT).show();
                    }
                    dismissProgress();
                    return true;
                case MSG_CONTROL_FINISHED:
                    dismissProgress();
                    return true;
                // Reschedules itself after refreshDelay ms even when the activity holds no data,
                // so the loop keeps running until onPause or onDetach removes it. Example: after
                // any tap handled by OnClick refreshDelay is 1000, giving one repaint per second.
                case MSG_REFRESH_GENSET:
                    // 只刷新运行状态信息
                    if (getActivity() instanceof GensetDataHolder) {
                        gensetData = ((GensetDataHolder) getActivity()).getGensetData();
                        if (gensetData != null)
                            updateRunningStatus(gensetData.getNowData());
                    }
                    messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_GENSET, refreshDelay);
                    return true;
                // Second step of the chain: the token reported by EzvizTokenHelper is stored and,
                // when isValidString accepts it, used to look up the first camera of ysInfo.
                case Accesstoke.GET_EZOPENSDKACCESSTOKEN_SUCCESS:
                    accessToken = (String) msg.obj;
                    // The SDK is set up (initLib) while this chain runs, after this fragment was made.
                    ezOpenSdk = MyEZOpenSDK.getInstance();
                    if (MiscUtils.isValidString(accessToken)) {
                        fetchCameraInfo(accessToken);
                        LogUtils.infoWithTag(TAG, "通过accessToken获取摄像头信息");
                    }
                    return true;
                case 65553:
                    return true;
                // First step of the chain: the account from fetchYsyAccount needs an app key and
                // at least one camera; otherwise the chain stops here and hasCameraInfo stays
                // false.
                case GeneratorsetNet.YSY_SUCCESS_MSG:
                    LogUtils.infoWithTag(TAG, "获取萤石云信息成功");
                    ysInfo = (YSYbean) msg.obj;
                    if (ysInfo == null || ysInfo.getCameras() == null || !MiscUtils.isValidString(((YSYbean) msg.obj).getAppKey()) ||
                            ysInfo.getCameras().size() == 0) {
                        LogUtils.infoWithTag(TAG, "没有萤石云账号");
                    } else {
                        LogUtils.infoWithTag(TAG, "appkey" + ysInfo.getAppKey() + "----serial" + ysInfo.getCameras().get(0).getSerail());
                        loadCameras((YSYbean) msg.obj);
                    }
                    return true;
                default:
                    return true;
            }
        }
    });

    /**
     * Passes the account's key, secret and phone to EzvizTokenHelper with messageHandler, whose
     * GET_EZOPENSDKACCESSTOKEN_SUCCESS case then continues the chain with fetchCameraInfo.
     */
    private void loadCameras(YSYbean ysyBean) {
        EzvizTokenHelper.ensureAccessToken(ysyBean.getAppKey(), ysyBean.getSecret(), ysyBean.getPhone(), messageHandler);
    }


    /**
     * Third step: posts a JSON body built from the app key, token, first camera serial and secret
     * to the open API's api/method endpoint. A JSONException leaves the body as an empty string,
     * and the request is still sent.
     */
    private void fetchCameraInfo(String token) {
        // Only the first camera of the account is looked up; an invalid serial ends the chain here
        // without any request.
        if (!MiscUtils.isValidString(ysInfo.getCameras().get(0).getSerail())) {
            return;
        }
        YSCameraToken cameraToken = new YSCameraToken(ysInfo.getAppKey(), token, ysInfo.getCameras().get(0).getSerail(), ysInfo.getSecret());
        String json = "";
        try {
            json = cameraToken.getJsonStr();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "getcameraInfo: cameraInfo getJsonStr 出错");
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(ApiUrls2.getYsOpenApiUrl() + "api/method")
                .post(body)
                .build();
        // onError only logs, so a failed lookup leaves hasCameraInfo false and the play buttons
        // and tvImg keep re-requesting the account.
        HttpClient2.enqueue(request, new HttpClient2.HttpCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "onError: ", e);
                LogUtils.infoWithTag(TAG, "CameraDataResultWrap访问出错");
            }

            @Override
            public void onResponse(Object data) {
                handleCameraInfoResponse((String) data);
            }

            // Takes the first entry with a valid camera id, copies it field by field into a new
            // EZCameraInfo, marks hasCameraInfo and derives the video level before deciding
            // whether to play.
            public void handleCameraInfoResponse(String data) {
                LogUtils.infoWithTag(TAG, "获取到摄像头信息");
                LogUtils.infoWithTag(TAG, data);
                CameraDataResultWrap wrap = new Gson().fromJson(data, CameraDataResultWrap.class);
                if (wrap == null || wrap.getResult() == null || wrap.getResult().getData() == null
                        || wrap.getResult().getData().isEmpty()) {
                    return;
                }
                if (!MiscUtils.isValidString(wrap.getResult().getData().get(0).getCameraId())) {
                    return;
                }
                LogUtils.infoWithTag(TAG, "获取到有用的摄像头信息，准备播放");
                CameraData cameraData = wrap.getResult().getData().get(0);
                cameraInfo = new EZCameraInfo();
                cameraInfo.setCameraId(cameraData.getCameraId());
                cameraInfo.setCameraName(cameraData.getCameraName());
                cameraInfo.setChannelNo(cameraData.getCameraNo());
                cameraInfo.setDefence(cameraData.getDefence());
                cameraInfo.setDeviceId(cameraData.getDeviceId());
                cameraInfo.setDeviceName(cameraData.getDeviceName());
                cameraInfo.setDeviceSerial(cameraData.getDeviceSerial());
                cameraInfo.setPicUrl(cameraData.getPicUrl());
                cameraInfo.setVideoLevel(cameraData.getVideoLevel());
                cameraInfo.setShareStatus(cameraData.getIsShared());
                cameraInfo.setEncryptStatus(cameraData.getIsEncrypt());
                cameraInfo.setOnlineStatus(cameraData.getStatus());
                hasCameraInfo = true;
                // Level 0 maps to FLUNET, 1 to BALANCED and every other value, for example 2 or
                // -1, to HD.
                videoLevel = (cameraInfo.getVideoLevel() == 0) ? EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET : ((cameraInfo.getVideoLevel() == 1) ? EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED
                        : EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                LogUtils.infoWithTag(TAG, "cameraInfo->" + cameraInfo);
                LogUtil.debugLog(TAG, "rtspUrl:" + rtspUrl);
                parseRtspUrl();
                // With the initial playState 0 this takes the stop branch, which sets state 2 and
                // shows the play icon, so fresh camera info does not auto-play; only an already
                // stopped player (state 2) restarts, and only while the page is visible and
                // resumed.
                if (playState != 2) {
                    stopRealPlay();
                    showStoppedState();
                } else {
                    if (userVisible && isResumed()) {
                        startRealPlay();
                        showOnlineState();
                    }
                }
            }
        });
    }

    /**
     * Starts the camera chain; it is also the retry path when a play button or tvImg is tapped
     * before hasCameraInfo is true.
     */
    private void requestGenset(int id) {
        GeneratorsetNet.fetchYsyAccount(id, messageHandler);
    }

    /**
     * Expanded shows the collapse control and hides the expand control; collapsed hides both the
     * collapse control and the whole player page.
     */
    private void updatePlayerLayout() {
        if (realPlayExpanded) {
            rloutFangxiashipin.setVisibility(View.GONE);
            rloutShouqishipin.setVisibility(View.VISIBLE);
        } else {
            rloutShouqishipin.setVisibility(View.GONE);
            realplayPageLy.setVisibility(View.GONE);
        }
    }


    private GeneratorData gensetData;
    Unbinder unbinder;
    /**
     * Taken from a GensetInfoHolder activity; while it is null updateRunningStatus fetches it
     * again when the page is visible, and its isCurve() then decides how getA_43_02 is drawn.
     */
    private GensetInfo gensetInfo;
    private String accessToken;
    /**
     * Set once the camera-info response yields a valid camera; until then onClick, tvImg and
     * setUserVisibleHint skip all playback actions.
     */
    private boolean hasCameraInfo;
    private String gensetUrl;
    private View rootView;
    /**
     * Account from the last YSY_SUCCESS_MSG; fetchCameraInfo reads its first camera, key and
     * secret, so it must be set before a token arrives.
     */
    YSYbean ysInfo;
    private Generatorset genset;

    String remark;
    Runinifobean runIniBean;
    /**
     * Optional stream URL from the arguments; when set, playback uses createPlayerWithUrl, the
     * fullscreen views are not bound and the sound follows squareInfo.mSoundType.
     */
    private String rtspUrl = null;
    /**
     * Filled by parseRtspUrl from the stream URL's query; applySoundState reads its sound type for
     * URL streams.
     */
    private RealPlaySquareInfo squareInfo = null;
    private AudioPlayUtil audioPlayer = null;// 提示音播放类
    private LocalInfo localInfo = null;
    /**
     * Playback handler dispatching to handleMessage; created in initPlayback and set to null in
     * onDetach, which the timer task and handlePtzLimitMessage check before posting.
     */
    private Handler handler = null;
    /**
     * Height-to-width ratio of the video, 0.5625 being 9/16; handlePlaySuccess resets it and
     * updatePlayViewLayout sizes the surface, offline image and overlay with it.
     */
    private float ratio = 0.5625f;
    // 0 空闲，1 开始播放，2 已停止，3 播放中，4 后台停止
    private int playState = 0;
    /**
     * Set when onStop stops playback and cleared in onResume; showRecordingStarted uses it to skip
     * the rotate animation in landscape.
     */
    private boolean stoppedInBackground = false;
    /**
     * Holds Configuration values, where portrait is 1 and landscape 2; setForceOrientation
     * compares its own 1-for-portrait code directly with this field.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Non-zero locks the screen (1 portrait, any other non-zero value landscape) and makes
     * setOrientationMode ignore sensor requests; 0 releases the lock.
     */
    private int forceOrientation = 0;
    /**
     * Captured once on the first global layout; its top is subtracted from the PTZ and talk popup
     * heights, with the navigation bar height used while it is still null.
     */
    private Rect visibleFrame = null;
    private LinearLayout realPlayPageLayout = null;
    private TitleBar portraitTitleBar = null;
    private TitleBar landscapeTitleBar = null;
    private Button deviceStatusButton = null;
    private RelativeLayout playLayout = null;
    private RelativeLayout loadingOverlay = null;
    /**
     * True on entry (readArguments) and toggled by the expand and collapse taps;
     * updatePlayerLayout reads it to pick which control is shown.
     */
    private boolean realPlayExpanded;
    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    private CustomTouchListener touchListener = null;
    private RelativeLayout promptLayout = null;
    private ImageView pageAnimView = null;
    private AnimationDrawable pageAnimation = null;
    private LinearLayout controlLayout = null;
    private ImageButton playButton = null;
    private ImageButton soundButton = null;
    private TextView statusText = null;
    /**
     * Counts seconds the bars have stayed visible, capped at 5 by the timer task; reaching 5 hides
     * the bars, and user actions reset it to 0.
     */
    private int controlsHideTicks = 0;
    /**
     * Last zoom applied by applyZoomRegion; it starts at 1, so a reset to 1 while nothing is
     * zoomed returns early without touching the player.
     */
    private float currentZoom = 1.0f;
    private RelativeLayout captureLayout = null;
    private RelativeLayout.LayoutParams captureLayoutParams = null;
    private ImageView captureImageView = null;
    private ImageView watermarkImageView = null;
    /**
     * Seconds the capture overlay has been shown; at 4 or more updateCaptureLayout hides it, so
     * setting 4 and calling updateCaptureLayout, as cancelStatusTimer and the capture methods do,
     * hides it at once.
     */
    private int captureCountdown = 0;
    private LinearLayout recordLayout = null;
    private ImageView recordIcon = null;
    private TextView recordTimeView = null;
    /**
     * Set only by showRecordingStarted on player message 107 and cleared by stopRecording, which
     * returns early while it is false.
     */
    private boolean recording = false;
    private String lastSetting = null;
    private RotateViewUtil rotateHelper = null;
    private Button qualityButton = null;
    private RelativeLayout fullOperateBar = null;
    private ImageButton fullPlayButton = null;
    private ImageButton fullSoundButton = null;
    private ImageButton fullTalkButton = null;
    private ImageButton fullPreviousButton = null;
    private ImageButton fullPtzButton = null;
    private ImageButton fullVideoButton = null;
    private ImageButton fullVideoStartButton = null;
    private View fullVideoContainer = null;
    private LinearLayout flowLayout = null;
    private TextView flowRateText = null;
    private TextView flowSizeText = null;
    private TextView ratioText = null;
    private ImageButton ptzAnimButton = null;
    private ImageView ptzPromptView = null;
    /**
     * While true in landscape, hideBars(true), showControls and updateControlBars leave
     * landscapeTitleBar as it is; closePtzPopup and hidePtzPanel clear it.
     */
    private boolean ptzShowing = false;
    private ImageView ptzDirectionView = null;
    private ImageButton fullAnimButton = null;
    /**
     * Shared by the PTZ and talk animations: start is the toolbar button's window position, end is
     * 20 dp from the left at the same height, and hide animations run from end back to start.
     */
    private int[] startLocation = new int[2];
    private int[] endLocation = new int[2];
    private PopupWindow qualityPopup = null;
    private PopupWindow ptzPopup = null;
    private LinearLayout ptzControlLayout = null;
    private PopupWindow talkPopup = null;
    private RingView talkRingView = null;
    private Button talkButton = null;
    /**
     * Created and registered in onCreate and unregistered in onDetach; it stops playback on
     * screen-off.
     */
    private ScreenReceiver screenReceiver = null;
    private Timer statusTimer = null; // 定时器
    private TimerTask statusTimerTask = null; // 定时器任务
    // 播放开始时间（只用做计算播放耗时用）
    private long playStartTime = 0;
    private long playEndTime = 0;
    // 放大和缩小的状态
    private float zoomScale = 0;
    protected ProgressHUD progressHud;
    private int lastControl = -1;
    private boolean talking = false;
    private TextView resetText = null;
    private CheckTextButton fullscreenButton;
    private CheckTextButton fullscreenToggle;
    private ScreenOrientationHelper orientationHelper;
    private ImageButton talkAnimButton;
    /**
     * Opened lazily by outputDataCallback on the first chunk and closed by stopRecording; null
     * means no file is open.
     */
    FileOutputStream videoOutputStream;

    /**
     * Mode last requested: 4, 2 or 1 from the auto, manual and stop taps, or 6 from start; brake
     * commands leave it alone. While -1, the first refresh adopts the mode it sees.
     */
    private int pendingControlMode = -1;
    // 控制结果等待标志位
    private boolean waitingControlResult = false;
    // 当前发电机控制状态
    private int currentControlMode = -1;

    /**
     * Mirrors setUserVisibleHint; the camera-info response, onResume and updateRunningStatus act
     * only while it is true.
     */
    private boolean userVisible;

    /**
     * Refresh-loop interval in ms: AppState.refreshInterval from readArguments, then 1000 after
     * any tap handled by OnClick.
     */
    private int refreshDelay;

    /**
     * Registers the screen receiver before any view exists; onDetach unregisters it, so the
     * registration spans the attach lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenReceiver = new ScreenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getActivity().registerReceiver(screenReceiver, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_monitor, container, false);
        unbinder = ButterKnife.bind(this, rootView);//绑定ButterKnife
        if (BuildFlavor.enableAutoLogin) {
            ivAlarmreset.setVisibility(View.VISIBLE);
        } else {
            ((View) ivAlarmreset.getParent()).setVisibility(View.GONE); // with its word
        }
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        if (getActivity() instanceof GensetInfoHolder) {
            setGensetInfo(((GensetInfoHolder) getActivity()).getGensetInfo());
        }
        requestGenset(genset.getID());
        updatePlayerLayout();
        updateControlIcons();
        // Runs after updateControlIcons so the flavor flag hides the switch buttons even where the
        // permission logic made them visible.
        hideControlButtons();
        /*=============================================播放信息相关的初始化=============================================*/
        initPlayback();
        /*=============================================界面控件的初始化=============================================*/
        initViews();
        showOfflineState();

    }

    /**
     * Under the hideSwitchControls flavor all eight switch buttons are hidden; in other flavors
     * nothing changes.
     */
    private void hideControlButtons() {
        if (BuildFlavor.hideSwitchControls) {
            ivContorFadian.setVisibility(View.GONE);
            ivContorShidian.setVisibility(View.GONE);
            ivContorFadians.setVisibility(View.GONE);
            ivContorShidians.setVisibility(View.GONE);

            ivControlFadianOpen.setVisibility(View.GONE);
            ivControlFadianClose.setVisibility(View.GONE);
            ivControlShidianOpen.setVisibility(View.GONE);
            ivControlShidianClose.setVisibility(View.GONE);

        }


    }

    /**
     * Reads the genset, image URL and switch flag from the arguments and decides llGensetControl's
     * visibility; it must run after the views are bound because it touches llGensetControl.
     */
    public void readArguments() {
        genset = (Generatorset) getArguments().getSerializable("genset");
        gensetUrl = getArguments().getString(GENSET_URL_KEY);
        if (genset != null) {
            controllerType = genset.getControllerType();
            combinationBrakeType = genset.getCombinationBrakeType();
        }
        // Reset to the configured interval on each call; OnClick later shortens it to 1000 ms.
        refreshDelay = AppState.refreshInterval;

        Bundle arguments = getArguments();
        // Checked first so an absent or invalid value keeps the field's previous value, null on
        // first use.
        if (MiscUtils.isValidString(arguments.getString("isSwitchOpenAndClose"))) {
            switchOpenAndClose = arguments.getString("isSwitchOpenAndClose");
        }
        realPlayExpanded = true;//进入实时监控页面的时候控件默认展开
        // When the flavor checks permission, a missing genset returns before llGensetControl is
        // touched, leaving the layout's own visibility.
        if (BuildFlavor.checkControlPermission) {
            if (genset == null) {
                return;
            } else if (!genset.isControl()) {
                llGensetControl.setVisibility(View.GONE);
            } else {
                llGensetControl.setVisibility(View.VISIBLE);
            }
        } else {
            llGensetControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the diagram layout and icons from controllerType, then decides whether the brake
     * buttons appear. Example: controllerType 5 shows `include` and swaps ivPowerGeneration and
     * ivMainss to the bus image.
     */
    private void updateControlIcons() {
        switch (controllerType) {
            case 0:
                includes.setVisibility(View.VISIBLE);
                break;
            case 1:
                include.setVisibility(View.VISIBLE);
                if ("true".equals(switchOpenAndClose)) {
                    ivContorShidians.setVisibility(View.VISIBLE);
                } else {
                    ivContorShidians.setVisibility(View.GONE);
                    ivContorFadians.setImageResource(R.drawable.control_co);
                }
                break;
            case 2:
                include.setVisibility(View.VISIBLE);
                break;
            case 3:
                includes.setVisibility(View.VISIBLE);
                break;
            case 4:
                includes.setVisibility(View.VISIBLE);
                ivPowerGenerations.setImageResource(R.drawable.bus);
                break;
            case 5:
                include.setVisibility(View.VISIBLE);
                ivPowerGeneration.setImageResource(R.drawable.bus);
                ivMainss.setImageResource(R.drawable.bus);
                break;
            default:
                break;
        }
        // 按发电机是否可控决定是否显示分合闸按钮
        if (!BuildFlavor.checkControlPermission) {
            updateBrakeControls();
        } else {
            // A null genset is treated like a controllable one here, so the brake buttons follow
            // combinationBrakeType.
            if (genset != null) {
                if (genset.isControl()) {
                    updateBrakeControls();
                } else {
                    ivControlFadianOpen.setVisibility(View.GONE);
                    ivControlFadianClose.setVisibility(View.GONE);
                    ivControlShidianOpen.setVisibility(View.GONE);
                    ivControlShidianClose.setVisibility(View.GONE);

                    ivContorFadian.setVisibility(View.GONE);
                    ivContorShidian.setVisibility(View.GONE);
                    ivContorShidians.setVisibility(View.GONE);
                    ivContorFadians.setVisibility(View.GONE);
                }
            } else {
                updateBrakeControls();
            }
        }
    }

    /**
     * Switches between two sets of buttons: type 0 shows ivContorFadian and ivContorShidian and
     * hides the open/close pairs, type 1 does the reverse.
     */
    private void updateBrakeControls() {
        switch (combinationBrakeType) {
            case 0:
                ivControlFadianOpen.setVisibility(View.GONE);
                ivControlFadianClose.setVisibility(View.GONE);
                ivControlShidianOpen.setVisibility(View.GONE);
                ivControlShidianClose.setVisibility(View.GONE);
                ivContorFadian.setVisibility(View.VISIBLE);
                ivContorShidian.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivControlFadianOpen.setVisibility(View.VISIBLE);
                ivControlFadianClose.setVisibility(View.VISIBLE);
                ivControlShidianOpen.setVisibility(View.VISIBLE);
                ivControlShidianClose.setVisibility(View.VISIBLE);
                ivContorFadian.setVisibility(View.GONE);
                ivContorShidian.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新运行状态信息
     *
     * @param runningData
     */
    private void updateRunningStatus(RunningData runningData) {
        // ButterKnife clears the bound fields on onDestroyView, so a refresh arriving after that
        // returns here before touching any view.
        if (ivAuto == null) {
            return;
        }

        // The flags A_00_09, A_00_10 and A_00_11 map to modes 4, 2 and 1, the codes the auto,
        // manual and stop taps send. Example: after a manual tap pendingControlMode is 2; once
        // MSG_CONTROL_SENT has set waitingControlResult, the first refresh with getA_00_10
        // non-null shows the success toast and clears the flag.
        if (runningData.getA_00_09() != null) {
            currentControlMode = 4;
            if (currentControlMode == pendingControlMode && waitingControlResult) {
                waitingControlResult = false;
                Toast.makeText(getActivity(), R.string.control_success, Toast.LENGTH_SHORT).show();
                controlSucceeded = true;
                dismissProgress();
            }
            // Once a refresh has shown a mode, pendingControlMode is never -1 again in this class,
            // so only the first reported mode is adopted here.
            if (pendingControlMode == -1) {
                pendingControlMode = 4;
            }
            ivAuto.setImageResource(R.drawable.control_auto_l_selector);
        } else {
            ivAuto.setImageResource(R.drawable.control_auto_selector);
        }
        if (runningData.getA_00_10() != null) {
            currentControlMode = 2;
            if (currentControlMode == pendingControlMode && waitingControlResult) {
                waitingControlResult = false;
                Toast.makeText(getActivity(), R.string.control_success, Toast.LENGTH_SHORT).show();
                controlSucceeded = true;
                dismissProgress();
            }
            if (pendingControlMode == -1) {
                pendingControlMode = 2;
            }
            ivManual.setImageResource(R.drawable.control_man_l_selector);
        } else {
            ivManual.setImageResource(R.drawable.control_man_selector);
        }
        if (runningData.getA_00_11() != null) {
            currentControlMode = 1;
            if (currentControlMode == pendingControlMode && waitingControlResult) {
                waitingControlResult = false;
                Toast.makeText(getActivity(), R.string.control_success, Toast.LENGTH_SHORT).show();
                controlSucceeded = true;
                dismissProgress();
            }
            if (pendingControlMode == -1) {
                pendingControlMode = 1;
            }
            ivStop.setImageResource(R.drawable.control_stop_l_selector);
        } else {
            ivStop.setImageResource(R.drawable.control_stop_selector);
        }
        // Only the unset image is applied; a non-null getA_00_08 leaves whatever ivStart already
        // showed.
        if (runningData.getA_00_08() == null) {
            ivStart.setImageResource(R.drawable.control_start_selector);
        }
        //市电部分
        if (runningData.getA_43_00() != null) {
            // With getA_43_00 present ivMains turns green; the hideSwitchControls flavor draws
            // ivShidian as switched on with yellow lines whatever getA_43_01 says, while other
            // flavors need getA_43_01 for that.
            ivMains.setImageResource(R.drawable.control_1_green);
            if (BuildFlavor.hideSwitchControls) {
                ivShidian.setImageResource(R.drawable.mainsswithon);
                tvShidianxian.setBackgroundResource(R.color.yellow01);
                tvShidian.setBackgroundResource(R.color.yellow01);
                tvXian.setBackgroundResource(R.color.yellow01);
            } else {
                ivShidian.setImageResource(R.drawable.mainsexist);
                tvShidianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
                tvShidian.setBackgroundResource(com.luck.picture.lib.R.color.black);
                tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            }
            if (runningData.getA_43_01() != null) {
                ivShidian.setImageResource(R.drawable.mainsswithon);
                tvShidianxian.setBackgroundResource(R.color.yellow01);
                tvShidian.setBackgroundResource(R.color.yellow01);
                tvXian.setBackgroundResource(R.color.yellow01);
            }
        } else {
            // Without getA_43_00, getA_43_01 alone selects the corner image instead of the off
            // image, and all three line views go black.
            ivMains.setImageResource(R.drawable.control_1);
            if (runningData.getA_43_01() != null) {
                ivShidian.setImageResource(R.drawable.corner);
            } else {
                ivShidian.setImageResource(R.drawable.conntrooff);
            }
            tvShidianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvShidian.setBackgroundResource(com.luck.picture.lib.R.color.black);
        }
        // gensetInfo is needed below for isCurve(), so it is fetched again here when the activity
        // did not have it when the fragment was created.
        if (userVisible && gensetInfo == null) {
            if (getActivity() instanceof GensetInfoHolder)
                setGensetInfo(((GensetInfoHolder) getActivity()).getGensetInfo());
        }

        //机组部分
        if (runningData.getA_43_02() != null) {
            // The hideSwitchControls flavor draws the unit as running with red lines whenever
            // getA_43_02 is present; other flavors draw black lines and let the value decide the
            // icons.
            if (BuildFlavor.hideSwitchControls) {
                ivPowerGenerations.setImageResource(R.drawable.control_3_green);
                ivFadian.setImageResource(R.drawable.generon);
                ivFadians.setImageResource(R.drawable.generon);
                tvFadianxian.setBackgroundResource(R.color.red);
                tvXian.setBackgroundResource(R.color.red);
                tvFadian.setBackgroundResource(R.color.red);
            } else {
                // With curve data only the value "1" counts as running; any other value, including
                // null, draws the off images. Without curve data the presence of getA_43_02 alone
                // counts as running.
                if (gensetInfo != null && gensetInfo.isCurve()) {
                    if (!TextUtils.equals("1", runningData.getA_43_02().getValue())) {
                        ivPowerGenerations.setImageResource(R.drawable.control_3);
                        ivFadian.setImageResource(R.drawable.conntrooff);
                        ivFadians.setImageResource(R.drawable.conntrooff);
                    } else {
                        ivPowerGenerations.setImageResource(R.drawable.control_3_green);
                        ivFadian.setImageResource(R.drawable.controlexist);
                        ivFadians.setImageResource(R.drawable.controlexist);
                    }
                } else {
                    ivPowerGenerations.setImageResource(R.drawable.control_3_green);
                    ivFadian.setImageResource(R.drawable.controlexist);
                    ivFadians.setImageResource(R.drawable.controlexist);
                }
                tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
                tvShidianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
                tvFadian.setBackgroundResource(com.luck.picture.lib.R.color.black);
                tvFadianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            }

            // getA_43_03 overrides the images chosen above and paints the unit's lines red.
            if (runningData.getA_43_03() != null) {
                ivFadian.setImageResource(R.drawable.generon);
                ivFadians.setImageResource(R.drawable.generon);
                tvFadianxian.setBackgroundResource(R.color.red);
                tvXian.setBackgroundResource(R.color.red);
                tvFadian.setBackgroundResource(R.color.red);
            }
        } else {
            ivPowerGenerations.setImageResource(R.drawable.control_3);
            tvXian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvFadianxian.setBackgroundResource(com.luck.picture.lib.R.color.black);
            tvFadian.setBackgroundResource(com.luck.picture.lib.R.color.black);

            if (runningData.getA_43_03() != null) {
                ivFadian.setImageResource(R.drawable.corner);
                ivFadians.setImageResource(R.drawable.corner);
            } else {
                ivFadian.setImageResource(R.drawable.conntrooff);
                ivFadians.setImageResource(R.drawable.conntrooff);
            }
        }

        // These checks run last because the getA_43_02 section above can paint tvXian and
        // tvShidianxian black; they restore yellow and red when both flags of a pair are present.
        if (runningData.getA_43_00() != null && runningData.getA_43_01() != null) {
            tvXian.setBackgroundResource(R.color.yellow01);
            tvShidianxian.setBackgroundResource(R.color.yellow01);
        }

        if (runningData.getA_43_02() != null && runningData.getA_43_03() != null) {
            tvFadianxian.setBackgroundResource(R.color.red);
        }
    }

    /**
     * Replaces any HUD still showing, so dismissProgress has at most one to cancel.
     */
    public void showProgress(boolean hideCancel, String text) {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        progressHud = ProgressHUD.show(getActivity(), text, false, null);
    }

    /**
     * Safe to call repeatedly: the control messages and updateRunningStatus may each call it for
     * the same command, and a HUD no longer showing is skipped.
     */
    public void dismissProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.cancel();
        }
    }

    private void refreshGenset() {
        GeneratorsetNet.fetchGeneratorData(genset.getID(), messageHandler, getActivity());
    }


    /**
     * ============================================控制部分方法=========================================
     */
    @OnClick({R.id.iv_stop, R.id.iv_manual, R.id.iv_auto, R.id.iv_start,
            R.id.iv_contor_shidian, R.id.iv_contor_fadian, R.id.iv_control_fadian_close
            , R.id.iv_control_shidian_close, R.id.iv_control_shidian_open, R.id.iv_control_fadian_open
            , R.id.iv_contor_fadians, R.id.iv_contor_shidians, R.id.iv_alarmreset
            , R.id.rlout_shouqishipin, R.id.rlout_fangxiashipin})
    public void OnClick(View view) {
        // Any tap routed here, control or not, shortens the refresh loop to one second for the
        // rest of this fragment's life.
        refreshDelay = 1000;
        switch (view.getId()) {
            case R.id.btn_backbutton:
                getActivity().finish();
                break;
            // Each control tap checks, in order, status 0 (offline toast) and isControl() false
            // (no-permission toast) before any dialog opens.
            case R.id.iv_auto:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    // Auto, manual and stop record the requested mode as pendingControlMode so
                    // updateRunningStatus can confirm them from the next refresh.
                    setControlModeAndConfirm(getString(R.string.control_auto), 4);
                }
                break;
            case R.id.iv_manual:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    setControlModeAndConfirm(getString(R.string.control_manual), 2);
                }
                break;
            case R.id.iv_stop:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    setControlModeAndConfirm(getString(R.string.control_stop), 1);
                }
                break;
            case R.id.iv_alarmreset:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    // Alarm reset sends code 9 with check true and does not change
                    // pendingControlMode.
                    showControlDialog(getString(R.string.control_reset), 9, true);
                }
                break;
            case R.id.iv_start:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    // Start stores 6 as the pending mode, but the refresh only ever reports 4, 2
                    // or 1, so this command relies on the sent message or the timeout.
                    pendingControlMode = 6;
                    showControlDialog(getString(R.string.control_start), 6, true);
                }
                break;
            case R.id.iv_control_fadian_open:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    // Brake commands go through confirmControl, which passes check false and
                    // leaves pendingControlMode unchanged; the fadian open/close buttons send 10
                    // and 7, the shidian ones 11 and 8.
                    confirmControl(getString(R.string.control_fadian_open), 10);
                }
                break;
            case R.id.iv_control_fadian_close:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    confirmControl(getString(R.string.control_fadian_close), 7);
                }
                break;
            case R.id.iv_control_shidian_open:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    confirmControl(getString(R.string.control_shidian_open), 11);
                }
                break;
            case R.id.iv_control_shidian_close:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    confirmControl(getString(R.string.control_shidian_close), 8);
                }
                break;
            // No break: ivContorFadian falls through, so it and ivContorFadians both send code 7.
            case R.id.iv_contor_fadian:

            case R.id.iv_contor_fadians:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    confirmControl(getString(R.string.control_fadian), 7);
                }
                break;

            case R.id.iv_contor_shidian:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    confirmControl(getString(R.string.shidian), 8);
                }
                break;

            case R.id.iv_contor_shidians:
                if (genset.getStatus() == 0) {
                    Toast.makeText(getActivity(), R.string.have_no_permission_unline, Toast.LENGTH_SHORT).show();
                } else if (!genset.isControl()) {
                    Toast.makeText(getActivity(), R.string.have_no_permission, Toast.LENGTH_SHORT).show();
                } else {
                    confirmControl(getString(R.string.shidian), 8);
                }
                break;
            /*
              摄像头的东西
             */
            case R.id.rlout_fangxiashipin:
                realPlayExpanded = true;
                if (hasCameraInfo) {
                    startRealPlay();
                }
                realplayPageLy.setVisibility(View.VISIBLE);
                rloutShouqishipin.setVisibility(View.VISIBLE);
                rloutFangxiashipin.setVisibility(View.GONE);
                break;
            // Collapsing stops playback first, so a hidden player does not keep streaming.
            case R.id.rlout_shouqishipin:
                realPlayExpanded = false;
                stopRealPlay();
                realplayPageLy.setVisibility(View.GONE);
                rloutShouqishipin.setVisibility(View.GONE);
                rloutFangxiashipin.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Stores the mode before the dialogs open, so a cancelled dialog still leaves it as the
     * pending mode.
     */
    private void setControlModeAndConfirm(String name, int mode) {
        pendingControlMode = mode;
        confirmControl(name, mode);
    }

    /**
     * 弹出对话框确认
     *
     * @param mode 控制模式
     */
    public void confirmControl(String name, int mode) {
        showControlDialog(name, mode, false);
    }

    /**
     * Two-step confirmation. The trimmed input must equal the login password (AppState.password), and
     * then a yes/no dialog follows. Only its positive button sends the command. A wrong code
     * clears the field and shows a hint, and the dialog stays open.
     */
    public void showControlDialog(String title, int controlType, boolean check) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.identifying_code, null);
        EditText editText = (EditText) inflate.findViewById(R.id.Confirmation_code);
        Button cancel = (Button) inflate.findViewById(R.id.cancel);
        Button confirm = (Button) inflate.findViewById(R.id.confirm);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // Cancel only closes the password dialog; nothing is sent and no HUD is shown.
        cancel.setOnClickListener(v -> alertDialog.dismiss());
        confirm.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (content.equals(AppState.password)) {
                alertDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.tishi);
                builder.setMessage(R.string.areyousure_dianji);
                builder.setPositiveButton(R.string.quren, (dialog, which) -> {
                    showProgress(false, getString(R.string.operation_in_progress));
                    // controlType and check are sent with messageHandler; the HUD shown just
                    // before is cleared only by dismissProgress, reached from the control messages
                    // and from updateRunningStatus.
                    GeneratorsetNet.sendInstructionWithResult(messageHandler, genset.getID(), controlType, check);
                });
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                });
                builder.show();
            } else {
                editText.setText("");
                editText.setHint(R.string.confirmation_correct);
            }
        });
        alertDialog.setView(inflate);
        alertDialog.setTitle(title);
        alertDialog.show();
    }


    @Override
    public void onPause() {
        stopRealPlay();
        if (messageHandler.hasMessages(MSG_REFRESH_GENSET)) {
            messageHandler.removeMessages(MSG_REFRESH_GENSET);
        }
        applyLanguage();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so a resume without a preceding pause does not start a second loop.
        if (!messageHandler.hasMessages(MSG_REFRESH_GENSET)) {
            messageHandler.sendEmptyMessage(MSG_REFRESH_GENSET);
        }
        // In landscape the method ends here, after restarting the refresh but before any playback
        // handling or the stoppedInBackground reset.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        // Hides the soft keyboard 200 ms after resuming, using the surface's window token, for
        // example after the password dialog.
        new Handler().postDelayed(() -> {
            if (surfaceView != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(surfaceView.getWindowToken(), 0);
            }
        }, 200);
        updateRealPlayUi();
        surfaceView.setVisibility(View.VISIBLE);
        LogUtil.infoLog(TAG, "onResume real play status:" + playState);
        // An offline camera (status other than 1) is stopped if needed and the not-exist tip is
        // shown instead of playing.
        if (cameraInfo != null && cameraInfo.getOnlineStatus() != 1) {
            if (playState != 2) {
                stopRealPlay();
            }
            onRealPlayFailed(getString(R.string.realplay_fail_device_not_exist));
        }
        else if (playState == 0 || playState == 4 || playState == 5) {
            if (userVisible && hasCameraInfo && ivOffline.getVisibility() == View.GONE) {
                startRealPlay();
            }
        }
        stoppedInBackground = false;
        applyLanguage();
    }


    @Override
    public void onStart() {
        // Depends on orientationHelper, created in initViews during onActivityCreated, which runs
        // before onStart.
        super.onStart();
        orientationHelper.postOnStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        orientationHelper.postOnStop();
        handler.removeMessages(MSG_START_PLAY);
        clearPageAnimation();
        if (cameraInfo == null && rtspUrl == null) {
            return;
        }
        closePtzPopup();
        closeTalkPopup(true, false);
        if (playState != 2) {
            stoppedInBackground = true;
            stopRealPlay();
            playState = 4;
            showStoppedState();
        } else {
            showPlayButton();
        }
        surfaceView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        messageHandler.removeMessages(MSG_REFRESH_GENSET);
        messageHandler.removeMessages(MSG_CONTROL_TIMEOUT);
        handler.removeMessages(MSG_START_PLAY);
        handler.removeMessages(MSG_PTZ_LIMIT);
        handler.removeMessages(MSG_HIDE_PTZ_PROMPT);
        handler.removeMessages(MSG_HIDE_PAGE_ANIM);
        // Nulled after the removals so the timer task and handlePtzLimitMessage, which check for
        // null, stop posting.
        handler = null;
        if (screenReceiver != null) {
            getActivity().unregisterReceiver(screenReceiver);
        }
        orientationHelper = null;
    }

    /**
     * Records screen metrics in LocalInfo, creates the playback handler and helpers, and reads
     * camera info or a stream URL from the arguments when no camera is known yet.
     */
    private void initPlayback() {
        audioPlayer = AudioPlayUtil.getInstance(getActivity().getApplication());
        localInfo = LocalInfo.getInstance();
        // 初始化分辨率
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        localInfo.setScreenWidthHeight(metric.widthPixels, metric.heightPixels);
        // Assumes a 25 dp navigation bar: density 2.75 gives ceil(68.75) = 69 px, which
        // updatePlayViewLayout subtracts from the height in portrait.
        int barH = (int) Math.ceil(getResources().getDisplayMetrics().density * 25);
        localInfo.setNavigationBarHeight(barH);
        // Player callbacks are routed to this fragment's handleMessage through this handler; the
        // player gets it in startRealPlay.
        handler = new Handler(this);
        rotateHelper = new RotateViewUtil();
        squareInfo = new RealPlaySquareInfo();
        Bundle extras = getArguments();
        // Taken only when no camera came from the network yet; the extras use the videogo key
        // names.
        if (extras != null && cameraInfo == null) {
            cameraInfo = extras.getParcelable("com.videogo.EXTRA_CAMERA_INFO");
            rtspUrl = extras.getString("com.videogo.EXTRA_RTSP_URL");
            videoLevel = cameraInfo.getVideoLevel() == 0 ? EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET :
                    (cameraInfo.getVideoLevel() == 1 ? EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED : EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
            LogUtil.debugLog(TAG, "rtspUrl:" + rtspUrl);
            parseRtspUrl();
        }
    }

    /**
     * 解析RTSP地址
     */
    private void parseRtspUrl() {
        if (TextUtils.isEmpty(rtspUrl)) {
            return;
        }
        String realRtsp = rtspUrl;
        realRtsp = realRtsp.replaceFirst("&", "?");
        Uri uri = Uri.parse(realRtsp);
        try {
            squareInfo.mSquareId = Integer.parseInt(uri.getQueryParameter("squareid"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            // Read from the unmodified string with getUrlValue, taking the text between
            // "channelno=" and the next "&".
            squareInfo.mChannelNo = Integer.parseInt(Utils.getUrlValue(rtspUrl, "channelno=", "&"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        squareInfo.mCameraName = uri.getQueryParameter("cameraname");
        try {
            squareInfo.mSoundType = Integer.parseInt(uri.getQueryParameter("soundtype"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Built as the server address plus md5Serial plus "_mobile.jpeg"; for md5Serial "abc" the
        // tail is "abc_mobile.jpeg". An empty value leaves mCoverUrl as parsed.
        squareInfo.mCoverUrl = uri.getQueryParameter("md5Serial");
        if (!TextUtils.isEmpty(squareInfo.mCoverUrl)) {
            squareInfo.mCoverUrl = localInfo.getServAddr() + squareInfo.mCoverUrl + "_mobile.jpeg";
        }
    }

    @Override
    public void onDestroyView() {
        // After unbind the ButterKnife fields are cleared, which updateRunningStatus detects
        // through ivAuto being null.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up both title bars; the portrait back button stops playback and closes popups before
     * finishing the activity.
     */
    private void initTitleBars() {
        portraitTitleBar = (TitleBar) rootView.findViewById(R.id.title_bar_portrait);
        portraitTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePtzPopup();
                closeTalkPopup(true, false);
                if (playState != 2) {
                    stopRealPlay();
                    showStoppedState();
                }
                getActivity().finish();
            }
        });
        if (rtspUrl != null) {
            portraitTitleBar.setBackgroundResource(R.drawable.common_title_bg);
        }
        landscapeTitleBar = (TitleBar) rootView.findViewById(R.id.title_bar_landscape);

        landscapeTitleBar.setStyle(Color.rgb(255, 255, 255),
                getResources().getDrawable(R.color.dark_bg_70p),
                getResources().getDrawable(R.drawable.message_back_selector));
        landscapeTitleBar.setOnTouchListener(this);

        titleLeftButton = new CheckTextButton(getActivity());

        landscapeTitleBar.addLeftView(titleLeftButton);
    }

    /**
     * Hooks the first global layout of the player page to capture the window's visible frame for
     * popup sizing.
     */
    private void initLayoutListener() {
        realPlayPageLayout = (LinearLayout) rootView.findViewById(R.id.realplay_page_ly);
        ViewTreeObserver viewTreeObserver = realPlayPageLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Captured only once; later layout passes keep the first frame.
                if (visibleFrame == null) {
                    visibleFrame = new Rect();
                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    @SuppressWarnings("deprecation")
    private void initViews() {
        // Keeps the screen on while this page's activity window is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleBars();
        ImageViewUtils.loadImage(gensetUrl, ivOffline, R.drawable.video_offline);
        initLayoutListener();
        initLoadingViews();
        // Toggles between the offline image and the player controls, then mirrors that on
        // playback: a running player stops, a stopped one starts when visible and resumed, and
        // without camera info the account is requested again.
        tvImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //切换视频的显示与不显示
                if (ivOffline.getVisibility() == View.VISIBLE) {
                    showOnlineState();
                } else {
                    showOfflineState();
                }
                if (hasCameraInfo) {
                    if (playState != 2) {
                        stopRealPlay();
                        showStoppedState();
                    } else {
                        if (userVisible && isResumed()) {
                            startRealPlay();
                        }
                    }
                } else {
                    requestGenset(genset.getID());
                }
            }
        });
        playLayout = (RelativeLayout) rootView.findViewById(R.id.realplay_play_rl);
        surfaceView = (SurfaceView) rootView.findViewById(R.id.realplay_sv);
        loadingOverlay = (RelativeLayout) rootView.findViewById(R.id.realplay_loading_rl);
        surfaceView.getHolder().addCallback(this);
        // Gesture bridge for the surface: zoom and drag are allowed only while playing (state 3),
        // and a single tap toggles the controls.
        touchListener = new CustomTouchListener() {

            @Override
            public boolean canZoom(float scale) {
                return playState == 3;
            }

            @Override
            public boolean canDrag(int orientation) {
                // Dragging also needs a player and PTZ support; directions 0 to 3 are accepted,
                // any other value refuses.
                if (playState != 3 || player == null) {
                    return false;
                }
                // 判断方向
                if (orientation == 0 || 1 == orientation) {
                    if (deviceInfo.isSupportPTZ()) {
                        return true;
                    }
                } else if (2 == orientation
                        || 3 == orientation) {
                    if (deviceInfo.isSupportPTZ()) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onSingleClick() {
                toggleControlsVisibility();
            }

            @Override
            public void onDoubleClick(MotionEvent event) {
            }

            @Override
            public void onZoom(float scale) {
                LogUtil.debugLog(TAG, "onZoom:" + scale);
                // Device zoom runs only when the device supports it; otherwise onZoomChange
                // handles a digital zoom of the region.
                if (player != null && deviceInfo.isSupportZoom()) {
                    applyZoom(scale);
                }
            }

            @Override
            public void onDrag(int orientation, float xDistance, float yDistance) {
                LogUtil.debugLog(TAG, "onDrag:" + orientation);
                if (player != null) {
                    onDragMove(orientation, xDistance, yDistance);
                }
            }

            @Override
            public void onEnd(int orientation) {
                LogUtil.debugLog(TAG, "onEnd:" + orientation);
                if (player != null) {
                    setDragging(false);
                }
                // deviceInfo is null-checked here because onEnd can arrive before the start thread
                // has looked it up.
                if (player != null && deviceInfo != null && deviceInfo.isSupportZoom()) {
                    stopZoom();
                }
            }

            // When the device zooms itself the digital region is left alone; otherwise a zoom just
            // above 1 is raised to 1.1, e.g. 1.05 becomes 1.1, while exactly 1.0 passes through
            // and resets the region.
            @Override
            public void onZoomChange(float zoom, CustomRect oRect, CustomRect curRect) {
                LogUtil.debugLog(TAG, "onZoomChange:" + zoom);
                if (player != null && deviceInfo != null && deviceInfo.isSupportZoom()) {
                    return;
                }
                if (playState == 3) {
                    if (zoom > 1.0f && zoom < 1.1f) {
                        zoom = 1.1f;
                    }
                    applyZoomRegion(zoom, oRect, curRect);
                }
            }
        };
        surfaceView.setOnTouchListener(touchListener);

        ptzDirectionView = (ImageView) rootView.findViewById(R.id.realplay_ptz_direction_iv);
        promptLayout = (RelativeLayout) rootView.findViewById(R.id.realplay_prompt_rl);
        controlLayout = (LinearLayout) rootView.findViewById(R.id.realplay_control_rl);
        playButton = (ImageButton) rootView.findViewById(R.id.realplay_play_btn);
        soundButton = (ImageButton) rootView.findViewById(R.id.realplay_sound_btn);
        captureLayout = (RelativeLayout) rootView.findViewById(R.id.realplay_capture_rl);
        captureLayoutParams = (RelativeLayout.LayoutParams) captureLayout.getLayoutParams();

        captureImageView = (ImageView) rootView.findViewById(R.id.realplay_capture_iv);
        watermarkImageView = (ImageView) rootView.findViewById(R.id.realplay_capture_watermark_iv);
        recordLayout = (LinearLayout) rootView.findViewById(R.id.realplay_record_ly);
        recordIcon = (ImageView) rootView.findViewById(R.id.realplay_record_iv);
        recordTimeView = (TextView) rootView.findViewById(R.id.realplay_record_tv);
        qualityButton = (Button) rootView.findViewById(R.id.realplay_quality_btn);
        flowLayout = (LinearLayout) rootView.findViewById(R.id.realplay_full_flow_ly);
        flowRateText = (TextView) rootView.findViewById(R.id.realplay_full_rate_tv);
        flowSizeText = (TextView) rootView.findViewById(R.id.realplay_full_flow_tv);
        ratioText = (TextView) rootView.findViewById(R.id.realplay_ratio_tv);
        flowRateText.setText("0k/s");
        flowSizeText.setText("0MB");
        fullscreenButton = (CheckTextButton) rootView.findViewById(R.id.fullscreen_button);
        fullscreenToggle = (CheckTextButton) rootView.findViewById(R.id.fullscreen_button);
        // Fullscreen views are bound only for camera playback; with a URL they stay null, so code
        // touching them checks rtspUrl or cameraInfo first.
        if (rtspUrl == null) {
            updateRecordState(false);// 更新录像状态
            bindFullScreenViews();
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            playLayout.setLayoutParams(layoutParams);
            playLayout.setBackgroundColor(getResources().getColor(R.color.common_bg));
        }
        updatePlayViewLayout();
        resetCapture();

        // Created here so onStart, which runs later, can use it; onDetach drops it.
        orientationHelper = new ScreenOrientationHelper(getActivity(), fullscreenButton, titleLeftButton);
        waitDialog = new WaitDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        waitDialog.setCancelable(false);
    }

    /**
     * Offline image on top with play, sound and quality buttons hidden; showOnlineState is its
     * exact reverse.
     */
    private void showOfflineState() {
        ivOffline.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        soundButton.setVisibility(View.INVISIBLE);

        qualityButton.setVisibility(View.INVISIBLE);
    }

    private void showOnlineState() {
        ivOffline.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.VISIBLE);
        soundButton.setVisibility(View.VISIBLE);

        qualityButton.setVisibility(View.VISIBLE);
    }

    // 做视频的单边缩放
    private void applyZoom(float scale) {

        if (player == null) {
            return;
        }
        hideBars(false);
        // 需改变是否缩放的状态
        boolean scaleSign1 = (this.zoomScale > 1.01) ? true : false;
        boolean scaleSign2 = (scale > 1.01) ? true : false;
        if (this.zoomScale != 0 && scaleSign1 != scaleSign2) {
            LogUtil.debugLog(TAG, "startZoom stop:" + this.zoomScale);
            zoomScale = 0;
        }
        if (scale != 0 && (this.zoomScale == 0 || scaleSign1 != scaleSign2)) {
            zoomScale = scale;
            LogUtil.debugLog(TAG, "startZoom start:" + zoomScale);
        }
    }

    /**
     * Clears a pinch tracked by applyZoom; with no player nothing is reset.
     */
    private void stopZoom() {
        if (player == null) {
            return;
        }
        if (zoomScale != 0) {
            LogUtil.debugLog(TAG, "stopZoom stop:" + zoomScale);
            zoomScale = 0;
        }
    }

    /**
     * Direction arrows use feedback 0, the branch that places a blinking arrow at the matching
     * edge.
     */
    private void showPtzDirection(int orientation) {
        showPtzFeedback(orientation, 0);
    }

    /**
     * With a direction and no feedback it places a blinking arrow at that edge; with direction -1
     * and a feedback code it places a limit bar spanning the surface's width or height; with
     * neither it hides the indicator. Either shown case starts the blink sequence.
     */
    private void showPtzFeedback(int orientation, int feedback) {
        boolean success = false;
        if (orientation != -1 && feedback == 0) {
            success = true;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            switch (orientation) {
                case 0:
                    ptzDirectionView.setBackgroundResource(R.drawable.up_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                case 1:
                    ptzDirectionView.setBackgroundResource(R.drawable.down_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                case 2:
                    ptzDirectionView.setBackgroundResource(R.drawable.left_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                case 3:
                    ptzDirectionView.setBackgroundResource(R.drawable.right_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                default:
                    break;
            }
        } else if (feedback == 0) {
            ptzDirectionView.setVisibility(View.GONE);
            handler.removeMessages(MSG_PTZ_LIMIT);
            return;
        } else {
            success = true;
            RelativeLayout.LayoutParams playLy = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams = null;
            switch (feedback) {
                case 380515:
                    layoutParams = new RelativeLayout.LayoutParams(playLy.width,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ptzDirectionView.setBackgroundResource(R.drawable.ptz_top_limit);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                case 380516:
                    layoutParams = new RelativeLayout.LayoutParams(playLy.width,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ptzDirectionView.setBackgroundResource(R.drawable.ptz_bottom_limit);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                case 380517:
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            playLy.height);
                    ptzDirectionView.setBackgroundResource(R.drawable.ptz_left_limit);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                case 380518:
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            playLy.height);
                    ptzDirectionView.setBackgroundResource(R.drawable.ptz_right_limit);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ptzDirectionView.setLayoutParams(layoutParams);
                    break;
                default:
                    break;
            }
        }
        // Blink trace: visible now; at 500 ms MSG_PTZ_LIMIT arg1 1 hides it, at 1000 ms arg1 2
        // shows it, at 1500 ms arg1 3 hides it and the sequence stops.
        if (success) {
            ptzDirectionView.setVisibility(View.VISIBLE);
            handler.removeMessages(MSG_PTZ_LIMIT);
            Message msg = new Message();
            msg.what = MSG_PTZ_LIMIT;
            msg.arg1 = 1;
            handler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Returns 1 when a player exists and the device supports PTZ or zoom, otherwise 0;
     * updateFullscreenControls shows the PTZ button on 1.
     */
    private int ptzCapability() {
        if (player != null) {
            if (deviceInfo.isSupportPTZ()) {
                return 1;
            } else if (deviceInfo.isSupportZoom()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Refreshes titles, sound icons and fullscreen buttons from cameraInfo, or titles and hidden
     * buttons for a URL stream, then re-applies the landscape layout if needed.
     */
    private void updateRealPlayUi() {
        pageAnimation = null;
        if (cameraInfo != null) {
            portraitTitleBar.setTitle(AppState.titlePrefix + getString(R.string.console));
            landscapeTitleBar.setTitle(AppState.titlePrefix + getString(R.string.console));
            updateOnlineButton();
            if (localInfo.isSoundOpen()) {
                soundButton.setBackgroundResource(R.drawable.ezopen_vertical_preview_sound_selector);
                fullSoundButton.setBackgroundResource(R.drawable.play_full_soundon_btn_selector);
            } else {
                soundButton.setBackgroundResource(R.drawable.ezopen_vertical_preview_sound_off_selector);
                fullSoundButton.setBackgroundResource(R.drawable.play_full_soundoff_btn_selector);
            }
            fullPreviousButton.setVisibility(View.VISIBLE);
            fullVideoContainer.setVisibility(View.VISIBLE);
            fullSoundButton.setVisibility(View.VISIBLE);
            ptzAnimButton.setVisibility(View.GONE);
            ptzPromptView.setVisibility(View.GONE);
            updateFullscreenControls();
        } else if (rtspUrl != null) {
            if (!TextUtils.isEmpty(squareInfo.mCameraName)) {
                portraitTitleBar.setTitle(AppState.titlePrefix + getString(R.string.console));
                landscapeTitleBar.setTitle(AppState.titlePrefix + getString(R.string.console));
            }
            soundButton.setVisibility(View.GONE);
            qualityButton.setVisibility(View.GONE);
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyOrientationLayout();
        }
    }

    private void updateOnlineButton() {
        if (deviceStatusButton != null) {
            deviceStatusButton.setVisibility(cameraInfo.getOnlineStatus() == 1 ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds the fullscreen toolbar views; called only when rtspUrl is null, so these fields stay
     * null for URL streams.
     */
    private void bindFullScreenViews() {
        fullOperateBar = (RelativeLayout) rootView.findViewById(R.id.realplay_full_operate_bar);
        fullPlayButton = (ImageButton) rootView.findViewById(R.id.realplay_full_play_btn);
        fullSoundButton = (ImageButton) rootView.findViewById(R.id.realplay_full_sound_btn);
        fullTalkButton = (ImageButton) rootView.findViewById(R.id.realplay_full_talk_btn);
        fullPreviousButton = (ImageButton) rootView.findViewById(R.id.realplay_full_previously_btn);
        fullPtzButton = (ImageButton) rootView.findViewById(R.id.realplay_full_ptz_btn);
        fullVideoContainer = rootView.findViewById(R.id.realplay_full_video_container);
        fullVideoButton = (ImageButton) rootView.findViewById(R.id.realplay_full_video_btn);
        fullVideoStartButton = (ImageButton) rootView.findViewById(R.id.realplay_full_video_start_btn);

        // The operate bar gets this fragment as touch listener, whose onTouch consumes touches on
        // it.
        fullOperateBar.setOnTouchListener(this);

        ptzAnimButton = (ImageButton) rootView.findViewById(R.id.realplay_full_ptz_anim_btn);
        ptzPromptView = (ImageView) rootView.findViewById(R.id.realplay_full_ptz_prompt_iv);
        talkAnimButton = (ImageButton) rootView.findViewById(R.id.realplay_full_talk_anim_btn);
        fullAnimButton = (ImageButton) rootView.findViewById(R.id.realplay_full_anim_btn);
    }

    /**
     * Makes the view visible, then moves it with the window coordinates as the animation's from
     * and to deltas over 500 ms; the listener hides or swaps views when it ends.
     */
    private void animateView(View view, int[] start, int[] end, Animation.AnimationListener listener) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(start[0],
                end[0],
                start[1],
                end[1]);
        translateAnimation.setAnimationListener(listener);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);
    }

    /**
     * Does nothing without camera info or a player; otherwise enables the button only for an
     * online camera and labels it with the current level.
     */
    private void updateQualityButton() {
        if (cameraInfo == null) {
            return;
        }
        if (player == null) {
            return;
        }
        boolean isOnline = cameraInfo.getOnlineStatus() == 1;
        if (isOnline) {
            qualityButton.setEnabled(true);
        } else {
            qualityButton.setEnabled(false);
        }
        if (videoLevel.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            qualityButton.setText(R.string.quality_flunet);
        } else if (videoLevel.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            qualityButton.setText(R.string.quality_balanced);
        } else if (videoLevel.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            qualityButton.setText(R.string.quality_hd);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        orientation = newConfig.orientation;
        onOrientationChanged();
        applyLanguage();
        super.onConfigurationChanged(newConfig);
    }

    // 语言开关控制
    private void applyLanguage() {
        Resources resources = getResources();
        Configuration configure = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Reads the "language" preference, defaulting to "ch"; any value other than "ch" or "en"
        // leaves the current locale untouched.
        String symbol = getActivity().getSharedPreferences("language", Context.MODE_PRIVATE)
                .getString("language", "ch");
        LogUtils.infoWithTag(TAG, symbol);
        if ("ch".equals(symbol)) {
            configure.locale = Locale.SIMPLIFIED_CHINESE;
            resources.updateConfiguration(configure, dm);
        } else if ("en".equals(symbol)) {
            configure.locale = Locale.US;
            resources.updateConfiguration(configure, dm);
        }
    }

    // 4：跟随传感器，1：竖屏
    private void updateSensorOrientation() {
        // While playing, or when already landscape, the sensor decides; a stopped player in
        // portrait is locked to portrait. Talking without talk support forces portrait outright
        // through setForceOrientation.
        if (talking) {
            if (player == null || !deviceInfo.isSupportTalk()) {
                setForceOrientation(1);
            } else {
                setOrientationMode(4);
            }
        } else {
            if (playState == 3) {
                setOrientationMode(4);
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setOrientationMode(1);
                } else {
                    setOrientationMode(4);
                }
            }
        }
    }

    /**
     * Portrait leaves full screen and shows the control layout; landscape goes full screen and
     * hides it, and for camera playback picks the record button matching the recording flag.
     */
    private void applyOrientationLayout() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullScreen(false);
            updateSensorOrientation();
            portraitTitleBar.setVisibility(View.GONE);
            landscapeTitleBar.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
            if (rtspUrl == null) {
                realPlayPageLayout.setBackgroundColor(getResources().getColor(R.color.common_bg));
                fullOperateBar.setVisibility(View.GONE);
            }
        } else {
            setFullScreen(true);
            portraitTitleBar.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            if (!talking && !ptzShowing) {
                landscapeTitleBar.setVisibility(View.GONE);
            }
            if (rtspUrl == null) {
                realPlayPageLayout.setBackgroundColor(getResources().getColor(R.color.black_bg));
                fullOperateBar.setVisibility(View.GONE);
                if (recording) {
                    fullVideoButton.setVisibility(View.GONE);
                    fullVideoStartButton.setVisibility(View.VISIBLE);
                } else {
                    fullVideoButton.setVisibility(View.VISIBLE);
                    fullVideoStartButton.setVisibility(View.GONE);
                }
            }
        }
        closeQualityPopup();
        // Only while starting (state 1) are the bars re-shown for the new orientation.
        if (playState == 1) {
            updateControlBars();
        }
    }

    /**
     * Re-creates the PTZ controls for the new orientation: the popup in portrait, the toolbar
     * panel in landscape; it does nothing while the PTZ panel is not showing.
     */
    private void restorePtzView() {
        if (!ptzShowing) {
            return;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            hidePtzPanel(false);
            // Posted rather than shown directly, so the popup opens after the pending layout with
            // the page's new size.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPtzPopup(realPlayPageLayout);
                }
            });
            return;
        }
        closePtzPopup();
        showPtzPanel(false);
    }

    /**
     * Re-creates the talk UI for the new orientation: the popup in portrait, the animated toolbar
     * icon in landscape.
     */
    private void showTalkLayout() {
        if (!talking) {
            return;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (talkAnimButton != null) {
                talkAnimButton.setVisibility(View.GONE);
            }
            handler.post(new Runnable() {

                @Override
                public void run() {
                    showTalkPopup(realPlayPageLayout, false);
                }
            });
            return;
        }
        if (talkAnimButton != null) {
            fullOperateBar.setVisibility(View.VISIBLE);
            // The bar is shown and read in a post so getLocationInWindow sees the laid-out button,
            // then hidden again before the talk icon appears.
            fullOperateBar.post(new Runnable() {
                @Override
                public void run() {
                    fullTalkButton.getLocationInWindow(startLocation);
                    endLocation[0] = Utils.dip2px(getActivity(), 20);
                    endLocation[1] = startLocation[1];
                    fullOperateBar.setVisibility(View.GONE);
                    talkAnimButton.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) talkAnimButton
                            .getBackground();
                    animationDrawable.start();
                }
            });

        }
        closeTalkPopup(false, false);
    }

    /**
     * Toggles FLAG_FULLSCREEN through the window attributes and FLAG_LAYOUT_NO_LIMITS through
     * add/clear; both must change together to enter or leave full screen.
     */
    private void setFullScreen(boolean fullScreen) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        if (fullScreen) {
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attributes);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            return;
        }
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(attributes);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /**
     * Hides the surface while resizing it, then re-applies bars, capture overlay, talk and PTZ UI
     * in that order for the new orientation.
     */
    private void onOrientationChanged() {
        surfaceView.setVisibility(View.INVISIBLE);
        updatePlayViewLayout();
        surfaceView.setVisibility(View.VISIBLE);
        applyOrientationLayout();
        updateCaptureLayout();
        showTalkLayout();
        restorePtzView();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurfaceHold(holder);
        }
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the surface from the player before it is destroyed; the next start then passes
        // a null holder until a new surface arrives.
        if (player != null) {
            player.setSurfaceHold(null);
        }
        surfaceHolder = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (!hasCameraInfo) return;
        if (!this.userVisible) {
            closePtzPopup();
            closeTalkPopup(true, false);
            if (playState != 2) {
                stopRealPlay();
                showStoppedState();
            }
        } else if (ivOffline.getVisibility() == View.GONE) {
            startRealPlay();
        }
    }

    @OnClick({R.id.realplay_capture_rl, R.id.realplay_quality_btn, R.id.realplay_sound_btn, R.id.realplay_play_iv,
            R.id.realplay_full_play_btn, R.id.realplay_full_sound_btn, R.id.realplay_full_talk_anim_btn,
            R.id.realplay_full_video_btn, R.id.realplay_full_video_start_btn, R.id.realplay_full_previously_btn,
            R.id.realplay_full_ptz_btn, R.id.realplay_full_ptz_anim_btn, R.id.realplay_play_btn})
    @Override
    public void onClick(View v) {
        if (!hasCameraInfo) {
            switch (v.getId()) {
                case R.id.realplay_play_btn:
                case R.id.realplay_full_play_btn:
                case R.id.realplay_play_iv:
                    requestGenset(genset.getID());
                    break;
                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.realplay_play_btn:
                case R.id.realplay_full_play_btn:
                case R.id.realplay_play_iv:
                    // Play buttons toggle: any state other than stopped stops; stopped hides the
                    // offline image and starts.
                    if (playState != 2) {
                        stopRealPlay();
                        showStoppedState();
                    } else {
                        ivOffline.setVisibility(View.GONE);
                        startRealPlay();
                    }
                    break;
                case R.id.realplay_sound_btn:
                case R.id.realplay_full_sound_btn:
                    toggleSound();
                    break;
                case R.id.realplay_capture_rl:
                    captureFrame();
                    break;
                case R.id.realplay_full_video_btn:
                case R.id.realplay_full_video_start_btn:
                    toggleRecording();
                    break;
                case R.id.realplay_full_previously_btn:
                    capturePicture();
                    break;
                case R.id.realplay_quality_btn:
                    showQualityPopup(qualityButton);
                    break;
                case R.id.realplay_full_ptz_btn:
                    showPtzPanel(true);
                    break;
                case R.id.realplay_full_ptz_anim_btn:
                    hidePtzPanel(true);
                    break;
                case R.id.realplay_full_talk_anim_btn:
                    closeTalkPopup(true, true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Digital zoom is reset first so PTZ moves the real view. The hint image appears for the first
     * three openings, counted in LocalInfo: counts 0, 1 and 2 show it for 2 s, and from 3 on it is
     * skipped.
     */
    private void showPtzPanel(boolean withAnimation) {
        ptzShowing = true;
        applyZoomRegion(1.0f, null, null);
        if (localInfo.getPtzPromptCount() < 3) {
            ptzPromptView.setBackgroundResource(R.drawable.ptz_prompt);
            ptzPromptView.setVisibility(View.VISIBLE);
            localInfo.setPtzPromptCount(localInfo.getPtzPromptCount() + 1);
            handler.removeMessages(MSG_HIDE_PTZ_PROMPT);
            handler.sendEmptyMessageDelayed(MSG_HIDE_PTZ_PROMPT, 2000);
        }
        if (withAnimation) {
            fullAnimButton.setBackgroundResource(R.drawable.yuntai_pressed);
            fullPtzButton.getLocationInWindow(startLocation);
            endLocation[0] = Utils.dip2px(getActivity(), 20);
            endLocation[1] = startLocation[1];
            animateView(fullAnimButton, startLocation, endLocation, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ptzAnimButton.setVisibility(View.VISIBLE);
                    fullAnimButton.setVisibility(View.GONE);
                    toggleControlsVisibility();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            fullOperateBar.setVisibility(View.VISIBLE);
            fullOperateBar.post(new Runnable() {

                @Override
                public void run() {
                    fullPtzButton.getLocationInWindow(startLocation);
                    endLocation[0] = Utils.dip2px(getActivity(), 20);
                    endLocation[1] = startLocation[1];
                    fullOperateBar.setVisibility(View.GONE);
                    ptzAnimButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Animates the icon from the left edge back to the toolbar button when asked, and always hides
     * the hint.
     */
    private void hidePtzPanel(boolean withAnimation) {
        ptzShowing = false;
        if (withAnimation) {
            ptzAnimButton.setVisibility(View.GONE);
            fullAnimButton.setBackgroundResource(R.drawable.yuntai_pressed);
            animateView(fullAnimButton, endLocation, startLocation, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fullAnimButton.setVisibility(View.GONE);
                    toggleControlsVisibility();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            ptzAnimButton.setVisibility(View.GONE);
        }
        ptzPromptView.setVisibility(View.GONE);
        handler.removeMessages(MSG_HIDE_PTZ_PROMPT);
    }

    /**
     * Flips the stored sound preference, updates both sound icons and applies it to the player.
     */
    private void toggleSound() {
        if (localInfo.isSoundOpen()) {
            localInfo.setSoundOpen(false);
            soundButton.setBackgroundResource(R.drawable.ezopen_vertical_preview_sound_off_selector);
            if (fullSoundButton != null) {
                fullSoundButton.setBackgroundResource(R.drawable.play_full_soundoff_btn_selector);
            }
        } else {
            localInfo.setSoundOpen(true);
            soundButton.setBackgroundResource(R.drawable.ezopen_vertical_preview_sound_selector);
            if (fullSoundButton != null) {
                fullSoundButton.setBackgroundResource(R.drawable.play_full_soundon_btn_selector);
            }
        }
        applySoundState();
    }

    /**
     * Camera playback follows the stored preference; URL streams follow the stream's sound type,
     * where 0 means muted.
     */
    private void applySoundState() {
        if (player != null) {
            if (rtspUrl == null) {
                if (localInfo.isSoundOpen()) {
                    player.openSound();
                } else {
                    player.closeSound();
                }
            }
            // 播放地址流时按地址中的声音类型开关声音
            else {
                if (squareInfo.mSoundType == 0) {
                    player.closeSound();
                } else {
                    player.openSound();
                }
            }
        }
    }

    /**
     * Needs a network and a player; the level change runs on a new thread behind the wait dialog,
     * and the result returns as MSG_SET_QUALITY_OK or MSG_SET_QUALITY_FAIL.
     */
    private void setVideoLevel(final EZConstants.EZVideoLevel videoLevel) {
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            Utils.showToast(getActivity(), R.string.realplay_set_fail_network);
            return;
        }
        if (player != null) {
            waitDialog.setWaitText(getString(R.string.setting_video_level));
            waitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    try {
                        player.setVideoLevel(videoLevel);
                        MonitorFragment.this.videoLevel = videoLevel;
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_QUALITY_OK;
                        handler.sendMessage(msg);
                        LogUtil.i(TAG, "setQualityMode success");
                        cameraInfo.setVideoLevel(videoLevel.getVideoLevel());
                    } catch (BaseException e) {
                        // On failure the stored level falls back to FLUNET, whatever was
                        // requested, while cameraInfo keeps its old level.
                        MonitorFragment.this.videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_QUALITY_FAIL;
                        handler.sendMessage(msg);
                        LogUtil.i(TAG, "setQualityMode fail");
                    }
                }
            }.start();
        }
    }

    /**
     * Click handler shared by the quality popup and the PTZ and talk popups; the flip button is
     * wired but has no action.
     */
    private View.OnClickListener ptzClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.quality_hd_btn:
                    setVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    break;
                case R.id.quality_balanced_btn:
                    setVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    break;
                case R.id.quality_flunet_btn:
                    setVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    break;
                case R.id.ptz_close_btn:
                    closePtzPopup();
                    break;
                case R.id.talkback_close_btn:
                    closeTalkPopup(true, false);
                    break;
                case R.id.ptz_flip_btn:
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener ptzTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int ptzCtrl;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (view.getId()) {
                        case R.id.ptz_top_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_up_sel);
                            showPtzDirection(0);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandUp,
                                    EZConstants.EZPTZAction.EZPTZActionSTART,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.ptz_bottom_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_bottom_sel);
                            showPtzDirection(1);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandDown,
                                    EZConstants.EZPTZAction.EZPTZActionSTART,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.ptz_left_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_left_sel);
                            showPtzDirection(2);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandLeft,
                                    EZConstants.EZPTZAction.EZPTZActionSTART,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.ptz_right_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_right_sel);
                            showPtzDirection(3);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandRight,
                                    EZConstants.EZPTZAction.EZPTZActionSTART,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.talkback_control_btn:
                            talkRingView.setVisibility(View.VISIBLE);
                            player.setVoiceTalkStatus(true);
                            break;
                        default:
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    switch (view.getId()) {
                        case R.id.ptz_top_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_bg);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandUp,
                                    EZConstants.EZPTZAction.EZPTZActionSTOP,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.ptz_bottom_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_bg);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandDown,
                                    EZConstants.EZPTZAction.EZPTZActionSTOP,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.ptz_left_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_bg);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandLeft,
                                    EZConstants.EZPTZAction.EZPTZActionSTOP,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.ptz_right_btn:
                            ptzControlLayout.setBackgroundResource(R.drawable.ptz_bg);
                            ptzCtrl = ezOpenSdk.controlPTZ(cameraInfo.getCameraId(),
                                    EZConstants.EZPTZCommand.EZPTZCommandRight,
                                    EZConstants.EZPTZAction.EZPTZActionSTOP,
                                    3);
                            LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptzCtrl);
                            break;
                        case R.id.talkback_control_btn:
                            player.setVoiceTalkStatus(false);
                            talkRingView.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;

            }
            // Returns false so the press is not consumed and the button's own pressed state still
            // changes.
            return false;
        }
    };

    /**
     * Builds the quality popup afresh on each call, closing any previous one, and does nothing
     * without a player.
     */
    private void showQualityPopup(View anchorView) {
        if (player == null) {
            return;
        }
        closeQualityPopup();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup qualityContentView = (ViewGroup) inflater.inflate(R.layout.realplay_quality_items,
                null, true);

        Button hdBtn = (Button) qualityContentView.findViewById(R.id.quality_hd_btn);
        hdBtn.setOnClickListener(ptzClickListener);
        Button balancedBtn = (Button) qualityContentView.findViewById(R.id.quality_balanced_btn);
        balancedBtn.setOnClickListener(ptzClickListener);
        Button flunetBtn = (Button) qualityContentView.findViewById(R.id.quality_flunet_btn);
        flunetBtn.setOnClickListener(ptzClickListener);
        // The button matching the camera's current level is disabled, so the user can pick only a
        // different level.
        if (cameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            flunetBtn.setEnabled(false);
        } else if (cameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            balancedBtn.setEnabled(false);
        } else if (cameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            hdBtn.setEnabled(false);
        }
        flunetBtn.setVisibility(View.VISIBLE);
        balancedBtn.setVisibility(View.VISIBLE);
        hdBtn.setVisibility(View.VISIBLE);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int popHeight = Utils.dip2px(getActivity(), 105);
        qualityPopup = new PopupWindow(qualityContentView, width, popHeight, true);
        qualityPopup.setBackgroundDrawable(new BitmapDrawable());
        // The field is nulled before closeQualityPopup so that call finds nothing to dismiss
        // again.
        qualityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LogUtil.infoLog(TAG, "KEYCODE_BACK DOWN");
                qualityPopup = null;
                closeQualityPopup();
            }
        });
        try {
            // Shown above the anchor: x shifted 5 dp left, y moved up by the popup, anchor and 8
            // dp. Example at density 2: 210 px popup, 80 px anchor, 16 px gap give a y offset of
            // -306.
            qualityPopup.showAsDropDown(anchorView,
                    -Utils.dip2px(getActivity(), 5),
                    -(popHeight + anchorView.getHeight() + Utils.dip2px(getActivity(), 8)));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopup();
        }
    }

    private void closeQualityPopup() {
        if (qualityPopup != null) {
            dismissPopup(qualityPopup);
            qualityPopup = null;
        }
    }

    /**
     * 录制
     */
    private void toggleRecording() {
        // Any record tap restarts the bar auto-hide count.
        controlsHideTicks = 0;
        if (recording) {
            stopRecording();
        } else {
            // Both checks need a usable card with at least 10485760 bytes (10 MiB) free before
            // recording starts.
            if (!SDCardUtil.isSDCardUseable()) {
                Utils.showToast(getActivity(), R.string.remoteplayback_SDCard_disable_use);
                return;
            }
            // 判断SDCard容量是否够用
            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                Utils.showToast(getActivity(), R.string.remoteplayback_record_fail_for_memory);
                return;
            }
            if (player != null) {
                captureCountdown = 4;
                updateCaptureLayout();
                // Grabs one frame off the UI thread and saves only its thumbnail, with a null
                // destination, before recording begins.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Bitmap bmp = player.capturePicture();
                        if (bmp != null) {
                            try {
                                String fileName = EZUtils.generateCaptureFilePath(localInfo.getFilePath(),
                                        cameraInfo.getCameraId(),
                                        cameraInfo.getDeviceSerial());
                                String thumbnailFileName = EZUtils.generateThumbnailFilePath(fileName);
                                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(thumbnailFileName)) {
                                    bmp.recycle();
                                    return;
                                }
                                String dstPath = fileName + ".jpg";
                                String thumbPath = thumbnailFileName + ".jpg";
                                EZUtils.saveCapturePictrue(null, thumbPath, bmp);
                                MediaScanner mediaScanner = new MediaScanner(getActivity());
                                mediaScanner.scanFile(thumbPath, "jpg");
                                mediaScanner.scanFile(dstPath, "jpg");
                                mediaScanner.scanFile(dstPath, "mp4");
                            } catch (InnerException e) {
                                e.printStackTrace();
                            } finally {
                                if (bmp != null) {
                                    bmp.recycle();
                                }
                            }
                        }
                    }
                }.start();
                // The recording flag is not set here; showRecordingStarted sets it when player
                // message 107 arrives.
                audioPlayer.playAudioFile(AudioPlayUtil.RECORD_SOUND);
                player.startLocalRecord(outputDataCallback);
            }
        }
    }

    /**
     * Stops the local record, closes the output file and hides the record indicator; a call
     * without a player or while not recording does nothing.
     */
    private void stopRecording() {
        if (player == null) {
            return;
        }
        if (!recording) {
            return;
        }
        String videoingHit = getResources().getString(R.string.already_saved_to_volume);
        Toast.makeText(getActivity(), videoingHit, Toast.LENGTH_SHORT).show();
        audioPlayer.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        player.stopLocalRecord();
        // Closing here and nulling the field lets the next recording open a new stream on its
        // first chunk.
        if (videoOutputStream != null) {
            try {
                videoOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            videoOutputStream = null;
        }
        recordLayout.setVisibility(View.GONE);
        captureCountdown = 0;
        recording = false;
        updateCaptureLayout();
    }

    /**
     * 拍照
     */
    private void capturePicture() {
        // Same storage checks as recording; the frame is captured and saved on a new thread and
        // the result toast is posted back with runOnUiThread.
        controlsHideTicks = 0;
        if (!SDCardUtil.isSDCardUseable()) {
            Utils.showToast(getActivity(), R.string.remoteplayback_SDCard_disable_use);
            return;
        }
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            Utils.showToast(getActivity(), R.string.remoteplayback_capture_fail_for_memory);
            return;
        }
        if (player != null) {
            captureCountdown = 4;
            updateCaptureLayout();
            new Thread() {
                @Override
                public void run() {
                    Bitmap bmp = player.capturePicture();
                    if (bmp != null) {
                        try {
                            audioPlayer.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                            String fileName = EZUtils.generateCaptureFilePath(localInfo.getFilePath(),
                                    cameraInfo.getCameraId(),
                                    cameraInfo.getDeviceSerial());
                            String thumbnailFileName = EZUtils.generateThumbnailFilePath(fileName);
                            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(thumbnailFileName)) {
                                bmp.recycle();
                                return;
                            }
                            String dstPath = fileName + ".jpg";
                            String thumbPath = thumbnailFileName + ".jpg";
                            EZUtils.saveCapturePictrue(dstPath, thumbPath, bmp);
                            MediaScanner mediaScanner = new MediaScanner(getActivity());
                            mediaScanner.scanFile(dstPath, "jpg");
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    String capturePath = getResources().getString(R.string.already_saved_to_volume);
                                    Toast.makeText(getActivity(), capturePath, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (InnerException e) {
                            e.printStackTrace();
                        } finally {
                            if (bmp != null) {
                                bmp.recycle();
                            }
                        }
                    }
                    super.run();
                }
            }.start();
        }
    }

    /**
     * Receives recorded stream data: the first chunk opens the output file, later chunks are
     * appended; an open failure returns and the next chunk tries again.
     */
    private StreamConvertCB.OutputDataCB outputDataCallback = new StreamConvertCB.OutputDataCB() {
        @Override
        public void onOutputData(byte[] outputData, int dataLength, int dataType, byte[] reserved) {
            if (videoOutputStream == null) {
                String fileName = "/sdcard/videogo.mp4";
                File videoFile = new File(fileName);
                try {
                    videoOutputStream = new FileOutputStream(videoFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                videoOutputStream.write(outputData, 0, dataLength);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Camera playback reacts only when the camera is online; URL streams use the portrait behavior
     * whatever the orientation.
     */
    private void toggleControlsVisibility() {
        if (cameraInfo != null && player != null) {
            if (cameraInfo.getOnlineStatus() != 1) {
                return;
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                showControls();
            } else {
                hideControls();
            }
            return;
        }
        if (rtspUrl != null) {
            showControls();
        }
    }

    /**
     * Acts as a toggle: if a bar is showing it hides the landscape title bar and quality popup;
     * otherwise it shows the control layout and restarts the hide count.
     */
    private void showControls() {
        if (landscapeTitleBar.getVisibility() == View.VISIBLE
                || controlLayout.getVisibility() == View.VISIBLE) {
            landscapeTitleBar.setVisibility(View.GONE);
            closeQualityPopup();
        } else {
            controlLayout.setVisibility(View.VISIBLE);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!talking && !ptzShowing) {
                    landscapeTitleBar.setVisibility(View.GONE);
                }
            } else {
                landscapeTitleBar.setVisibility(View.GONE);
            }
            controlsHideTicks = 0;
        }
    }

    /**
     * Landscape toggle: with the title bar showing it hides it and the operate bar; otherwise it
     * restarts the hide count.
     */
    private void hideControls() {
        if (landscapeTitleBar.getVisibility() == View.VISIBLE) {
            fullOperateBar.setVisibility(View.GONE);
            landscapeTitleBar.setVisibility(View.GONE);
        } else {
            if (!talking && !ptzShowing) {
                landscapeTitleBar.setVisibility(View.GONE);
            }
            controlsHideTicks = 0;
        }
    }

    /**
     * 开始播放
     */
    private void startRealPlay() {
        LogUtil.debugLog(TAG, "startRealPlay");
        // 正在开始或播放中时不再重复播放
        if (playState == 1 || playState == 3) {
            return;
        }
        // A missing network fails immediately with a tip and leaves the play state unchanged.
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            onRealPlayFailed(getString(R.string.realplay_play_fail_becauseof_network));
            return;
        }
        // 修改预览状态
        playState = 1;
        // The UI switches to loading before the player thread starts, so the loading view shows
        // while the player is created.
        prepareRealPlayUi();


        if (cameraInfo != null) {
            final String cameraId = Utils.getCameraId(cameraInfo.getCameraId());
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    // Releases the previous player first so at most one is held; a null player or
                    // a failed device lookup returns here, leaving state 1 and the loading view in
                    // place.
                    if (player != null) {
                        ezOpenSdk.releasePlayer(player);
                    }
                    player = ezOpenSdk.createPlayer(getActivity(), cameraId);
                    if (player == null) {
                        return;
                    }

                    if (deviceInfo == null) {
                        try {
                            deviceInfo = ezOpenSdk.getDeviceInfoBySerial(cameraInfo.getDeviceSerial());
                        } catch (BaseException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // A stop (tapped, or on leaving the page) while this ran cancels the start.
                    if (playState != 1) {
                        return;
                    }
                    player.setHandler(handler);
                    player.setSurfaceHold(surfaceHolder);
                    player.startRealPlay();
                }
            };
            new Thread(runnable).start();
        } else if (rtspUrl != null) {
            if (player != null) {
                ezOpenSdk.releasePlayer(player);
            }
            player = ezOpenSdk.createPlayerWithUrl(getActivity(), rtspUrl);
            if (player == null) {
                return;
            }
            player.setHandler(handler);
            player.setSurfaceHold(surfaceHolder);
            player.startRealPlay();
        }
        // Starts the progress text at 0%; player messages 100 and 125 to 127 raise it.
        startLoadingProgress(0);
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        LogUtil.debugLog(TAG, "stopRealPlay");
        // State 2 is set first so a start thread still creating the player sees it at its
        // playState check and does not start.
        playState = 2;
        cancelStatusTimer();// 取消定时器
        if (player != null) {
            // A running recording is finished before the stream stops.
            stopRecording();
            player.stopRealPlay();
        }
    }

    /**
     * Records the start time read by logPlayCost, shows the loading view and disables the capture,
     * record and PTZ buttons until play succeeds.
     */
    private void prepareRealPlayUi() {
        playStartTime = System.currentTimeMillis();
        surfaceView.setVisibility(View.INVISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        showLoadingView();
        playButton.setBackgroundResource(R.drawable.play_stop_selector);
        if (cameraInfo != null) {
            if (cameraInfo.getOnlineStatus() == 1) {
                qualityButton.setEnabled(true);
            } else {
                qualityButton.setEnabled(false);
            }
            fullPlayButton.setBackgroundResource(R.drawable.play_full_stop_selector);
            fullPreviousButton.setEnabled(false);
            fullVideoButton.setEnabled(false);
            flowLayout.setVisibility(View.GONE);
            fullPtzButton.setEnabled(false);
        }
        updateControlBars();
    }

    /**
     * Portrait or URL streams show the control layout; landscape camera playback shows the operate
     * bar unless talk or PTZ is active; both restart the hide count.
     */
    private void updateControlBars() {
        if (rtspUrl != null || orientation == Configuration.ORIENTATION_PORTRAIT) {
            controlLayout.setVisibility(View.VISIBLE);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!talking && !ptzShowing) {
                    landscapeTitleBar.setVisibility(View.GONE);
                }
            } else {
                landscapeTitleBar.setVisibility(View.GONE);
            }
            controlsHideTicks = 0;
        } else {
            if (!talking && !ptzShowing) {
                fullOperateBar.setVisibility(View.VISIBLE);
                landscapeTitleBar.setVisibility(View.GONE);
            }
            controlsHideTicks = 0;
        }
    }

    /**
     * 播放停止后的UI
     */
    private void showStoppedState() {
        // Stops the timer first so no tick re-shows the bars, then unlocks orientation, resizes
        // the views and shows the play icon.
        cancelStatusTimer();
        updateSensorOrientation();
        updatePlayViewLayout();
        showPlayButton();
        hideBars(true);
        playButton.setBackgroundResource(R.drawable.play_play_selector);
        if (cameraInfo != null) {
            closePtzPopup();
            hidePtzPanel(false);
            if (cameraInfo.getOnlineStatus() == 1) {
                qualityButton.setEnabled(true);
            } else {
                qualityButton.setEnabled(false);
            }

            fullPtzButton.setEnabled(false);
            fullPlayButton.setBackgroundResource(R.drawable.play_full_play_selector);
            fullPreviousButton.setEnabled(false);
            fullVideoButton.setEnabled(false);
        }
    }

    /**
     * 播放失败后的UI
     */
    private void onRealPlayFailed(String tip) {
        // Records the end time for the play-cost log; the quality button stays enabled only when
        // the camera is online and no player exists.
        playEndTime = System.currentTimeMillis();
        logPlayCost();
        cancelStatusTimer();
        updateSensorOrientation();
        showPlayFailed(tip);
        flowLayout.setVisibility(View.GONE);
        playButton.setBackgroundResource(R.drawable.play_play_selector);
        hideBars(true);
        if (cameraInfo != null) {
            closePtzPopup();
            hidePtzPanel(false);
            if (cameraInfo.getOnlineStatus() == 1 && player == null) {
                qualityButton.setEnabled(true);
            } else {
                qualityButton.setEnabled(false);
            }
            fullPlayButton.setBackgroundResource(R.drawable.play_full_play_selector);
            fullPreviousButton.setEnabled(false);
            fullVideoButton.setEnabled(false);
            fullPtzButton.setEnabled(false);
        }
    }

    /**
     * Reached from handlePlaySuccess; it hides the loading layer, enables the fullscreen capture,
     * record and PTZ buttons, applies sound and starts the one-second status timer.
     */
    private void showPlayingState() {
        playEndTime = System.currentTimeMillis();
        logPlayCost();
        updateSensorOrientation();
        hideAllExceptVideo();
        flowLayout.setVisibility(View.VISIBLE);
        playButton.setBackgroundResource(R.drawable.play_stop_selector);
        if (cameraInfo != null) {
            if (cameraInfo.getOnlineStatus() == 1) {
                qualityButton.setEnabled(true);
            } else {
                qualityButton.setEnabled(false);
            }
            fullPlayButton.setBackgroundResource(R.drawable.play_full_stop_selector);
            fullPreviousButton.setEnabled(true);
            fullVideoButton.setEnabled(true);
            fullPtzButton.setEnabled(true);
        }
        applySoundState();
        startStatusTimer();
    }

    /**
     * Requests are ignored while an orientation is forced; mode 4 enables the sensor, any other
     * value disables it.
     */
    private void setOrientationMode(int orientationMode) {
        if (forceOrientation != 0) {
            LogUtil.debugLog(TAG, "setOrientation mForceOrientation:" + forceOrientation);
            return;
        }
        if (orientationMode == 4) {
            orientationHelper.enableSensorOrientation();
        } else {
            orientationHelper.disableSensorOrientation();
        }
    }

    /**
     * Repeating the same value does nothing. Example: forcing 1 while in landscape (orientation 2)
     * rotates to portrait and disables the sensor; forcing 0 hands control back to
     * updateSensorOrientation.
     */
    public void setForceOrientation(int orientation) {
        if (forceOrientation == orientation) {
            LogUtil.debugLog(TAG, "setForceOrientation no change");
            return;
        }
        forceOrientation = orientation;
        if (forceOrientation != 0) {
            if (forceOrientation != this.orientation) {
                if (forceOrientation == 1) {
                    orientationHelper.portrait();
                } else {
                    orientationHelper.landscape();
                }
            }
            orientationHelper.disableSensorOrientation();
        } else {
            updateSensorOrientation();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean handleMessage(Message msg) {
        // Ignores events once the activity is finishing, so late player callbacks do not touch
        // views.
        if (getActivity().isFinishing()) {
            return false;
        }
        switch (msg.what) {
            // Player messages 100, 125, 126 and 127 step the loading text to 20, 40, 60 and 80
            // percent.
            case 100:
                startLoadingProgress(20);
                handleCameraInfoSuccess();
                break;
            case 102:
                // 播放成功
                handlePlaySuccess(msg);
                break;
            case 103:
                //播放失败
                handlePlayFail(msg.arg1, msg.arg2);
                break;
            case MSG_SET_QUALITY_OK:// 画质改变结束
                handleVideoLevelChanged();
                break;
            case MSG_SET_QUALITY_FAIL:
                handleVideoLevelFailed(msg.arg1);
                break;
            case 107:
                // 开始录像成功
                showRecordingStarted((String) msg.obj);
                break;
            case 108:
                // 开始录像失败
                showRecordFailed(msg.arg1);
                break;
            case 111:
                // For a shared camera (status 1) the share-password path is taken; otherwise the
                // stop-and-reload path with the password error resources.
                if (cameraInfo != null && cameraInfo.getShareStatus() == 1) {
                    showSharePasswordDialog();
                } else {
                    showTalkbackError(R.string.realplay_password_error_title,
                            R.string.realplay_password_error_message3,
                            R.string.realplay_password_error_message1);
                }
                break;
            case 112:
                if (cameraInfo != null && cameraInfo.getShareStatus() == 1) {
                    showSharePasswordDialog();
                } else {
                    showTalkbackError(R.string.realplay_encrypt_password_error_title,
                            R.string.realplay_encrypt_password_error_message,
                            0);
                }
                break;
            case 113:
                startTalkAnimation();
                break;
            case 114:
                handleTalkbackFail(msg.arg1, (String) msg.obj, msg.arg2);
                break;
            case 115:
                stopTalk(false);
                break;
            case 124:
                handlePtzControlFail(msg);
                break;
            case 125:
                startLoadingProgress(40);
                break;
            case 126:
                startLoadingProgress(60);
                break;
            case 127:
                startLoadingProgress(80);
                break;
            case MSG_UPDATE_PROGRESS:
                handleControlTimeout();
                break;
            case MSG_START_PLAY:
                startRealPlay();
                break;
            case MSG_HIDE_PTZ_PROMPT:
                ptzPromptView.setVisibility(View.GONE);
                break;
            case MSG_PTZ_LIMIT:
                handlePtzLimitMessage(msg);
                break;
            case MSG_HIDE_PAGE_ANIM:
                clearPageAnimation();
                break;
            case MSG_RESET_PLAY:
                updateRealPlayUi();
                break;
            // Hides the page animation and reset text, forces state 0 so the guard in
            // startRealPlay passes, and starts again.
            case MSG_STOP_PLAY:
                pageAnimView.setVisibility(View.GONE);
                resetText.setVisibility(View.GONE);
                playState = 0;
                startRealPlay();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * One step of the limit-indicator blink: arg1 1 hides, 2 shows, and each of these schedules
     * the next step 500 ms later; above 2 it hides and stops.
     */
    private void handlePtzLimitMessage(Message msg) {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_PTZ_LIMIT);
        if (msg.arg1 > 2) {
            ptzDirectionView.setVisibility(View.GONE);
        } else {
            ptzDirectionView.setVisibility(msg.arg1 == 1 ? View.GONE : View.VISIBLE);
            Message msg1 = new Message();
            msg1.what = MSG_PTZ_LIMIT;
            msg1.arg1 = msg.arg1 + 1;
            handler.sendMessageDelayed(msg1, 500);
        }
    }

    /**
     * Unlisted codes get the generic failure toast; three codes are ignored; the four edge codes
     * reuse showPtzFeedback to draw a limit bar.
     */
    private void handlePtzControlFail(Message msg) {
        LogUtil.debugLog(TAG, "handlePtzControlFail:" + msg.arg1);
        switch (msg.arg1) {
            case 380500:
                Utils.showToast(getActivity(), R.string.camera_lens_too_busy, msg.arg1);
                break;
            case 380501:
            case 380509:
            case 380513:
                break;
            case 380502:
                Utils.showToast(getActivity(), R.string.ptz_control_timeout_cruise_track_failed, msg.arg1);
                break;
            case 380503:
                Utils.showToast(getActivity(), R.string.ptz_preset_invalid_position_failed, msg.arg1);
                break;
            case 380504:
                Utils.showToast(getActivity(), R.string.ptz_preset_current_position_failed, msg.arg1);
                break;
            case 380505:
                Utils.showToast(getActivity(), R.string.ptz_preset_sound_localization_failed, msg.arg1);
                break;
            case 380506:
                Utils.showToast(getActivity(), R.string.ptz_is_preseting, msg.arg1);
                break;
            case 380507:
            case 380508:
            case 380512:
                Utils.showToast(getActivity(), R.string.ptz_operation_too_frequently, msg.arg1);
                break;
            case 380510:
                Utils.showToast(getActivity(), R.string.ptz_preset_exceed_maxnum_failed, msg.arg1);
                break;
            case 380511:
                Utils.showToast(getActivity(), R.string.ptz_privacying_failed, msg.arg1);
                break;
            case 380514:
                Utils.showToast(getActivity(), R.string.ptz_mirroring_failed, msg.arg1);
                break;
            case 380515:
            case 380516:
            case 380517:
            case 380518:
                showPtzFeedback(-1, msg.arg1);
                break;
            default:
                Utils.showToast(getActivity(), R.string.ptz_operation_failed, msg.arg1);
                break;
        }
    }

    /**
     * Stops and clears the page animation and hides its view; the second block hides the view even
     * when no animation was set.
     */
    private void clearPageAnimation() {
        handler.removeMessages(MSG_HIDE_PAGE_ANIM);
        if (pageAnimation != null) {
            if (pageAnimation.isRunning()) {
                pageAnimation.stop();
            }
            pageAnimation = null;
            pageAnimView.setBackgroundDrawable(null);
            pageAnimView.setVisibility(View.GONE);
        }
        if (pageAnimView != null) {
            pageAnimView.setBackgroundDrawable(null);
            pageAnimView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the fullscreen talk button only when a player exists and the device supports talk.
     */
    private void updateTalkButton() {
        if (player == null || !deviceInfo.isSupportTalk()) {
            fullTalkButton.setVisibility(View.GONE);
            return;
        }
        if (deviceInfo.isSupportTalk()) {
            fullTalkButton.setVisibility(View.VISIBLE);
        } else {
            fullTalkButton.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes talk, quality and PTZ buttons; without PTZ or zoom the PTZ button is disabled
     * rather than hidden.
     */
    private void updateFullscreenControls() {
        updateTalkButton();
        updateQualityButton();
        if (ptzCapability() == 1) {
            fullPtzButton.setVisibility(View.VISIBLE);
        } else {
            fullPtzButton.setEnabled(false);
        }
        refreshFullscreenState();
    }

    private void handleCameraInfoSuccess() {
        LogUtil.infoLog(TAG, "handleGetCameraInfoSuccess");
        updateFullscreenControls();
    }


    /**
     * Portrait opens the talk popup sliding from the top; landscape starts the animated talk icon;
     * both re-enable the talk buttons.
     */
    private void startTalkAnimation() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            showTalkPopup(realPlayPageLayout, true);
        } else {
            talkAnimButton.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) talkAnimButton
                    .getBackground();
            animationDrawable.start();
        }
        fullTalkButton.setEnabled(true);
        talkAnimButton.setEnabled(true);
    }

    /**
     * Closes the talk popup first, then maps each error code to a tip; unlisted codes show the
     * generic talk failure with the code.
     */
    private void handleTalkbackFail(int errorCode, String message, int extra) {
        closeTalkPopup(true, false);
        switch (errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                Utils.showToast(getActivity(), R.string.realplay_play_talkback_request_timeout, errorCode);
                break;
            case 360013:
            case 361013:
            case 380127:
                Utils.showToast(getActivity(), R.string.realplay_play_talkback_fail_privacy);
                break;
            case 361010:
            case 380077:
                Utils.showToast(getActivity(), R.string.realplay_play_talkback_fail_ison);
                break;
            case 361012:
                Utils.showToast(getActivity(), R.string.realplay_fail_device_not_exist);
                break;
            case 382101:
            case 382102:
            case 382103:
                Utils.showToast(getActivity(), R.string.realplay_play_talkback_network_exception, errorCode);
                break;
            default:
                Utils.showToast(getActivity(), R.string.realplay_play_talkback_fail, errorCode);
                break;
        }
    }

    /**
     * Releases a forced orientation if talking, removes the landscape talk icon, and restores the
     * stored sound setting when playing.
     */
    private void stopTalk(boolean withAnimation) {
        if (talking) {
            talking = false;
            setForceOrientation(0);
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (withAnimation) {
                talkAnimButton.setVisibility(View.GONE);
                fullAnimButton.setBackgroundResource(R.drawable.speech_1);
                animateView(fullAnimButton, endLocation, startLocation, new Animation.AnimationListener()

                {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        fullAnimButton.setVisibility(View.GONE);
                        toggleControlsVisibility();
                    }
                });
            } else {
                talkAnimButton.setVisibility(View.GONE);
            }
        }

        fullTalkButton.setEnabled(true);
        talkAnimButton.setEnabled(true);

        if (playState != 3 || player == null) {
            return;
        }
        if (localInfo.isSoundOpen()) {
            player.openSound();
        } else {
            player.closeSound();
        }
    }

    /**
     * Restarts a playing stream so the new level takes effect: stop, a 500 ms pause on this
     * thread, then start.
     */
    private void handleVideoLevelChanged() {
        closeQualityPopup();
        updateQualityButton();
        try {
            waitDialog.setWaitText(null);
            waitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (playState == 3) {
            stopRealPlay();
            SystemClock.sleep(500);
            startRealPlay();
        }
    }

    /**
     * Same cleanup as a successful change, then a toast carrying the code from the message.
     */
    private void handleVideoLevelFailed(int errorCode) {
        closeQualityPopup();
        updateQualityButton();
        try {
            waitDialog.setWaitText(null);
            waitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.showToast(getActivity(), R.string.realplay_set_vediomode_fail, errorCode);
    }

    /**
     * Swaps the record buttons (rotated in landscape unless resuming from background), sets the
     * recording flag and shows the timer from "00:00".
     */
    private void showRecordingStarted(String recordFilePath) {
        if (cameraInfo == null) {
            return;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullVideoButton.setVisibility(View.GONE);
            fullVideoStartButton.setVisibility(View.VISIBLE);
        } else {
            if (!stoppedInBackground) {
                rotateHelper.applyRotation(fullVideoContainer,
                        fullVideoButton,
                        fullVideoStartButton,
                        0,
                        90);
            } else {
                fullVideoButton.setVisibility(View.GONE);
                fullVideoStartButton.setVisibility(View.VISIBLE);
            }
        }
        recording = true;
        recordLayout.setVisibility(View.VISIBLE);
        recordTimeView.setText("00:00");
    }

    /**
     * A failed start also stops a recording that was already marked as running.
     */
    private void showRecordFailed(int errorCode) {
        Utils.showToast(getActivity(), R.string.remoteplayback_record_fail, errorCode);
        if (recording) {
            stopRecording();
        }
    }

    /**
     * all=true keeps the landscape title bar while talk or PTZ needs it; all=false hides it
     * regardless.
     */
    private void hideBars(boolean all) {
        closeQualityPopup();
        if (fullOperateBar != null) {
            fullOperateBar.setVisibility(View.GONE);
        }
        if (all && orientation == Configuration.ORIENTATION_LANDSCAPE && (talking || ptzShowing)) {
            return;
        }
        landscapeTitleBar.setVisibility(View.GONE);
    }

    /**
     * Runs once per timer tick: at 5 ticks it resets the count and hides the bars, and it always
     * re-checks the capture overlay.
     */
    private void handleControlTimeout() {
        if (controlsHideTicks == 5) {
            controlsHideTicks = 0;
            hideBars(false);
        }
        updateCaptureLayout();
    }

    /**
     * Hides the capture overlay and clears its image and watermark tag; the count is set to 0
     * here.
     */
    private void resetCapture() {
        captureCountdown = 0;
        captureLayout.setVisibility(View.GONE);
        captureImageView.setImageURI(null);
        watermarkImageView.setTag(null);
        watermarkImageView.setVisibility(View.GONE);
    }

    /**
     * Portrait keeps a 40 dp bottom margin while the control layout is visible; landscape places a
     * 65 by 45 dp box at the bottom left. A count of 4 or more then hides it.
     */
    private void updateCaptureLayout() {
        if (captureLayout.getVisibility() == View.VISIBLE) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (controlLayout.getVisibility() == View.VISIBLE) {
                    captureLayoutParams.setMargins(0, 0, 0, Utils.dip2px(getActivity(), 40));
                } else {
                    captureLayoutParams.setMargins(0, 0, 0, 0);
                }
                captureLayout.setLayoutParams(captureLayoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        Utils.dip2px(getActivity(), 65),
                        Utils.dip2px(getActivity(), 45));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                captureLayout.setLayoutParams(layoutParams);
            }
            if (watermarkImageView.getTag() != null) {
                watermarkImageView.setVisibility(View.VISIBLE);
                watermarkImageView.setTag(null);
            }
        }
        if (captureCountdown >= 4) {
            resetCapture();
        }
    }

    // 先停止播放，再重新走开始播放的界面流程
    private void showTalkbackError(int titleId, int messageId, int extraMessageId) {
        stopRealPlay();
        showStoppedState();
        LogUtil.debugLog(TAG, "startRealPlay");
        if (cameraInfo != null && playState != 1) {
            if (playState == 3) {
                return;
            }
            if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
                onRealPlayFailed(getString(R.string.realplay_play_fail_becauseof_network));
                return;
            }
            playState = 1;
            prepareRealPlayUi();
            startLoadingProgress(0);
        }
    }

    /**
     * The ratio is fixed at 9/16 on every success, so the record state is always updated with true
     * and resetPlayRatio is always called.
     */
    private void handlePlaySuccess(Message msg) {
        playState = 3;
        ratio = 0.5625f;
        float currentRatio = ratio;
        updateRecordState(currentRatio <= 0.5625f);
        updateRealPlayUi();
        if (ratio <= 0.5625f) {
            resetPlayRatio();
        }
        updatePlayViewLayout();
        showPlayingState();
        restorePtzView();
        showTalkLayout();
    }

    /**
     * Sizes the offline image, surface and loading overlay alike. Example: a 1080 px wide portrait
     * screen passes 607 as default height (1080 × 0.5625, truncated) and the screen height minus
     * the navigation bar.
     */
    private void updatePlayViewLayout() {
        int screenWidth = localInfo.getScreenWidth();
        int screenHeight = (orientation == Configuration.ORIENTATION_PORTRAIT ?
                localInfo.getScreenHeight() - localInfo.getNavigationBarHeight() : localInfo.getScreenHeight());
        RelativeLayout.LayoutParams playViewLp = Utils.getPlayViewLp(ratio, orientation,
                localInfo.getScreenWidth(), (int) (localInfo.getScreenWidth() * 0.5625f),
                screenWidth, screenHeight);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(playViewLp.width, playViewLp.height);
        ivOffline.setLayoutParams(params);
        surfaceView.setLayoutParams(params);
        loadingOverlay.setLayoutParams(params);
        if (rtspUrl != null) {
            LinearLayout.LayoutParams linerparams = new LinearLayout.LayoutParams(-1, -1);
            linerparams.gravity = Gravity.CENTER;
            playLayout.setLayoutParams(linerparams);
        }
        // The touch listener's zoom area matches the new view size, and any digital zoom is reset
        // to 1.
        touchListener.setSacaleRect(4, 0, 0, playViewLp.width, playViewLp.height);
        applyZoomRegion(1.0f, null, null);
    }

    /**
     * Clears the page animation and stops the player before choosing the failure tip.
     */
    private void handlePlayFail(int errorCode, int detail) {
        LogUtil.debugLog(TAG, "handlePlayFail:" + errorCode);
        clearPageAnimation();
        stopRealPlay();
        showPlayFailTip(errorCode);
    }

    /**
     * Most codes pick a tip for onRealPlayFailed; codes that open a dialog, and 400011, leave it
     * null and show the plain stopped state; login and password codes return before either.
     */
    private void showPlayFailTip(int error) {
        LogUtil.i(TAG, "updateRealPlayFailUI: errorCode:" + error);
        String str = null;
        switch (error) {
            case 2003:
            case 340404:
            case 380121:
            case 400003:
                if (cameraInfo != null) {
                    cameraInfo.setShareStatus(0);
                }
                str = getString(R.string.realplay_fail_device_not_exist);
                break;
            case 2009:
                str = getString(R.string.realplay_fail_connect_device);
                break;
            case 10002:
            case 10003:
            case 20004:
            case 340412:
            case 380128:
            case 380253:
                //用户信息已经改变，需要重新登录
                ezOpenSdk.openLoginPage();
                return;
            case 10011:
                OpenYSService.openYSServiceDialog(getActivity(), this);
                break;
            case 20005:
                SecureValidate.secureValidateDialog(getActivity(), this);
                break;
            case 120031:
                str = getString(R.string.web_need_disable_terminal_boud);
                break;
            case 330001:
            case 330002:
                if (cameraInfo != null && cameraInfo.getShareStatus() == 1) {
                    showSharePasswordDialog();
                    return;
                }
                showTalkbackError(R.string.realplay_password_error_title,
                        R.string.realplay_password_error_message3,
                        R.string.realplay_password_error_message1);
                return;
            case 330005:
            case 330426:
            case 340005:
            case 340410:
            case 380045:
                str = getString(R.string.remoteplayback_over_link);
                break;
            case 330409:
            case 340409:
                str = getString(R.string.realplay_set_fail_status);
                break;
            case 340411:
                str = getString(cameraInfo != null && cameraInfo.getShareStatus() == 1
                        ? R.string.realplay_share_no_permission : R.string.realplay_no_permission);
                break;
            case 340454:
                str = getString(R.string.realplay_share_time_over);
                break;
            case 340544:
                // 当前设备没有视频源
                str = getString(R.string.realplay_play_no_video_source);
                break;
            case 400011:
                break;
            case 400028:
                str = getString(R.string.device_password_is_null);
                break;
            default:
                str = Utils.getErrorTip(getActivity(), R.string.realplay_play_fail, error);
                break;
        }
        if (!TextUtils.isEmpty(str)) {
            onRealPlayFailed(str);
        } else {
            showStoppedState();
        }
    }

    /**
     * Stores the holder's info; updateRunningStatus reads isCurve() from it.
     */
    private void setGensetInfo(GensetInfo info) {
        gensetInfo = info;
    }

    /**
     * 开始状态定时器
     */
    private void startStatusTimer() {
        cancelStatusTimer();
        statusTimer = new Timer();
        // The task runs on the Timer's thread; it only counts and posts MSG_UPDATE_PROGRESS,
        // leaving all view changes to handleControlTimeout on the handler.
        statusTimerTask = new TimerTask() {

            @Override
            public void run() {
                if (landscapeTitleBar != null && controlLayout != null
                        && ((landscapeTitleBar.getVisibility() == View.VISIBLE) ||
                        (controlLayout.getVisibility() == View.VISIBLE))) {
                    if (controlsHideTicks < 5) {
                        controlsHideTicks++;
                    }
                }

                if (captureLayout != null && captureLayout.getVisibility() == View.VISIBLE
                        && captureCountdown < 4) {
                    captureCountdown++;
                }

                if (handler != null) {
                    handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                }
            }
        };
        // Runs immediately and then every 1000 ms, so the first tick is counted at once.
        statusTimer.schedule(statusTimerTask, 0, 1000);
    }

    /**
     * 取消状态定时器
     */
    private void cancelStatusTimer() {
        // Setting the count to 4 before updateCaptureLayout hides the capture overlay immediately;
        // pending progress messages are dropped too.
        captureCountdown = 4;
        updateCaptureLayout();
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
        if (statusTimerTask != null) {
            statusTimerTask.cancel();
            statusTimerTask = null;
        }
    }

    /**
     * 关闭PopupWindow
     *
     * @param popupWindow
     */
    private void dismissPopup(PopupWindow popupWindow) {
        // Skipped while the activity is finishing, and dismiss errors are swallowed so closing a
        // popup never throws.
        if (popupWindow == null || getActivity().isFinishing()) {
            return;
        }
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    public void setHudVisible(int flags) {
    }

    /**
     * @param zoom    缩放倍数，1倍时恢复原始显示区域
     * @param srcRect 缩放前的区域
     * @param dstRect 缩放后的区域
     */
    private void applyZoomRegion(float zoom, CustomRect srcRect, CustomRect dstRect) {
        // Resetting to 1 when already at 1 returns early; otherwise the player's display region is
        // cleared.
        if (zoom == 1) {
            if (currentZoom == zoom) {
                return;
            }
            ratioText.setVisibility(View.GONE);
            try {
                if (player != null) {
                    player.setDisplayRegion(false, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else {
            // Same zoom again only moves the region, keeping the label as it is.
            if (currentZoom == zoom) {
                try {
                    if (player != null) {
                        player.setDisplayRegion(true, srcRect, dstRect);
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
                return;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratioText.getLayoutParams();
            int marginLeft;
            int marginTop;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                marginLeft = Utils.dip2px(getActivity(), 10);
                marginTop = Utils.dip2px(getActivity(), 10);
            } else {
                marginLeft = Utils.dip2px(getActivity(), 70);
                marginTop = Utils.dip2px(getActivity(), 20);
            }
            params.setMargins(marginLeft, marginTop, 0, 0);
            ratioText.setLayoutParams(params);
            String ratioStr = String.valueOf(zoom);
            // The label keeps at most three characters plus "X": zoom 1.2345 shows "1.2X", and 2.0
            // shows "2.0X".
            ratioText.setText(ratioStr.subSequence(0, Math.min(3, ratioStr.length())) + "X");
            ratioText.setVisibility(View.GONE);
            hideBars(false);
            try {
                if (player != null) {
                    player.setDisplayRegion(true, srcRect, dstRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }
        currentZoom = zoom;
    }

    private void resetPlayRatio() {
    }

    private void refreshFullscreenState() {

    }

    private void updateRecordState(boolean on) {
    }

    private void captureFrame() {
    }

    /**
     * Logs the time between prepareRealPlayUi and the success or failure, only when SDK logging is
     * on and a player exists.
     */
    private void logPlayCost() {
        if (Config.LOGGING) {
            if (player != null) {
                String log = "getType ,取流耗时：" + (playEndTime - playStartTime);
                Utils.showLog(getActivity(), log);
            }
        }
    }

    /**********************
     ********加载界面********
     **********************/
    // 加载

    private RelativeLayout loadingLayout = null;
    /**
     * These views live in the loading layer; each of the four show methods below leaves exactly
     * one of tip, progress, play icon or privacy layout visible.
     */
    private TextView tipText = null;// 提示文字
    private LoadingTextView loadingText = null;// 播放进度
    private ImageView playIconView = null;// 播放按钮
    private LinearLayout privacyLayout = null; // 隐私保护布局

    /**
     * 初始化加载界面
     */
    private void initLoadingViews() {
        // Finds the loading-layer views; the play icon uses this fragment's onClick, where it acts
        // like the play buttons.
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.realplay_loading_rl);
        tipText = (TextView) rootView.findViewById(R.id.realplay_tip_tv);
        playIconView = (ImageView) rootView.findViewById(R.id.realplay_play_iv);
        loadingText = (LoadingTextView) rootView.findViewById(R.id.realplay_loading);
        privacyLayout = (LinearLayout) rootView.findViewById(R.id.realplay_privacy_ly);
        playIconView.setOnClickListener(this);
        pageAnimView = (ImageView) rootView.findViewById(R.id.realplay_page_anim_iv);
    }

    /**
     * 显示加载进度，稍后随机增加一点以提示仍在加载
     *
     * @param progress
     */
    private void startLoadingProgress(final int progress) {

        loadingText.setTag(progress);
        loadingText.setText(progress + "%");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // loadingText can be null when the delayed runnable fires after the views are
                // gone.
                if (loadingText == null) {
                    return;
                }
                Integer tag = (Integer) loadingText.getTag();
                // Only the latest progress gets the random bump: 40 may show "53%" after 500 ms,
                // but if 60 was set in the meantime the tag no longer matches and nothing changes.
                if (tag != null && tag == progress) {
                    Random rand = new Random();
                    loadingText.setText((progress + rand.nextInt(20)) + "%");
                }
            }
        }, 500);
    }

    /**
     * 显示加载界面
     */
    private void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        playIconView.setVisibility(View.GONE);
        privacyLayout.setVisibility(View.GONE);
    }

    /**
     * 显示播放界面
     */
    public void showPlayButton() {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIconView.setVisibility(View.VISIBLE);
        privacyLayout.setVisibility(View.GONE);
    }

    /**
     * 显示播放失败界面
     *
     * @param tipString
     */
    public void showPlayFailed(String tipString) {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tipString);
        loadingText.setVisibility(View.GONE);
        playIconView.setVisibility(View.GONE);
        privacyLayout.setVisibility(View.GONE);
    }

    /**
     * 显示隐私保护界面
     */
    private void showPrivacyView() {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIconView.setVisibility(View.GONE);
        privacyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the loading layer's space while hiding it; the privacy layout is left as it
     * was.
     */
    private void hideAllExceptVideo() {
        loadingLayout.setVisibility(View.INVISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIconView.setVisibility(View.GONE);
    }

    /**
     * Only screen-off acts: it closes popups and, unless already stopped, stops playback and marks
     * state 4 so onResume restarts it.
     */
    private class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                closePtzPopup();
                closeTalkPopup(true, false);
                if (playState != 2) {
                    stopRealPlay();
                    playState = 4;
                    showStoppedState();
                }
            }
        }
    }

    /**
     * Dismisses and forgets the talk popup and its ring view; both flags are accepted but do not
     * change what happens here.
     */
    private void closeTalkPopup(boolean stopTalk, boolean animate) {
        if (talkPopup != null) {
            LogUtil.infoLog(TAG, "closeTalkPopupWindow");
            dismissPopup(talkPopup);
            talkPopup = null;
        }
        talkRingView = null;
    }

    /**
     * Clears ptzShowing even without a popup; the forced orientation is released only when a popup
     * was actually open.
     */
    private void closePtzPopup() {
        ptzShowing = false;
        if (ptzPopup != null) {
            dismissPopup(ptzPopup);
            ptzPopup = null;
            ptzControlLayout = null;
            setForceOrientation(0);
        }
    }

    /**
     * Height fills the space below the player: screen height minus the title bar, player and
     * visibleFrame top. Example: 1920 − 0 − 607 − 63 = 1250 px.
     */
    private void showPtzPopup(View parent) {
        closePtzPopup();
        ptzShowing = true;
        applyZoomRegion(1.0f, null, null);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup ptzContentView = (ViewGroup) inflater.inflate(R.layout.realplay_ptz_wnd, null, true);
        ptzControlLayout = (LinearLayout) ptzContentView.findViewById(R.id.ptz_control_ly);
        ImageButton closeBtn = (ImageButton) ptzContentView.findViewById(R.id.ptz_close_btn);
        closeBtn.setOnClickListener(ptzClickListener);
        ImageButton topBtn = (ImageButton) ptzContentView.findViewById(R.id.ptz_top_btn);
        topBtn.setOnTouchListener(ptzTouchListener);
        ImageButton bottomBtn = (ImageButton) ptzContentView.findViewById(R.id.ptz_bottom_btn);
        bottomBtn.setOnTouchListener(ptzTouchListener);
        ImageButton leftBtn = (ImageButton) ptzContentView.findViewById(R.id.ptz_left_btn);
        leftBtn.setOnTouchListener(ptzTouchListener);
        ImageButton rightBtn = (ImageButton) ptzContentView.findViewById(R.id.ptz_right_btn);
        rightBtn.setOnTouchListener(ptzTouchListener);
        ImageButton flipBtn = (ImageButton) ptzContentView.findViewById(R.id.ptz_flip_btn);
        flipBtn.setOnClickListener(ptzClickListener);
        int height = localInfo.getScreenHeight() - portraitTitleBar.getHeight() - playLayout.getHeight();
        int bottomHeight = 0;
        if (visibleFrame != null) {
            bottomHeight = visibleFrame.top;
        } else {
            bottomHeight = localInfo.getNavigationBarHeight();
        }
        height = height - bottomHeight;
        ptzPopup = new PopupWindow(ptzContentView, RelativeLayout.LayoutParams.MATCH_PARENT, height, true);
        ptzPopup.setBackgroundDrawable(new BitmapDrawable());
        ptzPopup.setAnimationStyle(R.style.popwindowUpAnim);
        ptzPopup.setFocusable(true);
        ptzPopup.setOutsideTouchable(true);
        ptzPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ptzPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LogUtil.infoLog(TAG, "KEYCODE_BACK DOWN");
                // The fields are nulled before closePtzPopup so that call does not dismiss the
                // popup a second time.
                ptzPopup = null;
                ptzControlLayout = null;
                closePtzPopup();
            }
        });
        ptzPopup.update();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showTalkPopup(View parent, boolean showFromTop) {
        if (player == null) {
            return;
        }
        closeTalkPopup(false, false);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup talkContentView = (ViewGroup) inflater.inflate(R.layout.realplay_talkback_wnd, null, true);

        talkContentView.setFocusable(true);
        talkContentView.setFocusableInTouchMode(true);
        talkContentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogUtil.infoLog(TAG, "KEYCODE_BACK DOWN");
                    closeTalkPopup(true, false);
                }
                return false;
            }
        });

        ImageButton talkCloseBtn = (ImageButton) talkContentView.findViewById(R.id.talkback_close_btn);
        talkCloseBtn.setOnClickListener(ptzClickListener);
        talkRingView = (RingView) talkContentView.findViewById(R.id.talkback_rv);
        talkButton = (Button) talkContentView.findViewById(R.id.talkback_control_btn);
        talkButton.setOnTouchListener(ptzTouchListener);
        if (deviceInfo.isSupportTalk()) {
            talkRingView.setVisibility(View.VISIBLE);
            talkButton.setEnabled(false);
            talkButton.setText(R.string.talking);
        }

        int height = localInfo.getScreenHeight() - portraitTitleBar.getHeight() - playLayout.getHeight();
        int bottomHeight = 0;
        if (visibleFrame != null) {
            bottomHeight = visibleFrame.top;
        } else {
            bottomHeight = localInfo.getNavigationBarHeight();
        }
        height = height - bottomHeight;
        talkPopup = new PopupWindow(talkContentView, RelativeLayout.LayoutParams.MATCH_PARENT, height, true);
        if (showFromTop) {
            talkPopup.setAnimationStyle(R.style.popwindowUpAnim);
        }
        talkPopup.setFocusable(false);
        talkPopup.setOutsideTouchable(false);
        talkPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        talkPopup.update();
        // Posted because the talk button has no height before layout; the ring's minimum radius is
        // half that height, with a 22 dp distance.
        talkRingView.post(new Runnable() {

            @Override
            public void run() {
                if (talkRingView != null) {
                    talkRingView.setMinRadiusAndDistance(talkButton.getHeight() / 2.0f, Utils.dip2px(getActivity(), 22));
                }

            }
        });
    }

    public void onDragMove(int orientation,
                           float xDistance,
                           float yDistance) {

    }

    public void setDragging(boolean dragging) {
    }


    /**
     * Consumes touches on the fullscreen operate bar so they stop there; touches on other views,
     * including the landscape title bar, are not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.realplay_full_operate_bar)
            return true;
        return false;
    }


    /**
     * Reuses the stop-and-reload path with the share-password message.
     */
    private void showSharePasswordDialog() {
        showTalkbackError(R.string.realplay_encrypt_password_error_title,
                R.string.realplay_password_error_message4, 0);
    }

    /**
     * Current playback state, 0 to 4, as set by the start, stop and player-message paths.
     */
    public int getPlayState() {
        return playState;
    }

    /**
     * Code 0 from the security dialog retries playback; other codes leave it stopped.
     */
    @Override
    public void onSecureValidate(int code) {
        if (code == 0) {
            startRealPlay();
        }
    }

    /**
     * Code 0 from the service dialog retries playback; other codes leave it stopped.
     */
    @Override
    public void onOpenYSService(int code) {
        if (code == 0) {
            startRealPlay();
        }
    }

}
