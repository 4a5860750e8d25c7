/*
 * Runs a splash screen that shows a cached ad, if any, during a three-second countdown while
 * logging in with the credentials kept in the "user" preferences. Login replies reach a
 * main-thread Handler: success starts a user-info fetch, message 17 marks the user as loaded, and
 * failure opens the login screen. When the countdown ends or skip is pressed, enterApp opens the
 * main screen if the user was loaded and the login screen otherwise. The flags navigated and
 * adClicked are shared by these paths so that only one of them moves on; tapping the ad leaves for
 * its web page instead.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soltebex.A8.dherss.R;
import com.soltebex.ImageLoader;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.videogo.util.LogUtil;

import java.io.File;
import java.util.HashMap;

public class AdActivity extends AppCompatActivity {
    private static final String TAG = "AdActivity";
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    private PhoneInfoUtils ipHelper;
    private static final int MSG_LOGIN_SUCCESS = 513;
    private static final int MSG_LOGIN_FAILED = 514;

    /**
     * Built with no looper argument while the activity is constructed on the main thread, so its
     * messages, including those posted from the login callbacks, are handled on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once the ad was tapped the screen is finishing, so every later message is dropped.
            if (adClicked) {
                return;
            }
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    // Skips the user-info fetch if the countdown, skip button or a failure has
                    // already left this screen.
                    if (!navigated) {
                        InfoNet.getUserInfo(handler);
                    }
                    break;
                case 17:
                    // Loading departments needs the current user's customer key, so it is only
                    // started when a user is set.
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID()).subscribe();
                    }
                    // Falls back to 3000 when no interval has been saved.
                    AppState.refreshInterval = getSharedPreferences("shijianjiange", MODE_PRIVATE).getInt("jiange", 3000);
                    JPushAliasHelper.refreshAlias(AdActivity.this);
                    // enterApp checks this flag: when it is set, the countdown's end opens the
                    // main screen; when it is never set, the login screen opens.
                    userLoaded = true;
                    AppState.needLogin = false;
                    break;
                case MSG_LOGIN_FAILED:
                    // Set first so a later countdown finish or skip press returns early from
                    // enterApp instead of navigating a second time.
                    navigated = true;
                    Intent intent = new Intent(AdActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True once this screen has chosen where to go; enterApp, the failure branch and the ad tap
     * set it, and enterApp returns early when it is already set.
     */
    private boolean navigated = false;
    /**
     * Counts down three seconds in one-second ticks; the label shows whole seconds left by integer
     * division, so 2400 ms left shows 2.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3_000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

            btnSkip.setText(String.format(getString(R.string.skit_seconds), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            btnSkip.setText(String.format(getString(R.string.skit_seconds), 0));
            // The countdown's end moves on whether or not the login has answered; an unanswered
            // login counts as not loaded.
            enterApp();
        }
    };
    private String ipAddress = "";
    /**
     * Set only by message 17, so it stays false if login fails, has not answered yet, or never
     * started.
     */
    private boolean userLoaded = false;

    /**
     * Moves on only once: to the main screen if user info was loaded, otherwise to the login
     * screen with needLogin set and currentUser replaced by an empty UserInfo.
     */
    private void enterApp() {
        if (navigated) {
            return;
        }
        navigated = true;
        if (userLoaded) {
            MainV3Activity.start(AdActivity.this);
        } else {
            Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show();
            AppState.needLogin = true;
            AppState.currentUser = new UserInfo();
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        // Started before the ad check; if enterApp runs at once below, the later onFinish returns
        // early because navigated is already set.
        countDownTimer.start();
        btnSkip.setOnClickListener(v -> {
            enterApp();
        });

        // Login is also attempted when an ad is shown without a stored password; login then
        // returns before any request, and the countdown's end leads to the login screen.
        if (showLocalAd() || !TextUtils.isEmpty(getSharedPreferences("user", MODE_PRIVATE).getString("pwd", ""))) {
            login();
        } else {
            // No usable ad and no stored password: nothing to log in with, so this goes to the
            // login screen at once.
            enterApp();
        }


    }

    /**
     * Builds the login request from stored preferences and device info, then posts
     * MSG_LOGIN_SUCCESS or MSG_LOGIN_FAILED to the handler depending on the reply.
     */
    private void login() {
        if (ipHelper == null) ipHelper = new PhoneInfoUtils();
        ipAddress = ipHelper.getLocalIpAddress(AdActivity.this);
        LogUtils.debugWithTag("psdnIp", "==========psdnIp====IP地址===" + ipAddress);
        SharedPreferences preferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String language1 = "ch";
        SharedPreferences sf = getSharedPreferences("language", MODE_PRIVATE);
        String language = sf.getString("language", language1);
        // Maps the stored language to the request value: "en" gives "1", and anything else,
        // including the default "ch", gives "0".
        if ("en".equals(language)) {
            language1 = "1";
        } else {
            language1 = "0";
        }
        String customerNo = preferences.getString("xuhao", "");
        String password = preferences.getString("pwd", "");
        String name = preferences.getString("name", "");

        boolean isPersonLogin = preferences.getBoolean("isPersonLogin", true);

        // Copied into AppState before the password check, so these are set even when no request is
        // sent.
        AppState.customerId = customerNo;
        AppState.userName = name;
        AppState.password = password;
        LogUtils.infoWithTag(TAG, customerNo + name);
        // With no stored password no request is made and no message is posted; userLoaded stays
        // false, so the countdown ends at the login screen.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        ApiUrls2.loginUrl();
        String phoneBrand = PhoneInfoUtils.getDeviceBrand();
        String phoneModel = PhoneInfoUtils.getDeviceModel();
        String systemVersion = PhoneInfoUtils.getOsVersion();
        String version = PhoneInfoUtils.getAppVersionName();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("customerid", customerNo);
        params.put("userid", name);
        params.put("password", password);
        params.put("Language", language1);
        // A missing isPersonLogin entry counts as a personal login and sends "1".
        params.put("type", isPersonLogin ? "1" : "0");

        params.put("IPAddress", ipAddress);
        params.put("Longitude", "");
        params.put("Latitude", "");
        params.put("OS", "android");
        params.put("Brand", phoneBrand + "/" + phoneModel);
        params.put("OSVersion", systemVersion);
        params.put("AppVersion", version);
        // Each of the three field names is followed by its value, e.g. customer C1, user bob and
        // password x give "customeridC1useridbobpasswordx", which is then encrypted with
        // CipherUtils.
        String sign = "customerid" + params.get("customerid") + "userid" + params.get("userid") + "password" + params.get("password");
        params.put("sign", CipherUtils.encryptWithKey(sign));
        LoginRepository.login(params)//
                .subscribe(result -> {
                    Handler target;
                    int what;
                    // Code 1 is success; the session id is stored before the success message is
                    // posted, so it is already set when the handler starts the user-info fetch.
                    if (result.Code == 1) {
                        NetConfig.sessionId = result.Data.getSessionId();
                        target = handler;
                        what = MSG_LOGIN_SUCCESS;
                    } else {
                        target = handler;
                        what = MSG_LOGIN_FAILED;
                    }
                    target.sendEmptyMessage(what);
                }, e -> {
                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_LOGIN_FAILED);
                });
    }

    /**
     * Returns true only when an ad id and a local path are stored and that file exists; the image
     * is then loaded into ivAd, as an animated GIF when the path ends in ".gif" in any letter
     * case.
     */
    private boolean showLocalAd() {
        String localFile = SpfHelper.getString2("ad_file", "ad_local");
        String netUrl = SpfHelper.getString2("ad_file", "ad_net_url");
        String web = SpfHelper.getString2("ad_file", "ad_web");
        int id = SpfHelper.getInt2("ad_file", "ad_id");
        LogUtils.infoWithTag(TAG, "setAd: localPath " + localFile);
        LogUtils.infoWithTag(TAG, "setAd: localUrl " + netUrl);
        LogUtils.infoWithTag(TAG, "setAd: webUrl " + web);
        LogUtils.infoWithTag(TAG, "setAd: adId " + id);

        if (id == 0 || TextUtils.isEmpty(localFile)) {
            return false;
        }

        // The ad is tappable only when a web address is stored for it.
        if (!TextUtils.isEmpty(web)) {
            ivAd.setOnClickListener(v -> {
                openUrl(web);
                handler.removeCallbacksAndMessages(this);
                countDownTimer.cancel();
                // Together with the cancelled countdown, these flags stop the skip button and the
                // handler from opening another screen after the browser.
                navigated = true;
                adClicked = true;
                finish();
            });
        }
        if (new File(localFile).exists()) {
            if (localFile.toLowerCase().endsWith(".gif")) {
                LogUtil.i("AdActivity", "localPath Gif");
                ImageLoader.with(AdActivity.this).asGif().load(localFile).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(ivAd);
            } else {
                LogUtils.infoWithTag(TAG, "localPath ");
                ImageLoader.with(this).load(localFile).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(ivAd);
            }
            return true;
        } else {
            // cached ad file is gone, forget the stored ad
            SpfHelper.putString2("ad_file", "ad_local", "");
            SpfHelper.putString2("ad_file", "ad_net_url", "");
            SpfHelper.putString2("ad_file", "ad_web", "");
            SpfHelper.putInt2("ad_file", "ad_id", 0);
            return false;
        }
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The viewer is started in a new task; this activity finishes right after starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Back is ignored, so the splash is left only by the countdown, skip, a login failure or an ad
     * tap.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Set only by an ad tap; the handler drops every message once it is true.
     */
    private boolean adClicked = false;

    /**
     * Opens the splash from another activity with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class));
    }
}
