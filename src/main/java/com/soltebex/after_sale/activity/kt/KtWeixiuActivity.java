/*
 * Shows one repair service record, loaded by id through RepairNet, and lets the user record start
 * and arrival locations, attach photos, draw a signature and submit the report either as a plain
 * save or as completed. onCreate runs a fixed chain: read the Intent extras, build the photo grid,
 * set the title bar and the initial buttons, wire the listeners, then call loadRepairService.
 * Every network call is wrapped in Observable.create, runs on the io scheduler, delivers its
 * result on the main thread and is unbound when the activity is destroyed. repairOrder, filled by
 * the load, is what the two location submits send their id from. isSubmittingLocation decides
 * which fill method the next reload uses, and signaturePath links the signature dialog, the loaded
 * record and the completion check.
 */
package com.soltebex.after_sale.activity.kt;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.TelephoneReturnVisit;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.HuiFangBean;
import com.soltebex.after_sale.bean.WeiXiuDan;
import com.soltebex.common.activity.ActivityForURLGetImage;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.adapter.ImagePathAdapter;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.ToastUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 售后的维修日志
 */
public class KtWeixiuActivity extends AutoLoginAppCompatAty {

    private static final int REQUEST_CODE_SIGN = 0x2345;

    public static final String EXTRA_REPAIR_SERVICE_ID = "";
    public static final String EXTRA_EMPTY_KEY = "";
    /**
     * Intent extra keys read in readIntentExtras; the caller must use these exact strings, spaces
     * included, and put the ids and status as int, the can-edit and have-huifang flags as boolean,
     * and the times and routes as String, or the defaults given there apply.
     */
    public static final String EXTRA_WEXIUGONG_ID = "wexiugong_id";
    public static final String EXTRA_IS_HAVE_HUIFANG = "is_have_huifang";
    public static final String EXTRA_ACCEPT_DEPARTMENT_ID = "accept departmentId";
    public static final String EXTRA_ACCEPT_COMPANY_ID = "accept company Id";
    public static final String EXTRA_ARRIVAL_TIME = "arrival_time";
    public static final String EXTRA_ARRIVAL_REAL_TIME = "arrival_real_time";
    public static final String EXTRA_ARRIVAL_REAL_ROUTE = "arrival_real_route";
    public static final String EXTRA_ARRIVAL_ROUTE = "arrival_route";
    public static final String EXTRA_CAN_EDIT = "can_edit";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_TYPE = "type";

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @BindView(R.id.tv_weihu_ca)
    TextView tvWeihuCa;
    @BindView(R.id.iv_weixiu_ca)
    ImageView ivWeixiuCa;

    @BindView(R.id.tv_weixiu_weibaoren)
    TextView tvWeixiuWeibaoren;
    @BindView(R.id.ll_weixiu_weibaoren)
    LinearLayout llWeixiuWeibaoren;
    @BindView(R.id.iv_weixiu_weibaoren)
    ImageView ivWeixiuWeibaoren;

    @BindView(R.id.btn_weixiu_edit)
    Button btnWeixiuEdit;
    @BindView(R.id.btn_wangcheng)
    Button btnWangcheng;


    @BindView(R.id.btn_arrive)
    Button btnArrive;
    @BindView(R.id.btn_start_off)
    Button btnStartOff;


    /**
     * LinkEditText fields are switched between modes by setType: the fill methods and
     * setReadOnlyMode pass 0 when canEdit is false and 1 when it is true.
     */
    @BindView(R.id.et_weixiu_arrive_road)
    LinkEditText etWeixiuArriveRoad;
    /**
     * Holds the planned arrival date as text; setupEditMode fills it with today and attaches the
     * date picker, and fillRepairDetail overwrites it with the server value.
     */
    @BindView(R.id.et_weixiu_arrive_time)
    TextView etWeixiuArriveTime;

    @BindView(R.id.et_weixiu_real_arrive_time)
    TextView etWeixiuRealArriveTime;
    @BindView(R.id.ll_real_time)
    LinearLayout llRealTime;

    @BindView(R.id.et_weixiu_real_start_time)
    TextView etWeixiuRealStartTime;
    @BindView(R.id.ll_real_start_time)
    LinearLayout llRealStartTime;

    @BindView(R.id.et_weixiu_time_span)
    TextView etWeixiuTimeSpan;
    @BindView(R.id.ll_time_span)
    LinearLayout llTimeSpan;

    @BindView(R.id.et_weixiu_real_complete_time)
    TextView etWeixiuRealCompleteTime;
    @BindView(R.id.ll_real_complete_time)
    LinearLayout llRealCompleteTime;

    @BindView(R.id.et_weixiu_linedistance)
    TextView etWeixiuLinedistance;
    @BindView(R.id.ll_linedistance)
    LinearLayout llLinedistance;

    @BindView(R.id.et_weixiu_estimatedistance)
    TextView etWeixiuEstimatedistance;
    @BindView(R.id.ll_estimatedistance)
    LinearLayout llEstimatedistance;

    @BindView(R.id.et_weixiu_real_arrive_address)
    TextView etWeixiuRealArriveAddress;
    @BindView(R.id.ll_real_address)
    LinearLayout llRealAddress;

    @BindView(R.id.et_weixiu_start_address)
    TextView etWeixiuStartAddress;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;

    @BindView(R.id.et_weixiu_arrive_handle_detail)
    LinkEditText etWeixiuArriveHandleDetail;
    @BindView(R.id.et_weixiu_handle_detail)
    LinkEditText etWeixiuHandleDetail;

    /**
     * The two buttons of rgWeixiuType; checking either one, by the user or by fillRepairDetail,
     * fires the group listener that sets repairSituationState.
     */
    @BindView(R.id.rd_weixiu_normal)
    RadioButton rdWeixiuNormal;
    @BindView(R.id.rd_weixiu_abnormal)
    RadioButton rdWeixiuAbnormal;
    @BindView(R.id.rg_weixiu_type)
    RadioGroup rgWeixiuType;
    @BindView(R.id.et_weixiu_abnormality_reason)
    LinkEditText etWeixiuAbnormalityReason;
    @BindView(R.id.ll_abnormality_reason)
    LinearLayout llAbnormalityReason;

    @BindView(R.id.gv_weixiu_picture)
    MyGridView gvWeixiuPicture;
    @BindView(R.id.et_weixiu_customer_phone)
    LinkEditText etWeixiuCustomerPhone;
    @BindView(R.id.et_weixiu_remark)
    LinkEditText etWeixiuRemark;
    @BindView(R.id.et_weixiu_repair_evaluate)
    LinkEditText etWeixiuRepairEvaluate;

    @BindView(R.id.llout_fuwushouli_time)
    LinearLayout lloutFuwushouliTime;

    @BindView(R.id.tv_fuwu_shouli_time)
    TextView tvFuwuShouliTime;
    @BindView(R.id.tv_beijian_daowei_time)
    TextView tvBeijianDaoweiTime;
    @BindView(R.id.tv_renyuan_daowei_time)
    TextView tvRenyuanDaoweiTime;
    @BindView(R.id.tv_jiejue_wenti_time)
    TextView tvJiejueWentiTime;

    @BindView(R.id.rg_solvetheproblem)
    RadioGroup rgSolvetheproblem;

