/*
 * Base activity that keeps a session usable across screens. Each instance joins ActivityStack
 * while it is alive. While resumed, it listens for local broadcasts about expired sessions,
 * kick-outs, response codes and new versions. It answers them by logging in again with credentials
 * saved in SharedPreferences, by opening the login screen, or by showing a dialog. Dialogs go
 * through showWhenVisible, which waits until onStart has set isStarted; onStop dismisses them
 * along with the progress HUD. The static loggingIn flag is shared by all instances, so only one
 * auto-login request runs at a time. It also pins the font scale and offers permission and
 * settings helpers.
 */
package com.soltebex.common.activity.base;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.NetConfig;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.OpenLockActivity;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.DownAppVersion;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.receiver.HomeWatcherReceiver;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.utils.AppInfoUtils;
import com.soltebex.common.utils.AppVersionUtils;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.common.utils.ResponseCodeChecker;
import com.soltebex.common.view.ProgressHUD;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AutoLoginAppCompatAty extends SlidingActivity {

    /**
     * Static, and overwritten in every onCreate with that activity's local class name. It
     * therefore holds the name of the most recently created instance, which is not necessarily
     * this one.
     */
    public static String logTag = "AutoLoginAppAty";
    /**
     * True between onStart and onStop. showWhenVisible checks it to decide whether a dialog can be
     * shown now or must wait.
     */
    private boolean isStarted;
    private AlertDialog kickOutDialog;
    private AlertDialog updateDialog;
    AlertDialog settingDialog;
    private String ipAddress = "";
    private PhoneInfoUtils ipProvider;
    /**
     * Static, so the guard against concurrent auto-login covers every activity instance. autoLogin
     * sets it and resetLoggingIn clears it.
     */
    public static boolean loggingIn;
    protected ProgressHUD progressHud;
    /**
     * A single receiver shared by all instances. Each activity registers it with its own context
     * in onStart and unregisters it in onStop.
     */
    private static HomeWatcherReceiver homeWatcherReceiver;


    /**
     * Its callback returns true, so any message sent to this handler counts as handled with no
     * further action. It is used for delayed posts and is passed to InfoNet.getUserInfo.
     */
    private Handler handler = new Handler(msg -> true);
    private AutoLoginBoardReceiver boardReceiver;
    private static LocalBroadcastManager localBroadcastManager;
    String dialogTitle;
    String dialogMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the process-wide default Locale follow this configuration's locale, so
        // Locale-dependent formatting uses it.
        Locale.setDefault(getResources().getConfiguration().locale);
        logTag = getLocalClassName();

        // 将当前Activity入栈
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;

        // The lock screen opens only when the pattern is enabled and
        // AppState.needUnlock is set.
        SharedPreferences sp = getSharedPreferences("password", MODE_PRIVATE);
        boolean isopengrestrue = sp.getBoolean("isopengrestrue", false);
        if (isopengrestrue && AppState.needUnlock) {
            startOpenLock(this);
            // Cleared here so the lock screen opens once per unlock request rather than on every
            // onStart.
            AppState.needUnlock = false;
        }
        // Registered in every onStart and unregistered in every onStop, so the two calls stay
        // paired.
        registerHomeWatcher(this);
    }

    private void startOpenLock(Activity activity) {
        Intent intent = new Intent(activity, OpenLockActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered in onResume and removed in onPause. Only the foreground
        // activity therefore reacts to these broadcasts, and one broadcast is not handled by every
        // screen in the stack.
        registerBoardReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterBoardReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
        unregisterHomeWatcher(this);
        // Dialogs and the HUD belong to this window, so they are torn down here. A dialog
        // requested while the activity is stopped is retried by showWhenVisible.
        dismissDialogs();
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        // 将当前Activity出栈
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void dismissDialogs() {
        if (kickOutDialog != null && kickOutDialog.isShowing()) {
            kickOutDialog.dismiss();
        }

        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
    }

    /**
     * 注册广播接收器
     */
    protected void registerBoardReceiver() {
        // The null check keeps repeated onResume calls from registering a second receiver.
        // unregisterBoardReceiver resets the field to null.
        if (boardReceiver == null) {
            IntentFilter filter = new IntentFilter();
            // Actions are matched by exact string in AutoLoginBoardReceiver.onReceive. Any action
            // added here needs a matching case there.
            filter.addAction("com.soltebex.dherss.activity.base.login");
            filter.addAction("com.soltebex.dherss.activity.base.kit_out");
            filter.addAction("com.soltebex.dherss.code_check");
            filter.addAction("com.soltebex.dherss.activity.base.update_version");
            boardReceiver = new AutoLoginBoardReceiver();

            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(this);
            }
            localBroadcastManager.registerReceiver(boardReceiver, filter);
        }
    }

    /**
     * 注销广播接收器
     */
    protected void unregisterBoardReceiver() {
        if (boardReceiver != null) {
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(this);
            }
            localBroadcastManager.unregisterReceiver(boardReceiver);
            boardReceiver = null;
        }
    }

    /**
     * Declared as an inner class so that each case works on the registering activity's dialogs and
     * fields.
     */
    public class AutoLoginBoardReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.soltebex.dherss.activity.base.login":
                    // While AppState.ignoreLoginBroadcasts is set, both session-expiry and
                    // kick-out broadcasts are dropped.
                    if (AppState.ignoreLoginBroadcasts) {
                        return;
                    }
                    // Screens that allow it log in again in place with the saved login; one
                    // re-login runs at a time.
                    if (shouldAutoLogin()) {
                        if (!loggingIn) {
                            autoLogin();
                        }
                        return;
                    }
                    // Reached when shouldAutoLogin returns false. A non-null sessionId shows the
                    // timeout toast, and a null one only writes a log line. Both cases then open
                    // LoginActivity.
                    if (NetConfig.sessionId != null) {
                        Toast.makeText(getBaseContext(), "您长时间未操作，请重新登录",
                            Toast.LENGTH_SHORT).show();
                    } else {
                        LogUtils.debugWithTag(logTag, "========程序崩溃============");
                    }
                    // This activity is not finished, so it stays in the stack below the login
                    // screen.
                    goToLogin();
                    break;
                case "com.soltebex.dherss.activity.base.kit_out":
                    if (AppState.ignoreLoginBroadcasts) {
                        return;
                    }
                    // The dialog text comes from the key_message extra, which is null when the
                    // extra is absent. The dialog is built once per activity, so later broadcasts
                    // reuse the first message.
                    String msg = intent.getStringExtra("key_message");
                    showKickOutDialog(msg);
                    break;
                case "com.soltebex.dherss.code_check":
                    // A missing key_code extra defaults to 1. The code and message are passed to
                    // ResponseCodeChecker to be shown.
                    ResponseCodeChecker.showCodeMessage(intent.getIntExtra("key_code", 1),
                        intent.getStringExtra("key_message"),
                        getBaseContext());
                  break;
                // The dialog reads version data already stored in DownAppVersion. No extras are
                // read from this intent.
                case "com.soltebex.dherss.activity.base.update_version":
                  LogUtils.infoWithTag(logTag,"onReceive: ");
                  showUpdateDialog();
            }
        }
    }

    private void showKickOutDialog(String message) {
        // Returning while the dialog is already showing stops several kick-out broadcasts from
        // stacking duplicate dialogs.
        if (kickOutDialog != null && kickOutDialog.isShowing()) {
            return;
        }

        if (kickOutDialog == null) {
            kickOutDialog = new AlertDialog.Builder(this)
                .setMessage(message).setTitle(R.string.tishi)
                .setIcon(R.drawable.oa_task_tixing)
                .setPositiveButton(R.string.quren, (dialog, which) -> {
                    // Confirming starts LoginActivity, finishes this activity and then asks
                    // ActivityStack to finish all the others.
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    finish();
                    ActivityStack.getInstance().finishAll();
                }).create();
            // Back and outside touches do not close it, so the confirm button is the only way out.
            kickOutDialog.setCanceledOnTouchOutside(false);
            kickOutDialog.setCancelable(false);
        }
        LogUtils.infoWithTag(logTag, "  canShowDialog " + isStarted);
        showWhenVisible(kickOutDialog);
    }

  public void showUpdateDialog() {
    // Unlike the kick-out dialog, this one is rebuilt on every call, so it always shows the
    // current DownAppVersion values.
    if (updateDialog != null && updateDialog.isShowing()) {
      return;
    }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getString(R.string.update_right_now_or_not));
      builder.setMessage(getString(R.string.now_version)
          + ":"
          + AppInfoUtils.getVersionName()
          + "\n"
          + getString(R.string.newst_version)
          + ":"
          + DownAppVersion.dversion
          + "\n"
          + getString(R.string.newst_version_descrition)
          + ":"
          + DownAppVersion.ddescrition);
      // Confirming passes the new version to downloadApk. Cancel has an empty listener, so the
      // button only closes the dialog.
      builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> AppVersionUtils
          .downloadApk(getBaseContext(), DownAppVersion.dversion))
          .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
          });
      updateDialog = builder.create();
      updateDialog.setCanceledOnTouchOutside(false);
      showWhenVisible(updateDialog);
  }

    private void autoLogin() {
        if (ipProvider == null) {
            ipProvider = new PhoneInfoUtils();
        }
        ipAddress = ipProvider.getLocalIpAddress(this);
        LogUtils.debugWithTag(logTag, "==========psdnIp====IP地址===" + ipAddress);
        // Set before the request is sent, so a login broadcast that arrives while it is in flight
        // skips autoLogin.
        loggingIn = true;

        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences languagePreferences = getSharedPreferences("language", MODE_PRIVATE);
        // Language is "1" only when the saved value is exactly "en". Any other value, including
        // the default "ch", sends "0".
        String languageValue = languagePreferences.getString("language", "ch");
        String Language = "0";
        if ("en".equals(languageValue)) {
            Language = "1";

        } else {
            Language = "0";
        }
        String xuhaoValue = preferences.getString("xuhao", "");
        String pwdValue = preferences.getString("pwd", "");
        String nameValue = preferences.getString("name", "");
        // type is "1" when isPersonLogin is true or absent, and "0" only when it was saved as
        // false.
        boolean isLogin = preferences.getBoolean("isPersonLogin", true);
        // The saved credentials are copied into AppState before the request, whether or not the
        // login then succeeds.
        AppState.customerId = xuhaoValue;
        AppState.userName = nameValue;
        AppState.password = pwdValue;
        LogUtils.infoWithTag(logTag, xuhaoValue + nameValue);
        String brand = PhoneInfoUtils.getDeviceBrand();
        String model = PhoneInfoUtils.getDeviceModel();
        String version = PhoneInfoUtils.getOsVersion();
        String appVersionName = PhoneInfoUtils.getAppVersionName();

        showLoginAgainProgress(false);

        Map<String, String> map = new HashMap<>();
        map.put("customerid", xuhaoValue);
        map.put("userid", nameValue);
        map.put("password", pwdValue);
        map.put("Language", Language);
        // No coordinates are sent on this path.
        map.put("Longitude", "");
        map.put("Latitude", "");
        map.put("type", isLogin ? "1" : "0");
        map.put("IPAddress", ipAddress);
        map.put("OS", "android");
        map.put("Brand", brand + "/" + model);
        map.put("OSVersion", version);
        map.put("AppVersion", appVersionName);
        // Key names and values are joined in a fixed order. For example, customerid A, userid b
        // and password c give "customeridAuseridbpasswordc", which is then signed by
        // CipherUtils.encryptWithKey.
        String encryptStr = "customerid" + xuhaoValue + "userid" + nameValue + "password" + pwdValue;
        map.put("sign", CipherUtils.encryptWithKey(encryptStr));
        // Both the success and the error callback dismiss the HUD and end with resetLoggingIn, so
        // the guard is always released.
        LoginRepository.login(map).subscribe(result -> {
            if (progressHud != null) {
                progressHud.dismiss();
            }

            // Success needs Code 1 and non-null Data. The new session id goes into
            // NetConfig.sessionId, which the login branch checks, and user info is then reloaded
            // through handler.
            if (result.Code == 1 && result.Data != null) {
                NetConfig.sessionId = result.Data.getSessionId();
                Toast.makeText(getBaseContext(), "重新登录成功", Toast.LENGTH_SHORT).show();
                InfoNet.getUserInfo(handler);
            } else {
                Toast.makeText(getBaseContext(), result.Message, Toast.LENGTH_SHORT).show();
                goToLogin();
            }
            resetLoggingIn();
        }, e -> {
            ThrowableExtension.printStackTrace(e);
            if (progressHud != null) {
                progressHud.dismiss();
            }
            Toast.makeText(getBaseContext(), R.string.autologin_failed, Toast.LENGTH_SHORT).show();
            goToLogin();
            resetLoggingIn();
        });
    }

    private void resetLoggingIn() {
        // loggingIn stays true for 3000 ms after the request finishes, so login broadcasts
        // arriving in that window do not start another login.
        handler.postDelayed(() -> loggingIn = false, 3000);
    }

    /**
     * Whether an expired session is renewed with the saved login (autoLogin) instead of opening
     * the login screen. Screens return false to go to the login screen.
     */
    protected boolean shouldAutoLogin() {
        return true;
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 重新登录显示对话框
     */
    public void showLoginAgainProgress(boolean cancelable) {
        showProgress(false, getString(R.string.login_again_now));
    }

    public void showProgress(boolean cancelable, String message) {
        // Any HUD that is showing is dismissed first, so progressHud refers to the only HUD on
        // screen.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        progressHud = ProgressHUD.show(this, message, false, null);
    }

    public void hideProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.cancel();
        }
    }

    public void restartActivity() {
        // Starts a new instance of the same concrete subclass, then finishes this one.
        Intent intent = new Intent(this, getClass());
        startActivity(intent);
        finish();
    }

    private void registerHomeWatcher(Context context) {
        // 注册Home键监听
        if (homeWatcherReceiver == null) {
            homeWatcherReceiver = new HomeWatcherReceiver();
        }
        final IntentFilter mHomeFilter = new IntentFilter(
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeWatcherReceiver, mHomeFilter);
    }

    private void unregisterHomeWatcher(Context context) {
        if (homeWatcherReceiver != null) {
            // Unregistering a receiver that this context never registered throws
            // IllegalArgumentException. onStop is always preceded by the onStart that registered
            // it.
            context.unregisterReceiver(homeWatcherReceiver);
        }
    }

    public boolean checkPermission(String permission) {
        // Below API 23 (Android 6.0), permissions are granted at install time, so the check
        // returns true there. From API 23 on it asks ActivityCompat.
        return !isMarshmallowOrLater() || isPermissionGranted(permission);
    }

    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isPermissionGranted(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // Opens this app's details page in system settings, where the user can grant permissions
        // that were denied earlier.
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));

        intent.addCategory("android.intent.category.DEFAULT");
        activity.startActivity(intent);
    }

    public void showSettingDialog(final String title, final String message) {
        // A call made while the dialog is showing closes it and returns without building a new
        // one.
        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.cancel();
            return;
        }
        // Cancel clears settingDialog. The positive button opens this app's settings through
        // openAppSettings.
        settingDialog = new AlertDialog.Builder(this).setTitle(title)
            .setMessage(message).setNegativeButton(R.string.cancel,
                (dialog, which) -> settingDialog = null)
            .setPositiveButton(R.string.setting, (dialog, which) -> openAppSettings(this)).create();
        showWhenVisible(settingDialog);
        dialogTitle = title;
        dialogMessage = message;
    }

    private void showWhenVisible(final AlertDialog alertDialog) {
        if (alertDialog == null) {
            return;
        }
        // When the activity is stopped, the check is retried every 1000 ms until isStarted is
        // true. Each pending retry keeps the dialog and this activity referenced until then.
        if (isStarted) {
            alertDialog.show();
        } else {
            handler.postDelayed(() -> showWhenVisible(alertDialog), 1000);
        }
    }

    /**
     * @param bdLocation pass location information to check location is correct
     *                   or not
     * @return true is location is not right , false when location is right
     */
    public boolean isLocationInvalid(BDLocation bdLocation) {
        return bdLocation.getLocType() == 62 || bdLocation.getLatitude() == Double.MIN_VALUE;
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Forces fontScale to 1 so text keeps the layout's sp sizes whatever the system font-size
        // setting is. This runs on every getResources call but only updates the configuration when
        // the scale differs.
        if (res != null && res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
