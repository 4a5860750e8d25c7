/*
 * A splash screen that applies the saved language and loads saved credentials, then opens the
 * login screen or the main screen once its delays have passed. onCreate sets the locale and starts
 * a 2-second CountDownTimer that sets timerFinished. It then calls loadUserPrefs, which starts
 * SplashDelayThread; after its own 2-second sleep that thread posts MSG_SPLASH_DONE to the
 * main-thread handler. The handler picks the next screen from BuildFlavor.skipUpdateCheck and
 * hasPassword, and every launch first checks loginStarted. Along the way it caches a QR code URL
 * and, when skipUpdateCheck is set, a start-screen ad file whose state lives in the "ad_file"
 * preferences.
 */
package com.soltebex.common.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.ADBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.help.JPushAliasHelper;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.net.ConfigNet;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.observable.QrCodeRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.myApplication;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.RxSchedulers;
import rx.Observable;
import rx.functions.Action1;

@Deprecated
public class StartA8New extends Activity{

    private static final String TAG = "StartA8";

    /**
     * Captured in onCreate before applyLanguage, which changes configuration.locale and pushes it
     * back through resources.updateConfiguration; calling applyLanguage before these are set would
     * throw a NullPointerException.
     */
    private Configuration configuration;

    private Resources resources;
    private DisplayMetrics displayMetrics;


    private String ipAddress;
    private PhoneInfoUtils ipHelper;

    /**
     * True only when the saved "pwd" preference is non-empty; loadUserPrefs sets it well before
     * MSG_SPLASH_DONE arrives, because the splash thread sleeps 2000 ms first.
     */
    private boolean hasPassword;
    Intent it = null;

    /**
     * Set once a next screen has been started; every launch path checks it first, so overlapping
     * triggers (the splash message, the delayed runnables, the My_fragment path) cannot open a
     * second screen.
     */
    private boolean loginStarted = false;

    private final static int MSG_SPLASH_DONE = 0;
    private final static int MSG_REQUEST_USER_INFO = 513;
    private final static int MSG_GO_LOGIN = 514;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SPLASH_DONE:
                    // In this flavor loadUserPrefs returns before reading credentials, so
                    // hasPassword is never set and login always opens with show_ad true.
                    if (BuildFlavor.skipUpdateCheck) {
                        it = new Intent(StartA8New.this, LoginActivity.class);
                        it.putExtra("show_ad",true);
                        if(!loginStarted){
                            startActivity(it);
                            loginStarted = true;
                        }
                        finish();
                        return;
                    }

                    // Without a saved password, login opens with no show_ad extra; with one, it
                    // opens with show_ad explicitly false.
                    if (!hasPassword) {
                        // 未保存密码，则需要进入登录页面
                        if(!loginStarted){
                            Intent it = new Intent(StartA8New.this,
                                    LoginActivity.class);
                            startActivity(it);
                            loginStarted = true;
                        }
                        finish();
                        return;


                    }	else {
                        // 已保存密码，进入登录页面且不显示广告
                        if(!loginStarted){
                            it = new Intent(StartA8New.this,
                                    LoginActivity.class);
                            it.putExtra("show_ad",false);
                            startActivity(it);
                            loginStarted = true;
                        }
                        finish();
                    }



