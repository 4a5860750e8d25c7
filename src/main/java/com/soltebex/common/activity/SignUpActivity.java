/*
 * Runs a registration screen with a personal mode and a company mode, chosen by a toggle that
 * shows or hides the company section and sets companyMode. Tapping sign-up first runs
 * validateInput, which checks the fields in a fixed order and toasts only the first failure. If
 * every check passes, submitSignUp sends all field values and companyMode to
 * AccountNet.registerWithCustomer on an IO thread and parses the reply into a Result of
 * WrapCustomerID. The reply is then handled on the main thread. On Code 1 the screen saves the
 * login details to the "user" preferences, returns RESULT_OK and finishes; otherwise it only
 * toasts the server message.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.ActivityStack;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.WrapCustomerID;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.AccountNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.ProgressHUD;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpActivity extends RxAppCompatActivity {
    private static final String LOG_TAG = "SignUpActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_company_name)
    TextView etCompanyName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_nick_name)
    EditText etUserNickName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_ensure_password)
    EditText etEnsurePassword;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.iv_check_sign_mode)
    ImageView tvCheckSignMode;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;

    /**
     * Set only by the mode toggle, and read both by submitSignUp (sent to the server) and by
     * validateInput (turns on the company field checks).
     */
    private boolean companyMode = false;
    /**
     * Kept so dismissProgress can cancel the HUD that showProgress opened.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ActivityStack.getInstance().addActivity(this);
        // Binding must follow setContentView so the views exist, and initListeners must follow
        // binding because every listener uses bound fields.
        ButterKnife.bind(this);
        initListeners();
    }

    private void initListeners() {
        // throttleFirst accepts one click and drops the rest for one second: taps at 0 ms, 400 ms
        // and 1200 ms submit at 0 ms and 1200 ms only.
        RxView.clicks(btnSignUp).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (validateInput()) {
                submitSignUp();
            }
        });

        RxView.clicks(ivBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            finish();
        });

        // The visibility of llCompany decides the current mode, so each tap flips between the two
        // layouts and keeps companyMode in step with what is shown.
        tvCheckSignMode.setOnClickListener(v -> {
            if (llCompany.getVisibility() == View.VISIBLE) {
                companyMode = false;
                tvTitle.setText(R.string.user_sign_up);
                llCompany.setVisibility(View.GONE);
                llLogo.setVisibility(View.VISIBLE);
            } else {
                companyMode = true;
                tvTitle.setText(R.string.company_sign_up);
                llCompany.setVisibility(View.VISIBLE);
                llLogo.setVisibility(View.GONE);
                // In company mode the logo is hidden and focus moves to the company name field.
                etCompanyName.requestFocus();
            }
        });
    }

    private void submitSignUp() {
        showProgress(false);
        // The network call runs inside create, so subscribeOn(Schedulers.io()) keeps it off the
        // main thread; it emits exactly one raw reply string, which map turns into a Result.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(
                AccountNet.registerWithCustomer(TextViewUtils.getText((TextView) etUserName), TextViewUtils.getText((TextView) etUserNickName),
                        TextViewUtils.getText((TextView) etPhone),
                        TextViewUtils.getText((TextView) etPassword),
                        TextViewUtils.getText((TextView) etEnsurePassword),
                        TextViewUtils.getText(etCompany),
                        TextViewUtils.getText(etCompanyName), companyMode)))
                .map(s -> GsonUtils.parseResult(s, WrapCustomerID.class))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The HUD is dismissed first on both success and failure, so it never stays up
                    // after a reply.
                    dismissProgress();
                    if (result.Code == 1) {
                        LogUtils.infoWithTag(LOG_TAG, "result - > " + result);
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                        // setResult must come before finish so the calling screen receives
                        // RESULT_OK; saveUserInfo also runs before finish while the field views
                        // are still readable.
                        setResult(RESULT_OK);
                        saveUserInfo(result);
                        finish();
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // The toast falls back to toString() when the exception has no message, so it
                    // never shows the text "null".
                    throwable.printStackTrace();
                    dismissProgress();
                    Toast.makeText(this, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Each call creates and shows a fresh HUD and overwrites progressDialog, so only the latest
     * one can be dismissed through the field.
     */
    public void showProgress(boolean show) {
        progressDialog = ProgressHUD.show(this, this.getString(R.string.registering), true, null);
    }

    public void dismissProgress() {
        // The null and isShowing checks make this harmless if called before any HUD was shown or
        // if called twice.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
    }

    /**
     * Writes the same "user" keys ("xuhao", "name", "pwd") that StartA8.autoLogin reads at launch.
     * Because clear() runs first, every other key in that file is dropped, including
     * "isPersonLogin". autoLogin then falls back to its default of true for that key.
     */
    private void saveUserInfo(Result<WrapCustomerID> o) {
        // 注册成功则保存用户信息
        SharedPreferences pre = getBaseContext().getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.clear();
        // When the reply has Data, "xuhao" holds the server's customer ID as text; otherwise it
        // falls back to whatever was typed in etCompany.
        if (o != null && o.Data != null) {
            edit.putString("xuhao", o.Data.getCustomerID() + "");
        } else {
            edit.putString("xuhao", TextViewUtils.getText(etCompany));
        }
        edit.putString("name", TextViewUtils.getText((TextView) etUserName));
        edit.putString("pwd", TextViewUtils.getText((TextView) etPassword));
        // apply() writes asynchronously, so finish() right after it does not block on disk.
        edit.apply();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. For example, a valid job number with the nickname "A" fails the 2–15 length check and
     * never reaches the phone check. messageId stays 0 unless a check fails.
     */
    private boolean validateInput() {
        boolean valid = true;
        int messageId = 0;
        String company = TextViewUtils.getText(etCompany);
        String companyName = TextViewUtils.getText(etCompanyName);
        String userName = TextViewUtils.getText((TextView) etUserName);
        String userDisplayName = TextViewUtils.getText((TextView) etUserNickName);
        String phone = TextViewUtils.getText((TextView) etPhone);
        String password = TextViewUtils.getText((TextView) etPassword);
        String ensurePassword = TextViewUtils.getText((TextView) etEnsurePassword);
        if (!ValidationUtils.isValidJobNumber(userName)) {
            valid = false;
            messageId = R.string.please_input_valid_job_number;
        } else if (!ValidationUtils.isLengthInRange(userDisplayName, 2, 15)) {
            valid = false;
            messageId = R.string.please_input_valid_display_name;
        } else if (TextUtils.isEmpty(phone)) {
            valid = false;
            messageId = R.string.please_input_phone;
        } else if (!ValidationUtils.isValidPhone(phone)) {
            valid = false;
            messageId = R.string.please_input_valid_phone;
        } else if (!ValidationUtils.isValidPassword(password)) {
            valid = false;
            messageId = R.string.please_input_valid_password;
        } else if (!ensurePassword.equals(password)) {
            valid = false;
            messageId = R.string.please_confirm_identity_of_two_password;
        } else if (companyMode) {
            if (!TextUtils.isEmpty(companyName) && !ValidationUtils.isLengthInRange(companyName, 2, 50)) {
                valid = false;
                messageId = R.string.please_input_valid_company_name;
            } else if (!ValidationUtils.isLengthInRange(company, 2, 15)) {
                valid = false;
                messageId = R.string.please_input_valid_company_id;
            }
        }
        if (!valid) {
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
        }
        return valid;
    }
}