    @BindView(R.id.rb_solvetheproblem_yes)
    RadioButton rbSolvetheproblemYes;
    @BindView(R.id.rb_solvetheproblem_no)
    RadioButton rbSolvetheproblemNo;

    @BindView(R.id.rg_jishixing)
    RadioGroup rgJishixing;

    @BindView(R.id.rb_jishixing_manyi)
    RadioButton rbJishixingManyi;

    @BindView(R.id.rb_jishixing_yiban)
    RadioButton rbJishixingYiban;

    @BindView(R.id.rb_jishixing_bumanyi)
    RadioButton rbJishixingBumanyi;

    @BindView(R.id.rg_fuwutaidu)
    RadioGroup rgFuwutaidu;
    @BindView(R.id.rb_fuwutaidu_manyi)
    RadioButton rbFuwutaiduManyi;

    @BindView(R.id.rb_fuwutaidu_yiban)
    RadioButton rbFuwutaiduYiban;

    @BindView(R.id.rb_fuwutaidu_bumanyi)
    RadioButton rbFuwutaiduBumanyi;

    @BindView(R.id.et_hui_fang_ren)
    EditText etHuiFangRen;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_set_location)
    TextView tvSetLocation;

    @BindView(R.id.llout_huifang)
    LinearLayout lloutHuifang;
    @BindView(R.id.llout_huifang_time)
    LinearLayout lloutHuifangTime;

    @BindView(R.id.tv_huifang_time)
    TextView tvHuifangTime;

    /**
     * Request code for the TelephoneReturnVisit screen; onActivityResult matches on it to mark the
     * record as having a huifang and reload it.
     */
    private int REQUEST_RETURN_VISIT = 0x15;//电话回访

    /**
     * 工单id
     */
    private String repairServiceId;

    /**
     * 到达时间
     */
    private String arrivalTime;

    /**
     * 到达路线
     */
    private String arrivalRoute;

    /**
     * 实际到达时间
     */
    private String arrivalRealTime;

    /**
     * 实际到达路线
     */
    private String arrivalRealRoute;

    /**
     * 是否可编辑
     */
    private boolean canEdit = false;

    /**
     * 状态
     */
    private int status;

    /**
     * Request codes for the main photo grid; takePhoto and pickPhoto use them to pick imageList,
     * and onActivityResult uses them to route the result.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x24;
    private static final int REQUEST_PICK_PHOTO = 0x25;

    /**
     * The camera writes its full-size shot to this fixed file; onActivityResult compresses it into
     * photoDirPath and deletes it, so every capture reuses the same name.
     */
    private String defaultPhotoPath = null;
    /**
     * Folder for the compressed photos; onActivityResult creates it before each write if it is
     * missing or is not a directory.
     */
    private String photoDirPath = null;

    /**
     * Grid adapter over imageList with an add tile and delete support, used while the form can
     * still be edited.
     */
    private GvPicDeleteAdapter photoAdapter;

    private GvPicDeleteAdapter partsAdapter;

    /**
     * Sent as the text "true" or "false" in buildSubmitRequest; the edit button sets it false and
     * the done button sets it true before validating.
     */
    private boolean isDone;

    /**
     * Server URLs of the record's photos; fillRepairDetail rebuilds imageList from it in the same
     * order, and the read-only viewer receives it with a tapped position.
     */
    private ArrayList<String> repairImageUrls;

    private ArrayList<String> spareStringList;

    /**
     * Set by the edit or done button just before validateEditForm, which reads it to choose
     * between the short check and the full check.
     */
    private Type operationType;

    /**
     * Holds situationStateValues[0] or [1] once the radio group fires; it is sent with the report
     * and also decides whether the abnormality reason text goes with it.
     */
    public String repairSituationState = "";
    /**
     * Index 0 is the normal choice and index 1 the abnormal one; they line up with the ints 1 and
     * 2 that fillRepairDetail switches on when checking a radio button.
     */
    public String[] situationStateValues = new String[]{"1", "2"};

    public String partsRemark = "";

    public String[] ratingValues = new String[]{"1", "2", "3", "4", "5"};
    /**
     * Created anew by each showSignatureDialog call; both buttons inside the dialog dismiss it
     * through this field.
     */
    private Dialog signatureDialog;

    /**
     * Either the local PNG path of the last drawn signature or the signature URL from the loaded
     * record; the done check requires it to be non-empty and it is sent with the report.
     */
    private String signaturePath = "";

    private String auxiliaryText = "";

    /**
     * Stays null until setReadOnlyMode creates it, which is why fillRepairDetail notifies it
     * through the null-safe notifyAdapter.
     */
    ImagePathAdapter photoViewAdapter = null;
    ImagePathAdapter partsViewAdapter = null;

    /**
     * Last record returned by loadRepairService; both location submits take the service id from it
     * and send nothing while it is still null.
     */
    private WeiXiuDan repairOrder;

    /**
     * The location TextViews below point into whichever address dialog was inflated most recently,
     * and the location listener writes each fix into them.
     */
    private AlertDialog startAddressDialog;
    private AlertDialog arriveAddressDialog;
    private TextView addressText;
    private TextView longitudeText;
    private TextView latitudeText;
    /**
     * Set true by a dialog's submit button; the next successful load uses fillRepairDetailEditMode
     * instead of fillRepairDetail and then clears it.
     */
    private boolean isSubmittingLocation;

    /**
     * Request codes for a parts photo list; takePhoto, pickPhoto and onActivityResult route them
     * to partsImageList and partsAdapter.
     */
    private int REQUEST_PARTS_CAMERA = 0x145;
    private int REQUEST_PARTS_PICK = 0x185;


    /**
     * Tells which button started a submit: EDIT runs only the time and route checks, DONE also
     * runs the signature, remark and validateDoneForm checks.
     */
    enum Type {
        EDIT, DONE,HUIFANG
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in it.
        setContentView(R.layout.activity_kt_weixiu);
        ButterKnife.bind(this);
        etWeixiuArriveRoad.requestFocus();

        // Order matters: the extras must be read before setupTitleBar and setupEditMode, which use
        // status, canEdit, hasReturnVisit and the ids, and initPhotoAdapters must create imageList
        // and repairImageUrls before loadRepairService's fill methods clear and refill them.
        readIntentExtras();

        initPhotoAdapters();

        setupTitleBar();
        setupEditMode();

        initListeners();

        loadRepairService();
    }

    /**
     * Defaults to true, and readIntentExtras also defaults it to true; it shows the huifang
     * section, makes loadRepairService fetch the review, and keeps the title bar button hidden.
     */
    boolean hasReturnVisit = true;
    int acceptDepartmentId = -1;
    int acceptCompanyId = -1;
    int wexiugongId;

    private void readIntentExtras() {
        repairServiceId = getIntent().getStringExtra(EXTRA_REPAIR_SERVICE_ID);
        arrivalTime = getIntent().getStringExtra(EXTRA_ARRIVAL_TIME);
        arrivalRoute = getIntent().getStringExtra(EXTRA_ARRIVAL_ROUTE);
        arrivalRealTime = getIntent().getStringExtra(EXTRA_ARRIVAL_REAL_TIME);
        arrivalRealRoute = getIntent().getStringExtra(EXTRA_ARRIVAL_REAL_ROUTE);
        canEdit = getIntent().getBooleanExtra(EXTRA_CAN_EDIT, false);
        // Defaults to -1 when the caller gives no status, which matches neither case in
        // setupEditMode nor the status check in isReturnVisitAllowed.
        status = getIntent().getIntExtra(EXTRA_STATUS, -1);
        hasReturnVisit = getIntent().getBooleanExtra(EXTRA_IS_HAVE_HUIFANG, true);
        acceptDepartmentId = getIntent().getIntExtra(EXTRA_ACCEPT_DEPARTMENT_ID, -1);
        acceptCompanyId = getIntent().getIntExtra(EXTRA_ACCEPT_COMPANY_ID, -1);
        // Compared with the current user's id in isReturnVisitAllowed; a missing extra leaves it
        // at 0.
        wexiugongId = getIntent().getIntExtra(EXTRA_WEXIUGONG_ID, 0);
        LogUtils.errorWithTag("", wexiugongId + "");
        // The huifang section follows the flag at start-up; onActivityResult shows it again after
        // a return visit is saved.
        if (hasReturnVisit) {
            lloutHuifang.setVisibility(View.VISIBLE);
        } else {
            lloutHuifang.setVisibility(View.GONE);
        }
    }

    private void initListeners() {

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap cannot start two submits or two location sessions; every click stream below uses the
        // same guard.
        RxView.clicks(tvLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dummy) {
                        // The back arrow reports RESULT_OK whether or not anything was saved.
                        setResult(RESULT_OK);
                        finish();
                    }
                });

        // The button is only visible when isReturnVisitAllowed passed in setupTitleBar; the result
        // returns to onActivityResult under REQUEST_RETURN_VISIT.
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(KtWeixiuActivity.this, TelephoneReturnVisit.class);
                    intent.putExtra("repairserviceid", repairServiceId);
                    startActivityForResult(intent, REQUEST_RETURN_VISIT);
                });

        RxView.clicks(btnWeixiuEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // operationType and isDone must be set before validateEditForm, which reads
                    // the first, and submitRepair, which sends the second.
                    operationType = Type.EDIT;
                    isDone = false;
                    if (validateEditForm()) {
                        submitRepair();
                    }
                });
        RxView.clicks(btnWangcheng)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    operationType = Type.DONE;
                    isDone = true;
                    if (validateEditForm()) {
                        submitRepair();
                    }
                });

        RxView.clicks(llWeixiuWeibaoren)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid ->
                        showSignatureDialog());

        // On the first call the client is built on the application context and given a listener
        // that copies each fix into the dialog TextViews; the three-way null check drops fixes
        // that arrive before any address dialog has been inflated.
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation bdLocation) {
                    // Each fix re-enables the arrive button, in case a click disabled it earlier.
                    btnArrive.setEnabled(true);
                    if (addressText != null && longitudeText != null && latitudeText != null) {
                        String address = bdLocation.getAddrStr();
                        addressText.setText(address);
                        // Longitude and latitude are written as decimal text; the submit methods
                        // read these same TextViews back as strings for the request.
                        longitudeText.setText(bdLocation.getLongitude() + "");
                        latitudeText.setText(bdLocation.getLatitude() + "");
                    }
                }
            });
        } else {
            locationClient = new LocationClient(getApplicationContext());
        }

        // Disables the button, sets the location options, starts the client when the network is up
        // and shows the arrival dialog either way; without a network the dialog stays empty and
        // its submit button only shows the reacquire toast.
        RxView.clicks(btnArrive)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dummy) {
                        btnArrive.setEnabled(false);
                        // The options must be set before start, since they control the scan
                        // interval and whether the fix carries an address.
                        configureLocationOption();
                        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                            locationClient.start();
                        } else {
                            ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                        }
                        showArriveAddressDialog();
                        btnArrive.setEnabled(true);
                    }
                });

        // Same flow as the arrive button but opens the start dialog, whose submit calls
        // startRepairService instead of updateRepairAddress.
        RxView.clicks(btnStartOff)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dummy) {
                        btnStartOff.setEnabled(false);

                        configureLocationOption();
                        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                            locationClient.start();
                        } else {
                            ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                        }
                        showStartAddressDialog();
                        btnStartOff.setEnabled(true);
                    }
                });

        // Maps the checked radio id to repairSituationState and shows the abnormality reason row
        // only for the abnormal choice, which validateDoneForm relies on when it checks that row's
        // visibility.
        rgWeixiuType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rd_weixiu_normal:
                        repairSituationState = situationStateValues[0];
                        llAbnormalityReason.setVisibility(View.GONE);
                        break;
                    case R.id.rd_weixiu_abnormal:
                        llAbnormalityReason.setVisibility(View.VISIBLE);
                        repairSituationState = situationStateValues[1];
                        break;
                }
            }
        });
    }

    /**
     * A fresh view is inflated on every call and the shared TextView fields are pointed at it, so
     * the location listener fills this dialog and not an earlier one.
     */
    private void showStartAddressDialog() {
        View arrivalView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_arrival, null);
        addressText = (TextView) arrivalView.findViewById(R.id.tv_address);
        longitudeText = (TextView) arrivalView.findViewById(R.id.tv_lo);
        latitudeText = (TextView) arrivalView.findViewById(R.id.tv_la);

        startAddressDialog = new AlertDialog.Builder(KtWeixiuActivity.this)
                .setTitle(R.string.set_start_address)
                .setView(arrivalView)
                .setPositiveButton(R.string.submit_localtion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The flag has to be set before the submit so that the reload triggered by
                        // a successful response refreshes only the location fields and leaves the
                        // user's unsaved input alone.
                        isSubmittingLocation = true;
                        submitStartLocation();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling stops the location client, which otherwise keeps delivering a
                        // fix every three seconds.
                        btnStartOff.setEnabled(true);
                        locationClient.stop();
                    }
                })
                .create();
        // Runs when the dialog is dismissed with the back key; both location buttons are
        // re-enabled because either click may have disabled one of them.
        startAddressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                btnStartOff.setEnabled(true);
                btnArrive.setEnabled(true);

            }
        });
        // Only the dialog's own buttons or the back key can close it, so the location session
        // cannot be dropped by a stray tap.
        startAddressDialog.setCanceledOnTouchOutside(false);
        startAddressDialog.show();
    }

    private void submitStartLocation() {
        // Emits at most one response string. With any of latitude, longitude or address empty, or
        // without a network, it shows a toast and completes; with repairOrder still null it
        // completes without a request. Otherwise it shows progress, sends the request and returns
        // without calling onCompleted, so the onNext handler below does the cleanup instead.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                LogUtils.infoWithTag("", "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                if (TextUtils.isEmpty(TextViewUtils.getText(latitudeText)) || TextUtils.isEmpty(TextViewUtils.getText(longitudeText)) || TextUtils.isEmpty(TextViewUtils.getText(addressText))) {
                    ToastUtils.show(getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                } else {
                    if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                        // This block runs on the io scheduler, so showing the progress view is
                        // posted to the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(false, getResources().getString(R.string.committing));
                            }
                        });
                        if (repairOrder != null) {
                            // The request carries the loaded record's service id as text and the
                            // coordinates and address exactly as the dialog displays them.
                            subscriber.onNext(RepairNet.startRepairService(
                                    repairOrder.getRepairServiceId() + EXTRA_EMPTY_KEY,
                                    TextViewUtils.getText(longitudeText),
                                    TextViewUtils.getText(latitudeText),
                                    TextViewUtils.getText(addressText)));
                            // Returning here skips onCompleted, so btnStartOff is not re-enabled
                            // by that handler after a sent request; the button was already
                            // re-enabled in its click handler.
                            return;
                        }
                    } else {
                        ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                    }
                }
                subscriber.onCompleted();
            }

        })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String jsonData) {
                        // The data part of the response is parsed as a plain Object; only Message
                        // and Code of the Result are used further on.
                        return GsonUtils.parseResult(jsonData, Object.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        // Reached only on the paths that sent no request, so it releases the
                        // location client and the start button without hiding progress.
                        locationClient.stop();
                        btnStartOff.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        locationClient.stop();
                        btnStartOff.setEnabled(true);
                    }

                    @Override
                    public void onNext(final Result result) {
                        // Shows the server's message, hides progress and reloads the record;
                        // isSubmittingLocation is still true here, so the reload goes through
                        // fillRepairDetailEditMode.
                        Toast.makeText(KtWeixiuActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        loadRepairService();
                        locationClient.stop();

                    }
                });
    }

    private void showArriveAddressDialog() {
        View arrivalView = LayoutInflater.from(getBaseContext()).inflate(R.layout.baoxiu_arrival, null);
        addressText = (TextView) arrivalView.findViewById(R.id.tv_address);
        longitudeText = (TextView) arrivalView.findViewById(R.id.tv_lo);
        latitudeText = (TextView) arrivalView.findViewById(R.id.tv_la);

        // The button is re-enabled as soon as the dialog opens, so the location listener is not
        // the only thing that turns it back on.
        btnArrive.setEnabled(true);
        arriveAddressDialog = new AlertDialog.Builder(KtWeixiuActivity.this)
                .setTitle(R.string.set_arrive_address)
                .setView(arrivalView)
                .setPositiveButton(R.string.submit_localtion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        isSubmittingLocation = true;
                        // Sets the flag first for the same reason as the start dialog, so the
                        // reload after submit keeps the unsaved form input.
                        submitArriveLocation();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        btnArrive.setEnabled(true);
                        locationClient.stop();
                    }
                })
                .create();
        arriveAddressDialog.setCanceledOnTouchOutside(false);
        arriveAddressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                btnStartOff.setEnabled(true);
                btnArrive.setEnabled(true);
            }
        });
        arriveAddressDialog.show();
    }

    private void submitArriveLocation() {
        // Same emit rules as submitStartLocation but calls updateRepairAddress, and its
        // onCompleted handler only stops the location client without re-enabling any button.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                LogUtils.infoWithTag("", "!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                if (TextUtils.isEmpty(TextViewUtils.getText(latitudeText)) || TextUtils.isEmpty(TextViewUtils.getText(longitudeText)) || TextUtils.isEmpty(TextViewUtils.getText(addressText))) {
                    ToastUtils.show(getBaseContext(), R.string.toast_reacquire_location, Toast.LENGTH_SHORT);
                } else {
                    if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                        // Posts progress to the main thread, since this runs on the io scheduler.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(false, getString(R.string.committing));
                            }
                        });
                        if (repairOrder != null) {
                            subscriber.onNext(RepairNet.updateRepairAddress(
                                    repairOrder.getRepairServiceId() + EXTRA_EMPTY_KEY,
                                    TextViewUtils.getText(longitudeText),
                                    TextViewUtils.getText(latitudeText),
                                    TextViewUtils.getText(addressText)));
                            // Skipping onCompleted leaves the cleanup to the onNext handler, which
                            // also stops the location client.
                            return;
                        }
                    } else {
                        ToastUtils.show(getBaseContext(), getString(R.string.network), Toast.LENGTH_SHORT);
                    }
                }
                subscriber.onCompleted();
            }

        })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String jsonData) {
                        return GsonUtils.parseResult(jsonData, Object.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        locationClient.stop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        locationClient.stop();
                    }

                    @Override
                    public void onNext(final Result result) {
                        Toast.makeText(KtWeixiuActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        // The reload after an arrival address is saved can change
                        // updateButtonVisibility's choice, since the record's arrival state is
                        // read there.
                        loadRepairService();
                        locationClient.stop();
                    }
                });
    }


    /**
     * Created in initListeners and shared by both location dialogs; start is called from the
     * button handlers and stop from the cancel and submit callbacks.
     */
    public LocationClient locationClient = null;

    /**
     * Builds a new option set on each call and applies it to the shared client before it is
     * started.
     */
    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("");//设置返回的定位结果坐标系
        // With a 3000 ms span the client keeps reporting until stop is called, so the dialog text
        // is overwritten every three seconds while it is open.
        option.setScanSpan(3000);//设置发起定位请求的间隔
        // The address is requested so that getAddrStr in the listener has text to show and the
        // submit's empty-address check can pass.
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(false);//不使用gps
        option.setLocationNotify(false);//设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        locationClient.setLocOption(option);
    }

    private void submitRepair() {
        // The request is built and sent on the io thread because buildSubmitRequest performs the
        // network call; only the parsed Result comes back to the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {
                subscriber.onNext(buildSubmitRequest());
            }
        })
                .map(new Func1<String, Result>() {
                    @Override
                    public Result call(String json) {
                        return GsonUtils.parseResult(json, Object.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result>() {
                    @Override
                    public void call(final Result result) {
                        // The server message is shown on every response, success or not.
                        Toast.makeText(KtWeixiuActivity.this, result.Message, Toast.LENGTH_SHORT).show();

                        // Only Code 1 closes the screen with RESULT_OK; any other code leaves the
                        // form open with the message shown, so the user can correct the input and
                        // submit again.
                        if (result.Code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors are only printed; no toast is shown and the form stays as it was.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Reads the current form and sends it synchronously through saveServiceReportWithFailReason,
     * returning the raw response text; it must run off the main thread, as submitRepair does.
     */
    private String buildSubmitRequest() {
        String abnormalityReason;

        // For the normal choice the reason is blanked even if the field still holds text; with the
        // abnormal choice, state "2", the field's text is sent as typed.
        if (repairSituationState.equals(situationStateValues[0])) {
            abnormalityReason = "";
        } else {
            abnormalityReason = TextViewUtils.getText(etWeixiuAbnormalityReason);
        }
        return RepairNet.saveServiceReportWithFailReason(TextViewUtils.getText(etWeixiuArriveTime),
                TextViewUtils.getText(etWeixiuArriveRoad),
                repairServiceId,
                TextViewUtils.getText(etWeixiuArriveHandleDetail),
                TextViewUtils.getText(etWeixiuHandleDetail),
                repairSituationState,
                imageList,
                partsImageList,
                partsRemark,
                TextViewUtils.getText(etWeixiuRepairEvaluate),
                signaturePath,
                auxiliaryText,
                TextViewUtils.getText(etWeixiuRemark),
                isDone + "",
                TextViewUtils.getText(etWeixiuCustomerPhone),
                abnormalityReason);
    }

    private boolean validateEditForm() {
        // EDIT needs only an arrival date and route. DONE needs those, a saved signature, a remark
        // within 0 to 200 characters and everything in validateDoneForm. Each check shows its own
        // toast and stops at the first failure, so a DONE with a 250-character remark fails on the
        // remark and never reaches the work content checks.
        if (operationType == Type.EDIT) {
            if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveTime))) {
                Toast.makeText(this, R.string.arrive_time_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveRoad))) {
                Toast.makeText(this, R.string.arrive_road_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveTime))) {
                Toast.makeText(this, R.string.arrive_time_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveRoad))) {
                Toast.makeText(this, R.string.arrive_road_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
            // signaturePath only becomes non-empty after a signature is saved in the dialog or
            // loaded from the record.
            if ("".equals(signaturePath)) {
                Toast.makeText(this, R.string.operator_sign_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidationUtils.isLengthInRange(TextViewUtils.getText(etWeixiuRemark), 0, 200)) {
                Toast.makeText(this, R.string.remark_invalid, Toast.LENGTH_SHORT).show();
                return false;
            }
            // The completion path continues with the detail checks, so validateDoneForm is never
            // reached for a plain edit.
            return validateDoneForm();
        }
        return true;
    }

    /**
     * Checks the work content, the handling detail and the evaluation, each first for presence and
     * then for 0 to 200 characters, in that order, returning false with the matching toast at the
     * first failure.
     */
    private boolean validateDoneForm() {
        if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveHandleDetail))) {
            Toast.makeText(this, R.string.kt_work_content_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidationUtils.isLengthInRange(TextViewUtils.getText(etWeixiuArriveHandleDetail), 0, 200)) {
            Toast.makeText(this, R.string.kt_work_content_err, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuHandleDetail))) {
            Toast.makeText(this, R.string.kt_work_detail_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidationUtils.isLengthInRange(TextViewUtils.getText(etWeixiuHandleDetail), 0, 200)) {
            Toast.makeText(this, R.string.kt_work_detail_err, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuRepairEvaluate))) {
            Toast.makeText(this, R.string.kt_repair_evaluate_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidationUtils.isLengthInRange(etWeixiuRepairEvaluate.getText().toString(), 0, 200)) {
            Toast.makeText(this, R.string.kt_repair_evaluate_err, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The customer phone is optional, but when anything is typed it must pass isValidPhone.
        if (!TextUtils.isEmpty(TextViewUtils.getText(etWeixiuCustomerPhone))) {
            if (!ValidationUtils.isValidPhone(TextViewUtils.getText(etWeixiuCustomerPhone))) {
                Toast.makeText(this, R.string.input_valid_telephone_number, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // A reason is required only while its row is visible, that is after the abnormal choice
        // was made or a loaded record carried a fail reason.
        if (llAbnormalityReason.getVisibility() == View.VISIBLE && TextUtils.isEmpty(TextViewUtils.getText(etWeixiuAbnormalityReason))) {
            Toast.makeText(this, R.string.input_abnormal_reason, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * partsImageList stays null until a parts photo result arrives; takePhoto and pickPhoto treat
     * null as an empty list.
     */
    private ArrayList<ImagePath> partsImageList = null;
    private ArrayList<ImagePath> imageList = null;

    /**
     * Creates imageList and repairImageUrls and builds the editable grid adapter; both photo paths
     * sit under the disk cache folder, with Images as the subfolder for the compressed copies.
     */
    private void initPhotoAdapters() {
        repairImageUrls = new ArrayList<>();
        imageList = new ArrayList<>();
        defaultPhotoPath = a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        photoDirPath = a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
        photoAdapter = new GvPicDeleteAdapter(imageList, getBaseContext(),
                new GvPicDeleteAdapter.OnAddClickListener() {
                    @Override
                    public void onAddClick(View v) {
                        // The add tile uses the main photo request codes, so results land in
                        // imageList.
                        showPhotoChooser(REQUEST_TAKE_PHOTO, REQUEST_PICK_PHOTO);
                    }
                },
                new GvPicDeleteAdapter.OnItemClickListener2() {
                    @Override
                    public void onClick(View v, int position) {
                        // Tapping a photo opens ImagePathActivity with the full list and the
                        // tapped index.
                        ImagePathActivity.start(KtWeixiuActivity.this, imageList, position);
                    }
                });
        gvWeixiuPicture.setAdapter(photoAdapter);
    }

    private void setupEditMode() {
        // With canEdit set, status 2 shows both the edit and done buttons, status 3 shows only
        // edit, and any other status shows neither; updateButtonVisibility replaces this choice
        // once the record has loaded.
        if (canEdit) {
            switch (status) {
                case 2:
                    btnWeixiuEdit.setVisibility(View.VISIBLE);
                    btnWangcheng.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btnWeixiuEdit.setVisibility(View.VISIBLE);
                    break;
            }
        }

        RxView.clicks(etWeixiuArriveTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dummy) {
                        // The picker writes the chosen date straight into etWeixiuArriveTime,
                        // which validateEditForm and buildSubmitRequest then read.
                        DatePickerUtils.showDatePicker(KtWeixiuActivity.this, etWeixiuArriveTime);
                    }
                });



        // Today's date is only a placeholder until fillRepairDetail sets the server's arrival
        // date.
        etWeixiuArriveTime.setText(DateUtils.formatDate(new Date()));
        // The route from the extras is shown until the loaded record replaces it.
        etWeixiuArriveRoad.setText(arrivalRoute);


        ivWeixiuCa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        gvWeixiuPicture.setAdapter(photoAdapter);

        rgWeixiuType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rd_weixiu_normal:
                        repairSituationState = situationStateValues[0];
                        llAbnormalityReason.setVisibility(View.GONE);
                        etWeixiuAbnormalityReason.setVisibility(View.GONE);
                        break;
                    case R.id.rd_weixiu_abnormal:
                        repairSituationState = situationStateValues[1];
                        // In this listener the abnormality reason views are only shown when the
                        // build flavor is the kt service.
                        if (BuildFlavor.isKtService) {
                            llAbnormalityReason.setVisibility(View.VISIBLE);
                            etWeixiuAbnormalityReason.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Opens a dialog with a gesture overlay where the user draws a signature; saving copies the
     * drawing into a PNG file and points signaturePath at it, while cancel closes the dialog
     * without changing anything.
     */
    public void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // A view inflated with a null root has no parent, so it is attached to the builder here.
        if (view.getParent() == null) {
            builder.setView(view);
        }

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final Button btnSavePicture = (Button) view.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gestureOverlayView = (GestureOverlayView) view.findViewById(R.id.gesture_name);

        // Strokes stay visible for 10000 ms before fading, which gives the user time to press save
        // before the drawing disappears.
        gestureOverlayView.setFadeOffset(10000);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureDialog.dismiss();

            }
        });

        btnSavePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawing cache is copied into a new bitmap before the cache is switched off,
                // because switching it off releases the cached bitmap.
                gestureOverlayView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                gestureOverlayView.setDrawingCacheEnabled(false);
                ivWeixiuWeibaoren.setImageBitmap(bitmap);
                ivWeixiuWeibaoren.setVisibility(View.VISIBLE);
                // The drawn signature replaces the placeholder text in the signature row.
                tvWeixiuWeibaoren.setVisibility(View.GONE);
                String savePath;

                String name;
                // The file name is the current time in milliseconds, so successive signatures do
                // not overwrite one another.
                name = new Date().getTime() + ".png";

                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "picture" + File.separator + name;
                // The old path is kept so that its file can be deleted after the new one is saved;
                // when the old value is the server URL, no such local file exists and nothing is
                // deleted.
                String temp = signaturePath;
                BitmapUtils.saveBitmap(bitmap, savePath);
                signaturePath = savePath;
                // 删除上一次保存的签名文件
                if (temp != null) {
                    File file = new File(temp);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                signatureDialog.dismiss();
            }
        });

        signatureDialog = builder.create();
        signatureDialog.setCanceledOnTouchOutside(false);
        signatureDialog.show();
    }


    private void setupTitleBar() {
        // The title depends on the build flavor; the right button shows only when
        // isReturnVisitAllowed passes, and onActivityResult calls this again after a return visit
        // so the button is hidden.
        tvTitleBar.setText(BuildFlavor.isKtService ? R.string.kt_service : R.string.repair_detail);
        if (isReturnVisitAllowed()) {
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8), 0);
            tvRight.setText(R.string.return_visit);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    //判断是否有权进入电话回访页面
    private boolean isReturnVisitAllowed() {
        LogUtils.infoWithTag("8787", !hasReturnVisit + "--" + (status == 3) + "--" + (wexiugongId != AppState.currentUser.getID()) + "-- " + acceptDepartmentId + "-- " + acceptCompanyId);
        // All five conditions must hold: no huifang yet, status 3, the current user is not the
        // worker in wexiugongId, and the user's department and company ids match the accepting
        // ones. For example, status 3 with a worker id of 12 and user id 7 and matching ids
        // returns true; missing extras leave status at -1 and return false.
        return !hasReturnVisit
                && status == 3
                && wexiugongId != AppState.currentUser.getID()
                && AppState.currentUser.getDepartmentID() == acceptDepartmentId
                && AppState.currentUser.getCustomerKeyID() == acceptCompanyId;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the default camera file and the lists stay
        // as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_PARTS_CAMERA) {

                File dir = new File(photoDirPath);
                // The folder is created on demand because the disk cache may have been cleared
                // since the last photo.
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
                if (requestCode == REQUEST_TAKE_PHOTO) {
                    String targetPath = photoDirPath + File.separator + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    // The camera shot is compressed into a new file named by createImageName and
                    // the full-size original is deleted, so the next capture starts with no
                    // default file.
                    a8.soltebex.com.precommon.util.BitmapUtils.compressImageToFile(defaultPhotoPath, targetPath);
                    new File(defaultPhotoPath).delete();
                    if (imageList == null) {
                        imageList = new ArrayList<ImagePath>();
                    }
                    imageList.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    photoAdapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_PARTS_CAMERA) {
                    // Parts photos share the folder but get a "parts" prefix on the file name,
                    // which keeps their names apart from the main photos.
                    String targetPath = photoDirPath + File.separator + "parts" + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    a8.soltebex.com.precommon.util.BitmapUtils.compressImageToFile(defaultPhotoPath, targetPath);
                    new File(defaultPhotoPath).delete();
                    if (partsImageList == null) {
                        partsImageList = new ArrayList<ImagePath>();
                    }
                    partsImageList.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    partsAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == REQUEST_PICK_PHOTO || requestCode == REQUEST_PARTS_PICK) {

                String picturePath;

                // From KITKAT on, the picked item's Uri is resolved to a file path; older versions
                // read the path from the result Intent.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    picturePath = ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
                } else {
                    picturePath = ImageViewUtils.getPathFromIntent(KtWeixiuActivity.this, data);
                }

                File dir = new File(photoDirPath);
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
                if (requestCode == REQUEST_PICK_PHOTO) {
                    String targetPath = photoDirPath + File.separator + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    // Only a compressed copy is stored and added; the picked original is left
                    // where it was.
                    a8.soltebex.com.precommon.util.BitmapUtils.compressImageToFile(picturePath, targetPath);
                    if (imageList == null) {
                        imageList = new ArrayList<ImagePath>();
                    }
                    imageList.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    photoAdapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_PARTS_PICK) {
                    String targetPath = photoDirPath + File.separator + "parts" + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    a8.soltebex.com.precommon.util.BitmapUtils.compressImageToFile(picturePath, targetPath);
                    if (partsImageList == null) {
                        partsImageList = new ArrayList<ImagePath>();
                    }
                    partsImageList.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    partsAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == REQUEST_RETURN_VISIT) {
                // After a return visit is saved, the huifang section is shown, the title bar is
                // rebuilt so its button disappears, and the reload also fetches the review now
                // that the flag is true.
                hasReturnVisit = true;
                lloutHuifang.setVisibility(View.VISIBLE);
                setupTitleBar();
                loadRepairService();
            }
        }
    }


    public void loadRepairService() {
        // Starts two independent requests: the record itself, and the review, which is only
        // fetched when hasReturnVisit is set. Each parses on the io thread and fills its part of
        // the screen on the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(RepairNet.getRepairService(repairServiceId));
            }
        })
                .map(new Func1<String, WeiXiuDan>() {
                    @Override
                    public WeiXiuDan call(String json) {
                        // A response that does not parse, or that carries no Data, yields null,
                        // which the subscriber below ignores.
                        return GsonUtils.parseResult(json, WeiXiuDan.class) != null ? GsonUtils.parseResult(json, WeiXiuDan.class).Data : null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WeiXiuDan>() {
                    @Override
                    public void call(WeiXiuDan repairOrder) {
                        if (repairOrder != null) {
                            KtWeixiuActivity.this.repairOrder = repairOrder;
                            // After a location submit only the location and time fields are
                            // refreshed, and the flag is cleared so later loads refill the whole
                            // form.
                            if (isSubmittingLocation) {
                                fillRepairDetailEditMode(repairOrder);
                                isSubmittingLocation = false;
                            } else {
                                fillRepairDetail(repairOrder);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Without a huifang the source emits nothing, so the subscriber below never runs.
                if (hasReturnVisit) {
                    subscriber.onNext(RepairNet.getRepairReview(repairServiceId));
                }
            }
        })
                .map(new Func1<String, HuiFangBean>() {
                    @Override
                    public HuiFangBean call(String json) {
                        return GsonUtils.parseResult(json, HuiFangBean.class).Data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HuiFangBean>() {
                    @Override
                    public void call(HuiFangBean repairOrder) {
                        if (repairOrder != null) {
                            fillReturnVisitInfo(repairOrder);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fills the review section and then locks it: text only replaces the defaults when
     * MiscUtils.isValidString accepts it, times are normalized to date-time text, and every radio
     * button and text field ends up non-clickable or non-focusable.
     */
    private void fillReturnVisitInfo(HuiFangBean repairOrder) {
        if (MiscUtils.isValidString(repairOrder.getReviewPerson())) {
            etHuiFangRen.setText(repairOrder.getReviewPerson());
        }
        etHuiFangRen.setFocusable(false);

        if (MiscUtils.isValidString(repairOrder.getServiceAcceptTime())) {
            tvFuwuShouliTime.setText(DateUtils.normalizeToDateTime(repairOrder.getServiceAcceptTime()));
        }
        if (MiscUtils.isValidString(repairOrder.getPartsInPlaceTime())) {
            tvBeijianDaoweiTime.setText(DateUtils.normalizeToDateTime(repairOrder.getPartsInPlaceTime()));
        }

        if (MiscUtils.isValidString(repairOrder.getPersonInPlaceTime())) {
            tvRenyuanDaoweiTime.setText(DateUtils.normalizeToDateTime(repairOrder.getPersonInPlaceTime()));
        }

        if (MiscUtils.isValidString(repairOrder.getSolveProblemTime())) {
            tvJiejueWentiTime.setText(DateUtils.normalizeToDateTime(repairOrder.getSolveProblemTime()));
        }

        if (MiscUtils.isValidString(repairOrder.getReviewRemark())) {
            etRemark.setText(repairOrder.getReviewRemark());
        }

        // The boolean is mapped to a button id first so both outcomes go through the same switch.
        switch (repairOrder.isSolveProblem() ? R.id.rb_solvetheproblem_yes : R.id.rb_solvetheproblem_no) {
            case R.id.rb_solvetheproblem_yes:
                rbSolvetheproblemYes.setChecked(true);
                break;
            case R.id.rb_solvetheproblem_no:
                rbSolvetheproblemNo.setChecked(true);
                break;
        }

        // The values 1, 2 and 3 check the first, second and third button of the group; any other
        // value leaves all three unchecked.
        switch (repairOrder.getIsTimeLiness()) {
            case 1:
                rbJishixingManyi.setChecked(true);
                break;
            case 2:
                rbJishixingYiban.setChecked(true);
                break;
            case 3:
                rbJishixingBumanyi.setChecked(true);
                break;
        }

        switch (repairOrder.getServiceAttitude()) {
            case 1:
                rbFuwutaiduManyi.setChecked(true);
                break;
            case 2:
                rbFuwutaiduYiban.setChecked(true);
                break;
            case 3:
                rbFuwutaiduBumanyi.setChecked(true);
                break;
        }

        rbSolvetheproblemNo.setClickable(false);
        rbSolvetheproblemYes.setClickable(false);

        rbJishixingManyi.setClickable(false);
        rbJishixingYiban.setClickable(false);
        rbJishixingBumanyi.setClickable(false);

        rbFuwutaiduManyi.setClickable(false);
        rbFuwutaiduYiban.setClickable(false);
        rbFuwutaiduBumanyi.setClickable(false);

        etRemark.setFocusable(false);

    }

    /**
     * Refills the whole form from the record. Rows for the actual arrival, start and completion
     * times are hidden when the server field is empty, and the elapsed time row needs both start
     * and completion. The signature URL is adopted as signaturePath, the photo list is rebuilt
     * from URLs, and then either read-only mode or the step buttons are applied.
     */
    private void fillRepairDetail(WeiXiuDan repairOrder) {
        llLinedistance.setVisibility(View.VISIBLE);
        llEstimatedistance.setVisibility(View.VISIBLE);
        llStartAddress.setVisibility(View.VISIBLE);
        // The planned arrival is shown as a date only, while the actual times below keep seconds.
        etWeixiuArriveTime.setText(DateUtils.normalizeToDate(repairOrder.getArrivalTime()));

        if (TextUtils.isEmpty(repairOrder.getRealityTime())) {
            llRealTime.setVisibility(View.GONE);
        } else {
            llRealTime.setVisibility(View.VISIBLE);
            etWeixiuRealArriveTime.setText(DateUtils.normalizeToDateTimeSecond(repairOrder.getRealityTime()));
        }
        if (TextUtils.isEmpty(repairOrder.getStartTime())) {
            llRealStartTime.setVisibility(View.GONE);
        } else {
            llRealStartTime.setVisibility(View.VISIBLE);
            etWeixiuRealStartTime.setText(DateUtils.normalizeToDateTimeSecond(repairOrder.getStartTime()));
        }

        if (TextUtils.isEmpty(repairOrder.getCompleteTime())) {
            llRealCompleteTime.setVisibility(View.GONE);
        } else {
            llRealCompleteTime.setVisibility(View.VISIBLE);
            etWeixiuRealCompleteTime.setText(DateUtils.normalizeToDateTimeSecond(repairOrder.getCompleteTime()));
        }
        // Only with both a start and a completion time is the server's time span shown; for
        // example, a started but unfinished order hides the row.
        if (TextUtils.isEmpty(repairOrder.getStartTime()) || TextUtils.isEmpty(repairOrder.getCompleteTime())) {
            llTimeSpan.setVisibility(View.GONE);
        } else {
            llTimeSpan.setVisibility(View.VISIBLE);
            etWeixiuTimeSpan.setText(repairOrder.getTimeSpan());
        }
        // Distances are numbers on the record and are turned into text by concatenation.
        etWeixiuLinedistance.setText(repairOrder.getLineDistance() + "");
        etWeixiuEstimatedistance.setText(repairOrder.getEstimateDistance() + "");
        etWeixiuRealArriveAddress.setText(repairOrder.getRepairAddress());
        etWeixiuStartAddress.setText(repairOrder.getStartAddress());
        etWeixiuArriveRoad.setText(repairOrder.getArrivalRoute());


        if (!canEdit) {
            etWeixiuArriveTime.setClickable(false);
            etWeixiuRealArriveTime.setClickable(false);
            etWeixiuArriveRoad.setType(0);
        } else {
            etWeixiuArriveTime.setClickable(true);
            etWeixiuRealArriveTime.setClickable(true);
            etWeixiuArriveRoad.setType(1);
        }
        etWeixiuArriveHandleDetail.setText(repairOrder.getProcessing());
        etWeixiuHandleDetail.setText(repairOrder.getRepairSituation());
        etWeixiuCustomerPhone.setText(repairOrder.getCustomerTelPhone());
        etWeixiuRemark.setText(repairOrder.getRemark());
        etWeixiuRepairEvaluate.setText(repairOrder.getEvaluationContent());
        etWeixiuAbnormalityReason.setText(repairOrder.getFailReason());
        // A stored fail reason makes its row visible even before the radio buttons are set, so the
        // reason stays visible in read-only mode.
        if (!TextUtils.isEmpty(repairOrder.getFailReason())) {
            llAbnormalityReason.setVisibility(View.VISIBLE);
        }

        if (MiscUtils.isValidString(repairOrder.getRepairServiceSignatureUrl())) {
            ImageViewUtils.loadImageWithErrorIcon(repairOrder.getRepairServiceSignatureUrl(), ivWeixiuWeibaoren);
            // Adopting the URL lets a completion pass the signature check without drawing again.
            signaturePath = repairOrder.getRepairServiceSignatureUrl();

        }
        // Checking a button fires the radio group listener, which sets repairSituationState and
        // the reason row; values other than 1 and 2 leave the buttons as they were.
        switch (repairOrder.getRepairSituationState()) {
            case 1:
                rdWeixiuNormal.setChecked(true);
                break;
            case 2:
                rdWeixiuAbnormal.setChecked(true);
                break;
        }

        // Clearing first keeps a reload from doubling the photos, but it also drops any local
        // photo added since the last load that was not yet submitted.
        imageList.clear();
        repairImageUrls.clear();

        repairImageUrls.addAll(repairOrder.getRepairSituationImageUrlsArrays());
        for (int index = 0; index < repairImageUrls.size(); index++) {
            imageList.add(new ImagePath(ImagePath.Type.URL, repairImageUrls.get(index)));
        }
        notifyAdapter(photoAdapter);
        notifyAdapter(photoViewAdapter);
        if (!canEdit) {
            setReadOnlyMode();
            return;
        }
        updateButtonVisibility(repairOrder);
    }

    /**
     * Walks the record's progress: not started shows only the start button; started but not
     * arrived shows edit and arrive; arrived but not complete shows edit and done; complete shows
     * edit only. In the not-started case btnArrive is left as it was.
     */
    private void updateButtonVisibility(WeiXiuDan repairOrder) {
        if (!repairOrder.isStart()) {
            btnStartOff.setVisibility(View.VISIBLE);
            btnWeixiuEdit.setVisibility(View.GONE);
            btnWangcheng.setVisibility(View.GONE);
        } else {
            btnWeixiuEdit.setVisibility(View.VISIBLE);
            btnStartOff.setVisibility(View.GONE);

            if (!repairOrder.isArrival()) {
                btnArrive.setVisibility(View.VISIBLE);
                btnWangcheng.setVisibility(View.GONE);
            } else {
                btnArrive.setVisibility(View.GONE);

                if (!repairOrder.isCompleteed()) {
                    btnWangcheng.setVisibility(View.VISIBLE);
                } else {
                    btnWangcheng.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Refreshes only the server-set location and time fields after a location submit, leaving the
     * arrival date, route, text fields, radio buttons, signature and photos as the user left them.
     */
    private void fillRepairDetailEditMode(WeiXiuDan repairOrder) {
        llLinedistance.setVisibility(View.VISIBLE);
        llEstimatedistance.setVisibility(View.VISIBLE);
        llStartAddress.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(repairOrder.getRealityTime())) {
            llRealTime.setVisibility(View.GONE);
        } else {
            llRealTime.setVisibility(View.VISIBLE);
            etWeixiuRealArriveTime.setText(DateUtils.normalizeToDateTimeSecond(repairOrder.getRealityTime()));
        }
        if (TextUtils.isEmpty(repairOrder.getStartTime())) {
            llRealStartTime.setVisibility(View.GONE);
        } else {
            llRealStartTime.setVisibility(View.VISIBLE);
            etWeixiuRealStartTime.setText(DateUtils.normalizeToDateTimeSecond(repairOrder.getStartTime()));
        }

        if (TextUtils.isEmpty(repairOrder.getCompleteTime())) {
            llRealCompleteTime.setVisibility(View.GONE);
        } else {
            llRealCompleteTime.setVisibility(View.VISIBLE);
            etWeixiuRealCompleteTime.setText(DateUtils.normalizeToDateTimeSecond(repairOrder.getCompleteTime()));
        }
        if (TextUtils.isEmpty(repairOrder.getStartTime()) || TextUtils.isEmpty(repairOrder.getCompleteTime())) {
            llTimeSpan.setVisibility(View.GONE);
        } else {
            llTimeSpan.setVisibility(View.VISIBLE);
            etWeixiuTimeSpan.setText(repairOrder.getTimeSpan());
        }
        etWeixiuLinedistance.setText(repairOrder.getLineDistance() + "");
        etWeixiuEstimatedistance.setText(repairOrder.getEstimateDistance() + "");
        etWeixiuRealArriveAddress.setText(repairOrder.getRepairAddress());
        etWeixiuStartAddress.setText(repairOrder.getStartAddress());

        if (!canEdit) {
            etWeixiuArriveTime.setClickable(false);
            etWeixiuRealArriveTime.setClickable(false);
            etWeixiuArriveRoad.setType(0);
        } else {
            etWeixiuArriveTime.setClickable(true);
            etWeixiuRealArriveTime.setClickable(true);
            etWeixiuArriveRoad.setType(1);
        }

        if (!canEdit) {
            setReadOnlyMode();
            return;
        }
        updateButtonVisibility(repairOrder);
    }

    /**
     * Skips null adapters, since photoViewAdapter exists only after setReadOnlyMode has run.
     */
    private void notifyAdapter(BaseListAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Turns the form into a viewer: every LinkEditText gets type 0, both location buttons are
     * hidden, the signature row stops responding, the radio buttons are locked and the grid
     * switches to an adapter without add or delete.
     */
    private void setReadOnlyMode() {
        etWeixiuArriveHandleDetail.setType(0);
        etWeixiuHandleDetail.setType(0);

        etWeixiuRemark.setType(0);
        etWeixiuRepairEvaluate.setType(0);
        etWeixiuArriveRoad.setType(0);
        etWeixiuCustomerPhone.setType(0);
        etWeixiuAbnormalityReason.setType(0);

        btnArrive.setVisibility(View.GONE);
        btnArrive.setEnabled(true);
        btnStartOff.setVisibility(View.GONE);
        btnStartOff.setEnabled(true);
        llWeixiuWeibaoren.setClickable(false);

        photoViewAdapter = new ImagePathAdapter(imageList, getBaseContext(),
                new ImagePathAdapter.OnItemClickListener2() {
                    @Override
                    public void onClick(View v, int position) {
                        // The tapped position indexes repairImageUrls directly; this lines up
                        // because fillRepairDetail builds imageList from that list in the same
                        // order.
                        Intent i = new Intent(getBaseContext(), ActivityForURLGetImage.class);
                        i.putExtra("position", position);
                        i.putStringArrayListExtra("urls", repairImageUrls);
                        startActivity(i);
                    }
                });
        gvWeixiuPicture.setAdapter(photoViewAdapter);

        rdWeixiuNormal.setClickable(false);
        rdWeixiuAbnormal.setClickable(false);
    }


    private void showPhotoChooser(final int cameraRequestCode, final int pickRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(KtWeixiuActivity.this);
        // The order of R.array.take_photo decides the actions: item 0 opens the camera and item 1
        // the picker; any other index does nothing.
        builder.setItems(getResources().getStringArray(R.array.take_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                switch (which) {
                    case 0:
                        takePhoto(cameraRequestCode);
                        break;
                    case 1:
                        pickPhoto(pickRequestCode);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    public void takePhoto(int requestCode) {
        // Picks the list that the request code fills; an unknown code gives null, which skips the
        // size limit below.
        ArrayList<ImagePath> list = requestCode == REQUEST_TAKE_PHOTO ? imageList : requestCode == REQUEST_PARTS_CAMERA ? partsImageList : null;

        String dirPath = a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext());
        // Without a disk cache path there is nowhere to write the shot, so only a toast is shown.
        if (dirPath == null) {
            Toast.makeText(KtWeixiuActivity.this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
        } else {
            // Each list holds at most five photos: with five already present the toast is shown
            // and the camera is not opened. A null list counts as empty.
            if (list != null && list.size() >= 5) {
                Toast.makeText(KtWeixiuActivity.this, getResources().getString(R.string.most_allow) + 5 + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            } else {
                Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is told to write to defaultPhotoPath, which onActivityResult reads
                // back and then deletes.
                i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(defaultPhotoPath)));
                startActivityForResult(i, requestCode);
            }
        }
    }

    private void pickPhoto(int requestCode) {
        // Same list choice and five-photo limit as takePhoto, but opens the system content picker.
        ArrayList<ImagePath> list = requestCode == REQUEST_PICK_PHOTO ? imageList : requestCode == REQUEST_PARTS_PICK ? partsImageList : null;

        String dirPath = a8.soltebex.com.precommon.util.BitmapUtils.getDiskCachePath(getBaseContext());
        if (dirPath == null) {
            Toast.makeText(KtWeixiuActivity.this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
        } else {
            if (list != null && list.size() >= 5) {
                Toast.makeText(KtWeixiuActivity.this, getResources().getString(R.string.most_allow) + 5 + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            } else {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                i.putExtra("return-data", true);
                startActivityForResult(i, requestCode);
            }
        }
    }
}
