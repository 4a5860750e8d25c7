/*
 * Drives a maintenance-entry screen for one generator set. A two-page pager hosts an embedded
 * entry activity and a history activity, and this class finds and wires the entry page's views
 * inside the embedded window. Selecting maintenance items fetched from the server fills day and
 * hour intervals, and text watchers turn those into a next-due date and next run hour. Photos, two
 * drawn signatures, speech-dictated remarks and a location-filled address are collected, then
 * upload() posts them as one multipart request. onCreate must build the pages before
 * initSpeechRecognizer runs, because the record buttons it wires are found in bindViews.
 */
package com.soltebex.genset.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.LocalActivityManager;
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
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.zings.GoToInspectionDialogActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.Weihuluru;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.ActivityViewAadpter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.DatePickerUtils;
import a8.soltebex.com.precommon.util.BitmapUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MylistView;
import com.soltebex.genset.adapter.ImageListAdapter;
import com.soltebex.genset.adapter.MaintenanceOptionAdapter;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.TOption;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Implements RecognitionListener itself, so once initSpeechRecognizer registers this activity, the
 * speech callbacks near the end of the class (onResults, onRmsChanged, onError, onEvent) arrive
 * here.
 */
public class MaintenanceActivity extends AutoLoginAppCompatAty implements RecognitionListener {

    /**
     * Intent extra keys. The caller passes a serialized Generatorset under gensetKey and the
     * initial serial-number text under displayNameKey; initIntentData reads both once.
     */
    public static final String gensetKey = "MaintenanceActivity.genset";
    public static final String displayNameKey = "MaintenanceActivity.displayname";
    /**
     * Values stored in maintenanceType. modeFirst selects the new-generator defaults when
     * intervals are aggregated; the radio group also assigns 2 for its third work type.
     */
    private static final int modeFirst = 0;
    private static final int modeSecond = 1;
    /**
     * Event id compared in onEvent; an event with this id shows a parse-failure toast.
     */
    private static final int speechErrorCode = 11;
    private SpeechRecognizer speechRecognizer;
    private Context context;
    private ImageListAdapter photoAdapter;
    private String photoFolder;
    /**
     * Final compressed photo paths. The list is created on the first successful capture and shared
     * with the grid adapter, so appending here and then notifying the adapter refreshes the grid.
     * upload() attaches the same list.
     */
    private List<String> photoPaths;
    private List<String> imagePaths = new ArrayList<String>();
    /**
     * Fixed temp file the camera writes into. Each capture is compressed into photoFolder, and
     * this file is deleted afterwards.
     */
    private String defaultPhotoPath;
    private int displayWidth = 0;
    Calendar calendar;
    private String scanResult;
    /**
     * Hides the progress indicator first, then shows a toast chosen by msg.what; code 1000 only
     * hides the progress.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            hideProgress();


            switch (msg.what) {
                case 1000:
                    break;
                case 1001:
                    Toast.makeText(MaintenanceActivity.this, R.string.upload, Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 1004:
                    Toast.makeText(MaintenanceActivity.this, R.string.upload_success, Toast
                            .LENGTH_SHORT)
                            .show();
                case 1002:
                    Toast.makeText(MaintenanceActivity.this, R.string.upload_failed, Toast
                            .LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Handed to ImageListAdapter when the grid is first created; read from the candelete extra,
     * and true when that extra is absent.
     */
    private boolean canDelete = false;

    /**
     * Options from loadMaintenanceContents, each carrying its own selected flag. initOptionList
     * creates the list and builds the adapter over it; the network callback then clears and
     * refills that same list in place.
     */
    List<TOption> options = new ArrayList<>();
    List<String> optionNames = new ArrayList<>();
    private MaintenanceOptionAdapter optionAdapter;
    private Generatorset generatorSet;
    private String displayName;

