/*
 * Runs the login screen: a personal panel (user name and password) or a company panel (company
 * number, user name, password and a code), plus a banner carousel loaded from the server.
 * restoreSavedLogin fills the fields from the "user" preferences, and login() validates the input,
 * saves it back and passes it to requestLogin, which sends a signed request. On success,
 * messageHandler fetches user info, and on message 17 it navigates either to the main screen or
 * back to the screen recorded by launch(). The canSubmit flag blocks double submission. The static
 * previousActivity and the AppState fields are state shared across screens and read during
 * navigation.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.event.LoginEvent;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.BannerHintView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.api.MaintenanceNet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class LoginNewActivity extends Activity {
    private static final String TAG = "LoginActivity";

    /**
     * requestLogin posts this message after the server accepts the credentials; handling it starts
     * the user-info fetch.
     */
    private static final int MSG_FETCH_USER_INFO = 0x201;
    private static final int MSG_REFRESH = 0x202;

    public static final int REQUEST_SIGN_UP = 11;
    public static final String EXTRA_SHOW_AD = "show_ad";
    public static boolean isAdShown = false;

    /**
     * launch() sets this to the calling activity, and case 17 clears it when it navigates; until
     * then the static field holds a reference to that activity.
     */
    private static Activity previousActivity;

    private Context context;
    private SharedPreferences userPrefs;
    SharedPreferences.Editor prefsEditor;

    @BindView(R.id.tv_bt_login_company_new)
    TextView tvBtLoginCompanyNew;
    @BindView(R.id.tv_bt_login_user_new)
    TextView tvBtLoginUserNew;
    @BindView(R.id.tv_bt_user_regist)
    TextView tvBtUserRegist;
    @BindView(R.id.iv_passwaed_hint_user)
    ImageView ivPasswaedHintUser;
    @BindView(R.id.tv_bt_forget_passward_user)
    TextView tvBtForgetPasswardUser;
    @BindView(R.id.iv_is_person_company_c)
    ImageView ivIsPersonCompanyC;
    @BindView(R.id.tv_bt_company_regist)
    TextView tvBtCompanyRegist;
    @BindView(R.id.tv_bt_forget_passward_company)
    TextView tvBtForgetPasswardCompany;
    @BindView(R.id.iv_is_person_company)
    ImageView ivIsPersonCompany;

    @BindView(R.id.ll_logo)
    LinearLayout llLogo;

    /**
     * Selects which panel is visible and which fields login() reads. It is restored from
     * preferences and saved back on each submitted login.
     */
    private boolean isPersonLogin = true;
    /**
     * login() clears this when a request starts. It is set again on a validation failure, a server
     * rejection, an error, or 2000 ms after success, so taps made while a request is pending are
     * ignored.
     */
    private boolean canSubmit = true;

    @BindView(R.id.ll_user_login_new)
    LinearLayout llUserLoginNew;

    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.et_login_user_passward)
    EditText etLoginUserPassward;
    @BindView(R.id.tv_custom_cancle_new)
    TextView tvCustomCancleNew;
    @BindView(R.id.iv_custom_back_new)
    ImageView ivCustomBackNew;
    @BindView(R.id.tv_custom_title_bar_new)
    TextView tvCustomTitleBarNew;
    @BindView(R.id.tv_custom_right1_new)
    TextView tvCustomRight1New;
    @BindView(R.id.tv_custom_right2_new)
    TextView tvCustomRight2New;

    @BindView(R.id.iv_login_company_send_code)
    ImageView ivLoginCompanySendCode;
    @BindView(R.id.et_login_company_code)
    EditText etLoginCompanyCode;
    @BindView(R.id.ll_company_login_new)
    LinearLayout llCompanyLoginNew;
    @BindView(R.id.iv_passwaed_hint_company)
    ImageView ivPasswaedHintCompany;
    @BindView(R.id.et_login_company_user_name)
    EditText etLoginCompanyUserName;
    @BindView(R.id.et_login_company_user_passward)
    EditText etLoginCompanyUserPassward;
    @BindView(R.id.et_login_company_name)
    EditText etLoginCompanyName;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;

    /**
     * Set to "MyJpushBroadcastReceive" when a push-notification receiver opened this screen,
     * either by the launch intent or by onNewIntent. Case 17 then forwards pushBean to the main
     * screen instead of taking the normal path.
     */
    String fromSource = "";
    /**
     * The request code for the system write-settings screen; onActivityResult reacts only to
     * REQUEST_SIGN_UP, so this result is not acted on.
     */
    private int writeSettingsRequestCode = 5448;
    JPushBean pushBean;

    /**
     * Passed to BannerAdapter in initBanner. loadBanners appends to this list, and the click
     * listener indexes it by pager position.
     */
    private List<ADBanner> banners = new ArrayList<>();
    /**
     * Passed to BannerHintView. Null titles are skipped, so this list can be shorter than banners.
     */
    private List<String> bannerTitles = new ArrayList<>();
    private BannerAdapter bannerAdapter;

    @BindView(R.id.vp_banner)
    RollPagerView vpBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;


    /**
     * requestLogin posts only MSG_FETCH_USER_INFO itself; the other codes here are never sent by
     * this class. The handler is also handed to InfoNet.getUserInfo through fetchUserInfo.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FETCH_USER_INFO:
                    // This handler is passed as the callback target. When the build flavor
                    // preloads inspection data, caching of inspection items also starts here.
                    fetchUserInfo(messageHandler);
                    if (BuildFlavor.preloadInspection) {
                        MaintenanceNet.cacheInspectionItems(getBaseContext());
                    }
                    break;
                // Completion step: it refreshes department and member data for the current
                // customer, hides the progress HUD and loads the refresh interval (3000 when
                // nothing is stored). It then updates the alias and navigates.
                case 17:
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID()).subscribe();
                    }

                    dismissProgress();
                    AppState.refreshInterval = getSharedPreferences("shijianjiange", Activity.MODE_PRIVATE).getInt("jiange", 3000);

                    JPushAliasHelper.refreshAlias(LoginNewActivity.this);

                    // Push path: it opens the main screen with the push payload and the "from"
                    // marker. No LoginEvent is posted on this path.
                    if ("MyJpushBroadcastReceive".equals(fromSource)) {
                        AppState.isExperience = false;
                        LogUtils.infoWithTag(TAG, "极光推送启动界面");
                        Intent intent = new Intent(LoginNewActivity.this, MainV3Activity.class);
                        intent.putExtra("from", "MyJpushBroadcastReceive");
                        intent.putExtra("JPushBean", pushBean);
                        LogUtils.infoWithTag(TAG, pushBean.toString());
                        startActivity(intent);
                    } else {
                        LogUtils.infoWithTag(TAG, "Constant.isExperience " + AppState.isExperience);
                        // isExperience is captured before it is reset, so the branch below still
                        // knows whether this login interrupted an experience session. Example:
                        // launch() is called from screen X while isExperience is true, so a new X
                        // opens; otherwise the main screen opens.
                        boolean wasExperience = AppState.isExperience;
                        AppState.isExperience = false;
                        if (previousActivity != null && wasExperience) {
                            // Starts a new instance of the caller's class, not the caller itself.
                            Intent intent = new Intent(LoginNewActivity.this, previousActivity.getClass());
                            startActivity(intent);
                            previousActivity = null;
                        } else {
                            previousActivity = null;
                            Intent intent = new Intent(LoginNewActivity.this, MainV3Activity.class);
                            startActivity(intent);
                        }

                        // Tells EventBus subscribers that login succeeded; this runs only on the
                        // non-push path.
                        EventBus.getDefault().post(new LoginEvent(true));
                    }
                    break;
                // Only hides the HUD; canSubmit is not touched here.
                case 18:
                    dismissProgress();
                    break;
                case 1000:
                    break;
                case 1003:
                    break;
                case 1004:
                    Toast.makeText(LoginNewActivity.this,
                            R.string.log_error, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    public ProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the layout is inflated so the soft keyboard stays closed when the screen
        // first appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        // The ad screen opens only when the intent asks for it and the flavor flag allows it.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_AD, false) && BuildFlavor.skipUpdateCheck) {
            AdActivity.start(this);
        }

        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        context = LoginNewActivity.this;
        initViews();
        initBanner();

        restoreSavedLogin();

        // The launch intent carries the payload under "JPUSHBEAN", while case 17 forwards it under
        // "JPushBean".
        if ("MyJpushBroadcastReceive".equals(getIntent().getStringExtra("from"))) {
            fromSource = "MyJpushBroadcastReceive";
            pushBean = (JPushBean) getIntent().getSerializableExtra("JPUSHBEAN");
        }
    }

    private void initViews() {
        // Both branches make the registration links visible, so they show in every flavor. The
        // banner request is skipped only when the flavor hides the banner.
        if (BuildFlavor.showDebugInfo) {
            tvBtCompanyRegist.setVisibility(View.VISIBLE);
            tvBtUserRegist.setVisibility(View.VISIBLE);
        } else {
            tvBtCompanyRegist.setVisibility(View.VISIBLE);
            tvBtUserRegist.setVisibility(View.VISIBLE);
        }
        if (BuildFlavor.hideLoginBanner) {
            return;
        }
        loadBanners();
    }

    /**
     * 点击切换不同的登录界面
     */
    private void updateLoginPanel() {
        // Exactly one panel is visible at a time, following isPersonLogin.
        if (isPersonLogin) {
            llUserLoginNew.setVisibility(View.VISIBLE);
            llCompanyLoginNew.setVisibility(View.GONE);
        } else {
            llUserLoginNew.setVisibility(View.GONE);
            llCompanyLoginNew.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner() {
        bannerAdapter = new BannerAdapter(vpBanner, banners);
        vpBanner.setAdapter(bannerAdapter);
        vpBanner.setHintView(new BannerHintView(this, Color.YELLOW, Color.WHITE, bannerTitles));
        vpBanner.setOnItemClickListener(position -> {
            String url = banners.get(position).getUrl();
            recordBannerClick(banners.get(position).getBannerADId());
            if (!url.contains("http"))
                url = "http://" + url;
            openUrl(url);
        });
    }

    private void loadBanners() {
        // Fetches the list through HttpClient2 inside an Observable, parses it with GsonUtils and
        // updates the views in the subscriber. A failed request is printed and emitted as an empty
        // string, so the parse result decides what happens.
        Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String url = ApiUrls2.getLastAppBannerAdUrl();
                    String s = "";
                    try {
                        s = HttpClient2.request(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    subscriber.onNext(s);
                })
                .map(s -> GsonUtils.parseResultList(s, ADBanner.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(listResult -> {
                    // Views change only for Code 1 with non-null data. An empty list hides the
                    // carousel and shows the logo.
                    if (listResult.Code == 1 && listResult.Data != null) {
                        if (listResult.Data.size() == 0) {
                            llBanner.setVisibility(View.GONE);
                            llLogo.setVisibility(View.VISIBLE);
                        } else {
                            llBanner.setVisibility(View.VISIBLE);
                            llLogo.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < listResult.Data.size(); i++) {
                            ADBanner banner = listResult.Data.get(i);
                            // Banners already present (by equals) are not added again, so repeated
                            // loads do not duplicate entries.
                            if (!banners.contains(banner))
                                banners.add(banner);
                        }
                        bannerAdapter.notifyDataSetChanged();
                        for (int i = 0; i < listResult.Data.size(); i++) {
                            String title = listResult.Data.get(i).getTitle();
                            if (title != null)
                                bannerTitles.add(title);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void recordBannerClick(int id) {
        // A one-way report of a banner click; UserId is empty when nobody is logged in. On
        // IOException nothing is emitted, so the subscriber's logging never runs.
        Observable.create((Observable.OnSubscribe<String>) subscribe -> {
            try {
                String s = HttpClient2.request(ApiUrls2.getAddAppBannerAdClickUrl(),
                        new Param("BannerADId", id), new Param("UserId", AppState.currentUser == null ? "" : "" + AppState.currentUser.getID()));
                subscribe.onNext(s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    LogUtils.infoWithTag(TAG, "s-->" + s);
                }, Throwable::printStackTrace);
    }

    private void restoreSavedLogin() {
        // On API 23 and later, this may open the system screen that grants write-settings access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestWritePermission();
        }

        etLoginUserPassward.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etLoginCompanyUserPassward.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Also runs after a successful sign-up. With no saved name, only the panel is updated and
        // isPersonLogin keeps its current value. Otherwise the last used mode is restored and its
        // fields are filled.
        userPrefs = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String name = userPrefs.getString("name", null);
        if (name == null) {
            updateLoginPanel();
        } else {

            String pwd = userPrefs.getString("pwd", null);
            String xuhao = userPrefs.getString("xuhao", null);
            isPersonLogin = userPrefs.getBoolean("isPersonLogin", true);
            updateLoginPanel();
            if (isPersonLogin) {
                etLoginUserName.setText(name);
                etLoginUserPassward.setText(pwd);
            } else {
                etLoginCompanyName.setText(xuhao);
                etLoginCompanyUserName.setText(name);
                etLoginCompanyUserPassward.setText(pwd);
            }
        }

        SharedPreferences languageSP = getSharedPreferences("language",
                Activity.MODE_PRIVATE);
        "en".equals(languageSP.getString("language", "ch"));
    }


    @OnClick({R.id.tv_bt_login_company_new, R.id.tv_bt_login_user_new,
            R.id.tv_bt_user_regist, R.id.iv_custom_back_new, R.id.tv_bt_company_regist,
            R.id.iv_passwaed_hint_user, R.id.iv_login_company_send_code, R.id.iv_passwaed_hint_company,
            R.id.ll_wx_login, R.id.ll_qq_login, R.id.iv_is_person_company, R.id.iv_is_person_company_c, R.id.tv_bt_forget_passward_user,
            2131299301})
    public void onViewClicked(View view) {
        // Both login buttons call the same login(); which fields it reads depends on
        // isPersonLogin, not on the button. The empty cases make those views do nothing.
        switch (view.getId()) {
            case R.id.tv_bt_login_company_new:
                login();
                break;
            case R.id.tv_bt_login_user_new:
                login();
                break;
            case R.id.tv_bt_user_regist:
                startActivityForResult(new Intent(LoginNewActivity.this, SignUpActivity.class), REQUEST_SIGN_UP);
                break;
            case R.id.iv_custom_back_new:
                finish();
                break;
            case R.id.iv_passwaed_hint_user:
                togglePasswordVisibility(ivPasswaedHintUser);
                break;
            case R.id.tv_bt_company_regist:
                startActivityForResult(new Intent(LoginNewActivity.this, SignUpActivity.class), REQUEST_SIGN_UP);
                break;

            case R.id.iv_is_person_company:
                break;
            case R.id.iv_is_person_company_c:
                break;
            case R.id.iv_login_company_send_code:
                break;
            case R.id.iv_passwaed_hint_company:
                break;
            case R.id.ll_wx_login:
                break;
            case R.id.ll_qq_login:
                break;
            case R.id.tv_bt_forget_passward_user:
                break;
        }
    }

    /**
     * The icon's selected state serves as the visibility flag. Unselected means reveal the active
     * panel's password, selected means mask it again, and the state is flipped afterward. The
     * cursor moves to the length of the trimmed text, so "ab  " puts it at 2.
     */
    private void togglePasswordVisibility(ImageView ivPasswaedHintCompany) {
        EditText pass;
        boolean isSelected = ivPasswaedHintCompany.isSelected();
        int selection;
        if (!isSelected) {
            if (isPersonLogin) {
                etLoginUserPassward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                pass = etLoginUserPassward;
                selection = TextUtils.isEmpty(etLoginUserPassward.getText().toString().trim()) ? 0 : etLoginUserPassward.getText().toString().trim().length();
                pass.setSelection(selection);
            } else {
                etLoginCompanyUserPassward.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                pass = etLoginCompanyUserPassward;
                selection = TextUtils.isEmpty(etLoginCompanyUserPassward.getText().toString().trim()) ? 0 : etLoginCompanyUserPassward.getText().toString().trim().length();
                pass.setSelection(selection);
            }
            ivPasswaedHintCompany.setSelected(true);

        } else {
            if (isPersonLogin) {
                etLoginUserPassward.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pass = etLoginUserPassward;
                selection = TextUtils.isEmpty(etLoginUserPassward.getText().toString().trim()) ? 0 : etLoginUserPassward.getText().toString().trim().length();
                pass.setSelection(selection);
            } else {
                etLoginCompanyUserPassward.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pass = etLoginCompanyUserPassward;
                selection = TextUtils.isEmpty(etLoginCompanyUserPassward.getText().toString().trim()) ? 0 : etLoginCompanyUserPassward.getText().toString().trim().length();
                pass.setSelection(selection);
            }
            ivPasswaedHintCompany.setSelected(false);
        }
    }


    /**
     * 真正上传到服务器进行登录验证
     */
    public void login() {
        // Ignores taps while a previous request is still in progress.
        if (!canSubmit) {
            return;
        }
        // The HUD is shown before validation, so every exit path below must dismiss it.
        showProgress(false);
        canSubmit = false;
        String sxh, yhm, yhmm, language, cs = "";
        if (isPersonLogin) {
            yhm = etLoginUserName.getText().toString().trim();
            yhmm = etLoginUserPassward.getText().toString().trim();
            sxh = "";
        } else {
            sxh = etLoginCompanyName.getText().toString().trim();
            yhm = etLoginCompanyUserName.getText().toString().trim();
            yhmm = etLoginCompanyUserPassward.getText().toString().trim();
            cs = etLoginCompanyCode.getText().toString().trim();
        }

        SharedPreferences langus_sp = getSharedPreferences("language",
                Activity.MODE_PRIVATE);
        // "1" is sent for English; anything else, including the default "ch", sends "0".
        if ("en".equals(langus_sp.getString("language", "ch"))) {
            language = "1";
        } else {
            language = "0";
        }

        // These AppState fields are set before validation, so they hold this attempt's values even
        // if it is rejected.
        AppState.isPersonLogin = isPersonLogin;
        AppState.userName = yhm;
        AppState.companyName = "";
        AppState.password = yhmm;
        // 保存用户名和密码到预置文件
        SharedPreferences.Editor editor = userPrefs.edit();
        // Credentials are saved before validation, so rejected input is still restored the next
        // time the screen opens.
        editor.putString("xuhao", sxh);
        editor.putString("name", yhm);
        editor.putString("pwd", yhmm);
        editor.putBoolean("isPersonLogin", isPersonLogin);
        editor.apply();
        // Each checked value must be 1 to 50 ASCII letters or digits, and sxh is checked only for
        // company login. Example: "user_1" fails because of the underscore and shows the
        // Customer_userID toast; "user1" passes.
        if ((!isPersonLogin && !sxh.matches("^[a-zA-Z0-9]{1,50}$")) || !yhm.matches("^[a-zA-Z0-9]{1,50}$")
                || yhmm == "" || !yhmm.matches("^[a-zA-Z0-9]{1,50}$")) {
            progressHud.dismiss();
            Toast.makeText(LoginNewActivity.this, R.string.Customer_userID,
                    Toast.LENGTH_SHORT).show();
            canSubmit = true;
        } else {
            // type is 1 for personal login and 0 for company login.
            requestLogin(sxh, yhm, yhmm, language, isPersonLogin ? 1 : 0);
        }
    }

    private void requestLogin(String sxh, String yhm, String yhmm, String language, int type) {
        // 真正提交开始验证登录
        Map<String, String> loginRequest = new HashMap<>();
        loginRequest.put("customerid", sxh);
        loginRequest.put("userid", yhm);
        loginRequest.put("password", yhmm);
        loginRequest.put("Language", language);
        loginRequest.put("type", "" + type);
        // The signed text joins field names and values with no separators and leaves out Language.
        // Example: sxh "", yhm "bob", yhmm "pw1" and type 1 give
        // "customeriduseridbobpasswordpw1type1", which CipherUtils.encryptWithKey turns into the
        // sign value.
        loginRequest.put("sign", CipherUtils.encryptWithKey("customerid" + sxh + "" + "userid" + yhm + ""
                + "password" + yhmm + "" + "type" + type));

        LoginRepository.login(loginRequest).subscribe(appTokenResult -> {
            progressHud.dismiss();
            if (appTokenResult.Code == 1) {
                JPushAliasHelper.refreshAlias(LoginNewActivity.this);
                messageHandler.sendEmptyMessage(MSG_FETCH_USER_INFO);
                // Stores the session id that isLoggedIn checks.
                NetConfig.sessionId = appTokenResult.Data.getSessionId();

                // Keeps submission blocked for 2000 ms after success while the user-info fetch and
                // navigation proceed.
                new Handler().postDelayed(() -> canSubmit = true, 2000);
            } else {
                canSubmit = true;
            }
        }, throwable -> {
            progressHud.dismiss();
            canSubmit = true;
            throwable.printStackTrace();
        });
    }

    private void dismissProgress() {
        // Safe to call when no HUD was ever created or it is already closed.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * 显示登录进度
     */
    public void showProgress(boolean resetProgress) {
        // Creates a new HUD on each call and replaces the previous reference; resetProgress is not
        // used.
        progressHud = ProgressHUD.show(context,
                getString(R.string.Landing_on), true, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A request from "My_fragment" closes this instance and opens a new login screen.
        if ("My_fragment".equals(intent.getStringExtra("from"))) {
            finish();
            startActivity(new Intent(LoginNewActivity.this, LoginNewActivity.class));
            LogUtils.infoWithTag(TAG, "重启登录界面");
        }
        if ("MyJpushBroadcastReceive".equals(intent.getStringExtra("from"))) {
            LogUtils.infoWithTag(TAG, "极光推送过来");
            // Rebuilds the push payload from the type and userid extras, each defaulting to 0.
            int type = intent.getIntExtra("type", 0);
            int userId = intent.getIntExtra("userid", 0);
            pushBean = new JPushBean(type, userId);
            fromSource = "MyJpushBroadcastReceive";
        }
    }

    public String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo;
        // Returns null when the package info cannot be read.
        String version = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public void fetchUserInfo(Handler messageHandler) {
        InfoNet.getUserInfo(messageHandler);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestWritePermission() {
        // Nothing is done when write access is already granted. Otherwise the system settings page
        // for this package opens.
        if (Settings.System.canWrite(this)) {
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, writeSettingsRequestCode);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once logged in, the login screen finishes itself when it leaves the foreground, unless
        // it is already finishing or destroyed. The isDestroyed check exists only from API 17.
        if (isLoggedIn() && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }
            finish();
        }
    }


    private boolean isLoggedIn() {
        // All three must hold: a session id, a current user, and a nonzero user ID.
        return NetConfig.sessionId != null && AppState.currentUser != null && AppState.currentUser.getID() != 0;
    }


    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void finishLoginFlow() {
        // Returning to an experience session closes only this screen; otherwise every activity
        // tracked by ActivityStack is finished.
        if (previousActivity != null && AppState.isExperience) {
            finish();
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful sign-up reloads the saved fields; all other results are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SIGN_UP:
                restoreSavedLogin();
                break;
        }
    }

    public static void launch(Activity activity) {
        // Records the caller so that case 17 can return to its class after an experience-mode
        // login.
        previousActivity = activity;
        activity.startActivity(new Intent(activity, LoginNewActivity.class));
    }
}
