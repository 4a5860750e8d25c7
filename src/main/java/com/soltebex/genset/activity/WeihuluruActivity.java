/*
 * Collects one maintenance record for a generator set and posts it to the server as a multipart
 * request with photos and two signature images. On start it reads the genset id and display name
 * from the launching intent, binds the views, fetches the list of maintenance contents and starts
 * location updates that fill the address field until the user focuses it. Ticking contents
 * recomputes the day and hour intervals as the smallest defaults among the ticked items and the
 * reminder lead times as the largest. Text watchers then derive the next due date and next run
 * hour. Speech recognition appends text to the remark, and the signature files are deleted after a
 * successful upload and again in onDestroy.
 */
package com.soltebex.genset.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.speech.VoiceRecognitionService;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.zings.GoToInspectionDialogActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MylistView;
import com.soltebex.genset.adapter.ImageListAdapter;
import com.soltebex.genset.adapter.MaintenanceOptionAdapter;
import com.soltebex.genset.bean.TOption;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own RecognitionListener, so the speech callbacks at the end of the class
 * receive the events of the recognizer created in initVoiceButtons.
 */
public class WeihuluruActivity extends AutoLoginAppCompatAty implements RecognitionListener {
    /**
     * Intent extra key under which the caller passes the genset display name; initData copies the
     * value into the name field when MiscUtils accepts it as a valid string.
     */
    public static final String GENSET_DISPLAY_NAME_KEY = "WeihuluruActivity.gensetdispalyname";

    /**
     * Request code used to open the scanner screen; onActivityResult recognizes the scan reply by
     * resultCode 2, not by this request code.
     */
    private static final int SCAN_REQUEST_CODE = 1;
    /**
     * Event type compared in onEvent; when the recognizer reports it, a toast asks the user to try
     * again.
     */
    private static final int PARSE_ERROR_EVENT = 11;
    /**
     * Request code for the camera intent; onActivityResult handles it only when the camera returns
     * RESULT_OK.
     */
    private static final int CAPTURE_REQUEST_CODE = 0;

    @BindView(R.id.Sweep)
    ImageView Sweep;
    @BindView(R.id.layout_xuanzeneirong)
    LinearLayout layout_xuanzeneirong;
    @BindView(R.id.mlistView)
    MylistView mlistView;
    @BindView(R.id.tv_selectcontext)
    TextView tv_selectcontext;
    @BindView(R.id.option_text)
    Button button;

    private RadioButton selectedRadio;
    @BindView(R.id.llayout_qianming)
    LinearLayout llayout_qianming;
    /**
     * The checked radio sets maintType to 0, 1 or 2 and shows or hides the date and run-hour rows,
     * then the selection totals are recomputed.
     */
    @BindView(R.id.rg_weihuluru)
    RadioGroup rg_weihuluru;

    @BindView(R.id.rb_shouciweibao)
    RadioButton rb_shouciweibao;

    @BindView(R.id.iv_gesturename)
    ImageView iv_gesturename;

    @BindView(R.id.iv_gesturename_client)
    ImageView iv_gesturename_client;

    @BindView(R.id.btn_add_mygesturename)
    TextView btn_add_mygesturename;

    @BindView(R.id.tv_add_client)
    TextView tv_add_client;

    @BindView(R.id.lin_add_client)
    LinearLayout lin_add_client;

    //计划下次维护时间
    @BindView(R.id.wh_time_edit3)
    EditText wh_time_edit3;
    //上次维护时间
    @BindView(R.id.LastDate)
    EditText lastDate;
    //上次维护小时
    @BindView(R.id.LastHour)
    EditText lastHour;
    //维护间隔天数
    @BindView(R.id.DaySetting)
    EditText daySetting;
    //维护间隔小时
    @BindView(R.id.hourSetting)
    EditText hourSetting;
    //机组名称
    @BindView(R.id.GeneratorSerialNumber)
    EditText generatorDisplayName;
    //备注
    @BindView(R.id.Remark)
    EditText remark;
    //维护地址
    @BindView(R.id.et_maintenance_address)
    EditText et_maintenance_address;

    //获取维护项内容
    @BindView(R.id.MaintContent)
    TextView MaintContent;
    //维护图片
    @BindView(R.id.Picture_btn)
    ImageView Picture_btn;
    /**
     * Grid that shows the captured photos; its adapter is created lazily when the first photo
     * arrives in onActivityResult.
     */
    @BindView(R.id.gv_download_picture)
    GridView caremaView;

    private Bitmap pendingBitmap;
    private ImageView previewImage;

    private LinearLayout popupLayout;
    private PopupWindow popupWindow;
    private ListView popupListView;

    /**
     * Adapter over the shared options list; loadMaintenanceContents clears and refills that same
     * list object and then notifies this adapter, so the list must be changed in place, not
     * replaced.
     */
    MaintenanceOptionAdapter optionAdapter;
    /**
     * The hold-to-talk button calls requestDisallowInterceptTouchEvent on this scroll view so that
     * a long press is not taken over as a scroll gesture.
     */
    @BindView(R.id.parent_scrollview)
    ScrollView parent_scrollview;

    /**
     * Recognizer created in initVoiceButtons against the voice recognition service component; it
     * reports to this activity through the RecognitionListener methods.
     */
    private SpeechRecognizer speechRecognizer;
    /**
     * Guards the start and stop buttons: start shows a toast instead of starting while this is
     * true, and stop shows a toast while it is false; the hold-to-talk button sets it as well.
     */
    private boolean isRecording = false;
    private long lastResultTime = -1;

    //语音识别
    LinearLayout voiceLayout;
    /**
     * Hold-to-talk button, shown when the saved voice style equals the one-key string; otherwise
     * voiceLayout with separate start and stop buttons is shown and this button is hidden.
     */
    private Button startVoiceButton;
    Button startRecordButton;
    Button stopRecordButton;
    /**
     * Full-screen overlay added over the content in initVoiceButtons; it is visible while
     * listening and contains waveView.
     */
    View speechPopupView;
    /**
     * Bar inside the overlay whose height onRmsChanged scales with the input level.
     */
    View waveView;

    /**
     * Largest reminder lead times among the ticked options, reset to 0 before each recomputation
     * and sent as HourAhead and DayAhead by upload().
     */
    int remindHourAhead = 0;
    int remindDayAhead = 0;

