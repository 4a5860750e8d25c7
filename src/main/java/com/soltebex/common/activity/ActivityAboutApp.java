/*
 * Shows app information and checks for a newer version on request. onCreate binds the views, then
 * initViews draws a download QR code, the version name, the app code and, when a stored URL
 * exists, a second QR image. The update button shows a progress dialog and starts
 * loadLatestVersion, which fetches and parses the latest version and hands it to
 * handleVersionInfo; that method either calls showUpdateDialog or shows a toast saying the app is
 * current. progressDialog is shared between the click handler and both subscriber callbacks.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.bean.Appversionbean;
import com.soltebex.common.bean.DownAppVersion;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.net.AppNet;
import com.soltebex.common.utils.AppInfoUtils;
import com.soltebex.common.utils.AppVersionUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.QrCodeUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ActivityAboutApp extends AutoLoginAppCompatAty {

    @BindView(R.id.about_back)
    ImageView aboutBack;
    @BindView(R.id.common_title_RL)
    LinearLayout commonTitleRL;
    @BindView(R.id.tv_bb)
    TextView tvBb;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_A8keyw)
    TextView tvA8keyw;
    @BindView(R.id.tv_A8key)
    TextView tvA8key;
    @BindView(R.id.tv_descrition)
    TextView tvDescrition;
    @BindView(R.id.btn_checkforupdate)
    Button btnCheckforupdate;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.iv_wechat_qr)
    ImageView ivWechatQr;
    @BindView(R.id.tv_wechat_qr)
    TextView tvWechatQr;
    /**
     * A new dialog is created on each update click and dismissed in both the success and the error
     * callback of loadLatestVersion.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding must follow setContentView because it looks the views up in the inflated layout,
        // and initViews relies on the bound fields being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Encodes the default base URL plus the download path, not the server base URL, into a
        // square bitmap of 200 dp on each side, converted to pixels.
        Bitmap b = QrCodeUtils.encodeQrCode(ApiUrls.defaultBaseUrl + "Account/QrCodeDownload",
                DensityUtils.dp2px(getBaseContext(), 200), DensityUtils.dp2px(getBaseContext(), 200));
        ivQr.setImageBitmap(b);

        tvVersion.setText(AppInfoUtils.getVersionName());
        String appCode = AppInfoUtils.getAppCode();
        tvA8key.setText(appCode);

        // The second QR image and its caption are set only when a non-empty URL is stored;
        // otherwise both views keep what the layout gives them.
        String qr_url = SpfHelper.getString2("qr_file", "QR_URL");
        if (!TextUtils.isEmpty(qr_url)) {
            ImageViewUtils.loadImageWithErrorIcon(qr_url, ivWechatQr);
            tvWechatQr.setText(R.string.wechat_qr);
        }
    }

    public void BtnClick(View view) {
        switch (view.getId()) {
            case R.id.about_back://返回
                finish();
                break;
            case R.id.btn_checkforupdate:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.checkup_update_now));
                progressDialog.show();
                loadLatestVersion();
                // Version records are cleared on every update click, whatever the check later
                // returns.
                AppVersionUtils.clearVersionPrefs(getBaseContext());//清除版本记录
                break;
            default:
                break;
        }
    }

    private void loadLatestVersion() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits one value and never calls onCompleted; an exception thrown here or in the
                // parsing map is routed to the error callback below.
                String po = AppNet.getLatestVersion();
                subscriber.onNext(po);
            }
        }).map(new Func1<String, Result<Appversionbean>>() {
            @Override
            public Result<Appversionbean> call(String t) {
                return GsonUtils.parseResult(t, Appversionbean.class);
            }
        }).compose(RxSchedulers.applySchedulers()).compose(this.
                bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Result<Appversionbean>>() {
            @Override
            public void call(Result<Appversionbean> result) {
                progressDialog.dismiss();
                // Any code other than 1 only dismisses the dialog and shows nothing; code 1 with
                // null Data counts as already up to date.
                if (result.Code == 1) {//成功
                    if (result.Data != null) {
                        handleVersionInfo(result.Data.getAppVersion());
                    } else {
                        Toast.makeText(ActivityAboutApp.this, getString(R.string.islastversion), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Copies the version, download URL and description into DownAppVersion's static fields before
     * the comparison, so they stay set even when no dialog follows. A null appVersion, or a server
     * version not judged newer than the installed version name, ends in the up-to-date toast.
     */
    private void handleVersionInfo(Appversionbean.AppVersionBean appVersion) {
        if (appVersion != null) {
            DownAppVersion.dversion = appVersion.getVersion();
            DownAppVersion.durl = appVersion.getDownloadUrl();
            DownAppVersion.ddescrition = appVersion.getDescribe();
            if (MiscUtils.isNewerVersion("0.0.0", DownAppVersion.dversion, AppInfoUtils.getVersionName())) {
                showUpdateDialog();
                return;
            }
        }
        Toast.makeText(ActivityAboutApp.this, getString(R.string.islastversion), Toast.LENGTH_SHORT).show();
    }
}
