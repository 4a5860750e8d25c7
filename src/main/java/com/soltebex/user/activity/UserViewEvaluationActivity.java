/*
 * Shows the evaluation screen for a repair service, where the user either rates a finished service
 * or reviews a rating already given. onCreate reads the launch extras, sets up the title bar and
 * the views with zero scores, starts loading the service log's details off the main thread, and
 * then wires the click, radio and rating listeners. Each of the three rating bars sets its score
 * field on a doubled scale, and every change recomputes a weighted total. When the
 * evaluationCompleted extra is "true", the loaded details fill those fields and the controls
 * become unclickable. Otherwise the commit button checks the inputs, posts an "Evaluate" action
 * and closes the screen on Code 1.
 */
package com.soltebex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.view.RatingBar;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserViewEvaluationActivity extends AutoLoginAppCompatAty {

    /**
     * Read from the "REPAIR_SHEET_ID" extra, or -1 when it is missing, and sent as a decimal
     * string in every saveUserAction call.
     */
    private int repairSheetId;
    /**
     * Identifies the service log, both for loading the details and for the action that is
     * submitted.
     */
    private String lastServiceLogId;
    /**
     * status and subStatus are read only by initViews, to decide whether the cancel row is hidden.
     */
    private int status;
    private int subStatus;
    private String repairSheetNumber;
    private String lastEngineerAvatarUrl;
    private String lastEngineerName;
    /**
     * Kept as a string: only the exact value "true" switches the screen to read-only mode, and
     * null or any other text leaves it editable.
     */
    private String evaluationCompleted;


    /**
     * Extra keys shared by start() and readIntent(). The other three extras use literal keys,
     * which must be spelled the same in both places.
     */
    private static final String keyLastServiceLogId = "LAST_SERVICE_LOG_ID";
    private static final String keyRepairSheetNumber = "REPAIR_SHEET_NUMBER";
    private static final String keyLastEngineerAvatarUrl = "LAST_ENGINEER_AVATAR_URL";
    private static final String keyLastEngineerName = "LAST_ENGINEER_NAME";
    private static final String keyIsEvaluationCompleted = "IS_EVALUATION_COMPLETED";


    /**
     * Holds the last details that loaded successfully. A later load that returns null leaves it
     * unchanged.
     */
    private RepairOrderDetailsBean repairOrderDetails;

    /**
     * Puts every argument into an extra that readIntent reads back under the same key, then
     * launches the activity from the given context.
     */
    public static void start(Context context,
                             int repairSheetId,
                             String lastServiceLogId,
                             int status,
                             int subStatus,
                             String repairSheetNumber,
                             String lastEngineerAvatarUrl,
                             String lastEngineerName,
                             String evaluationCompleted) {
        Intent starter = new Intent(context, UserViewEvaluationActivity.class);

        starter.putExtra("REPAIR_SHEET_ID", repairSheetId);
        starter.putExtra(keyLastServiceLogId, lastServiceLogId);
        starter.putExtra("STATUS", status);
        starter.putExtra("SUBSTATUS", subStatus);
        starter.putExtra(keyRepairSheetNumber, repairSheetNumber);
        starter.putExtra(keyLastEngineerAvatarUrl, lastEngineerAvatarUrl);
        starter.putExtra(keyLastEngineerName, lastEngineerName);
        starter.putExtra(keyIsEvaluationCompleted, evaluationCompleted);

        context.startActivity(starter);
    }


    /**
     * Returns false to the base class's shouldAutoLogin hook.
     */
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_commit)
    TextView commit;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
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
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.rb_total)
    RatingBar mRbTotal;
    @BindView(R.id.tv_is_confirmed)
    TextView mTvIsConfirmed;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.ll_user_evaluation)
    LinearLayout mLlUserEvaluation;
    @BindView(R.id.tv_evaluation_content)
    TextView mTvEvaluationContent;
    @BindView(R.id.tv_appeal_content)
    TextView mTvAppealContent;
    @BindView(R.id.rb_is_completed)
    RadioButton mRbIsCompleted;
    @BindView(R.id.rb_is_no_completed)
    RadioButton mRbIsNoCompleted;
    @BindView(R.id.rg_service_completion_confirm)
    RadioGroup mRgServiceCompletionConfirm;
    @BindView(R.id.tv_repair_sheet_number)
    TextView mTvRepairSheetNumber;
    @BindView(R.id.iv_last_engineer_avatar_url)
    ImageView mIvLastEngineerAvatarUrl;
    @BindView(R.id.tv_last_engineer_name)
    TextView mTvLastEngineerName;
    @BindView(R.id.tv_service_completed_time)
    TextView mTvServiceCompletedTime;
    @BindView(R.id.nsv)
    NestedScrollView mNsv;
    @BindView(R.id.et_pingjia)
    EditText mEtPingjia;
    @BindView(R.id.ll_evaluation)
    LinearLayout mLlEvaluation;

    /**
     * Null until a radio button is checked, then "true" or "false". The commit handler refuses to
     * submit while it is empty.
     */
    private String completionConfirm;
    /**
     * The three scores use a doubled scale (bar stars × 2). They stay 0 until a bar is rated or
     * the saved evaluation loads, and they feed updateTotalScore and the submit.
     */
    private float attitudeScore;
    private float timelinessScore;
    private float completionRateScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_view_evaluation);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view. Until this line the @BindView fields are null.
        ButterKnife.bind(this);
        // Must run before setupTitleBar and initViews, because both read fields set from the
        // extras.
        readIntent(getIntent());
        setupTitleBar();
        initViews();
        // The load is asynchronous, so its result reaches the main thread only after initListeners
        // has run. That is why the radio check in showDetails reaches the change listener.
        loadRepairFlow();
        initListeners();
    }

    private void initViews() {

        // The cancel row is hidden for status 3 with subStatus 1 or 2, and for status 4 with
        // subStatus 1. Any other pair, including the -1 defaults, leaves its visibility as the
        // layout set it.
        if (status == 3) {
            if (subStatus == 1) {
                mLlCancel.setVisibility(View.GONE);
            }

            else if (subStatus == 2) {
                mLlCancel.setVisibility(View.GONE);
            }

        }

        if (status == 4) {

            if (subStatus == 1) {
                mLlCancel.setVisibility(View.GONE);
            }

        }
        mTvRepairSheetNumber.setText(repairSheetNumber);
        ImageViewUtils.loadImage(lastEngineerAvatarUrl, mIvLastEngineerAvatarUrl);
        mTvLastEngineerName.setText(lastEngineerName);
        // The scores are still 0 here, so each score label reads "0.0". The commit handler relies
        // on that exact text to detect a score that was never rated.
        mTvAttitude.setText(attitudeScore + "");
        mRbAttitude.setStar(attitudeScore);
        mTvTimeliness.setText(timelinessScore + "");
        mRbTimeliness.setStar(timelinessScore);
        mTvCompletionRate.setText(completionRateScore + "");
        mRbCompletionRate.setStar(completionRateScore);
        // With all scores at 0 the total label reads "0.0" and the total bar gets 0.
        updateTotalScore();

    }

    /**
     * A missing int extra falls back to -1 and a missing string to null. A status of -1 matches no
     * branch in initViews().
     */
    private void readIntent(Intent intent) {
        this.repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
        this.lastServiceLogId = intent.getStringExtra(keyLastServiceLogId);
        this.status = intent.getIntExtra("STATUS", -1);
        this.subStatus = intent.getIntExtra("SUBSTATUS", -1);
        this.repairSheetNumber = intent.getStringExtra(keyRepairSheetNumber);
        this.lastEngineerAvatarUrl = intent.getStringExtra(keyLastEngineerAvatarUrl);
        this.lastEngineerName = intent.getStringExtra(keyLastEngineerName);
        this.evaluationCompleted = intent.getStringExtra(keyIsEvaluationCompleted);
    }

    public void loadRepairFlow() {

        // Shown before the request starts and hidden in both the success and the error callback.
        showProgress(false, getString(R.string.loading));


        // 创建数据源
        Observable.create((Observable.OnSubscribe<Object>)
                emitter -> {
                    // Runs on an io-scheduler thread because of subscribeOn below, so this
                    // blocking network call stays off the main thread.
                    String services = RepairNet.getRepairFlow(lastServiceLogId);
                    LogUtils.infoWithTag("ViewEvaluationActivity", "==================" + services);
                    emitter.onNext(services);
                })
                .map(services -> {
                    // Turns the raw response string into a Result that wraps a
                    // RepairOrderDetailsBean in Data.
                    Result<RepairOrderDetailsBean> services1 = GsonUtils.parseResult(services, RepairOrderDetailsBean.class);
                    LogUtils.infoWithTag("ViewEvaluationActivity", "==================" + services1);

                    return services1;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(services -> {

                    //判断请求返回的结果集是否为空
                    if (services != null) {
                        // A null Result skips the assignment, leaving any earlier details in
                        // place. A null Data skips showDetails below.
                        this.repairOrderDetails = services.Data;
                    }

                    if (repairOrderDetails != null) {
                        showDetails(repairOrderDetails);
                    }
                    // Posted so the scroll happens after the new content has been laid out, which
                    // brings the screen back to the top.
                    mNsv.post(() -> mNsv.scrollTo(0, 0));
                    hideProgress();
                }, throwable -> {

                    // On failure the stack trace is printed and the progress is hidden. The views
                    // keep their default zero scores.
                    ThrowableExtension.printStackTrace(throwable);

                    hideProgress();
                });
    }


    private void showDetails(RepairOrderDetailsBean bean) {

        String serviceCompletedTime = "";
        // Formats with the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String serviceCompleteTime = bean.getServiceCompleteTime();
        if (serviceCompleteTime != null) { // 时间

            // Expects text of the form "/Date(<millis>)/". Stripping the wrapper leaves epoch
            // milliseconds. Long.valueOf throws NumberFormatException if what remains is not a
            // plain integer, for example when an offset follows the number.
            long serviceCompleteTime2 = Long
                    .valueOf(serviceCompleteTime
                            .replace("/Date(", "")
                            .replace(")/", ""));
            serviceCompletedTime = formatter.format(new Date(serviceCompleteTime2));
        }

        // Empty when no completion time came back. Otherwise the formatted time is wrapped in the
        // Chinese sentence.
        mTvServiceCompletedTime.setText("".equals(serviceCompletedTime) ? "" : "项目于" + serviceCompletedTime + "左右结束");
        // Only an already completed evaluation fills the scores from the bean. In editable mode
        // the bean supplies just the completion time and the controls stay live.
        if("true".equals(evaluationCompleted)){
            mRbIsCompleted.setClickable(false);
            mRbIsNoCompleted.setClickable(false);

            mRbAttitude.setClickable(false);
            mRbTimeliness.setClickable(false);
            mRbCompletionRate.setClickable(false);

            // Checking the radio button fires the listener registered in initListeners, so
            // completionConfirm ends up matching the saved answer.
            mRgServiceCompletionConfirm
                    .check(bean
                            .isServiceCompletionConfirm() ?
                            R.id.rb_is_completed :
                            R.id.rb_is_no_completed);

            // Saved scores are on the doubled scale and are halved for the bar. A full 10 shows as
            // "10", and 8 shows as "8.0" with 4 stars.
            this.attitudeScore = bean.getServiceAttitudeScore();
            mTvAttitude.setText(("" + attitudeScore).equals("10.0") ? "10" : "" + attitudeScore);
            mRbAttitude.setStar(bean.getServiceAttitudeScore() / 2);

            this.timelinessScore = bean.getServiceTimelinessScore();
            mTvTimeliness.setText(("" + timelinessScore).equals("10.0") ? "10" : "" + timelinessScore);
            mRbTimeliness.setStar(bean.getServiceTimelinessScore() / 2);

            this.completionRateScore = bean.getServiceCompletionRateScore();
            mTvCompletionRate.setText(("" + completionRateScore).equals("10.0") ? "10" : "" + completionRateScore);
            mRbCompletionRate.setStar(bean.getServiceCompletionRateScore() / 2);

            updateTotalScore();

            // Swaps the input block for the block that shows the saved evaluation text.
            mLlUserEvaluation.setVisibility(View.GONE);
            mLlEvaluation.setVisibility(View.VISIBLE);
            mTvEvaluationContent.setText(bean.getEvaluationContent());
        }


    }

    private void initListeners() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // closes or submits once.
        RxView
                .clicks(mTvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {

                    finish();
                });
        RxView
                .clicks(commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {

                    // The checks run in order; the first one that fails shows its toast and stops
                    // the submit.
                    if (TextUtils.isEmpty(completionConfirm)) {
                        Toast.makeText(this, "服务完成确认未选择" , Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An unrated score shows "0.0", from initViews or from a bar reset to 0. A
                    // full score shows "10", so it passes this check.
                    if ("0.0".equals(mTvAttitude.getText().toString())) {
                        Toast.makeText(this, "服务态度评分未选择" , Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0.0".equals(mTvTimeliness.getText().toString())) {
                        Toast.makeText(this, "服务及时性评分未选择" , Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0.0".equals(mTvCompletionRate.getText().toString())) {
                        Toast.makeText(this, "服务完成率评分未选择" , Toast.LENGTH_SHORT).show();
                        return;
                    }


                    submitEvaluation();

                });

        mRgServiceCompletionConfirm.setOnCheckedChangeListener((group, checkedId) -> {

            // Any other id leaves completionConfirm unchanged.
            switch (checkedId) {
                case R.id.rb_is_completed:
                    completionConfirm = "true";
                    break;
                case R.id.rb_is_no_completed:
                    completionConfirm = "false";
                    break;
                default:
                    break;
            }
        });

        mRbAttitude
                .setOnRatingChangeListener(rating1 -> {

                    // Doubles the star rating: 3.5 stars gives 7.0 and the label "7.0", while 5
                    // stars gives the label "10".
                    UserViewEvaluationActivity.this.attitudeScore = rating1 * 2;
                    mTvAttitude.setText(("" + attitudeScore).equals("10.0") ? "10" : "" + attitudeScore);
                    updateTotalScore();
                });
        mRbTimeliness
                .setOnRatingChangeListener(rating -> {

                    UserViewEvaluationActivity.this.timelinessScore = rating * 2;
                    mTvTimeliness.setText(("" + timelinessScore).equals("10.0") ? "10" : "" + timelinessScore);
                    updateTotalScore();
                });
        mRbCompletionRate
                .setOnRatingChangeListener(rating -> {

                    UserViewEvaluationActivity.this.completionRateScore = rating * 2;
                    mTvCompletionRate.setText(("" + completionRateScore).equals("10.0") ? "10" : "" + completionRateScore);
                    updateTotalScore();
                });
    }

    private void submitEvaluation() {

        showProgress(false, "正在提交");
        // Logs the three scores before they are truncated for the request.
        LogUtils.infoWithTag("==============", "------------" + attitudeScore + "\n" + timelinessScore + "\n" + completionRateScore);
        Observable.create((Observable.OnSubscribe<Object>)
                emitter -> {
                    // The scores are cast to int before being turned into strings, so 7.0 is sent
                    // as "7". The comment comes from the EditText, and empty strings and 0 fill
                    // the parameters this action does not use.
                    String services = RepairNet.saveUserAction(
                            repairSheetId + "",
                            "Evaluate",
                            mEtPingjia.getText().toString(),
                            "",
                            0,
                            "",
                            "",
                            "",
                            lastServiceLogId,
                            completionConfirm,
                            (int) attitudeScore + "",
                            (int) timelinessScore + "",
                            (int) completionRateScore + "");
                    Log.d("ViewEvaluationActivity", "==================" + services);
                    emitter.onNext(services);
                })
                .map(services -> {

                    // Only Code is read from the parsed Result; its payload is ignored.
                    Result<Result> services1 = GsonUtils.parseResult(services, Result.class);
                    return services1;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(services -> {

                    //判断请求返回的结果集是否为空
                    if (services != null) {
                        // Code 1 closes the screen. Any other code keeps the screen and its
                        // inputs, with no message shown.
                        if (services.Code == 1) {
                            finish();
                        }
                    }

                    hideProgress();
                }, throwable -> {

                    ThrowableExtension.printStackTrace(throwable);

                    hideProgress();
                });
    }

    /**
     * Sends the given text as an "Appeal" action on the same service log. A Code of 1 reloads the
     * details through loadRepairFlow(). No progress indicator is shown or hidden here.
     */
    private void submitAppeal(final String explain) {

        // 创建数据源
        Observable.create((Observable.OnSubscribe<Object>)
                emitter -> {
                    String services = RepairNet.saveUserAction(
                            repairSheetId + "",
                            "Appeal",
                            explain, "",
                            0, "", "", "",
                            lastServiceLogId, "", "", "", "");
                    Log.d("ViewEvaluationActivity", "==================" + services);
                    emitter.onNext(services);
                })
                .map(services -> {

                    Result<String> services1 = GsonUtils.parseResult(services, String.class);
                    return services1;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(services -> {

                    //判断请求返回的结果集是否为空
                    if (services != null) {
                        if (services.Code == 1) {
                            loadRepairFlow();
                        }
                    }
                }, throwable -> {

                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    private void updateTotalScore() {

        // Completion rate weighs 0.5 and each of the other two scores weighs 0.25, so three scores
        // of 10 give 10. Example: 8, 6 and 10 give 14 × 0.25 + 5 = 8.5, which becomes 85 after the
        // next line.
        float totalScore = (attitudeScore + timelinessScore) * 0.25f + completionRateScore * 0.5f;
        totalScore *= 10;

        // Rounds to one decimal: 85 gives 8.5, shown as "8.5". A total of 100 gives 10.0, shown as
        // "10".
        float v = Math.round(totalScore) / 10f;
        mTvTotal.setText(("" + v).equals("10.0") ? "10" : "" + v);

        // Integer division drops the fraction: 85 / 10 = 8, and 8 / 2 gives 4 stars. A 9 also
        // gives 4, so the total bar shows only whole stars.
        int roundedScore = (Math.round(totalScore)) / 10;
        mRbTotal.setStar(roundedScore / 2);

        LogUtils.infoWithTag("--------------", attitudeScore + "===========" + v + "-------------" + roundedScore);
    }

    /**
     * The back text acts as "cancel" and the commit text acts as "submit". The left and right
     * title views stay hidden on this screen.
     */
    private void setupTitleBar() {

        mTvLeft.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        commit.setVisibility(View.VISIBLE);

        mTvBack.setText("取消");
        commit.setText("提交");
        mTvTitleBar.setText("添加评分");

        // In read-only mode the submit button is hidden and the title changes to "my evaluation".
        if("true".equals(evaluationCompleted)){
            commit.setVisibility(View.GONE);
            mTvTitleBar.setText("我的评价");
        }
    }

}
