/*
 * Runs a sign-up screen with a personal mode and a company mode, chosen by an intent extra and by
 * two toggle views; isPersonRegist decides which layout, fields and icons every later step uses.
 * Text watchers check each field as it is typed and record the outcome in the selected state of a
 * status icon, asking the server through PhoneCheckRepository for phone and code fields;
 * validateInput then reads those flags before doRegister posts the form on an IO thread. After a
 * successful sign-up, saveUserInfo stores credentials, loginAfterRegist and submitRegist log in
 * with location, address and device data, and messageHandler fetches user info and opens the next
 * screen. The location and address are gathered from onStart, so submitRegist sends their defaults
 * (0.0, 0.0 and an empty string) if nothing has arrived by then.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.api2.PersonalAdRepository;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.WrapCustomerID;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.event.LoginEvent;
import com.soltebex.common.event.LoginNewEvent;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.net.AccountNet;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.utils.SendCodeTimer;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.myApplication;
import com.soltebex.oa.repository.PhoneCheckRepository;
import com.soltebex.public_cloud.act.PublicCloudGuideAct;
import com.soltebex.public_cloud.act.UserAgreementWebAct;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RegistNewActivity extends RxAppCompatActivity {
    private static final String TAG = "RegistNewActivity";
    /**
     * Sent to messageHandler once login returns Code 1; its case passes messageHandler itself to
     * InfoNet.getUserInfo, so any message that call posts back comes through the same
     * handleMessage switch.
     */
    private static final int MSG_GET_USER_INFO = 0x20122;//获取用户信息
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
    @BindView(R.id.iv_regist_is_company)
    RelativeLayout ivRegistIsCompany;
    @BindView(R.id.et_regist_user_phone)
    EditText etRegistUserPhone;
    @BindView(R.id.et_regist_person_code)
    EditText etRegistPersonCode;
    @BindView(R.id.iv_regist_person_send_code)
    TextView ivRegistPersonSendCode;
    @BindView(R.id.et_regist_person_passward)
    EditText etRegistPersonPassward;
    @BindView(R.id.iv_passwaed_is_show_person)
    ImageView ivPasswaedIsShowPerson;
    @BindView(R.id.et_regist_certern_passward)
    EditText etRegistCerternPassward;
    @BindView(R.id.iv_certern_passward_show_person)
    ImageView ivCerternPasswardShowPerson;
    @BindView(R.id.tv_bt_regis_person_new)
    TextView tvBtRegisPersonNew;
    @BindView(R.id.et_regist_company_number)
    EditText etRegistCompanyNumber;
    @BindView(R.id.et_regist_company_name)
    EditText etRegistCompanyName;
    @BindView(R.id.et_regist_company_phone)
    EditText etRegistCompanyPhone;
    @BindView(R.id.et_regist_company_code)
    EditText etRegistCompanyCode;
    @BindView(R.id.iv_regist_company_send_code)
    TextView ivRegistCompanySendCode;
    @BindView(R.id.et_regist_company_passward)
    EditText etRegistCompanyPassward;
    @BindView(R.id.iv_regist_passwaed_company_show)
    ImageView ivRegistPasswaedCompanyShow;
    @BindView(R.id.et_regist_company_certern_passward)
    EditText etRegistCompanyCerternPassward;
    @BindView(R.id.iv_regist_passwaed_certern_company_show)
    ImageView ivRegistPasswaedCerternCompanyShow;
    @BindView(R.id.tv_bt_regist_company_new)
    TextView tvBtRegistCompanyNew;
    @BindView(R.id.et_regist_name)
    EditText etRegistName;
    @BindView(R.id.iv_is_person_company)
    RelativeLayout ivIsPersonCompany;
    @BindView(R.id.iv_regist_logo)
    ImageView ivRegistLogo;
    @BindView(R.id.ll_person_regist_new)
    LinearLayout llPersonRegistNew;
    @BindView(R.id.ll_company_regist_new)
    LinearLayout llCompanyRegistNew;
    /**
     * Each status icon doubles as a validity flag: hidden means the field is empty, visible but
     * unselected means the entry failed a check, and selected means it passed; for phone and code
     * fields it is only selected after the server answers Code 1, and validateInput and
     * onSendCodeClicked trust this flag instead of asking the server again.
     */
    @BindView(R.id.iv_is_phone_true)
    ImageView ivIsPhoneTrue;//手机号校验图标
    @BindView(R.id.iv_is_code_true)
    ImageView ivIsCodeTrue;


    @BindView(R.id.iv_is_personal_passward_true)
    ImageView ivIsPersonalPasswardTrue;//密码图标
    @BindView(R.id.iv_is_personal_certern_passward_true)
    ImageView ivIsPersonalCerternPasswardTrue;

    @BindView(R.id.iv_is_company_id_true)
    ImageView ivIsCompanyIdTrue;//企业注册
    @BindView(R.id.iv_is_company_name_true)
    ImageView ivIsCompanyNameTrue;
    @BindView(R.id.iv_is_company_phone_true)
    ImageView ivIsCompanyPhoneTrue;
    @BindView(R.id.iv_is_company_code_true)
    ImageView ivIsCompanyCodeTrue;
    @BindView(R.id.iv_is_company_passward_true)
    ImageView ivIsCompanyPasswardTrue;
    @BindView(R.id.iv_is_company_certern_passward_true)
    ImageView ivIsCompanyCerternPasswardTrue;
    @BindView(R.id.vp_banner)
    RollPagerView vpBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.ll_btn_agreement)
    LinearLayout llBtnAgreement;
    @BindView(R.id.ll_btn_agreement_company)
    LinearLayout llBtnAgreementCompany;

    /**
     * False unless the intent extra says otherwise, so a launch without extras opens company mode;
     * the watchers, server checks, registration, saving and login all branch on this value at the
     * moment they run.
     */
    private boolean isPersonRegist;  // 是否是个人注册
    /**
     * Both timers are built in initViews with a 60000 ms total and 1000 ms step on their send-code
     * button, and only sendVerifyCode starts them, after the server accepts the send request.
     */
    private SendCodeTimer companySendCodeTimer;
    private SendCodeTimer personSendCodeTimer;

    /**
     * Set to true in onStart; showDialogWhenResumed keeps retrying until it is true before showing
     * the permission dialog.
     */
    private boolean isResumed;

    /**
     * Holds the permission dialog built by showPermissionDialog so a second call can find and
     * cancel it; the negative button sets it back to null.
     */
    AlertDialog alertDialog;
    String lastTitle, lastMessage;
    /**
     * Replaced on every showProgress call, so hideProgress can only cancel the most recently shown
     * dialog.
     */
    private Dialog progressDialog;
    private LocationService locationService;
    private BDLocationListener locationListener;
    /**
     * Stored in WGS-84 after conversion in MyLocationListener; they stay 0.0 until a valid fix
     * arrives and are sent as strings in the login form.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts empty and is replaced only by a non-empty result from fetchExternalIp; submitRegist
     * sends it as "IPAddress".
     */
    private String ipAddress = "";
    /**
     * The callback consumes any plain message; this handler is used only for postDelayed
     * runnables, which Handler runs directly without going through the callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return true;
        }
    });
    private boolean hasLocationRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist, and
        // readIntentExtras must run before initViews because updateRegistTitle reads
        // isPersonRegist to choose the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_new);

        // Registers this screen with the shared ActivityStack.
        ActivityStack.getInstance().addActivity(this);
        ButterKnife.bind(this);

        readIntentExtras();

        initViews();

        initTextWatchers();

    }


    @Override
    protected void onStart() {
        // Location and address lookups restart each time the screen becomes visible; onStop
        // detaches the listener again.
        super.onStart();
        isResumed = true;
        startLocation();
        fetchExternalIp();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the listener is detached here; the location service itself is stopped in
        // onReceiveLocation after the first non-null result.
        if (locationService != null && locationListener != null) {
            locationService.unregisterListener(locationListener);
            locationListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are created in initViews during onCreate; cancelling them here ends their
        // countdowns on the send-code buttons.
        companySendCodeTimer.cancel();
        personSendCodeTimer.cancel();
        super.onDestroy();
    }

    private void fetchExternalIp() {
        // Subscribed without a lifecycle binding or scheduler change, so the callback runs
        // wherever LoginRepository.getDeviceId delivers it; an empty or null value leaves
        // ipAddress as it was.
        LoginRepository.getDeviceId()
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        ipAddress = s;
                    }
                    LogUtils.debugWithTag(TAG, "=========result====" + s);
                }, throwable -> {
                    LogUtils.debugWithTag(TAG, "=========获取外网ip异常====");
                    throwable.printStackTrace();
                });
    }

    /**
     * Each call gets the shared LocationService from the application object and registers a fresh
     * listener; the listener is registered and the default option set before start so the first
     * result is delivered to it.
     */
    private void startLocation() {
        //获取locationservice实例
        locationService = ((myApplication) getApplication()).locationService;
        //注册监听
        locationListener = new MyLocationListener();
        locationService.registerListener(locationListener);
        //通过LocationClientOption设置LocationClient相关参数
        locationService.setOption(locationService.getDefaultOption());
        //开始定位
        locationService.start();
    }

    /**
     * Returns true when the location type code is 62 or the latitude equals Double.MIN_VALUE;
     * onReceiveLocation treats both as a failed fix and shows the permission dialog.
     */
    public boolean isLocationInvalid(BDLocation location) {
        if (location.getLocType() == 62 || location.getLatitude() == Double.MIN_VALUE) {
            return true;
        }
        return false;
    }

    public void showPermissionDialog(final String title, final String msg) {
        // If a dialog is already showing, this call only cancels it and returns, so back-to-back
        // calls alternate between showing and dismissing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            return;
        }

        alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    alertDialog = null;
                })
                .setPositiveButton(R.string.setting, (dialogInterface, i) -> {
                    openAppSettings(this);
                })
                .create();
        showDialogWhenResumed(alertDialog);
        lastTitle = title;
        lastMessage = msg;
    }

    /**
     * Builds a "package:" URI from the caller's package name and opens the application details
     * settings screen for it; a null activity returns without doing anything.
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivity(intent);
    }

    /**
     * When the screen is not yet flagged as resumed, the same dialog is re-posted every 1000 ms
     * through handler until isResumed becomes true; a null dialog ends the loop at once.
     */
    private void showDialogWhenResumed(final AlertDialog dialog) {
        if (dialog == null) {
            return;
        }
        if (isResumed) {
            dialog.show();
        } else {
            handler.postDelayed(() -> {
                showDialogWhenResumed(dialog);
            }, 1000);
        }
    }


    private void initViews() {
        // Only the back arrow is kept in the shared title bar; the cancel text and both right-hand
        // actions are hidden.
        ivCustomBackNew.setVisibility(View.VISIBLE);
        tvCustomCancleNew.setVisibility(View.GONE);
        tvCustomRight1New.setVisibility(View.GONE);
        tvCustomRight2New.setVisibility(View.GONE);

        // Each timer is tied to its own send-code button, so personal and company countdowns run
        // independently.
        companySendCodeTimer = new SendCodeTimer(ivRegistCompanySendCode, 60000, 1000, 1);
        personSendCodeTimer = new SendCodeTimer(ivRegistPersonSendCode, 60000, 1000, 1);

        updateRegistTitle();
        loadLogo();
    }

    private void loadLogo() {
        // Only A8 builds swap the logo image; other builds keep whatever the layout declares.
        if (BuildFlavor.isA8Build) {
            ivRegistLogo.setImageResource(R.mipmap.regist_public);
        }
    }

    // 切换个人/企业注册界面及标题
    private void updateRegistTitle() {
        // Shows exactly one of the two form layouts and sets the matching title, so fields of the
        // hidden mode keep their text but are ignored by every watcher while hidden.
        if (isPersonRegist) {
            llCompanyRegistNew.setVisibility(View.GONE);
            llPersonRegistNew.setVisibility(View.VISIBLE);
            tvCustomTitleBarNew.setText(R.string.user_sign_up);
        } else {
            llCompanyRegistNew.setVisibility(View.VISIBLE);
            llPersonRegistNew.setVisibility(View.GONE);
            tvCustomTitleBarNew.setText(R.string.company_sign_up);
        }
    }

    private void readIntentExtras() {
        // The extra key is spelled "isPersonReggist"; a caller using any other key leaves the
        // default false, which opens company mode.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isPersonRegist = extras.getBoolean("isPersonReggist");
        }
        LogUtils.debugWithTag(TAG, "=====getLastData=====isPersonReggist====" + isPersonRegist);
    }

    private void initTextWatchers() {
        // All ten status icons start hidden, and the six phone, code, company id and company name
        // flags start unselected; the four password icons are only hidden here.
        ivIsPhoneTrue.setVisibility(View.GONE);
        ivIsCodeTrue.setVisibility(View.GONE);
        ivIsCompanyIdTrue.setVisibility(View.GONE);
        ivIsCompanyNameTrue.setVisibility(View.GONE);
        ivIsCompanyPhoneTrue.setVisibility(View.GONE);
        ivIsCompanyCodeTrue.setVisibility(View.GONE);
        ivIsPersonalPasswardTrue.setVisibility(View.GONE);
        ivIsPersonalCerternPasswardTrue.setVisibility(View.GONE);
        ivIsCompanyPasswardTrue.setVisibility(View.GONE);
        ivIsCompanyCerternPasswardTrue.setVisibility(View.GONE);

        ivIsPhoneTrue.setSelected(false);
        ivIsCodeTrue.setSelected(false);
        ivIsCompanyPhoneTrue.setSelected(false);
        ivIsCompanyCodeTrue.setSelected(false);
        ivIsCompanyIdTrue.setSelected(false);
        ivIsCompanyNameTrue.setSelected(false);

        //个人注册-手机号
        etRegistName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returns in company mode so text left in this hidden field cannot change the
                // flags of the visible form.
                if (!isPersonRegist) {
                    return;
                }

                String name = etRegistName.getText().toString().trim();
                // An empty trimmed value hides the icon instead of marking it wrong, so a cleared
                // field shows no status.
                if (TextUtils.isEmpty(name) || name.length() < 1) {
                    if (ivIsPhoneTrue.getVisibility() == View.VISIBLE)
                        ivIsPhoneTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsPhoneTrue.getVisibility() == View.GONE)
                    ivIsPhoneTrue.setVisibility(View.VISIBLE);
                //手机号验证
                if (ValidationUtils.isValidPhone(name)) {
                    checkPhoneRegistered(name);
                } else {
                    ivIsPhoneTrue.setSelected(false);
                }

            }
        });


        //个人注册-验证码
        etRegistPersonCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isPersonRegist) {
                    return;
                }

                // The phone number is read fresh here so the server checks the code against
                // whatever number is currently entered.
                String name = etRegistName.getText().toString().trim();//手机号
                String code = etRegistPersonCode.getText().toString().trim();
                if (TextUtils.isEmpty(code) || code.length() < 1) {
                    if (ivIsCodeTrue.getVisibility() == View.VISIBLE)
                        ivIsCodeTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCodeTrue.getVisibility() == View.GONE)
                    ivIsCodeTrue.setVisibility(View.VISIBLE);
                //验证码
                if (ValidationUtils.isValidVerifyCode(code) && ValidationUtils.isValidPhone(name)) {
                    checkVerifyCode(name, code);
                } else {
                    ivIsCodeTrue.setSelected(false);
                }

            }
        });


        //个人注册-密码
        etRegistPersonPassward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isPersonRegist) {
                    return;
                }
                String passward = etRegistPersonPassward.getText().toString().trim();
                if (TextUtils.isEmpty(passward) || passward.length() < 1) {
                    if (ivIsPersonalPasswardTrue.getVisibility() == View.VISIBLE)
                        ivIsPersonalPasswardTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsPersonalPasswardTrue.getVisibility() == View.GONE)
                    ivIsPersonalPasswardTrue.setVisibility(View.VISIBLE);
                //密码
                if (ValidationUtils.isValidPassword(passward)) {
                    ivIsPersonalPasswardTrue.setSelected(true);
                } else {
                    ivIsPersonalPasswardTrue.setSelected(false);
                }
            }
        });

        //个人注册-确认密码
        etRegistCerternPassward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isPersonRegist) {
                    return;
                }
                String passward = etRegistPersonPassward.getText().toString().trim();
                String cerPassward = etRegistCerternPassward.getText().toString().trim();
                if (TextUtils.isEmpty(cerPassward) || cerPassward.length() < 1) {
                    if (ivIsPersonalCerternPasswardTrue.getVisibility() == View.VISIBLE)
                        ivIsPersonalCerternPasswardTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsPersonalCerternPasswardTrue.getVisibility() == View.GONE)
                    ivIsPersonalCerternPasswardTrue.setVisibility(View.VISIBLE);
                //密码
                if (ValidationUtils.isValidPassword(cerPassward) && ivIsPersonalPasswardTrue.isSelected()) {
                    if (TextUtils.equals(cerPassward, passward)) {
                        ivIsPersonalCerternPasswardTrue.setSelected(true);
                    } else {
                        // The mismatch toast appears only at equal lengths, for example password
                        // "abc123" with confirm "abc124" shows it, while a shorter confirm like
                        // "abc12" only clears the flag.
                        if (cerPassward.length() == passward.length()) {
                            ivIsPersonalCerternPasswardTrue.setSelected(false);
                            Toast.makeText(RegistNewActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
                        } else {
                            ivIsPersonalCerternPasswardTrue.setSelected(false);
                        }
                    }
                } else {
                    ivIsPersonalCerternPasswardTrue.setSelected(false);
                }
            }
        });

        //企业注册-公司id
        etRegistCompanyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPersonRegist) {
                    return;
                }
                String id = etRegistCompanyNumber.getText().toString().trim();
                if (TextUtils.isEmpty(id) || id.length() < 1) {
                    if (ivIsCompanyIdTrue.getVisibility() == View.VISIBLE)
                        ivIsCompanyIdTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCompanyIdTrue.getVisibility() == View.GONE)
                    ivIsCompanyIdTrue.setVisibility(View.VISIBLE);
                if (ValidationUtils.isValidCompanyId(id)) {
                    ivIsCompanyIdTrue.setSelected(true);
                } else {
                    ivIsCompanyIdTrue.setSelected(false);
                }
            }
        });

        //企业注册-公司名称
        etRegistCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPersonRegist) {
                    return;
                }
                String name = etRegistCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(name) || name.length() < 1) {
                    if (ivIsCompanyNameTrue.getVisibility() == View.VISIBLE)
                        ivIsCompanyNameTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCompanyNameTrue.getVisibility() == View.GONE)
                    ivIsCompanyNameTrue.setVisibility(View.VISIBLE);
                if (ValidationUtils.isValidCompanyName(name)) {
                    ivIsCompanyNameTrue.setSelected(true);
                } else {
                    ivIsCompanyNameTrue.setSelected(false);
                }
            }
        });

        //企业注册-手机号
        etRegistCompanyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPersonRegist) {
                    return;
                }
                String name = etRegistCompanyPhone.getText().toString().trim();
                if (TextUtils.isEmpty(name) || name.length() < 1) {
                    if (ivIsCompanyPhoneTrue.getVisibility() == View.VISIBLE)
                        ivIsCompanyPhoneTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCompanyPhoneTrue.getVisibility() == View.GONE)
                    ivIsCompanyPhoneTrue.setVisibility(View.VISIBLE);
                //手机号
                if (ValidationUtils.isValidPhone(name)) {
                    checkPhoneRegistered(name);
                } else {
                    ivIsCompanyPhoneTrue.setSelected(false);
                }

            }
        });

        //企业注册-验证码
        etRegistCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPersonRegist) {
                    return;
                }
                String id = etRegistCompanyNumber.getText().toString().trim();//id
                String name = etRegistCompanyName.getText().toString().trim();//公司名称
                String phone = etRegistCompanyPhone.getText().toString().trim();//电话
                String code = etRegistCompanyCode.getText().toString().trim();//验证码
                if (TextUtils.isEmpty(code) || code.length() < 1) {
                    if (ivIsCompanyCodeTrue.getVisibility() == View.VISIBLE)
                        ivIsCompanyCodeTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCompanyCodeTrue.getVisibility() == View.GONE)
                    ivIsCompanyCodeTrue.setVisibility(View.VISIBLE);
                //验证码
                if (ValidationUtils.isValidCompanyId(id) && ValidationUtils.isValidCompanyName(name)
                        && ValidationUtils.isValidVerifyCode(code) && ValidationUtils.isValidPhone(phone)) {
                    // The company phone, not the id, is what the code is checked against.
                    checkVerifyCode(phone, code);
                } else {
                    ivIsCompanyCodeTrue.setSelected(false);
                }


            }
        });


        //企业注册-密码
        etRegistCompanyPassward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPersonRegist) {
                    return;
                }
                String passward = etRegistCompanyPassward.getText().toString().trim();
                if (TextUtils.isEmpty(passward) || passward.length() < 1) {
                    if (ivIsCompanyPasswardTrue.getVisibility() == View.VISIBLE)
                        ivIsCompanyPasswardTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCompanyPasswardTrue.getVisibility() == View.GONE)
                    ivIsCompanyPasswardTrue.setVisibility(View.VISIBLE);
                //密码
                if (ValidationUtils.isValidPassword(passward)) {
                    ivIsCompanyPasswardTrue.setSelected(true);
                } else {
                    ivIsCompanyPasswardTrue.setSelected(false);
                }
            }
        });


        //企业注册-确认密码
        etRegistCompanyCerternPassward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPersonRegist) {
                    return;
                }
                String passward = etRegistCompanyPassward.getText().toString().trim();
                String cerPassward = etRegistCompanyCerternPassward.getText().toString().trim();
                if (TextUtils.isEmpty(cerPassward) || cerPassward.length() < 1) {
                    if (ivIsCompanyCerternPasswardTrue.getVisibility() == View.VISIBLE)
                        ivIsCompanyCerternPasswardTrue.setVisibility(View.GONE);
                    return;
                }
                if (ivIsCompanyCerternPasswardTrue.getVisibility() == View.GONE)
                    ivIsCompanyCerternPasswardTrue.setVisibility(View.VISIBLE);
                //密码
                if (ValidationUtils.isValidPassword(cerPassward) && ivIsCompanyPasswardTrue.isSelected()) {
                    if (TextUtils.equals(cerPassward, passward)) {
                        ivIsCompanyCerternPasswardTrue.setSelected(true);
                    } else {
                        if (cerPassward.length() == passward.length()) {
                            ivIsCompanyCerternPasswardTrue.setSelected(false);
                            Toast.makeText(RegistNewActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
                        } else {
                            ivIsCompanyCerternPasswardTrue.setSelected(false);
                        }
                    }
                } else {
                    ivIsCompanyCerternPasswardTrue.setSelected(false);
                }
            }
        });

    }


    //检查手机号
    private void checkPhoneRegistered(String name){
        showProgress(false, "正在验证账号是否存在");

        PhoneCheckRepository
                .checkRegistPhone(name, !isPersonRegist)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "checkPhone: result=============" + result);

                    hideProgress();

                    // isPersonRegist is read when the answer arrives, not when the request was
                    // sent; Code 1 selects the phone icon of the current mode, any other code
                    // clears it and shows the server's message.
                    if (result.Code == 1) {
                        if (isPersonRegist) {
                            ivIsPhoneTrue.setSelected(true);
                        } else {
                            ivIsCompanyPhoneTrue.setSelected(true);
                        }
                    } else {
                        if (isPersonRegist) {
                            ivIsPhoneTrue.setSelected(false);
                            Toast.makeText(RegistNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        } else {
                            ivIsCompanyPhoneTrue.setSelected(false);
                            Toast.makeText(RegistNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // A failed request only hides the progress dialog, leaving the phone icon in
                    // whatever state it had.
                    hideProgress();
                    throwable.printStackTrace();
                });
    }

    // 调用检查验证码接口
    private void checkVerifyCode(String name, String code) {
        showProgress(false, "正在检验验证码");

        PhoneCheckRepository
                .checkRegistCode(name, code)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "checkCode: result=============" + result);

                    hideProgress();

                    if (result.Code == 1) {
                        if (isPersonRegist) {
                            ivIsCodeTrue.setSelected(true);
                        } else {
                            ivIsCompanyCodeTrue.setSelected(true);
                        }
                    } else {
                        if (isPersonRegist) {
                            ivIsCodeTrue.setSelected(false);
                            Toast.makeText(RegistNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        } else {
                            ivIsCompanyCodeTrue.setSelected(false);
                            Toast.makeText(RegistNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }

                }, throwable -> {
                    hideProgress();
                    throwable.printStackTrace();
                });
    }


    /**
     * Runs after validateInput passes: the blocking AccountNet call runs inside Observable.create
     * on the IO scheduler, the JSON is parsed into Result<WrapCustomerID>, and the result is
     * handled on the main thread until DESTROY.
     */
    private void doRegister() {
        showProgress(false, "正在注册");
        if (isPersonRegist) {
            Observable.create((Observable.OnSubscribe<String>) emitter -> {
                // The personal request sends the phone number from etRegistName along with both
                // password fields.
                String resultJson = AccountNet.registerByPhone(
                        TextViewUtils.getText(etRegistName),
                        TextViewUtils.getText(etRegistPersonPassward),
                        TextViewUtils.getText(etRegistCerternPassward));
                LogUtils.infoWithTag(TAG, "result - > " + resultJson);
                emitter.onNext(resultJson);
            })
                    .map(resultJson -> GsonUtils.parseResult(resultJson, WrapCustomerID.class))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .unsubscribeOn(rx.schedulers.Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        hideProgress();
                        // Code 1 moves on to saveUserInfo and then login; any other code leaves
                        // the user on the form with the server's message.
                        if (result.Code == 1) {
                            LogUtils.infoWithTag(TAG, "result - > " + result);
                            saveUserInfo(result);
                        } else {
                            Toast.makeText(RegistNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        }

                    }, throwable -> {
                        throwable.printStackTrace();
                        hideProgress();
                    });

        } else {  // 企业注册
            String id = TextViewUtils.getText(etRegistCompanyNumber);
            // Letters and digits only, 1 to 50 characters: "abc123" passes, while "abc-123" or a
            // 51-character id fails and is rejected before any network call.
            String pattern = "^[a-zA-Z0-9]{1,50}$";
            if (!TextUtils.isEmpty(id) && id.matches(pattern)) {  // 验证id只能由大小写字母和数字组成，最多50位
                Observable.create((Observable.OnSubscribe<String>) emitter -> {
                    // The company request sends name, id, phone and both password fields, in that
                    // argument order.
                    String resultJson = AccountNet.registerByPhoneCompany(
                            TextViewUtils.getText(etRegistCompanyName),
                            TextViewUtils.getText(etRegistCompanyNumber),
                            TextViewUtils.getText(etRegistCompanyPhone),
                            TextViewUtils.getText(etRegistCompanyPassward),
                            TextViewUtils.getText(etRegistCompanyCerternPassward));

                    LogUtils.infoWithTag(TAG, "result - > " + resultJson);
                    emitter.onNext(resultJson);
                })
                        .map(resultJson -> GsonUtils.parseResult(resultJson, WrapCustomerID.class))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .unsubscribeOn(rx.schedulers.Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            hideProgress();
                            LogUtils.infoWithTag(TAG, "result - > " + result);
                            if (result.Code == 1) {
                                saveUserInfo(result);
                            } else {
                                Toast.makeText(RegistNewActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            hideProgress();
                        });

            } else {
                // The progress dialog was already shown above, so it must be hidden on this early
                // rejection as well.
                hideProgress();
                Toast.makeText(RegistNewActivity.this, "公司id不合法！", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Every call here passes false for cancelable, so the user cannot dismiss the dialog while a
     * request runs.
     */
    public void showProgress(boolean cancelable, String msg) {
        progressDialog = ProgressHUD.show(RegistNewActivity.this, msg, cancelable, null);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    /**
     * Clears the "user" preferences before writing, so values from an earlier account never mix
     * with the new ones; apply writes in the background and login starts right after.
     */
    private void saveUserInfo(Result<WrapCustomerID> result) {
        SharedPreferences spf = getBaseContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.clear();
        if (isPersonRegist) {
            editor.putString("name", TextViewUtils.getText(etRegistName));
            // The confirm field is stored as "pwd"; validateInput has already made it equal to the
            // password field.
            editor.putString("pwd", TextViewUtils.getText(etRegistCerternPassward));
            editor.putBoolean("isPersonLogin", isPersonRegist);
            editor.apply();
        } else {
            //本地保存注册的公司id
            String id;
            // Prefers the server's CustomerID when the result carries Data and falls back to the
            // id the user typed, for example a null Data stores the typed "abc123" under "xuhao".
            if (result == null || result.Data == null) {
                id = TextViewUtils.getText(etRegistCompanyNumber);
            } else {
                id = result.Data.getCustomerID() + "";
            }
            editor.putString("xuhao", id);
            editor.putString("name", TextViewUtils.getText(etRegistCompanyPhone));
            editor.putString("pwd", TextViewUtils.getText(etRegistCompanyCerternPassward));
            editor.putBoolean("isPersonLogin", isPersonRegist);
            editor.apply();
        }

        loginAfterRegist(result);
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast; true is
     * returned only at the end of the password comparison for the current mode.
     */
    private boolean validateInput() {
        Toast toast = null;

        if (isPersonRegist) {  // 个人
            if (TextUtils.isEmpty(TextViewUtils.getText(etRegistName))) {
                toast = Toast.makeText(this, R.string.please_input_phone, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
            if (!ValidationUtils.isValidPhone(TextViewUtils.getText(etRegistName))) {
                toast = Toast.makeText(this, R.string.please_input_valid_phone, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
            // Relies on the selected flags set by the watchers and server checks, so a phone or
            // code that has not yet been confirmed by the server blocks registration.
            if (!ivIsCodeTrue.isSelected() || !ivIsPhoneTrue.isSelected()) {
                toast = Toast.makeText(this, "请填写正确的手机号或验证码", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        } else {  // 企业

            if (TextUtils.isEmpty(TextViewUtils.getText(etRegistCompanyName)) || !ValidationUtils.isValidCompanyName(TextViewUtils.getText(etRegistCompanyName))) {
                toast = Toast.makeText(this, R.string.please_input_valid_company_name, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
            if (!ValidationUtils.isValidCompanyId(TextViewUtils.getText(etRegistCompanyNumber))) {
                toast = Toast.makeText(this, R.string.please_input_valid_company_id, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
            // All three company flags must be selected; each one is set only by its watcher or
            // server check.
            if (!ivIsCompanyIdTrue.isSelected() || !ivIsCompanyNameTrue.isSelected() || !ivIsCompanyPhoneTrue.isSelected()) {
                toast = Toast.makeText(this, "请填写正确的公司ID、公司名称或手机号", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        }
        // The company phone and code checks run here, after the name, id and flag checks above, so
        // the toasts appear in that order.
        if (!isPersonRegist) {
            if (TextUtils.isEmpty(TextViewUtils.getText(etRegistCompanyPhone))) {
                toast = Toast.makeText(this, R.string.please_input_phone, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
            if (!ValidationUtils.isValidPhone(TextViewUtils.getText(etRegistCompanyPhone))) {
                toast = Toast.makeText(this, R.string.please_input_valid_phone, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
            if (!ivIsCompanyCodeTrue.isSelected()) {
                toast = Toast.makeText(this, "请填写正确的验证码", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        }


        if (isPersonRegist) {
            // Both password icons must be selected first; the direct string comparison then
            // catches a password edited after the confirm field was accepted.
            if (ivIsPersonalPasswardTrue.isSelected() && ivIsPersonalCerternPasswardTrue.isSelected()) {
                if (!ValidationUtils.isValidPassword(TextViewUtils.getText(etRegistPersonPassward))) {
                    toast = Toast.makeText(this, R.string.please_input_valid_password, Toast.LENGTH_SHORT);
                    toast.show();
                    return false;
                }
                if (TextViewUtils.getText(etRegistCerternPassward).equals(TextViewUtils.getText(etRegistPersonPassward))) {
                    return true;
                }
                toast = Toast.makeText(this, R.string.please_confirm_identity_of_two_password, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            } else {
                toast = Toast.makeText(this, R.string.please_input_valid_password, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        } else {
            if (ivIsCompanyPasswardTrue.isSelected() && ivIsCompanyCerternPasswardTrue.isSelected()) {
                if (!ValidationUtils.isValidPassword(TextViewUtils.getText(etRegistCompanyPassward))) {
                    toast = Toast.makeText(this, R.string.please_input_valid_password, Toast.LENGTH_SHORT);
                    toast.show();
                    return false;
                }
                if (TextViewUtils.getText(etRegistCompanyCerternPassward).equals(TextViewUtils.getText(etRegistCompanyPassward))) {
                    return true;
                }
                toast = Toast.makeText(this, R.string.please_confirm_identity_of_two_password, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            } else {
                toast = Toast.makeText(this, R.string.please_input_valid_password, Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        }
    }


    /**
     * Handles every clickable view of both modes; the two register buttons behave the same and the
     * mode comes from isPersonRegist, not from which button was pressed.
     */
    @OnClick({R.id.iv_custom_back_new,
            R.id.tv_bt_regis_person_new,
            R.id.tv_bt_regist_company_new,
            R.id.iv_regist_is_company,
            R.id.iv_is_person_company,
            R.id.iv_regist_person_send_code,
            R.id.iv_regist_company_send_code,
            R.id.iv_passwaed_is_show_person,
            R.id.iv_certern_passward_show_person,
            R.id.iv_regist_passwaed_company_show,
            R.id.iv_regist_passwaed_certern_company_show,
            R.id.ll_btn_agreement,
            R.id.ll_btn_agreement_company,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_custom_back_new:  // 返回键
                finish();
                break;
            // Switching modes only changes the flag and layout; text and icon states of both forms
            // stay as they were.
            case R.id.iv_regist_is_company: // 切换到个人注册
                isPersonRegist = true;
                updateRegistTitle();
                break;
            case R.id.iv_is_person_company: // 切换到企业注册
                isPersonRegist = false;
                updateRegistTitle();
                break;
            case R.id.tv_bt_regis_person_new: // 个人注册
                if (!validateInput()) {
                    return;
                }
                doRegister();
                break;

            case R.id.tv_bt_regist_company_new:  // 企业注册
                if (!validateInput()) {
                    return;
                }
                doRegister();
                break;
            case R.id.iv_regist_person_send_code:  // 个人验证码
            case R.id.iv_regist_company_send_code:  // 企业验证码
                onSendCodeClicked();
                break;
            case R.id.iv_passwaed_is_show_person:
                togglePersonPasswordVisibility(ivPasswaedIsShowPerson);
                break;
            // The company show-password icon goes through togglePersonPasswordVisibility, which
            // picks the field to change from isPersonRegist.
            case R.id.iv_regist_passwaed_company_show:
                togglePersonPasswordVisibility(ivRegistPasswaedCompanyShow);
                break;
            case R.id.iv_certern_passward_show_person:
                toggleCertPasswordVisibility(ivCerternPasswardShowPerson);
                break;
            case R.id.iv_regist_passwaed_certern_company_show:
                toggleCertPasswordVisibility(ivRegistPasswaedCerternCompanyShow);
                break;
            case R.id.ll_btn_agreement:
            case R.id.ll_btn_agreement_company:
                Intent intent = new Intent(RegistNewActivity.this, UserAgreementWebAct.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Sends a code only when the current mode's fields pass their format checks and the
     * server-confirmed flags are selected; every other branch sets a notice, so the toast at the
     * end always has text.
     */
    private void onSendCodeClicked() {
        String notice = null;
        if (isPersonRegist) {  // 个人
            if (TextUtils.isEmpty(etRegistName.getText().toString().trim())) {
                notice = "请输入手机号";
            } else {
                // Requires the phone to be both well formed and already accepted by
                // checkPhoneRegistered.
                if (ValidationUtils.isValidPhone(etRegistName.getText().toString().trim()) && ivIsPhoneTrue.isSelected()) {
                    sendVerifyCode(etRegistName.getText().toString().trim());
                    return;
                } else {
                    notice = "您的手机号有误或账号已存在，请输入正确的手机号";
                }
            }

        } else { // 公司
            String id = etRegistCompanyNumber.getText().toString().trim();
            String name = etRegistCompanyName.getText().toString().trim();
            // Company checks run in order id, name, empty phone, phone format, so only the first
            // problem is reported.
            if (!ValidationUtils.isValidCompanyId(id)) {
                notice = "请输入正确的公司id";
            } else if (!ValidationUtils.isValidCompanyName(name)) {
                notice = "请输入正确的公司名称";
            } else if (TextUtils.isEmpty(etRegistCompanyPhone.getText().toString().trim())) {
                notice = "请输入手机号";
            } else if (!ValidationUtils.isValidPhone(etRegistCompanyPhone.getText().toString().trim())) {
                notice = "请输入正确的手机号";
            } else {
                if (ivIsCompanyPhoneTrue.isSelected() && ivIsCompanyIdTrue.isSelected() && ivIsCompanyNameTrue.isSelected()) {
                    sendVerifyCode(etRegistCompanyPhone.getText().toString().trim());
                    return;
                } else {
                    notice = "请填写正确的公司ID、公司名称或手机号";
                }
            }

        }

        Toast.makeText(this, notice, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server to send a code; Code 1 starts the countdown for the current mode and toasts
     * success, any other code shows the server's message, and an error only hides the progress
     * dialog.
     */
    private void sendVerifyCode(String phoneNumber) {
        showProgress(false, "正在发送验证码");
        PhoneCheckRepository.checkPhoneBound(phoneNumber)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result" + result);

                    hideProgress();

                    String msg;
                    if (result.Code == 1) {
                        if (isPersonRegist && personSendCodeTimer != null) {
                            personSendCodeTimer.start();
                        } else if (!isPersonRegist && companySendCodeTimer != null) {
                            companySendCodeTimer.start();
                        }
                        msg = "发送验证码成功！";
                    } else {
                        msg = result.Message;
                    }
                    Toast.makeText(RegistNewActivity.this, msg, Toast.LENGTH_SHORT).show();

                }, throwable -> {
                    hideProgress();
                    throwable.printStackTrace();
                });
    }

    // 切换密码明文/密文显示，选中表示明文
    private void togglePersonPasswordVisibility(ImageView ivPasswaedIsShowPerson) {
        boolean rewardSting = ivPasswaedIsShowPerson.isSelected();
        if (!rewardSting) {
            if (isPersonRegist) {
                etRegistPersonPassward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Puts the cursor at the trimmed length, so for " ab" (length 3, trimmed 2) it
                // lands between "a" and "b" rather than at the end.
                etRegistPersonPassward.setSelection(TextUtils.isEmpty(etRegistPersonPassward.getText().toString().trim()) ? 0 : etRegistPersonPassward.getText().toString().trim().length());
            } else {
                etRegistCompanyPassward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etRegistCompanyPassward.setSelection(TextUtils.isEmpty(etRegistCompanyPassward.getText().toString().trim()) ? 0 : etRegistCompanyPassward.getText().toString().trim().length());
            }
            ivPasswaedIsShowPerson.setSelected(true);
        } else {
            if (isPersonRegist) {
                etRegistPersonPassward.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etRegistPersonPassward.setSelection(TextUtils.isEmpty(etRegistPersonPassward.getText().toString().trim()) ? 0 : etRegistPersonPassward.getText().toString().trim().length());
            } else {
                etRegistCompanyPassward.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etRegistCompanyPassward.setSelection(TextUtils.isEmpty(etRegistCompanyPassward.getText().toString().trim()) ? 0 : etRegistCompanyPassward.getText().toString().trim().length());
            }
            ivPasswaedIsShowPerson.setSelected(false);
        }
    }

    // 切换确认密码明文/密文显示，选中表示明文
    private void toggleCertPasswordVisibility(ImageView ivCerternPasswardShow) {

        boolean rewardSting = ivCerternPasswardShow.isSelected();
        if (!rewardSting) {
            if (isPersonRegist) {
                etRegistCerternPassward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etRegistCerternPassward.setSelection(TextUtils.isEmpty(etRegistCerternPassward.getText().toString().trim()) ? 0 : etRegistCerternPassward.getText().toString().trim().length());
            } else {
                etRegistCompanyCerternPassward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etRegistCompanyCerternPassward.setSelection(TextUtils.isEmpty(etRegistCompanyCerternPassward.getText().toString().trim()) ? 0 : etRegistCompanyCerternPassward.getText().toString().trim().length());
            }
            ivCerternPasswardShow.setSelected(true);
        } else {
            if (isPersonRegist) {
                etRegistCerternPassward.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etRegistCerternPassward.setSelection(TextUtils.isEmpty(etRegistCerternPassward.getText().toString().trim()) ? 0 : etRegistCerternPassward.getText().toString().trim().length());
            } else {
                etRegistCompanyCerternPassward.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etRegistCompanyCerternPassward.setSelection(TextUtils.isEmpty(etRegistCompanyCerternPassward.getText().toString().trim()) ? 0 : etRegistCompanyCerternPassward.getText().toString().trim().length());
            }
            ivCerternPasswardShow.setSelected(false);
        }
    }


    /**
     * Chooses login credentials by mode: personal uses an empty customer id with the phone and
     * confirm password, company uses the server CustomerID when present, else the typed id, with
     * the company phone and confirm password.
     */
    public void loginAfterRegist(Result<WrapCustomerID> result) {
        showProgress(false, "正在登录");
        String customerId;
        String userId;
        String passward;
        String Language;
        int type;
        if (isPersonRegist) {  // 如果是个人登录的话
            customerId = "";
            userId = TextViewUtils.getText(etRegistName);
            passward = TextViewUtils.getText(etRegistCerternPassward);
        } else {
            if (result == null || result.Data == null) {
                customerId = TextViewUtils.getText(etRegistCompanyNumber);
            } else {
                customerId = result.Data.getCustomerID();
            }
            userId = TextViewUtils.getText(etRegistCompanyPhone);//公司手机号
            passward = TextViewUtils.getText(etRegistCompanyCerternPassward);
        }
        SharedPreferences sp = getSharedPreferences("language", MODE_PRIVATE);
        // Language is "1" only when the stored value is "en"; a missing value defaults to "ch" and
        // gives "0".
        String sysLang = sp.getString("language", "ch");
        if ("en".equals(sysLang)) {
            Language = "1";
        } else {
            Language = "0";
        }
        // AppState is filled before the request is sent, so it holds the new credentials even if
        // the login later fails.
        AppState.isPersonLogin = isPersonRegist;
        AppState.userId = userId;
        AppState.userName = "";
        AppState.password = passward;
        LogUtils.debugWithTag(TAG, "====mIsPersonLogin======" + isPersonRegist);
        // Type 1 is sent for personal sign-up and 0 for company sign-up.
        if (isPersonRegist) {
            type = 1;
            submitRegist(customerId, userId, passward, Language, type);
        } else {
            type = 0;
            submitRegist(customerId, userId, passward, Language, type);
        }
    }

    /**
     * Builds the login form from the given credentials, the stored location and address, and
     * device details, then signs it.
     */
    private void submitRegist(String customerId, String userId, String passward, String Language, int type) {
        String Brand = PhoneInfoUtils.getDeviceBrand();
        String Model = PhoneInfoUtils.getDeviceModel();
        String OSVersion = PhoneInfoUtils.getOsVersion();
        String AppVersion = PhoneInfoUtils.getAppVersionName();

        Map<String, String> map = new HashMap<>();
        map.put("customerid", customerId);
        map.put("userid", userId);
        map.put("password", passward);
        map.put("Language", Language);
        map.put("type", type + "");
        // Doubles become strings here, so a missing fix is sent as "0.0".
        map.put("Longitude", longitude + "");
        map.put("Latitude", latitude + "");
        map.put("IPAddress", ipAddress);
        map.put("OS", "android");
        map.put("Brand", Brand + "/" + Model);
        map.put("OSVersion", OSVersion);
        map.put("AppVersion", AppVersion);
        // The signed text joins field names and values with no separators, for example customerId
        // "", userId "u1" and password "p1" give "customeriduseridu1passwordp1".
        String cipher = "customerid" + customerId + "userid" + userId + "password" + passward;
        String sign = CipherUtils.encryptWithKey(cipher);
        map.put("sign", sign);
        LoginRepository.login(map)
                .subscribe(result -> {
                    hideProgress();
                    LogUtils.debugWithTag(TAG, "=========result====" + result);
                    // On Code 1 the push alias is refreshed and MSG_GET_USER_INFO is queued, and
                    // only after that is the session id stored; any other code finishes this
                    // screen with RESULT_OK.
                    if (result.Code == 1) {
                        JPushAliasHelper.refreshAlias(RegistNewActivity.this);
                        messageHandler.sendEmptyMessage(MSG_GET_USER_INFO);
                        NetConfig.sessionId = result.Data.getSessionId();
                    } else {
                        finishWithResult();
                    }
                }, throwable -> {
                    // A login error also finishes with RESULT_OK, so callers cannot tell from the
                    // result code whether the login succeeded.
                    hideProgress();
                    LogUtils.debugWithTag(TAG, "=========登录异常====");
                    finishWithResult();
                    throwable.printStackTrace();
                });

    }


    /**
     * Handles one fix per start: the service is stopped on the first non-null result, and a failed
     * fix shows the permission dialog instead of storing coordinates.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====location====");
            if (location == null)
                return;
            locationService.stop();
            //判断定位结果
            if (isLocationInvalid(location)) {// 定位失败、
                showPermissionDialog(getString(R.string.permission_apply), String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }
            // The conversion takes longitude then latitude and returns them in the same order, so
            // index 0 is longitude and index 1 is latitude.
            double[] bdCoordinate = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            latitude = bdCoordinate[1];
            longitude = bdCoordinate[0];
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====Latitude====" + latitude + "=====Longitude====" + longitude);
        }
    }

    //处理登录及用户信息消息
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_USER_INFO:  // 获取用户信息
                    // Passes this same handler on, so replies from the user-info request come back
                    // to the cases below.
                    InfoNet.getUserInfo(messageHandler);
                    break;
                case 17:  // 登录成功
                    // The department fetch is fire-and-forget; the A8 company branch loads ad
                    // settings only when the current user is known.
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID())
                                .subscribe();

                        // A8版本的企业注册加载广告配置
                        if (BuildFlavor.isA8Build && !isPersonRegist) {
                            PersonalAdRepository
                                    .fetchAdConfigByCustomerNo(AppState.currentUser.getCompanyNo())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(result -> {
                                        LogUtils.infoWithTag(TAG, "call: result" + result);
                                        if (result.Code == 1) {
                                            AdConfigBean adConfigBean = result.Data;
                                            loadBannerAds(adConfigBean);
                                        }
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        LogUtils.infoWithTag(TAG, "call: throwable======" + throwable);
                                    });
                        }
                    }
                    // Everything from here runs even when AppState.currentUser is null: refresh
                    // interval from the "shijianjiange" preferences, defaulting to 3000, push
                    // alias, experience flag cleared.
                    hideProgress();
                    SharedPreferences shared = getSharedPreferences("shijianjiange", Context.MODE_PRIVATE);
                    AppState.refreshInterval = shared.getInt("jiange", 3000);
                    JPushAliasHelper.refreshAlias(RegistNewActivity.this);
                    LogUtils.infoWithTag(TAG, "Constant.isExperience " + AppState.isExperience);
                    AppState.isExperience = false;
                    Intent intent;
                    // Company sign-up goes to PublicCloudGuideAct with "guide_is_regist" set to
                    // true; personal sign-up goes to MainV3Activity.
                    if (!isPersonRegist){
                        intent = new Intent(RegistNewActivity.this, PublicCloudGuideAct.class);
                        intent.putExtra("guide_is_regist", true);
                    }else {
                        intent = new Intent(RegistNewActivity.this, MainV3Activity.class);
                    }
                    startActivity(intent);
                    finish();
                    // Both login events are posted after finish so other screens can react to the
                    // completed login.
                    LoginNewEvent loginNewEvent = new LoginNewEvent();
                    loginNewEvent.setLoginFinish(true);
                    EventBus.getDefault().post(loginNewEvent);
                    EventBus.getDefault().post(new LoginEvent(true));
                    break;
                case 18:  // 结束注册页
                    // Ends the screen with RESULT_OK, the same way a failed login does.
                    hideProgress();
                    finishWithResult();
                    break;
            }
        }
    };

    /**
     * Skips the request when the ad config is missing or has no customer number; on Code 1 it
     * attaches a non-empty banner list and saves the config to the database, even when the list
     * came back empty.
     */
    private void loadBannerAds(AdConfigBean adConfigBean) {
        if (adConfigBean == null || TextUtils.isEmpty(adConfigBean.getCustomerNo())) {
            return;
        }
        // Reads AppState.currentUser again here, which was non-null when the ad config request
        // began in case 17.
        PersonalAdRepository
                .fetchPersonalBanners(AppState.currentUser.getCompanyNo())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result=====getPersonalAdData====" + result);
                    //广告图片请求成功后，传递下去
                    if (result.Code == 1) {
                        List data = (List) result.Data;
                        if (data != null && data.size() > 0) {
                            adConfigBean.setBannerList(data);
                        }
                        PersonalAdRepository.saveAdToDb(adConfigBean);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });

    }


    /**
     * Used for every exit after a failed or finished login; the result is always RESULT_OK.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
