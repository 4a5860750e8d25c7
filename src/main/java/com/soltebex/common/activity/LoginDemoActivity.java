/*
 * Runs the login screen. It shows a server-fed banner carousel, restores saved credentials from
 * the "user" preferences, validates the three input fields and sends a signed request through
 * LoginRepository. On success it stores the session id and sends MSG_USER_INFO to its own handler,
 * which passes itself to InfoNet.getUserInfo. When the handler later gets what 17, it loads
 * departments and members, closes the progress dialog and starts either the caller recorded by
 * start() (after experience mode) or MainV3Activity. Static sPreviousActivity and the AppState
 * fields are shared with other screens, and the canLogin flag blocks overlapping logins.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.ActivityStack;
import com.soltebex.BuildFlavor;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.event.LoginEvent;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.AppInfoUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.BannerHintView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.api.MaintenanceNet;
import com.soltebex.order_form2.view.activity.OrderClientSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Deprecated
public class LoginDemoActivity extends Activity {

    private static final String TAG = "LoginActivity";

    /**
     * Handler code that starts loading user info; doLogin sends it after the server answers with
     * Code 1.
     */
    private static final int MSG_USER_INFO = 0x201;
    private static final int MSG_RETRY = 0x202;
    public static boolean sPendingLaunch;
    /**
     * Caller recorded by start(); after an experience-mode login the handler restarts this
     * activity's class instead of MainV3Activity, and every what-17 pass clears it.
     */
    private static Activity sPreviousActivity;
    /**
     * Replaced by showProgress on each login attempt; login_tomian and doLogin call dismiss on it
     * directly, so showProgress must run first.
     */
    public ProgressHUD progressHud;
    @BindView(R.id.et_login_companyname)
    EditText etLoginCompanyname;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.cb_save)
    CheckBox cbSave;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.tv_set_language)
    TextView tvSetLanguage;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.tv_version_version)
    TextView tvVersionVersion;
    @BindView(R.id.tv_A8key)
    TextView tvA8key;
    @BindView(R.id.tv_order_search)
    TextView tvOrderSearch;
    @BindView(R.id.vp_banner)
    RollPagerView vpBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    /**
     * Looked up again by id in initViews, so it is the same cb_save view that is bound to cbSave.
     */
    private CheckBox cbRemember;
    /**
     * Re-entry guard for login_tomian: cleared when an attempt starts and set again on failed
     * validation, a non-1 Code, an error, or 2000 ms after a successful reply.
     */
    private boolean canLogin = true;
    private Context context;
    private SharedPreferences userPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Set to "MyJpushBroadcastReceive" when a push intent triggered the login; the handler then
     * opens MainV3Activity with jpushBean instead of taking the normal route.
     */
    String fromSource = "";

    /**
     * Request code for the system write-settings page; onActivityResult only acts on
     * REQUEST_SIGN_UP.
     */
    private int REQUEST_WRITE_SETTINGS = 5448;
    public static final String EXTRA_SHOW_AD = "show_ad";
    public static final int REQUEST_SIGN_UP = 11;
    private List<ADBanner> adList = new ArrayList<>();
    /**
     * Hint texts for BannerHintView; loadBanners appends non-null titles and nothing in this class
     * removes them.
     */
    private List<String> bannerTitles = new ArrayList<>();// 每个banner的信息

    private BannerAdapter bannerAdapter;
    /**
     * Push payload passed on to MainV3Activity; onCreate reads it from the "JPUSHBEAN" extra, and
     * onNewIntent builds it from the "type" and "userid" extras.
     */
    JPushBean jpushBean;

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so it runs on the main looper and each case may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_USER_INFO:
                    //响应登陆,开始加载基础信息
                    fetchUserInfo(this);
                    if (BuildFlavor.maintenanceEnabled) {
                        MaintenanceNet.cacheInspectionItems(getBaseContext());
                    }
                    break;
                // Completion path: fetches departments and members for the user's customer key
                // without waiting, closes the dialog, reads the refresh interval (3000 by default)
                // and refreshes the push alias before choosing the next screen.
                case 17:
                    //响应登陆，开始加载部门、员工
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID()).subscribe();
                    }
                    dismissProgress();
                    AppState.refreshInterval = getSharedPreferences("shijianjiange", Context.MODE_PRIVATE).getInt("jiange", 3000);
                    JPushAliasHelper.refreshAlias(LoginDemoActivity.this);
                    // Push-launched login goes straight to MainV3Activity with the payload and
                    // returns, so it skips the sPreviousActivity handling and the LoginEvent post
                    // below.
                    if ("MyJpushBroadcastReceive".equals(fromSource)) {
                        //极光推送过来的
                        AppState.isExperience = false;
                        LogUtils.infoWithTag(TAG, "极光推送启动界面");
                        Intent i = new Intent(LoginDemoActivity.this, MainV3Activity.class);
                        i.putExtra("from", "MyJpushBroadcastReceive");
                        i.putExtra("JPushBean", jpushBean);
                        LogUtils.infoWithTag(TAG, jpushBean.toString());
                        startActivity(i);
                        return;
                    }
                    LogUtils.infoWithTag(TAG, "Constant.isExperience " + AppState.isExperience);
                    // The flag is read before it is reset so the branch can tell whether this
                    // login ended an experience session. Example: tvTest set isExperience, then
                    // some screen called start(this); wasExperience is true and sPreviousActivity
                    // is set, so a new instance of that screen's class starts.
                    boolean wasExperience = AppState.isExperience;
                    AppState.isExperience = false;
                    if (sPreviousActivity != null && wasExperience) {
                        Intent intent = new Intent(LoginDemoActivity.this, sPreviousActivity.getClass());
                        startActivity(intent);
                        sPreviousActivity = null;
                    } else {
                        sPreviousActivity = null;
                        Intent i = new Intent(LoginDemoActivity.this, MainV3Activity.class);
                        startActivity(i);
                    }
                    // Notifies subscribers that login finished; only the non-push path reaches
                    // this line.
                    EventBus.getDefault().post(new  LoginEvent(true));

                    break;
                // Closes only the progress dialog, with no navigation.
                case 18:
                    dismissProgress();
                    break;
                // Codes 1000 and 1003 take no action.
                case 1000:
                case 1003: {
                    break;
                }
                // Shows the log_error toast; the dialog is left as it is.
                case 1004:
                    Toast.makeText(LoginDemoActivity.this, R.string.log_error, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        // The ad screen opens only when the caller asked for it and the flavor allows ads; this
        // activity's own setup still continues.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_AD, false) && BuildFlavor.adEnabled) {
            AdActivity.start(this);
        }
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the binding searches the decor view; every @BindView
        // field is null before this call.
        ButterKnife.bind(this);
        // Registers with ActivityStack; onDestroy removes it and exitIfNeeded can finish all of
        // them.
        ActivityStack.getInstance().addActivity(this);
        context = this;
        setupButtons();
        setupBanner();
        initViews();
        // Runs after initViews has looked up cbRemember, which this method uses; its "" defaults
        // then override whatever initViews put in the fields.
        restoreSavedLogin();
        showVersionInfo();
        // Push launch: records the source and payload, then logs in at once with the restored
        // credentials; btnSignUp is only passed to fill the View parameter.
        if ("MyJpushBroadcastReceive".equals(getIntent().getStringExtra("from"))) {
            //极光推送过来的
            fromSource = "MyJpushBroadcastReceive";
            jpushBean = (JPushBean) getIntent().getSerializableExtra("JPUSHBEAN");
            login_tomian(btnSignUp);
        }
    }

    /**
     * Shows or hides sign-up per flavor and starts the banner load unless banners are off;
     * tvOrderSearch ends up hidden in both branches.
     */
    private void setupButtons() {

        if (BuildFlavor.signUpEnabled) {
            this.btnSignUp.setVisibility(View.VISIBLE);
        } else {
            this.btnSignUp.setVisibility(View.GONE);
        }

        // True when the flavor turns banners off, and in that case no banner request is sent.
        boolean isLogInEnabled = BuildFlavor.bannerDisabled;
        if (isLogInEnabled) {

            this.tvOrderSearch.setVisibility(View.GONE);
        } else {

            this.loadBanners();
        }
        this.tvOrderSearch.setVisibility(View.GONE);
    }

    /**
     * Connects the carousel to adList and bannerTitles; loadBanners later fills those lists in
     * place and calls notifyDataSetChanged.
     */
    private void setupBanner() {
        bannerAdapter = new BannerAdapter(this.vpBanner, this.adList);
        this.vpBanner.setAdapter(bannerAdapter);
        this.vpBanner.setHintView(new BannerHintView(this, Color.YELLOW, Color.WHITE, this.bannerTitles));
        this.vpBanner.setOnItemClickListener(position -> {

            String bannerAdURL = this.adList.get(position).getUrl();
            this.recordBannerClick(this.adList.get(position).getBannerADId());
            if (!bannerAdURL.contains("http")) {
                bannerAdURL = "http://" + bannerAdURL;
            }
            this.openUrl(bannerAdURL);
        });
    }

    /**
     * Fetches the latest banner list through RxSchedulers, parses it into a result with Code and
     * Data, and on Code 1 shows either the carousel or the logo.
     */
    private void loadBanners() {
        Observable.<String>create(obs ->
        {
            String url = ApiUrls2.getLastAppBannerAdUrl();
            String sb = "";
            try {
                // On IOException the empty string is still emitted, and any exception thrown while
                // parsing it goes to the error callback.
                sb = HttpClient2.request(url);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            obs.onNext(sb);
        }).map(s -> GsonUtils.parseResultList(s, ADBanner.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result ->
                {

                    // Only Code 1 with a non-null list changes the views; any other result leaves
                    // the layout's default visibility.
                    if (result.Code == 1 && result.Data != null) {
                        if (result.Data.size() == 0) {
                            llBanner.setVisibility(View.GONE);
                            llLogo.setVisibility(View.VISIBLE);
                        } else {
                            llBanner.setVisibility(View.VISIBLE);
                            llLogo.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < result.Data.size(); i++) {
                            ADBanner adBanner = result.Data.get(i);
                            // contains uses ADBanner.equals, so a repeated load adds no entry that
                            // is already listed.
                            if (!this.adList.contains(adBanner)) {
                                this.adList.add(adBanner);
                            }
                        }
                        bannerAdapter.notifyDataSetChanged();
                        for (int i = 0; i < result.Data.size(); i++) {
                            String title = result.Data.get(i).getTitle();
                            if (title != null) {
                                this.bannerTitles.add(title);
                            }
                        }
                    }
                }, ThrowableExtension::printStackTrace);
    }

    private void openUrl(String bannerAdURL) {
        Uri uri = Uri.parse(bannerAdURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the browser open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    /**
     * Reports a banner click with the banner id and the current user's ID, and only logs the
     * reply; an IOException is printed and nothing is emitted.
     */
    private void recordBannerClick(int id) {
        Observable.create(
                ob ->
                {
                    try {
                        ob.onNext(HttpClient2.request(ApiUrls2.getAddAppBannerAdClickUrl(), new Param("BannerADId", id), new Param("UserId", "" + AppState.currentUser.getID())));
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s ->
                {
                    LogUtils.infoWithTag("LoginActivity", "s-->" + s);
                }, ThrowableExtension::printStackTrace);
    }

    /**
     * Also called from onActivityResult after a successful sign-up, which reloads the saved fields
     * and attaches the listeners again.
     */
    private void initViews() {
        // The write-settings permission exists only from API 23, so older devices skip the
        // request.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestWriteSettingsPermission();
        }

        this.etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        cbRemember = (CheckBox) findViewById(R.id.cb_save);
        cbRemember.setChecked(true);
        // Fields are filled only when a saved name exists; otherwise they keep their current text.
        String name = userPrefs.getString("name", null);
        if (name != null) {
            String password = userPrefs.getString("pwd", null);
            String customer = userPrefs.getString("xuhao", null);
            this.etLoginCompanyname.setText(customer);
            this.etLoginUsername.setText(name);
            this.etLoginPassword.setText(password);
            cbRemember.setChecked(true);
        }
        String current = getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "ch");
        if ("en".equals(current))
            this.tvSetLanguage.setText("中文");
        else
            this.tvSetLanguage.setText("English");
        // The label always names the other language, so it decides the toggle: "中文" means English
        // is active, and a tap stores "ch". Finishing and relaunching applies the new locale.
        this.tvSetLanguage.setOnClickListener(v ->
        {
            String language;
            if ("中文".equals(this.tvSetLanguage.getText().toString())) {
                language = "ch";
                this.tvSetLanguage.setText("English");
            } else {
                language = "en";
                this.tvSetLanguage.setText("中文");
            }
            SharedPreferences.Editor editor = getSharedPreferences("language", Context.MODE_PRIVATE).edit();
            editor.putString("language", language).apply();
            MiscUtils.setAppLanguage();
            Intent intent = new Intent((Context) this, LoginDemoActivity.class);
            finish();
            startActivity(intent);
        });
        btnSignUp.setOnClickListener((v) ->
        {
            startActivityForResult(new Intent((Context) this, SignUpActivity.class), REQUEST_SIGN_UP);
        });
        tvTest.setOnClickListener((v) ->
        {
            // Experience mode opens MainV3Activity without login; the flag lets a later login
            // return to the screen that called start().
            AppState.isExperience = true;
            MainV3Activity.start(this);
        });
        tvOrderSearch.setOnClickListener((v) ->
        {
            startActivity(new Intent((Context) this, OrderClientSearchActivity.class));
        });

    }

    /**
     * Trims the three fields, copies them into AppState, saves or clears the "user" preferences
     * depending on the remember box, then validates and calls doLogin. The preferences are written
     * before validation runs.
     */
    public void login_tomian(View view) {
        if (canLogin) {
            showProgress(false);
            canLogin = false;
            boolean isChecked = cbRemember.isChecked();
            final String code = etLoginCompanyname.getText().toString().trim();
            final String user = etLoginUsername.getText().toString().trim();
            final String pwd = etLoginPassword.getText().toString().trim();
            final String language = getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "ch");
            // Language code sent to the server: "1" for English, "0" for any other stored value.
            final String curLanguage = "en".equals(language) ? "1" : "0";
            AppState.userId = user;
            AppState.customerId = code;
            AppState.password = pwd;

            if (isChecked) {
                SharedPreferences.Editor uPrefsEditor = userPrefs.edit();
                uPrefsEditor.putString("xuhao", code);
                uPrefsEditor.putString("name", user);
                uPrefsEditor.putString("pwd", pwd);
                uPrefsEditor.apply();
            } else {
                SharedPreferences.Editor uprefsEditor = userPrefs.edit();
                uprefsEditor.clear();
                uprefsEditor.apply();
            }

            // Each field must be 1 to 50 ASCII letters or digits: "abc123" passes, while "abc-1"
            // or an empty field fails and shows the Customer_userID toast.
            if (code.matches("^[a-zA-Z0-9]{1,50}$") && user.matches("^[a-zA-Z0-9]{1,50}$") && pwd != "" && pwd.matches("^[a-zA-Z0-9]{1,50}$"))// 判断是否为数字加字母
            {
                doLogin(code, user, pwd, curLanguage);
            } else {
                progressHud.dismiss();
                Toast.makeText(LoginDemoActivity.this, R.string.Customer_userID, Toast.LENGTH_SHORT).show();
                canLogin = true;
            }
        }
    }

    /**
     * Builds the login form and its sign. CipherUtils.encryptWithKey is applied to key names and
     * values joined in fixed order (customerid, code, userid, user, password, pwd); Language is
     * sent but not signed.
     */
    private void doLogin(String code, String user, String pwd, String curLanguage) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("customerid", code);
        parameter.put("userid", user);
        parameter.put("password", pwd);
        parameter.put("Language", curLanguage);
        String sign = CipherUtils.encryptWithKey("customerid" + code + "userid" + user + "password" + pwd);
        parameter.put("sign", sign);

        LoginRepository.login(parameter)
                .subscribe(result -> {
                    progressHud.dismiss();
                    if (result.Code == 1) {
                        JPushAliasHelper.refreshAlias(this);
                        // Hands off to the handler, which loads user info and then navigates.
                        handler.sendEmptyMessage(MSG_USER_INFO);

                        NetConfig.sessionId = result.Data.getSessionId();
                        // Login is allowed again only after 2000 ms, so a quick second tap cannot
                        // start another login while user info loads.
                        new Handler().postDelayed(() -> canLogin = true, 2000);
                    } else {
                        canLogin = true;
                    }
                }, e -> {
                    progressHud.dismiss();
                    canLogin = true;
                    ThrowableExtension.printStackTrace(e);
                });
    }

    /**
     * Sets the three fields from "user" preferences with "" as the default, so cleared preferences
     * empty them; prefsEditor is opened here but nothing is written through it.
     */
    public void restoreSavedLogin() {
        userPrefs = this.getSharedPreferences("user", MODE_PRIVATE);
        prefsEditor = userPrefs.edit();

        // cbRemember must already be set up here, because initViews assigns it.
        if (userPrefs.getBoolean("ISCHECK", false)) {
            cbRemember.setChecked(true);
        }
        etLoginCompanyname.setText(userPrefs.getString("xuhao", ""));
        etLoginUsername.setText(userPrefs.getString("name", ""));
        etLoginPassword.setText(userPrefs.getString("pwd", ""));
    }

    private void dismissProgress() {
        // Does nothing when no dialog was ever created or it is already closed.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * Creates a new dialog each time; the argument controls whether the user can cancel it.
     */
    public void showProgress(boolean iscancelable) {
        progressHud = ProgressHUD.show(context, getString(R.string.Landing_on), true, null);
        progressHud.setCancelable(iscancelable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Restart request: this instance finishes and a new login screen starts.
        if ("My_fragment".equals(intent.getStringExtra("from"))) {
            finish();
            startActivity(new Intent(this, LoginDemoActivity.class));
            LogUtils.infoWithTag("LoginActivity", "重启登录界面");
        }
        if ("MyJpushBroadcastReceive".equals(intent.getStringExtra("from"))) {
            //极光推送过来的
            LogUtils.infoWithTag("LoginActivity", "极光推送过来");
            // Missing extras default to 0 before the payload is built and a login starts.
            int type = intent.getIntExtra("type", 0);
            int userId = intent.getIntExtra("userid", 0);
            jpushBean = new JPushBean(type, userId);
            fromSource = "MyJpushBroadcastReceive";
            login_tomian(btnSignUp);
        }
    }

    /**
     * Shows versionName and the code from AppInfoUtils.getAppCode.
     */
    private void showVersionInfo() {
        tvVersionVersion.setText(getAppVersion());
        tvA8key.setText(AppInfoUtils.getAppCode());
    }

    /**
     * 得到当前应用版本号
     */
    public String getAppVersion() {
        // Stays null if the package lookup throws, so the version label is then set to null.
        String appVersion = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return appVersion;
    }

    public void fetchUserInfo(final Handler handler) {
        InfoNet.getUserInfo(handler);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestWriteSettingsPermission() {
        // Opens the system page for this package only when the write permission is missing; the
        // result is not acted on.
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
        }
    }

    /**
     * 已登录时结束该页面
     */
    @Override
    protected void onStop() {
        super.onStop();
        // When logged in, the screen finishes once it leaves the foreground. The check skips
        // screens already finishing and, from API 17 where isDestroyed exists, screens already
        // destroyed.
        if (isLoggedIn()) {
            if (!this.isFinishing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (this.isDestroyed()) {
                        return;
                    }
                }
                finish();
            }
        }
    }

    private boolean isLoggedIn() {
        // Logged in means a session id is set and a current user with a non-zero ID exists.
        return NetConfig.sessionId != null && AppState.currentUser != null && AppState.currentUser.getID() != 0;
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Finishes only this screen when it came from experience mode with a recorded caller;
     * otherwise it closes every activity in ActivityStack.
     */
    private void exitIfNeeded() {
         if (sPreviousActivity != null && AppState.isExperience) {
             this.finish();
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SIGN_UP){
            this.initViews();
        }
    }

    public static void start(Activity activity) {
        // The caller is recorded before launch so an experience-mode login can return to its
        // class.
        sPreviousActivity = activity;
        activity.startActivity(new Intent(activity, LoginDemoActivity.class));
    }
}