                    break;
                // Message 17 refreshes department and member data for the current user, loads the
                // refresh interval into AppState, refreshes the push alias and then opens the main
                // screen.
                case 17:
                    if (AppState.currentUser != null) {
                        DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID()).subscribe();
                    }

                    SharedPreferences sp = getSharedPreferences("shijianjiange", MODE_PRIVATE);
                    // Falls back to 3000 when "jiange" has never been stored.
                    AppState.refreshInterval = sp.getInt("jiange", 3000);
                    JPushAliasHelper.refreshAlias(StartA8New.this);

                    // If the 2-second splash timer has already finished, the main screen opens at
                    // once; otherwise it opens 1500 ms later. For example, a message at 0.8 s
                    // opens it at about 2.3 s. AppState.isLaunching is cleared only on that exit.
                    if (timerFinished) {
                        AppState.isLaunching = false;
                        if(!loginStarted){
                            MainV3Activity.start(StartA8New.this);
                            loginStarted = true;
                        }

                        finish();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppState.isLaunching = false;
                                if(!loginStarted){
                                    MainV3Activity.start(StartA8New.this);
                                    loginStarted = true;
                                }
                                finish();
                            }
                        }, 1500);

                    }

                    break;

                case MSG_REQUEST_USER_INFO:

                    InfoNet.getUserInfo(handler);

                    break;
                case MSG_GO_LOGIN:

                    // Uses the same timer gating as message 17, but opens the login screen instead
                    // of the main screen.
                    if (timerFinished) {
                        it = new Intent(StartA8New.this, LoginActivity.class);
                        if(!loginStarted){
                            startActivity(it);
                            loginStarted = true;
                        }
                        finish();
                    }
                    else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                it = new Intent(StartA8New.this, LoginActivity.class);
                                if(!loginStarted){
                                    startActivity(it);
                                    loginStarted = true;
                                }
                                finish();
                            }
                        }, 1500);

                    }

                    break;
                default:
                    break;
            }

        };
    };


    /**
     * Written by splashTimer.onFinish on the main thread and read by the handler on the same
     * thread; reset to false in onCreate before the timer starts.
     */
    private boolean timerFinished = false;
    /**
     * Counts 2000 ms in total and ticks every 1000 ms; onTick does nothing, so only onFinish,
     * which marks the timer done, has any effect.
     */
    private CountDownTimer splashTimer = new CountDownTimer(2000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {

            timerFinished = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws when the content
        // view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐去它的标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_app);
        timerFinished = false;
        resources = getResources();
        configuration = resources.getConfiguration();
        displayMetrics = resources.getDisplayMetrics();
        applyLanguage();
        ensureIpHelper();
        // A "from" value of My_fragment opens login at once with the same extra and sets
        // loginStarted, so the later splash message only calls finish. MonitorActivity finishes
        // immediately and sets loginStarted so no screen is launched later, yet the rest of
        // onCreate still runs: timer, prefs and QR fetch.
        if ("My_fragment".equals(getIntent().getStringExtra("from"))) {
            LogUtils.debugWithTag(TAG, "===========My_fragment=============");
            Intent intent=new Intent(StartA8New.this,LoginActivity.class);
            intent.putExtra("from","My_fragment");
            if(!loginStarted){
                startActivity(intent);
                loginStarted = true;
            }

        } else if ("MonitorActivity".equals(getIntent().getStringExtra("from"))) {
            this.finish();
            loginStarted = true;
            applyLanguage();
        }



        // Clears the "infile" key from the default preferences on every launch.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("infile").apply();;

        // Runs alongside SplashDelayThread, which loadUserPrefs starts next. Both wait 2000 ms, so
        // when MSG_SPLASH_DONE arrives, timerFinished may or may not already be true.
        splashTimer.start();

        loadUserPrefs();


        // The QR URL is stored only when non-empty, so an empty result keeps any URL saved
        // earlier; errors are only printed.
        QrCodeRepository.fetchQrCode()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(qrCodeURLResult -> {
                            if (!TextUtils.isEmpty(qrCodeURLResult.Data.getQrCodeUrl())) {
                                SpfHelper.putString2("qr_file", "QR_URL", qrCodeURLResult.Data.getQrCodeUrl());
                            }
                        },
                        throwable -> {
                            ThrowableExtension.printStackTrace(throwable);
                        });
    }

    private void ensureIpHelper() {
        if (ipHelper == null) {
            ipHelper = new PhoneInfoUtils();
        }
    }

    /**
     * Starts the splash thread first, so the 2-second delay begins in every flavor. With
     * skipUpdateCheck it loads the ad and returns without touching AppState credentials or
     * hasPassword.
     */
    private void loadUserPrefs() {

        new SplashDelayThread().start();

        if (BuildFlavor.skipUpdateCheck) {
            loadStartAd();
            return;
        }

        SharedPreferences userInfo = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences spf_l = getSharedPreferences("language", MODE_PRIVATE);

        String s = spf_l.getString("language", "ch");
        if ("en".equals(s)) {


        } else {


        }
        // Missing keys become empty strings, and they are copied into AppState as-is.
        String xuhao = userInfo.getString("xuhao", "");
        String pwd = userInfo.getString("pwd", "");
        String name = userInfo.getString("name", "");
        boolean isUserChecked = userInfo.getBoolean("isPersonLogin",
                true);

        AppState.customerId=xuhao;
        AppState.userName=name;
        AppState.password=pwd;
        LogUtils.infoWithTag(TAG,xuhao+name);

        if (null != ipHelper) {
            ipAddress = ipHelper.getLocalIpAddress(this); // 用得到获得当前连接的IP地址
            LogUtils.debugWithTag(TAG, "==========psdnIp====IP地址===" + ipAddress);
        }

        // An empty or missing "pwd" leaves hasPassword false, which routes the splash message to
        // plain login.
        hasPassword = !TextUtils.isEmpty(pwd) ? true : false;

    }

    /**
     * Emits the config string, parses it into Result<ADBean>, then works out a local ad file path
     * on the io scheduler; the subscriber records that path as "ad_local". An empty config
     * completes without emitting, so "ad_file" stays untouched.
     */
    private void loadStartAd() {

        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {

            String s = ConfigNet.fetchConfig();
            LogUtils.infoWithTag(TAG, "getStartAD: s ad ->" + s);
            if (TextUtils.isEmpty(s)) {
                subscriber.onCompleted();
                return;
            }
            subscriber.onNext(s);

        })
                .map(ob -> {
                    String string = (String) ob;
                    return (Object) GsonUtils.parseResult(string, ADBean.class);
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .map(string -> {
                    Result<ADBean> resultBean = (Result<ADBean>) string;
                    // When ad id 0 comes back, all ad keys are cleared and the path is "". If the
                    // id matches the stored one and ad_local is set, that path is reused with no
                    // download. Otherwise the old file is deleted and the new file downloaded.
                    // Example: stored id 5 with a cached file, and id 5 returns, so the cached
                    // path is reused; id 6 returns, so the old file is deleted and the file is
                    // downloaded.
                    if (null != resultBean && null != resultBean.Data) {
                        int id = resultBean.Data.getADId();
                        // The download URL is ApiUrls.defaultBaseUrl with the ad's relative file
                        // URL appended.
                        String url = ApiUrls.defaultBaseUrl + resultBean.Data.getFileUrl();
                        String webUrl = resultBean.Data.getUrl();
                        webUrl = TextUtils.isEmpty(webUrl) ? "" : webUrl;
                        int oldId = SpfHelper.getInt2("ad_file", "ad_id");
                        String localUrl = SpfHelper.getString2("ad_file", "ad_local");


                        // The new id is saved before the download, so if the download fails ad_id
                        // is updated while ad_local is empty; the next launch with the same id
                        // then finds ad_local empty and downloads again.
                        SpfHelper.putInt2("ad_file", "ad_id", id);
                        if (id != 0) {
                            if (id != oldId) {

                                deleteLocalFile(localUrl);
                            } else {

                                if (!TextUtils.isEmpty(localUrl)) {
                                    string = localUrl;
                                    return string;
                                }
                            }
                            SpfHelper.putString2("ad_file", "ad_local", "");
                            SpfHelper.putString2("ad_file", "ad_net_url", url);
                            SpfHelper.putString2("ad_file", "ad_web", webUrl);
                            try {
                                string = HttpClient2.downloadFile(url, myApplication.getInstance().getDownloadDir());
                            } catch (IOException e) {
                                // A failed download yields an empty path, which the subscriber
                                // stores as ad_local.
                                string = "";
                            }
                        } else {
                            SpfHelper.putString2("ad_file", "ad_net_url", "");
                            SpfHelper.putString2("ad_file", "ad_local", "");
                            SpfHelper.putInt2("ad_file", "ad_id", 0);
                            string = "";
                        }
                    } else {
                        string = "";
                    }
                    return string;
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(o -> {
                    String filePath = (String) o;
                    LogUtils.infoWithTag(TAG, "filePath -- > " + filePath);
                    String old = SpfHelper.getString2("ad_file", "ad_local");
                    if (!filePath.equals(old)) {
                        deleteLocalFile(old);
                        SpfHelper.putString2("ad_file", "ad_local", filePath);
                    }
                }, (Action1<Throwable>) ThrowableExtension::printStackTrace);

    }

    /**
     * Ignores empty paths; the boolean returned by File.delete is not checked.
     */
    private void deleteLocalFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            File abandonFile = new File(url);
            abandonFile.delete();
        }
    }


    /**
     * 程序开始调用
     */
    private void applyLanguage() {
        SharedPreferences spf = getSharedPreferences("language", MODE_PRIVATE);

        String s = spf.getString("language", "ch");
        LogUtils.infoWithTag("7878", s);
        if ("ch".equals(s)) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("en".equals(s)) {
            configuration.locale = Locale.US;
        }else {
            return;
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }


    /**
     * Together with onPause, reports this activity's resume and pause to JPush.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(getApplicationContext() );
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(getApplicationContext());
    }

    /**
     * Creates the message, sleeps 2000 ms off the main thread, then sends MSG_SPLASH_DONE; if
     * interrupted, it prints the stack trace and sends the message early.
     */
    class SplashDelayThread extends Thread {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = MSG_SPLASH_DONE;
            try {
                sleep(2000);
            } catch (InterruptedException e) {
                ThrowableExtension.printStackTrace(e);
            }
            handler.sendMessage(msg);
        }
    }
}
