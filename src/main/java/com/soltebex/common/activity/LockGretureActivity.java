/*
 * Gesture unlock screen: the drawn pattern is compared with the pattern saved in the "password"
 * preferences, and a match finishes the screen with a "successornot" result. After three wrong
 * patterns, drawing is disabled, the back button is hidden and a forgot button appears. That
 * button opens a dialog that checks the account's login password through LoginRepository; on
 * success it stores the new session id and opens SettingGestrueActivity so a new gesture can be
 * set. failedAttempts is shared between the draw listener and nothing else, and back presses
 * depend on the widget's touchEnabled state.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.common.view.gesture.GestureLock;

import java.util.HashMap;
import java.util.List;

public class LockGretureActivity extends Activity {
    private TextView titleText;//标题
    private GestureLock gestureLock;//手势解锁控件
    private String savedPassword;//密码
    /**
     * Counts wrong patterns since the last success; it is reset only by a correct pattern.
     */
    int failedAttempts = 0;//失败次数
    private TextView backButton;
    private Button forgetButton;
    private EditText passwordInput;//输入密码
    private ProgressDialog progressDialog;
    private PhoneInfoUtils deviceInfo;
    private String ipAddress = "";
    /**
     * Kept as text from the "requestcode" extra and parsed to an int only when a result is
     * returned.
     */
    private String requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_greture);
        requestCode = getIntent().getStringExtra("requestcode");
        titleText = (TextView) findViewById(R.id.tv_lockGreture);
        backButton = (TextView) findViewById(R.id.list_back_btn);
        // A caller passing "canback" as "no" gets a screen without a back button.
        if ("no".equals(getIntent().getStringExtra("canback"))) {
            backButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LockGretureActivity.this.finish();
            }
        });
        forgetButton = (Button) findViewById(R.id.btn_wjmm);
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BtnClick(v);
            }
        });

        SharedPreferences preferences = getSharedPreferences("password", Context.MODE_PRIVATE);
        // "4444" is the fallback when no gesture has been saved, and that same value triggers the
        // prompt to set a gesture.
        savedPassword = preferences.getString("password", "4444");
        if (savedPassword.equals("4444")) {
            Toast.makeText(this, R.string.setgesture, Toast.LENGTH_SHORT).show();
        }
        gestureLock = (GestureLock) findViewById(R.id.gestruelock_js);

        gestureLock.setOnDrawFinishedListener(new GestureLock.OnDrawFinishedListener() {

            @Override
            public boolean onDrawFinished(List<Integer> passList) {
                if (passList != null) {
                    StringBuilder builder = new StringBuilder();
                    // Concatenates the point indices in drawing order: points 1, 2, 5 become
                    // "125", which is then compared with the saved string.
                    for (Integer i : passList) {
                        builder.append(i);
                    }
                    String passString = builder.toString();

                    if (savedPassword.equals(passString)) {
                        Toast.makeText(LockGretureActivity.this, R.string.unlocksuccess, Toast.LENGTH_SHORT).show();
                        failedAttempts = 0;
                        Intent data = new Intent();
                        data.putExtra("successornot", true);
                        // Without the "requestcode" extra, no result is set and the screen simply
                        // finishes.
                        if (requestCode != null) {
                            setResult(Integer.parseInt(requestCode), data);
                        }
                        LockGretureActivity.this.finish();
                        return true;
                    }
                }
                Toast.makeText(LockGretureActivity.this, R.string.unlockfailed, Toast.LENGTH_SHORT).show();
                failedAttempts++;
                // On the third failure the widget is cleared and stops taking touches; from then
                // on the forgot-password flow is the only way forward.
                if (failedAttempts >= 3) {
                    gestureLock.resetPoints();
                    gestureLock.touchEnabled = false;
                    backButton.setVisibility(View.GONE);
                    titleText.setText(getString(R.string.alreadylock));
                    forgetButton.setVisibility(View.VISIBLE);
                } else {
                    // Shows the attempts left: after the first failure 3 - 1 = 2, after the second
                    // 1.
                    titleText.setText(String.format(getString(R.string.lock_error_hint), 3 - failedAttempts));
                }
                return false;
            }
        });
    }

    private void goHome() {
        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_HOME);
        startActivity(main);
    }

    @Override
    public void onBackPressed() {
        // While locked out, back sends the user to the home screen instead of closing this screen
        // and revealing what is behind it.
        if (gestureLock.touchEnabled) {
            super.onBackPressed();
        } else {
            goHome();
        }
    }

    /**
     * @param view button点击事件
     */
    public void BtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wjmm:
                showForgetPasswordDialog();
                break;
        }
    }

    /**
     * 弹出验证登录密码的对话框，验证通过后重新设置手势密码
     */
    private void showForgetPasswordDialog() {
        if (deviceInfo == null) {
            deviceInfo = new PhoneInfoUtils();
        }
        // The local IP is read each time the dialog opens and sent as IPAddress with the login
        // check.
        ipAddress = deviceInfo.getLocalIpAddress(this);
        LogUtils.debugWithTag("psdnIp", "==========psdnIp====IP地址===" + ipAddress);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.validate));
        View layout = LayoutInflater.from(this).inflate(R.layout.gestrueforgetpassworddialog, null);
        passwordInput = (EditText) layout.findViewById(R.id.et_enter_password);
        builder.setView(layout);
        builder.setPositiveButton(getString(R.string.quren), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                final String pass = passwordInput.getText().toString();//输入的登录密码
                progressDialog = new ProgressDialog(LockGretureActivity.this);
                progressDialog.setMessage(getString(R.string.validate_now));
                progressDialog.show();
                ApiUrls2.loginUrl();
                SharedPreferences shared = getSharedPreferences("user", Context.MODE_PRIVATE);
                // Defaults to a personal login when the flag was never stored, so "type" is "1" in
                // that case.
                boolean isPersonLogin = shared.getBoolean("isPersonLogin", true);//是不是个人用户登陆了
                String brand = PhoneInfoUtils.getDeviceBrand();//品牌
                String model = PhoneInfoUtils.getDeviceModel();//手机型号
                String OSVersion = PhoneInfoUtils.getOsVersion();
                String AppVersion = PhoneInfoUtils.getAppVersionName();
                HashMap<String, String> params = new HashMap<>();
                // Customer id and user id come from the "user" preferences, under the keys "xuhao"
                // and "name".
                params.put("customerid", shared.getString("xuhao", null));
                params.put("userid", shared.getString("name", null));
                params.put("password", pass);
                params.put("Longitude", "");//经度
                params.put("Latitude", "");//纬度
                params.put("type", isPersonLogin ? "1" : "0");//个人用户1，企业用户0
                params.put("IPAddress", ipAddress);
                params.put("OS", "android");//手机操作系统
                params.put("Brand", brand + "/" + model);//手机品牌，手机型号
                params.put("OSVersion", OSVersion);//手机系统版本
                params.put("AppVersion", AppVersion);//应用版本
                // The sign value is CipherUtils.encryptWithKey over the concatenation
                // "customerid", id, "userid", name, "password", password, in that exact order.
                params.put("sign", CipherUtils.encryptWithKey("customerid" + shared.getString("xuhao", null) + "userid" + shared.getString("name", null) + "password" + pass));
                LoginRepository.login(params)
                        .subscribe(result -> {
                                    progressDialog.dismiss();
                                    // Code 1 means the password was accepted; the session id
                                    // replaces NetConfig.sessionId before the gesture reset screen
                                    // opens and this one finishes.
                                    if (result.Code == 1) {
                                        NetConfig.sessionId = result.Data.getSessionId();
                                        Intent resetIntent = new Intent(LockGretureActivity.this, SettingGestrueActivity.class);
                                        startActivity(resetIntent);
                                        finish();
                                    } else {
                                        Toast.makeText(LockGretureActivity.this, getString(R.string.validatefailed), Toast.LENGTH_SHORT).show();
                                    }
                                }, ex -> {
                                    // On a request error the progress dialog is closed too, so it
                                    // never stays on screen after a failure.
                                    ex.printStackTrace();
                                    progressDialog.dismiss();
                                    Toast.makeText(LockGretureActivity.this.getApplicationContext(), getString(R.string.intenet_error), Toast.LENGTH_SHORT).show();
                                }
                        );
            }
        });

        // Cancel only closes the dialog; the lockout state is unchanged.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
