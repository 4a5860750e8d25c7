/*
 * Lets the user turn sign-in, task, approval and diary notifications on or off and submit the
 * choice. Four fields hold each setting as a "disabled" flag. The flags are loaded from
 * AppState.currentUser and shown inverted on the switches, and switch changes write the inverted
 * state back. The submit icon sends the four flags through NotificationNet.setNotifyType inside an
 * Observable. Only a result Code of 1 copies them into AppState.currentUser, so after any other
 * result this screen's flags and the stored user can differ.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.NotificationNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class NotificationSwitchActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "NotificationSwitchActiv";
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sw_sign)
    Switch swSign;
    @BindView(R.id.sw_task)
    Switch swTask;
    @BindView(R.id.sw_approval)
    Switch swApproval;
    @BindView(R.id.sw_diary)
    Switch swDiary;

    /**
     * 待接收的提醒
     */
    private boolean signPushDisabled,
            workPushDisabled,
            approvalPushDisabled,
            diaryPushDisabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_switch);

        ButterKnife.bind(this);
        initTitleBar();
        initListeners();
        // initListeners runs before initSwitches, so setChecked can fire the switch listeners.
        // Each one writes !checked, which is the same value the flag was just loaded with.
        initSwitches();
    }

    private void initSwitches() {
        UserInfo info = AppState.currentUser;
        signPushDisabled = info.isNotOpenSigninPush();
        workPushDisabled = info.isNotOpenWorkPush();
        approvalPushDisabled = info.isNotOpenApprovalPush();
        diaryPushDisabled = info.isNotOpenDiaryPush();

        setSwitchChecked(signPushDisabled, swSign);
        setSwitchChecked(workPushDisabled, swTask);
        setSwitchChecked(approvalPushDisabled, swApproval);
        setSwitchChecked(diaryPushDisabled, swDiary);
    }

    private void setSwitchChecked(boolean pushDisabled, Switch swSign) {
        // Checked means the push is on, so the disabled flag is inverted: isNotOpenSigninPush true
        // leaves swSign off.
        swSign.setChecked(!pushDisabled);
    }

    private void initTitleBar() {
        // 初始化标题栏的显示

        tvTitleBar.setText(R.string.notice_set);
        tvRight.setText(R.string.commit);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundColor(0);

        tvRight.setVisibility(View.VISIBLE);
        tvRight1.setVisibility(View.GONE);
    }

    private void initListeners() {


        // throttleFirst passes only the first click in each two-second window, so a double tap
        // closes the screen once.
        RxView.clicks(tvLeft)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());

        // Turning swSign on (b true) sets signPushDisabled to false. The flags reach the server
        // only on submit.
        swSign.setOnCheckedChangeListener((compoundButton, b) -> signPushDisabled = !b);
        swTask.setOnCheckedChangeListener((compoundButton, b) -> workPushDisabled = !b);

        swApproval.setOnCheckedChangeListener((compoundButton, b) -> approvalPushDisabled = !b);
        swDiary.setOnCheckedChangeListener((compoundButton, b) -> diaryPushDisabled = !b);
        // Throttled the same way, so a quick second tap does not send a second request.
        RxView.clicks(tvRight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> submitNotifySettings());
    }

    private void submitNotifySettings() {
        showProgress(false, getString(R.string.committing));
        // The network call runs when the Observable is subscribed, on whatever scheduler
        // RxSchedulers.applySchedulers sets. An empty or null reply completes without a value,
        // which only hides the progress. bindUntilEvent(DESTROY) unsubscribes when the activity is
        // destroyed.
        Observable.create(subscriber -> {
            String s = NotificationNet.setNotifyType(
                    signPushDisabled,
                    workPushDisabled, approvalPushDisabled, diaryPushDisabled);
            if (TextUtils.isEmpty(s))
                subscriber.onCompleted();
            else
                subscriber.onNext(s);
        })
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(s -> {
                    LogUtils.infoWithTag(TAG, "call: " + s);
                    hideProgress();
                    Result result = GsonUtils.parseResult(s, Object.class);
                    // Code 1 is the only case that updates the shared user; any other code still
                    // shows the server's Message.
                    if (result.Code == 1) {
                        AppState.currentUser.setNotOpenSigninPush(signPushDisabled);
                        AppState.currentUser.setNotOpenWorkPush(workPushDisabled);
                        AppState.currentUser.setNotOpenApprovalPush(approvalPushDisabled);
                        AppState.currentUser.setNotOpenDiaryPush(diaryPushDisabled);
                    }
                    Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    // The value, error and completion paths all hide the progress shown at the
                    // start.
                    hideProgress();
                    throwable.printStackTrace();
                }, () -> hideProgress());
    }

}
