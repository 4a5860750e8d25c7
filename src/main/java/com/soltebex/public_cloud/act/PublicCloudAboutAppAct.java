/*
 * About screen showing a QR code for the download page on the current server, the app version, the
 * app code and, if one is stored, a WeChat QR image. BtnClick handles the back and
 * check-for-update buttons. An update check fetches the latest version inside an Observable,
 * parses it and compares it with the installed version. The response is dropped if the activity is
 * destroyed first, and the progress dialog is dismissed on both success and error.
 */
package com.soltebex.public_cloud.act;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.Appversionbean;
import com.soltebex.common.bean.DownAppVersion;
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

public class PublicCloudAboutAppAct extends AutoLoginAppCompatAty {

    @BindView(R.id.about_back)
    ImageView aboutBack;
    @BindView(R.id.btn_checkforupdate)
    Button btnCheckforupdate;
    @BindView(R.id.common_title_RL)
    LinearLayout commonTitleRL;
    @BindView(R.id.iv_wechat_qr)
    ImageView ivWechatQr;               // 二维码图标
    @BindView(R.id.iv_qr)
    ImageView ivQr;                         // 二维码
    @BindView(R.id.tv_descrition)
    TextView tvDescrition;
    @BindView(R.id.tv_bb)
    TextView tvBb;
    @BindView(R.id.tv_version)
    TextView tvVersion;                 //当前版本号
    @BindView(R.id.tv_A8keyw)
    TextView tvA8keyw;
    @BindView(R.id.tv_A8key)
    TextView tvA8key;                   //A8key
    @BindView(R.id.tv_wechat_qr)
    TextView tvWechatQr;                // 微信二维码描述内容
    /**
     * Created anew on each update check and dismissed when that check ends.
     */
    private ProgressDialog updateDialog5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_cloud_about_app);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The QR encodes serverBaseUrl plus Account/QrCodeDownload, so it follows whichever server
        // is set; 200dp is turned into pixels for both width and height.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(ApiUrls.serverBaseUrl + "Account/QrCodeDownload", DensityUtils.dp2px(getBaseContext(), 200.0F), DensityUtils.dp2px(getBaseContext(), 200.0F));
        ivQr.setImageBitmap(bitmap);
        //获取当前版本号
        String versionName = AppInfoUtils.getVersionName();
        tvVersion.setText(versionName);

        String a8Key = AppInfoUtils.getAppCode();
        tvA8key.setText(a8Key);

        // 微信二维码
        String wechatQrUrl = SpfHelper.getString2("qr_file", "QR_URL");
        // Without a stored URL the image and text from the layout stay as they are.
        if (!TextUtils.isEmpty(wechatQrUrl)) {
            ImageViewUtils.loadImage(wechatQrUrl, ivWechatQr, R.mipmap.a8);
            tvWechatQr.setText(R.string.wechat_qr);
        }
    }


    public void BtnClick(View v) {
        switch (v.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.btn_checkforupdate:
                updateDialog5 = new ProgressDialog(this);
                updateDialog5.setMessage(getString(R.string.checkup_update_now));
                updateDialog5.show();

                checkForUpdate();
                // Version preferences are cleared on every check, whether or not a newer version
                // turns up.
                AppVersionUtils.clearVersionPrefs(getBaseContext());
                break;
        }
    }


    private void checkForUpdate() {
        Observable.create((Observable.OnSubscribe<Object>) emitter -> {
                    // The network call sits inside create so it runs when subscribed, on the
                    // scheduler chosen by computationToMain, not when the Observable is built.
                    emitter.onNext(AppNet.getLatestVersion());
                })
                .map(json -> GsonUtils.parseResult(json, Appversionbean.class))
                .compose(RxSchedulers.computationToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    updateDialog5.dismiss();
                    // Any code other than 1 only closes the dialog, with no message.
                    if (result.Code == 1) {
                        handleVersionInfo(result.Data.getAppVersion());
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    updateDialog5.dismiss();
                });
    }

    /**
     * Stores the server's version, download URL and description in static fields of DownAppVersion
     * before comparing, so they hold the latest response whatever the result.
     */
    private void handleVersionInfo(Appversionbean.AppVersionBean bean) {
        //新版本
        DownAppVersion.dversion = bean.getVersion();
        //下载地址
        DownAppVersion.durl = bean.getDownloadUrl();
        //描述
        DownAppVersion.ddescrition = bean.getDescribe();


        // isNewerVersion gets 0.0.0 along with the server version and the installed version name;
        // true shows the update dialog, false a toast.
        boolean isnO = MiscUtils.isNewerVersion("0.0.0", DownAppVersion.dversion, AppInfoUtils.getVersionName());
        if (isnO) {
            showUpdateDialog();
        } else {
            Toast.makeText(this, getString(R.string.islastversion), Toast.LENGTH_SHORT).show();
        }
    }
}
