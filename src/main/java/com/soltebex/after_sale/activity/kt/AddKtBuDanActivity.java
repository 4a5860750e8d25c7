/*
 * Builds a field-service supplement form that records agent and user details, work and service
 * types, travel times, up to five photos, a drawn signature and a located address, then checks and
 * submits it. onCreate binds the views, seeds the department from the current user, wires the
 * listeners and starts location. Checkbox, radio and text listeners keep the shared strings
 * workTypesSelected, otherWorkText, serviceTypeText and workTypeCode current as the user edits.
 * onActivityResult and the signature dialog fill picturePaths, signaturePath and the department.
 * Tapping the right title button runs validateForm, and only a passing form reaches submitForm,
 * which reads all of that state on an IO thread.
 */
package com.soltebex.after_sale.activity.kt;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.RepairSheetItem;
import com.soltebex.after_sale.bean.RepairSheetModelData;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import a8.soltebex.com.precommon.util.BitmapUtils;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.TransportDialogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddKtBuDanActivity extends AutoLoginAppCompatAty {

    /**
     * Adapter over picturePaths. Its add tile opens the camera or gallery chooser, and tapping an
     * existing tile opens ImagePathActivity at that position.
     */
    private GvPicDeleteAdapter picAdapter;
    /**
     * Compressed photo paths for the main grid. openCamera and openGallery stop adding at five
     * entries, and submitForm sends the whole list.
     */
    protected ArrayList<ImagePath> picturePaths = new ArrayList<>();
    /**
     * Folder where compressed copies are written. It is set in initPictureGrid and stays null
     * before that runs.
     */
    private String imagesDir = null;
    /**
     * Temporary file the camera writes into through EXTRA_OUTPUT. Each capture branch compresses
     * it into imagesDir, and the capture branches then delete it.
     */
    private String defaultPhotoPath = null;
    /**
     * Index into detailAdapters, saved by openDetailCamera and read back when the
     * REQUEST_DETAIL_CAPTURE result arrives.
     */
    private int currentPosition = 0;

    /**
     * Label of each checked work-type box, each followed by ";". Checking two boxes in turn gives
     * "LabelA;LabelB;", and unchecking one removes its "LabelA;" part through replace.
     */
    private String workTypesSelected = "";
    /**
     * Label of the chosen service radio, or the custom text typed while the "other" service field
     * is shown.
     */
    private String serviceTypeText = "";
    /**
     * Filled only by LocationReceiver. Until the first fix these stay null, so submitForm's
     * `latitude + ""` sends the text "null".
     */
    private String addressStr;
    private Double latitude;
    private Double longitude;

    /**
     * Created in initLocationClient. onCreate starts it, and the set-location button starts it
     * again.
     */
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();

    private List<RepairSheetItem> repairItems;
    /**
     * Request codes that route each returned result to its own branch in onActivityResult.
     */
    private static final int REQUEST_PICTURE_CAPTURE = 133;
    private static final int REQUEST_PICTURE_PICK = 134;
    private static final int REQUEST_PARTS_CAPTURE = 36;
    private static final int REQUEST_PARTS_PICK = 37;
    private static final int REQUEST_DETAIL_CAPTURE = 40;
    private static final int REQUEST_DEPARTMENT = 1409;
    /**
     * Starts as the current user's department and is replaced by the selector result. The value -1
     * makes validateForm fail.
     */
    private int departmentId;
    /**
     * Stays empty until a radio in rgWeixiuType is picked. It then holds workTypeOptions[0] for
     * the normal radio or [1] for the abnormal one.
     */
    public String workTypeCode = "";
    public String[] workTypeOptions = {"1", "2"};//普通, 异常
    private String placeholderText = "";

    /**
     * Holds the last picked arrival date, so showDatePicker reopens on it. It is created in
     * initData.
     */
    Calendar calendar;
    @BindView(R.id.gv_weixiu_picture)
    MyGridView gvWeixiuPicture;
    @BindView(R.id.tv_set_location)
    TextView tvSetLocation;
    @BindView(R.id.et_work_other)
    EditText etWorkOther;
    @BindView(R.id.et_kt_service_other)
    EditText etKtServiceOther;
    @BindView(R.id.cv_department)
    CardView cvDepartment;
    @BindView(R.id.et_genset_no)
    LinkEditText etGensetNo;
    @BindView(R.id.et_kt_agent)
    LinkEditText etKtAgent;
    @BindView(R.id.et_kt_agent_address)
    LinkEditText etKtAgentAddress;
    @BindView(R.id.et_kt_agent_contact)
    LinkEditText etKtAgentContact;
    @BindView(R.id.et_kt_agent_contact_no)
    LinkEditText etKtAgentContactNo;
    @BindView(R.id.et_kt_user)
    LinkEditText etKtUser;
    @BindView(R.id.et_kt_user_address)
    LinkEditText etKtUserAddress;
    @BindView(R.id.et_kt_user_contact)
    LinkEditText etKtUserContact;
    @BindView(R.id.et_kt_user_contact_no)
    LinkEditText etKtUserContactNo;
    @BindView(R.id.et_product_name)
    LinkEditText etProductName;
    @BindView(R.id.et_travel_advance)
    LinkEditText etTravelAdvance;
    @BindView(R.id.et_weixiu_abnormality_reason)
    LinkEditText etWeixiuAbnormalityReason;
    @BindView(R.id.et_weixiu_arrive_handle_detail)
    LinkEditText etWeixiuArriveHandleDetail;
    @BindView(R.id.et_weixiu_arrive_road)
    LinkEditText etWeixiuArriveRoad;
    /**
     * Filled only by showDatePicker as yyyy-MM-dd. Validation requires it to be non-empty.
     */
    @BindView(R.id.et_weixiu_arrive_time)
    TextView etWeixiuArriveTime;
    @BindView(R.id.et_weixiu_customer_phone)
    LinkEditText etWeixiuCustomerPhone;
    @BindView(R.id.et_weixiu_estimatedistance)
    TextView etWeixiuEstimatedistance;
    @BindView(R.id.et_weixiu_handle_detail)
    LinkEditText etWeixiuHandleDetail;
    @BindView(R.id.et_weixiu_linedistance)
    TextView etWeixiuLinedistance;
    /**
     * Shows the address from the latest location fix. The set-location button clears it before
     * starting a new request.
     */
    @BindView(R.id.et_weixiu_real_arrive_address)
    TextView etWeixiuRealArriveAddress;
    @BindView(R.id.et_weixiu_real_arrive_time)
    TextView etWeixiuRealArriveTime;
    @BindView(R.id.et_weixiu_remark)
    LinkEditText etWeixiuRemark;
    @BindView(R.id.et_weixiu_repair_evaluate)
    LinkEditText etWeixiuRepairEvaluate;
    @BindView(R.id.et_weixiu_start_address)
    TextView etWeixiuStartAddress;
    @BindView(R.id.iv_weixiu_ca)
    ImageView ivWeixiuCa;
    @BindView(R.id.iv_weixiu_weibaoren)
    ImageView ivWeixiuWeibaoren;
    @BindView(R.id.ll_abnormality_reason)
    LinearLayout llAbnormalityReason;
    @BindView(R.id.ll_estimatedistance)
    LinearLayout llEstimatedistance;
    @BindView(R.id.ll_kt_work_trade)
    LinearLayout llKtWorkTrade;
    @BindView(R.id.ll_linedistance)
    LinearLayout llLinedistance;
    @BindView(R.id.ll_real_address)
    LinearLayout llRealAddress;
    @BindView(R.id.ll_real_time)
    LinearLayout llRealTime;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.ll_weixiu_weibaoren)
    LinearLayout llWeixiuWeibaoren;
    @BindView(R.id.rd_commissioning)
    CheckBox rdCommissioning;
    @BindView(R.id.rd_inspection)
    CheckBox rdInspection;
    @BindView(R.id.rd_installation)
    CheckBox rdInstallation;
    @BindView(R.id.rd_maintenance)
    CheckBox rdMaintenance;
    @BindView(R.id.rd_normal_service)
    RadioButton rdNormalService;
    @BindView(R.id.rd_other)
    CheckBox rdOther;
    @BindView(R.id.rd_paid_service)
    RadioButton rdPaidService;
    @BindView(R.id.rd_service_other)
    RadioButton rdServiceOther;
    @BindView(R.id.rd_technical_communication)
    CheckBox rdTechnicalCommunication;
    @BindView(R.id.rd_training)
    CheckBox rdTraining;
    @BindView(R.id.rd_weixiu_abnormal)
    RadioButton rdWeixiuAbnormal;
    @BindView(R.id.rd_weixiu_normal)
    RadioButton rdWeixiuNormal;
    @BindView(R.id.rg_service_type)
    RadioGroup rgServiceType;
    @BindView(R.id.rg_weixiu_type)
    RadioGroup rgWeixiuType;
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_estimated_work_time)
    TextView tvEstimatedWorkTime;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_weihu_ca)
    TextView tvWeihuCa;
    @BindView(R.id.tv_weixiu_weibaoren)
    TextView tvWeixiuWeibaoren;

    /**
     * The order of calls matters. ButterKnife.bind must run before any init step, because each one
     * touches bound views. initLocationClient must create locationClient before start is called on
     * it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kt_bu_dan);
        ButterKnife.bind(this);
        // Puts the cursor on the first agent field when the screen opens.
        etKtAgent.requestFocus();
        initData();//用户信息
        initTitleBar();//标题和确定
        initPictureGrid();//拍照控件
        initListeners();
        initLocationClient();//定位
        locationClient.start();
    }

    /**
     * Sets up the location client to return a fix with an address, using high-accuracy mode and
     * GPS, and to re-request every 3000 ms. LocationReceiver stops the client after the first
     * result, so the interval only matters until that fix arrives.
     */
    private void initLocationClient() {
        //百度地图
        SDKInitializer.initialize(getApplicationContext());
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("");
        //设置发起定位请求的间隔时间为3000ms
        option.setScanSpan(3000);
        //返回的定位结果包含地址信息
        option.setIsNeedAddress(true);
        //打开GPS
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
        // Without this registration no fix reaches addressStr, latitude or longitude.
        locationClient.registerLocationListener(locationListener);
    }
    /**
     * Handles the click-bound views. tv_right submits only when validateForm passes. The two time
     * views use different pickers: a local dialog for the arrive time and DatePickerUtils for the
     * real arrive time.
     */
    @OnClick({R.id.et_weixiu_real_arrive_time, R.id.ll_weixiu_weibaoren, R.id.et_weixiu_arrive_time, R.id.tv_left, R.id.tv_right})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.et_weixiu_arrive_time:
                showDatePicker();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (validateForm()) {
                    submitForm();
                }
                break;
            case R.id.et_weixiu_real_arrive_time:
                DatePickerUtils.showDatePicker(AddKtBuDanActivity.this, etWeixiuRealArriveTime);
                break;
            case R.id.ll_weixiu_weibaoren:
                showSignatureDialog();
                break;

        }

    }

    /**
     * Shows a progress dialog and runs RepairNet.completeRepairService on an IO thread. The result
     * string is parsed into a Result, whose Message is toasted on the main thread through onNext.
     * A Code of 1 sets RESULT_OK and closes the screen. When the network call returns null, only
     * onCompleted fires, so the progress dialog hides with no toast. bindUntilEvent(DESTROY) drops
     * delivery once the activity is destroyed.
     */
    private void submitForm() {
        showProgress(true, getString(R.string.committing));
        Observable.create(new Observable.OnSubscribe<Result<RepairSheetModelData>>() {
            @Override
            public void call(Subscriber<? super Result<RepairSheetModelData>> subscriber) {
                // The abnormality reason is blanked only when workTypeCode equals "1", the normal
                // type. While no radio is picked, workTypeCode is empty, so the typed reason is
                // still sent.
                String abnormalReason = workTypeCode.equals(workTypeOptions[0]) ? "" : TextViewUtils.getText(etWeixiuAbnormalityReason);
                // The work-type argument joins the checkbox labels with the custom text. Because
                // checking Other clears every other box, a form with Other and "abc" typed sends
                // just "abc;".
                String result = RepairNet.completeRepairService(etWeixiuArriveTime.getText().toString(),
                        etWeixiuArriveRoad.getText().toString(),
                        etWeixiuArriveHandleDetail.getText().toString(),
                        etWeixiuHandleDetail.getText().toString(),
                        picturePaths,
                        etWeixiuRepairEvaluate.getText().toString(),
                        signaturePath,
                        etWeixiuRemark.getText().toString(),
                        departmentId,
                        TextViewUtils.getText(etWeixiuCustomerPhone),
                        addressStr, latitude + "", longitude + "",
                        TextViewUtils.getText(etGensetNo),
                        TextViewUtils.getText(etProductName),
                        TextViewUtils.getText(etKtAgent),
                        TextViewUtils.getText(etKtAgentContact),
                        TextViewUtils.getText(etKtAgentContactNo),
                        TextViewUtils.getText(etKtAgentAddress),
                        TextViewUtils.getText(etKtUser),
                        TextViewUtils.getText(etKtUserContact),
                        TextViewUtils.getText(etKtUserContactNo),
                        TextViewUtils.getText(etKtUserAddress),
                        workTypesSelected + otherWorkText,//工作类型
                        TextViewUtils.getText(tvLeave),//离开事务所
                        TextViewUtils.getText(tvReturn),//回到事务所
                        TextViewUtils.getText(tvDepartureTime),//出发时间
                        TextViewUtils.getText(tvEstimatedWorkTime),//预计工作时间
                        TextViewUtils.getText(etTravelAdvance)//差旅预支
                        , serviceTypeText, workTypeCode, abnormalReason);
                // The message is emitted before the success check, so the toast shows for both
                // success and failure codes.
                if (result != null) {
                    Result<RepairSheetModelData> r = GsonUtils.parseResult(result, RepairSheetModelData.class);
                    subscriber.onNext(r);
                    // Any code other than 1 ends the stream and leaves the form open, so the user
                    // can correct it and resubmit.
                    if (r.Code != 1) {
                        subscriber.onCompleted();
                        return;
                    }
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Result<RepairSheetModelData>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result<RepairSheetModelData>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                    }

                    @Override
                    public void onNext(Result<RepairSheetModelData> result) {
                        showResult(result);
                    }

                    private void showResult(Result<RepairSheetModelData> result) {
                        Toast.makeText(AddKtBuDanActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Seeds the department from AppState.currentUser, so the form is valid on that check even if
     * the selector is never opened.
     */
    private void initData() {
        repairItems = new ArrayList<>();
        calendar = Calendar.getInstance();
        departmentId = AppState.currentUser.getDepartmentID();
        tvDepartment.setText(AppState.currentUser.getDepartmentName());
        cvDepartment.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress dialog when the screen goes away, including while a submission is still
     * pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    /**
     * Turns the right-hand title button into a transparent OK button that triggers validation and
     * submission.
     */
    private void initTitleBar() {
        tvRight.setBackgroundResource(R.drawable.transparent);
        tvRight.setText(R.string.ok);
        tvTitleBar.setText(R.string.budan);
    }

    /**
     * Both paths sit under BitmapUtils' disk cache folder. default.jpg is reused as the camera's
     * temporary output for every capture.
     */
    private void initPictureGrid() {
        defaultPhotoPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        imagesDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
        picAdapter = new GvPicDeleteAdapter(picturePaths, this, new GvPicDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v) {
                showPhotoChooser(REQUEST_PICTURE_CAPTURE, REQUEST_PICTURE_PICK);
            }
        }, new GvPicDeleteAdapter.OnItemClickListener2() {
            @Override
            public void onClick(View v, int position) {
                ImagePathActivity.start(AddKtBuDanActivity.this, picturePaths, position);
            }
        });

        gvWeixiuPicture.setAdapter(picAdapter);
    }

    /**
     * The choice index maps onto the take_photo string array: item 0 opens the camera and item 1
     * opens the gallery, each with the request code passed in.
     */
    private void showPhotoChooser(final int cameraRequestCode, final int galleryRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(getResources().getStringArray(R.array.take_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        openCamera(cameraRequestCode);
                        break;
                    case 1:
                        openGallery(galleryRequestCode);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * The five-photo limit applies only to REQUEST_PICTURE_CAPTURE, because any other code leaves
     * path null. For example, with five paths already listed, this shows the "at most 5" toast and
     * returns without launching the camera.
     */
    public void openCamera(int requestCode) {
        ArrayList<ImagePath> path = null;
        if (requestCode == REQUEST_PICTURE_CAPTURE) {
            path = picturePaths;
        }

        // A null cache path means there is no usable storage for the temporary photo, so the user
        // is told to insert an SD card.
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        if (path != null && path.size() >= 5) {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(defaultPhotoPath)));
        startActivityForResult(intent, requestCode);
    }

    /**
     * position must index an existing entry of detailAdapters. Each entry is limited to two
     * photos, and the result is routed through REQUEST_DETAIL_CAPTURE and currentPosition.
     */
    public void openDetailCamera(int position) {
        LogUtils.infoWithTag(logTag, "postion-->  " + position);
        currentPosition = position;
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        if (detailAdapters.get(currentPosition).getItems() != null && detailAdapters.get(currentPosition).getItems().size() >= 2) {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "2" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(defaultPhotoPath)));
        startActivityForResult(intent, REQUEST_DETAIL_CAPTURE);
    }

    private void openGallery(int requestCode) {
        ArrayList<ImagePath> path = null;
        if (requestCode == REQUEST_PICTURE_PICK) {
            path = picturePaths;
        }
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        if (path != null && path.size() >= 5) {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Any cancelled or failed result returns before data is read. Successful ones are dispatched
     * by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        switch (requestCode) {
            // Both pick codes first resolve the chosen file path, then fall through without a
            // break into the capture cases. This lets them share the folder creation and
            // compression below.
            case REQUEST_PICTURE_PICK:
            case REQUEST_PARTS_PICK:
                // From KitKat on, the returned Uri is resolved with getPathFromUri. Older versions
                // read the path from the Intent instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    path = ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
                } else {
                    path = ImageViewUtils.getPathFromIntent(this, data);
                }
            case REQUEST_PARTS_CAPTURE:
            case REQUEST_PICTURE_CAPTURE:
                // Makes sure imagesDir exists before compressImageToFile writes into it.
                File file = new File(imagesDir);
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdirs();
                }
                // A picked main photo is compressed into a new file in imagesDir and appended to
                // picturePaths. notifyDataSetChanged then redraws the grid with the new tile.
                if (requestCode == REQUEST_PICTURE_PICK) {
                    String targetPath = imagesDir + File.separator + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    BitmapUtils.compressImageToFile(path, targetPath);
                    if (picturePaths == null) {
                        picturePaths = new ArrayList<>();
                    }
                    picturePaths.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                    picAdapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_PARTS_PICK) {
                    String targetPath = imagesDir + File.separator + "parts" + ImageViewUtils.createImageName();
                    LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
                    BitmapUtils.compressImageToFile(path, targetPath);
                } else if (requestCode == REQUEST_PARTS_CAPTURE) {
                    // The captured temporary file is deleted after compression, so the next
                    // capture starts with no leftover default.jpg.
                    String original = defaultPhotoPath;
                    String target = imagesDir + File.separator + "parts" + ImageViewUtils.createImageName();
                    BitmapUtils.compressImageToFile(original, target);
                    new File(original).delete();
                } else if (requestCode == REQUEST_PICTURE_CAPTURE) {
                    String target = imagesDir + File.separator + ImageViewUtils.createImageName();
                    BitmapUtils.compressImageToFile(defaultPhotoPath, target);
                    new File(defaultPhotoPath).delete();
                    if (picturePaths == null) {
                        picturePaths = new ArrayList<>();
                    }
                    picturePaths.add(new ImagePath(ImagePath.Type.PATH, target));
                    picAdapter.notifyDataSetChanged();
                }
                break;
            // Compresses the temporary capture into the adapter chosen by openDetailCamera, then
            // deletes the temporary file.
            case REQUEST_DETAIL_CAPTURE:
                String original = defaultPhotoPath;
                savePhotoToAdapter(original, currentPosition);
                new File(original).delete();
                break;
            // The selector returns a Parcelable under "Department". The ID and name are applied
            // only when it is non-null, and the name only when it is a valid string. The bean is
            // kept so the next launch of the selector can receive it.
            case REQUEST_DEPARTMENT:
                department = data.getParcelableExtra("Department");
                if (department != null)
                    departmentId = department.getID().intValue();
                if (department != null && MiscUtils.isValidString(department.getName())) {
                    tvDepartment.setText(department.getName());
                }
                break;
        }
    }

    /**
     * Compresses original into a new file in imagesDir and appends it to the adapter at
     * currentPosition. The adapter is only refreshed when its item list is non-null, and the file
     * is still written to disk either way.
     */
    private void savePhotoToAdapter(String original, int currentPosition) {
        File file = new File(imagesDir);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        String targetPath = imagesDir + File.separator + ImageViewUtils.createImageName();
        LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(original, targetPath);
        GvPicDeleteAdapter adapter = detailAdapters.get(currentPosition);
        if (adapter.getItems() != null) {
            adapter.getItems().add(new ImagePath(ImagePath.Type.PATH, targetPath));
            LogUtils.infoWithTag(logTag, "lisurls -->" + adapter.hashCode());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Path of the last saved signature PNG. It stays empty until the signature dialog saves one,
     * and submitForm sends it.
     */
    private String signaturePath = "";

    /*
    *到达日期选择
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Storing the pick in calendar makes the next dialog open on the same date.
                calendar.set(year, monthOfYear, dayOfMonth);
                String Year = year + "";
                String Month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
                String Day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
                etWeixiuArriveTime.setText(Year + "-" + Month + "-" + Day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.getDatePicker();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Applies the stored date again after show, so the picker displays it.
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Kept as a field so the button listeners can dismiss the dialog. It is assigned before show,
     * so it is set by the time a button can be pressed.
     */
    private Dialog dialog_;
    /**
     * Per-row photo adapters used by openDetailCamera and savePhotoToAdapter. currentPosition
     * indexes into this list.
     */
    private ArrayList<GvPicDeleteAdapter> detailAdapters = new ArrayList<>();

    /**
     * Shows a gesture pad in a dialog. Saving copies the strokes to a bitmap, shows it in place of
     * the placeholder text, and writes it as a PNG named by the current milliseconds under
     * external storage/picture. The new path replaces signaturePath, and the previous signature
     * file is removed.
     */
    public void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(
                R.layout.activity_name_gesture, null);
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmParams.gravity = Gravity.CENTER_VERTICAL;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The view is only attached when it has no parent yet, because a view already inside
        // another parent cannot be added to the dialog.
        if (view.getParent() == null) {
            builder.setView(view);

        }
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_savepicture = (Button) view.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gesture_name = (GestureOverlayView) view.findViewById(R.id.gesture_name);
        // Keeps strokes on screen for 10 seconds after the finger lifts, so they are still there
        // when save captures the drawing cache.
        gesture_name.setFadeOffset(10000);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_.dismiss();
            }
        });
        btn_savepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gesture_name.setDrawingCacheEnabled(true);
                // The cache bitmap is copied before caching is turned off, so the image shown and
                // saved does not depend on the cache.
                Bitmap myBitMap = Bitmap.createBitmap(gesture_name.getDrawingCache());
                gesture_name.setDrawingCacheEnabled(false);
                ivWeixiuWeibaoren.setImageBitmap(myBitMap);
                ivWeixiuWeibaoren.setVisibility(View.VISIBLE);
                tvWeixiuWeibaoren.setVisibility(View.GONE);
                Date date = new Date();//获取当前系统时间
                String file = date.getTime() + ".png";
                File Directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
                if (!Directory.exists()) {
                    Directory.mkdirs();
                }
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture" + File.separator + file;
                // The old path is captured before signaturePath is overwritten, so its file can be
                // deleted after the new one is saved.
                String lastSignaturePath = signaturePath;
                BitmapUtils.saveBitmap(myBitMap, path);
                signaturePath = path;
                if (lastSignaturePath != null) {
                    File lastFile = new File(lastSignaturePath);
                    if (lastFile.exists()) {
                        lastFile.delete();
                    }
                }
                dialog_.dismiss();
            }
        });
        // The dialog is created only after both listeners are set up. Tapping outside does not
        // close it, so only the two buttons can.
        dialog_ = builder.create();
        dialog_.setCanceledOnTouchOutside(false);
        dialog_.show();
    }

    /**
     * The custom work text plus ";", or empty. It is kept by the etWorkOther listener and cleared
     * when Other is unchecked.
     */
    private String otherWorkText = "";

    //表单验证
    private boolean validateForm() {
        boolean formValid = true;
        int msgId = 0;

        if (departmentId == -1) {
            msgId = R.string.kt_arg_depart_empty;
        } else if (!TextUtils.isEmpty(TextViewUtils.getText(etKtAgentContactNo)) && !ValidationUtils.isValidPhone(TextViewUtils.getText(etKtAgentContactNo))) {
            msgId = R.string.kt_arg_agent_contact_err;
        } else if (!TextUtils.isEmpty(TextViewUtils.getText(etKtUserContactNo)) && !ValidationUtils.isValidPhone(TextViewUtils.getText(etKtUserContactNo))) {
            msgId = R.string.kt_arg_user_contact_err;
        } else if ("".equals(etWeixiuArriveTime.getText().toString())) {
            msgId = R.string.kt_arg_arrive_time_empty;
        } else if ("".equals(etWeixiuArriveRoad.getText().toString())) {
            msgId = R.string.kt_arg_arrive_road_empty;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuArriveRoad.getText().toString(), 0, 200)) {
            msgId = R.string.kt_arg_arrive_route_err;
        } else if ("".equals(etWeixiuArriveHandleDetail.getText().toString())) {
            msgId = R.string.kt_work_content_empty;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuArriveHandleDetail.getText().toString(), 0, 200)) {
            msgId = R.string.kt_work_content_err;
        } else if ("".equals(etWeixiuHandleDetail.getText().toString())) {
            msgId = R.string.kt_work_detail_empty;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuHandleDetail.getText().toString(), 0, 200)) {
            msgId = R.string.kt_work_detail_err;
        } else if ("".equals(etWeixiuRepairEvaluate.getText().toString())) {
            msgId = R.string.kt_repair_evaluate_empty;
        } else if (!ValidationUtils.isLengthInRange(etWeixiuRepairEvaluate.getText().toString(), 0, 200)) {
            msgId = R.string.kt_repair_evaluate_err;
        }

        // A msgId of zero means every check passed. Otherwise the one message is toasted and
        // submission is blocked.
        if (msgId != 0) {
            formValid = false;
            Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
        }
        return formValid;

    }


    private DepartmentBean department;

    /**
     * 百度地图定位
     */
    class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            addressStr = bdLocation.getAddrStr();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            etWeixiuRealArriveAddress.setText(addressStr);
            locationClient.stop();
        }
    }

    /**
     * 控件事件绑定
     */
    private void initListeners() {
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // double tap cannot start two selectors.
        RxView.clicks(cvDepartment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
                // Passes the current selection so the selector can show it. The bean is only
                // non-null after an earlier selection.
                if (department != null) {
                    intent.putExtra("Department", department);
                }
                startActivityForResult(intent, REQUEST_DEPARTMENT);
            }
        });
        // The set-location button is hidden by default in the layout and shown here. A tap clears
        // the old address and requests a new fix.
        tvSetLocation.setVisibility(View.VISIBLE);
        RxView.clicks(tvSetLocation).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                etWeixiuRealArriveAddress.setText("");
                locationClient.start();
            }
        });
        RxView.clicks(tvSetLocation).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                etWeixiuRealArriveAddress.setText("");
                locationClient.start();
            }
        });

        // Every work-type box follows the same pattern. Checking it unchecks Other and appends
        // "label;". Unchecking it removes that text through replace, which clears any copies of
        // the label.
        RxCompoundButton.checkedChanges(rdInstallation).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                String workType = TextViewUtils.getText(rdInstallation) + ";";
                if (aBoolean) {
                    rdOther.setChecked(false);
                    workTypesSelected += workType;
                } else {
                    workTypesSelected = workTypesSelected.replace(workType, "");
                }
            }
        });
        RxCompoundButton.checkedChanges(rdCommissioning).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                String workType = TextViewUtils.getText(rdCommissioning) + ";";
                if (aBoolean) {
                    rdOther.setChecked(false);
                    workTypesSelected += workType;
                } else {
                    workTypesSelected = workTypesSelected.replace(workType, "");
                }
            }
        });
        RxCompoundButton.checkedChanges(rdMaintenance).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                String workType = TextViewUtils.getText(rdMaintenance) + ";";
                if (aBoolean) {
                    rdOther.setChecked(false);
                    workTypesSelected += workType;
                } else {
                    workTypesSelected = workTypesSelected.replace(workType, "");
                }
            }
        });
        RxCompoundButton.checkedChanges(rdInspection).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                String workType = TextViewUtils.getText(rdInspection) + ";";
                if (aBoolean) {
                    rdOther.setChecked(false);
                    workTypesSelected += workType;
                } else {
                    workTypesSelected = workTypesSelected.replace(workType, "");
                }
            }
        });
        RxCompoundButton.checkedChanges(rdTechnicalCommunication).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                String workType = TextViewUtils.getText(rdTechnicalCommunication) + ";";
                if (aBoolean) {
                    rdOther.setChecked(false);
                    workTypesSelected += workType;
                } else {
                    workTypesSelected = workTypesSelected.replace(workType, "");
                }
            }
        });
        RxCompoundButton.checkedChanges(rdTraining).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                String workType = TextViewUtils.getText(rdTraining) + ";";
                if (aBoolean) {
                    rdOther.setChecked(false);
                    workTypesSelected += workType;
                } else {
                    workTypesSelected = workTypesSelected.replace(workType, "");
                }
            }
        });
        // Checking Other unchecks all six boxes, and their own listeners remove their labels from
        // workTypesSelected. It then shows the custom field. Unchecking Other clears and hides the
        // field and resets otherWorkText.
        RxCompoundButton.checkedChanges(rdOther).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    rdInstallation.setChecked(false);
                    rdCommissioning.setChecked(false);
                    rdMaintenance.setChecked(false);
                    rdInspection.setChecked(false);
                    rdTechnicalCommunication.setChecked(false);
                    rdTraining.setChecked(false);
                    etWorkOther.setVisibility(View.VISIBLE);
                } else {
                    etWorkOther.setText("");
                    otherWorkText = "";
                    etWorkOther.setVisibility(View.GONE);
                }
            }
        });
        // otherWorkText is set only while the field is visible and non-empty, and gets a trailing
        // ";" to match the checkbox labels.
        RxTextView.textChanges(etWorkOther).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                String otherText = TextViewUtils.getText(etWorkOther);
                otherWorkText = etWorkOther.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(otherText) ? otherText + ";" : "";
            }
        });
        // Unlike the work text, the custom service text gets no ";" because it replaces
        // serviceTypeText outright.
        RxTextView.textChanges(etKtServiceOther).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                String otherText = TextViewUtils.getText(etKtServiceOther);
                serviceTypeText = etKtServiceOther.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(otherText) ? otherText : "";
            }
        });
        // The custom field is hidden first and shown again only for the other choice.
        // serviceTypeText is empty for that choice until the user types.
        RxRadioGroup.checkedChanges(rgServiceType).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer checkId) {
                etKtServiceOther.setVisibility(View.GONE);
                switch (checkId) {
                    case R.id.rd_normal_service:
                        serviceTypeText = rdNormalService.getText().toString();
                        break;
                    case R.id.rd_paid_service:
                        serviceTypeText = rdPaidService.getText().toString();
                        break;
                    case R.id.rd_service_other:
                        etKtServiceOther.setVisibility(View.VISIBLE);
                        serviceTypeText = "";
                        break;
                }
            }
        });
        // Both time fields are written by DatePickerUtils' date-time dialog, and submitForm reads
        // them back as text.
        RxView.clicks(tvDepartureTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DatePickerUtils.showDateTimePicker(AddKtBuDanActivity.this, tvDepartureTime);
            }
        });
        RxView.clicks(tvEstimatedWorkTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DatePickerUtils.showDateTimePicker(AddKtBuDanActivity.this, tvEstimatedWorkTime);
            }
        });
        // The leave and return fields are filled by the transport choice dialog and sent as text.
        RxView.clicks(tvLeave).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TransportDialogUtils.showTransportDialogDefault(AddKtBuDanActivity.this, tvLeave);
            }
        });
        RxView.clicks(tvReturn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TransportDialogUtils.showTransportDialogDefault(AddKtBuDanActivity.this, tvReturn);
            }
        });
        // The normal radio stores workTypeOptions[0] and hides the reason row. The abnormal radio
        // stores [1] and shows the row, whose text submitForm then sends.
        rgWeixiuType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rd_weixiu_normal:
                        workTypeCode = workTypeOptions[0];
                        llAbnormalityReason.setVisibility(View.GONE);
                        break;
                    case R.id.rd_weixiu_abnormal:
                        workTypeCode = workTypeOptions[1];
                        llAbnormalityReason.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        // The real-arrive-time row stays hidden, although its click binding remains in place.
        llRealTime.setVisibility(View.GONE);
    }
}
