/*
 * Shows a read-only audit report for one repair sheet, loaded by two chained network requests.
 * start packs the sheet id and an order type into the intent. onCreate binds the views, reads
 * those extras, sets up the title bar, field types and photo placeholders, then starts loading.
 * The service ticket is fetched first and fills the top section. Only when a ticket arrives does a
 * second request fetch the repair flow record by the ticket's last service log id, fill the lower
 * section and turn the service coordinates into an address. serviceTicket and repairOrderDetails
 * keep the loaded data for the click handlers, which pass it to other screens.
 */
package com.soltebex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.order_service.activity.ServicePathActivity;
import com.soltebex.order_service.activity.ServiceProcessRecordActivity;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserAuditReportActivity extends AutoLoginAppCompatAty {
    /**
     * Intent extra key shared by start and readIntentExtras; both must use the same string or the
     * order type arrives as null.
     */
    private static final String FIELD_SERVICE_ORDER_KEY = "IS_FIELD_SERVICE_ORDER";
    /**
     * Container for the photo placeholders; hidden as a whole when the ticket carries none of the
     * five photo URLs.
     */
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_service_process_record)
    LinearLayout mLlServiceProcessRecord;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_name)
    LinkEditText mEtName;
    @BindView(R.id.et_repair_person_name)
    LinkEditText mEtRepairPersonName;
    @BindView(R.id.et_repair_person_phone)
    LinkEditText mEtRepairPersonPhone;
    @BindView(R.id.et_field_person_name)
    LinkEditText mEtFieldPersonName;
    @BindView(R.id.et_field_person_phone)
    LinkEditText mEtFieldPersonPhone;
    @BindView(R.id.et_county)
    LinkEditText mEtCounty;
    @BindView(R.id.et_city)
    LinkEditText mEtCity;
    @BindView(R.id.et_address)
    LinkEditText mEtAddress;
    @BindView(R.id.et_expected_time)
    LinkEditText mEtExpectedTime;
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
    @BindView(R.id.et_use_description)
    LinkEditText mEtUseDescription;
    @BindView(R.id.nsv)
    NestedScrollView mNsv;
    /**
     * Every LinkEditText here gets setType(0) in initEditTexts.
     */
    @BindView(R.id.et_collector_token)
    LinkEditText mEtCollectorToken;
    @BindView(R.id.et_engine_brand)
    LinkEditText mEtEngineBrand;
    @BindView(R.id.et_generator_brand)
    LinkEditText mEtGeneratorBrand;
    @BindView(R.id.et_controller_brand)
    LinkEditText mEtControllerBrand;
    @BindView(R.id.et_agree_time)
    LinkEditText mEtAgreeTime;
    @BindView(R.id.et_service_complete_time)
    LinkEditText mEtServiceCompleteTime;
    @BindView(R.id.et_repair_content)
    LinkEditText mEtRepairContent;
    @BindView(R.id.ll_service_path)
    LinearLayout mLlServicePath;
    @BindView(R.id.et_service_location)
    LinkEditText mEtServiceLocation;
    @BindView(R.id.et_break_down_parts)
    LinkEditText mEtBreakDownParts;
    /**
     * Made INVISIBLE for field service orders, so it keeps its space in the layout.
     */
    @BindView(R.id.ll)
    LinearLayout mLl;
    /**
     * Read from the intent; -1 when the extra is missing, and that value is then sent to the
     * server as the text "-1".
     */
    private int repairSheetId;
    /**
     * Null when the extra is missing, which keeps the default title.
     */
    private String serviceOrderType;
    /**
     * Created each time repair details are shown and released in onDestroy; null until then.
     */
    private GeoCoder geoCoder;
    /**
     * Set only by a non-null response, so a null response keeps the earlier value; read by both
     * click handlers and by loadRepairOrderDetails.
     */
    private ServiceTicketDataBean serviceTicket;
    /**
     * Stays null until the flow request delivers a record, and is passed on as is to the process
     * record screen.
     */
    private RepairOrderDetailsBean repairOrderDetails;

    /**
     * Launch entry point; the order type string decides the title in initTitleBar.
     */
    public static void start(Context context, int repairSheetId, String serviceOrderType) {
        Intent intent = new Intent(context, UserAuditReportActivity.class);
        intent.putExtra("REPAIR_SHEET_ID", repairSheetId);
        intent.putExtra(FIELD_SERVICE_ORDER_KEY, serviceOrderType);
        context.startActivity(intent);
    }


    /**
     * The order matters: binding must come after setContentView, the extras must be read before
     * initTitleBar checks the order type, and the views must be set up before the load can fill
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_audit_report);
        ButterKnife.bind(this);
        readIntentExtras(getIntent());
        initTitleBar();
        initEditTexts();
        loadServiceTicket();
        initClickListeners();
    }

    private void readIntentExtras(Intent data) {
        // getIntExtra falls back to -1 when no id was passed.
        repairSheetId = data.getIntExtra("REPAIR_SHEET_ID", -1);
        serviceOrderType = data.getStringExtra(FIELD_SERVICE_ORDER_KEY);
    }

    /**
     * Fetches the service ticket off the main thread and renders it on the main thread. Once a
     * ticket is loaded, the progress shown here is hidden by loadRepairOrderDetails, so the two
     * requests run in sequence, ticket first.
     */
    private void loadServiceTicket() {
        showProgress(false, getString(R.string.loading));
        // The source emits one raw response string and never calls onCompleted; the single onNext
        // is enough for the subscriber below.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = RepairNet.getRepairRecord(repairSheetId + "");
            LogUtils.info("AuditReportActivity", "==================" +result);
            subscriber.onNext(result);

        }).map(optJson -> {
            // Turns the JSON into a Result wrapper; the subscriber reads its Data field.
            Result<ServiceTicketDataBean> result = GsonUtils.parseResult(optJson, ServiceTicketDataBean.class);
            LogUtils.info("AuditReportActivity", "==================" +result);
            // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so a late
            // response is not delivered to a screen that is already gone.
            return result;
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null Result leaves serviceTicket as it was, which is null on the first
                    // load.
                    if (result != null) {
                        serviceTicket = result.Data;
                    }
                    mNsv.smoothScrollTo(0, 0);
                    // With no ticket there is no log id to query, so the progress is hidden here
                    // and the second request is skipped.
                    if (serviceTicket == null) {
                        hideProgress();
                        return;
                    }
                    // The second request only starts here. Its result comes back through the main
                    // thread, so it cannot run before showServiceTicket below has filled the top
                    // section.
                    loadRepairOrderDetails();
                    showServiceTicket(serviceTicket);
                }, throwable -> {
                    mNsv.smoothScrollTo(0, 0);
                    throwable.printStackTrace();
                    hideProgress();
                    Toast.makeText(UserAuditReportActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Fetches the repair flow record of the sheet's last service log. Both the success path and the error path
     * hide the progress shown by loadServiceTicket.
     */
    public void loadRepairOrderDetails() {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // Needs serviceTicket to be non-null, which loadServiceTicket checks before calling
            // this method.
            String result = RepairNet.getRepairFlow(serviceTicket.getLastServiceLogId() + "");
            LogUtils.info("AuditReportActivity", "==================" +result);
            subscriber.onNext(result);

        }).map(optJson -> {
            Result<RepairOrderDetailsBean> result = GsonUtils.parseResult(optJson, RepairOrderDetailsBean.class);
            LogUtils.info("AuditReportActivity", "==================" +result);
            return result;
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        repairOrderDetails = result.Data;
                    }
                    mNsv.smoothScrollTo(0, 0);
                    // A missing record leaves the lower fields empty, but the progress is still
                    // hidden.
                    if (repairOrderDetails != null) {
                        showRepairOrderDetails(repairOrderDetails);
                    }
                    hideProgress();
                }, throwable -> {
                    mNsv.smoothScrollTo(0, 0);
                    throwable.printStackTrace();
                    hideProgress();
                });
    }


    /**
     * Fills the lower section. It expects the agree time in the "/Date(<millis>)/" form: for
     * example "/Date(123)/" loses its prefix and suffix, and the remaining "123" is read as 123 ms
     * since the epoch, then formatted in the device time zone.
     */
    private void showRepairOrderDetails(RepairOrderDetailsBean repairOrderDetails) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = Long.valueOf(repairOrderDetails.getAgreeTime().replace("/Date(", "")
                .replace(")/", ""));
        String agreeTime = sdf.format(new Date(time));
        mEtAgreeTime.setText(agreeTime);
        // The complete time goes through DateUtils.normalizeToDateTime instead of the /Date(
        // parsing used for the agree time.
        mEtServiceCompleteTime.setText(DateUtils.normalizeToDateTime(repairOrderDetails.getServiceCompleteTime()));

        String breakDownParts = repairOrderDetails.getBreakDownParts();
        String breakDownPhenomenon = repairOrderDetails.getBreakDownPhenomenon();
        // The parts and the phenomenon are joined with no separator ("A" and "B" give "AB"); if
        // either one is null, the field is left empty.
        mEtBreakDownParts.setText(breakDownParts != null && breakDownPhenomenon != null?
                breakDownParts + breakDownPhenomenon : "");
        mEtRepairContent.setText(repairOrderDetails.getRepairContent());
        // A new GeoCoder replaces any earlier one; onDestroy releases the one held last.
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详情请查看SearchResult类
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The error branch does nothing, so any non-null result still has its address
                // written, whatever its error code.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详情请查看SearchResult类
                }
                // 获取反向地理编码结果
                if (result != null) {
                    // This runs in the geocoder's callback, after showRepairOrderDetails has
                    // returned.
                    mEtServiceLocation.setText(result.getAddress());
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // LatLng takes latitude first. A record without service coordinates sends no request.
        if (!TextUtils.isEmpty(repairOrderDetails.getServiceLatitude()) && !TextUtils.isEmpty(repairOrderDetails.getServiceLongitude())) {
            // Both strings must parse as doubles; latitude comes first in LatLng.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(Double.parseDouble(repairOrderDetails.getServiceLatitude()), Double.parseDouble(repairOrderDetails.getServiceLongitude()))));
        }
    }

    @Override
    protected boolean shouldAutoLogin() {
        // Returns false to the base class's auto-login check.
        return false;
    }

    @Override
    protected void onDestroy() {
        // geoCoder is only created once repair details have been shown, so it can still be null
        // here.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }


    /**
     * Copies the ticket into the top section. It needs a non-null ticket; a manufacture date, when
     * present, is in the same "/Date(<millis>)/" form.
     */
    private void showServiceTicket(ServiceTicketDataBean serviceTicket) {
        mEtRepairPersonName.setText(serviceTicket.getRepairPersonName());
        mEtRepairPersonPhone.setText(serviceTicket.getRepairPersonPhone());
        mEtFieldPersonName.setText(serviceTicket.getFieldPersonName());
        mEtFieldPersonPhone.setText(serviceTicket.getFieldPersonPhone());
        mEtName.setText(serviceTicket.getCreateName());
        mEtCounty.setText(serviceTicket.getCountry());
        mEtCity.setText(serviceTicket.getCity());
        mEtAddress.setText(serviceTicket.getAddress());
        // The expected time is formatted by DateUtils.compactToDate, not by the /Date( parsing
        // used for the manufacture date.
        mEtExpectedTime.setText(DateUtils.compactToDate(serviceTicket.getExpectedTime()));
        mEtBrand.setText(serviceTicket.getBrand());
        mEtModelNumber.setText(serviceTicket.getModelNumber());
        mEtSerial.setText(serviceTicket.getSerial());
        mEtStandard.setText(serviceTicket.getStandard());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String manufactureDate = serviceTicket.getManufactureDate();
        if (manufactureDate != null) {
            long time = Long.valueOf(manufactureDate.replace("/Date(", "")
                    .replace(")/", ""));
            mEtManufactureDate.setText(sdf.format(new Date(time)));
        } else {
            mEtManufactureDate.setText("");
        }
        mEtTotalRunTime.setText(serviceTicket.getTotalRunTime());
        // The three brand fields fall back to "" when the value is null.
        mEtEngineBrand.setText(serviceTicket.getEngineBrand() != null ? serviceTicket.getEngineBrand() : "");
        mEtGeneratorBrand.setText(serviceTicket.getGeneratorBrand() != null ? serviceTicket.getGeneratorBrand() : "");
        mEtControllerBrand.setText(serviceTicket.getControllerBrand() != null ? serviceTicket.getControllerBrand() : "");
        mEtUseDescription.setText(serviceTicket.getUseDescription());
        mEtCollectorToken.setText(serviceTicket.getCollectorToken());

        // The five placeholders stay visible if even one photo URL is non-null; the URLs
        // themselves are not shown.
        if (serviceTicket.getGenSetPanoramicPhotoUrl() == null &&
                serviceTicket.getGenSetControlPanelPhotoUrl() == null &&
                serviceTicket.getGenSetNamePlatePhotoUrl() == null &&
                serviceTicket.getGenNamePlatePhotoUrl() == null &&
                serviceTicket.getEngineNamePlatePhotoUrl() == null) {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the default title bar; a field service order then swaps the title and hides mLl.
     */
    private void initTitleBar() {
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText("返回");
        mTvTitleBar.setText("审核报告");
        mTvRight.setVisibility(View.INVISIBLE);

        // The constant comes first, so a null serviceOrderType just fails the match.
        if ("isFieldServiceOrder".equals(serviceOrderType)) {
            mTvTitleBar.setText("现场服务单");
            mLl.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each click stream uses throttleFirst over one second, so repeated taps within a second
     * trigger only once.
     */
    private void initClickListeners() {
        RxView.clicks(mLlServiceProcessRecord)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Taps before the ticket has loaded do nothing.
                    if (serviceTicket != null) {
                        ServiceProcessRecordActivity.launch(UserAuditReportActivity.this, serviceTicket.getDetailDescribe(), serviceTicket.getCreateTime(), repairOrderDetails);
                    }
                });

        RxView.clicks(mTvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> UserAuditReportActivity.this.finish());

        RxView.clicks(mLlServicePath)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (serviceTicket != null) {
                        // Opens the path screen for the same last service log id that the flow
                        // request used.
                        ServicePathActivity.start(UserAuditReportActivity.this, serviceTicket.getLastServiceLogId());
                    }
                });

    }

    /**
     * All 25 LinkEditText fields get the same type 0: the first twenty show ticket data, the last
     * five show repair record data. It runs before loading starts, so the fields are set up before
     * any text arrives.
     */
    private void initEditTexts() {
        mEtRepairPersonName.setType(0);
        mEtRepairPersonPhone.setType(0);
        mEtFieldPersonName.setType(0);
        mEtFieldPersonPhone.setType(0);
        mEtName.setType(0);
        mEtCounty.setType(0);
        mEtCity.setType(0);
        mEtAddress.setType(0);
        mEtExpectedTime.setType(0);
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

        mEtAgreeTime.setType(0);
        mEtServiceCompleteTime.setType(0);
        mEtServiceLocation.setType(0);
        mEtBreakDownParts.setType(0);
        mEtRepairContent.setType(0);
        // The placeholders are added here, before loading, so showServiceTicket may later hide the
        // container that holds them.
        addImagePlaceholders();
    }

    /**
     * 添加图片占位符
     */
    private void addImagePlaceholders() {
        // Five slots, the same number as the photo URLs checked in showServiceTicket; each slot is
        // tagged with its index 0 to 4.
        for (int i = 0; i < 5; i++) {
            LinearLayout.LayoutParams pa5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The width is fixed at 100 dp, replacing WRAP_CONTENT; with 5 dp margins on each
            // side, each slot takes 110 dp of the row.
            pa5.width = DensityUtils.dp2px(this, 100f);
            LinearLayout linearLayout = new LinearLayout(this);
            pa5.setMargins(DensityUtils.dp2px(this, 5), 0, DensityUtils.dp2px(this, 5), 0);
            linearLayout.setTag(i);
            mLinearLayout.addView(linearLayout, pa5);

            LinearLayout.LayoutParams pa6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            // The drawable is set as the background, so it stretches to fill the slot.
            imageView.setBackgroundResource(R.drawable.order_message_avatar);
            linearLayout.addView(imageView, pa6);

            //todo 图片点击
            linearLayout.setOnClickListener(v -> {

            });

        }
    }

}
