/*
 * Shows one repair order's evaluation as a read-only screen and lets the user file an arbitration
 * appeal against it. start packs the order's identifiers into Intent extras; onCreate reads them,
 * sets up the title bar and header views, loads the repair flow for the last service log, and
 * wires the listeners. loadRepairFlow fetches and parses the flow on an io thread, stores it in
 * repairOrderDetails, and renders it on the main thread through showOrderDetails. Confirming the
 * arbitration dialog runs submitAppealWithPath, which saves the appeal, fetches the service path,
 * submits a shop appeal built from repairOrderDetails and totalScore, then reloads and redraws the
 * order. The three star scores feed updateTotalScore, which keeps totalScore and the total views
 * in step.
 */
package com.soltebex.order_service.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_service.bean.AppealAndEngineerPathBean;
import com.soltebex.order_service.bean.EngineerPathBean;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.view.OrderRejectionDialog;
import com.soltebex.order_service.view.RatingBar;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维修单-查看评价界面
 */
public class ViewEvaluationActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.iv_last_engineer_avatar_url)
    ImageView mIvLastEngineerAvatarUrl;
    @BindView(R.id.tv_last_engineer_name)
    TextView mTvLastEngineerName;
    @BindView(R.id.tv_repair_sheet_number)
    TextView mTvRepairSheetNumber;
    /**
     * Hidden together with mLlCancel for the status 3 / subStatus 1 and status 4 / subStatus 1
     * cases in initViews.
     */
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.rb_is_completed)
    RadioButton mRbIsCompleted;
    @BindView(R.id.rb_is_no_completed)
    RadioButton mRbIsNoCompleted;
    @BindView(R.id.tv_service_completed_time)
    TextView mTvServiceCompletedTime;
    @BindView(R.id.rg_service_completion_confirm)
    RadioGroup mRgServiceCompletionConfirm;
    @BindView(R.id.rb_attitude)
    RatingBar mRbAttitude;
    @BindView(R.id.tv_attitude)
    TextView mTvAttitude;
    @BindView(R.id.rb_timeliness)
    RatingBar mRbTimeliness;
    @BindView(R.id.tv_timeliness)
    TextView mTvTimeliness;
    @BindView(R.id.rb_completion_rate)
    RatingBar mRbCompletionRate;
    @BindView(R.id.tv_completion_rate)
    TextView mTvCompletionRate;
    @BindView(R.id.rb_total)
    RatingBar mRbTotal;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Hidden by initViews when status is 3 with subStatus 1 or 2, or when status is 4 with
     * subStatus 1.
     */
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.ll_user_evaluation)
    LinearLayout mLlUserEvaluation;
    @BindView(R.id.tv_evaluation_content)
    TextView mTvEvaluationContent;
    @BindView(R.id.tv_re_evaluation)
    TextView mTvReEvaluation;
    @BindView(R.id.tv_appeal_content)
    TextView mTvAppealContent;
    @BindView(R.id.tv_arbitration)
    TextView mTvArbitration;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_appeals)
    TextView mTvAppeals;
    @BindView(R.id.tv_application_rejected)
    TextView mTvApplicationRejected;
    @BindView(R.id.tv_is_confirmed)
    TextView mTvIsConfirmed;
    @BindView(R.id.ll_cause_complaint)
    LinearLayout mLlCauseComplaint;

    private static final String repairSheetNumberKey = "REPAIR_SHEET_NUMBER";
    private static final String lastEngineerAvatarUrlKey = "LAST_ENGINEER_AVATAR_URL";
    private static final String lastEngineerNameKey = "LAST_ENGINEER_NAME";
    private static final String lastServiceLogIdKey = "LAST_SERVICE_LOG_ID";
    /**
     * 维修单 ID
     */
    private int repairSheetId;
    /**
     * 最后一次的处理记录 ID
     */
    private String lastServiceLogId;
    /**
     * 维修单状态
     */
    private int status;
    /**
     * Read together with status in initViews to pick which sections to hide; it is -1 when the
     * extra is absent.
     */
    private int subStatus;
    /**
     * 维修单编号
     */
    private String repairSheetNumber;
    /**
     * 最后工程师头像
     */
    private String lastEngineerAvatarUrl;
    /**
     * 最后工程师姓名
     */
    private String lastEngineerName;
    /**
     * Passed straight through as the last argument of RepairNet.saveServiceAction in both appeal
     * paths.
     */
    private boolean isShop;
    /**
     * The last flow parsed with non-null Data. Both appeal paths read it on a worker thread to
     * build the submission, so an appeal assumes a flow has already loaded.
     */
    private RepairOrderDetailsBean repairOrderDetails;
    //服务单评分
    private float attitudeScore, timelinessScore, completionRateScore;
    /**
     * Integer part of the weighted total, set only by updateTotalScore; it is the score sent with
     * the shop appeal.
     */
    private int totalScore;
    /**
     * Set by the zip combiner in submitAppealWithPath and read again in the next flatMap step.
     */
    private AppealAndEngineerPathBean appealAndEngineerPath;

    /**
     * The extra keys written here must match the ones loadIntentExtras reads. The activity finds
     * its order only through these extras.
     */
    public static void start(
            Context context
            , int repairSheetId
            , String lastServiceLogId
            , int Status
            , int SubStatus
            , String repairSheetNumber
            , String lastEngineerAvatarUrl
            , String lastEngineerName
            , boolean isShop) {
        Intent starter = new Intent(context, ViewEvaluationActivity.class);
        starter.putExtra("REPAIR_SHEET_ID", repairSheetId);
        starter.putExtra("LAST_SERVICE_LOG_ID", lastServiceLogId);
        starter.putExtra("STATUS", Status);
        starter.putExtra("SUBSTATUS", SubStatus);
        starter.putExtra("REPAIR_SHEET_NUMBER", repairSheetNumber);
        starter.putExtra("LAST_ENGINEER_AVATAR_URL", lastEngineerAvatarUrl);
        starter.putExtra("LAST_ENGINEER_NAME", lastEngineerName);
        starter.putExtra("IS_SHOP", isShop);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_evaluation);
        ButterKnife.bind(this);
        // Extras must be read before initViews and loadRepairFlow, which use status, subStatus, the
        // avatar, name and lastServiceLogId.
        loadIntentExtras(getIntent());
        initTitleBar();
        initViews();
        loadRepairFlow();
        initListeners();
    }

    @Override
    protected boolean shouldAutoLogin() {
        // Opts this screen out through the base class's shouldAutoLogin hook.
        return false;
    }

    private void initViews() {
        // The completion radios and the three score bars are made non-clickable, so the saved
        // evaluation is shown but cannot be edited here.
        mRbIsCompleted.setClickable(false);
        mRbIsNoCompleted.setClickable(false);
        mRbAttitude.setClickable(false);
        mRbTimeliness.setClickable(false);
        mRbCompletionRate.setClickable(false);
        // Status 3 with subStatus 1 hides both the cancel block and mLl, while subStatus 2 hides
        // only the cancel block. Any other pair leaves both as the layout declares them.
        if (status == 3) {
            if (subStatus == 1) {
                mLlCancel.setVisibility(View.GONE);
                mLl.setVisibility(View.GONE);
            } else if (subStatus == 2) {
                mLlCancel.setVisibility(View.GONE);
            }
        }
        if (status == 4 && subStatus == 1) {
            mLlCancel.setVisibility(View.GONE);
            mLl.setVisibility(View.GONE);
        }
        LogUtils.infoWithTag("==============", "---------------" + lastEngineerAvatarUrl);
        // A null or empty avatar URL falls back to the bundled engineer_avatar drawable instead of
        // calling the image loader.
        if (TextUtils.isEmpty(lastEngineerAvatarUrl)) {
            mIvLastEngineerAvatarUrl.setImageResource(R.drawable.engineer_avatar);
        } else {
            ImageViewUtils.loadImage(lastEngineerAvatarUrl, mIvLastEngineerAvatarUrl);
        }

        mTvRepairSheetNumber.setText(repairSheetNumber);
        mTvLastEngineerName.setText(lastEngineerName);
    }

    private void loadIntentExtras(Intent intent) {
        // Missing int extras default to -1 and IS_SHOP defaults to false. With -1, none of the
        // status branches in initViews match.
        repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
        lastServiceLogId = intent.getStringExtra("LAST_SERVICE_LOG_ID");
        status = intent.getIntExtra("STATUS", -1);
        subStatus = intent.getIntExtra("SUBSTATUS", -1);
        repairSheetNumber = intent.getStringExtra("REPAIR_SHEET_NUMBER");
        lastEngineerAvatarUrl = intent.getStringExtra("LAST_ENGINEER_AVATAR_URL");
        lastEngineerName = intent.getStringExtra("LAST_ENGINEER_NAME");
        isShop = intent.getBooleanExtra("IS_SHOP", false);
    }

    public void loadRepairFlow() {
        // The progress indicator is cleared in both the success and the error callbacks below.
        showProgress(false, getString(R.string.loading));
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = RepairNet.getRepairFlow(lastServiceLogId);
            LogUtils.infoWithTag("ViewEvaluationActivity", "==================" + result);
            subscriber.onNext(result);
        })
                .map(result -> {
                    // Runs on the io scheduler because of subscribeOn below, so parsing stays off
                    // the main thread.
                    Result<RepairOrderDetailsBean> response = GsonUtils.parseResult(result, RepairOrderDetailsBean.class);
                    LogUtils.infoWithTag("ViewEvaluationActivity", "==================" + response);
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response or null Data keeps the previous repairOrderDetails. On a
                    // first load that failed to parse, nothing is rendered and the views stay as
                    // initViews left them.
                    if (response != null) {
                        repairOrderDetails = response.Data;
                    }
                    if (repairOrderDetails != null) {
                        showOrderDetails(repairOrderDetails);
                    }
                    hideProgress();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                });
    }

    private void showOrderDetails(RepairOrderDetailsBean response) {
        // When the manager has already appealed, the confirmed label and complaint reason become
        // visible and the arbitration button is removed (GONE). Otherwise the two labels are only
        // made INVISIBLE, so they still take up layout space.
        mTvIsConfirmed.setVisibility(response.isManagerAppeal() ? View.VISIBLE : View.INVISIBLE);
        mLlCauseComplaint.setVisibility(response.isManagerAppeal() ? View.VISIBLE : View.INVISIBLE);
        mTvArbitration.setVisibility(!response.isManagerAppeal() ? View.VISIBLE : View.GONE);
        //项目服务完成时间
        SimpleDateFormat completedTimeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String completedTimeStr = response.getServiceCompleteTime();
        String completedTime = "";
        if (completedTimeStr != null) {
            // The server time arrives wrapped as "/Date(millis)/". Stripping the wrapper leaves
            // epoch milliseconds, for example "/Date(1500000000000)/" becomes 1500000000000. That
            // value is formatted in the device's default time zone. A leftover non-numeric part
            // throws NumberFormatException.
            long completedTimeLong = Long.valueOf(completedTimeStr.replace("/Date(", "").replace(")/", ""));
            completedTime = completedTimeSdf.format(new Date(completedTimeLong));

        }
        // A null completion time leaves completedTime empty, so the label is cleared instead of
        // showing the sentence around a blank time.
        mTvServiceCompletedTime.setText("".equals(completedTime) ? "" : "项目于" + completedTime + "左右结束");
        mRgServiceCompletionConfirm.check(response.isServiceCompletionConfirm() ? R.id.rb_is_completed : R.id.rb_is_no_completed);
        attitudeScore = response.getServiceAttitudeScore();
        // Scores are on a 0–10 scale and the bar shows half of that, so 10 shows 5 stars. Only
        // exactly 10.0 drops its decimal; 8.0 is shown as "8.0".
        mTvAttitude.setText((attitudeScore + "").equals("10.0") ? "10" : attitudeScore + "");
        mRbAttitude.setStar(response.getServiceAttitudeScore() / 2f);
        timelinessScore = response.getServiceTimelinessScore();
        mTvTimeliness.setText((timelinessScore + "").equals("10.0") ? "10" : timelinessScore + "");
        mRbTimeliness.setStar(response.getServiceTimelinessScore() / 2f);
        completionRateScore = response.getServiceCompletionRateScore();
        mTvCompletionRate.setText((completionRateScore + "").equals("10.0") ? "10" : completionRateScore + "");
        mRbCompletionRate.setStar(response.getServiceCompletionRateScore() / 2f);
        // Recomputes the total from the three scores just loaded, so the total views match the
        // server's partial scores.
        updateTotalScore();
        mTvEvaluationContent.setText(response.getEvaluationContent() != null ? response.getEvaluationContent() : "");
        mTvAppealContent.setText(response.getAppealContent() != null ? response.getAppealContent() : "");
    }

    private void initListeners() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // calls finish once.
        RxView.clicks(mTvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe((aVoid) -> {
            finish();
        });
        //工程师服务态度
        mRbAttitude.setOnRatingChangeListener(star -> {
            // Converts the bar's 0–5 star value back to the 0–10 score, so 4.5 stars becomes 9.0.
            // The total is then refreshed.
            attitudeScore = star * 2;
            mTvAttitude.setText((attitudeScore + "").equals("10.0") ? "10" : attitudeScore + "");
            updateTotalScore();
        });

        //工程师报修后反应速度
        mRbTimeliness.setOnRatingChangeListener(star -> {
            timelinessScore = star * 2;
            mTvTimeliness.setText((timelinessScore + "").equals("10.0") ? "10" : timelinessScore + "");
            updateTotalScore();
        });
        //工程师维修效果是否满意
        mRbCompletionRate.setOnRatingChangeListener(star -> {
            completionRateScore = star * 2;
            mTvCompletionRate.setText((completionRateScore + "").equals("10.0") ? "10" : completionRateScore + "");
            updateTotalScore();
        });
        // The same one-second throttle keeps a quick double tap from opening two appeal dialogs.
        RxView.clicks(mTvArbitration).throttleFirst(1, TimeUnit.SECONDS).subscribe((aVoid) -> {
            final OrderRejectionDialog.Builder builder = new OrderRejectionDialog.Builder(this);
            builder.setTitle("提示：").setMessage("请确认是否申诉仲裁")
                    .setInputLabel("填写申诉原因：")
                    .setPositiveButton("确定", (dialog12, which) -> {
                        dialog12.dismiss();
                        // The reason typed into the dialog is read only at confirmation and
                        // becomes the appeal's arbitrateReason.
                        submitAppealWithPath(builder.getReason());
                    })
                    .setNegativeButton("取消", (dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .create().show();
        });
    }

    /**
     * 申诉仲裁
     */

    @Deprecated
    private void submitAppeal(String arbitrateReason) {
        // Unlike submitAppealWithPath, this sends an empty path and an empty Excel URL. When it
        // finishes, it reloads the screen through loadRepairFlow.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // Records the appeal action against the order first; the shop appeal is sent only when
            // this save returns Code 1.
            String result = RepairNet.saveServiceAction("" + repairSheetId, "Appeal", arbitrateReason
                    , "", 0, "", "", "", lastServiceLogId, isShop);
            Log.d("ViewEvaluationActivity", "==================" + result);
            LogUtils.infoWithTag("================", "------------" + result);
            subscriber.onNext(result);
        })
                .flatMap(result -> {
                    Result<String> response = GsonUtils.parseResult(result, String.class);
                    if (response.Code == 1) {
                        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                            String processing = repairOrderDetails.getProcessing();
                            // Text fields that are null or empty are sent as "", while the
                            // signature URLs, address and coordinates are passed on as they come.
                            processing = TextUtils.isEmpty(processing) ? "" : processing;
                            String repairSituation = repairOrderDetails.getRepairSituation();
                            repairSituation = TextUtils.isEmpty(repairSituation) ? "" : repairSituation;
                            String evaluationContent = repairOrderDetails.getEvaluationContent();
                            evaluationContent = TextUtils.isEmpty(evaluationContent) ? "" : evaluationContent;
                            String customerSignatureUrl = repairOrderDetails.getCustomerSignatureUrl();
                            String repairServiceSignatureUrl = repairOrderDetails.getRepairServiceSignatureUrl();
                            String customerTelPhone = repairOrderDetails.getCustomerTelPhone();
                            customerTelPhone = TextUtils.isEmpty(customerTelPhone) ? "" : customerTelPhone;
                            String serviceAddress = repairOrderDetails.getServiceAddress();
                            String serviceLongitude = repairOrderDetails.getServiceLongitude();
                            String serviceLatitude = repairOrderDetails.getServiceLatitude();
                            String agreeTime = DateUtils.normalizeToDateTimeSecond(repairOrderDetails.getAgreeTime());
                            String arrivalTime = DateUtils.normalizeToDateTimeSecond(repairOrderDetails.getArrivalTime());
                            String serviceCompleteTime = DateUtils.normalizeToDateTimeSecond(repairOrderDetails.getServiceCompleteTime());
                            String[] path = new String[]{};
                            String appealContent = arbitrateReason;
                            String[] reportViewUrls = new String[]{};
                            // The media arrays follow a fixed order: before-repair panorama, part
                            // and run video, then after-repair part and run video.
                            String[] beforeBreakDownImgs = new String[]{
                                    repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl(),
                                    repairOrderDetails.getBeforeReplaceBreakDownPart(),
                                    repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl()};
                            String[] afterBreakDownImgs = new String[]{
                                    repairOrderDetails.getAfterReplaceBreakDownPart(),
                                    repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl()};
                            String[] urls = new String[]{};
                            String excelUrl = "";
                            String rspStr = RepairNet.submitShopAppeal(repairSheetNumber,
                                    lastServiceLogId,
                                    processing,
                                    repairSituation,
                                    totalScore,
                                    evaluationContent,
                                    customerSignatureUrl,
                                    repairServiceSignatureUrl,
                                    customerTelPhone,
                                    serviceAddress,
                                    serviceLongitude,
                                    serviceLatitude,
                                    agreeTime,
                                    arrivalTime,
                                    serviceCompleteTime,
                                    path,
                                    appealContent,
                                    reportViewUrls,
                                    beforeBreakDownImgs,
                                    afterBreakDownImgs,
                                    urls,
                                    excelUrl);
                            subscriber.onNext(rspStr);
                            LogUtils.infoWithTag("================", "------------" + rspStr);
                        });
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any emitted submit response, whatever its content, triggers a full reload of
                    // the order flow.
                    loadRepairFlow();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    /**
     * 申诉仲裁(获取路径)
     */
    private void submitAppealWithPath(String arbitrateReason) {
        // Hidden again in both the success and the error callbacks at the end of this chain.
        showProgress(false, getString(R.string.loading));
        // Runs the appeal save and the service path fetch, then pairs both results into one
        // AppealAndEngineerPathBean. The submission below needs both.
        Observable.zip(
                Observable.create((Observable.OnSubscribe<Result<String>>) subscriber -> {
                    String result = RepairNet.saveServiceAction("" + repairSheetId
                            , "Appeal"
                            , arbitrateReason
                            , "", 0, "", "", "", lastServiceLogId, isShop);
                    LogUtils.infoWithTag("================", "------------" + result);
                    // The raw reply is parsed here so that the next step can check the save's Code
                    // directly.
                    subscriber.onNext(GsonUtils.parseResult(result, String.class));
                }),
                Observable.create((Observable.OnSubscribe<Result<List<EngineerPathBean>>>) subscriber -> {
                    // Fetches the service log for the same lastServiceLogId; its first entry's
                    // paths become the path array of the appeal.
                    String result = RepairNet.getServiceLog("" + lastServiceLogId);
                    LogUtils.infoWithTag("==================", "==================" + result);
                    subscriber.onNext(GsonUtils.parseResultList(result, EngineerPathBean.class));
                }),
                (stringResult, listResult) -> {
                    // zip emits once both sources have emitted and pairs the appeal result with
                    // the engineer list. The pair is also kept in the field for the next step.
                    appealAndEngineerPath = new AppealAndEngineerPathBean(stringResult, listResult);
                    return appealAndEngineerPath;
                })
                .flatMap(appealAndEngineerPath -> {
                    Result<String> appealResult = appealAndEngineerPath.appeal;
                    // Only Code 1 continues to the shop appeal. Any other code turns into an
                    // error, which ends in the submit_failed toast instead of a reload.
                    if (appealResult.Code == 1) {
                        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                            String processing = repairOrderDetails.getProcessing();
                            processing = TextUtils.isEmpty(processing) ? "" : processing;
                            String repairSituation = repairOrderDetails.getRepairSituation();
                            repairSituation = TextUtils.isEmpty(repairSituation) ? "" : repairSituation;
                            String evaluationContent = repairOrderDetails.getEvaluationContent();
                            evaluationContent = TextUtils.isEmpty(evaluationContent) ? "" : evaluationContent;
                            String customerSignatureUrl = repairOrderDetails.getCustomerSignatureUrl();
                            String repairServiceSignatureUrl = repairOrderDetails.getRepairServiceSignatureUrl();
                            String customerTelPhone = repairOrderDetails.getCustomerTelPhone();
                            customerTelPhone = TextUtils.isEmpty(customerTelPhone) ? "" : customerTelPhone;
                            String serviceAddress = repairOrderDetails.getServiceAddress();
                            String serviceLongitude = repairOrderDetails.getServiceLongitude();
                            String serviceLatitude = repairOrderDetails.getServiceLatitude();
                            String agreeTime = DateUtils.normalizeToDateTimeSecond(repairOrderDetails.getAgreeTime());
                            String arrivalTime = DateUtils.normalizeToDateTimeSecond(repairOrderDetails.getArrivalTime());
                            String serviceCompleteTime = DateUtils.normalizeToDateTimeSecond(repairOrderDetails.getServiceCompleteTime());
                            // this.appealAndEngineerPath is the field set by the zip combiner, the
                            // same object as this lambda's parameter of the same name.
                            List<EngineerPathBean> data = this.appealAndEngineerPath.mEngineerList.Data;
                            String[] path;
                            // Each point is written as "longitude,latitude" from the first
                            // engineer entry only. For example, two points give a two-element
                            // array, and an empty list sends an empty path.
                            if (data.size() != 0) {
                                List<EngineerPathBean.PathsBean> pathsBeans = data.get(0).getPaths();
                                path = new String[pathsBeans.size()];
                                for (int i = 0; i < pathsBeans.size(); i++) {
                                    path[i] = pathsBeans.get(i).getLongitude()
                                            + "," + pathsBeans.get(i).getLatitude();
                                }
                            } else {
                                path = new String[]{};
                            }
                            String appealContent = arbitrateReason;
                            String[] reportViewUrls = new String[]{};
                            String[] beforeBreakDownImgs = new String[]{
                                    repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl(),
                                    repairOrderDetails.getBeforeReplaceBreakDownPart(),
                                    repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl()};
                            String[] afterBreakDownImgs = new String[]{
                                    repairOrderDetails.getAfterReplaceBreakDownPart(),
                                    repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl()};
                            String[] urls = new String[]{};
                            // Unlike the deprecated path, a report export link for this order
                            // number is attached, built on ApiUrls.defaultBaseUrl.
                            String excelUrl = ApiUrls.defaultBaseUrl + "Excel/InspectionServiceReportExport?no=" + repairSheetNumber;
                            String rspStr = RepairNet.submitShopAppeal(repairSheetNumber,
                                    lastServiceLogId,
                                    processing,
                                    repairSituation,
                                    totalScore,
                                    evaluationContent,
                                    customerSignatureUrl,
                                    repairServiceSignatureUrl,
                                    customerTelPhone,
                                    serviceAddress,
                                    serviceLongitude,
                                    serviceLatitude,
                                    agreeTime,
                                    arrivalTime,
                                    serviceCompleteTime,
                                    path,
                                    appealContent,
                                    reportViewUrls,
                                    beforeBreakDownImgs,
                                    afterBreakDownImgs,
                                    urls,
                                    excelUrl);
                            LogUtils.infoWithTag("================", "------------" + rspStr);
                            subscriber.onNext(rspStr);
                        });
                    }
                    // Sends a failed save to the error callback so that the user sees the failure
                    // toast.
                    return Observable.<String>error(new IllegalStateException("appeal save failed"));
                })
                .flatMap(response ->
                        Observable.create((Observable.OnSubscribe<Result<RepairOrderDetailsBean>>) subscriber -> {
                            // Reloads the flow after the submission so the screen shows the
                            // order's new state, for example the manager-appeal labels.
                            String result = RepairNet.getRepairFlow(lastServiceLogId);
                            LogUtils.infoWithTag("==================", "==================" + result);
                            subscriber.onNext(GsonUtils.parseResult(result, RepairOrderDetailsBean.class));
                        })
                )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Unlike loadRepairFlow, this success path calls showOrderDetails even when
                    // Data is null, with the previously stored repairOrderDetails.
                    if (response != null) {
                        repairOrderDetails = response.Data;
                    }
                    showOrderDetails(repairOrderDetails);
                    hideProgress();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                    // Reached when the save code is not 1 or any step in the chain throws.
                    Toast.makeText(ViewEvaluationActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
                });
    }


    private void updateTotalScore() {
        // Weights are 50% completion and 25% each for attitude and timeliness, kept at one decimal
        // by rounding tenths. For attitude 9, timeliness 8 and completion 7: 3.5 + 4.25 = 7.75,
        // times 10 is 77.5, which rounds to 78, so total is 7.8.
        float totalFloat = (completionRateScore * 0.5f
                + (attitudeScore + timelinessScore) * 0.25f) * 10;
        float total = (float) Math.round(totalFloat) / 10;
        mTvTotal.setText((total + "").equals("10.0") ? "10" : total + "");
        // Math.round returns an int, so dividing by 10 truncates. 78 becomes totalScore 7, while
        // the text still shows 7.8.
        totalScore = Math.round(totalFloat) / 10;
        // The star bar uses the displayed total: 7.3 passes 3.65 to setStar.
        mRbTotal.setStar(total / 2);
        LogUtils.infoWithTag("--------------", attitudeScore + "===========" + total + "-------------" + totalScore);
    }

    private void initTitleBar() {
        // The image back arrow is swapped for a "取消" text that finishes the activity. The right
        // slot is INVISIBLE, so it keeps its space and the title stays in place.
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText("取消");
        mTvTitleBar.setText("查看评价");
        mTvRight.setVisibility(View.INVISIBLE);
    }

}