    /**
     * Created in onCreate; initData registers LocationReceiver, starts it and then applies the
     * options, and onDestroy stops it.
     */
    public LocationClient locationClient = null;
    /**
     * Defaults to 0 when the launching intent has no genset_id extra; a scan result can replace
     * it, and upload() sends it as GeneratorSetID.
     */
    private int gensetId;
    String gensetDisplayName;
    private File photoFile;
    /**
     * Running minimums seeded with 10000 before each recomputation, so any option default below
     * 10000 replaces the seed; with no ticked option the interval fields are cleared instead of
     * showing the seed.
     */
    private int minDaySetting = 10000;
    int minHourSetting = 10000;
    //告诉我维护类型是什么，0是首次维护，1是正常维护，2是临时维护
    private int maintType = 1;
    /**
     * Rebuilt as a new list on each selection change, holding the ticked options in list order.
     */
    private List<TOption> selectedOptions;
    /**
     * Snapshots of the form fields taken by upload() just before the request; empty numeric fields
     * become "0" and an empty date becomes today.
     */
    String remarkText = null;
    String maintDate = null;
    String runHour = null;
    String dayInterval = null;
    String hourInterval = null;
    String generatorName = null;
    private String clientGesturePath;  //保存签名图片的路径
    /**
     * Path of the maintenance staff signature PNG; upload() requires it and clientGesturePath to
     * be valid strings, and saving a new signature deletes the previous file.
     */
    private String maintGesturePath;
    /**
     * Shared by both signature dialogs; their cancel and save buttons dismiss through this field,
     * so it must refer to the dialog created last, which holds because each dialog method assigns
     * it before showing.
     */
    public AlertDialog gestureDialog;
    String serverBaseUrl = com.soltebex.common.api.ApiConfig.serverBaseUrl;
    int extraCount;
    int extraIndex;
    String language;
    /**
     * Receives each new photo path in onActivityResult alongside photoList; the upload builds its
     * file list from photoList.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Read from the candelete extra with a default of true and handed to the photo grid adapter.
     */
    private boolean canDeletePhoto = false;
    /**
     * Fixed file that the camera writes into; each capture is compressed into a new timestamped
     * file in photoFolder and this file is then deleted.
     */
    private String defaultPicturePath = null;

    /**
     * Folder for compressed photos, taken from the folderName extra or, when that extra is absent,
     * a TestPhotoFolder subfolder of the disk cache path.
     */
    private String photoFolder = null;
    /**
     * Stays null until the first photo; the picture button refuses a sixth photo, and upload()
     * turns each path into a File.
     */
    private List<String> photoList = null;
    private ImageListAdapter photoAdapter = null;
    private int screenWidth = 0;
    private Context activityContext;
    /**
     * Server-loaded maintenance contents; the select flag of each item drives the interval and
     * reminder calculation. optionContents holds the same content texts in the same order for
     * showContentDialog.
     */
    List<TOption> options = new ArrayList<>();
    List<String> optionContents = new ArrayList<>();
    /**
     * Keeps the date last picked, so showDatePicker reopens on it instead of on today.
     */
    Calendar calendar;
    /**
     * Set when the address field gains or loses focus; from then on LocationReceiver stops
     * overwriting the field.
     */
    private boolean addressManual = false;
    BDLocation lastLocation;

    /**
     * Every message first hides the progress indicator; codes 1001, 1004 and 1002 then show
     * upload, success and failure toasts, and 1000 or any other code shows nothing.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideProgress();
            switch (msg.what) {
                case 1000:
                    break;
                case 1001:
                    Toast.makeText(WeihuluruActivity.this,
                            getString(R.string.upload), Toast.LENGTH_SHORT).show();
                    break;
                case 1004:
                    Toast.makeText(WeihuluruActivity.this,
                            getString(R.string.upload_success), Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 1002:
                    Toast.makeText(WeihuluruActivity.this,
                            getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens even though the form is full of
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        // The client must exist before initData, which registers the listener and starts it.
        locationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        setContentView(R.layout.activity_weihuluru);
        // Binding has to happen before initData, because initData and the methods it calls use the
        // bound views at once.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads the preferences and intent extras, wires the listeners, attaches the option adapter
     * and the voice controls, starts location updates and finally requests the contents list, so
     * the adapter is in place before the reply refills options.
     */
    private void initData() {
        // The stored language is compared later in the voice buttons and in showDatePicker.
        SharedPreferences sp = getSharedPreferences("language", MODE_PRIVATE);
        language = sp.getString("language", "");
        calendar = Calendar.getInstance();
        gensetDisplayName = getIntent().getStringExtra(GENSET_DISPLAY_NAME_KEY);
        // 0 when the extra is missing; the id goes into the upload parameters and into the
        // inspection shortcut intent.
        gensetId = getIntent().getIntExtra("genset_id", 0);
        if (MiscUtils.isValidString(gensetDisplayName)) {
            generatorDisplayName.setText(gensetDisplayName);
        }
        initListeners();
        initOptionList();
        initVoiceButtons();
        locationClient.registerLocationListener(new LocationReceiver());    //注册监听函数
        // The options are applied after start; updates arrive at LocationReceiver.
        locationClient.start();
        initLocationOption();
        loadMaintenanceContents();
    }

