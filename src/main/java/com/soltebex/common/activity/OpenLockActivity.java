/*
 * Locks the app behind a gesture pattern. A drawn pattern becomes a digit string and is compared
 * with the one stored under key "password" in the "password" preferences; a match finishes the
 * screen with a success extra. Each miss increments num, and the third miss disables touch on the
 * lock and shows the forgot-password button. That button opens a dialog that checks the account
 * password through LoginRepository.login. On success it stores the returned session id in
 * NetConfig and opens SettingGestrueActivity so a new pattern can be set. Back presses go to the
 * home screen, so this screen cannot be popped.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.utils.CipherUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PhoneInfoUtils;
import com.soltebex.common.view.gesture.GestureLock;

import java.util.HashMap;
import java.util.List;

public class OpenLockActivity extends Activity {
    private EditText et;
    private Button forgetpassword;
    private TextView back;
    private String password;
    private GestureLock gestureLock;
    private TextView tv;
    /**
     * Consecutive failed draws. Within this class it is reset to zero only on a match, and
     * reaching 3 locks the pattern pad.
     */
    int num = 0;
    /**
     * Request code passed by the caller as a string extra. On success it is parsed and sent back
     * as the result code.
     */
    private String requestcode;
    private ProgressDialog prDialog;
    private PhoneInfoUtils phoneInfoUtils;//手机信息工具类
    /**
     * Local IP address, read again each time the forgot-password dialog opens and sent as
     * "IPAddress".
     */
    private String ips4 = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this runs ahead of both
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_greture);
        requestcode = getIntent().getStringExtra("requestcode");
        tv = (TextView) findViewById(R.id.tv_lockGreture);
        back = (TextView) findViewById(R.id.list_back_btn);
        // The back text button stays hidden so the lock cannot be dismissed from the layout.
        back.setVisibility(View.GONE);

        forgetpassword = (Button) findViewById(R.id.btn_wjmm);
        forgetpassword.setOnClickListener(v -> BtnClick(v));
        SharedPreferences pp = getSharedPreferences("password",
                Context.MODE_PRIVATE);
        password = pp.getString("password", "4444");// 4444为默认密码
        if (password.equals("4444")) {// 如果密码为4444 则默认没有手势密码
            Toast.makeText(this, R.string.setgesture, Toast.LENGTH_SHORT).show();
        }
        gestureLock = (GestureLock) findViewById(R.id.gestruelock_js);

        // Runs after each completed draw. A null list skips the comparison and counts as a
        // failure.
        gestureLock.setOnDrawFinishedListener(list -> {

            if (list != null) {
                // Point indices are concatenated with no separator, so a path through points 1, 2,
                // 5, 8 becomes "1258" and must equal the stored string exactly.
                StringBuilder sb = new StringBuilder();
                for (Integer i : list) {
                    sb.append(i);
                }
                String s = sb.toString();

                if (password.equals(s)) {
                    Toast.makeText(OpenLockActivity.this, R.string.unlocksuccess, Toast.LENGTH_SHORT).show();
                    num = 0;
                    Intent i = new Intent();
                    i.putExtra("successornot", true);
                    // Without the extra, no result is set. A non-numeric extra makes
                    // Integer.parseInt throw NumberFormatException.
                    if (requestcode != null) {
                        OpenLockActivity.this.setResult(Integer.parseInt(requestcode), i);

                    }
                    OpenLockActivity.this.finish();
                    return true;
                }
            }
            // Reached both for a null list and for a pattern that does not match.
            Toast.makeText(OpenLockActivity.this,
                    R.string.unlockfailed,
                    Toast.LENGTH_SHORT).show();
            num++;// 累计错误次数
            // Worked example: after the first miss num is 1 and the hint shows 3 - 1 = 2 tries
            // left. On the third miss num becomes 3 and the lock branch runs instead of the hint.
            if (num >= 3) {
                gestureLock.resetPoints();
                // Turns off touch input on the lock. Nothing in this class turns it back on, so
                // leaving the lock then depends on the forgot-password path.
                gestureLock.touchEnabled = false;
                back.setVisibility(View.GONE);
                tv.setText(getString(R.string.alreadylock));
                forgetpassword.setVisibility(View.VISIBLE);
            } else {
                tv.setText(String.format(getString(R.string.lock_error_hint), (3 - num)));
            }
            return false;
        });

    }

    /**
     * Starts the launcher through ACTION_MAIN with CATEGORY_HOME without finishing this activity,
     * so the lock is still on top when the app returns.
     */
    private void gohome() {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        OpenLockActivity.this.startActivity(intent);
    }

    /**
     * super is not called, so the default back behavior never finishes the lock screen.
     */
    @Override
    public void onBackPressed() {

        gohome();

    }

    /**
     * Dispatches on the clicked view's id. Only the forgot-password button does anything; the back
     * id and other ids fall through with no effect.
     */
    public void BtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wjmm://忘记手势密码

                showDialog();//显示忘记密码的dialog
                break;
            case R.id.list_back_btn:// 返回

                break;
            default:
                break;
        }
    }

    //点击忘记密码
    private void showDialog() {
        // Created lazily on the first dialog and reused afterwards.
        if (phoneInfoUtils == null) {
            phoneInfoUtils = new PhoneInfoUtils();
        }
        ips4 = phoneInfoUtils.getLocalIpAddress(this);//获取ip地址
        LogUtils.debugWithTag("psdnIp", "==========psdnIp====IP地址===" + ips4);
        AlertDialog.Builder builder = new AlertDialog.Builder(OpenLockActivity.this);
        builder.setTitle(getString(R.string.validate));
        LayoutInflater li = LayoutInflater.from(OpenLockActivity.this);
        View v = li.inflate(R.layout.gestrueforgetpassworddialog, null);
        et = (EditText) v.findViewById(R.id.et_enter_password);
        builder.setView(v);
        // On confirm, shows a progress dialog, builds the login parameters from the "user"
        // preferences plus device details, and sends them. The progress dialog is dismissed in
        // both the success and error callbacks.
        builder.setPositiveButton(getString(R.string.quren), (arg0, arg1) -> {
            String pwd = et.getText().toString();
            prDialog = new ProgressDialog(OpenLockActivity.this);
            prDialog.setMessage(getString(R.string.validate_now));
            prDialog.show();
            ApiUrls2.loadChangedUrl();
            SharedPreferences pf = OpenLockActivity.this.getSharedPreferences(
                    "user",
                    Context.MODE_PRIVATE);
            // A missing flag defaults to true, which is sent as type "1"; false is sent as "0".
            boolean isuser = pf.getBoolean("isPersonLogin", true);
            String dBrand = PhoneInfoUtils.getDeviceBrand();
            String dModel = PhoneInfoUtils.getDeviceModel();
            String osVersion = PhoneInfoUtils.getOsVersion();
            String appVersion = PhoneInfoUtils.getAppVersionName();

            HashMap<String, String> params = new HashMap<String, String>();
            // customerid and userid come from the keys "xuhao" and "name" and are null when those
            // keys are absent.
            params.put("customerid", pf.getString("xuhao", null));
            params.put("userid", pf.getString("name", null));
            params.put("password", pwd);
            params.put("Longitude", "");
            params.put("Latitude", "");
            params.put("type", isuser ? "1" : "0");
            params.put("IPAddress", ips4);
            params.put("OS", "android");
            params.put("Brand", dBrand + "/" + dModel);
            params.put("OSVersion", osVersion);
            params.put("AppVersion", appVersion);
            // The signed text joins key names and values in a fixed order. For example, customerid
            // 12, userid bob and password x give "customerid12useridbobpasswordx". A null value is
            // concatenated as the text "null".
            params.put("sign", CipherUtils.encryptWithKey(
                    "customerid" + pf.getString("xuhao", null) +
                            "userid" + pf.getString("name", null) +
                            "password" + pwd));
            LoginRepository.login(params)
                    .subscribe(result -> {
                                        prDialog.dismiss();
                                        // Only Code 1 counts as verified; any other code shows the
                                        // validation-failed toast and leaves the lock in place.
                                        if (result.Code == 1) {
                                            //最终如此验证正确
                                            NetConfig.sessionId = result.Data.getSessionId();
                                            Intent intent = new Intent(OpenLockActivity.this, SettingGestrueActivity.class);
                                            OpenLockActivity.this.startActivity(intent);
                                            OpenLockActivity.this.finish();
                                        } else {
                                            Toast.makeText(this, getString(R.string.validatefailed), Toast.LENGTH_SHORT).show();
                                        }

                                    },
                            e -> {
                                // Network or parsing errors end here, dismiss the progress dialog
                                // and show a network-error toast.
                                ThrowableExtension.printStackTrace(e);
                                prDialog.dismiss();
                                Toast.makeText(getApplicationContext(), getString(R.string.intenet_error), Toast.LENGTH_SHORT).show();
                            }
                    );
        });

        // Cancel does nothing beyond closing the dialog, so the lock stays disabled.
        builder.setNegativeButton(getString(R.string.cancel), (arg0, arg1) -> {
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
