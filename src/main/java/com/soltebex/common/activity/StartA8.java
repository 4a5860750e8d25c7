/*
 * Drives the launch screen: it picks the next screen and, when an auto-login flag and a saved
 * password exist, logs in with stored credentials first. onCreate applies the stored language,
 * fetches a device string and a QR code URL, starts a 2-second splash timer and calls autoLogin.
 * onStart begins a one-shot location request that fills latitude and longitude. Every route to the
 * next screen goes through handler messages or delayed runnables on the main thread, and each
 * route checks and sets navigated, so only the first one starts an activity. splashDone, set by
 * the timer, decides whether post-login navigation happens at once or after a short delay.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.observable.QrCodeRepository;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.myApplication;

import java.util.HashMap;
import java.util.Locale;

/**
 * 显示应用图标的启动页，判断是否自动登陆的页面
 */
public class StartA8 extends Activity {

    private static final String TAG = "StartA8";
    /**
     * 跳转到下一页
     **/
    private static final int MSG_NEXT_PAGE = 0x0;
    /**
     * Handled by asking for user info once auto-login has succeeded.
     */
    private static final int MSG_USER_INFO = 0x201;
    /**
     * Handled by clearing the auto-login flag and opening the login screen.
     */
    private static final int MSG_AUTO_LOGIN_FAILED = 0x202;
    Intent nextIntent = null;
    private Resources resources;
    private Configuration configuration;
    private DisplayMetrics displayMetrics;
    private LocationService locationService;
    private double latitude;
    private double longitude;
    /**
     * True only when autoLogin found a non-empty saved password; MSG_NEXT_PAGE uses it to choose
     * its branch.
     */
    private boolean hasSavedCredentials;
    /**
     * Several routes (SplashThread, login callbacks, delayed runnables, onCreate's "from"
     * handling) can each try to navigate; this flag lets only the first one call startActivity.
     */
    private boolean navigated = false;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * handleMessage runs on the main looper. Messages from SplashThread and from login callbacks
     * are therefore processed one at a time there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    // When BuildFlavor.skipUpdateCheck is set, this branch always opens
                    // LoginActivity with "show_ad" true, whatever the saved credentials.
                    if (BuildFlavor.skipUpdateCheck) {
                        nextIntent = new Intent(StartA8.this, LoginActivity.class);
                        nextIntent.putExtra("show_ad", true);
                        if (!navigated) {
                            startActivity(nextIntent);
                            navigated = true;
                        }
                        finish();
                        break;
                    }
                    // Without a saved password, LoginActivity opens with no "show_ad" extra.
                    if (!hasSavedCredentials) {
                        if (!navigated) {
                            Intent intent = new Intent(StartA8.this, LoginActivity.class);
                            startActivity(intent);
                            navigated = true;
                        }
                        finish();
                        break;
                    }
                    // With a saved password, "show_ad" is false. Unlike the other branches,
                    // finish() here runs only when this branch is the one that navigates.
                    if (!navigated) {
                        nextIntent = new Intent(StartA8.this, LoginActivity.class);
                        nextIntent.putExtra("show_ad", false);
                        startActivity(nextIntent);
                        navigated = true;
                        finish();
                    }
                    break;
                // Message 0x11 first loads departments and members when a current user is set. It
                // then sets refreshInterval from the "shijianjiange"/"jiange" preference, with
                // 3000 as the default when missing, and refreshes the push alias. Next it clears
                // isLaunching and opens the main screen, or delays that step: if this message
                // arrives 0.8 s into launch, splashDone is still false, so MainV3Activity opens
                // about 1.5 s later, near 2.3 s.
                case 0x11:
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID()).subscribe();
                    }
                    SharedPreferences locust = getSharedPreferences("shijianjiange", MODE_PRIVATE);
                    AppState.refreshInterval = locust.getInt("jiange", 3000);
                    JPushAliasHelper.refreshAlias(StartA8.this);
                    if (splashDone) {
                        AppState.isLaunching = false;
                        if (!navigated) {
                            MainV3Activity.start(StartA8.this);
                            navigated = true;
                        }
                        finish();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppState.isLaunching = false;
                                if (!navigated) {
                                    MainV3Activity.start(StartA8.this);
                                    navigated = true;
                                }
                                finish();
                            }
                        }, 1500);
                    }
                    break;
                case MSG_USER_INFO:
                    // Hands the handler itself to InfoNet.getUserInfo.
                    InfoNet.getUserInfo(handler);
                    break;
                case MSG_AUTO_LOGIN_FAILED:
                    // Clearing the flag means the next launch skips the login attempt and takes
                    // the SplashThread route.
                    SpfHelper.putBoolean2("user", "user_isauto_login", false);
                    if (splashDone) {
                        nextIntent = new Intent(StartA8.this, LoginActivity.class);
                        if (!navigated) {
                            startActivity(nextIntent);
                            navigated = true;
                        }
                        finish();
                    } else {
                        // Before the splash timer ends, the login screen opens 500 ms later
                        // instead of at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nextIntent = new Intent(StartA8.this, LoginActivity.class);
                                if (!navigated) {
                                    startActivity(nextIntent);
                                    navigated = true;
                                }
                                finish();
                            }
                        }, 500);

                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String outerIp;
    /**
     * Set in onStart; showDialogWhenResumed waits for it before showing a dialog.
     */
    private boolean resumed;
    private boolean splashDone = false;
    /**
     * Counts 2000 ms with 1000 ms ticks; only onFinish matters, marking that the splash has been
     * visible long enough.
     */
    private CountDownTimer splashTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            splashDone = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView; Android rejects the
        // request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_app);
        splashDone = false;
        // resources, configuration and displayMetrics must be assigned before applyLanguage, which
        // reads all three.
        resources = getResources();
        configuration = resources.getConfiguration();
        displayMetrics = resources.getDisplayMetrics();
        applyLanguage();
        fetchOuterIp();
        // Coming from "My_fragment" opens the login screen at once and sets navigated, so later
        // handler routes only finish this activity. Coming from "MonitorActivity" just finishes
        // it. In both cases the rest of onCreate, including autoLogin, still runs.
        if ("My_fragment".equals(getIntent().getStringExtra("from"))) {
            LogUtils.debugWithTag(TAG, "===========My_fragment=============");
            Intent intent = new Intent(StartA8.this, LoginActivity.class);
            intent.putExtra("from", "My_fragment");
            if (!navigated) {
                startActivity(intent);
                navigated = true;
            }
        } else if ("MonitorActivity".equals(getIntent().getStringExtra("from"))) {
            finish();
            navigated = true;
            applyLanguage();
        }
        // Drops the "infile" key from the default preferences on every launch.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("infile").apply();
        splashTimer.start();

        autoLogin();
        // Saves the QR code URL under "qr_file"/"QR_URL" only when it is non-empty; failures are
        // only printed.
        QrCodeRepository.fetchQrCode().compose(RxSchedulers.applySchedulers()).subscribe(result -> {
            if (!TextUtils.isEmpty(result.Data.getQrCodeUrl())) {
                SpfHelper.putString2("qr_file", "QR_URL", result.Data.getQrCodeUrl());
            }
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    private void fetchOuterIp() {
        // A non-empty result from LoginRepository.getDeviceId is kept in outerIp, which autoLogin
        // later sends as "IPAddress". An empty one leaves outerIp unchanged.
        LoginRepository.getDeviceId().subscribe(result -> {
            if (!TextUtils.isEmpty(result)) outerIp = result;
            LogUtils.debugWithTag(TAG, "=========result====" + result);
        }, throwable -> {
            LogUtils.debugWithTag(TAG, "=========获取外网ip异常====");
            throwable.printStackTrace();
        });
    }

    /**
     * Either starts SplashThread, which leads to MSG_NEXT_PAGE after 2 s, or sends a login request
     * whose outcome arrives as MSG_USER_INFO or MSG_AUTO_LOGIN_FAILED. Exactly one of these
     * happens per call.
     */
    private void autoLogin() {
        boolean isAutoLogin = SpfHelper.getBoolean3("user", "user_isauto_login", false);
        LogUtils.debugWithTag(TAG, "=====isAutoLogin=====" + isAutoLogin + "======isOpenFunction===");
        if (!isAutoLogin) {
            SplashThread splashThread = new SplashThread();
            splashThread.start();
            return;
        }

        // 取出保存的用户信息
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // "1" is sent only when the stored language is "en"; the default "ch", or any other value,
        // gives "0".
        String languageNo = ("en".equals(getSharedPreferences("language", MODE_PRIVATE).getString("language", "ch"))) ? "1" : "0";
        String companyId = sharedPreferences.getString("xuhao", "");
        String password = sharedPreferences.getString("pwd", "");
        String name = sharedPreferences.getString("name", "");
        // Defaults to true when the key is missing, which sends type "1".
        boolean isPersonal = sharedPreferences.getBoolean("isPersonLogin", true);
        // The stored values are copied into AppState before the password check, so they are set
        // even when no login is attempted.
        AppState.customerId = companyId;
        AppState.userName = name;
        AppState.password = password;
        LogUtils.infoWithTag(TAG, companyId + name);
        hasSavedCredentials = !TextUtils.isEmpty(password);
        // An empty saved password turns auto-login off for later launches and falls back to the
        // splash route.
        if (TextUtils.isEmpty(password)) {
            hasSavedCredentials = false;
            SpfHelper.putBoolean2("user", "user_isauto_login", false);
            SplashThread splashThread = new SplashThread();
            splashThread.start();
        } else {
            hasSavedCredentials = true;
            String deviceBrand = PhoneInfoUtils.getDeviceBrand();
            String deviceModel = PhoneInfoUtils.getDeviceModel();
            String osVersion = PhoneInfoUtils.getOsVersion();
            String appVersionName = PhoneInfoUtils.getAppVersionName();

            HashMap<String, String> params = new HashMap<>();
            params.put("type", isPersonal ? "1" : "0");
            // Latitude and longitude hold whatever LocationListener2 has stored at this moment,
            // 0.0 if no fix has arrived yet.
            params.put("Longitude", longitude + "");
            params.put("Latitude", latitude + "");
            params.put("IPAddress", outerIp);
            params.put("customerid", companyId);
            params.put("userid", name);
            params.put("password", password);
            params.put("Language", languageNo);
            params.put("OS", "android");
            params.put("Brand", deviceBrand + "/" + deviceModel);
            params.put("OSVersion", osVersion);
            params.put("AppVersion", appVersionName);
            // The signed text joins field names and values with no separators. For customer "A1",
            // user "u" and password "p", it is "customeridA1useridupasswordp", which
            // CipherUtils.encryptWithKey turns into "sign".
            params.put("sign", CipherUtils.encryptWithKey("customerid" + companyId + "userid" + name + "password" + password));
            // 日志中不输出密码和签名
            HashMap<String, String> loggedParams = new HashMap<>(params);
            // Only a copy is trimmed, so the request still carries "password" and "sign" while the
            // log shows neither.
            loggedParams.remove("password");
            loggedParams.remove("sign");
            LogUtils.debugWithTag(TAG, "=============params===" + loggedParams);
            LoginRepository.login(params).subscribe(result -> {
                // Code 1 stores the session ID in NetConfig before asking for user info, so that
                // request can use it. Any other code, or an exception, leads to
                // MSG_AUTO_LOGIN_FAILED.
                if (result.Code == 1) {
                    JPushAliasHelper.refreshAlias(StartA8.this);
                    NetConfig.sessionId = result.Data.getSessionId();
                    handler.sendEmptyMessage(MSG_USER_INFO);
                } else {
                    handler.sendEmptyMessage(MSG_AUTO_LOGIN_FAILED);
                }
            }, throwable -> {
                handler.sendEmptyMessage(MSG_AUTO_LOGIN_FAILED);
            });
        }
    }

    /**
     * Only "ch" and "en" change the locale, to Simplified Chinese or US English. Any other stored
     * value leaves the configuration as it is.
     */
    private void applyLanguage() {
        SharedPreferences shared = getSharedPreferences("language", MODE_PRIVATE);
        String strLanguage = shared.getString("language", "ch");
        LogUtils.infoWithTag("7878", strLanguage);
        if ("ch".equals(strLanguage)) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
            resources.updateConfiguration(configuration, displayMetrics);
        } else if ("en".equals(strLanguage)) {
            configuration.locale = Locale.US;
            resources.updateConfiguration(configuration, displayMetrics);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the JPush SDK; onPause reports the matching pause.
        JPushInterface.onResume(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumed = true;
        // Location starts on every onStart; onStop unregisters the listener again.
        startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both checks are needed because onStop can run before startLocation has assigned these
        // fields.
        if (locationService != null && locationListener != null) {
            locationService.unregisterListener(locationListener);
        }
    }

    private LocationListener2 locationListener;

    private void startLocation() {
        locationService = ((myApplication) getApplication()).locationService;
        // The listener is created once and reused, so onStop unregisters the same object that was
        // registered.
        if (locationListener == null) locationListener = new LocationListener2();
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    /**
     * Treats a fix as unusable when its location type is 62 or its latitude equals
     * Double.MIN_VALUE, the smallest positive double.
     */
    public boolean isLocationInvalid(BDLocation location) {
        return location.getLocType() == 62 || location.getLatitude() == Double.MIN_VALUE;
    }

    /**
     * The callback returns true, so any plain message sent here is consumed. Posted Runnables
     * still run, because Handler runs a message's callback without calling this one.
     */
    private Handler ignoreHandler = new Handler(msg -> true);

    String pendingTitle, pendingMessage;
    AlertDialog errorDialog;

    /**
     * If an error dialog is already showing, this call only cancels it and returns without showing
     * the new one. Otherwise it builds the dialog, shows it once the activity has started, and
     * records the title and message.
     */
    public void showErrorDialog(String title, String message) {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.cancel();
            return;
        }
        errorDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, (dialog, i) -> {
                    // Dropping the reference lets the next showErrorDialog call build a fresh
                    // dialog.
                    errorDialog = null;
                })
                .setPositiveButton(R.string.setting, (dialog, i) -> {
                    openAppSettings(this);
                }).create();
        showDialogWhenResumed(errorDialog);
        this.pendingTitle = title;
        this.pendingMessage = message;
    }

    public static void openAppSettings(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivity(intent);
    }

    /**
     * Polls every 1000 ms until resumed is true, then shows the dialog. A null dialog ends the
     * loop.
     */
    private void showDialogWhenResumed(AlertDialog dialog) {
        if (dialog == null) return;
        if (StartA8.this.resumed) dialog.show();
        else ignoreHandler.postDelayed(() -> showDialogWhenResumed(dialog), 1000L);
    }

    /**
     * Runs off the main thread and waits 2000 ms before sending MSG_NEXT_PAGE through handler. If
     * the sleep is interrupted, the message is sent at once.
     */
    class SplashThread extends Thread {
        public void run() {
            try {
                sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.what = MSG_NEXT_PAGE;
            handler.sendMessage(msg);
        }
    }

    public class LocationListener2 implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====location====");
            if (location == null)
                return;
            // The service stops on the first non-null callback even when the fix is unusable, so
            // location is requested once per start.
            locationService.stop();
            if (isLocationInvalid(location)) {
                return;
            }
            // Converts the BD-09 coordinates to WGS-84. Index 0 of the result is read as longitude
            // and index 1 as latitude.
            double[] dd = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            latitude = dd[1];
            longitude = dd[0];
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====Latitude====" + latitude + "=====Longitude====" + longitude);
        }
    }
}