    /**
     * Chooses the voice UI from the saved style, wires the hold-to-talk and start/stop buttons,
     * then creates the recognizer and the overlay. The touch lambda uses speechRecognizer and
     * speechPopupView, which are assigned later in this method; that works because the lambda runs
     * on a later touch, not while this method runs.
     */
    private void initVoiceButtons() {
        startRecordButton = findViewById(R.id.btn_startshibie);
        voiceLayout = (LinearLayout) findViewById(R.id.rlout_yiyinshibie);
        startVoiceButton = (Button) findViewById(R.id.btn_start_yuyinshibie);
        SharedPreferences sp = getSharedPreferences("yuyingstyle", MODE_PRIVATE);
        // With no saved style the default equals the one-key string, so the hold-to-talk button is
        // shown.
        String style = sp.getString("style", getString(R.string.one_key_weChat));
        if (style.equals(getString(R.string.one_key_weChat))) {
            voiceLayout.setVisibility(View.GONE);
            startVoiceButton.setVisibility(View.VISIBLE);
        } else {
            voiceLayout.setVisibility(View.VISIBLE);
            startVoiceButton.setVisibility(View.GONE);
        }

        //微信语音发送,按住开始，松开结束
        startVoiceButton.setOnTouchListener((v, action) -> {
            parent_scrollview.requestDisallowInterceptTouchEvent(true);
            switch (action.getAction()) {
                // On press the overlay appears, any running session is cancelled, the intent
                // receives the preference extras and listening starts; returning true keeps the
                // gesture so that the following MOVE, UP and CANCEL events reach this listener.
                case MotionEvent.ACTION_DOWN:
                    Intent intent = new Intent();
                    if ("".equals(language)) {
                        intent.putExtra("language", "");
                    } else if ("".equals(language)) {
                        intent.putExtra("language", "");
                    }
                    speechPopupView.setVisibility(View.VISIBLE);
                    speechRecognizer.cancel();
                    configureVoiceIntent(intent);
                    intent.putExtra("", "touch");
                    speechRecognizer.startListening(intent);
                    isRecording = true;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    LogUtils.infoWithTag("789", "action--move----view---");
                    break;
                // Release and cancel both call stopListening, which ends capture and lets the
                // recognizer deliver onResults, and hide the overlay.
                case MotionEvent.ACTION_UP:
                    LogUtils.infoWithTag("789", "action--up----view---");
                    speechRecognizer.stopListening();
                    speechPopupView.setVisibility(View.GONE);
                    isRecording = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.infoWithTag("789", "action--cancel----view---");
                    speechRecognizer.stopListening();
                    speechPopupView.setVisibility(View.GONE);
                    isRecording = false;
                    return true;
            }
            // MOVE and any other action end here and return false.
            return false;
        });
        stopRecordButton = findViewById(R.id.btn_stopshibie);
        // Binds to the named recognition service component instead of the system default
        // recognizer.
        speechRecognizer = SpeechRecognizer
                .createSpeechRecognizer(this, new ComponentName(this,
                        VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
        // The overlay is added over the whole content with addContentView and stays hidden until
        // listening starts.
        speechPopupView = View.inflate(this, R.layout.bd_asr_popup_speech, null);
        waveView = speechPopupView.findViewById(R.id.wave);
        speechPopupView.setVisibility(View.GONE);
        addContentView(speechPopupView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Tap-to-start variant: it builds the same intent as the press handler but refuses with a
        // toast while a session is already running.
        startRecordButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            if ("".equals(language)) {
                intent.putExtra("language", "");
            } else if ("".equals(language)) {
                intent.putExtra("language", "");
            }
            if (!isRecording) {
                speechPopupView.setVisibility(View.VISIBLE);
                speechRecognizer.cancel();
                configureVoiceIntent(intent);
                intent.putExtra("", "touch");
                speechRecognizer.startListening(intent);
                isRecording = true;
            } else {
                Toast.makeText(WeihuluruActivity.this, getString(R.string.please_stop_recording), Toast.LENGTH_SHORT).show();
            }
        });
        // Stops listening and hides the overlay only while a session is running; otherwise a toast
        // asks the user to start first.
        stopRecordButton.setOnClickListener(v -> {
            if (isRecording) {
                speechRecognizer.stopListening();
                speechPopupView.setVisibility(View.GONE);
                isRecording = false;
            } else {
                Toast.makeText(WeihuluruActivity.this, getString(R.string.please_start_recording), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initListeners() {
        // The inspection shortcut is visible only when the build flavor enables inspection.
        if (BuildFlavor.inspectionEnabled) {
            tv_inspection_maintenance.setVisibility(View.VISIBLE);
        } else {
            tv_inspection_maintenance.setVisibility(View.GONE);
        }
        // Both focus branches set addressManual, so the first time the field gains focus, location
        // updates stop replacing its text.
        et_maintenance_address.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                addressManual = true;
                // 需要确认
            } else {
                addressManual = true;
            }
        });
        //获取签名路径，加签名
        llayout_qianming.setOnClickListener(v -> {

            showSignatureDialog();
        });
        lin_add_client.setOnClickListener(v -> {
            showClientSignatureDialog();
        });
        // Changing the type reruns the same recomputation as a list tap, because the type decides
        // which default fields supply the minimum intervals.
        rg_weihuluru.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_shouciweibao:
                    maintType = 0;
                    llout_maintenance_date.setVisibility(View.VISIBLE);
                    llout_maintenance_time.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_changguiweibao:
                    maintType = 1;
                    llout_maintenance_date.setVisibility(View.VISIBLE);
                    llout_maintenance_time.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_linshiweibao:
                    maintType = 2;
                    llout_maintenance_date.setVisibility(View.GONE);
                    llout_maintenance_time.setVisibility(View.GONE);
                    break;
            }
            // Resets the accumulators: the minimums start at 10000 and the lead times at 0, and
            // the list and text are rebuilt from the ticked options.
            String showText = "";
            selectedOptions = new ArrayList<>();
            minDaySetting = 10000;
            minHourSetting = 10000;
            remindDayAhead = 0;
            remindHourAhead = 0;
            int textCount = 0;
            for (TOption option : options) {
                if (option.isBeselect()) {
                    selectedOptions.add(option);
                    showText += option.getContent() + ";";
                    textCount++;

                    // Example: two ticked options with day defaults 180 and 90 and reminder day
                    // leads 3 and 7 give minDaySetting 90 and remindDayAhead 7.
                    if (maintType == 0) {
                        //设定值
                        if (minDaySetting > option.getDefaultDaySettingOfNewGenerator()) {
                            minDaySetting = option.getDefaultDaySettingOfNewGenerator();
                        }

                        if (minHourSetting > option.getDefaultHourSettingOfNewGenerator()) {
                            minHourSetting = option.getDefaultHourSettingOfNewGenerator();
                        }

                    } else {
                        if (minDaySetting > option.getDefaultDaySetting()) {
                            minDaySetting = option.getDefaultDaySetting();
                        }

                        if (minHourSetting > option.getDefaultHourSetting()) {
                            minHourSetting = option.getDefaultHourSetting();
                        }
                        LogUtils.infoWithTag("", "leasthoursetting--" + option.getDefaultHourSetting());
                    }

                    if (remindHourAhead < option.getDefaultRemindHourAhead()) {
                        remindHourAhead = option.getDefaultRemindHourAhead();
                        LogUtils.infoWithTag("", "RemindHourAhead--" + option.getDefaultRemindHourAhead());
                    }

                    if (remindDayAhead < option.getDefaultRemindDayAhead()) {
                        remindDayAhead = option.getDefaultRemindDayAhead();
                        LogUtils.infoWithTag("", "RemindDayAhead--" + option.getDefaultRemindDayAhead());
                    }

                }
            }

            tv_selectcontext.setText(showText);
            // No ticked option leaves the seeds unchanged, so the fields are cleared instead of
            // showing 10000; writing the fields fires dayWatcher and hourWatcher, which refresh
            // the due date and next run hour.
            if (textCount == 0) {
                daySetting.setText("");
                hourSetting.setText("");
            } else {
                daySetting.setText(minDaySetting + "");
                hourSetting.setText(minHourSetting + "");
            }

        });
        //打开扫码界面扫描扫一扫
        Sweep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(WeihuluruActivity.this, MipcaActivityCapture.class);
                openCameraIntent.putExtra("ScanningState", "002");
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing scanner instance in the task forward
                // and closes the activities above it instead of stacking a second scanner.
                openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(openCameraIntent, SCAN_REQUEST_CODE);
            }
        });
        //选择日期弹出日期时间选择框,上次维护时间
        lastDate.setOnClickListener(v -> {
            showDatePicker();
        });
        button.setOnClickListener(v -> {

            showContentDialog();

        });

        //维护间隔天数与维护间隔小时
        daySetting.addTextChangedListener(dayWatcher);

        hourSetting.addTextChangedListener(hourWatcher);

        // Sets up the photo folders, screen width and camera button before the last-hour and
        // last-date watchers are attached.
        initPhotoPicker();
        // Next run hour equals the last run hour plus the hour interval, or just the last run hour
        // when the interval is empty; e.g. 1200 and 250 give 1450. Integer.parseInt throws on text
        // that is not an integer, so the field has to hold digits.
        lastHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the last-hour field leaves wh_lasthour unchanged.
                if (!"".equals(s.toString())) {
                    int scheduleNextMaintain = 0;
                    scheduleNextMaintain = Integer.parseInt(s.toString());
                    if ("".equals(hourSetting.getText().toString()) || hourSetting.getText().toString() == null
                            || hourSetting.getText().toString() == null) {
                        //计划下次维护小时(系统默认的，用户可以修改)
                        wh_lasthour.setText(String.valueOf(scheduleNextMaintain));

                    } else {
                        scheduleNextMaintain += Integer.parseInt(hourSetting.getText().toString());
                        wh_lasthour.setText(String.valueOf(scheduleNextMaintain));
                    }

                }

            }
        });
        // Recomputes the next due date when the last date changes, with the same formula as
        // dayWatcher, so editing either the date or the interval keeps the due date in step.
        lastDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String scheduleNextMaintainDay = daySetting.getText().toString().trim();
                if (scheduleNextMaintainDay.length() > 0) {
                    String lastMaintainDate = lastDate.getText().toString().trim();
                    System.out.println("`````:" + lastMaintainDate);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    long dayInterval = Long.parseLong(scheduleNextMaintainDay);
                    try {
                        long lastMaintainTimeInMills = format.parse(lastMaintainDate).getTime();
                        // dayInterval is a long, so the product is computed in long arithmetic; 24
                        // * 60 * 60 * 1000 = 86,400,000 ms is one day, and an interval of 30 adds
                        // 2,592,000,000 ms.
                        long scheduleNextMaintainTimeInMills = lastMaintainTimeInMills + 24 * dayInterval * 60 * 60 * 1000;
                        wh_time_edit3.setText(format.format(new Date(scheduleNextMaintainTimeInMills)));
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                } else {
                    wh_time_edit3.setText("");
                }
            }
        });
        // Prefills today's date; the watcher above is already attached, so this also sets the due
        // date, which is cleared while the day interval is still empty.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        lastDate.setText(format.format(new Date()));
    }


    /**
     * The list shows the shared options; a tap flips both the row checkbox and the option's select
     * flag, then recomputes the totals and the interval fields.
     */
    private void initOptionList() {
        optionAdapter = new MaintenanceOptionAdapter(this, options);
        mlistView.setAdapter(optionAdapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb_item);
                // The checkbox is flipped by hand for the row's look, while the option's select
                // flag in the model is toggled separately.
                cb.setChecked(!cb.isChecked());
                String showText = "";
                options.get(position).setBeselect(!options.get(position).isBeselect());
                selectedOptions = new ArrayList<>();
                minDaySetting = 10000;
                minHourSetting = 10000;
                remindDayAhead = 0;
                remindHourAhead = 0;
                int textCount = 0;
                for (TOption option : options) {
                    if (option.isBeselect()) {
                        selectedOptions.add(option);
                        showText += option.getContent() + ";";
                        textCount++;
                        // Type 0 reads the new-generator defaults, types 1 and 2 the normal
                        // defaults; the reminder leads below take the largest value whatever the
                        // type.
                        if (maintType == 0) {
                            //设定值
                            if (minDaySetting > option.getDefaultDaySettingOfNewGenerator()) {
                                minDaySetting = option.getDefaultDaySettingOfNewGenerator();
                            }

                            if (minHourSetting > option.getDefaultHourSettingOfNewGenerator()) {
                                minHourSetting = option.getDefaultHourSettingOfNewGenerator();
                            }

                        } else {
                            if (minDaySetting > option.getDefaultDaySetting()) {
                                minDaySetting = option.getDefaultDaySetting();
                            }

                            if (minHourSetting > option.getDefaultHourSetting()) {
                                minHourSetting = option.getDefaultHourSetting();
                            }
                        }

                        if (remindHourAhead < option.getDefaultRemindHourAhead()) {
                            remindHourAhead = option.getDefaultRemindHourAhead();
                            LogUtils.infoWithTag("", "RemindHourAhead--" + option.getDefaultRemindHourAhead());

                        }

                        if (remindDayAhead < option.getDefaultRemindDayAhead()) {
                            remindDayAhead = option.getDefaultRemindDayAhead();
                            LogUtils.infoWithTag("", "RemindDayAhead--" + option.getDefaultRemindDayAhead());
                        }
                    }

                }

                tv_selectcontext.setText(showText);
                // As in the type listener, an empty selection clears the fields instead of showing
                // the 10000 seeds.
                if (textCount == 0) {
                    hourSetting.setText("");
                    daySetting.setText("");
                } else {
                    daySetting.setText(minDaySetting + "");
                    hourSetting.setText(minHourSetting + "");
                }
            }
        });
    }

    @BindView(R.id.llout_maintenance_time)
    LinearLayout llout_maintenance_time;

    @BindView(R.id.llout_maintenance_date)
    LinearLayout llout_maintenance_date;

    @BindView(R.id.wh_lasthour)
    EditText wh_lasthour;

    @BindView(R.id.tv_inspection_maintenance)
    TextView tv_inspection_maintenance;

    @OnClick({R.id.weihu_back, R.id.upload, R.id.option_text, R.id.tv_inspection_maintenance})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.weihu_back:
                finish();
                break;
            case R.id.upload:
                // The upload needs a non-empty selection text; otherwise a toast asks for the
                // contents.
                if (!"".equals(tv_selectcontext.getText().toString())) {
                    upload();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.contents_maintenance_required), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.option_text:
                showContentDialog();
                break;
            case R.id.tv_inspection_maintenance:
                // Opens the inspection dialog with the genset id as text and the display name; the
                // case then falls into default, which only breaks.
                Intent intent = new Intent(this, GoToInspectionDialogActivity.class);
                intent.putExtra(GoToInspectionDialogActivity.EXTRA_ID, String.valueOf(gensetId));
                intent.putExtra("genset_name", gensetDisplayName);
                startActivity(intent);
            default:
                break;
        }
    }

    /**
     * Posts once to the contents endpoint with the schedulers from RxSchedulers and unsubscribes
     * when the activity is destroyed. The observable only calls onNext, so onCompleted does not
     * fire and the reply is handled in onNext.
     */
    public void loadMaintenanceContents() {

        String url = UrlBuilder.build(ApiUrls2.getFindMaintenanceContentsUrl());
        Map<String, String> params = new HashMap<>();
        params.put("RequestParams", "0");
        // An exception thrown by postAsString inside create reaches onError, which only prints it.
        rx.Observable.create(subscriber -> subscriber.onNext(BaseRepository.postAsString(url, params)))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String data) {
                        LogUtils.infoWithTag(logTag, data + "");
                        // Both lists are cleared before parsing, so a reply whose Code is not 1,
                        // or that fails to parse, leaves them empty.
                        options.clear();
                        optionContents.clear();
                        try {
                            JSONObject object = new JSONObject(data);
                            String Code = object.optString("Code");
                            // Code 1 marks success; Data holds one object per maintenance content,
                            // copied into a TOption with its default intervals and reminder leads.
                            if ("1".equals(Code)) {
                                JSONArray contents = object.optJSONArray("Data");
                                for (int i = 0; i < contents.length(); i++) {
                                    TOption option = new TOption();
                                    JSONObject mObject = contents.getJSONObject(i);
                                    option.setMaintenanceContentId(mObject.optString(""));
                                    option.setContent(mObject.optString("Content"));
                                    option.setDefaultDaySetting(mObject.optInt("DefaultDaySetting"));
                                    option.setDefaultDaySettingOfNewGenerator(mObject.optInt("DefaultDaySettingOfNewGenerator"));
                                    option.setDefaultHourSetting(mObject.optInt("DefaultHourSetting"));
                                    option.setDefaultHourSettingOfNewGenerator(mObject.optInt("DefaultHourSettingOfNewGenerator"));
                                    option.setIsUsing(mObject.optBoolean("IsUsing"));
                                    // Every loaded option starts unticked.
                                    option.setBeselect(false);
                                    option.setDefaultRemindHourAhead(mObject.optInt("DefaultRemindHourAhead"));
                                    option.setDefaultRemindDayAhead(mObject.optInt("DefaultRemindDayAhead"));
                                    options.add(option);
                                    optionContents.add(mObject.optString("Content"));
                                }
                                for (TOption option : options) {
                                    LogUtils.infoWithTag("0000", option.getContent());
                                }
                                // Notifies the list so the new options appear; optionContents is
                                // read only when showContentDialog opens.
                                if (optionAdapter != null) {
                                    optionAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.infoWithTag("0000", e.getMessage());
                            ThrowableExtension.printStackTrace(e);
                        }

                    }
                });
    }

    String unusedText;
    String unusedNote;

    /**
     * Validates the form, snapshots the fields, then posts the parameters with the photo files
     * followed by the maintenance and client signature files. Each early return shows a toast and
     * sends nothing.
     */
    public void upload() {
        if (generatorDisplayName.getText().toString().trim().length() > 0) {
            generatorName = generatorDisplayName.getText().toString().trim();
        } else {
            Toast.makeText(this, getString(R.string.please_enter_number), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty last date falls back to today in yyyy-MM-dd; empty run hour and intervals below
        // fall back to "0".
        if (lastDate.getText().toString().trim().length() > 0) {
            maintDate = lastDate.getText().toString().trim();
        } else {
            Date day = new Date();
            maintDate = new SimpleDateFormat("yyyy-MM-dd").format(day);
        }
        if (lastHour.getText().toString().trim().length() > 0) {
            runHour = lastHour.getText().toString().trim();
        } else {
            runHour = "0";
        }
        if (daySetting.getText().toString().trim().length() > 0) {
            dayInterval = daySetting.getText().toString().trim();
        } else {
            dayInterval = "0";
        }
        if (hourSetting.getText().toString().trim().length() > 0) {
            hourInterval = hourSetting.getText().toString().trim();
        } else {
            hourInterval = "0";
        }
        if (remark.getText().toString().trim().length() > 0) {
            remarkText = remark.getText().toString().trim();
        } else {
            remarkText = "";
        }

        if ("".equals(tv_selectcontext.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.neirongbixuan), Toast.LENGTH_SHORT).show();
            return;
        }


        // Both signature paths must be valid strings; otherwise a toast asks for the signatures. A
        // day interval of "0" also stops the upload.
        if (MiscUtils.isValidString(maintGesturePath) && MiscUtils.isValidString(clientGesturePath)) {
            if (TextUtils.equals("0", dayInterval) || TextUtils.equals("0", dayInterval)) {
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.please_add_autograph), Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys are the server's form field names; NextRunHour is sent as displayed, which may
        // be empty.
        Map<String, String> params = new HashMap<>();
        params.put("Type", maintType + "");
        params.put("Remark", remarkText);
        params.put("GeneratorSetID", "" + gensetId);
        params.put("Date", maintDate);
        params.put("RunHour", runHour);
        params.put("DayInterval", dayInterval);
        params.put("HourInterval", hourInterval);
        params.put("NextRunHour", wh_lasthour.getText().toString());
        params.put("HourAhead", remindHourAhead + "");
        params.put("DayAhead", remindDayAhead + "");
        params.put("Content", tv_selectcontext.getText().toString());
        params.put("Address", et_maintenance_address.getText().toString());
        List<File> filelist = new ArrayList<>();
        // Without photos the file list holds just the two signature files.
        if (photoList == null || photoList.size() == 0) {
        } else {
            for (int i = 0; i < photoList.size(); i++) {
                String photoPath = photoList.get(i);
                File photo = new File(photoPath);
                filelist.add(photo);
            }
        }
        // Both paths passed the check above, so these files follow the photos in the list.
        File f = new File(maintGesturePath);   //维护人员签名
        File f1 = new File(clientGesturePath);//客户签名

        filelist.add(f);
        filelist.add(f1);
        // The progress indicator stays up until handleResult or onError hides it.
        showProgress(false, getString(R.string.committing));
        String url = UrlBuilder.build(ApiUrls2.getAddMaintenanceRecordUrl());
        rx.Observable.create(subscriber -> subscriber.onNext(BaseRepository.postFileAsString(params, url, filelist)))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        Toast.makeText(getApplicationContext(), getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String data) {
                        hideProgress();
                        try {
                            JSONObject object = new JSONObject(data);
                            LogUtils.infoWithTag(logTag, data);
                            String Code = object.optString("Code");
                            // On success the signature files are deleted, a local broadcast with
                            // the refresh action is sent and the screen closes.
                            if ("1".equals(Code)) {
                                deleteSignatureFiles();
                                Toast.makeText(getApplicationContext(), getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.setAction("BaseMaintenanceFragment.RefreshBroadCastReceiver.ACTION_LOGIN");
                                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                                WeihuluruActivity.this.finish();
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.parameter_notenough_tryagain), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            Toast.makeText(getApplicationContext(), getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Asks for confirmation and calls upload() only from the positive button; the negative button
     * just closes the dialog.
     */
    public void upload(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tishi));
        builder.setMessage(getString(R.string.areyousure_upload));
        builder.setIcon(android.R.drawable.ic_dialog_email);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

        });
        builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> {
            upload();
        });

        builder.show();
    }

    /**
     * Single-choice dialog built from optionContents with index 2 preselected. Choosing a row
     * writes its text into MaintContent and logs the matching option's day default; it does not
     * change the ticked options or the intervals.
     */
    public void showContentDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.please_select_content));
        final String[] ary = optionContents.toArray(new String[optionContents.size()]);
        builder.setSingleChoiceItems(ary, 2, (dialog, position) -> {

            MaintContent.setText(ary[position]);
            for (int i = 0; i < options.size(); i++) {
                TOption option = options.get(i);
                if (ary[position].equals(option.getContent())) {
                    LogUtils.infoWithTag(logTag, "hourSetting" + option.getDefaultDaySetting());
                }

            }
        });
        builder.setNegativeButton(getString(R.string.quren), (dialog, which) -> {

        });
        builder.show();
    }


    /**
     * Next run hour equals the hour interval plus the last run hour whenever the interval changes,
     * e.g. 250 + 1200 = 1450. An empty last hour returns without touching wh_lasthour, while an
     * empty interval clears it.
     */
    private TextWatcher hourWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null == s) {
                wh_lasthour.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (null == s) {
                wh_lasthour.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            String scheduleNextMaintainHour = hourSetting.getText().toString().trim();
            if (scheduleNextMaintainHour.length() > 0) {
                int scheduleNextMaintain = 0;
                scheduleNextMaintain = Integer.parseInt(scheduleNextMaintainHour);
                String lastHourStr = lastHour.getText().toString().trim();
                if ("".equals(lastHourStr) || (null == lastHourStr) || ("null".equals(lastHourStr))) {
                    return;
                } else {
                    int lastHour_i = Integer.parseInt(lastHourStr);
                    scheduleNextMaintain += lastHour_i;
                    wh_lasthour.setText(scheduleNextMaintain + "");//计划下次维护的
                }
            } else {
                wh_lasthour.setText("");
            }

        }
    };


    /**
     * Next due date equals the last date plus the day interval, formatted as yyyy-MM-dd; an empty
     * interval clears the due date.
     */
    private TextWatcher dayWatcher = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null == s) {
                wh_time_edit3.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            if (null == s) {
                wh_time_edit3.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String scheduleNextMaintainDay = daySetting.getText().toString().trim();
            if (scheduleNextMaintainDay.length() > 0) {
                String lastMaintainDate = lastDate.getText().toString().trim();
                System.out.println("`````:" + lastMaintainDate);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Only ParseException is caught below, so the interval text must be digits for
                // parseLong.
                long dayInterval = Long.parseLong(scheduleNextMaintainDay);
                try {
                    long lastMaintainTimeInMills = format.parse(lastMaintainDate).getTime();
                    // Example: an interval of 90 adds 90 * 86,400,000 = 7,776,000,000 ms to the
                    // parsed last date.
                    long scheduleNextMaintainTimeInMills = lastMaintainTimeInMills + 24 * dayInterval * 60 * 60 * 1000;
                    wh_time_edit3.setText(format.format(new Date(scheduleNextMaintainTimeInMills)));
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }

            } else {
                wh_time_edit3.setText("");
            }
        }
    };


    /**
     * Opens a date picker on the calendar's date; the chosen date is stored back into calendar and
     * written zero-padded into lastDate.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(
                WeihuluruActivity.this, // mContext ：要实现功能的 Activity 的引用
                (dp, year, month, dayOfMonth) -> {
                    String dayStr, monthStr;
                    // The picker's month is zero-based, hence month + 1; both month and day are
                    // zero-padded, e.g. month index 2 and day 5 become 03 and 05.
                    calendar.set(year, month, dayOfMonth);
                    if ((month + 1) < 10) {
                        monthStr = "0" + (month + 1);
                    } else {
                        monthStr = "" + (month + 1);
                    }
                    if ((dayOfMonth) < 10) {
                        dayStr = "0" + (dayOfMonth);
                    } else {
                        dayStr = "" + dayOfMonth;
                    }
                    // Setting the text fires the lastDate watcher, which recomputes the due date.
                    lastDate.setText(year + "-" + monthStr + "-" + dayStr);//将日期显示到控件
                },

                calendar.get(Calendar.YEAR), //指定当前的年月日
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        // Reflection looks up setCurrentLocale declared on the picker's runtime class to switch
        // its locale; if that method is absent, NoSuchMethodException is only logged and the
        // dialog still opens.
        Class clazz = datePicker.getClass();
        try {
            Method method = clazz.getDeclaredMethod("setCurrentLocale", Locale.class);
            method.setAccessible(true);
            if ("".equals(language)) {
                method.invoke(datePicker, Locale.CHINA);
            } else if ("".equals(language)) {
                method.invoke(datePicker, Locale.ENGLISH);
            }
            method.setAccessible(false);
            LogUtils.infoWithTag(logTag, "");
        } catch (NoSuchMethodException e) {
            LogUtils.infoWithTag(logTag, "NoSuchMethodException");
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalArgumentException e) {
            LogUtils.infoWithTag(logTag, "IllegalArgumentException");
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
            LogUtils.infoWithTag(logTag, "IllegalAccessException");
            ThrowableExtension.printStackTrace(e);
        } catch (InvocationTargetException e) {
            LogUtils.infoWithTag(logTag, "InvocationTargetException");
            ThrowableExtension.printStackTrace(e);
        }
        // The back button cancels the dialog, but taps outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // updateDate after show moves the picker to the calendar's date again.
        dialog.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Works out the photo locations and the screen width, then wires the picture button: the
     * camera writes into defaultPicturePath and onActivityResult moves the image into photoFolder.
     */
    public void initPhotoPicker() {
        this.activityContext = this;
        this.defaultPicturePath = a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext())
                + File.separator
                + "default.jpg";
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        this.screenWidth = metric.widthPixels;
        this.canDeletePhoto = getIntent().getBooleanExtra("candelete", true);
        this.photoFolder = getIntent().getStringExtra("folderName") == null ? a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext())
                + File.separator
                + "TestPhotoFolder" : getIntent().getStringExtra("folderName");
        this.Picture_btn.setOnClickListener(v -> {
            // A null disk cache path counts as missing storage and shows the SD card toast instead
            // of opening the camera.
            if (a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext()) != null) {
                // At five photos the camera is not opened, which caps the upload at five photos
                // plus the two signatures.
                if (photoList != null && photoList.size() >= 5) {
                    Toast.makeText(activityContext, getString(R.string.most_allow) + "5" + getString(R.string.apicture), Toast.LENGTH_SHORT).show();
                } else {
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // EXTRA_OUTPUT makes the camera write the full image to this file; the
                    // returned intent's data is not read.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.defaultPicturePath)));
                    startActivityForResult(getImageByCamera, CAPTURE_REQUEST_CODE);
                }
            } else {
                Toast.makeText(activityContext, getString(R.string.please_install_SDCard), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu resource; returning true lets it be displayed.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Handles two replies: result code 2 from the scanner with a semicolon-separated key:value
     * string, and RESULT_OK from the camera; the two codes differ, so at most one branch runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            Bundle bundle = data.getExtras();
            String urlString = bundle.getString("result");
            // Segments are split on a colon and kept only when they give exactly two parts, e.g.
            // a:1;b:2 yields a to 1 and b to 2, while a segment with two colons is dropped.
            String[] strings = urlString.split(";");
            Map<String, String> map = new HashMap<>();
            for (String string : strings) {
                String[] keyValue = string.split(":");
                if (keyValue.length == 2) {
                    map.put(keyValue[0], keyValue[1]);
                }
            }
            generatorDisplayName.setText(map.get(""));
            // parseInt throws if the looked-up value is null or not an integer.
            gensetId = Integer.parseInt(map.get(""));
            gensetDisplayName = map.get("");
        }
        if (resultCode == RESULT_OK) {
            File folder;
            switch (requestCode) {
                case CAPTURE_REQUEST_CODE:
                    folder = new File(this.photoFolder);
                    // Creates the photo folder when it is missing or is not a directory.
                    if (!folder.exists() || !folder.isDirectory()) {
                        folder.mkdirs();
                    }
                    String newPicturePath = this.photoFolder + File.separator + createPhotoFileName();
                    LogUtils.infoWithTag(logTag, newPicturePath);
                    this.photoPaths.add(newPicturePath);
                    // Compresses the camera file into the new path, then deletes the camera file
                    // so the next capture starts from an empty file.
                    a8.soltebex.com.precommon.util.BitmapUtils.compressImageToFile(this.defaultPicturePath, newPicturePath);
                    File file = new File(defaultPicturePath);
                    file.delete();
                    if (photoList == null) {
                        this.photoList = new ArrayList<>();
                    }
                    photoList.add(newPicturePath);
                    // The adapter is created on the first photo around photoList; later photos
                    // only notify it, since it holds the same list.
                    if (photoAdapter == null) {
                        photoAdapter = new ImageListAdapter(this.activityContext, screenWidth, photoList, canDeletePhoto);
                        caremaView.setAdapter(photoAdapter);
                    } else {
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private String createPhotoFileName() {
        // The photo file name is the current time through SimpleDateFormat with a .png extension.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("");
        return dateFormat.format(date) + ".png";
    }

    @OnClick({R.id.btn_add_mygesturename, R.id.tv_add_client})
    public void btnClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Maps the recognizer error code to a localized message and appends a colon and the code, e.g.
     * ERROR_NETWORK gives the network-error text followed by ":" and the code.
     */
    @Override
    public void onError(int error) {
        StringBuilder sb = new StringBuilder();
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                sb.append(getString(R.string.audio_problem));
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                sb.append(getString(R.string.other_client_error));
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append(getString(R.string.network_timeout));
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append(getString(R.string.network_error));
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append(getString(R.string.no_match_error));
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append(getString(R.string.no_voice_input));
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append(getString(R.string.server_error));
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append(getString(R.string.recognizer_busy));
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append(getString(R.string.insufficient_premissions));
                break;
        }
        sb.append(":" + error);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        String reason;
        // Only PARSE_ERROR_EVENT is handled, with a toast; other event types are ignored.
        switch (eventType) {
            case PARSE_ERROR_EVENT:
                reason = params.get("reason") + "";
                Toast.makeText(getApplicationContext(), getString(R.string.parse_data_error_please_try_again), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onPartialResults(Bundle results) {
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        int recognLen = nbest.size();
    }

    /**
     * Appends the top candidate to the remark and moves the cursor to the end, so successive
     * utterances add up; nbest.get(0) needs at least one candidate in the results.
     */
    @Override
    public void onResults(Bundle results) {
        long current = System.currentTimeMillis();
        long time = current - lastResultTime;
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        remark.setText(remark.getText().toString() + nbest.get(0));
        Editable editable = remark.getText();
        Selection.setSelection(editable, editable.length());
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // the wave view's original height is cached as a view tag
        Integer height = (Integer) waveView.getTag(-16733695);
        // The first call stores the layout height as the base under the tag key, so later calls
        // scale from the original height, not from the last scaled one.
        if (height == null) {
            height = waveView.getLayoutParams().height;
            waveView.setTag(-16733695, height);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) waveView.getLayoutParams();
        // Height follows the level, e.g. base 200 and rmsdB 50 give 200 * 50 * 0.01 = 100, then it
        // is raised to at least the view's measured width.
        params.height = (int) (height * rmsdB * 0.01);
        params.height = Math.max(params.height, waveView.getMeasuredWidth());
        waveView.setLayoutParams(params);
    }

    /**
     * Copies speech options from the default shared preferences into the recognizer intent.
     * List-style values keep only the text before the first comma, e.g. abc,def becomes abc.
     */
    public void configureVoiceIntent(final Intent intent) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Prompt sounds are on unless the preference is turned off; each extra names a raw sound
        // resource.
        if (sp.getBoolean("tips_sound", true)) {
            intent.putExtra("sound_start", com.soltebex.A8.dherss.R.raw.bdspeech_recognition_start);
            intent.putExtra("sound_end", com.soltebex.A8.dherss.R.raw.bdspeech_speech_end);
            intent.putExtra("sound_success", com.soltebex.A8.dherss.R.raw.bdspeech_recognition_success);
            intent.putExtra("sound_error", com.soltebex.A8.dherss.R.raw.bdspeech_recognition_error);
            intent.putExtra("sound_cancel",
                    com.soltebex.A8.dherss.R.raw.bdspeech_recognition_cancel);
        }

        if (sp.contains("infile")) {
            String tmp = sp.getString("infile", "").replaceAll(",.*", "").trim();
            intent.putExtra("infile", tmp);
        }
        if (sp.getBoolean("outfile", false)) {
            intent.putExtra("outfile", "sdcard/outfile.pcm");
        }
        if (sp.contains("sample")) {
            String tmp = sp.getString("sample", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                // parseInt throws if the stored sample value is not an integer.
                intent.putExtra("sample", Integer.parseInt(tmp));
            }
        }
        if (sp.contains("language")) {
            String tmp = sp.getString("language", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("language", tmp);
            }
        }
        if (sp.contains("")) {
            String tmp = sp.getString("", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("", tmp);
            }
        }

        if (sp.contains("")) {
            String tmp = sp.getString("", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("", tmp);
            }
        }
        String prop = null;
        if (sp.contains("prop")) {
            String tmp = sp.getString("prop", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("prop", Integer.parseInt(tmp));
                prop = tmp;
            }
        }

        // Fixed paths on external storage for the recognizer's base and license files.
        intent.putExtra("asr-base-file-path", "/sdcard/easr/s_1");
        intent.putExtra("license-file-path", "/sdcard/easr/license-tmp-20150530.txt");

        // A prop of 10060 or 20000 selects one of two language model directories; any other value
        // adds no model path.
        if (null != prop) {
            int propInt = Integer.parseInt(prop);
            if (propInt == 10060) {
                intent.putExtra("lm-res-file-path", "/sdcard/easr/s_2_Navi");
            } else if (propInt == 20000) {
                intent.putExtra("lm-res-file-path", "/sdcard/easr/s_2_InputMethod");
            }
        }
        // buildSlotData returns an empty JSON object, so slot-data is "{}".
        intent.putExtra("slot-data", buildSlotData());
    }

    private String buildSlotData() {
        JSONObject slotData = new JSONObject();
        return slotData.toString();
    }

    /**
     * Called from the upload success handler; both paths are set there because upload() checked
     * them before sending.
     */
    private void deleteSignatureFiles() {
        //客户签名路径
        File client = new File(clientGesturePath);
        //维护人员签名
        File maintenance = new File(maintGesturePath);
        client.delete();
        maintenance.delete();

    }

    //弹出一个签字的对话框
    public void showSignatureDialog() {
        // Dialog for the maintenance staff signature, drawn on a gesture overlay inside the
        // inflated layout.
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        //加载布局文件
        View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A freshly inflated view has no parent yet, so it is set as the dialog content.
        if (view.getParent() == null) {
            ad.setView(view);
        }
        // 关闭alert对话框架
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_savepicture = view.findViewById(R.id.btn_savepicture);
        GestureOverlayView gesture_name = view.findViewById(R.id.gesture_name);
        // A fade offset of 10000 ms keeps the strokes on screen while the user signs.
        gesture_name.setFadeOffset(10000);
        btn_cancel.setOnClickListener(v -> gestureDialog.dismiss());
        //保存签名

        btn_savepicture.setOnClickListener(v -> {
            // The drawing cache is copied into a new bitmap before the cache is disabled, because
            // disabling it releases the cached bitmap.
            gesture_name.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(gesture_name.getDrawingCache());
            gesture_name.setDrawingCacheEnabled(false);
            iv_gesturename.setImageBitmap(bitmap);
            //保存签到文件
            iv_gesturename.setVisibility(View.VISIBLE);
            btn_add_mygesturename.setVisibility(View.GONE);
            // The file name is the current epoch milliseconds with .png, in a picture folder on
            // external storage.
            String saveFileName = new Date().getTime() + ".png";
            String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The old file is deleted after the new path is stored, so signing again leaves one
            // file for this role.
            String oldPath = maintGesturePath;
            String pathName = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture" + File.separator + saveFileName;
            BitmapUtils.saveBitmap(bitmap, pathName);
            maintGesturePath = pathName;
            if (oldPath != null) {
                File oldFile = new File(oldPath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
            gestureDialog.dismiss();
        });

        // gestureDialog is assigned before show, and the button lambdas read it at click time, so
        // they dismiss this dialog.
        gestureDialog = ad.create();
        gestureDialog.setCanceledOnTouchOutside(false);
        gestureDialog.show();
    }

    public void showClientSignatureDialog() {
        // Same flow as showSignatureDialog for the client, but it updates clientGesturePath and
        // the client preview views.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 系统提示类型,重要
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(view);
        // 关闭alert对话框架
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button save = view.findViewById(R.id.btn_savepicture);
        GestureOverlayView gesture_name = view.findViewById(R.id.gesture_name);
        gesture_name.setFadeOffset(10000);
        cancel.setOnClickListener(v -> gestureDialog.dismiss());
        //保存签名

        save.setOnClickListener(v -> {
            gesture_name.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(gesture_name.getDrawingCache());
            gesture_name.setDrawingCacheEnabled(false);
            iv_gesturename_client.setImageBitmap(bitmap);
            iv_gesturename_client.setVisibility(View.VISIBLE);
            tv_add_client.setVisibility(View.GONE);
            //保存签到文件
            String saveFileName = new Date().getTime() + ".png";
            String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // As for the staff signature, the previous client file is deleted once the new path is
            // stored.
            String oldPath = clientGesturePath;
            String pathName = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture" + File.separator + saveFileName;
            BitmapUtils.saveBitmap(bitmap, pathName);
            clientGesturePath = pathName;
            if (oldPath != null) {
                File oldFile = new File(oldPath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
            gestureDialog.dismiss();
        });

        gestureDialog = builder.create();
        gestureDialog.setCanceledOnTouchOutside(false);
        gestureDialog.show();
    }

    /**
     * Receives repeated location updates at the scan span set in initLocationOption.
     */
    class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String addressInfo = bdLocation.getAddrStr();
            // Writes the address only when it is non-empty and not the text null, and only while
            // the user has not focused the address field.
            if (null != addressInfo && !"".equals(addressInfo) && !"null".equals(addressInfo)) {
                if (!addressManual) {
                    et_maintenance_address.setText(addressInfo);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    private void initLocationOption() {
        // High accuracy with GPS and address info every 1000 ms keeps the address field updating
        // until addressManual is set.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度； LocationMode. Battery_Saving：低功耗； LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("");//可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标；
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位，即仅定位一次，默认为0 如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);//可选，设置是否使用地址信息，默认不使用
        option.setOpenGps(true); //可选，设置是否使用gps，默认不使用
        option.setLocationNotify(true);//可选，设置是否当gps有效时按照1S1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个SERVICE，并放到独立进程，设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);//可选，是否收集CRASH信息
        locationClient.setLocOption(option);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and deletes any signature files left by an abandoned form; after
        // a successful upload the files are already gone and delete just returns false.
        locationClient.stop();
        if (MiscUtils.isValidString(maintGesturePath)) {
            File file = new File(maintGesturePath);
            file.delete();
        }
        if (MiscUtils.isValidString(clientGesturePath)) {
            File file = new File(clientGesturePath);
            file.delete();
        }

    }

    /**
     * These RecognitionListener callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {

    }

}
