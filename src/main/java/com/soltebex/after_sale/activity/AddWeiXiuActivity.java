/*
 * Shows one repair service order for viewing or editing: it reads the order id and permission
 * flags from the launching intent, loads the order and any return-visit record from RepairNet on
 * IO threads, and fills the form on the main thread. Depending on BuildFlavor, exactly one of two
 * ViewStubs is inflated, so either a8ViewHolder or ktViewHolder is non-null and code must check
 * the flavor or the holder before touching them. Service and parts photos come from the camera or
 * gallery, are compressed into a cache folder and kept as ImagePath lists; signatures are drawn in
 * a dialog and saved as PNG files. Save and complete both validate the form, then send all fields
 * in one submit call and close the screen when the server answers with code 1.
 */
package com.soltebex.after_sale.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Dialog;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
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

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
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
import a8.soltebex.com.precommon.util.BitmapUtils;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Its base class supplies bindUntilEvent, which every request here uses so that results arriving
 * after DESTROY are not delivered.
 */
public class AddWeiXiuActivity extends AutoLoginAppCompatAty {


    private static final int REQUEST_CODE = 9029;
    /**
     * Camera and gallery request codes for service pictures; they must differ from the parts codes
     * (325, 389) and the return-visit code (21), because onActivityResult routes purely on the
     * code.
     */
    private static final int REQUEST_TAKE_PHOTO = 36;
    private static final int REQUEST_PICK_PHOTO = 37;

    @BindView(R.id.tv_weihu_ca)
    TextView tvWeihuCa;
    @BindView(R.id.et_weixiu_arrive_time)
    TextView etWeixiuArriveTime;
    @BindView(R.id.et_weixiu_arrive_road)
    LinkEditText etWeixiuArriveRoad;

    /**
     * Only the holder matching the active flavor is created in onCreate; the other stays null for
     * the life of the screen.
     */
    private A8ViewHolder a8ViewHolder;
    private KTViewHolder ktViewHolder;

    /**
     * Views that exist only in the A8 layout stub: the parts photo grid, the five-level
     * satisfaction radio group and the customer signature row.
     */
    static class A8ViewHolder {
        @BindView(R.id.tv_weihu_parts)
        TextView tvWeihuParts;
        @BindView(R.id.gv_weixiu_parts)
        MyGridView gvWeixiuParts;
        @BindView(R.id.rd_weixiu_henmanyi)
        RadioButton rdWeixiuHenmanyi;
        @BindView(R.id.rd_weixiu_manyi)
        RadioButton rdWeixiuManyi;
        @BindView(R.id.rd_weixiu_jiaomanyi)
        RadioButton rdWeixiuJiaomanyi;
        @BindView(R.id.rd_weixiu_bumanyi)
        RadioButton rdWeixiuBumanyi;
        @BindView(R.id.rd_weixiu_henbumanyi)
        RadioButton rdWeixiuHenbumanyi;
        @BindView(R.id.rg_weixiu_manyi)
        RadioGroup rgWeixiuManyi;
        @BindView(R.id.tv_weixiu_kehu)
        TextView tvWeixiuKehu;
        @BindView(R.id.iv_weixiu_kehu)
        ImageView ivWeixiuKehu;
        @BindView(R.id.ll_weixiu_kehu)
        LinearLayout llWeixiuKehu;

