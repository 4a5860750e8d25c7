/*
 * Runs the login screen. It restores the last account from the "user" preferences, lets the user
 * switch between a personal panel and a company panel, checks the fields, and posts the
 * credentials to LoginRepository together with device data, the converted coordinates and the
 * external IP. A success stores the session id and posts MSG_LOGIN_OK to messageHandler. That
 * handler passes itself to InfoNet.getUserInfo, and its case 17 then opens MainV3Activity, the
 * activity recorded by launch, or the push target. Location and IP are requested from onStart and
 * read only when the request is built, so until they arrive 0 and an empty string are sent.
 * BuildFlavor flags decide which registration, third-party and banner views appear, and
 * loginEnabled blocks a second request while one is running.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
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
import com.soltebex.common.adapter.BannerA8Adapter;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.api2.PersonalAdRepository;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.event.LoginEvent;
import com.soltebex.common.event.LoginNewEvent;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.common.view.BannerHintView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.api.MaintenanceNet;
import com.soltebex.myApplication;
import com.soltebex.public_cloud.act.PublicCloudSwitchAct;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;

public class LoginActivity extends AppCompatActivity {
    /**
     * Request code for both RegistNewActivity launches; onActivityResult reloads the saved login
     * only when that screen returns RESULT_OK.
     */
    public static final int REQUEST_REGIST = 11; // 注册
     /**
      * Boolean intent extra; when it is true and BuildFlavor.adEnabled is set, onCreate starts
      * AdActivity before inflating this screen.
      */
     public static final String EXTRA_SHOW_AD = "show_ad";
    /**
     * Message code posted after the server accepts a password or third-party login; messageHandler
     * answers it by requesting the user info.
     */
    private static final int MSG_LOGIN_OK = 0x201;
    /**
     * Static caller recorded by launch(). After login, a new instance of its class is opened
     * instead of MainV3Activity, but only if AppState.isExperience was true before login; it is
     * cleared on both paths.
     */
    private static Activity lastActivity;
    public static boolean sFirstLaunch;
    @BindView(R.id.et_login_company_code)
    EditText etLoginCompanyCode;
    @BindView(R.id.et_login_company_name)
    EditText etLoginCompanyName;
    @BindView(R.id.et_login_company_user_name)
    EditText etLoginCompanyUserName;
    @BindView(R.id.et_login_company_user_passward)
    EditText etLoginCompanyUserPassward;
    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.et_login_user_passward)
    EditText etLoginUserPassward;
    @BindView(R.id.iv_custom_back_new)
    ImageView ivCustomBackNew;
    @BindView(R.id.iv_is_person_company)
    RelativeLayout ivIsPersonCompany;
    @BindView(R.id.iv_is_person_company_c)
    RelativeLayout ivIsPersonCompanyC;
    @BindView(R.id.iv_login_company_send_code)
    ImageView ivLoginCompanySendCode;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.iv_passwaed_hint_company)
    ImageView ivPasswaedHintCompany;
    @BindView(R.id.iv_passwaed_hint_user)
    ImageView ivPasswaedHintUser;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.ll_btn_switch_cloud)
    LinearLayout llBtnSwitchCloud;
    @BindView(R.id.ll_company_login_new)
    LinearLayout llCompanyLoginNew;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.ll_other_login_weight)
    LinearLayout llOtherLoginWeight;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    @BindView(R.id.ll_user_login_new)
    LinearLayout llUserLoginNew;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.tv_bt_company_regist)
    TextView tvBtCompanyRegist;
    @BindView(R.id.tv_bt_forget_passward_company)
    TextView tvBtForgetPasswardCompany;
    @BindView(R.id.tv_bt_forget_passward_user)
    TextView tvBtForgetPasswardUser;
    @BindView(R.id.tv_bt_login_company_new)
    TextView tvBtLoginCompanyNew;
    @BindView(R.id.tv_bt_login_user_new)
    TextView tvBtLoginUserNew;
    @BindView(R.id.tv_bt_user_regist)
    TextView tvBtUserRegist;
    @BindView(R.id.tv_custom_cancle_new)
    TextView tvCustomCancleNew;
    @BindView(R.id.tv_custom_right1_new)
    TextView tvCustomRight1New;
    @BindView(R.id.tv_custom_right2_new)
    TextView tvCustomRight2New;
    @BindView(R.id.tv_custom_title_bar_new)
    TextView tvCustomTitleBarNew;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.vp_banner)
    RollPagerView vpBanner;
    private static final String TAG = "LoginActivity";
    /**
     * True selects the personal panel and type 1 in the request; false selects the company panel,
     * type 0, and also requires the company name field.
     */
    private boolean isPersonLogin = true;
    /**
     * Read from "isReceiveAd" (default true); adConfigSubscriber uses it to choose between remote
     * banners and the plain logo.
     */
    private boolean receiveAd;// 是否接收广告
    /**
     * Re-entry guard: doLogin and the auth onStart clear it, and it is set again on validation
     * failure, on error, on a rejected reply, or 2 seconds after success.
     */
    private boolean loginEnabled = true;
    /**
     * Set to "MyJpushBroadcastReceive" by onCreate or onNewIntent; case 17 then forwards pushBean
     * to MainV3Activity and skips the lastActivity route.
     */
    String fromSource = "";

    /**
     * Filled asynchronously by fetchExternalIp and sent as IPAddress; it stays empty if that call
     * fails or returns an empty value.
     */
    private String ipAddress = "";// 外网IP;
    /**
     * Latitude and longitude hold WGS84 values written by LocationReceiver; both stay 0 until a
     * valid fix arrives, and requestLogin sends them as strings such as "0.0".
     */
    private double latitude = 0;//纬度
    private double longitude = 0;//经度
    /**
     * Replaced by every showProgress call; dismissProgress and the login callbacks close whichever
     * HUD was created last.
     */
    public ProgressHUD progressHud;
    JPushBean pushBean;
    private Context appContext;
    private SharedPreferences userPrefs;
    SharedPreferences.Editor prefsEditor;

    private LocationService locationService;//百度地图定位SDK的定位服务
    private LocationReceiver locationReceiver;
    /**
     * Despite the name, it is set in onStart and cleared in onStop, so it means the screen is
     * visible; showDialogWhenResumed waits on it.
     */
    private boolean isResumed;
    AlertDialog alertDialog;
    private BannerAdapter bannerAdapter;
    private BannerA8Adapter bannerA8Adapter;
    private List<ADBanner> adBeans = new ArrayList<>();
    private List<BannerListBean> bannerList = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();


    /**
     * Request code for the system write-settings screen; onActivityResult only forwards this
     * result to UMShareAPI.
     */
    private int REQUEST_WRITE_SETTINGS = 5448;

    private PhoneInfoUtils deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 避免键盘自动弹出

        super.onCreate(savedInstanceState);
        // AdActivity is started on top, but the rest of onCreate still runs, so this screen is
        // fully set up underneath it.
        if(getIntent().getBooleanExtra(EXTRA_SHOW_AD,false) && BuildFlavor.adEnabled){
            AdActivity.start(this);
        }

        setContentView(R.layout.activity_login_new);
        // Binding must follow setContentView and come before any use of the @BindView fields,
        // starting with restoreSavedLogin below.
        ButterKnife.bind(this);
        // Registration lets exitOnBack's finishAll close this screen as well; onDestroy removes it
        // again.
        ActivityStack.getInstance().addActivity(this);
        appContext = this;

        // Sets isPersonLogin, userPrefs and receiveAd and fills the fields; refreshLoginOptions
        // below reads all three, so this call must come first.
        restoreSavedLogin();
        Intent intent = getIntent();
        LogUtils.infoWithTag("=============", isTaskRoot() + "\n" + intent);
        Bundle bd = intent.getExtras();
        // When both "name" and "pwd" extras are non-empty, they overwrite the restored values,
        // force personal mode and start a login at once, before EventBus registration; the reply
        // is handled asynchronously.
        if (bd != null) {
            String username = bd.getString("name");
            String passwaed = bd.getString("pwd");
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(passwaed)) {
                etLoginUserName.setText(username);
                etLoginUserPassward.setText(passwaed);
                isPersonLogin = true;
                LogUtils.infoWithTag("=============", username);
                doLogin();
            }
        }


        // Reads userPrefs and isPersonLogin to choose the banner source, so it depends on
        // restoreSavedLogin having run.
        refreshLoginOptions();

        // A push launch carries a ready JPushBean under "JPUSHBEAN"; onNewIntent instead builds
        // one from the "type" and "userid" extras.
        if ("MyJpushBroadcastReceive".equals(getIntent().getStringExtra("from"))) {
            fromSource = "MyJpushBroadcastReceive";
            pushBean = (JPushBean) getIntent().getSerializableExtra("JPUSHBEAN");
        }
        initDeviceInfo();
        //第三方分享初始化
        initShareMedia();

        // Lets onEvent(LoginNewEvent) close this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marked visible here, in onStart rather than onResume, so a pending permission dialog can
        // show as soon as the screen is started.
        isResumed = true;
        // onStop unregisters the receiver and stops the service, so each start registers a fresh
        // receiver and requests a new fix and a new IP.
        initLocation();
        fetchExternalIp();
    }

    /**
     * 初始化百度地图定位
     */
    private void initLocation() {
        // The location service is owned by the application object and shared; this screen only
        // adds its own listener and removes it in onStop.
        locationService = ((myApplication) getApplication()).locationService;
        //注册监听函数
        locationReceiver = new LocationReceiver();
        locationService.registerListener(locationReceiver);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    /**
     * Takes the first non-null location after start, rejects invalid ones with a permission
     * dialog, and stores the coordinates converted from BD09 to WGS84 for requestLogin.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====location====");
            //Receive Location
            if (location == null) {
                // A null result is ignored and the service keeps running, so a later callback can
                // still deliver a fix.
                return;

            }
            // The service is stopped on the first non-null result, valid or not, so each start
            // yields at most one stored fix.
            locationService.stop();
            // For an invalid result the coordinates keep their previous values, which is 0 on a
            // first start.
            if (isLocationInvalid(location)) {
                showPermissionDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint),
                                getString(R.string.app_name)));
                return;
            }
            // The converter takes longitude first, and the code reads index 0 of the result as
            // longitude and index 1 as latitude.
            double[] destpoint = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            latitude = destpoint[1];
            longitude = destpoint[0];
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====Latitude====" + latitude + "=====Longitude====" + longitude);
        }

    }


    /**
     * True when the location type equals 62 or the latitude equals Double.MIN_VALUE, which is the
     * smallest positive double rather than the most negative one.
     */
    public boolean isLocationInvalid(BDLocation location) {
        return location.getLocType() == 62
                || location.getLatitude() == Double.MIN_VALUE;
    }


    /**
     * Builds and shows a settings prompt. If a prompt is already showing, the call only cancels it
     * and returns, so two invalid fixes in a row close the first dialog instead of stacking a
     * second.
     */
    public void showPermissionDialog(String title, String msg) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            return;
        }
        // The negative button clears alertDialog so the next call builds a new dialog; the
        // positive button opens this app's system details page and leaves the field set.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel, (dialog, which) -> alertDialog = null)
                .setPositiveButton(R.string.setting, (dialog, which) -> openAppSettings(LoginActivity.this))
                .create();

        // The dialog may be built while the screen is hidden, so showing it is deferred until
        // isResumed is true.
        showDialogWhenResumed(alertDialog);
        pendingTitle = title;
        pendingMessage = msg;

    }

    String pendingTitle;
    String pendingMessage;

    /**
     * Opens the system details page for the given activity's own package; a null argument is
     * ignored.
     */
    public static void openAppSettings(Activity a) {
        if (a == null)
            return;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", a.getPackageName(), null));
        intent.addCategory("android.intent.category.DEFAULT");
        a.startActivity(intent);
    }

    /**
     * The callback returns true, so any Message sent here is consumed without effect; the handler
     * is used only for postDelayed retries, which onDestroy clears.
     */
    private Handler uiHandler = new Handler((msg) -> true);

    /**
     * Shows the dialog if the screen is visible; otherwise it re-posts itself every 1000 ms until
     * the screen becomes visible or starts finishing. A null dialog stops the loop.
     */
    private void showDialogWhenResumed(AlertDialog alertDialog) {
        if (alertDialog == null || isFinishing()) {
            return;
        }
        if (isResumed) {
            alertDialog.show();
        } else {
            uiHandler.postDelayed(() -> showDialogWhenResumed(alertDialog), 1000);
        }
    }

    /**
     * Created lazily once; requestLogin itself calls the static PhoneInfoUtils getters.
     */
    private void initDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new PhoneInfoUtils();
        }
    }


    /**
     * Three blocks set visibility in order, each able to override the one before. For example,
     * with thirdLoginDisabled false, personalAdEnabled true and registDisabled false, the first
     * block shows llOtherLogin, the second hides it again, and the third shows registration only
     * if the default and current server URLs match.
     */
    private void refreshLoginOptions() {
        if (BuildFlavor.thirdLoginDisabled || BuildFlavor.companyOnly) {
            llOtherLoginWeight.setVisibility(View.VISIBLE);
            llOtherLogin.setVisibility(View.GONE);
            tvBtCompanyRegist.setVisibility(View.GONE);
            tvBtUserRegist.setVisibility(View.GONE);
        } else {
            llOtherLoginWeight.setVisibility(View.GONE);
            llOtherLogin.setVisibility(View.VISIBLE);
            tvBtCompanyRegist.setVisibility(View.VISIBLE);
            tvBtUserRegist.setVisibility(View.VISIBLE);
        }

        if (BuildFlavor.personalAdEnabled) {
            if (BuildFlavor.registDisabled) {
                llOtherLoginWeight.setVisibility(View.VISIBLE);
                llOtherLogin.setVisibility(View.GONE);
                tvBtCompanyRegist.setVisibility(View.GONE);
                tvBtUserRegist.setVisibility(View.GONE);
            } else {
                llOtherLoginWeight.setVisibility(View.VISIBLE);
                llOtherLogin.setVisibility(View.GONE);
            }
        } else {
            llOtherLoginWeight.setVisibility(View.GONE);
            llOtherLogin.setVisibility(View.VISIBLE);
        }

        if (!BuildFlavor.registDisabled) {
            // Registration and the person/company switch appear only while the app points at
            // ApiUrls.defaultBaseUrl; any other server hides all three.
            if (TextUtils.equals(ApiUrls.defaultBaseUrl, ApiUrls.serverBaseUrl)) {
                tvBtCompanyRegist.setVisibility(View.VISIBLE);
                tvBtUserRegist.setVisibility(View.VISIBLE);
                ivIsPersonCompanyC.setVisibility(View.VISIBLE);
            } else {
                tvBtCompanyRegist.setVisibility(View.GONE);
                tvBtUserRegist.setVisibility(View.GONE);
                ivIsPersonCompanyC.setVisibility(View.GONE);
            }
        }

        // With ads disabled, the banner and logo containers keep whatever visibility the layout
        // gives them.
        if (BuildFlavor.adDisabled) {
            return;
        }

        // A banner source is chosen only for builds with personalAdEnabled; other builds skip
        // banner setup here.
        if (BuildFlavor.personalAdEnabled) {
            if (userPrefs != null) {
                // Company mode reads the stored ad config for the saved xuhao and lets
                // adConfigSubscriber choose banners or logo; personal mode only shows the logo.
                if (!isPersonLogin) {
                    int customerId = userPrefs.getInt("customerId", -1);
                    String xuhao = userPrefs.getString("xuhao", "");
                    PersonalAdRepository.getPersonalAdFromLocal(xuhao).subscribe(adConfigSubscriber);
                } else {
                    showBanner(false);
                }
            } else {
                if (!isPersonLogin) {
                    loadBanners();
                } else {
                    showBanner(false);
                }
            }
        }
    }

    /**
     * Chooses what the header shows from a stored ad config. Code other than 1 shows the logo and
     * a toast. With no data or no customerNo, remote banners load if receiveAd is true, else the
     * logo shows. With a customerNo and receiveAd false, the platform logo is loaded. With
     * receiveAd true, stored banners fill the A8 carousel; without banners, a logo URL is used if
     * present, else remote banners load.
     */
    private Observer<Result<AdConfigBean>> adConfigSubscriber = new Observer<Result<AdConfigBean>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            // Any error in reading the stored config falls back to the logo view.
            LoginActivity.this.showBanner(false);
        }

        @Override
        public void onNext(Result<AdConfigBean> result) {
            if (result.Code == 1) {
                AdConfigBean data = result.Data;
                if (data != null) {
                    String customerNo = data.getCustomerNo();
                    List<BannerListBean> bannerList = data.getBannerList();
                    String platformLogo = data.getPlatformLogo();

                    if (TextUtils.isEmpty(customerNo)) {
                        if (LoginActivity.this.receiveAd) {
                            LoginActivity.this.loadBanners();
                        } else {
                            LoginActivity.this.showBanner(false);
                        }
                    } else {
                        if (!LoginActivity.this.receiveAd) {
                            LoginActivity.this.showBanner(false);
                            ImageViewUtils.loadImage(platformLogo, LoginActivity.this.ivLoginLogo, R.mipmap.a8);
                        } else {
                            // The field is emptied in place because bannerA8Adapter holds this
                            // same list. The local bannerList shadows the field, hence the
                            // explicit LoginActivity.this prefix.
                            LoginActivity.this.bannerList.clear();
                            if (bannerList == null || bannerList.size() <= 0) {
                                if (!TextUtils.isEmpty(platformLogo)) {
                                    LoginActivity.this.showBanner(false);
                                    ImageViewUtils.loadImage(platformLogo, LoginActivity.this.ivLoginLogo, R.mipmap.a8);
                                } else {
                                    LoginActivity.this.loadBanners();
                                }
                            } else {
                                LoginActivity.this.showBanner(true);
                                LoginActivity.this.bannerList.addAll(bannerList);
                                LoginActivity.this.setupBannerA8();
                            }
                        }
                    }
                } else {
                    if (LoginActivity.this.receiveAd) {
                        LoginActivity.this.loadBanners();
                    } else {
                        LoginActivity.this.showBanner(false);
                    }
                }
            } else {
                LoginActivity.this.showBanner(false);
                Toast.makeText(LoginActivity.this, "获取本地广告轮播失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Exactly one of the two panels is visible, chosen by isPersonLogin.
     */
    private void switchLoginPanel() {
        if (isPersonLogin) {
            llUserLoginNew.setVisibility(View.VISIBLE);
            llCompanyLoginNew.setVisibility(View.GONE);
        } else {
            llUserLoginNew.setVisibility(View.GONE);
            llCompanyLoginNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is created once over the shared bannerList; later calls only notify it, so
     * callers must change that list in place rather than replace it.
     */
    private void setupBannerA8() {
        if (bannerA8Adapter == null) {
            bannerA8Adapter = new BannerA8Adapter(vpBanner, bannerList);
            vpBanner.setAdapter(bannerA8Adapter);
            vpBanner.setOnItemClickListener(position -> {
                String adUrl = bannerList.get(position).getLinkUrl();
                if (!TextUtils.isEmpty(adUrl)) {
                    openUrl(adUrl.contains("http") ? adUrl : "http://" + adUrl);
                }
            });
        } else {
            bannerA8Adapter.notifyDataSetChanged();
        }
    }


    /**
     * Same create-once pattern for the remote ADBanner list. A click records the banner id, then
     * opens its URL. The hint view is bound once to bannerTitles.
     */
    private void setupBanner() {
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(vpBanner, adBeans);
            vpBanner.setAdapter(bannerAdapter);
            vpBanner.setOnItemClickListener(position -> {
                String adUrl = adBeans.get(position).getUrl();
                recordBannerClick(adBeans.get(position).getBannerADId());
                openUrl(adUrl.contains("http") ? adUrl : "http://" + adUrl);
            });
            vpBanner.setHintView(new BannerHintView(this, Color.YELLOW, Color.WHITE, bannerTitles));
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    private void loadBanners() {
        // The request runs inside Observable.create; an IOException is only printed, and the empty
        // string that remains is still emitted for the parser to handle.
        Observable.create((Observable.OnSubscribe<String>) emitter -> {
            String url = ApiUrls2.getLastAppBannerAdUrl();
            String resultStr = "";
            try {
                resultStr = HttpClient2.request(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogUtils.debugWithTag(TAG, "============resultStr=========" + resultStr);
            emitter.onNext(resultStr);
        })
                .map((json) -> GsonUtils.parseResultList(json, ADBanner.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    // Code 1 with a non-null list replaces adBeans; an empty list hides the
                    // carousel but still goes through setupBanner.
                    if (result.Code == 1 && result.Data != null) {
                        if (result.Data.size() == 0) {
                            showBanner(false);
                        } else {
                            showBanner(true);
                        }
                        adBeans.clear();
                        adBeans.addAll(result.Data);
                        for (int i = 0; i < result.Data.size(); i++) {
                            String title = result.Data.get(i).getTitle();
                            // Banners without a title add nothing to bannerTitles, so that list
                            // can be shorter than adBeans.
                            if (title != null) {
                                bannerTitles.add(title);
                            }
                        }
                        setupBanner();
                    } else {
                        showBanner(false);
                    }
                }, e -> {
                    e.printStackTrace();
                    showBanner(false);
                });
    }

    /**
     * The banner and the logo are mutually exclusive: showing one hides the other.
     */
    private void showBanner(boolean show) {
        if (show) {
            llBanner.setVisibility(View.VISIBLE);
            llLogo.setVisibility(View.GONE);
        } else {
            llBanner.setVisibility(View.GONE);
            llLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * URLs that pass neither the WEB_URL pattern nor URLUtil.isValidUrl are dropped silently.
     * NEW_TASK lets the viewer start as a separate task.
     */
    private void openUrl(String url) {
        if (Patterns.WEB_URL.matcher(url).matches() ||
                URLUtil.isValidUrl(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Posts the banner id and AppState.currentUser's ID; currentUser is read when the observable
     * runs. On IOException nothing is emitted, and the subscriber only logs replies.
     */
    private void recordBannerClick(int id) {

        Observable.create((Observable.OnSubscribe<String>) emitter -> {
            try {
                String s = HttpClient2.request(ApiUrls2.getAddAppBannerAdClickUrl(),
                        new Param("BannerADId", id),
                        new Param("UserId", "" + AppState.currentUser.getID()));
                emitter.onNext(s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    LogUtils.infoWithTag(TAG, "s-->" + s);
                }, Throwable::printStackTrace);

    }

    /**
     * Also runs from onActivityResult after a successful registration, so every step here must
     * tolerate repeating, including the write-settings request on Android M and later.
     */
    private void restoreSavedLogin() {
        if (BuildFlavor.companyOnly) {
            isPersonLogin = false;
            ivIsPersonCompanyC.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestWriteSettings();
        }

        // Both password fields are set to hidden text input before any stored password is filled
        // in.
        etLoginUserPassward.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etLoginCompanyUserPassward.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The "user" preferences hold name, pwd, xuhao, isPersonLogin and isReceiveAd, all written
        // by doLogin and authListener or read here.
        userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        String u = userPrefs.getString("name", null);
        // With no saved name, the panel just follows the current isPersonLogin, which is true
        // unless companyOnly forced company mode above.
        if (u == null) {
            switchLoginPanel();
        } else {
            String p = userPrefs.getString("pwd", null);
            String xuhao = userPrefs.getString("xuhao", null);
            boolean b = userPrefs.getBoolean("isPersonLogin", true);
            if (BuildFlavor.companyOnly) {
                isPersonLogin = false;
                ivIsPersonCompanyC.setVisibility(View.GONE);
            } else {
                isPersonLogin = b;
            }
            switchLoginPanel();
            // The fields are filled according to the saved flag, so a saved personal login fills
            // the personal fields and a saved company login fills company name, user and password.
            if (b) {
                etLoginUserName.setText(u);
                etLoginUserPassward.setText(p);
            } else {
                etLoginCompanyName.setText(xuhao);
                etLoginCompanyUserName.setText(u);
                etLoginCompanyUserPassward.setText(p);
            }

        }


        // 读取语言设置
        SharedPreferences languageSettings = getSharedPreferences("language", Context.MODE_PRIVATE);
        String lang = languageSettings.getString("language", "ch");
        receiveAd = userPrefs.getBoolean("isReceiveAd", true);
        boolean isEn = "en".equals(lang);
    }

    /**
     * Reads the active panel, stores the values in AppState and preferences, checks them and calls
     * requestLogin. Every exit after loginEnabled is cleared either sets it again or leaves that
     * to requestLogin's callbacks.
     */
    public void doLogin() {
        if (!loginEnabled) return;

        showProgress(false);
        loginEnabled = false;

        // For a personal login custId stays "", and that empty string is sent as customerid and
        // used in the signature.
        String custId = "", username, passwd;
        if (isPersonLogin) {
            username = etLoginUserName.getText().toString().trim();
            passwd = etLoginUserPassward.getText().toString().trim();
        } else {
            custId = etLoginCompanyName.getText().toString().trim();
            username = etLoginCompanyUserName.getText().toString().trim();
            passwd = etLoginCompanyUserPassward.getText().toString().trim();
            String companyCode = etLoginCompanyCode.getText().toString().trim();
        }
        int type = isPersonLogin ? 1 : 0;

        // 读取语言设置
        SharedPreferences languageSettings = getSharedPreferences("language", Context.MODE_PRIVATE);
        String lang = languageSettings.getString("language", "ch");
        // The server language code is "1" when the saved language is "en" and "0" for anything
        // else, including the default "ch".
        String Language = "0";
        if ("en".equals(lang)) {
            Language = "1";
        } else {
            Language = "0";
        }

        // AppState and the preferences are written before validation, so even rejected input is
        // stored and restored on the next visit.
        AppState.isPersonLogin = isPersonLogin;
        AppState.userName = username;
        AppState.customerId = custId;
        AppState.password = passwd;

        // 记住账号密码
        SharedPreferences.Editor editor = userPrefs.edit();

        editor.putString("xuhao", custId);
        editor.putString("name", username);
        editor.putString("pwd", passwd);
        editor.putBoolean("isPersonLogin", isPersonLogin);
        // 提交
        editor.apply();
        LogUtils.debugWithTag(TAG, "====mIsPersonLogin======" + isPersonLogin);

        if (isPersonLogin) {
            // Each field, after trimming, must be 1 to 50 ASCII letters or digits; for example
            // "user_1" fails on the underscore and an empty field fails the length rule.
            if (!username.matches("^[a-zA-Z0-9]{1,50}$") || passwd == "" || !passwd.matches("^[a-zA-Z0-9]{1,50}$")) {
                progressHud.dismiss();
                Toast.makeText(this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
                loginEnabled = true;
                return;
            }
        } else {
            if (!custId.matches("^[a-zA-Z0-9]{1,50}$") || !username.matches("^[a-zA-Z0-9]{1,50}$") ||
                    passwd == "" || !passwd.matches("^[a-zA-Z0-9]{1,50}$")) {
                progressHud.dismiss();
                Toast.makeText(this, R.string.Customer_userID, Toast.LENGTH_SHORT).show();
                loginEnabled = true;
                return;
            }
        }

        requestLogin(custId, username, passwd, Language, type);

    }

    /**
     * Builds the form for LoginRepository.login. The sign value is CipherUtils.encryptWithKey
     * applied to "customerid"+customerId+"userid"+userId+"password"+password; for a personal user
     * "abc" with password "123", the input is "customeriduseridabcpassword123".
     */
    private void requestLogin(String customerId, String userId, String password, String language, int type) {
        String phoneBrand = PhoneInfoUtils.getDeviceBrand();
        String phoneModel = PhoneInfoUtils.getDeviceModel();
        String osVersion = PhoneInfoUtils.getOsVersion();
        String appVersion = PhoneInfoUtils.getAppVersionName();
        Map<String, String> _params = new HashMap<>();
        _params.put("customerid", customerId);
        _params.put("userid", userId);
        _params.put("password", password);
        _params.put("Language", language);
        _params.put("type", "" + type);
        _params.put("Longitude", "" + longitude);
        _params.put("Latitude", "" + latitude);
        _params.put("IPAddress", ipAddress);
        _params.put("OS", "android");
        _params.put("Brand", phoneBrand + "/" + phoneModel);
        _params.put("OSVersion", osVersion);
        _params.put("AppVersion", appVersion);
        _params.put("sign",
                CipherUtils.encryptWithKey("customerid" + customerId +
                        "userid" + userId + "password" + password));

        // Success refreshes the push alias, posts MSG_LOGIN_OK and stores the session id. The
        // message is handled later on the handler's looper, while the session id is written in
        // this same callback.
        LoginRepository.login(_params).subscribe(result -> {
            progressHud.dismiss();
            LogUtils.debugWithTag(TAG, "=========result====" + result);
            if (result.Code == 1) {
                JPushAliasHelper.refreshAlias(this);
                messageHandler.sendEmptyMessage(MSG_LOGIN_OK);
                NetConfig.sessionId = result.Data.getSessionId();
                // The guard reopens only after 2000 ms, so a repeat tap cannot start another login
                // while the follow-up steps run.
                new Handler().postDelayed(() -> loginEnabled = true, 2000);
            } else {
                loginEnabled = true;
                // A rejected login posts 1004, which shows log_error; a thrown error only
                // dismisses the HUD and re-enables login, with no toast.
                messageHandler.sendEmptyMessage(1004);
            }
        }, throwable -> {
            progressHud.dismiss();
            loginEnabled = true;
            LogUtils.debugWithTag(TAG, "=========登录异常====");
            throwable.printStackTrace();

        });
    }

    /**
     * Acts only when the config has a customerNo. On Code 1 it attaches freshly fetched banners
     * when there are any, then saves the config with or without them, ready for
     * getPersonalAdFromLocal.
     */
    private void saveAdConfig(AdConfigBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCustomerNo())) {
            PersonalAdRepository.fetchPersonalBanners(AppState.currentUser.getCompanyNo())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(result -> {
                        LogUtils.infoWithTag("LoginActivity", "call: result=====getPersonalAdData====" + result);
                        if (result.Code == 1) {
                            List<BannerListBean> data = result.Data;
                            if (data != null && data.size() > 0) {
                                bean.setBannerList(data);
                            }
                            PersonalAdRepository.saveAdToDb(bean);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    });

        }
    }


    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. It is the hub for the login follow-up: MSG_LOGIN_OK, 17, 1004 and 18 act, while
     * 1000 and 1003 are ignored.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOGIN_OK:
                    // This same handler is handed to InfoNet, which links the user-info request to
                    // the cases below.
                    fetchUserInfo(messageHandler);
                    if (BuildFlavor.autoSubmitLocation) {
                        MaintenanceNet.cacheInspectionItems(getBaseContext());
                    }
                    break;
                case 17:
                    // With a current user, department members are fetched with an empty
                    // subscriber; company logins on personal-ad builds also fetch and save the
                    // company's ad config.
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID())
                                .subscribe();
                        if (BuildFlavor.personalAdEnabled && !isPersonLogin) {
                            PersonalAdRepository.fetchAdConfigByCustomerNo(AppState.currentUser.getCompanyNo())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(result -> {
                                        LogUtils.infoWithTag(TAG, "call: result" + result);
                                        if (result.Code == 1) {
                                            AdConfigBean data = result.Data;
                                            LoginActivity.this.saveAdConfig(data);
                                        }

                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        LogUtils.infoWithTag(TAG, "call: throwable======" + throwable);
                                    });
                        }
                    }

                    dismissProgress();
                    SharedPreferences sharedPreferences = getSharedPreferences("shijianjiange", MODE_PRIVATE);
                    // The refresh interval comes from "jiange" in the "shijianjiange" preferences,
                    // with 3000 as the default.
                    AppState.refreshInterval = sharedPreferences.getInt("jiange", 3000);
                    // The previous experience flag is captured before it is reset, because it
                    // alone decides whether to return to lastActivity.
                    boolean wasExperience = AppState.isExperience;
                    AppState.isExperience = false;
                    SpfHelper.putBoolean2("user","user_isauto_login", true);

                    JPushAliasHelper.refreshAlias(LoginActivity.this);

                    // The push route forwards pushBean to MainV3Activity and does not post
                    // LoginEvent.
                    if ("MyJpushBroadcastReceive".equals(fromSource)) {
                        AppState.isExperience = false;
                        LogUtils.infoWithTag(TAG, "极光推送启动界面");
                        Intent intent = new Intent(LoginActivity.this, MainV3Activity.class);
                        intent.putExtra("from", "MyJpushBroadcastReceive");
                        intent.putExtra("JPushBean", pushBean);
                        LogUtils.infoWithTag(TAG, pushBean.toString());
                        startActivity(intent);
                        finish();
                    } else {
                        LogUtils.infoWithTag(TAG, "Constant.isExperience " + AppState.isExperience);
                        AppState.isExperience = false;
                        // For example, after launch(someActivity) from experience mode, a new
                        // instance of that activity's class opens; without experience mode,
                        // MainV3Activity opens instead.
                        if (lastActivity != null && wasExperience) {
                            Intent intent = new Intent(LoginActivity.this, lastActivity.getClass());
                            startActivity(intent);
                            finish();
                            lastActivity = null;
                        } else {
                            lastActivity = null;
                            Intent intent = new Intent(LoginActivity.this, MainV3Activity.class);
                            startActivity(intent);
                            finish();
                        }
                        // LoginEvent(true) is posted only on the non-push route, after the next
                        // screen has been started.
                        EventBus.getDefault().post(new LoginEvent(true));
                    }
                    break;
                case 1000:
                case 1003:
                    break;

                case 1004:
                    Toast.makeText(LoginActivity.this, R.string.log_error, Toast.LENGTH_SHORT).show();
                    break;
                case 18:
                    dismissProgress();
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Closes only the HUD currently referenced by progressHud, and only if it is showing.
     */
    private void dismissProgress() {
        if (progressHud != null && progressHud.isShowing())
            progressHud.dismiss();

    }

    /**
     * Each call creates a new HUD with the Landing_on text and stores it, replacing the previous
     * reference.
     */
    public void showProgress(boolean cancleable) {

        progressHud = ProgressHUD.show(appContext, getString(R.string.Landing_on), true, null);
    }

    /**
     * "My_fragment" restarts the login screen as a new instance. A push intent instead builds a
     * JPushBean from the int extras, which default to 0, for case 17 to forward.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("My_fragment".equals(intent.getStringExtra("from"))) {

            finish();// 关闭登录页面
            Intent intent2 = new Intent(this, LoginActivity.class);
            startActivity(intent2);
            LogUtils.infoWithTag(TAG, "重启登录界面");
        }
        if ("MyJpushBroadcastReceive".equals(intent.getStringExtra("from"))) {
            LogUtils.infoWithTag(TAG, "极光推送过来");
            int type = intent.getIntExtra("type", 0);
            int userid = intent.getIntExtra("userid", 0);
            pushBean = new JPushBean(type, userid);
            fromSource = "MyJpushBroadcastReceive";

        }
    }


    /**
     * Returns the installed versionName, or null if the package lookup throws.
     */
    public String getAppVersion() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo;
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void fetchUserInfo(Handler handler) {
        InfoNet.getUserInfo(handler);
    }

    /**
     * On Android M and later, opens the system write-settings page for this package only while the
     * permission is missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void requestWriteSettings() {
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
        }
    }

    /**
     * Stops location on every stop. Once a session exists, a stopped login screen finishes itself,
     * unless on API 17 and later it is already destroyed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
        if (locationService != null) {
            locationService.unregisterListener(locationReceiver);
            locationService.stop();
        }
        if (isLoggedIn() && !isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && isDestroyed()) {
                return;
            }
            finish();
        }
    }

    /**
     * Logged in means a session id is present and the current user has a non-zero ID.
     */
    private boolean isLoggedIn() {
        return NetConfig.sessionId != null
                && AppState.currentUser != null &&
                AppState.currentUser.getID() != 0;
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);

        // Drops pending dialog retries so they cannot run against a destroyed screen.
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }



    /**
     * super.onBackPressed finishes this screen. exitOnBack then either stops there for an
     * experience user with a recorded caller, or finishes every activity tracked by ActivityStack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitOnBack();
    }

    private void exitOnBack() {
        if (lastActivity != null && AppState.isExperience) {
            finish();
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);

         // Results go to UMShareAPI before the RESULT_OK check, so third-party auth callbacks are
         // delivered whatever the result code.
         UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

         if (resultCode != RESULT_OK) {
             return;
         }

         // Only a successful registration is handled: the saved login is reloaded into the fields.
         switch (requestCode) {
             case REQUEST_REGIST:
                 restoreSavedLogin();             // 注册成功
                 break;
         }
     }

    /**
     * Records the caller so case 17 can return to it after an experience-mode login.
     */
    public static void launch(Activity a) {
        lastActivity = a;
        a.startActivity(new Intent(a, LoginActivity.class));
    }

    @OnClick({R.id.iv_is_person_company, R.id.iv_is_person_company_c, R.id.tv_bt_login_company_new,
            R.id.tv_bt_login_user_new, R.id.tv_bt_user_regist, R.id.tv_bt_company_regist,
            R.id.tv_bt_forget_passward_company, R.id.tv_bt_forget_passward_user,
            R.id.iv_passwaed_hint_company, R.id.iv_passwaed_hint_user, R.id.ll_btn_switch_cloud,
            R.id.iv_login_company_send_code, R.id.ll_qq_login, R.id.ll_wx_login, R.id.iv_custom_back_new})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_custom_back_new:
                finish();
                break;
            case R.id.tv_bt_login_company_new:
                doLogin();
                break;
            case R.id.ll_qq_login:
                break;
            case R.id.ll_wx_login:
                break;
            case R.id.tv_bt_login_user_new:
                doLogin();
                break;
            case R.id.tv_bt_user_regist:
                intent = new Intent(this, RegistNewActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isPersonReggist", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_REGIST);
                break;
            case R.id.tv_bt_company_regist:
                intent = new Intent(this, RegistNewActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isPersonReggist", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_REGIST);
                break;
            case R.id.tv_bt_forget_passward_company:
                intent = new Intent(this, ForgetPasswardActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isPersonReggist", false);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_bt_forget_passward_user:
                intent = new Intent(this, ForgetPasswardActivity.class);
                bundle = new Bundle();
                bundle.putBoolean("isPersonReggist", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The person/company icon switches to company mode, and its _c twin switches back to
            // personal mode.
            case R.id.iv_is_person_company:
                switchPersonMode(false);
                break;
            case R.id.iv_is_person_company_c:
                switchPersonMode(true);
                break;
            case R.id.iv_passwaed_hint_user:
                togglePasswordVisibility(ivPasswaedHintUser);
                break;
            case R.id.iv_passwaed_hint_company:
                togglePasswordVisibility(ivPasswaedHintCompany);
                break;
            case R.id.ll_btn_switch_cloud:
                startActivity(new Intent(LoginActivity.this, PublicCloudSwitchAct.class));
                break;
            case R.id.iv_login_company_send_code:
                break;
        }
    }


    /**
     * The value emitted by LoginRepository.getDeviceId becomes ipAddress only when non-empty;
     * errors are logged and the previous value is kept.
     */
    private void fetchExternalIp() {
            LoginRepository.getDeviceId().subscribe(result -> {
                if (!TextUtils.isEmpty(result)) {
                    ipAddress = result;
                }
                LogUtils.debugWithTag(TAG, "=========result====" + result);
            }, throwable -> {
                LogUtils.debugWithTag(TAG, "=========获取外网ip异常====");
                throwable.printStackTrace();
            });
    }

    /**
     * Only the mode and the visible panel change; the banner source is not recalculated.
     */
    private void switchPersonMode(boolean personMode) {
        this.isPersonLogin = personMode;
        switchLoginPanel();

    }


    /**
     * The icon's selected state tracks whether the text is shown. The change applies to the
     * password field of the current mode, and the cursor goes to the trimmed length, for example 3
     * for "abc ".
     */
    private void togglePasswordVisibility(ImageView imageView) {
        if (!imageView.isSelected()) {
            if (isPersonLogin) {
                etLoginUserPassward.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                etLoginUserPassward.setSelection(TextUtils.isEmpty(etLoginUserPassward.getText().toString().trim()) ? 0 : etLoginUserPassward.getText().toString().trim().length());
            } else {
                etLoginCompanyUserPassward.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                etLoginCompanyUserPassward.setSelection(TextUtils.isEmpty(etLoginCompanyUserPassward.getText().toString().trim()) ? 0 : etLoginCompanyUserPassward.getText().toString().trim().length());
            }

            imageView.setSelected(true);
        } else {
            if (isPersonLogin) {
                etLoginUserPassward.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                etLoginUserPassward.setSelection(TextUtils.isEmpty(etLoginUserPassward.getText().toString().trim()) ? 0 : etLoginUserPassward.getText().toString().trim().length());
            } else {
                etLoginCompanyUserPassward.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                etLoginCompanyUserPassward.setSelection(TextUtils.isEmpty(etLoginCompanyUserPassward.getText().toString().trim()) ? 0 : etLoginCompanyUserPassward.getText().toString().trim().length());
            }
            imageView.setSelected(false);
        }
    }

    /* 第三方登陆 */

    private SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.QQ
    };
    /**
     * Built from shareMedias in order, with GENERIC skipped, so index 0 is WEIXIN and index 1 is
     * QQ; loginWeixin and loginQq rely on that order.
     */
    public ArrayList<SnsPlatform> snsPlatforms = new ArrayList<>();

    private void loginQq() {
        SHARE_MEDIA share_media = snsPlatforms.get(1).mPlatform;
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }

    private void loginWeixin() {
        SHARE_MEDIA share_media = snsPlatforms.get(0).mPlatform;
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }

    private void initShareMedia() {
        snsPlatforms.clear();
        for (SHARE_MEDIA e : shareMedias) {
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                snsPlatforms.add(e.toSnsPlatform());
            }
        }
    }

    /**
     * Drives third-party login: onStart shows progress, and onComplete maps uid, iconurl, name and
     * country to the server fields and follows the same success path as a password login; onError
     * and onCancel reopen the guard.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            showProgress(false);
            loginEnabled = false;
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String hint = "";
            // The joined keys are used only for the debug log at the end.
            for (String key : data.keySet()) {
                hint += key + "\n";
            }
            // Only the mode flag is saved, so the stored name and password from an earlier login
            // stay unchanged.
            if (userPrefs != null) {
                SharedPreferences.Editor editor = userPrefs.edit();
                editor.putBoolean("isPersonLogin", isPersonLogin);
                editor.apply();
            }

            Map<String, String> params = new HashMap<>();
            params.put("UnioId", data.get("uid"));
            params.put("HeaderImageUrl", data.get("iconurl"));
            params.put("Name", data.get("name"));
            params.put("Country", data.get("country"));

            // A second HUD is created here, replacing the one shown in onStart; dismissProgress
            // closes only this newer one.
            showProgress(false);
            loginEnabled = false;
            LoginRepository.loginWithParams(params).subscribe(result -> {
                dismissProgress();
                if (result.Code == 1) {
                    JPushAliasHelper.refreshAlias(LoginActivity.this);
                    messageHandler.sendEmptyMessage(MSG_LOGIN_OK);
                    NetConfig.sessionId = result.Data.getSessionId();
                    Handler handle = new Handler();
                    handle.postDelayed(() -> loginEnabled = true, 2000);
                } else {
                    // A rejected third-party login only reopens the guard; no message is posted,
                    // so no toast appears.
                    loginEnabled = true;
                }
            }, throwable -> {
                dismissProgress();
                loginEnabled = true;
                throwable.printStackTrace();

            });

            LogUtils.debugWithTag(TAG, "=======onComplete========" + hint);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.debugWithTag(TAG, "============onError=========" + t.toString());
            loginEnabled = true;
            dismissProgress();
            com.zaaach.citypicker.util.ToastUtils.showToast(LoginActivity.this, "错误" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loginEnabled = true;
            dismissProgress();
            LogUtils.debugWithTag(TAG, "============onCancel=========" + platform);
        }
    };


    /**
     * 登录页面 启动关闭页面
     *
     * @param loginNewEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginNewEvent loginNewEvent) {
        if (loginNewEvent == null) {
            return;
        }

        if (loginNewEvent.isLoginFinish()) {
            finish();
        }
    }

}