    /**
     * These views live in the embedded entry page's window, not in this activity's own layout, so
     * bindViews looks them up instead of ButterKnife binding them.
     */
    LinearLayout signatureLayout;
    LinearLayout addClientLayout;
    private String signaturePath;
    private String clientSignaturePath;
    private String language;
    ScrollView parentScrollView;
    RadioButton regularMaintenanceButton;
    RadioButton firstMaintenanceButton;
    TextView selectedContentText;
    LinearLayout contentSelectLayout;
    LinearLayout mainLayout;
    RadioGroup workTypeGroup;
    GridView photoGrid;
    ImageView pictureButton;
    ImageView scanButton;
    EditText serialNumberEdit;
    TextView maintContentText;
    MylistView optionListView;
    EditText lastDateEdit;
    EditText daySettingEdit;
    EditText nextDateEdit;
    EditText lastHourEdit;
    EditText remarkEdit;
    Button uploadButton;
    Button startRecordButton;
    Button stopRecordButton;
    EditText hourSettingEdit;
    EditText nextHourEdit;
    EditText addressEdit;
    LinearLayout voiceLayout;
    Button voiceStartButton;
    LinearLayout dateLayout;
    LinearLayout timeLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_weibaolishi)
    TextView tv_weibaolishi;
    @BindView(R.id.tv_weibaolulu)
    TextView tv_weibaolulu;
    @BindView(R.id.vp_maintenance)
    ViewPager vp_maintenance;
    ImageView signatureImage;
    TextView addSignatureText;
    TextView addClientText;
    ImageView clientSignatureImage;

    /**
     * Sent as Type on upload: 0 for rb_shouciweibao, 1 for rb_changguiweibao, 2 for
     * rb_linshiweibao. It starts at modeSecond until the radio selection changes.
     */
    private int maintenanceType = modeSecond;
    /**
     * Shared by both signature dialogs. Each show replaces it, and the cancel and save listeners
     * dismiss whatever it holds at click time, which is the most recently created dialog.
     */
    private AlertDialog dialog;
    View voiceView;
    View waveView;
    /**
     * True between startListening and stopListening. The click-based record buttons use it to
     * refuse a second start or a stop without a start.
     */
    private boolean isRecording = false;
    private boolean addressEdited = false;
    public LocationClient locationClient = null;
    /**
     * Rebuilt from scratch on every selection or work-type change; holds the options that are
     * currently checked.
     */
    private List<TOption> selectedOptions;
    private List<View> pageViews;
    private ActivityViewAadpter activityViewAdapter;
    private LocalActivityManager activityManager;
    LinearLayout.LayoutParams linkLayoutParams;
    private int screenWidth;
    private Bitmap unusedBitmap;
    private LinearLayout unusedLayout;
    private ImageView unusedImageView;
    private ListView unusedListView;
    private PopupWindow unusedPopup;
    private File unusedFile;
    private String serialNumber, date, runHour, dayInterval, hourInterval, remark;
    /**
     * Running aggregates over the selected options. 10000 is the starting value for the
     * minimum-interval search and 0 for the maximum reminder-lead search; all four are reset
     * before each recomputation. The minima fill the interval fields, and the maxima are sent as
     * HourAhead and DayAhead.
     */
    private int minDaySetting = 10000;
    private int minHourSetting = 10000;
    private int maxHourAhead = 0;
    private int maxDayAhead = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry, so no field takes input before the user taps
        // one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Initializes the map SDK with the application context before the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this);

        // Stored language preference; the record handlers consult it when building the recognition
        // intent.
        SharedPreferences sharedPreferences = getSharedPreferences("language", MODE_PRIVATE);
        language = sharedPreferences.getString("language", "");
        locationClient = new LocationClient(getApplicationContext());


        calendar = Calendar.getInstance();
        // Hosts the pager's embedded activities. dispatchCreate must run before initPages starts
        // them, and onResume and onPause forward their lifecycle.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        // Order matters here. initIntentData builds the pages and finds startRecordButton and
        // stopRecordButton inside the entry page, and initSpeechRecognizer then attaches listeners
        // to them; swapping the two calls would dereference null buttons.
        initIntentData();
        initSpeechRecognizer();

        // The listener is registered before start so the first fix reaches LocationReceiver; the
        // options applied afterwards take effect through setLocOption.
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();
        setLocationOption();
    }

    /**
     * Creates the recognizer bound to VoiceRecognitionService. It also overlays a full-screen
     * popup, hidden until recording starts, whose wave view onRmsChanged resizes.
     */
    private void initSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName
                (this, VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
        voiceView = View.inflate(this, R.layout.bd_asr_popup_speech, null);
        waveView = voiceView.findViewById(R.id.wave);
        voiceView.setVisibility(View.GONE);
        addContentView(voiceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT));

        startRecordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent();
                if ("".equals(language)) {
                    language = "";
                    intent.putExtra("language", language);
                } else if ("".equals(language)) {
                    language = "";
                    intent.putExtra("language", language);
                }
                if (!isRecording) {

                    voiceView.setVisibility(View.VISIBLE);
                    // Cancels any session still running, then starts a new one with the extras
                    // built by applySpeechParams.
                    speechRecognizer.cancel();
                    applySpeechParams(intent);
                    intent.putExtra("", "touch");
                    speechRecognizer.startListening(intent);
                    isRecording = true;
                } else {
                    Toast.makeText(MaintenanceActivity.this, getString(R.string
                            .please_stop_recording), Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Stopping ends listening and hides the overlay; the final text arrives later through
        // onResults.
        stopRecordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isRecording) {
                    speechRecognizer.stopListening();
                    voiceView.setVisibility(View.GONE);
                    isRecording = false;
                } else {
                    Toast.makeText(MaintenanceActivity.this, getString(R.string
                            .please_start_recording), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the intent extras and builds the pages, which also binds the entry views. It then sets
     * up the tab indicator and the optional inspection shortcut.
     */
    private void initIntentData() {

        generatorSet = (Generatorset) getIntent().getSerializableExtra(MaintenanceActivity.gensetKey);
        if (generatorSet != null) {
            // The title shows the generator's display name with a trailing dash; when the extra is
            // absent, the title is left unchanged.
            tv_name.setText(generatorSet.getDisplayName() + "-");
        }

        displayName = getIntent().getStringExtra(MaintenanceActivity.displayNameKey);
        scanResult = getIntent().getStringExtra("");

        initPages();
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        // The indicator line is half the screen wide and 4 px tall; onPageScrolled moves it later
        // by changing its left margin.
        linkLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        linkLayoutParams.width = screenWidth / 2;
        linkLayoutParams.height = 4;
        linkLayoutParams.setMargins(300, 0, 0, 0);
        tv_link.setLayoutParams(linkLayoutParams);
        // The shortcut is visible only when BuildFlavor.isZings is set.
        tv_right.setVisibility(BuildFlavor.isZings ? View.VISIBLE : View.GONE);
        // throttleFirst passes the first click and drops further clicks for 3 seconds, so a double
        // tap opens only one inspection activity. The handler reads generatorSet, so it expects
        // the genset extra to have been supplied.
        RxView.clicks(tv_right).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = new Intent(this, GoToInspectionDialogActivity.class);
            intent.putExtra(GoToInspectionDialogActivity.EXTRA_ID, generatorSet.getID() + "");
            intent.putExtra("genset_name", generatorSet.getDisplayName());
            startActivity(intent);
        });
    }

    /**
     * Starts the two embedded activities under ids aa and bb and uses their decor views as pager
     * pages: page 0 is entry and page 1 is history. The entry page's views exist only after
     * startActivity, so bindViews must run right after it.
     */
    private void initPages() {

        pageViews = new ArrayList<View>();
        Intent intent = new Intent(this, Weihuluru.class);
        View page1 = activityManager.startActivity("aa", intent).getDecorView();
        bindViews(page1);
        pageViews.add(page1);

        Intent intent1 = new Intent(this, Mainthistory.class);
        View page2 = activityManager.startActivity("bb", intent1).getDecorView();
        bindHistoryViews(page2);
        pageViews.add(page2);
        initViewPager();
    }


    /**
     * Does nothing; the history page is added to the pager without any further wiring here.
     */
    private void bindHistoryViews(View page2) {

    }

    /**
     * Tab clicks switch the pager (tv_weibaolulu to page 0, tv_weibaolishi to page 1), and
     * weihu_back closes the activity.
     */
    @OnClick({R.id.tv_weibaolishi, R.id.weihu_back, R.id.tv_weibaolulu})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.tv_weibaolulu:
                vp_maintenance.setCurrentItem(0);
                break;
            case R.id.tv_weibaolishi:
                vp_maintenance.setCurrentItem(1);
                break;
            case R.id.weihu_back:
                finish();
                break;


        }
    }

    /**
     * Finds every entry-page view inside the embedded window and attaches all of the form logic:
     * voice mode, selection aggregation, interval watchers, scan, date picker, photos, signatures
     * and upload.
     */
    private void bindViews(View view) {
        voiceLayout=(LinearLayout)view.findViewById(R.id.llout_yuyin);
        parentScrollView = (ScrollView) view.findViewById(R.id.parent_scrollview);
        voiceStartButton = (Button) view.findViewById(R.id.btn_start_yuyinshibie);

        dateLayout = (LinearLayout) view.findViewById(R.id.llout_maintenance_date);
        timeLayout = (LinearLayout) view.findViewById(R.id.llout_maintenance_time);

        // The saved yuyingstyle preference picks the voice UI. The one_key_weChat style, which is
        // also the default, shows a hold-to-talk button; any other style shows the start/stop pair
        // instead.
        SharedPreferences share = getSharedPreferences("yuyingstyle", MODE_PRIVATE);
        String style = share.getString("style", getString(R.string.one_key_weChat));
        if (style.equals(getString(R.string.one_key_weChat))) {
            voiceLayout.setVisibility(View.GONE);
            voiceStartButton.setVisibility(View.VISIBLE);
        } else {
            voiceLayout.setVisibility(View.VISIBLE);
            voiceStartButton.setVisibility(View.GONE);
        }

        voiceStartButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the scroll view from taking over the gesture, so a finger that drifts
                // vertically while holding still ends with ACTION_UP here.
                parentScrollView.requestDisallowInterceptTouchEvent(true);

                switch (event.getAction()) {
                    // Press starts listening and release stops it; any other action returns false,
                    // so it is not consumed.
                    case MotionEvent.ACTION_DOWN:
                        Intent intent = new Intent();
                        if ("".equals(language)) {
                            language = "";
                            intent.putExtra("language", language);
                        } else if ("".equals(language)) {
                            language = "";
                            intent.putExtra("language", language);
                        }
                        voiceView.setVisibility(View.VISIBLE);
                        speechRecognizer.cancel();
                        applySpeechParams(intent);
                        intent.putExtra("", "touch");
                        speechRecognizer.startListening(intent);
                        isRecording = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        speechRecognizer.stopListening();
                        voiceView.setVisibility(View.GONE);
                        isRecording = false;
                        break;
                    default:
                        return false;

                }
                return true;
            }
        });

        addressEdit = (EditText) view.findViewById(R.id.et_maintenance_address);
        // once the field has been focused, location updates no longer overwrite the address
        addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    addressEdited = true;
                } else {
                    addressEdited = true;
                }
            }
        });

        pictureButton = (ImageView) view.findViewById(R.id.Picture_btn);
        startRecordButton = (Button) view.findViewById(R.id.btn_startshibie);
        stopRecordButton = (Button) view.findViewById(R.id.btn_stopshibie);

        photoGrid = (GridView) view.findViewById(R.id.caremaView);
        maintContentText = (TextView) view.findViewById(R.id.MaintContent);
        serialNumberEdit = (EditText) view.findViewById(R.id.GeneratorSerialNumber);
        lastDateEdit = (EditText) view.findViewById(R.id.LastDate);
        lastHourEdit = (EditText) view.findViewById(R.id.LastHour);
        uploadButton = (Button) view.findViewById(R.id.upload);
        // Fills the last run hour from AppState.runSeconds in whole hours using integer division,
        // e.g. 7200 gives 2 and 5399 gives 1. An empty value, null or the literal text null leaves
        // the field blank.
        if (!"".equals(AppState.runSeconds) && !"null".equals(AppState.runSeconds) && AppState.runSeconds != null) {
            lastHourEdit.setText(Integer.parseInt(AppState.runSeconds) / 60 / 60 + "");
        }
        daySettingEdit = (EditText) view.findViewById(R.id.DaySetting);
        hourSettingEdit = (EditText) view.findViewById(R.id.hourSetting);
        nextDateEdit = (EditText) view.findViewById(R.id.wh_time_edit3);
        nextHourEdit = (EditText) view.findViewById(R.id.wh_lasthour);
        remarkEdit = (EditText) view.findViewById(R.id.Remark);

        // initOptionList needs optionListView found first; it also starts the asynchronous content
        // fetch.
        optionListView = (MylistView) view.findViewById(R.id.mlistView);
        initOptionList();

        scanButton = (ImageView) view.findViewById(R.id.Sweep);
        mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);

        workTypeGroup = (RadioGroup) view.findViewById(R.id.rg_weihuluru);
        firstMaintenanceButton = (RadioButton) view.findViewById(R.id.rb_shouciweibao);
        regularMaintenanceButton = (RadioButton) view.findViewById(R.id.rb_changguiweibao);
        selectedContentText = (TextView) view.findViewById(R.id.tv_selectcontext);
        contentSelectLayout = (LinearLayout) view.findViewById(R.id.layout_xuanzeneirong);
        signatureImage = (ImageView) view.findViewById(R.id.iv_gesturename);
        addSignatureText = (TextView) view.findViewById(R.id.btn_add_mygesturename);
        signatureLayout = (LinearLayout) view.findViewById(R.id.llayout_qianming);
        addClientLayout = (LinearLayout) view.findViewById(R.id.lin_add_client);
        clientSignatureImage = (ImageView) view.findViewById(R.id.iv_gesturename_client);
        addClientText = (TextView) view.findViewById(R.id.tv_add_client);
        // Each signature area opens a drawing dialog; upload refuses to proceed until both
        // signatures are saved.
        signatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignatureDialog();
            }
        });
        addClientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClientSignatureDialog();
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the serial-number check that upload() also makes, so an empty serial
                // only shows the prompt.
                if (serialNumberEdit.getText().toString().trim().length() > 0) {
                    upload();
                } else {
                    Toast.makeText(MaintenanceActivity.this, R.string.please_enter_number, Toast
                            .LENGTH_SHORT).show();
                }

            }
        });

        // Switching work type changes both field visibility and which interval defaults apply, so
        // the selected options' aggregates are recomputed here the same way the list click handler
        // computes them.
        workTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_changguiweibao:
                        maintenanceType = 1;
                        dateLayout.setVisibility(View.VISIBLE);
                        timeLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_linshiweibao:
                        maintenanceType = 2;
                        // This type hides the date and hour blocks, but their fields keep their
                        // values.
                        dateLayout.setVisibility(View.GONE);
                        timeLayout.setVisibility(View.GONE);
                        break;
                    case R.id.rb_shouciweibao:
                        maintenanceType = 0;
                        dateLayout.setVisibility(View.VISIBLE);
                        timeLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // Worked example: two selected options with day settings 90 and 180 and reminder
                // days 3 and 7 give a day field of 90 and DayAhead 7. In modeFirst, the
                // NewGenerator day and hour values are compared instead.
                String selectedContent = "";
                int selectedCount = 0;
                selectedOptions = new ArrayList<>();
                minDaySetting = 10000;
                minHourSetting = 10000;
                maxHourAhead = 0;
                maxDayAhead = 0;
                for (TOption option : options) {
                    if (option.isBeselect()) {
                        selectedCount++;
                        selectedOptions.add(option);
                        selectedContent = selectedContent + option.getContent() + ";";
                        if (maintenanceType == modeFirst) {
                            if (minDaySetting > option
                                    .getDefaultDaySettingOfNewGenerator()) {
                                minDaySetting = option.getDefaultDaySettingOfNewGenerator();
                            }
                            if (minHourSetting > option
                                    .getDefaultHourSettingOfNewGenerator()) {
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
                        if (maxHourAhead < option.getDefaultRemindHourAhead()) {
                            maxHourAhead = option.getDefaultRemindHourAhead();
                            LogUtils.infoWithTag("", "RemindHourAhead--" + option
                                    .getDefaultRemindHourAhead());
                        }
                        if (maxDayAhead < option.getDefaultRemindDayAhead()) {
                            maxDayAhead = option.getDefaultRemindDayAhead();
                            LogUtils.infoWithTag("", "RemindDayAhead--" + option
                                    .getDefaultRemindDayAhead());
                        }
                    }
                }
                selectedContentText.setText(selectedContent);

                // With no selection both fields are cleared, and through their watchers that also
                // clears the next date and the next hour.
                if (selectedCount == 0) {
                    daySettingEdit.setText("");
                    hourSettingEdit.setText("");
                } else {
                    daySettingEdit.setText(minDaySetting + "");
                    hourSettingEdit.setText(minHourSetting + "");
                }
            }
        });

        // Opens the capture screen with ScanningState 002 and request code 1; the parsed result
        // comes back through onActivityResult with resultCode 2.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MaintenanceActivity.this, MipcaActivityCapture.class);
                intent.putExtra("ScanningState", "002");

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
            }
        });
        // Tapping the date field opens a picker that writes into it, which fires the date watcher
        // registered below.
        lastDateEdit.setOnClickListener(v -> DatePickerUtils.showDatePicker(this, lastDateEdit));

        // Both watchers are field initializers, so they already exist here even though they are
        // declared further down.
        daySettingEdit.addTextChangedListener(dayTextWatcher);

        hourSettingEdit.addTextChangedListener(hourTextWatcher);
        // Prefills the serial number from the displayNameKey extra.
        serialNumberEdit.setText(displayName);
        initPhotoPaths();

        lastHourEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Next run hour is the last hour plus the hour interval, e.g. 1200 plus 250 gives
            // 1450. With no interval the last hour is copied as is, and empty text leaves the next
            // value unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString())) {
                } else {
                    int lastHour = 0;
                    lastHour = Integer.parseInt(s.toString() + "");
                    String hourInterval = hourSettingEdit.getText().toString();
                    if (!"".equals(hourInterval) && hourInterval != null && hourInterval != null) {
                        lastHour = Integer.parseInt(hourSettingEdit.getText().toString()) + lastHour;

                        nextHourEdit.setText(String.valueOf(lastHour));
                    } else {
                        nextHourEdit.setText(String.valueOf(lastHour));
                    }
                }
            }
        });


        lastDateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Recomputes the next date whenever the last date changes. The interval in days times
            // 86,400,000 ms is added to the parsed date's midnight, so 30 days adds 2,592,000,000
            // ms. An unparsable date is logged and leaves the next date as it was; an empty
            // interval clears it.
            @Override
            public void afterTextChanged(Editable s) {

                String daySetting = daySettingEdit.getText().toString().trim();
                if (daySetting.length() > 0) {
                    String lastDate = lastDateEdit.getText().toString().trim();
                    System.out.println("`````:" + lastDate);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    long daySettingLong = Long.parseLong(daySetting);
                    try {
                        long time = daySettingLong * 24 * 60 * 60 * 1000 + formatter.parse
                                (lastDate).getTime();
                        nextDateEdit.setText(formatter.format(new Date(time)));
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else {
                    nextDateEdit.setText("");
                }
            }
        });

        // Setting today's date fires the date watcher once; if the interval is still empty at that
        // point, the next date is cleared.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        lastDateEdit.setText(formater.format(new Date()));

    }

    /**
     * Builds an empty option list and its adapter, attaches the click handler, then starts
     * loadMaintenanceContents. That call fills the same list and notifies the adapter when the
     * response arrives.
     */
    private void initOptionList() {
        options = new ArrayList<>();
        optionAdapter = new MaintenanceOptionAdapter(this, options);
        optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles both the row checkbox and the option's own flag. Aggregation reads the
                // flag, so the two must stay in step.
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb_item);
                cb.setChecked(!cb.isChecked());
                String selectedContent = "";
                int selectedCount = 0;

                // Position indexes options directly, which works because the adapter was built
                // over this same list.
                options.get(position).setBeselect(!options.get(position).isBeselect());
                selectedOptions = new ArrayList<>();
                minDaySetting = 10000;
                minHourSetting = 10000;
                maxHourAhead = 0;
                maxDayAhead = 0;
                for (TOption option : options) {
                    if (option.isBeselect()) {
                        selectedOptions.add(option);
                        selectedContent = selectedContent + option.getContent() + ";";
                        selectedCount++;
                        if (maintenanceType == modeFirst) {
                            if (minDaySetting > option
                                    .getDefaultDaySettingOfNewGenerator()) {
                                minDaySetting = option.getDefaultDaySettingOfNewGenerator();
                            }
                            if (minHourSetting > option
                                    .getDefaultHourSettingOfNewGenerator()) {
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
                        if (maxHourAhead < option.getDefaultRemindHourAhead()) {
                            maxHourAhead = option.getDefaultRemindHourAhead();
                            LogUtils.infoWithTag("", "RemindHourAhead--" + option
                                    .getDefaultRemindHourAhead());
                        }
                        if (maxDayAhead < option.getDefaultRemindDayAhead()) {
                            maxDayAhead = option.getDefaultRemindDayAhead();
                            LogUtils.infoWithTag("", "RemindDayAhead--" + option
                                    .getDefaultRemindDayAhead());
                        }
                    }
                }

                selectedContentText.setText(selectedContent);
                // An empty selection clears both interval fields; otherwise they receive the
                // minima found above.
                if (selectedCount == 0) {
                    daySettingEdit.setText("");
                    hourSettingEdit.setText("");
                } else {
                    daySettingEdit.setText(minDaySetting + "");
                    hourSettingEdit.setText(minHourSetting + "");
                }
            }

        });
        optionListView.setAdapter(optionAdapter);

        loadMaintenanceContents();
    }

    /**
     * Next hour is the hour interval plus the last hour, recomputed after each edit, e.g. interval
     * 250 with last hour 1200 gives 1450. An empty last hour leaves the next hour untouched, and
     * an empty interval clears it.
     */
    private TextWatcher hourTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                nextHourEdit.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            if (s == null) {
                nextHourEdit.setText("");
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            String hourSetting = hourSettingEdit.getText().toString().trim();
            if (hourSetting.length() > 0) {
                int hourSettingInt = Integer.parseInt(hourSetting);
                if ("".equals(lastHourEdit.getText().toString().trim())) {
                    return;
                } else {
                    int lastHour = Integer.parseInt(lastHourEdit.getText().toString().trim());
                    nextHourEdit.setText("" + (hourSettingInt + lastHour));
                }
            } else {
                nextHourEdit.setText("");
            }
        }
    };
    /**
     * Next date is the last date plus the interval in days, formatted back as yyyy-MM-dd. An empty
     * interval clears it, and an unparsable last date is logged without touching the next date.
     */
    private TextWatcher dayTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                nextDateEdit.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            if (s == null) {
                nextDateEdit.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            String daySetting = daySettingEdit.getText().toString().trim();
            if (daySetting.length() > 0) {
                String lastDate = lastDateEdit.getText().toString().trim();
                System.out.println("`````:" + lastDate);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                long daySettingLong = Long.parseLong(daySetting);
                try {
                    long time = daySettingLong * 24 * 60 * 60 * 1000 + formatter.parse
                            (lastDate).getTime();
                    nextDateEdit.setText(formatter.format(new Date(time)));
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            } else {
                nextDateEdit.setText("");
            }


        }
    };

    /**
     * An offscreen page limit of 2 keeps both pages attached, so the entry form keeps its state
     * while the user views history.
     */
    private void initViewPager() {
        activityViewAdapter = new ActivityViewAadpter(getApplicationContext(), pageViews);
        vp_maintenance.setAdapter(activityViewAdapter);
        vp_maintenance.setOffscreenPageLimit(2);
        vp_maintenance.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

                // The indicator follows the finger. From page 0 the left margin is half the scroll
                // offset; from page 1 it starts at half the screen width. On a 1080 px screen, 540
                // px into a swipe from page 0 gives a margin of 270.
                LogUtils.infoWithTag(logTag, position + " -- " + positionOffsetPixels);
                if (position == 0) {
                    linkLayoutParams.setMargins(positionOffsetPixels / 2, 0, 0, 0);
                } else {
                    linkLayoutParams.setMargins(positionOffsetPixels / 2 + screenWidth / 2, 0, 0, 0);
                }

                tv_link.setLayoutParams(linkLayoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so the embedded pages resume and pause together with this
        // activity.
        activityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityManager.dispatchPause(true);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so LocationReceiver no longer writes into addressEdit after the
        // screen is gone.
        locationClient.stop();
        super.onDestroy();
    }

    /**
     * Requests the list of maintenance contents. On Code 1, each Data entry becomes an unselected
     * TOption and its Content text goes into optionNames. Both lists are cleared first, so a
     * repeated call replaces rather than appends; any other code leaves them empty, and a parse
     * failure is logged.
     */
    public void loadMaintenanceContents() {


        String tedURL = UrlBuilder.build(ApiUrls2.getFindMaintenanceContentsUrl());
        Map<String, String> parameters = new HashMap<>();
        parameters.put("RequestParams", "0");
        HttpClient2.request(tedURL, new HttpClient2.HttpCallback<String>() {
                    @Override
                    public void onResponse(String responseStr) {
                        options.clear();
                        optionNames.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            String ret = jsonObject.optString("Code");
                            if ("1".equals(ret)) {
                                JSONArray data = jsonObject.optJSONArray("Data");
                                for (int i = 0; i < data.length(); i++) {
                                    TOption option = new TOption();
                                    JSONObject itemJSONObject = data.getJSONObject(i);
                                    option.setMaintenanceContentId(itemJSONObject.optString(""));
                                    option.setContent(itemJSONObject.optString("Content"));
                                    // Missing numeric fields read as 0 through optInt. A selected
                                    // option with 0 then wins the minimum search and sets that
                                    // interval field to 0.
                                    option.setDefaultDaySetting(itemJSONObject.optInt(
                                            "DefaultDaySetting"));
                                    option.setDefaultDaySettingOfNewGenerator(itemJSONObject
                                            .optInt("DefaultDaySettingOfNewGenerator"));
                                    option.setDefaultHourSetting(itemJSONObject.optInt(
                                            "DefaultHourSetting"));
                                    option.setDefaultHourSettingOfNewGenerator(itemJSONObject
                                            .optInt("DefaultHourSettingOfNewGenerator"));
                                    option.setIsUsing(itemJSONObject.optBoolean("IsUsing"));
                                    option.setBeselect(false);
                                    option.setDefaultRemindHourAhead(itemJSONObject.optInt
                                            ("DefaultRemindHourAhead"));
                                    option.setDefaultRemindDayAhead(itemJSONObject.optInt
                                            ("DefaultRemindDayAhead"));
                                    options.add(option);
                                    optionNames.add(itemJSONObject.optString("Content"));
                                }
                                for (TOption option : options) {
                                    LogUtils.infoWithTag("0000", option.getContent());
                                }
                                // The list is notified only after all items are appended, so it
                                // redraws once.
                                if (optionAdapter != null) {
                                    optionAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.infoWithTag("0000", e.getMessage());
                            ThrowableExtension.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }

                , parameters);
    }


    /**
     * Validates and posts the record. A serial number is required; an empty date defaults to
     * today; empty run hour and intervals default to 0. At least one content item and both
     * signatures are required. Files are attached in this order: photos, then signaturePath, then
     * clientSignaturePath.
     */
    public void upload() {
        if (serialNumberEdit.getText().toString().trim().length() > 0) {
            serialNumber = serialNumberEdit.getText().toString().trim();
            if (lastDateEdit.getText().toString().trim().length() > 0) {
                date = lastDateEdit.getText().toString().trim();
            } else {
                Date d = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                date = sdf.format(d);
            }
            if (lastHourEdit.getText().toString().trim().length() > 0) {
                runHour = lastHourEdit.getText().toString().trim();
            } else {
                runHour = "0";
            }
            if (daySettingEdit.getText().toString().trim().length() > 0) {
                dayInterval = daySettingEdit.getText().toString().trim();
            } else {
                dayInterval = "0";
            }
            if (hourSettingEdit.getText().toString().trim().length() > 0) {
                hourInterval = hourSettingEdit.getText().toString().trim();
            } else {
                hourInterval = "0";
            }
            if (remarkEdit.getText().toString().trim().length() > 0) {
                remark = remarkEdit.getText().toString().trim();
            } else {
                remark = "";
            }

            // The content check relies on the selection summary text, which is empty exactly when
            // no option is selected.
            if ("".equals(selectedContentText.getText().toString())) {
                Toast.makeText(getApplicationContext(), getString(R.string.neirongbixuan), Toast
                        .LENGTH_SHORT).show();
                return;

            } else {

                // Both signature paths must pass isValidString; they are assigned only by the save
                // buttons in the two signature dialogs.
                if (MiscUtils.isValidString(signaturePath)
                        && MiscUtils.isValidString(clientSignaturePath)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("Type", String.valueOf(maintenanceType));
                    params.put("Remark", remark);
                    params.put("GeneratorSetID", generatorSet.getID() + "");
                    params.put("Date", date);
                    params.put("RunHour", runHour);
                    params.put("DayInterval", dayInterval);
                    params.put("HourInterval", hourInterval);
                    params.put("NextRunHour", nextHourEdit.getText().toString());
                    params.put("HourAhead", String.valueOf(maxHourAhead));
                    params.put("DayAhead", String.valueOf(maxDayAhead));
                    params.put("Content", selectedContentText.getText().toString());
                    params.put("Address", addressEdit.getText().toString());
                    List<File> files = new ArrayList<>();

                    if ((photoPaths != null) && (photoPaths.size() != 0)) {
                        for (int t = 0; t < photoPaths.size(); t++) {
                            String silPath = photoPaths.get(t);
                            files.add(new File(silPath));
                        }
                    }
                    File file = new File(signaturePath);
                    File file1 = new File(clientSignaturePath);
                    files.add(file);
                    files.add(file1);
                    showProgress(false, getString(R.string.upload_now));
                    String uploadUrl = UrlBuilder.build(ApiUrls2.getAddMaintenanceRecordUrl());
                    // The blocking upload runs inside the observable. On an IOException the stack
                    // trace is printed and an empty string is emitted, which then fails JSON
                    // parsing in handleUploadResult and shows the failure toast.
                    // bindUntilEvent(DESTROY) drops delivery once the activity is destroyed.
                    Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                        String result = "";
                        try {
                            result = HttpClient2.uploadFiles(uploadUrl, files, params);
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        subscriber.onNext(result);
                    }).compose(RxSchedulers.applySchedulers())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                    hideProgress();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    Toast.makeText(getApplicationContext(), R.string
                                            .upload_failed, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(String s) {
                                    handleUploadResult(s);
                                }

                                private void handleUploadResult(String result) {
                                    hideProgress();
                                    LogUtils.errorWithTag("", "" + result);
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        LogUtils.infoWithTag(logTag, result);
                                        String ret = json.optString("Code");
                                        // Code 1 means success: the signature images are deleted,
                                        // a toast is shown and the screen closes. Any other code
                                        // asks the user to retry with complete parameters.
                                        if ("1".equals(ret)) {
                                            deleteSignatureFiles();
                                            Toast.makeText(getApplicationContext(), R.string
                                                    .upload_success, Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(getApplicationContext(), R.string
                                                    .parameter_notenough_tryagain, Toast
                                                    .LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        ThrowableExtension.printStackTrace(e);
                                        Toast.makeText(getApplicationContext(), R.string
                                                .upload_failed, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_add_autograph),
                            Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            Toast.makeText(this, R.string.please_enter_number, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Removes the two saved signature images after a successful upload; captured photos are left
     * where they are.
     */
    private void deleteSignatureFiles() {
        File file1 = new File(clientSignaturePath);
        File file = new File(signaturePath);
        file1.delete();
        file.delete();
    }

    /**
     * Asks for confirmation before uploading. The button in the negative slot carries the confirm
     * label and runs upload(); the positive slot carries the cancel label and does nothing.
     */
    public void upload(View v) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.tishi));
        dialog.setMessage(getString(R.string.areyousure_upload));
        dialog.setIcon(android.R.drawable.ic_dialog_email);
        dialog.setPositiveButton(getString(R.string.cancel), (dia, which) -> {
        });
        dialog.setNegativeButton(getString(R.string.quren), (dia, which) -> upload());
        dialog.show();
    }

    /**
     * Lists optionNames as single choices with index 2 pre-checked. Picking one writes its text
     * into maintContentText and logs the matching option's day setting.
     */
    public void showContentDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.please_select_content));

        String[] items = optionNames.toArray(new String[optionNames.size()]);
        dialog.setSingleChoiceItems(items, 2, (dh, which) -> {
            String prop = items[which];
            maintContentText.setText(prop);
            for (int t = 0; t < options.size(); t++) {
                TOption option = options.get(t);
                if (prop.equals(option.getContent())) {
                    int hourSetting = option.getDefaultDaySetting();
                    LogUtils.infoWithTag(logTag, "hourSetting" + hourSetting);
                }

            }

        });
        dialog.setPositiveButton(R.string.quren, (dh, which) -> {
        });
        dialog.show();
    }

    /**
     * Sets the temp capture path, the grid width and the photo folder (the folderName extra, or
     * TestPhotoFolder under the disk cache), and wires the camera button.
     */
    public void initPhotoPaths() {

        context = this;
        defaultPhotoPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator
                + "default.jpg";
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        canDelete = getIntent().getBooleanExtra("candelete", true);
        photoFolder = getIntent().getStringExtra("folderName") == null ? BitmapUtils
                .getDiskCachePath(getBaseContext()) + File.separator + "TestPhotoFolder" :
                getIntent().getStringExtra("folderName");
        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null disk cache path blocks capture with a storage prompt.
                if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
                    Toast.makeText(context, R.string.please_install_SDCard, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // The limit counts saved photos: with 5 already present, a sixth capture is
                // refused.
                if (photoPaths != null && photoPaths.size() >= 5) {
                    Toast.makeText(context, getString(R.string.most_allow) + "5" + getString(R
                            .string.apicture), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full output to defaultPhotoPath; onActivityResult with
                // request code 0 then compresses it into the photo folder.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(defaultPhotoPath)));
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner result: the result extra is split on ';' into entries and each entry on ':' into
        // key and value. Only entries with exactly two parts are kept, e.g. a:1;b;c:2:3 keeps only
        // a=1.
        if (resultCode == 2) {
            String res = data.getExtras().getString("result");
            String result[] = res.split(";");
            Map<String, String> ret = new HashMap<String, String>();
            for (String r : result) {
                String r2[] = r.split(":");
                if (r2.length == 2) {
                    ret.put(r2[0], r2[1]);
                }
            }
            serialNumberEdit.setText(ret.get(""));
            scanResult = ret.get("");
            displayName = ret.get("");
        }

        // A confirmed capture makes sure the folder exists, compresses the temp image under a
        // fresh name, deletes the temp file and appends the new path. The adapter is created on
        // the first photo and only refreshed after that.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    File f = new File(photoFolder);
                    if (!f.exists() || !f.isDirectory()) {
                        f.mkdirs();
                    }
                    String photoPath = photoFolder + File.separator + createPhotoFileName();
                    LogUtils.infoWithTag(logTag, "" + photoPath);
                    imagePaths.add(photoPath);
                    BitmapUtils.compressImageToFile(defaultPhotoPath, photoPath);
                    File defaultFile = new File(defaultPhotoPath);
                    defaultFile.delete();
                    if (photoPaths == null) {
                        photoPaths = new ArrayList<String>();
                    }
                    photoPaths.add(photoPath);

                    if (photoAdapter == null) {
                        photoAdapter = new ImageListAdapter(context, displayWidth, photoPaths,
                                canDelete);
                        photoGrid.setAdapter(photoAdapter);
                    } else {
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    /**
     * Builds the photo file name from the formatted current time followed by .png.
     */
    private String createPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("");
        String photoFileName = "" + dateFormat.format(date) + ".png";
        return photoFileName;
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

    /**
     * Maps each known SpeechRecognizer error constant to localized text and appends ':' and the
     * numeric code; an unknown code produces just that suffix.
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
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append(getString(R.string.insufficient_premissions));
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append(getString(R.string.network_error));
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append(getString(R.string.network_timeout));
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append(getString(R.string.no_match_error));
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append(getString(R.string.recognizer_busy));
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append(getString(R.string.server_error));
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append(getString(R.string.no_voice_input));
                break;
        }

        sb.append(":" + error);
    }

    /**
     * An event with id speechErrorCode shows a retry toast; other ids are ignored.
     */
    @Override
    public void onEvent(int id, Bundle bundle) {
        switch (id) {
            case speechErrorCode:
                Object reason = bundle.get("reason");
                Toast.makeText(getApplicationContext(), getString(R.string
                        .parse_data_error_please_try_again), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        bundle.getStringArrayList("results_recognition").size();
    }

    private long startTime = -1;

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    /**
     * Appends the first candidate to the remark and moves the cursor to the end, so each dictation
     * continues the existing text.
     */
    @Override
    public void onResults(Bundle results) {
        long end = System.currentTimeMillis();
        long begin = startTime;
        final ArrayList<String> nbest = results
                .getStringArrayList("results_recognition");
        remarkEdit.setText(remarkEdit.getText().toString() + nbest.get(0));
        Editable text = remarkEdit.getText();
        Selection.setSelection(text, text.length());

    }

    /**
     * Scales the wave bar by loudness. The original height is cached on the view under a tag the
     * first time, then the height becomes rmsdB times the original times 0.01, but never less than
     * the view's measured width. With an original of 200 and rmsdB of 50 the bar is 100 px tall,
     * unless its width is larger.
     */
    @Override
    public void onRmsChanged(float rmsdB) {
        Integer mDefaultHeight = (Integer) waveView.getTag(-16733695);
        if (mDefaultHeight == null) {
            mDefaultHeight = waveView.getLayoutParams().height;
            waveView.setTag(-16733695, mDefaultHeight);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) waveView
                .getLayoutParams();
        lp.height = (int) (rmsdB * mDefaultHeight * .01);
        lp.height = Math.max(lp.height, waveView.getMeasuredWidth());
        waveView.setLayoutParams(lp);
    }

    /**
     * Copies speech preferences into the recognition intent: cue sounds (on by default), input and
     * output files, sample rate, language and prop. Stored values are cut at the first comma and
     * trimmed, e.g. 16000,16k becomes 16000. It also sets offline model paths and the slot-data
     * JSON.
     */
    public void applySpeechParams(Intent intent) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        if (preferences.getBoolean("tips_sound", true)) {
            intent.putExtra("sound_start", com.soltebex.A8.dherss.R.raw.bdspeech_recognition_start);
            intent.putExtra("sound_end", com.soltebex.A8.dherss.R.raw.bdspeech_speech_end);
            intent.putExtra("sound_success", com.soltebex.A8.dherss.R.raw
                    .bdspeech_recognition_success);
            intent.putExtra("sound_error", com.soltebex.A8.dherss.R.raw.bdspeech_recognition_error);
            intent.putExtra("sound_cancel", com.soltebex.A8.dherss.R.raw.bdspeech_recognition_cancel);
        }
        if (preferences.contains("infile")) {
            String tmp = preferences.getString("infile", "").replaceAll(",.*", "").trim();
            intent.putExtra("infile", tmp);
        }
        // When outfile is enabled, recorded audio goes to a fixed path on the sdcard.
        if (preferences.getBoolean("outfile", false)) {
            intent.putExtra("outfile", "sdcard/outfile.pcm");
        }
        if (preferences.contains("sample")) {
            String tmp = preferences.getString("sample", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("sample", Integer.parseInt(tmp));
            }
        }
        if (preferences.contains("language")) {
            String tmp = preferences.getString("language", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("language", tmp);
            }
        }

        if (preferences.contains("")) {
            String tmp = preferences.getString("", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("", tmp);
            }
        }
        if (preferences.contains("")) {
            String tmp = preferences.getString("", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("", tmp);
            }
        }
        String prop = null;
        if (preferences.contains("prop")) {
            String tmp = preferences.getString("prop", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("prop", Integer.parseInt(tmp));
                prop = tmp;
            }
        }
        intent.putExtra("asr-base-file-path", "/sdcard/easr/s_1");
        intent.putExtra("license-file-path", "/sdcard/easr/license-tmp-20150530.txt");
        // the offline language model depends on the chosen recognition property
        if (prop != null) {
            // Two specific prop values each choose a different language-model resource path; any
            // other value adds none.
            int propValue = Integer.parseInt(prop);
            if (propValue == 10060) {
                intent.putExtra("lm-res-file-path", "/sdcard/easr/s_2_Navi");
            } else if (propValue == 20000) {
                intent.putExtra("lm-res-file-path", "/sdcard/easr/s_2_InputMethod");
            }
        }

        String json = buildSlotData();


        intent.putExtra("slot-data", json);
    }

    /**
     * Returns an empty JSON object, which serializes as {}.
     */
    private String buildSlotData() {
        JSONObject name = new JSONObject();
        return name.toString();
    }

    /**
     * Uses high-accuracy mode with GPS, a location request every 1000 ms, and address text, so
     * that LocationReceiver can fill the address field.
     */
    private void setLocationOption() {

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        locationClient.setLocOption(option);
    }

    /**
     * Writes each usable address into addressEdit until the user has focused that field.
     */
    class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String address = bdLocation.getAddrStr();

            // An empty address, null or the literal text null is ignored, so a fix without an
            // address keeps the current text.
            if (address != null && !"".equals(address) && !"null".equals(address)) {
                if (!addressEdited)
                    addressEdit.setText(address);
            }


        }
    }

    /**
     * Shows the drawing dialog for signaturePath. Strokes stay visible for 10 s (setFadeOffset
     * 10000), so the signature is still there when saved. Save turns the drawing cache into a
     * bitmap, shows it inline and writes it to picture/<millis>.png on external storage.
     */
    public void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        builder.setView(v);
        Button cancelBtn = (Button) v.findViewById(R.id.btn_cancel);
        Button saveBtn = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView mGestureView = (GestureOverlayView) v.findViewById(R.id
                .gesture_name);
        mGestureView.setFadeOffset(10000);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGestureView.setDrawingCacheEnabled(true);
                Bitmap signaturePicture = Bitmap.createBitmap(mGestureView.getDrawingCache());
                mGestureView.setDrawingCacheEnabled(false);
                signatureImage.setImageBitmap(signaturePicture);
                signatureImage.setVisibility(View.VISIBLE);
                addSignatureText.setVisibility(View.GONE);

                String now = "" + new Date().getTime() + ".png";
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath
                        () + File.separator + "picture");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "picture" + File.separator + now;
                // The previous file is deleted only after the new one is written and the path
                // swapped, so at most one saved image remains for this signature.
                String oldPath = signaturePath;
                BitmapUtils.saveBitmap(signaturePicture, fullPath);
                signaturePath = fullPath;
                if (oldPath != null) {
                    File old = new File(oldPath);
                    if (old.exists()) {
                        old.delete();
                    }
                }

                dialog.dismiss();
            }
        });
        // The dialog field is assigned before show, which the listeners rely on because they
        // dismiss through the field; touches outside the dialog do not close it.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same flow as showSignatureDialog, but it updates clientSignaturePath and the client image
     * views.
     */
    public void showClientSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        builder.setView(v);
        Button cancelBtn = (Button) v.findViewById(R.id.btn_cancel);
        Button saveBtn = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView mGestureView = (GestureOverlayView) v.findViewById(R.id
                .gesture_name);
        mGestureView.setFadeOffset(10000);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGestureView.setDrawingCacheEnabled(true);
                Bitmap signaturePicture = Bitmap.createBitmap(mGestureView.getDrawingCache());
                mGestureView.setDrawingCacheEnabled(false);
                clientSignatureImage.setImageBitmap(signaturePicture);
                clientSignatureImage.setVisibility(View.VISIBLE);
                addClientText.setVisibility(View.GONE);

                String now = "" + new Date().getTime() + ".png";
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath
                        () + File.separator + "picture");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "picture" + File.separator + now;
                // The old client image is deleted only after the new one is saved and
                // clientSignaturePath points to it.
                String oldPath = clientSignaturePath;
                BitmapUtils.saveBitmap(signaturePicture, fullPath);
                clientSignaturePath = fullPath;
                if (oldPath != null) {
                    File old = new File(oldPath);
                    if (old.exists()) {
                        old.delete();
                    }
                }

                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
