/*
 * Shows one service ticket on a read-only screen and lets the user act on it by posting a user
 * action to the server. onCreate reads the ticket id, list position, review type and two status
 * codes from the launching intent, picks the title and section for the review type, and creates
 * the location client. It then loads the ticket on an IO thread and binds its text fields and
 * photo and video thumbnails on the main thread. Each action posts saveUserAction with an action
 * name ("Accept", "Send back", "Refuse" or "Agree") and treats a parsed Code of 1 as success.
 * Agree first requests one location and sends its coordinates, then reloads the ticket; the other
 * actions navigate away or finish. Every request chain is bound to the DESTROY event.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.soltebex.order_service.view.OrderAcceptancePopupWindow;
import com.soltebex.order_service.view.OrderRejectionDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import a8.soltebex.com.precommon.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 用户查看单个工单的详细内容，之后决定是否接受、拒绝
public class UserOrderReviewActivity extends AutoLoginAppCompatAty {

    /**
     * Intent key for the review type. start() stores its currentPage argument under it, and
     * setupTitleBar() compares the value with the REVIEW_TYPE_* constants.
     */
    public static final String EXTRA_REVIEW_TYPE = "REVIEW_TYPE";
    /**
     * Result key that sendBack() fills with "isReject", next to the ORDER_POSITION extra, under
     * RESULT_OK.
     */
    public static final String EXTRA_ORDER_RESULT = "ORDER_RESULT";
    /**
     * All five come from the launching intent and default to -1 when an extra is missing.
     * repairSheetId goes as a string into every request. status and subStatus are only forwarded
     * to the internal dispatch screen, and orderPosition is only returned by sendBack().
     */
    private int repairSheetId, orderPosition, reviewType, status, subStatus;
    /**
     * Last ticket parsed by loadRepairRecord(); a null parse result leaves the previous value in
     * place.
     */
    private ServiceTicketDataBean serviceTicket;
    /**
     * Created once in initLocation(); its listener turns each location result into an Agree
     * request.
     */
    private LocationClient locationClient;
    /**
     * Values of EXTRA_REVIEW_TYPE, each selecting one content section in setupTitleBar(). Any
     * other value, including the default -1, leaves the title empty and the sections as the layout
     * declares them.
     */
    public static final int REVIEW_TYPE_FAULT = 0;
    public static final int REVIEW_TYPE_SERVICE = 1;
    public static final int REVIEW_TYPE_DEBUG = 2;

    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_order_acceptance)
    TextView mTvOrderAcceptance;
    @BindView(R.id.tv_order_rejection)
    TextView mTvOrderRejection;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_unit_data_info)
    TextView mTvUnitDataInfo;
    @BindView(R.id.tv_running_curve)
    TextView mTvRunningCurve;
    @BindView(R.id.tv_rejection)
    TextView mTvRejection;
    @BindView(R.id.tv_orders)
    TextView mTvOrders;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    /**
     * The id constant comes from the ucrop library's R class. The view is scrolled to the top
     * after every load, whether it succeeded or failed.
     */
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    ScrollView mScrollView;

    /**
     * One of three alternative sections, with mLlServiceContent and mLlDebugContent. For a known
     * review type, setupTitleBar() shows exactly one of them and hides the other two.
     */
    @BindView(R.id.ll_fault)
    LinearLayout mLlFault;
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
    @BindView(R.id.et_detail_describe)
    LinkEditText mEtDetailDescribe;
    @BindView(R.id.et_create_time)
    LinkEditText mEtCreateTime;
    @BindView(R.id.tv_Content)
    TextView mTvContent;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.linear_layout_other)
    LinearLayout mLinearLayoutOther;
    @BindView(R.id.tv_BreakDownParts)
    TextView mTvBreakDownParts;
    @BindView(R.id.tv_BreakDownPhenomenon)
    TextView mTvBreakDownPhenomenon;
    @BindView(R.id.linear_layout_video)
    LinearLayout mLinearLayoutVideo;

    @BindView(R.id.ll_debug_content)
    LinearLayout mLlDebugContent;

    @BindView(R.id.ll_service_content)
    LinearLayout mLlServiceContent;

    @BindView(R.id.rg_service_content)
    RadioGroup mRgServiceContent;

    @BindView(R.id.rb_inspection)
    RadioButton mRbInspection;

    @BindView(R.id.rb_maintenance)
    RadioButton mRbMaintenance;

    @BindView(R.id.rb_data_service)
    RadioButton mRbDataService;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up each @BindView id in
        // the inflated layout; every later step here uses the bound views.
        setContentView(R.layout.activity_user_order_review);
        ButterKnife.bind(this);

        // Runs first because setupTitleBar() switches on reviewType and loadRepairRecord() sends
        // repairSheetId.
        readIntentExtras(getIntent());
        setupTitleBar();
        // This must run before initListeners(). The mTvOrders click handler calls
        // locationClient.start(), and the field stays null until initLocation() assigns it.
        initLocation();
        // Runs before the ticket arrives, so the button visibilities and field types are in place
        // when bindTicket() fills the fields.
        initViews();
        // The success or error callback of loadRepairRecord() hides this progress.
        showProgress(false, getString(R.string.loading));
        // Returns at once. The ticket arrives later on the main thread, so the listeners below are
        // attached before any data is shown.
        loadRepairRecord();
        initListeners();
    }

    /**
     * Parameters land under differently named keys: locationStatus becomes STATUS, positionInList
     * becomes ORDER_POSITION and currentPage becomes EXTRA_REVIEW_TYPE. currentPage must therefore
     * be 0, 1 or 2 to select a section.
     */
    public static void start(Context context, int locationStatus, int subStatus, int repairSheetId, int positionInList,int currentPage) {
        Intent intent = new Intent(context, UserOrderReviewActivity.class);
        intent.putExtra("REPAIR_SHEET_ID", repairSheetId);
        intent.putExtra("ORDER_POSITION", positionInList);
        intent.putExtra(EXTRA_REVIEW_TYPE, currentPage);
        intent.putExtra("STATUS", locationStatus);
        intent.putExtra("SUBSTATUS", subStatus);
        context.startActivity(intent);
    }

    private void readIntentExtras(Intent intent) {
        // With the -1 default, a missing id is still sent by every request, as the string "-1".
        repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
        orderPosition = intent.getIntExtra("ORDER_POSITION", -1);
        reviewType = intent.getIntExtra(EXTRA_REVIEW_TYPE, -1);
        status = intent.getIntExtra("STATUS", -1);
        subStatus = intent.getIntExtra("SUBSTATUS", -1);
    }

    /**
     * The network call and the JSON parse both run on an IO thread, because map sits before
     * observeOn; only the subscriber runs on the main thread. bindUntilEvent(DESTROY) unsubscribes
     * when the activity is destroyed, so a late response does not reach the views. Called from
     * onCreate and again after a successful Agree, so bindTicket() runs once per load on the same
     * views.
     */
    private void loadRepairRecord() {
        Observable
                .<String>create(
                        subscriber -> {
                            // Concatenation turns the int into its decimal string, e.g. 42 becomes
                            // "42".
                            String result = RepairNet.getRepairRecord(repairSheetId + "");
                            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
                            // A single onNext is emitted and no onCompleted; the subscription ends
                            // when the activity is destroyed.
                            subscriber.onNext(result);
                        })
                .map(
                        result -> {
                            // parseResult wraps the JSON in a Result whose Data field holds the
                            // ticket. The raw string is logged before parsing and the parsed
                            // object after.
                            Result<ServiceTicketDataBean> resultBean = GsonUtils.
                                    parseResult(result, ServiceTicketDataBean.class);
                            LogUtils.infoWithTag("OrderReviewActivity", "==================" + resultBean);
                            return resultBean;
                        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<Result<ServiceTicketDataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultBean -> {
                            // A null Result leaves serviceTicket unchanged, so a reload binds the
                            // previously loaded ticket again.
                            if (resultBean != null) {
                                serviceTicket = resultBean.Data;
                            }
                            mScrollView.smoothScrollTo(0, 0);
                            bindTicket(serviceTicket);
                            // After Agree, this reload runs with no progress shown, because
                            // agreeWithLocation() hides the progress right after starting it.
                            hideProgress();
                        },
                        error -> {
                            mScrollView.smoothScrollTo(0, 0);
                            error.printStackTrace();
                            // The toast is the only feedback on failure; the fields keep whatever
                            // the previous load put there.
                            Toast.makeText(this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                            hideProgress();
                        });
    }

    /**
     * Copies the ticket into the views. Most text fields map null to an empty string, while the
     * address, detail, person name and phone fields are passed as returned. The three thumbnail
     * rows are then rebuilt from scratch, and each row is hidden when all of its URLs are null.
     */
    private void bindTicket(ServiceTicketDataBean ticket) {
        mEtName.setText(ticket.getUser() != null ? ticket.getUser() : "");
        mEtCounty.setText(ticket.getCountry() != null ? ticket.getCountry() : "");
        mEtCity.setText(ticket.getCity() != null ? ticket.getCity() : "");
        mEtAddress.setText(ticket.getAddress());
        mEtExpectedTime.setText(DateUtils.compactToDate(ticket.getExpectedTime()));
        mEtBrand.setText(ticket.getBrand() != null ? ticket.getBrand() : "");
        mEtModelNumber.setText(ticket.getModelNumber() != null ? ticket.getModelNumber() : "");
        mEtSerial.setText(ticket.getSerial() != null ? ticket.getSerial() : "");
        mEtStandard.setText(ticket.getStandard() != null ? ticket.getStandard() : "");
        // Dates are shown in the device's default time zone and locale at minute precision, so
        // seconds and milliseconds are dropped.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String manufactureDate = ticket.getManufactureDate();
        // Stripping the prefix and suffix leaves the millisecond count: "/Date(1500)/" becomes
        // "1500", which is 1500 ms. Long.valueOf throws NumberFormatException if anything else
        // remains, such as an offset in "/Date(1500+0800)/".
        if (manufactureDate != null) {
            // 日期格式为 "/Date(毫秒数)/"
            long time = Long.valueOf(manufactureDate.replace("/Date(", "").replace(")/", ""));
            String str = sf.format(new Date(time));
            mEtManufactureDate.setText(str);
        } else {
            mEtManufactureDate.setText("");
        }
        mEtTotalRunTime.setText(ticket.getTotalRunTime() != null ? ticket.getTotalRunTime() : "");
        mEtEngineBrand.setText(ticket.getEngineBrand() != null ? ticket.getEngineBrand() : "");
        mEtGeneratorBrand.setText(ticket.getGeneratorBrand() != null ? ticket.getGeneratorBrand() : "");
        mEtControllerBrand.setText(ticket.getControllerBrand() != null ? ticket.getControllerBrand() : "");
        mEtUseDescription.setText(ticket.getUseDescription() != null ? ticket.getUseDescription() : "");
        mEtCollectorToken.setText(ticket.getCollectorToken() != null ? ticket.getCollectorToken() : "");
        mEtDetailDescribe.setText(ticket.getDetailDescribe());
        // Creation time is parsed from the same "/Date(...)/" form and shown with the same
        // pattern.
        long time = Long.valueOf(ticket.getCreateTime().replace("/Date(", "").replace(")/", ""));
        String str2 = sf.format(new Date(time));
        mEtCreateTime.setText(str2);
        mEtRepairPerson.setText(ticket.getRepairPersonName());
        mEtRepairPersonPhone.setText(ticket.getRepairPersonPhone());
        mEtScenePerson.setText(ticket.getFieldPersonName());
        mEtScenePersonPhone.setText(ticket.getFieldPersonPhone());

        // Clearing first keeps a reload from doubling the thumbnails. Only the cells that
        // addImages() tagged are removed; other children of each row remain.
        removeAddedCells(mLinearLayout);
        removeAddedCells(mLinearLayoutOther);
        removeAddedCells(mLinearLayoutVideo);

        // The list keeps the pic1 to pic5 order and skips nulls, so a cell's list index is also
        // the index the viewer opens at. For example, with pic1 and pic3 null the list is pic2,
        // pic4, pic5, and their cells are tagged 0, 1, 2.
        String pic1 = ticket.getGenSetPanoramicPhotoUrl();
        String pic2 = ticket.getGenSetControlPanelPhotoUrl();
        String pic3 = ticket.getGenSetNamePlatePhotoUrl();
        String pic4 = ticket.getGenNamePlatePhotoUrl();
        String pic5 = ticket.getEngineNamePlatePhotoUrl();

        // Only null hides the row; an empty string still counts as a photo and gets a cell.
        if (pic1 == null && pic2 == null && pic3 == null && pic4 == null && pic5 == null) {
            mLinearLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            ArrayList<ImagePath> list1 = new ArrayList<>();
            if (pic1 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic1));
            }
            if (pic2 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic2));
            }
            if (pic3 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic3));
            }
            if (pic4 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic4));
            }
            if (pic5 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic5));
            }

            // The flags true, false select mLinearLayout and open the image viewer on tap.
            addImages(list1, true, false);
        }


        String pic21 = ticket.getBreakDownPartsPhotoUrl();
        String pic22 = ticket.getBreakDownPartsNamePlatePhotoUrl();
        String pic23 = ticket.getBreakDownOtherPhotoUrl();

        if (pic21 == null && pic22 == null && pic23 == null) {
            mLinearLayoutOther.setVisibility(View.GONE);
        } else {
            mLinearLayoutOther.setVisibility(View.VISIBLE);
            ArrayList<ImagePath> list1 = new ArrayList<>();
            if (pic21 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic21));
            }
            if (pic22 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic22));
            }
            if (pic23 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic23));
            }
            // The flags true, true select mLinearLayoutOther, which also opens the image viewer.
            addImages(list1, true, true);
        }

        String pic31 = ticket.getBreakDownPhenomenonVideoUrl();
        String pic32 = ticket.getBreakDownMonitoringPanelVideoUrl();
        String pic33 = ticket.getBreakDownOtherVideoUrl();

        if (pic31 == null && pic32 == null && pic33 == null) {
            mLinearLayoutVideo.setVisibility(View.GONE);
        } else {
            mLinearLayoutVideo.setVisibility(View.VISIBLE);
            ArrayList<ImagePath> list1 = new ArrayList<>();
            if (pic31 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic31));
            }
            if (pic32 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic32));
            }
            if (pic33 != null) {
                list1.add(new ImagePath(ImagePath.Type.URL, pic33));
            }

            // With false as the first flag, the cells go to mLinearLayoutVideo and a tap plays the
            // video; the second flag is not read then.
            addImages(list1, false, false);
        }
        mTvBreakDownParts.setText(ticket.getBreakDownParts());
        mTvBreakDownPhenomenon.setText(ticket.getBreakDownPhenomenon());
        mTvContent.setText(ticket.getContent());
    }

    /**
     * Chooses the bottom buttons from two AppState flags. When both are true, the canTakeOrders
     * block runs last and wins; when both are false, the layout's own visibilities stay.
     */
    private void initViews() {
        if (AppState.canViewUnitData) {
            mTvUnitDataInfo.setVisibility(View.VISIBLE);
            mTvRunningCurve.setVisibility(View.VISIBLE);
            mTvRejection.setVisibility(View.GONE);
            mTvOrders.setVisibility(View.GONE);
        }
        if (AppState.canTakeOrders) {
            mTvUnitDataInfo.setVisibility(View.GONE);
            mTvRunningCurve.setVisibility(View.GONE);
            mTvRejection.setVisibility(View.VISIBLE);
            mTvOrders.setVisibility(View.VISIBLE);
        }

        // Type 0 is applied to each of the 22 LinkEditText fields before bindTicket() fills them.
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
    }

    // Removes the cells that addImages() added before; they are the children tagged with an
    // Integer index.
    private void removeAddedCells(LinearLayout parent) {
        // Walks from the end so that removing a child does not shift the children still to be
        // checked. A forward loop would skip the child after each removal.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i).getTag() instanceof Integer) {
                parent.removeViewAt(i);
            }
        }
    }

    //动态添加图片片
    private void addImages(final ArrayList<ImagePath> listBeans, boolean bl, boolean bl1) {
        // Adds one cell per entry to the row chosen by the flags: 60 dp wide, full height, with 5
        // dp side margins. Each cell is tagged with its index in listBeans; the click handler and
        // removeAddedCells() both rely on that tag.
        for (int i = 0; i < listBeans.size(); i++) {
            LinearLayout.LayoutParams params2 =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            // The fixed width replaces the WRAP_CONTENT given to the constructor.
            params2.width = DensityUtils.dp2px(this, (float) 60);
            LinearLayout linearLayout = new LinearLayout(this);
            params2.setMargins(DensityUtils.dp2px(this, 5),
                    0,
                    DensityUtils.dp2px(this, 5),
                    0);
            linearLayout.setTag(i);
            // bl and bl1 both true picks mLinearLayoutOther, bl true alone picks mLinearLayout,
            // and bl false picks mLinearLayoutVideo whatever bl1 is.
            LinearLayout parentLayout
                    = bl ? bl1 ? mLinearLayoutOther : mLinearLayout : mLinearLayoutVideo;
            parentLayout.addView(linearLayout, params2);

            LinearLayout.LayoutParams contentParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            final ImageView info1 = new ImageView(this);
            String url = listBeans.get(i).getImagePath();
            // A path that does not contain "http" anywhere is treated as relative and prefixed
            // with ApiUrls.defaultBaseUrl, so "/img/a.jpg" becomes the base URL followed by
            // "/img/a.jpg". Null and empty paths are left as they are.
            if (!TextUtils.isEmpty(url) && !url.contains("http")) {
                url = ApiUrls.defaultBaseUrl + url;
            }
            // Glide.with(this) ties the load to this activity's lifecycle.
            Glide.with(this).load(url).into(info1);
            linearLayout.addView(info1, contentParams);
            // The loop index is not effectively final, so the handler reads the position back from
            // the cell's tag.
            linearLayout.setOnClickListener(view -> {
                if (bl) {
                    // Images open the viewer on the whole list, starting at the tapped index.
                    ImagePathActivity.start(this, listBeans, (Integer) view.getTag());
                } else {
                    String url1 = listBeans.get((Integer) view.getTag()).getImagePath();
                    if (!url1.isEmpty()) {
                        // The video path gets the same base URL rule as the thumbnail before
                        // PictureSelector plays it.
                        String redirectURl = url1.contains("http") ? url1 : ApiUrls.defaultBaseUrl + url1;
                        PictureSelector.create(this)
                                .externalPictureVideo(redirectURl);
                    }
                }
            });
        }
    }

    /**
     * throttleFirst passes the first tap and drops further taps for one second, so a double tap
     * does not open two popups or send two requests.
     */
    private void initListeners() {
        RxView.clicks(mTvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((ctx) -> {
                    finish();
                });

        RxView.clicks(mTvUnitDataInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((ctx) -> {

                });

        RxView.clicks(mTvOrderAcceptance)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((ctx) -> {
                    // Each tap builds a new popup. Internal dispatch and accepted-to-be-sent both
                    // post Accept and differ only in the screen opened on success. Cancel
                    // dismisses the popup, and external dispatch only shows a toast.
                    OrderAcceptancePopupWindow popupWindow = new OrderAcceptancePopupWindow(this);
                    if (!popupWindow.isShowing()) {
                        popupWindow.showAtLocation(mTvOrderAcceptance, Gravity.BOTTOM, 0, 0);
                    }
                    popupWindow.setOnActionClickListener((id) -> {
                        switch (id.getId()) {
                            case R.id.tv_external_dispatch:
                                Toast.makeText(this, "外部派工", Toast.LENGTH_SHORT).show();
                                break;
                            case R.id.tv_cancel:
                                popupWindow.dismiss();
                                break;
                            case R.id.tv_internal_dispatch:
                                acceptOrder(true);
                                break;
                            case R.id.tv_accepted_to_be_sent:
                                acceptOrder(false);
                                break;
                        }
                    });
                });
        RxView.clicks(mTvOrderRejection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((ctx) -> {
                    // getReason() is read when the positive button is pressed, so it carries what
                    // was entered by then. The dialog is dismissed before the request starts.
                    OrderRejectionDialog.Builder builder = new OrderRejectionDialog.Builder(this);
                    builder.setTitle("提示：")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                sendBack(builder.getReason());
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .create().show();
                });

        // Refuse is posted at once, with no confirmation dialog.
        RxView.clicks(mTvRejection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((ctx) -> refuseOrder());

        // Agree is not sent here. start() asks for one location fix, and the listener registered
        // in initLocation() submits Agree when the fix succeeds and then stops the client.
        // agreeWithLocation(), or the listener when the fix fails, hides this progress.
        RxView.clicks(mTvOrders)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((ctx) -> {
                            showProgress(false, getString(R.string.loading));
                            locationClient.start();
                        }
                );
    }

    // 携带定位坐标提交"同意"操作
    private void agreeWithLocation(double mLongitude, double mLatitude) {
        // Coordinates are sent as decimal strings in the bd09ll system set in
        // initLocationOption(); for example, 116.4 becomes "116.4". On Code 1 the ticket is
        // reloaded to show its new state, and the progress is hidden in every outcome.
        Observable
                .<String>create(
                        subscriber -> {
                            // The four action calls differ only in the action name, the fourth
                            // argument (the reason, filled only by sendBack()) and the sixth and
                            // seventh arguments (coordinates, filled only here).
                            String result = RepairNet
                                    .saveUserAction(repairSheetId + "", "Agree", "同意执行，请尽快。", "",
                                            0, mLongitude + "", mLatitude + "", "", "", "", "", "", "");
                            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
                            subscriber.onNext(result);
                        })
                .map(result -> GsonUtils.parseResult(result, String.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                            // Code 1 means success in all four action handlers. Any other code, or
                            // a null parse, gives no message apart from hiding the progress.
                            if (result != null && result.Code == 1) {
                                loadRepairRecord();
                            }
                            hideProgress();
                        },
                        error -> {
                            error.printStackTrace();
                            hideProgress();
                        });
    }

    /**
     * Builds the client and its single listener once. Each start() then yields one callback, after
     * which the listener stops the client so the next tap can start it again.
     */
    public void initLocation() {
        locationClient = new LocationClient(getApplicationContext());

        initLocationOption();
        // 异步操作设置定位回调
        locationClient.registerLocationListener(location -> {
            // When isLocationInvalid rejects the result, no request is sent, and the progress
            // shown by the tap is hidden here.
            if (!isLocationInvalid(location)) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();

                agreeWithLocation(longitude, latitude);
            } else {
                hideProgress();
                Toast.makeText(this, R.string.located_failed, Toast.LENGTH_SHORT).show();
            }

            // Stopping in both branches ends the request session, so the next tap's start() begins
            // a new one.
            locationClient.stop();
        });
    }

    /**
     * Sets high accuracy mode with GPS allowed, bd09ll coordinates, and a scan span of 0, which
     * asks for one location per start() rather than periodic updates. The option must be set
     * before the first start(), which is why initLocation() runs in onCreate before the listeners
     * are attached.
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
    }


    /**
     * Posts Refuse with no reason and no coordinates. Unlike sendBack(), it finishes on success
     * without setting a result.
     */
    private void refuseOrder() {
        showProgress(false, getString(R.string.loading));

        Observable
                .<String>create(
                        subscriber -> {
                            String result = RepairNet
                                    .saveUserAction(repairSheetId + "", "Refuse", "同意执行，请尽快。", "",
                                            0, "", "", "", "", "", "", "", "");
                            LogUtils.infoWithTag("OrderReviewActivity", "==================" + result);
                            subscriber.onNext(result);
                        })
                .map(result -> GsonUtils.parseResult(result, String.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // On any code other than 1 the screen stays open, with no message.
                            if (result != null && result.Code == 1) {
                                finish();
                            }
                            hideProgress();

                        },
                        error -> {
                            error.printStackTrace();
                            hideProgress();
                        });
    }

    /**
     * On success, internal dispatch opens UserInternalDispatchActivity with the status and subStatus
     * taken from the intent. Otherwise MainV3Activity is launched with "isAccepted". This screen
     * is not finished in either case.
     */
    private void acceptOrder(boolean isInternalDispatch) {
        showProgress(false, getString(R.string.loading));
        Observable
                .<String>create(
                        subscriber -> {
                            // Accept carries no reason and no coordinates; the action name is the
                            // only argument that differs from Refuse.
                            String result = RepairNet
                                    .saveUserAction(repairSheetId + "", "Accept", "同意执行，请尽快。", "",
                                            0, "", "", "", "", "", "", "", "");
                            Log.d("OrderReviewActivity", "==================" + result);
                            subscriber.onNext(result);
                        })
                .map(result -> GsonUtils.parseResult(result, String.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (result != null && result.Code == 1) {
                                if (isInternalDispatch) {
                                    UserInternalDispatchActivity.startInternalDispatch(this, status, subStatus, repairSheetId);
                                } else {
                                    MainV3Activity.launch(this, "isAccepted");
                                }
                            }
                            hideProgress();
                        },
                        error -> {
                            error.printStackTrace();
                            hideProgress();
                        });
    }

    /**
     * Posts Send back with the dialog's reason as the fourth argument. On success it hands back
     * RESULT_OK with the result key and list position and closes the screen; on failure the screen
     * stays open.
     */
    private void sendBack(String s) {
        showProgress(false, getString(R.string.loading));
        Observable
                .<String>create(
                        subscriber -> {
                            String result = RepairNet
                                    .saveUserAction(repairSheetId + "", "Send back", "同意执行，请尽快。",
                                            s,
                                            0, "", "", "", "", "", "", "", "");
                            Log.d("OrderReviewActivity", "==================" + result);
                            subscriber.onNext(result);
                        })
                .map(result -> GsonUtils.parseResult(result, String.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (result != null && result.Code == 1) {
                                Intent intent = new Intent();
                                intent.putExtra(EXTRA_ORDER_RESULT, "isReject");  //设置返回数据
                                // orderPosition is -1 when the launching intent had no
                                // ORDER_POSITION.
                                intent.putExtra("ORDER_POSITION", orderPosition);  //设置订单在列表中的位置
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                            hideProgress();
                        },
                        error -> {
                            error.printStackTrace();
                            hideProgress();
                        });
    }

    /**
     * Hides the left icon, shows a text back button, and shows only the section for reviewType,
     * under a title that names it.
     */
    private void setupTitleBar() {
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText("返回");
        String title = "";
        switch (reviewType) {
            case REVIEW_TYPE_FAULT:
                title = "审核维修单";
                mLlFault.setVisibility(View.VISIBLE);
                mLlServiceContent.setVisibility(View.GONE);
                mLlDebugContent.setVisibility(View.GONE);
                break;
            case REVIEW_TYPE_SERVICE:
                title = "审核维保服务";
                mLlFault.setVisibility(View.GONE);
                mLlServiceContent.setVisibility(View.VISIBLE);
                mLlDebugContent.setVisibility(View.GONE);
                break;
            case REVIEW_TYPE_DEBUG:
                title = "审核安装调试服务";
                mLlFault.setVisibility(View.GONE);
                mLlServiceContent.setVisibility(View.GONE);
                mLlDebugContent.setVisibility(View.VISIBLE);
                break;
        }
        mTvTitleBar.setText(title);
        // INVISIBLE hides the right slot but keeps its space in the title bar.
        mTvRight.setVisibility(View.INVISIBLE);
    }
}
