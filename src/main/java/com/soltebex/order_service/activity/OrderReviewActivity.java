package com.soltebex.order_service.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.soltebex.order_service.view.OrderAcceptancePopupWindow;
import com.soltebex.order_service.view.OrderRejectionDialog;
import com.soltebex.user.activity.UserInternalDispatchActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 审核--维修单、安装调试单和维保服务单 界面
 */

public class OrderReviewActivity extends AutoLoginAppCompatAty {

    public static final String RESULT_KEY = "ORDER_RESULT";
    public static final String REVIEW_TYPE_KEY = "REVIEW_TYPE";
    public static final String DETAIL_INFO_KEY = "IS_DETAIL_INFO";
    public static final int TYPE_FAULT = 0;
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_DEBUG = 2;
    private static final String RE_REVIEW_KEY = "IS_RE_REVIEW";

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_service_number)
    TextView mTvServiceNumber;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_rejection)
    TextView mTvRejection;
    @BindView(R.id.tv_orders)
    TextView mTvOrders;
    @BindView(R.id.tv_unit_data_info)
    TextView mTvUnitDataInfo;
    @BindView(R.id.tv_running_curve)
    TextView mTvRunningCurve;
    @BindView(R.id.et_name)
    LinkEditText mEtName;
    @BindView(R.id.et_county)
    LinkEditText mEtCounty;
    @BindView(R.id.et_city)
    LinkEditText mEtCity;
    @BindView(R.id.et_address)
    LinkEditText mEtAddress;
    @BindView(R.id.et_expected_time)
    LinkEditText mEtExpectedTime;
    @BindView(R.id.et_repair_person)
    LinkEditText mEtRepairPerson;
    @BindView(R.id.et_repair_person_phone)
    LinkEditText mEtRepairPersonPhone;
    @BindView(R.id.et_scene_person)
    LinkEditText mEtScenePerson;
    @BindView(R.id.et_scene_person_phone)
    LinkEditText mEtScenePersonPhone;

    @BindView(R.id.rb_data_service)
    RadioButton mRbDataService;
    @BindView(R.id.rb_inspection)
    RadioButton mRbInspection;
    @BindView(R.id.rb_maintenance)
    RadioButton mRbMaintenance;
    @BindView(R.id.rg_service_content)
    RadioGroup mRgServiceContent;
    @BindView(R.id.ll_fault)
    LinearLayout mLlFault;
    @BindView(R.id.ll_service_content)
    LinearLayout mLlServiceContent;
    @BindView(R.id.ll_debug_content)
    LinearLayout mLlDebugContent;
    @BindView(R.id.et_brand)
    LinkEditText mEtBrand;
    @BindView(R.id.et_model_number)
    LinkEditText mEtModelNumber;
    @BindView(R.id.et_serial)
    LinkEditText mEtSerial;
    @BindView(R.id.et_standard)
    LinkEditText mEtStandard;
    @BindView(R.id.et_manufacture_date)
    LinkEditText mEtManufactureDate;
    @BindView(R.id.et_total_run_time)
    LinkEditText mEtTotalRunTime;
    @BindView(R.id.et_engine_brand)
    LinkEditText mEtEngineBrand;
    @BindView(R.id.et_generator_brand)
    LinkEditText mEtGeneratorBrand;
    @BindView(R.id.et_controller_brand)
    LinkEditText mEtControllerBrand;
    @BindView(R.id.et_use_description)
    LinkEditText mEtUseDescription;
    @BindView(R.id.et_collector_token)
    LinkEditText mEtCollectorToken;
    @BindView(R.id.tv_Content)
    TextView mTvContent;
    @BindView(R.id.et_detail_describe)
    LinkEditText mEtDetailDescribe;
    @BindView(R.id.tv_order_acceptance)
    TextView mTvOrderAcceptance;
    @BindView(R.id.tv_order_rejection)
    TextView mTvOrderRejection;
    @BindView(R.id.et_create_time)
    LinkEditText mEtCreateTime;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.Linear_Layout_Other)
    LinearLayout mLinearLayoutOther;
    @BindView(R.id.Linear_Layout_Video)
    LinearLayout mLinearLayoutVideo;

    @BindView(R.id.tv_BreakDownParts)
    TextView mTvBreakDownParts;
    @BindView(R.id.tv_BreakDownPhenomenon)
    TextView mTvBreakDownPhenomenon;

    @BindView(R.id.ll_bottom_button)
    LinearLayout mLlBottomButton;
    @BindView(R.id.rl)
    RelativeLayout mRl;

    private int reviewType;
    private int repairSheetId;
    private int status;
    private int orderPosition;
    private String detailInfo;
    private String reReviewFlag;
    private ServiceTicketDataBean serviceTicket;
    private LocationClient locationClient;
    private int serviceType;
    private int subStatus;

    /**
     * The extra keys here must match readExtras, and any absent int extra reads back as -1.
     * position comes back with a send-back result. Only "isDetailInfo" and "isReReview" change the
     * screen.
     */
    public static void start(Context context, int status, int subStatus, int repairSheetId, int position, int reviewType, String detailInfo, String reReviewFlag) {
        // repairSheetId：是维修单的Id
        Intent i = new Intent(context, OrderReviewActivity.class);
        i.putExtra("REPAIR_SHEET_ID", repairSheetId);
        i.putExtra("ORDER_POSITION", position);
        i.putExtra(REVIEW_TYPE_KEY, reviewType);
        i.putExtra("STATUS", status);
        i.putExtra("SUBSTATUS", subStatus);
        i.putExtra(DETAIL_INFO_KEY, detailInfo);
        i.putExtra(RE_REVIEW_KEY, reReviewFlag);
        context.startActivity(i);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);
        ButterKnife.bind(this);

        // Extras must be read first. initTitleBar, initViews and the record request all use
        // reviewType, detailInfo, reReviewFlag and repairSheetId.
        readExtras(getIntent());

        initTitleBar();
        // This creates the location client that the mTvOrders click handler starts.
        initLocationClient();
        initViews();

        // This progress is hidden by both the success and the error path of loadRepairRecord's
        // subscriber.
        showProgress(false, getString(R.string.loading));
        loadRepairRecord();
        initListeners();
    }

    private void readExtras(Intent intent) {
        repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
        orderPosition = intent.getIntExtra("ORDER_POSITION", -1);
        reviewType = intent.getIntExtra(REVIEW_TYPE_KEY, -1);
        status = intent.getIntExtra("STATUS", -1);
        subStatus = intent.getIntExtra("SUBSTATUS", -1);
        detailInfo = intent.getStringExtra(DETAIL_INFO_KEY);
        reReviewFlag = intent.getStringExtra(RE_REVIEW_KEY);

    }

    private void loadRepairRecord() {
        // Loads the repair record for repairSheetId off the main thread and fills the form. It is
        // bound to DESTROY, so a result arriving after the activity is destroyed is dropped.
        Observable.<String>create(e -> {
            String result = RepairNet.getRepairRecord("" + repairSheetId);
            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
            e.onNext(result);

        })
                .map(s -> GsonUtils.parseResult(s, ServiceTicketDataBean.class))

                .map(stringResult -> {
                    LogUtils.infoWithTag("OrderReviewActivity", "==================" + stringResult);
                    return stringResult;
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<Result<ServiceTicketDataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    // serviceTicket stays null until this branch runs. The unit data link and
                    // external dispatch both read it.
                    if (result != null) {
                        serviceTicket = result.Data;
                        fillTicket(serviceTicket);
                    } else {
                        Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                    // Both paths return to the top and hide the progress shown in onCreate.
                    mScrollView.smoothScrollTo(0, 0);
                    hideProgress();
                }, e -> {
                    mScrollView.smoothScrollTo(0, 0);
                    ThrowableExtension.printStackTrace(e);
                    Toast.makeText(this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                    hideProgress();
                });

    }

    private void fillTicket(ServiceTicketDataBean serviceTicket) {

        mTvServiceNumber.setText(serviceTicket.getRepairSheetNumber());

        // Null-guarded fields show "" for a missing value. Address, detail description, people and
        // phones are set as returned.
        mEtName.setText(serviceTicket.getUser() != null ? serviceTicket.getUser() : "");
        mEtCounty.setText(serviceTicket.getCountry() != null ? serviceTicket.getCountry() : "");
        mEtCity.setText(serviceTicket.getCity() != null ? serviceTicket.getCity() : "");
        mEtAddress.setText(serviceTicket.getAddress());

        String expectedTime = serviceTicket.getExpectedTime();
        // yyyyMMdd... shows as yyyy-MM-dd; a sheet applied for without a time has none
        mEtExpectedTime.setText(DateUtils.compactToDate(expectedTime));

        mEtBrand.setText(serviceTicket.getBrand() != null ? serviceTicket.getBrand() : "");

        mEtModelNumber.setText(serviceTicket.getModelNumber() != null ? serviceTicket.getModelNumber() : "");
        mEtSerial.setText(serviceTicket.getSerial() != null ? serviceTicket.getSerial() : "");

        mEtStandard.setText(serviceTicket.getStandard() != null ? serviceTicket.getStandard() : "");
        String manufactureDate = serviceTicket.getManufactureDate();
        // The manufacture date is shown date-only, and a null date gives an empty field.
        if (manufactureDate != null) {
            manufactureDate = DateUtils.normalizeToDate(manufactureDate);
            mEtManufactureDate.setText(manufactureDate);
        } else {
            mEtManufactureDate.setText("");
        }
        mEtTotalRunTime.setText(serviceTicket.getTotalRunTime() != null ? serviceTicket.getTotalRunTime() : "");

        mEtEngineBrand.setText(serviceTicket.getEngineBrand() != null ? serviceTicket.getEngineBrand() : "");

        mEtGeneratorBrand.setText(serviceTicket.getGeneratorBrand() != null ? serviceTicket.getGeneratorBrand() : "");
        mEtControllerBrand.setText(serviceTicket.getControllerBrand() != null ? serviceTicket.getControllerBrand() : "");

        mEtUseDescription.setText(serviceTicket.getUseDescription() != null ? serviceTicket.getUseDescription() : "");
        mEtCollectorToken.setText(serviceTicket.getCollectorToken() != null ? serviceTicket.getCollectorToken() : "");

        mEtDetailDescribe.setText(serviceTicket.getDetailDescribe());

        String breakDwonTime = DateUtils.normalizeToDateTimeSecond(serviceTicket.getBreakDwonTime());
        mEtCreateTime.setText(breakDwonTime);

        mEtRepairPerson.setText(serviceTicket.getRepairPersonName());
        mEtRepairPersonPhone.setText(serviceTicket.getRepairPersonPhone());

        mEtScenePerson.setText(serviceTicket.getFieldPersonName());

        mEtScenePersonPhone.setText(serviceTicket.getFieldPersonPhone());

        serviceTicket.getContent();
        String genSetPanoramicPhotoUrl = serviceTicket.getGenSetPanoramicPhotoUrl();
        String genSetControlPanelPhotoUrl = serviceTicket.getGenSetControlPanelPhotoUrl();
        String genSetNamePlatePhotoUrl = serviceTicket.getGenSetNamePlatePhotoUrl();
        String genNamePlatePhotoUrl = serviceTicket.getGenNamePlatePhotoUrl();
        String engineNamePlatePhotoUrl = serviceTicket.getEngineNamePlatePhotoUrl();

        // A media row is hidden only when all of its URLs are null. The order in which items are
        // added sets the index the viewer opens at.
        if (genSetPanoramicPhotoUrl == null && genSetControlPanelPhotoUrl == null && genSetNamePlatePhotoUrl == null && genNamePlatePhotoUrl == null && engineNamePlatePhotoUrl == null) {
            mLinearLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            ArrayList<ImagePath> list = new ArrayList<>();


            if (genSetPanoramicPhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, genSetPanoramicPhotoUrl);
                list.add(imageUrl);
            }
            if (genSetControlPanelPhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, genSetControlPanelPhotoUrl);
                list.add(imageUrl);
            }
            if (genSetNamePlatePhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, genSetNamePlatePhotoUrl);
                list.add(imageUrl);
            }
            if (genNamePlatePhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, genNamePlatePhotoUrl);
                list.add(imageUrl);
            }
            if (engineNamePlatePhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, engineNamePlatePhotoUrl);
                list.add(imageUrl);
            }
            showPhotos(list, true, false);
        }

        String breakDownPartsPhotoUrl = serviceTicket.getBreakDownPartsPhotoUrl();
        String breakDownPartsNamePlatePhotoUrl = serviceTicket.getBreakDownPartsNamePlatePhotoUrl();
        String breakDownOtherPhotoUrl = serviceTicket.getBreakDownOtherPhotoUrl();

        if (breakDownPartsPhotoUrl == null && breakDownPartsNamePlatePhotoUrl == null && breakDownOtherPhotoUrl == null) {
            mLinearLayoutOther.setVisibility(View.GONE);
        } else {
            mLinearLayoutOther.setVisibility(View.VISIBLE);
            ArrayList<ImagePath> list = new ArrayList<>();


            if (breakDownPartsPhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, breakDownPartsPhotoUrl);
                list.add(imageUrl);
            }
            if (breakDownPartsNamePlatePhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, breakDownPartsNamePlatePhotoUrl);
                list.add(imageUrl);
            }
            if (breakDownOtherPhotoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, breakDownOtherPhotoUrl);
                list.add(imageUrl);
            }
            showPhotos(list, true, true);
        }

        String breakDownPhenomenonVideoUrl = serviceTicket.getBreakDownPhenomenonVideoUrl();
        String breakDownMonitoringPanelVideoUrl = serviceTicket.getBreakDownMonitoringPanelVideoUrl();
        String breakDownOtherVideoUrl = serviceTicket.getBreakDownOtherVideoUrl();
        if (breakDownPhenomenonVideoUrl == null && breakDownMonitoringPanelVideoUrl == null && breakDownOtherVideoUrl == null) {
            mLinearLayoutVideo.setVisibility(View.GONE);
        } else {
            mLinearLayoutVideo.setVisibility(View.VISIBLE);
            ArrayList<ImagePath> list = new ArrayList<>();


            if (breakDownPhenomenonVideoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, breakDownPhenomenonVideoUrl);
                list.add(imageUrl);
            }
            if (breakDownMonitoringPanelVideoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, breakDownMonitoringPanelVideoUrl);
                list.add(imageUrl);
            }
            if (breakDownOtherVideoUrl != null) {
                ImagePath imageUrl = new ImagePath(ImagePath.Type.URL, breakDownOtherVideoUrl);
                list.add(imageUrl);
            }
            showPhotos(list, false, false);
        }

        mTvBreakDownParts.setText(serviceTicket.getBreakDownParts());
        mTvBreakDownPhenomenon.setText(serviceTicket.getBreakDownPhenomenon());
        mTvContent.setText(serviceTicket.getContent());
    }

    private void initViews() {

        if (AppState.canViewUnitData) {
            mTvUnitDataInfo.setVisibility(View.VISIBLE);
            //机组运行曲线
            mTvRunningCurve.setVisibility(View.VISIBLE);
            mTvRejection.setVisibility(View.GONE);
            mTvOrders.setVisibility(View.GONE);
        }
        // This runs after the canViewUnitData block, so when both flags are true the order buttons
        // win and the unit data and running curve links stay hidden.
        if (AppState.canTakeOrders) {
            mTvUnitDataInfo.setVisibility(View.GONE);
            //机组运行曲线
            mTvRunningCurve.setVisibility(View.GONE);
            mTvRejection.setVisibility(View.VISIBLE);
            mTvOrders.setVisibility(View.VISIBLE);
        }

        // With detailInfo "isDetailInfo" the bottom button bar is hidden.
        if ("isDetailInfo".equals(detailInfo)) {
            mLlBottomButton.setVisibility(View.GONE);
        }

        // Every field is a LinkEditText given type 0. This screen only displays the ticket and
        // never reads these fields back.
        mEtName.setType(0);
        mEtCounty.setType(0);
        mEtCity.setType(0);
        mEtAddress.setType(0);

        mEtExpectedTime.setType(0);
        mEtRepairPerson.setType(0);
        mEtRepairPersonPhone.setType(0);
        mEtScenePerson.setType(0);
        mEtScenePersonPhone.setType(0);

        mEtBrand.setType(0);
        mEtModelNumber.setType(0);
        mEtSerial.setType(0);
        mEtStandard.setType(0);
        mEtManufactureDate.setType(0);
        mEtTotalRunTime.setType(0);
        mEtEngineBrand.setType(0);
        mEtGeneratorBrand.setType(0);
        mEtControllerBrand.setType(0);
        mEtUseDescription.setType(0);
        mEtCollectorToken.setType(0);

        mEtDetailDescribe.setType(0);
        mEtCreateTime.setType(0);

        // This is checked last, so a re-review always hides the rejection, order and send-back
        // buttons and mRl, whatever the permission flags set above.
        if ("isReReview".equals(reReviewFlag)) {
            mRl.setVisibility(View.GONE);
            mTvRejection.setVisibility(View.GONE);
            mTvOrderRejection.setVisibility(View.GONE);
            mTvOrders.setVisibility(View.GONE);
        }
    }

    /**
     * flag true means photos, which go into mLinearLayoutOther when isOther is set and into
     * mLinearLayout otherwise. flag false means videos, which go into mLinearLayoutVideo.
     * Thumbnails are appended to the row without clearing it first.
     */
    private void showPhotos(ArrayList<ImagePath> photoPaths, boolean flag, boolean isOther) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);


        for (int i = 0; i < photoPaths.size(); i++) {

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Each thumbnail is 60dp wide plus 5dp on each side, so three items take 210dp of row
            // width.
            linearParams.width = DensityUtils.dp2px(this, 60.0F);
            //container
            LinearLayout imageContainer = new LinearLayout(this);
            linearParams.setMargins(DensityUtils.dp2px(this, 5.0F), 0, DensityUtils.dp2px(this, 5.0F), 0);
            // The tag stores the item's index in photoPaths, and the click listener reads it back
            // to pick the tapped item.
            imageContainer.setTag(i);
            if (flag) {
                if (isOther) {
                    mLinearLayoutOther.addView(imageContainer, linearParams);
                } else {
                    mLinearLayout.addView(imageContainer, linearParams);
                }
            } else {
                mLinearLayoutVideo.addView(imageContainer, linearParams);
            }

            //image
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView imageView = new ImageView(this);
            String url = photoPaths.get(i).getImagePath();


            // A path without "http" is treated as relative and prefixed with
            // ApiUrls.defaultBaseUrl. An empty path reaches Glide unchanged.
            if (!TextUtils.isEmpty(url) && !url.contains("http")) {
                url = ApiUrls.defaultBaseUrl + url;
            }
            Glide.with(this).load(url).apply(requestOptions).into(imageView);
            imageContainer.addView(imageView, params);

            imageContainer.setOnClickListener(v -> {
                if (flag) {
                    // A photo opens the whole list at the tapped index. A video plays only the
                    // tapped URL, and an empty one is ignored.
                    ImagePathActivity.start(this, photoPaths, (Integer) v.getTag());
                } else {
                    String url1 = photoPaths.get((Integer) v.getTag()).getImagePath();
                    if (!url1.isEmpty()) {
                        if (!url1.contains("http")) {
                            url1 = ApiUrls.defaultBaseUrl + url1;
                        }
                        PictureSelector.create(OrderReviewActivity.this)
                                .externalPictureVideo(url1);
                    }
                }
            });
        }

    }

    private void initListeners() {
        //返回
        RxView.clicks(mTvBack).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        //机组参数
        RxView.clicks(mTvUnitDataInfo).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (serviceTicket != null) {
                        openGenset(serviceTicket.getBindGenSetId());
                    }
                });

        //接单
        RxView.clicks(mTvOrderAcceptance).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    OrderAcceptancePopupWindow acceptancePopupWindow = new OrderAcceptancePopupWindow(this);
                    if (!acceptancePopupWindow.isShowing()) {
                        acceptancePopupWindow.showAtLocation(mTvOrderAcceptance, Gravity.BOTTOM, 0, 0);
                    }

                    acceptancePopupWindow.setOnActionClickListener(view -> {
                        // Plain accept and internal dispatch go through acceptAndDispatch.
                        // External dispatch goes through acceptExternalDispatch, which also submits
                        // a repair order.
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                acceptancePopupWindow.dismiss();
                                break;
                            case R.id.tv_accepted_to_be_sent:
                                acceptAndDispatch(false, false);
                                break;
                            case R.id.tv_internal_dispatch:
                                acceptAndDispatch(true, false);
                                break;
                            case R.id.tv_external_dispatch:
                                acceptExternalDispatch();
                                break;

                        }
                    });

                });

        //拒绝接单
        RxView.clicks(mTvOrderRejection).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid ->
                {
                    OrderRejectionDialog.Builder builder = new OrderRejectionDialog.Builder(OrderReviewActivity.this);
                    builder.setTitle("提示：")
                            .setPositiveButton("确定", (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                // The reason is read from the builder when the user confirms.
                                sendBack(builder.getReason());
                            }).setNegativeButton("取消", ((dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })).create().show();
                });

        RxView.clicks(mTvRejection).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> refuseOrder());

        RxView.clicks(mTvOrders).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    showProgress(false, getString(R.string.loading));
                    // The progress shown here is hidden by agreeOrder's subscriber, which runs
                    // after the location listener fires, or by the listener when the fix fails.
                    locationClient.start();
                });
    }

    private void openGenset(int gensetId) {
        // 0 means no genset is bound to the ticket, so no request is made.
        if (gensetId == 0) {
            Toast.makeText(this, "未绑定机组", Toast.LENGTH_SHORT).show();
            return;
        }

        Observable.<String>create(e -> {
            String res = RepairNet.getGeneratorSet("" + gensetId);
            e.onNext(res);

        })
                .map(s -> GsonUtils.parseResult(s, Generatorset.class))

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<Result<Generatorset>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {

                    if (r != null) {
                        Generatorset genset = r.Data;

                        Intent intent;
                        // GeneratorSetType 0 opens GensetRealstatusAct and 1 opens
                        // GensetRealEquipmentAct. Any other type only shows a toast.
                        if (genset.getGeneratorSetType() == 0) {
                            intent = new Intent(this, RealEquipmentActivity.class);
                        } else if (genset.getGeneratorSetType() == 1) {
                            intent = new Intent(this, RealEquipmentActivity.class);
                        } else {
                            Toast.makeText(this, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent.putExtra("ModuleType", String.valueOf(genset.getControllerType()));
                        // These flags are passed as the string "False", not as booleans.
                        intent.putExtra("isalarm", "False");
                        intent.putExtra("ismaintenance", "False");
                        intent.putExtra("genset", genset);
                        intent.putExtra("genset_id", genset.getID());
                        startActivity(intent);

                        //设置最后打开的机组Id
                        AppState.currentGensetId = genset.getID();

                    }

                    hideProgress();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                });

    }

    private void acceptExternalDispatch() {
        showProgress(false, getString(R.string.loading));

        Observable.<String>create(e -> {
            // External dispatch first accepts the sheet, with the last argument true unlike the
            // plain and internal accept paths. Only if that returns Code 1 does it submit a full
            // repair order built from serviceTicket.
            String result = RepairNet.saveServiceAction("" + repairSheetId, "Accept", "", "", 0, "", "", "", "", true);
            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
            e.onNext(result);

        })
                .flatMap(s -> {
                    // Two success conventions meet here. The accept step counts Code 1 as success,
                    // while the submit response below is read as raw JSON and counts code 200 as
                    // success.
                    String code = GsonUtils.parseResult(s, String.class).Code + "";
                    if (Integer.parseInt(code) == 1) {
                        // This inner request is subscribed on the thread that emitted the accept
                        // result, which is io. Both requests therefore run off the main thread,
                        // one after the other.
                        return Observable.<String>create(e -> {

                            String fixingUnitName = serviceTicket.getUser();

                            String fixingUserName = ApiUrls.defaultBaseUrl;

                            String breakDownPartsPhotoUrl = "";

                            String breakDownPartsNamePlatePhotoUrl = "";

                            String breakDownOtherPhotoUrl = "";

                            String breakDownPhenomenonVideoUrl = "";

                            String breakDownMonitoringPanelVideoUrl = "";

                            String breakDownOtherVideoUrl = "";

                            String serviceSuggestion = "";
                            String deptCodes = "";
                            String deptName = "";
                            String companyId = "";
                            if (serviceTicket.getBreakDownPartsPhotoUrl() != null) {
                                breakDownPartsPhotoUrl = serviceTicket.getBreakDownPartsPhotoUrl();
                            }
                            if (serviceTicket.getBreakDownPartsNamePlatePhotoUrl() != null) {
                                breakDownPartsNamePlatePhotoUrl = serviceTicket.getBreakDownPartsNamePlatePhotoUrl();
                            }
                            if (serviceTicket.getBreakDownOtherPhotoUrl() != null) {
                                breakDownOtherPhotoUrl = serviceTicket.getBreakDownOtherPhotoUrl();
                            }
                            if (serviceTicket.getBreakDownPhenomenonVideoUrl() != null) {
                                breakDownPhenomenonVideoUrl = serviceTicket.getBreakDownPhenomenonVideoUrl();
                            }
                            if (serviceTicket.getBreakDownMonitoringPanelVideoUrl() != null) {
                                breakDownMonitoringPanelVideoUrl = serviceTicket.getBreakDownMonitoringPanelVideoUrl();
                            }
                            if (serviceTicket.getBreakDownOtherVideoUrl() != null) {
                                breakDownOtherVideoUrl = serviceTicket.getBreakDownOtherVideoUrl();
                            }
                            if (serviceTicket.getDetailDescribe() != null) {
                                serviceSuggestion = serviceTicket.getDetailDescribe();
                            }

                            // Department and company come from AppState rather than the ticket,
                            // replacing the "" defaults above.
                            deptCodes = AppState.deptCodes;
                            deptName = AppState.deptName;
                            companyId = AppState.companyId;

                            // Both arrays always have three slots in a fixed order. A missing URL
                            // becomes "" so the positions stay aligned.
                            String[] breakDownPartsPhotoUrls = {breakDownPartsPhotoUrl, breakDownPartsNamePlatePhotoUrl, breakDownOtherPhotoUrl};
                            String[] breakDownVideoUrls = {breakDownPhenomenonVideoUrl, breakDownMonitoringPanelVideoUrl, breakDownOtherVideoUrl};

                            String repairSheetNumber = serviceTicket.getRepairSheetNumber();

                            String createTime = serviceTicket.getCreateTime();
                            createTime = DateUtils.normalizeToDateTimeSecond(createTime);

                            // The same yyyyMMdd to yyyy-MM-dd rewrite as in fillTicket: the order carries the date part.
                            String expectedTime = DateUtils.compactToDate(serviceTicket.getExpectedTime());

                            // The ticket's country field is sent in the province position.
                            String province = serviceTicket.getCountry();
                            String city = serviceTicket.getCity();

                            String repairPersonName = serviceTicket.getRepairPersonName();
                            String repairPersonPhoneNumber = serviceTicket.getRepairPersonPhone();

                            String contactPersonName = serviceTicket.getFieldPersonName() != null ? serviceTicket.getFieldPersonName() : "";
                            String contactPersonPhoneNumber = serviceTicket.getFieldPersonPhone() != null ? serviceTicket.getFieldPersonPhone() : "";
                            //品牌
                            String brand = serviceTicket.getBrand() != null ? serviceTicket.getBrand() : "";
                            // 型号
                            String modelName = serviceTicket.getModelNumber() != null ? serviceTicket.getModelNumber() : "";

                            //serial：序列号
                            String serial = serviceTicket.getSerial() != null ? serviceTicket.getSerial() : "";

                            //总运行时间
                            String totalRunTime = serviceTicket.getTotalRunTime() != null ? serviceTicket.getTotalRunTime() : "";
                            String manufactureDate = serviceTicket.getManufactureDate();
                            // The on-screen manufacture date uses normalizeToDate, but the
                            // submitted one is normalized with seconds.
                            manufactureDate = DateUtils.normalizeToDateTimeSecond(manufactureDate);

                            String standard = serviceTicket.getStandard();
                            //发动机品牌
                            String engineBrand = serviceTicket.getEngineBrand() != null ? serviceTicket.getEngineBrand() : "";
                            String generatotBrand = serviceTicket.getGeneratorBrand() != null ? serviceTicket.getGeneratorBrand() : "";
                            String controllerBrand = serviceTicket.getControllerBrand() != null ? serviceTicket.getControllerBrand() : "";

                            String gensetPhoto = serviceTicket.getGenSetPanoramicPhotoUrl() != null ? serviceTicket.getGenSetPanoramicPhotoUrl() : "";
                            String genSetControlPhoto = serviceTicket.getGenSetControlPanelPhotoUrl() != null ? serviceTicket.getGenSetControlPanelPhotoUrl() : "";
                            String genSetNamePhoto = serviceTicket.getGenSetNamePlatePhotoUrl() != null ? serviceTicket.getGenSetNamePlatePhotoUrl() : "";
                            String generatorNamePhoto = serviceTicket.getGenNamePlatePhotoUrl() != null ? serviceTicket.getGenNamePlatePhotoUrl() : "";
                            String engineNamePhoto = serviceTicket.getEngineNamePlatePhotoUrl() != null ? serviceTicket.getEngineNamePlatePhotoUrl() : "";
                            String deviceNo = serviceTicket.getCollectorToken() != null ? serviceTicket.getCollectorToken() : "";

                            String failureParts = serviceTicket.getBreakDownParts() != null ? serviceTicket.getBreakDownParts() : "";

                            String failurePhenomenon = serviceTicket.getBreakDownPhenomenon() != null ? serviceTicket.getBreakDownPhenomenon() : "";
                            String breakDownTime = DateUtils.normalizeToDateTimeSecond(serviceTicket.getBreakDwonTime());

                            LogUtils.infoWithTag("===========", "------------" + breakDownTime);

                            // Arguments are positional, so keep this order in step with
                            // addServices' parameter list. serviceType comes from
                            // initTitleBar.
                            String result = RepairNet.addServices(repairSheetNumber, createTime, expectedTime, serviceTicket.getAddress()
                                    , province, city, repairPersonName, repairPersonPhoneNumber
                                    , fixingUnitName, contactPersonName, contactPersonPhoneNumber, serviceType
                                    , fixingUnitName, fixingUserName, brand, modelName
                                    , serial, totalRunTime, manufactureDate
                                    , standard, engineBrand, generatotBrand
                                    , controllerBrand, gensetPhoto, genSetControlPhoto, genSetNamePhoto
                                    , generatorNamePhoto, engineNamePhoto, deviceNo, failureParts
                                    , failurePhenomenon, serviceSuggestion, breakDownTime
                                    , breakDownPartsPhotoUrls, breakDownVideoUrls, serviceSuggestion, deptName, companyId, deptCodes);


                            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
                            e.onNext(result);
                        });
                    }
                    return Observable.<String>error(new IllegalStateException("Accept returned code " + code));
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            LogUtils.infoWithTag("=============", "-----------" + result);
                            // Only code 200 from addServices opens order tracking; any other
                            // code shows the server's msg. A response that is not valid JSON is
                            // only logged, and then the progress is hidden.
                            if (code == 200) {
                                OrderTrackingActivity.start(repairSheetId, status, subStatus, "isAccepted", this, -1, true, "");
                            } else {
                                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                                LogUtils.infoWithTag("=============", "-----------" + msg);
                                hideProgress();
                                return;
                            }
                        } catch (JSONException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                    hideProgress();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    Toast.makeText(this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
                    hideProgress();
                });
    }

    /**
     * Sends the Agree action with the fix's longitude and latitude as strings, in the bd09ll
     * coordinates set in configLocationOption. On Code 1 it opens the accepted-order list.
     */
    private void agreeOrder(double longitude, double latitude) {
        Observable.<String>create(e -> {
            String result = RepairNet.saveServiceAction("" + repairSheetId, "Agree", "", "", 0, "" + longitude, "" + latitude, "", "", false);
            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
            e.onNext(result);

        })

                .map(s -> GsonUtils.parseResult(s, String.class))

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<Result<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    if (result != null && result.Code == 1) {
                        OrderServiceActivity.start(this, "isAccepted");
                    }

                    hideProgress();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                });

    }

    /*
       * 初始化，定位
       * */
    public void initLocationClient() {

        // 初始化LocationClient类
        locationClient = new LocationClient(getApplicationContext());
        configLocationOption();
        // With a scan span of 0, each start() yields a single fix. The listener turns a valid fix
        // into one Agree request and stops the client, so the next tap on mTvOrders starts a fresh
        // fix.
        locationClient.registerLocationListener((BDLocation location) -> {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (isLocationInvalid(location)) {
                hideProgress();
                Toast.makeText(this, R.string.located_failed, Toast.LENGTH_SHORT).show();
            } else {
                agreeOrder(location.getLongitude(), location.getLatitude());
            }

            locationClient.stop();
        });
    }

    @Override
    protected void onDestroy() {
        locationClient.stop();
        super.onDestroy();
    }

    private void configLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；

        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次

        option.setOpenGps(true);
        //可选，设置是否使用gps

        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息

        locationClient.setLocOption(option);
    }

    /**
     * Refuse closes the screen on Code 1 without setting a result. Any other code leaves the
     * screen open.
     */
    private void refuseOrder() {
        showProgress(false, getString(R.string.loading));

        Observable.<String>create(e -> {
            String result = RepairNet.saveServiceAction("" + repairSheetId, "Refuse", "", "", 0, "", "", "", "", false);
            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
            e.onNext(result);

        })

                .map(s -> GsonUtils.parseResult(s, String.class))

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<Result<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    if (result != null) {
                        if (result.Code == 1) {
                            finish();
                        }
                    }

                    hideProgress();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                });

    }

    /**
     * flag picks the page shown after a successful accept: true opens internal dispatch, false
     * opens the accepted-order list. jpush goes through as the last argument of saveServiceAction.
     */
    private void acceptAndDispatch(boolean flag, boolean jpush) {
        showProgress(false, getString(R.string.loading));
        Observable.<String>create(e -> {
            String result = RepairNet.saveServiceAction("" + repairSheetId, "Accept", "", "", 0, "", "", "", "", jpush);
            Log.d("OrderReviewActivity", "==================" + result);
            e.onNext(result);
        })
                .map(s -> GsonUtils.parseResult(s, String.class))

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<Result<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.Code == 1) {
                        if (flag) {
                            UserInternalDispatchActivity.startInternalDispatch(this, status, subStatus, repairSheetId);
                        } else {
                            OrderServiceActivity.start(this, "isAccepted");
                        }

                    }
                    hideProgress();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                });

    }

    /**
     * On Code 1 this returns RESULT_OK with "isReject" under RESULT_KEY and the orderPosition it
     * was started with, then closes the screen.
     */
    private void sendBack(String reason) {
        showProgress(false, getString(R.string.loading));
        Observable.<String>create(e -> {
            String result = RepairNet.saveServiceAction("" + repairSheetId, "Send back", reason, "", 0, "", "", "", "", false);
            Log.d("OrderReviewActivity", "==================" + result);
            e.onNext(result);
        })
                .map(s -> GsonUtils.parseResult(s, String.class))

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(OrderReviewActivity.this.<Result<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.Code == 1) {
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_KEY, "isReject");
                        intent.putExtra("ORDER_POSITION", orderPosition);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    hideProgress();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                });
    }

    private void initTitleBar() {
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText("返回");
        String str = "";
        // serviceType mirrors reviewType (0 fault, 1 service, 2 debug) and is sent with an
        // external dispatch. Any other reviewType, including the -1 default, leaves the title
        // empty and the three content sections as the layout declares them.
        switch (reviewType) {
            case TYPE_FAULT:
                str = "审核维修单";
                serviceType = 0;
                mLlFault.setVisibility(View.VISIBLE);
                mLlServiceContent.setVisibility(View.GONE);
                mLlDebugContent.setVisibility(View.GONE);

                break;
            case TYPE_SERVICE:
                str = "审核维保服务";
                serviceType = 1;
                mLlFault.setVisibility(View.GONE);
                mLlServiceContent.setVisibility(View.VISIBLE);
                mLlDebugContent.setVisibility(View.GONE);
                break;
            case TYPE_DEBUG:
                str = "审核安装调试服务";
                serviceType = 2;
                mLlFault.setVisibility(View.GONE);
                mLlServiceContent.setVisibility(View.GONE);
                mLlDebugContent.setVisibility(View.VISIBLE);
                break;
        }
        mTvTitleBar.setText(str);
        mTvRight.setVisibility(View.INVISIBLE);
    }
}
