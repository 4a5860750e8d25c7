/*
 * Lets the user join another cloud server by invitation code. The code is looked up through
 * PublicCloudRepository, and a confirm dialog names the server. Confirming stores the server
 * address in preferences, repoints ApiUrls at it and restarts at the login screen. The lookup is
 * bound to the DESTROY event, so a response that arrives after the screen is gone is dropped. A
 * progress HUD covers the lookup and is hidden on every result path and in onDestroy.
 */
package com.soltebex.public_cloud.act;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.base.SlidingActivity;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.public_cloud.bean.CloudInfoBean;
import com.soltebex.public_cloud.repository.PublicCloudRepository;
import com.trello.rxlifecycle.android.ActivityEvent;
import a8.soltebex.com.precommon.net.NetConfig;

public class JoinOtherCloudAct extends SlidingActivity {
    private static final String TAG = "JoinOtherCloudAct";
    @BindView(R.id.tv_btn_delte) ImageView tvBtnDelte;
    @BindView(R.id.et_organiation_structure_user_name) EditText etOrganiationStructureUserName;
    @BindView(R.id.tv_btn_join_other_cloud) TextView tvBtnJoinOtherCloud;
    /**
     * A new HUD is created on each showProgress call rather than reused.
     */
    protected ProgressHUD progressHud;
    @BindView(R.id.ll_join_ohter_cloud) LinearLayout llJoinOhterCloud;
    /**
     * Kept as a field because the button lambdas, set before builder.create runs, need it to
     * dismiss the dialog.
     */
    private AlertDialog confirmDialog;  // 确认对话框

    public void showProgress(boolean cancelable, String msg) {
        // An open HUD is dismissed first so two are never stacked.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        progressHud = ProgressHUD.show(this, msg, false, null);
    }

    public void hideProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_join_other_cloud);
        // Registering here lets applyCloudServer close this screen along with the others through
        // finishAll; onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this);
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        // The HUD is hidden before the window goes away.
        hideProgress();
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    private void setupViews() {

    }

    @OnClick({R.id.tv_btn_delte, R.id.tv_btn_join_other_cloud})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_delte:
                finish();
                break;
            case R.id.tv_btn_join_other_cloud:
                joinCloud();
                break;
        }
    }

    private void joinCloud() {
        String inviteNumber = etOrganiationStructureUserName.getText().toString().trim();
        // The code is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(inviteNumber)) {
            Toast.makeText(this, "请填写邀请码", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress(false, "加载中");
        PublicCloudRepository.getCloudInfoByCode(inviteNumber)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();

                    // Each failure branch sets msg and falls through to one Toast; only a found
                    // cloud returns early to show the dialog. Code 1 with null Data is treated as
                    // an unknown code.
                    String msg;
                    if (result != null) {
                        if (result.Code == 1) {
                            CloudInfoBean cloudInfo = result.Data;
                            if (cloudInfo != null) {
                                showConfirmDialog(cloudInfo);
                                return;
                            } else {
                                msg = "该邀请码不存在";
                            }
                        } else {
                            msg = result.Message;
                        }
                    } else {
                        msg = "请求异常";
                    }
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    // Network or parsing errors are logged and shown as a general request error.
                    hideProgress();
                    LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                    ThrowableExtension.printStackTrace(throwable);
                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                });
    }

    private void showConfirmDialog(CloudInfoBean cloudInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_add_prompt, null);
        builder.setView(dialogView);

        TextView textView = (TextView) dialogView.findViewById(R.id.tv_message);               //消息
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);              //取消按钮
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);            //确定按钮

        textView.setText("确认加入" + cloudInfo.getServerName() + "？");

        // Cancel leaves the whole screen, not just the dialog.
        tv_cancel.setOnClickListener(v -> {
            confirmDialog.dismiss();
            finish();
        });
        tv_confirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            applyCloudServer(cloudInfo);
        });

        confirmDialog = builder.create();
        // Touches outside cannot close it, so the user must pick one of the two buttons.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void applyCloudServer(CloudInfoBean bean) {
        String serverIp = bean.getServerUrl();
        String serverPort = bean.getServerPort();

        // The current and last ip and port keys are written with the same values in the
        // public-cloud preference file.
        SpfHelper.putString2("file_public_cloud", "key_public_cloud_ip", serverIp);
        SpfHelper.putString2("file_public_cloud", "key_public_cloud_port", serverPort);
        SpfHelper.putString2("file_public_cloud", "key_public_cloud_last_ip", serverIp);
        SpfHelper.putString2("file_public_cloud", "key_public_cloud_last_port", serverPort);

        // 刷新公有云服务
        ApiUrls.defaultHost = serverIp;
        ApiUrls.defaultPort = serverPort;
        ApiUrls.defaultBaseUrl = "http://" + ApiUrls.defaultHost + ":" + ApiUrls.defaultPort + "/";
        LogUtils.infoWithTag(TAG, "===ROOT_URL==" + ApiUrls.defaultBaseUrl);


        //判断是否改变（DefalutRoot_URL   root_url）
        if (!TextUtils.equals(ApiUrls.defaultBaseUrl, ApiUrls.serverBaseUrl)) {
            //再次改变标志位
            SpfHelper.putBoolean2("user", "isPersonLogin", false);
        }

        //还原推送设置
        if (!TextUtils.isEmpty(NetConfig.sessionId)) {
            // Runs only when a session exists: the session id is emptied and the push alias is
            // overwritten with a fixed string, ignoring the callback result.
            NetConfig.sessionId = "";
            JPushInterface.setAlias(this, "abcdefg", (i1, s, set) -> {
            });
        }

        // 跳转到登录界面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", "My_fragment");
        // Auto-login is switched off so the login screen waits for credentials for the new server.
        SpfHelper.putBoolean2("user", "user_isauto_login", false);
        startActivity(intent);
        // startActivity comes first so the login screen is already requested when finishAll closes
        // every registered screen, this one included.
        ActivityStack.getInstance().finishAll();
    }

}
