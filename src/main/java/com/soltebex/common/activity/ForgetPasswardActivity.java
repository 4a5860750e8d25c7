/*
 * Runs the SMS verification step of password recovery: the user enters a phone number, requests a
 * code and then submits it. Clicks arrive through onViewClicked. The send path validates the
 * phone, calls PhoneCheckRepository.checkPhoneRegistered and starts the resend timer on success.
 * The next path validates both fields, calls checkRegistCode and opens ResertPasswardActivity with
 * the phone and the personRegist flag when the result Code is 1. Both requests are bound to the
 * DESTROY event, and each shows a loading dialog that every outcome dismisses. The activity also
 * registers on EventBus, so an ActivityCloseBean of close type 1 can finish it.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.bean.ActivityCloseBean;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.utils.SendCodeTimer;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.oa.repository.PhoneCheckRepository;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途： 验证手机验证码界面
 */

public class ForgetPasswardActivity extends RxAppCompatActivity {

    private static final String TAG = "ForgetPasswardActivity";
    @BindView(R.id.iv_custom_back_new)
    ImageView ivCustomBackNew;
    @BindView(R.id.tv_custom_cancle_new)
    TextView tvCustomCancleNew;
    @BindView(R.id.tv_custom_title_bar_new)
    TextView tvCustomTitleBarNew;
    @BindView(R.id.tv_custom_right1_new)
    TextView tvCustomRight1New;
    @BindView(R.id.tv_custom_right2_new)
    TextView tvCustomRight2New;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.et_find_passward_phone)
    EditText etFindPasswardPhone;
    @BindView(R.id.et_find_passward_code)
    EditText etFindPasswardCode;
    @BindView(R.id.tv_find_passward_send_code)
    TextView tvFindPasswardSendCode;
    @BindView(R.id.tv_bt_find_passward_next)
    TextView tvBtFindPasswardNext;


    /**
     * Holds the most recently shown dialog; showLoading replaces it, and dismissLoading acts only
     * on it.
     */
    private Dialog loadingDialog;
    //    检测手机号是否是个人用户注册的值，true代表是个人用户
    private boolean personRegist;
    /**
     * Created in initViews and used by requestSmsCode and onDestroy, so both rely on onCreate
     * having run initViews.
     */
    private SendCodeTimer sendCodeTimer;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passward);
        //代码添加activity到stack
        ActivityStack.getInstance().addActivity(this);
        // Binding needs the layout set above, and initViews below needs the bound fields.
        unbinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives close events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        loadIntentData();
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendCodeTimer.cancel();
        dismissLoading();
        EventBus.getDefault().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
    }

    private void initViews() {
        ivCustomBackNew.setVisibility(View.VISIBLE);
        tvCustomCancleNew.setVisibility(View.GONE);
        tvCustomRight1New.setVisibility(View.GONE);
        tvCustomRight2New.setVisibility(View.GONE);
        tvCustomTitleBarNew.setText("短信验证");
        // The timer drives the send-code view with the values 60000 (1000 * 60) and 1000; it is
        // started only after a successful phone check.
        sendCodeTimer = new SendCodeTimer(tvFindPasswardSendCode,
                1000 * 60, 1000, 1);
    }

    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, personRegist keeps its default of false.
        if (bundle != null) {
            personRegist = bundle.getBoolean("isPersonReggist");
        }
        LogUtils.debugWithTag(TAG, "=====getLastData=====isPersonReggist====" + personRegist);
    }

    private void submitCode() {
        // Not cancellable, so the user waits for the verification result.
        showLoading(false);
        String phone = etFindPasswardPhone.getText().toString().trim();
        String code = etFindPasswardCode.getText().toString().trim();
        verifyCode(phone, code);
    }

    private void verifyCode(String phone, String code) {
        // bindUntilEvent ends the subscription when the activity is destroyed, so the callbacks
        // never touch unbound views.
        PhoneCheckRepository.checkRegistCode(phone, code)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "checkCode: result=============" + result);
                    dismissLoading();
                    // Only Code 1 moves on, handing the phone and personRegist to the reset screen
                    // under the keys phone and isPersonReggist; any other code shows the server's
                    // Message.
                    if (1 == result.Code) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isPersonReggist", personRegist);
                        bundle.putString("phone", phone);
                        ResertPasswardActivity.start(ForgetPasswardActivity.this, bundle);
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // On error the dialog is closed and the trace is printed, with no message
                    // shown to the user.
                    dismissLoading();
                    throwable.printStackTrace();
                });
    }

    /**
     * 显示加载框
     */
    public void showLoading(boolean cancelable) {
        // Each call creates a new dialog and overwrites the reference, so dismissLoading reaches
        // only the latest one.
        loadingDialog = ProgressHUD.show(this, "加载中", true, null);
        loadingDialog.setCancelable(cancelable);
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        // Does nothing if no dialog was created yet or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    private boolean validateForm() {
        // The checks run in order and stop at the first failure, each showing its own toast.
        if (TextUtils.isEmpty(TextViewUtils.getText(etFindPasswardPhone))) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidationUtils.isValidPhone(etFindPasswardPhone.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The code must be exactly 6 characters: 123456 passes, while 12345 or 1234567 fails.
        if (TextUtils.isEmpty(TextViewUtils.getText(etFindPasswardCode)) || TextViewUtils.getText(etFindPasswardCode).length() != 6) {
            Toast.makeText(this, "请输入有效验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void trySendCode() {
        // An empty number is reported before the format check, so isValidPhone never sees a blank
        // string.
        if (TextUtils.isEmpty(etFindPasswardPhone.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ValidationUtils.isValidPhone(etFindPasswardPhone.getText().toString().trim())) {
            requestSmsCode(etFindPasswardPhone.getText().toString().trim());
        } else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestSmsCode(String phone) {
        // Cancellable here, unlike the verification dialog.
        showLoading(true);
        PhoneCheckRepository.checkPhoneRegistered(phone)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result" + result);
                    dismissLoading();
                    // Code 1 starts the countdown on the send view; other codes show the server's
                    // Message and leave the timer idle.
                    if (1 == result.Code) {
                        sendCodeTimer.start();
                        Toast.makeText(ForgetPasswardActivity.this, "发送验证码成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ForgetPasswardActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissLoading();
                    throwable.printStackTrace();
                });
    }


    @OnClick({R.id.iv_custom_back_new, R.id.tv_bt_find_passward_next, R.id.tv_find_passward_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_back_new:
                finish();
                break;
            case R.id.tv_find_passward_send_code:
                trySendCode();
                break;
            case R.id.tv_bt_find_passward_next:
                // The form is validated before any dialog or request starts.
                if (validateForm()) {
                    submitCode();
                }
                break;
        }
    }


    /**
     * 关闭activity所有的界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseBean bean) {
        // Only close type 1 finishes this screen; EventBus delivers the event on the main thread.
        if (bean != null && bean.getCloseType()==1) {
            finish();
        }
    }
}
