/*
 * Lets the user choose between the built-in public cloud and one other saved cloud, and share an
 * app invitation. On creation, the activity compares the saved IP and port with the built-in
 * server address to decide which cloud is selected. It fetches the other cloud's name
 * asynchronously and hides that row if the lookup fails. Confirming a cloud rewrites the shared
 * ApiUrls host, port and base URL and saves them. It then clears the session and auto-login and
 * restarts the app at the login screen. The share board builds its text from the selected state
 * and invitation code that initCloudState and applyCloudInfo set.
 */
package com.soltebex.public_cloud.act;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import a8.soltebex.com.precommon.net.NetConfig;
import com.soltebex.ActivityStack;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.base.SlidingActivity;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.public_cloud.bean.CloudInfoBean;
import com.soltebex.public_cloud.repository.PublicCloudRepository;
import com.soltebex.public_cloud.share.ShareListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zaaach.citypicker.util.ToastUtils;

public class PublicCloudSwitchAct extends SlidingActivity {

    private static final String TAG = "PublicCloudSwitchAct";
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.tv_public_cloud_title)
    TextView tvPublicCloudTitle;
    @BindView(R.id.tv_public_cloud_type)
    TextView tvPublicCloudType;
    @BindView(R.id.ll_btn_public_cloud)
    LinearLayout llBtnPublicCloud;
    @BindView(R.id.tv_other_cloud_title)
    TextView tvOtherCloudTitle;
    @BindView(R.id.tv_other_cloud_type)
    TextView tvOtherCloudType;
    @BindView(R.id.ll_btn_other_cloud)
    LinearLayout llBtnOtherCloud;
    @BindView(R.id.ll_btn_add_new_cloud)
    LinearLayout llBtnAddNewCloud;

    /**
     * The single loading indicator; showProgress replaces it and dismissProgress cancels it, so at
     * most one is on screen.
     */
    protected ProgressHUD progressHUD;

    public void showProgress(boolean canCancelable, String msg) {
        // Any visible indicator is dismissed first, so two loads in a row never leave an orphaned
        // dialog behind.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        progressHUD = ProgressHUD.show(this, msg, false, null);
    }

    public void dismissProgress() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.cancel();
        }
    }

    /**
     * Invitation code appended to shared text. It is set to ApiUrls.preLoginCode when the public
     * cloud is active, or to the server code returned by loadCloudInfo when a private cloud is
     * active.
     */
    private String publicCloudCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_cloud_switch);
        ActivityStack.getInstance().addActivity(this);
        // Views must be bound before initViews and initCloudState, because both write to the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
        initCloudState();
        initShareAction();
    }

    @Override
    protected void onDestroy() {
        // The indicator is cancelled before teardown so it does not outlive the activity's window.
        dismissProgress();
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish a share flow that went through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initCloudState() {
        String publicCloudIp = SpfHelper.getString2("file_public_cloud", "key_public_cloud_ip");
        String publicCloudPort = SpfHelper.getString2("file_public_cloud", "key_public_cloud_port");

        LogUtils.infoWithTag(TAG, "==publicCloudIp===" + publicCloudIp
                + "==publicCloudPort===" + publicCloudPort
                + "===publicCloudCode===" + publicCloudCode
        );

        // The public cloud counts as current only when both the saved IP and port equal the
        // built-in server values; a match on just one falls to the private branch.
        if (TextUtils.equals(ApiUrls.serverHost, publicCloudIp) && TextUtils.equals(ApiUrls.serverPort, publicCloudPort)) {
            //公有云
            publicCloudCode = ApiUrls.preLoginCode;
            publicCloudSelected = true;

            llBtnPublicCloud.setSelected(true);
            tvPublicCloudTitle.setSelected(true);
            llBtnOtherCloud.setSelected(false);
            tvOtherCloudTitle.setSelected(false);

            //本地保存的之前加入过的云
            String publicCloudLastIp = SpfHelper.getString2("file_public_cloud", "key_public_cloud_last_ip");
            String publicCloudLastPort = SpfHelper.getString2("file_public_cloud", "key_public_cloud_last_port");
            LogUtils.infoWithTag(TAG, "==publicCloudLastIp===" + publicCloudLastIp
                    + "==publicCloudLastPort===" + publicCloudLastPort
                    + "===publicCloudLastCode===" + SpfHelper.getString2("file_public_cloud", "key_public_cloud_last_code")
            );
            // The second row appears only when both a last IP and a last port were saved;
            // otherwise there is nothing to offer and no request is made.
            if (TextUtils.isEmpty(publicCloudLastIp) || TextUtils.isEmpty(publicCloudLastPort)) {
                llBtnOtherCloud.setVisibility(View.GONE);
            } else {
                llBtnOtherCloud.setVisibility(View.VISIBLE);
                loadCloudInfo(publicCloudLastIp, publicCloudLastPort);
            }
        } else {
            //私有云
            publicCloudSelected = false;
            llBtnPublicCloud.setSelected(false);
            tvPublicCloudTitle.setSelected(false);
            tvOtherCloudTitle.setSelected(true);
            llBtnOtherCloud.setSelected(true);
            llBtnOtherCloud.setVisibility(View.VISIBLE);
            loadCloudInfo(publicCloudIp, publicCloudPort);
        }
    }

    private void initViews() {
        tvOaPlanListTitle.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("企业云");
        tvBtnNewBuild.setText("分享");
        if (BuildFlavor.isBrandedFlavor) {
            tvPublicCloudTitle.setText("ACME云");
            tvPublicCloudType.setText("(高级云)");
            tvOtherCloudType.setText("(简易云)");
            tvBtnNewBuild.setVisibility(View.GONE);
        } else {
            tvPublicCloudTitle.setText("机组监控");
            tvPublicCloudType.setText("(公有云)");
            tvOtherCloudType.setText("(私有云)");
            tvBtnNewBuild.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches a cloud's details by address and fills in the second row. bindUntilEvent(DESTROY)
     * drops the callback once the activity is destroyed, so a late reply cannot touch released
     * views. Only Code == 1 with non-null Data counts as success. A null response, any other code,
     * null Data or an error all hide the second row, and all but the null-Data case also show a
     * toast.
     */
    private void loadCloudInfo(String publicCloudIp, String publicCloudPort) {
        showProgress(false, "加载中");
        PublicCloudRepository.getCloudInfoByAddress(publicCloudIp, publicCloudPort)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(response -> {
                    dismissProgress();
                    if (response != null) {
                        if (response.Code == 1) {
                            CloudInfoBean result = response.Data;
                            if (result != null) {
                                applyCloudInfo(result);
                            } else {
                                //不显示本地的
                                llBtnOtherCloud.setVisibility(View.GONE);
                            }
                        } else {
                            //不显示本地的
                            llBtnOtherCloud.setVisibility(View.GONE);
                            Toast.makeText(this, response.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //不显示本地的
                        llBtnOtherCloud.setVisibility(View.GONE);
                        Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    //不显示本地的
                    llBtnOtherCloud.setVisibility(View.GONE);
                    LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                    dismissProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * The returned server code becomes the invitation code only when a private cloud is selected.
     * With the public cloud selected, the code stays preLoginCode and this lookup only supplies
     * the display name.
     */
    private void applyCloudInfo(CloudInfoBean result) {
        String name = result.getServerName();
        if (!publicCloudSelected) {
            publicCloudCode = result.getServerCode();
        }
        tvOtherCloudTitle.setText(name);
    }

    /**
     * Each id here must be bound with a click listener; the binding class routes every one of them
     * to this method.
     */
    @OnClick({R.id.ll_btn_public_cloud, R.id.ll_btn_add_new_cloud, R.id.ll_btn_other_cloud, R.id.ll_btn_oa_back, R.id.ll_oa_plan_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_public_cloud:
                showJoinDialog(true);
                break;
            case R.id.ll_btn_other_cloud:
                showJoinDialog(false);
                break;
            case R.id.ll_btn_add_new_cloud:
                startActivity(new Intent(this, JoinOtherCloudAct.class));
                break;
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.ll_oa_plan_right:
                if (shareAction != null) {
                    shareAction.open();
                }
                break;
        }
    }

    private AlertDialog promptDialog;

    /**
     * Builds a new confirmation dialog on each call and stores it in promptDialog. Both button
     * listeners dismiss through that field, which is assigned before show(), so it is set by the
     * time a button can be pressed. Tapping outside does not close it.
     */
    private void showJoinDialog(boolean currentPublic) {
        //使用自定义主题风格+自定义布局
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_add_prompt, null);
        builder.setView(view);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvMessage.setText("确认加入该云");

        tvCancel.setOnClickListener(v -> promptDialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            promptDialog.dismiss();
            switchToCloud(currentPublic);
        });
        promptDialog = builder.create();

        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
    }

    private void switchToCloud(boolean currentPublic) {
        if (currentPublic) {
            ApiUrls.defaultHost = ApiUrls.serverHost;
            ApiUrls.defaultPort = ApiUrls.serverPort;
        } else {
            String mIp = SpfHelper.getString2("file_public_cloud", "key_public_cloud_last_ip");
            String mPort = SpfHelper.getString2("file_public_cloud", "key_public_cloud_last_port");
            ApiUrls.defaultHost = mIp;
            ApiUrls.defaultPort = mPort;
            SpfHelper.putBoolean2("user", "isPersonLogin", false);
        }
        ApiUrls.defaultBaseUrl = "http://" + ApiUrls.defaultHost + ":" + ApiUrls.defaultPort + "/";

        //切换云的时候，替换当前正在使用的IP地址和端口
        LogUtils.infoWithTag("PublicCloudSwitchAct", "===ROOT_URL==" + ApiUrls.defaultBaseUrl);

        SpfHelper.putString2("file_public_cloud", "key_public_cloud_ip", ApiUrls.defaultHost);
        SpfHelper.putString2("file_public_cloud", "key_public_cloud_port", ApiUrls.defaultPort);

        //同时清除用户的当前登录token和别名
        if (!TextUtils.isEmpty(NetConfig.sessionId)) {
            NetConfig.sessionId = "";
            JPushInterface.setAlias(PublicCloudSwitchAct.this, "abcdefg", (i, s, set) -> {
            });
        }
        Intent intent = new Intent(PublicCloudSwitchAct.this, LoginActivity.class);
        intent.putExtra("from", "My_fragment");
        // Auto-login is turned off so the login screen waits for credentials for the new cloud
        // instead of reusing the old account.
        SpfHelper.putBoolean2("user", "user_isauto_login", false);
        PublicCloudSwitchAct.this.startActivity(intent);
        // Every tracked activity is closed, so no screen keeps running against the old address
        // once the login screen opens.
        ActivityStack.getInstance().finishAll();
    }

    private ShareListener shareListener;
    private ShareAction shareAction;
    /**
     * Share-board targets: WeChat chat and WeChat Moments.
     */
    final SHARE_MEDIA[] shares = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };

    /**
     * True when the current address is the built-in server. It starts true and is reset by
     * initCloudState; applyCloudInfo and the share text both read it.
     */
    private boolean publicCloudSelected = true;

    /**
     * Prepares the share board that the header's right button opens. A board tap builds a fresh
     * ShareAction for the chosen platform rather than reusing this one, which only drives the
     * board's display and click callback.
     */
    private void initShareAction() {
        shareListener = new ShareListener();
        shareAction = new ShareAction(this)
                .setDisplayList(shares)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-link entry is compared by its mShowWord label and only shows a
                        // toast; it shares nothing.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.showToast(PublicCloudSwitchAct.this, "复制链接按钮");
                        } else {
                            // The invitation code is added only for a private cloud. With the
                            // public cloud selected, the text carries just the download URL.
                            String welcome = "欢迎下载机组监控APP，加入我们！：\n"
                                    + (publicCloudSelected ? ApiUrls2.getAppDownLoadUrl() : ApiUrls2.getAppDownLoadUrl() + "\n您的邀请码为：" + publicCloudCode);
                            new ShareAction(PublicCloudSwitchAct.this)
                                    .withText(welcome)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                });
    }
}