        /**
         * Binds against the window's decor view, so the A8 stub must already be inflated when this
         * runs.
         */
        A8ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.ll_linedistance)
    LinearLayout llLinedistance;
    @BindView(R.id.et_weixiu_linedistance)
    TextView etWeixiuLinedistance;
    @BindView(R.id.ll_estimatedistance)
    LinearLayout llEstimatedistance;
    @BindView(R.id.et_weixiu_estimatedistance)
    TextView etWeixiuEstimatedistance;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.et_weixiu_start_address)
    TextView etWeixiuStartAddress;
    @BindView(R.id.ll_real_time)
    LinearLayout llRealTime;

    @BindView(R.id.et_weixiu_real_arrive_time)
    TextView etWeixiuRealArriveTime;
    @BindView(R.id.tv_weixiu_weibaoren)
    TextView tvWeixiuWeibaoren;
    @BindView(R.id.iv_weixiu_weibaoren)
    ImageView ivWeixiuWeibaoren;
    @BindView(R.id.ll_weixiu_weibaoren)
    LinearLayout llWeixiuWeibaoren;
    @BindView(R.id.et_weixiu_remark)
    LinkEditText etWeixiuRemark;
    @BindView(R.id.et_weixiu_customer_phone)
    LinkEditText etWeixiuCustomerPhone;
    @BindView(R.id.et_weixiu_handle_detail)
    LinkEditText etWeixiuHandleDetail;
    @BindView(R.id.iv_weixiu_ca)
    ImageView ivWeixiuCa;
    @BindView(R.id.et_weixiu_real_arrive_address)
    TextView etWeixiuRealArriveAddress;
    @BindView(R.id.btn_weixiu_edit)
    Button btnWeixiuEdit;
    @BindView(R.id.btn_wangcheng)
    Button btnWangcheng;
    @BindView(R.id.et_weixiu_arrive_handle_detail)
    LinkEditText etWeixiuArriveHandleDetail;
    @BindView(R.id.et_weixiu_repair_evaluate)
    LinkEditText etWeixiuRepairEvaluate;
    @BindView(R.id.rg_weixiu_type)
    RadioGroup rgWeixiuType;
    @BindView(R.id.rd_weixiu_normal)
    RadioButton rdWeixiuNormal;
    @BindView(R.id.rd_weixiu_abnormal)
    RadioButton rdWeixiuAbnormal;
    @BindView(R.id.gv_weixiu_picture)
    MyGridView gvWeixiuPicture;

    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.rb_jishixing_manyi)
    RadioButton rbJishixingManyi;
    @BindView(R.id.rb_jishixing_yiban)
    RadioButton rbJishixingYiban;
    @BindView(R.id.rb_jishixing_bumanyi)
    RadioButton rbJishixingBumanyi;
    @BindView(R.id.rg_jishixing)
    RadioGroup rgJishixing;
    @BindView(R.id.rb_fuwutaidu_manyi)
    RadioButton rbFuwutaiduManyi;
    @BindView(R.id.rb_fuwutaidu_yiban)
    RadioButton rbFuwutaiduYiban;
    @BindView(R.id.rb_fuwutaidu_bumanyi)
    RadioButton rbFuwutaiduBumanyi;
    @BindView(R.id.rg_fuwutaidu)
    RadioGroup rgFuwutaidu;
    @BindView(R.id.et_hui_fang_ren)
    EditText etHuiFangRen;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_weixiu_real_start_time)
    TextView etWeixiuRealStartTime;
    @BindView(R.id.ll_real_start_time)
    LinearLayout llRealStartTime;
    @BindView(R.id.et_weixiu_real_complete_time)
    TextView etWeixiuRealCompleteTime;
    @BindView(R.id.ll_real_complete_time)
    LinearLayout llRealCompleteTime;
    @BindView(R.id.ll_real_address)
    LinearLayout llRealAddress;
    @BindView(R.id.rb_solvetheproblem_yes)
    RadioButton rbSolvetheproblemYes;
    @BindView(R.id.rb_solvetheproblem_no)
    RadioButton rbSolvetheproblemNo;
    @BindView(R.id.rg_solvetheproblem)
    RadioGroup rgSolvetheproblem;
    @BindView(R.id.et_weixiu_time_span)
    TextView etWeixiuTimeSpan;
    @BindView(R.id.ll_time_span)
    LinearLayout llTimeSpan;

    @BindView(R.id.llout_fuwushouli_time)
    LinearLayout lloutFuwushouliTime;
    @BindView(R.id.llout_huifang_time)
    LinearLayout lloutHuifangTime;
    @BindView(R.id.llout_huifang)
    LinearLayout lloutHuifang;
    @BindView(R.id.tv_fuwu_shouli_time)
    TextView tvFuwuShouliTime;
    @BindView(R.id.tv_beijian_daowei_time)
    TextView tvBeijianDaoweiTime;
    @BindView(R.id.tv_renyuan_daowei_time)
    TextView tvRenyuanDaoweiTime;
    @BindView(R.id.tv_jiejue_wenti_time)
    TextView tvJiejueWentiTime;
    @BindView(R.id.tv_huifang_time)
    TextView tvHuifangTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_set_location)
    TextView tvSetLocation;

    /**
     * Request code for TelephoneReturnVisit; a RESULT_OK with this code marks the visit as done
     * and reloads the order.
     */
    private int returnVisitRequestCode = 21;

    public static final String TAG = "AddWeiXiuActivity";
    /**
     * Intent extra keys read in readIntentExtras; callers must pass exactly these strings,
     * including the ones that contain spaces.
     */
    public static final String REPAIR_SERVICE_ID = "weixiu_id";
    public static final String WEXIUGONG_ID = "wexiugong_id";
    public static final String IS_HAVE_HUIFANG = "is_have_huifang";
    public static final String ACCEPT_DEPARTMENT_ID = "accept departmentId";
    public static final String ACCEPT_COMPANY_ID = "accept company Id";

    public static final String ARRIVAL_TIME = "arrival_time";

    public static final String ARRIVAL_REAL_TIME = "arrival_real_time";
    public static final String ARRIVAL_REAL_ROUTE = "arrival_real_route";
    public static final String ARRIVAL_ROUTE = "arrival_route";
    public static final String CAN_EDIT = "can_edit";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    /**
     * Together with status it decides which action buttons initViews shows and whether
     * fillRepairInfo ends in setReadOnlyMode.
     */
    private boolean canEdit = false; // 是否可编辑
    private String repairServiceId; // 维修单id
    private String arrivalTime; // 预计到达时间
    private String arrivalRoute; // 预计到达路线
    private String arrivalRealTime;
    private String arrivalRealRoute;

    /**
     * Every camera shot overwrites this one file; onActivityResult compresses it to a unique name
     * and then deletes it, so only one capture can be pending at a time.
     */
    private String cameraTempPath = null;  // 相机临时图片存放地址
    private String imageDir = null;  // 压缩后图片存放地址

    /**
     * Stays null in the KT flavor because initPartsAdapter is skipped there; the photo helpers
     * accept a null list and fillRepairInfo touches it only when the A8 holder exists.
     */
    private ArrayList<ImagePath> partsImages = null; // 存放图片地址
    /**
     * URL lists mirror the server copy; the read-only adapters hand them to
     * ActivityForURLGetImage, so they are rebuilt together with the ImagePath lists in
     * fillRepairInfo.
     */
    private ArrayList<String> pictureUrls; // 服务图片存放网络地址
    private ArrayList<String> partsUrls; // 备件图片存放网络地址
    private GvPicDeleteAdapter partsAdapter;
    private GvPicDeleteAdapter pictureAdapter;


    private ArrayList<ImagePath> pictureImages = null; // 存放图片地址


    /**
     * Local PNG path of a newly drawn engineer signature, or the server URL once an order with a
     * signature is loaded; while it is empty, completing the order is refused.
     */
    private String serviceSignaturePath = "";

    private String customerSignaturePath = "";

    /**
     * Set by whichever button started the submit and sent as the text true or false.
     */
    private boolean completed;
    /**
     * Order state from the intent, -1 when absent; values 2 and 3 drive the buttons in initViews,
     * and only 3 allows the return-visit entry.
     */
    private int status; // 维修单状态



    /**
     * Created only by setReadOnlyMode, so they stay null in editable mode; refreshAdapter skips
     * nulls for this reason.
     */
    ImagePathAdapter repairImageReadAdapter = null;
    ImagePathAdapter partsImageReadAdapter = null;

    /**
     * Parts request codes; takePhoto and pickPhoto choose which list to limit by comparing against
     * these, and onActivityResult adds the result to partsImages.
     */
    private int partsTakePhotoRequestCode = 325;

    private int partsPickPhotoRequestCode = 389;

    /**
     * Read from the WEXIUGONG_ID extra with default 0 and compared with the current user's ID in
     * canReturnVisit.
     */
    int repairGroupId;

    /**
     * Defaults to true when the extra is missing; it shows or hides the return-visit section and
     * decides whether loadRepairService requests the review.
     */
    boolean hasReturnVisit = true; // 是否有回访

    /**
     * Records which button started a submit, since validateInput checks far fewer fields for EDIT
     * than for DONE.
     */
    enum Type {
        EDIT, DONE, HUIFANG
    } // HUIFANG 回访

    private Type actionType;
    /**
     * Both default to -1 and must equal the current user's department and customer key for the
     * return-visit entry to appear.
     */
    int acceptDepartmentId = -1;//受理部门ID
    int acceptCompanyId = -1;//受理公司ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wei_xiu);
        ViewStub a8Stub = (ViewStub) findViewById(R.id.vs_weixiu_content);
        ViewStub ktStub = (ViewStub) findViewById(R.id.vs_kt_weixiu_content);
        // Making a ViewStub visible inflates its layout; this must happen before the holder is
        // built, or the holder's required lookups fail on ids not yet in the tree.
        if (BuildFlavor.isKtFlavor) {
            ktStub.setVisibility(View.VISIBLE);
            ktViewHolder = new KTViewHolder(getWindow().getDecorView());
        } else {
            a8Stub.setVisibility(View.VISIBLE);
            a8ViewHolder = new A8ViewHolder(getWindow().getDecorView());
        }
        // Binds the activity's own fields; readIntentExtras and every init step below use them, so
        // this must come before them.
        ButterKnife.bind(this);
        etWeixiuArriveRoad.requestFocus();

        // The intent is read first because initViews, updateTitleBar and loadRepairService depend
        // on canEdit, status, the ids and the return-visit flag.
        readIntentExtras();
        // The parts grid exists only in the A8 layout, and initPartsAdapter dereferences
        // a8ViewHolder.
        if (!BuildFlavor.isKtFlavor) {
            initPartsAdapter();
        }
        initPictureAdapter();
        updateTitleBar();
        // initViews runs before initListeners, so the rgWeixiuType listener set in initListeners
        // replaces the one set in initViews.
        initViews();

        initListeners();
        // Starts the asynchronous load; until the order arrives the form shows the defaults set
        // above.
        loadRepairService();
    }

    /**
     * Creates the parts image list and its grid adapter: the add tile opens the camera or gallery
     * chooser with the parts request codes, and tapping an image opens ImagePathActivity at that
     * index. The adapter holds this same list object, which onActivityResult and fillRepairInfo
     * change in place before notifying it.
     */
    private void initPartsAdapter() {
        this.partsUrls = new ArrayList<>();
        this.partsImages = new ArrayList<>();
        partsAdapter = new GvPicDeleteAdapter(partsImages, getBaseContext(), new GvPicDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v) {
                showPhotoChoiceDialog(partsTakePhotoRequestCode, partsPickPhotoRequestCode);
            }
        }, new GvPicDeleteAdapter.OnItemClickListener2() {
            @Override
            public void onClick(View v, int i) {
                ImagePathActivity.start(AddWeiXiuActivity.this, partsImages, i);
            }
        });
        a8ViewHolder.gvWeixiuParts.setAdapter(partsAdapter);
    }

    /**
     * Defaults when an extra is missing: canEdit false, status -1, hasReturnVisit true, department
     * and company -1, repairGroupId 0; missing string extras become null.
     */
    private void readIntentExtras() {
        this.repairServiceId = getIntent().getStringExtra(REPAIR_SERVICE_ID);
        this.arrivalTime = getIntent().getStringExtra(ARRIVAL_TIME);
        this.arrivalRoute = getIntent().getStringExtra(ARRIVAL_ROUTE);
        this.arrivalRealTime = getIntent().getStringExtra(ARRIVAL_REAL_TIME);
        this.arrivalRealRoute = getIntent().getStringExtra(ARRIVAL_REAL_ROUTE);
        this.canEdit = getIntent().getBooleanExtra(CAN_EDIT, false);
        this.status = getIntent().getIntExtra(STATUS, -1);
        this.hasReturnVisit = getIntent().getBooleanExtra(IS_HAVE_HUIFANG, true);
        this.acceptDepartmentId = getIntent().getIntExtra(ACCEPT_DEPARTMENT_ID, -1);
        this.acceptCompanyId = getIntent().getIntExtra(ACCEPT_COMPANY_ID, -1);
        this.repairGroupId = getIntent().getIntExtra(WEXIUGONG_ID, 0);
        LogUtils.errorWithTag(TAG, repairGroupId + "");

        // Touches a bound view, so ButterKnife binding must already be done when this method runs.
        if (hasReturnVisit) { // 是否有回访
            lloutHuifang.setVisibility(View.VISIBLE);
        } else {
            lloutHuifang.setVisibility(View.GONE);
        }
    }

    /**
     * Each click stream keeps only the first tap per second, so a double tap does not open two
     * dialogs, start two submits or launch two activities.
     */
    private void initListeners() {
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Back always returns RESULT_OK, whether or not anything was saved.
                setResult(RESULT_OK);
                finish();
            }
        });

        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The order id is passed under the key repairserviceid; the outcome comes back to
                // onActivityResult with returnVisitRequestCode.
                Intent i = new Intent(AddWeiXiuActivity.this, TelephoneReturnVisit.class);
                i.putExtra("repairserviceid", repairServiceId);
                startActivityForResult(i, returnVisitRequestCode);
            }
        });
        // 编辑
        RxView.clicks(btnWeixiuEdit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // actionType and completed are set before validation because validateInput
                // branches on actionType and buildSubmitParams sends completed.
                actionType = Type.EDIT;
                completed = false;
                if (validateInput()) {
                    submitRepair();
                }
            }
        });
        // 完成
        RxView.clicks(btnWangcheng).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Completing sends completed as true and runs the full validation, including the
                // signature and the flavor-specific checks.
                actionType = Type.DONE;
                completed = true;
                if (validateInput()) {
                    submitRepair();
                }
            }
        });
        // 服务工程师签名
        RxView.clicks(llWeixiuWeibaoren).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showServiceSignaturePad();
            }
        });
        // 客户签名
        if (a8ViewHolder != null) {
            RxView.clicks(a8ViewHolder.llWeixiuKehu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    showSignatureDialog();
                }
            });
        }
        // This is the listener that stays active, since it is installed after the one in
        // initViews; it stores code 1 for normal and 2 for abnormal and, in the KT flavor, shows
        // the abnormality-reason views only for abnormal.
        rgWeixiuType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_weixiu_normal:
                        repairSituationState = repairSituationStates[0];
                        if (BuildFlavor.isKtFlavor) {
                            ktViewHolder.llAbnormalityReason.setVisibility(View.GONE);
                            ktViewHolder.etWeixiuAbnormalityReason.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rd_weixiu_abnormal:
                        repairSituationState = repairSituationStates[1];
                        if (BuildFlavor.isKtFlavor) {
                            ktViewHolder.llAbnormalityReason.setVisibility(View.VISIBLE);
                            ktViewHolder.etWeixiuAbnormalityReason.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds and sends the request inside Observable.create on an IO thread, parses the reply as a
     * Result, and handles it on the main thread. The server message is shown for every reply, but
     * only Code 1 ends the screen with RESULT_OK, so a rejected save leaves the form open for
     * correction. Errors are only printed.
     */
    private void submitRepair() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json = buildSubmitParams();
                subscriber.onNext(json);
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String json) {
                // Object.class is enough here because only Code and Message of the reply are read.
                Result result = GsonUtils.parseResult(json, Object.class);
                return result;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(this.<Result>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result>() {
                    @Override
                    public void call(Result resultBean) {
                        Toast.makeText(AddWeiXiuActivity.this, resultBean.Message, Toast.LENGTH_SHORT).show();
                        if (resultBean.Code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Collects every form value in the order saveServiceReportWithFailReason takes it, including
     * both image lists (local paths or URLs) and both signature paths. The abnormality reason is
     * sent only in the KT flavor while state 2 (abnormal) is chosen; in every other case an empty
     * string goes in its place.
     */
    private String buildSubmitParams() {
        return RepairNet.saveServiceReportWithFailReason(
                TextViewUtils.getText(etWeixiuArriveTime),
                TextViewUtils.getText((TextView) etWeixiuArriveRoad),
                repairServiceId,
                TextViewUtils.getText((TextView) etWeixiuArriveHandleDetail),
                TextViewUtils.getText((TextView) etWeixiuHandleDetail),
                repairSituationState,
                pictureImages,
                partsImages,
                evaluationState,
                TextViewUtils.getText((TextView) etWeixiuRepairEvaluate),
                serviceSignaturePath,
                customerSignaturePath,
                TextViewUtils.getText((TextView) etWeixiuRemark),
                completed + "",
                TextViewUtils.getText((TextView) etWeixiuCustomerPhone),
                BuildFlavor.isKtFlavor && repairSituationStates[1].equals(repairSituationState)
                        ? TextViewUtils.getText((TextView) ktViewHolder.etWeixiuAbnormalityReason) : ""
        );
    }

    // 验证输入
    private boolean validateInput() {
        // Checks fields in a fixed order and stops at the first failure with a toast, returning
        // false. EDIT needs only the arrival time and route; DONE also needs the engineer
        // signature and a remark of 0 to 200 characters, then returns the result of the
        // flavor-specific checks.
        if (actionType == Type.EDIT) {
            if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveTime))) {
                Toast.makeText(this, getString(R.string.pelase_input) + "", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuArriveRoad))) {
                Toast.makeText(this, getString(R.string.pelase_input) + "", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(TextViewUtils.getText(etWeixiuArriveTime))) {
                Toast.makeText(this, getString(R.string.pelase_input) + "", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuArriveRoad))) {
                Toast.makeText(this, getString(R.string.pelase_input) + "", Toast.LENGTH_SHORT).show();
            } else if ("".equals(serviceSignaturePath)) {
                Toast.makeText(this, getString(R.string.please_add) + "", Toast.LENGTH_SHORT).show();
            } else if (!ValidationUtils.isLengthInRange(TextViewUtils.getText((TextView) etWeixiuRemark), 0, 200)) {
                Toast.makeText(this, getString(R.string.remark) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
            } else {
                if (BuildFlavor.isKtFlavor) {
                    return validateKTInput();
                } else {
                    return validateA8Input();
                }
            }
        }
        return false;
    }

    /**
     * For A8, the arrival handling detail, the repair situation and the evaluation text must each
     * be non-empty and pass the 0 to 200 length check.
     */
    private boolean validateA8Input() {
        if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuArriveHandleDetail))) {
            Toast.makeText(this, getString(R.string.pelase_input) + "", Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isLengthInRange(TextViewUtils.getText((TextView) etWeixiuArriveHandleDetail), 0, 200)) {
            Toast.makeText(this, getString(R.string.format_invalid) + "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuHandleDetail))) {
            Toast.makeText(this, getString(R.string.pelase_input) + "", Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isLengthInRange(TextViewUtils.getText((TextView) etWeixiuHandleDetail), 0, 200)) {
            Toast.makeText(this, getString(R.string.format_invalid) + "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuRepairEvaluate))) {
            Toast.makeText(this, getString(R.string.please_add) + "", Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isLengthInRange(etWeixiuRepairEvaluate.getText().toString(), 0, 200)) {
            Toast.makeText(this, getString(R.string.format_invalid) + "", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Besides the text checks, requires a chosen repair state and a valid customer phone; the
     * evaluation and customer-signature checks apply only when a8ViewHolder exists. While the
     * abnormality-reason field is visible it must be filled; otherwise its text is cleared before
     * returning true.
     */
    private boolean validateKTInput() {
        if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuArriveHandleDetail))) {
            Toast.makeText(this, getString(R.string.pelase_input) + getString(R.string.process_description), Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isLengthInRange(TextViewUtils.getText((TextView) etWeixiuArriveHandleDetail), 0, 200)) {
            Toast.makeText(this, getString(R.string.process_description) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuHandleDetail))) {
            Toast.makeText(this, getString(R.string.pelase_input) + getString(R.string.genst_repair_situation), Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isLengthInRange(TextViewUtils.getText((TextView) etWeixiuHandleDetail), 0, 200)) {
            Toast.makeText(this, getString(R.string.genst_repair_situation) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
        } else if ("".equals(repairSituationState)) {
            Toast.makeText(this, getString(R.string.please_select) + getString(R.string.title_after_repair_status), Toast.LENGTH_SHORT).show();
        } else if (a8ViewHolder != null && "".equals(evaluationState)) {
            Toast.makeText(this, getString(R.string.please_select) + getString(R.string.attitude_evaluation), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etWeixiuRepairEvaluate))) {
            Toast.makeText(this, getString(R.string.please_add) + getString(R.string.comment_content), Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isLengthInRange(etWeixiuRepairEvaluate.getText().toString(), 0, 200)) {
            Toast.makeText(this, getString(R.string.comment_content) + getString(R.string.format_invalid), Toast.LENGTH_SHORT).show();
        } else if (a8ViewHolder != null && "".equals(customerSignaturePath)) {
            Toast.makeText(this, getString(R.string.please_add) + getString(R.string.add_signature_client), Toast.LENGTH_SHORT).show();
        } else if (!ValidationUtils.isValidPhone(TextViewUtils.getText((TextView) etWeixiuCustomerPhone))) {
            Toast.makeText(this, R.string.input_valid_telephone_number, Toast.LENGTH_SHORT).show();
        } else {
            if (BuildFlavor.isKtFlavor && ktViewHolder.etWeixiuAbnormalityReason.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(TextViewUtils.getText((TextView) ktViewHolder.etWeixiuAbnormalityReason))) {
                    Toast.makeText(this, getString(R.string.pelase_input) + getString(R.string.abnormal_reason), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                ktViewHolder.etWeixiuAbnormalityReason.setText("");
            }
            return true;
        }
        return false;
    }

    // 维修情况状态（正常/异常）
    public String repairSituationState = "";

    // 维修情况状态取值
    public String[] repairSituationStates = {

            "1", "2"};

    // 满意度评价
    public String evaluationState = "";

    // 满意度评价取值
    public String[] evaluationStates = {


            "1", "2", "3", "4", "5"};

    /**
     * Sets up the service picture list and grid plus the two cache paths used by every photo flow,
     * so it runs in both flavors before any camera or gallery request. The camera always writes to
     * the fixed default.jpg file, and compressed copies go to the Images folder.
     */
    private void initPictureAdapter() {
        pictureUrls = new ArrayList<String>();
        pictureImages = new ArrayList<ImagePath>();
        cameraTempPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator
                + "default.jpg";
        imageDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator
                + "Images";

        pictureAdapter = new GvPicDeleteAdapter(pictureImages, getBaseContext(),
                new GvPicDeleteAdapter.OnAddClickListener() {
                    @Override
                    public void onAddClick(View v) {
                        showPhotoChoiceDialog(REQUEST_TAKE_PHOTO, REQUEST_PICK_PHOTO); // 第一个参数表示调用相机，第二个参数表示调用相册
                    }
                }, new GvPicDeleteAdapter.OnItemClickListener2() {
            @Override
            public void onClick(View v, int i) {
                ImagePathActivity.start(AddWeiXiuActivity.this, pictureImages, i);
            }
        });
        gvWeixiuPicture.setAdapter(pictureAdapter);
    }

    /**
     * With canEdit, status 2 shows both the save and complete buttons and status 3 only save; any
     * other status, or canEdit false, leaves the buttons as the layout defines them.
     */
    private void initViews() {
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
        // Defaults the arrival date to today; fillRepairInfo overwrites it with the stored date
        // once the order loads.
        etWeixiuArriveTime.setText(DateUtils.formatDate(new Date()));
        RxView.clicks(etWeixiuArriveTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker is given this TextView and puts the chosen date into it.
                DatePickerUtils.showDatePicker(AddWeiXiuActivity.this, etWeixiuArriveTime);
            }
        });
        // arrivalRoute comes from the intent and is later replaced by the route of the loaded
        // order.
        etWeixiuArriveRoad.setText(arrivalRoute);
        ivWeixiuCa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        gvWeixiuPicture.setAdapter(pictureAdapter);
        // Replaced by the listener set in initListeners, which runs after initViews.
        rgWeixiuType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_weixiu_normal:
                        repairSituationState = repairSituationStates[0];
                        ktViewHolder.llAbnormalityReason.setVisibility(View.GONE);
                        ktViewHolder.etWeixiuAbnormalityReason.setVisibility(View.GONE);
                        break;
                    case R.id.rd_weixiu_abnormal:
                        repairSituationState = repairSituationStates[1];
                        if (BuildFlavor.isKtFlavor) {
                            ktViewHolder.llAbnormalityReason.setVisibility(View.VISIBLE);
                            ktViewHolder.etWeixiuAbnormalityReason.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // The satisfaction buttons map in layout order to codes 1 to 5, the same mapping
        // fillRepairInfo uses to check a button from a loaded code.
        if (a8ViewHolder != null) {
            a8ViewHolder.gvWeixiuParts.setAdapter(partsAdapter);
            a8ViewHolder.rgWeixiuManyi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rd_weixiu_henmanyi:
                            evaluationState = evaluationStates[0];
                            break;
                        case R.id.rd_weixiu_manyi:
                            evaluationState = evaluationStates[1];
                            break;
                        case R.id.rd_weixiu_jiaomanyi:
                            evaluationState = evaluationStates[2];
                            break;
                        case R.id.rd_weixiu_bumanyi:
                            evaluationState = evaluationStates[3];
                            break;
                        case R.id.rd_weixiu_henbumanyi:
                            evaluationState = evaluationStates[4];
                            break;
                    }
                }
            });
        }
    }

    /**
     * Shared by both signature pads; each pad overwrites it when shown, and the pad buttons
     * dismiss whichever dialog was created last.
     */
    private Dialog signatureDialog; // 签名弹出框

    // 服务工程师签名弹出
    public void showServiceSignaturePad() {
        // Inflates a fresh gesture pad each time. Saving copies the drawing into a bitmap, shows
        // it in place of the prompt text, writes it as a PNG under external storage in the picture
        // folder, records that path and deletes the previous signature file.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = getLayoutInflater().inflate(
                R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.x = 0;
        wmlp.y = 0;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (v.getParent() == null) {
            builder.setView(v);
        }
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_savepicture = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gestureOverlayView = (GestureOverlayView) v
                .findViewById(R.id.gesture_name);
        // Keeps drawn strokes from fading for 10000 ms, so the signature stays on the pad while
        // the user presses save.
        gestureOverlayView.setFadeOffset(10000);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                signatureDialog.dismiss();
            }
        });
        btn_savepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The drawing cache must be enabled to be read, and the bitmap is copied from it
                // before the cache is switched off again.
                gestureOverlayView.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(gestureOverlayView
                        .getDrawingCache());
                gestureOverlayView.setDrawingCacheEnabled(false);
                ivWeixiuWeibaoren.setImageBitmap(bm);
                ivWeixiuWeibaoren.setVisibility(View.VISIBLE);
                tvWeixiuWeibaoren.setVisibility(View.GONE);

                // The file name is the current clock value in milliseconds, so a clock value of
                // 123456 gives 123456.png.
                long time = new java.util.Date().getTime();
                String s_time = time + "";
                String fileName = s_time + ".png";

                File file = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "picture");
                // Creates the picture folder on the first save if it is missing.
                if (!file.exists()) {
                    file.mkdirs();
                }

                String oldSignaturePath = serviceSignaturePath; // 用于保存旧的签名路径

                String path = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "picture"
                        + File.separator + fileName;

                BitmapUtils.saveBitmap(bm, path);
                serviceSignaturePath = path;

                // 保存新的签名文件后，删除旧的签名文件
                if (oldSignaturePath != null) {
                    File oldFile = new File(oldSignaturePath);
                    if (oldFile.exists()) {
                        oldFile.delete();// 如果文件存在则删除
                    }
                }
                signatureDialog.dismiss();
            }
        });
        signatureDialog = builder.create();
        // Touching outside the pad does not close it, so a stray tap does not throw the strokes
        // away.
        signatureDialog.setCanceledOnTouchOutside(false);
        signatureDialog.show();
    }

    // 客户签名弹出
    public void showSignatureDialog() {
        // Same flow as the engineer pad but for the customer: it fills a8ViewHolder's image and
        // customerSignaturePath, and its only entry point is the A8 customer row.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = getLayoutInflater().inflate(
                R.layout.activity_name_gesture, null);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.x = 0;
        wmlp.y = 0;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(v);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_savepicture = (Button) v.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gestureOverlayView = (GestureOverlayView) v
                .findViewById(R.id.gesture_name);
        gestureOverlayView.setFadeOffset(10000);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                signatureDialog.dismiss();
            }
        });

        btn_savepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                gestureOverlayView.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(gestureOverlayView
                        .getDrawingCache());
                gestureOverlayView.setDrawingCacheEnabled(false);
                a8ViewHolder.ivWeixiuKehu.setImageBitmap(bm);
                a8ViewHolder.ivWeixiuKehu.setVisibility(View.VISIBLE);
                a8ViewHolder.tvWeixiuKehu.setVisibility(View.GONE);

                long time = new java.util.Date().getTime();
                String s_time = time + "";
                String fileName = s_time + ".png";

                File file = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "picture");
                if (!file.exists()) {
                    file.mkdirs();
                }

                String oldSignaturePath = customerSignaturePath; // 用于保存旧的签名路径

                String path = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "picture"
                        + File.separator + fileName;

                BitmapUtils.saveBitmap(bm, path);
                customerSignaturePath = path;

                // 保存新的签名文件后，删除旧的签名文件
                if (oldSignaturePath != null) {
                    File oldFile = new File(oldSignaturePath);
                    if (oldFile.exists()) {
                        oldFile.delete();// 如果文件存在则删除
                    }
                }
                signatureDialog.dismiss();
            }
        });
        signatureDialog = builder.create();
        signatureDialog.setCanceledOnTouchOutside(false);
        signatureDialog.show();
    }

    /**
     * The title depends on the flavor; the return-visit text button on the right appears only
     * while canReturnVisit holds. It runs again after a return visit succeeds, which hides the
     * entry because hasReturnVisit is then true.
     */
    private void updateTitleBar() {
        if (BuildFlavor.isKtFlavor) {
            tvTitleBar.setText(getString(R.string.kt_service));
        } else {
            tvTitleBar.setText(R.string.repair_detail);
        }
        // 满足条件时显示回访入口
        if (canReturnVisit()) {
            // 8 dp of right padding, converted to pixels for the current screen density.
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
            tvRight.setText(R.string.return_visit);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * All five conditions must hold: no return visit yet, status 3, an order repair group id
     * different from the current user's ID, and a department and customer key equal to the
     * accepting ones. Example: hasReturnVisit false, status 3, repairGroupId 12, user ID 7,
     * department 4 equal to 4 and company 9 equal to 9 give true; the same values with status 2
     * give false.
     */
    private boolean canReturnVisit() {
        LogUtils.infoWithTag("8787", !hasReturnVisit + "--" + (status == 3) + "--" + (repairGroupId != AppState.currentUser.getID()) + "-- " + acceptDepartmentId + "-- " + acceptCompanyId);

        return !hasReturnVisit && status == 3 && repairGroupId != AppState.currentUser.getID() && AppState.currentUser.getDepartmentID() == acceptDepartmentId && AppState.currentUser.getCustomerKeyID() == acceptCompanyId;
    }

    /**
     * Acts only on RESULT_OK, routing by request code; cancelled results are ignored. Camera codes
     * compress the fixed temp shot into the Images folder and delete the temp file; gallery codes
     * first resolve the picked Uri to a file path and leave the original untouched. Each branch
     * appends an ImagePath to the matching list and notifies its adapter, and the return-visit
     * code reveals the visit section, updates the title bar and reloads both records.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = null;
        String targetPath = null;
        if (resultCode == RESULT_OK && (requestCode == REQUEST_TAKE_PHOTO || requestCode == partsTakePhotoRequestCode)) {

            // Creates the Images folder when it does not exist yet, before a compressed file is
            // written into it.
            File partsTempFile = new File(imageDir);
            if (!partsTempFile.exists() || !partsTempFile.isDirectory()) {
                partsTempFile.mkdirs();
            }

            if (requestCode == REQUEST_TAKE_PHOTO) {
                targetPath = imageDir + File.separator + ImageViewUtils.createImageName();
                LogUtils.infoWithTag("123", "targetPath--->" + targetPath);

                BitmapUtils.compressImageToFile(cameraTempPath, // targetPath表示压缩后的图片
                        targetPath);
                new File(cameraTempPath).delete(); // 删除原图
                if (pictureImages == null) {
                    pictureImages = new ArrayList<>();
                }
                // Entries of type PATH point to local files, while entries loaded from the server
                // use type URL.
                pictureImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                pictureAdapter.notifyDataSetChanged();
            } else if (requestCode == partsTakePhotoRequestCode) {
                // The parts prefix keeps parts files apart from service pictures in the shared
                // Images folder.
                targetPath = imageDir + File.separator + "parts"
                        + ImageViewUtils.createImageName();
                LogUtils.infoWithTag("123", "targetPath--->" + targetPath);

                BitmapUtils.compressImageToFile(cameraTempPath, // targetPath表示压缩后的图片
                        targetPath);
                new File(cameraTempPath).delete(); // 删除原图
                if (partsImages == null) {
                    partsImages = new ArrayList<>();
                }
                partsImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                partsAdapter.notifyDataSetChanged();
            }

        } else if (resultCode == RESULT_OK
                && (requestCode == REQUEST_PICK_PHOTO || requestCode == partsPickPhotoRequestCode)) {
            // From KITKAT on, the returned Uri is resolved with getPathFromUri; older versions
            // read the path from the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                imagePath = ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
            } else {
                imagePath = ImageViewUtils.getPathFromIntent(this, data);
            }
            File partsTempFile = new File(imageDir);
            if (!partsTempFile.exists() || !partsTempFile.isDirectory()) {
                partsTempFile.mkdirs();
            }

            if (requestCode == REQUEST_PICK_PHOTO) {
                targetPath = imageDir + File.separator + ImageViewUtils.createImageName();
                LogUtils.infoWithTag("123", "targetPath--->" + targetPath);

                BitmapUtils.compressImageToFile(imagePath, // targetPath表示压缩后的图片
                        targetPath);
                if (pictureImages == null) {
                    pictureImages = new ArrayList<>();
                }
                pictureImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                pictureAdapter.notifyDataSetChanged();
            } else if (requestCode == partsPickPhotoRequestCode) {
                targetPath = imageDir + File.separator + "parts"
                        + ImageViewUtils.createImageName();
                LogUtils.infoWithTag("123", "targetPath--->" + targetPath);

                BitmapUtils.compressImageToFile(imagePath, // targetPath表示压缩后的图片
                        targetPath);

                if (partsImages == null) {
                    partsImages = new ArrayList<>();
                }
                partsImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                partsAdapter.notifyDataSetChanged();
            }

        } else if (resultCode == RESULT_OK && requestCode == returnVisitRequestCode) {

            // Set before updateTitleBar so canReturnVisit now fails and the entry disappears, and
            // before loadRepairService so the review request is made.
            hasReturnVisit = true;
            lloutHuifang.setVisibility(View.VISIBLE);
            updateTitleBar();
            loadRepairService();
        }
    }

    /**
     * Fires two independent requests, each on an IO thread and bound to DESTROY: the order every
     * time, and the return-visit review only while hasReturnVisit is true. A null order leaves the
     * form unchanged, and errors are only printed.
     */
    public void loadRepairService() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json = RepairNet.getRepairService(repairServiceId);
                subscriber.onNext(json);
            }
        }).map(new Func1<String, WeiXiuDan>() {
            @Override
            public WeiXiuDan call(String json) {
                Result result = GsonUtils.parseResult(json, WeiXiuDan.class);
                // A null Result becomes null here, and the subscriber skips a null order.
                return result != null ? ((WeiXiuDan) result.Data) : null;
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .compose(this.<WeiXiuDan>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WeiXiuDan>() {
                    @Override
                    public void call(WeiXiuDan weiXiuDan) {
                        if (weiXiuDan != null) {
                            fillRepairInfo(weiXiuDan);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Without a return visit nothing is emitted, so fillReviewInfo does not run.
                if (hasReturnVisit) {
                    String json = RepairNet.getRepairReview(repairServiceId);
                    subscriber.onNext(json);
                }
            }
        }).map(new Func1<String, HuiFangBean>() {
            @Override
            public HuiFangBean call(String json) {
                return GsonUtils.parseResult(json, HuiFangBean.class).Data;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(this.<HuiFangBean>bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HuiFangBean>() {
            @Override
            public void call(HuiFangBean huiFangBean) {
                if (huiFangBean != null) {
                    fillReviewInfo(huiFangBean);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Fills the return-visit section and then locks it: text fields lose focus and all radio
     * buttons stop reacting to taps. Text values are set only when MiscUtils accepts them, so
     * rejected values leave whatever the field already shows; times pass through DateUtils first.
     */
    private void fillReviewInfo(HuiFangBean huiFangBean) {

        if (MiscUtils.isValidString(huiFangBean.getReviewPerson())) {
            etHuiFangRen.setText(huiFangBean.getReviewPerson());
        }
        etHuiFangRen.setFocusable(false);

        if (MiscUtils.isValidString(huiFangBean.getServiceAcceptTime())) {
            tvFuwuShouliTime.setText(DateUtils.normalizeToDateTime(huiFangBean.getServiceAcceptTime()));
        }

        if (MiscUtils.isValidString(huiFangBean.getPartsInPlaceTime())) {
            tvBeijianDaoweiTime.setText(DateUtils.normalizeToDateTime(huiFangBean.getPartsInPlaceTime()));
        }

        if (MiscUtils.isValidString(huiFangBean.getPersonInPlaceTime())) {
            tvRenyuanDaoweiTime.setText(DateUtils.normalizeToDateTime(huiFangBean.getPersonInPlaceTime()));
        }

        if (MiscUtils.isValidString(huiFangBean.getSolveProblemTime())) {
            tvJiejueWentiTime.setText(DateUtils.normalizeToDateTime(huiFangBean.getSolveProblemTime()));
        }

        if (MiscUtils.isValidString(huiFangBean.getReviewRemark())) {
            etRemark.setText(huiFangBean.getReviewRemark());
        }

        // The solved flag always checks one of the two buttons; false checks the No button.
        if (huiFangBean.isSolveProblem()) {
            rbSolvetheproblemYes.setChecked(true);
        } else {
            rbSolvetheproblemNo.setChecked(true);
        }

        // Codes 1, 2 and 3 check the first, second and third timeliness button; any other code
        // leaves the group as it is.
        switch (huiFangBean.getIsTimeLiness()) {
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

        // Same 1 to 3 mapping for the service-attitude buttons.
        switch (huiFangBean.getServiceAttitude()) {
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
     * Copies the loaded order into the form. Each optional time row is hidden when its value is
     * empty, image lists are cleared and rebuilt from URLs so repeated loads add no duplicates,
     * and signature URLs replace the local paths, which also satisfies the signature check when
     * completing. Ends in read-only mode when editing is not allowed.
     */
    private void fillRepairInfo(WeiXiuDan weiXiuDan) {

        llLinedistance.setVisibility(View.VISIBLE);
        llEstimatedistance.setVisibility(View.VISIBLE);
        llStartAddress.setVisibility(View.VISIBLE);
        etWeixiuArriveTime.setText(DateUtils.normalizeToDate(weiXiuDan.getArrivalTime()));
        if (TextUtils.isEmpty(weiXiuDan.getRealityTime())) {
            llRealTime.setVisibility(View.GONE);
        } else {
            llRealTime.setVisibility(View.VISIBLE);
            etWeixiuRealArriveTime.setText(DateUtils.normalizeToDateTimeSecond(weiXiuDan.getRealityTime()));
        }
        if (TextUtils.isEmpty(weiXiuDan.getStartTime())) {
            llRealStartTime.setVisibility(View.GONE);
        } else {
            llRealStartTime.setVisibility(View.VISIBLE);
            etWeixiuRealStartTime.setText(DateUtils.normalizeToDateTimeSecond(weiXiuDan.getStartTime()));
        }

        if (TextUtils.isEmpty(weiXiuDan.getCompleteTime())) {
            llRealCompleteTime.setVisibility(View.GONE);
        } else {
            llRealCompleteTime.setVisibility(View.VISIBLE);
            etWeixiuRealCompleteTime.setText(DateUtils.normalizeToDateTimeSecond(weiXiuDan.getCompleteTime()));
        }

        // The duration row needs both times: a start time with an empty complete time hides it,
        // and so does the reverse.
        if (!(TextUtils.isEmpty(weiXiuDan.getStartTime())
                || TextUtils.isEmpty(weiXiuDan.getCompleteTime()))) {
            llTimeSpan.setVisibility(View.VISIBLE);
            etWeixiuTimeSpan.setText(weiXiuDan.getTimeSpan());
        } else {
            llTimeSpan.setVisibility(View.GONE);
        }

        // The distances are turned into text by string concatenation.
        etWeixiuLinedistance.setText(weiXiuDan.getLineDistance() + "");
        etWeixiuEstimatedistance.setText(weiXiuDan.getEstimateDistance() + "");
        etWeixiuRealArriveAddress.setText(weiXiuDan.getRepairAddress());
        etWeixiuStartAddress.setText(weiXiuDan.getStartAddress());
        etWeixiuArriveRoad.setText(weiXiuDan.getArrivalRoute());
        // Type 0 is the value this class uses for a locked LinkEditText and 1 for an editable one.
        if (!canEdit) { // 不可编辑
            etWeixiuArriveTime.setClickable(false);
            etWeixiuRealArriveTime.setClickable(false);
            etWeixiuArriveRoad.setType(0);
        } else {
            etWeixiuArriveTime.setClickable(true);
            etWeixiuRealArriveTime.setClickable(true);
            etWeixiuArriveRoad.setType(1);
        }
        etWeixiuArriveHandleDetail.setText(weiXiuDan.getProcessing());
        etWeixiuHandleDetail.setText(weiXiuDan.getRepairSituation());
        etWeixiuCustomerPhone.setText(weiXiuDan.getCustomerTelPhone());
        etWeixiuRemark.setText(weiXiuDan.getRemark());
        etWeixiuRepairEvaluate.setText(weiXiuDan.getEvaluationContent());
        if (MiscUtils.isValidString(weiXiuDan.getRepairServiceSignatureUrl())) {
            ImageViewUtils.loadImageWithErrorIcon(weiXiuDan.getRepairServiceSignatureUrl(), ivWeixiuWeibaoren);
            serviceSignaturePath = weiXiuDan.getRepairServiceSignatureUrl();
        }
        // Checking a button fires the rgWeixiuType listener, which sets repairSituationState to
        // the same code.
        switch (weiXiuDan.getRepairSituationState()) {
            case 1: // 正常
                rdWeixiuNormal.setChecked(true);
                break;
            case 2: // 异常
                rdWeixiuAbnormal.setChecked(true);
                break;
        }
        if (a8ViewHolder != null) {
            // Checking a button fires the satisfaction listener, so evaluationState follows the
            // loaded code.
            switch (weiXiuDan.getEvaluationState()) {
                case 1: // 非常满意
                    a8ViewHolder.rdWeixiuHenmanyi.setChecked(true);
                    break;
                case 2: // 满意
                    a8ViewHolder.rdWeixiuManyi.setChecked(true);
                    break;
                case 3: // 较满意
                    a8ViewHolder.rdWeixiuJiaomanyi.setChecked(true);
                    break;
                case 4: // 不满意
                    a8ViewHolder.rdWeixiuBumanyi.setChecked(true);
                    break;
                case 5: // 非常不满意
                    a8ViewHolder.rdWeixiuHenbumanyi.setChecked(true);
                    break;
            }
            if (MiscUtils.isValidString(weiXiuDan.getCustomerSignatureUrl())) {
                customerSignaturePath = weiXiuDan.getCustomerSignatureUrl();
                ImageViewUtils.loadImageWithErrorIcon(weiXiuDan.getCustomerSignatureUrl(), a8ViewHolder.ivWeixiuKehu);
            }

            // Both parts lists exist here because the A8 branch always ran initPartsAdapter.
            partsImages.clear();
            partsUrls.clear();
            partsUrls.addAll(weiXiuDan.getPartsUrls());
            for (int i = 0; i < partsUrls.size(); i++) {
                partsImages.add(new ImagePath(ImagePath.Type.URL, partsUrls.get(i)));
            }

            // On the first load the read-only adapter is still null, since setReadOnlyMode runs
            // afterwards; refreshAdapter skips it.
            refreshAdapter(partsAdapter);
            refreshAdapter(partsImageReadAdapter);
        }
        pictureImages.clear();

        pictureUrls.clear();
        pictureUrls.addAll(weiXiuDan.getRepairSituationImageUrlsArrays());
        for (int i = 0; i < pictureUrls.size(); i++) {
            pictureImages.add(new ImagePath(ImagePath.Type.URL, pictureUrls.get(i)));
        }

        refreshAdapter(pictureAdapter);
        refreshAdapter(repairImageReadAdapter);
        if (!canEdit) {
            setReadOnlyMode();
        }

    }

    /**
     * Null-safe notify, needed because the read-only adapters exist only after setReadOnlyMode.
     */
    private void refreshAdapter(BaseListAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Locks every input and swaps the editable image grids for ImagePathAdapter grids, whose taps
     * open ActivityForURLGetImage with the tapped position and the URL list. These adapters wrap
     * the same ImagePath lists, so later reloads refreshed through refreshAdapter show up in them;
     * each call builds new adapters.
     */
    private void setReadOnlyMode() {
        etWeixiuArriveHandleDetail.setType(0);
        etWeixiuHandleDetail.setType(0);
        etWeixiuRemark.setType(0);
        etWeixiuRepairEvaluate.setType(0);
        etWeixiuArriveRoad.setType(0);
        etWeixiuCustomerPhone.setType(0);

        llWeixiuWeibaoren.setClickable(false);
        repairImageReadAdapter =
                new ImagePathAdapter(pictureImages, getBaseContext(),
                        new ImagePathAdapter.OnItemClickListener2() {
                            @Override
                            public void onClick(View v, int i) {
                                Intent intent = new Intent(getBaseContext(), ActivityForURLGetImage.class);
                                intent.putExtra("position", i);
                                intent.putStringArrayListExtra("urls", pictureUrls);
                                startActivity(intent);
                            }
                        });
        gvWeixiuPicture.setAdapter(repairImageReadAdapter);

        rdWeixiuNormal.setClickable(false);
        rdWeixiuAbnormal.setClickable(false);

        if (a8ViewHolder != null) {
            a8ViewHolder.rdWeixiuHenmanyi.setClickable(false);
            a8ViewHolder.rdWeixiuManyi.setClickable(false);
            a8ViewHolder.rdWeixiuJiaomanyi.setClickable(false);
            a8ViewHolder.rdWeixiuBumanyi.setClickable(false);
            a8ViewHolder.rdWeixiuHenbumanyi.setClickable(false);
            a8ViewHolder.llWeixiuKehu.setClickable(false);
            partsImageReadAdapter =
                    new ImagePathAdapter(partsImages, getBaseContext(),
                            new ImagePathAdapter.OnItemClickListener2() {
                                @Override
                                public void onClick(View v, int i) {
                                    Intent intent = new Intent(getBaseContext(), ActivityForURLGetImage.class);
                                    intent.putExtra("position", i);
                                    intent.putStringArrayListExtra("urls", partsUrls);
                                    startActivity(intent);
                                }
                            });
            a8ViewHolder.gvWeixiuParts.setAdapter(partsImageReadAdapter);
        }

    }

    // 选择拍照或从相册获取图片
    private void showPhotoChoiceDialog(int biaoshi1, int biaoshi2) {
        // The first list entry starts the camera with the first request code and the second starts
        // the gallery with the second; callers pass a matching camera and gallery pair so the
        // result lands in the right list.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(getResources().getStringArray(R.array.take_photo),
                (dialog, which) -> {
                    switch (which) {
                        case 0: // 拍照
                            takePhoto(biaoshi1);
                            break;
                        case 1: // 本地
                            pickPhoto(biaoshi2);
                            break;
                        default:
                            break;
                    }
                });
        builder.show();
    }

    // 调用相机拍照
    public void takePhoto(int biaoshi) {
        // Picks the list this request code will fill in order to enforce the five-image cap: with
        // 4 images a fifth capture is allowed, with 5 a toast refuses it. A null disk cache path
        // shows a storage toast and starts nothing.
        List<ImagePath> temp = null;

        if (biaoshi == REQUEST_TAKE_PHOTO) {
            temp = pictureImages;
        } else if (biaoshi == partsTakePhotoRequestCode) {
            temp = partsImages;
        }
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (temp == null || temp.size() < 5) {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size shot to cameraTempPath, and onActivityResult
                // reads it from that path rather than from the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(cameraTempPath)));
                startActivityForResult(intent, biaoshi);
            } else {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.most_allow)
                                + "5"
                                + getResources().getString(R.string.apicture),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same cap and storage check as takePhoto, but opens any openable image through
     * ACTION_GET_CONTENT; onActivityResult resolves the file path from the returned Uri.
     */
    private void pickPhoto(int biaoshi) {
        List<ImagePath> temp = null;

        if (biaoshi == REQUEST_PICK_PHOTO) {
            temp = pictureImages;
        } else if (biaoshi == partsPickPhotoRequestCode) {
            temp = partsImages;
        }
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (temp == null || temp.size() < 5) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.putExtra("return-data", true);
                startActivityForResult(intent, biaoshi);
            } else {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.most_allow)
                                + "5"
                                + getResources().getString(R.string.apicture),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Views that exist only in the KT stub: the abnormality-reason row and its input, shown only
     * while the abnormal repair state is chosen.
     */
    static class KTViewHolder {
        @BindView(R.id.et_weixiu_abnormality_reason)
        LinkEditText etWeixiuAbnormalityReason;
        @BindView(R.id.ll_abnormality_reason)
        LinearLayout llAbnormalityReason;

        /**
         * Needs the KT stub inflated first, for the same reason as A8ViewHolder.
         */
        KTViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
