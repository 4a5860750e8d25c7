/*
 * Shows one customer's platform configuration (logo, name, remark) and a list of login-page banner
 * ads, and lets that customer add banners, add or edit the configuration, and delete banners. A
 * pull-to-refresh runs onRefresh, which fetches the configuration, then loadAdsForConfig fetches
 * the banners, binds the header card and pads the list to five rows. Choosing an image goes camera
 * or gallery, then the system crop activity, then handleCropResult. There pickTarget decides
 * whether the cropped PNG opens the add-banner dialog or becomes the logo in the config dialog.
 * Every successful write calls autoRefresh, so the screen always reloads from the server rather
 * than patching local state.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.adapter.PersonalMadeAdRlvAdapter;
import com.soltebex.common.api2.PersonalAdRepository;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.oa.weight.BaseNiceDialog;
import com.soltebex.oa.weight.NiceDialog;
import com.soltebex.oa.weight.NiceViewHolder;
import com.soltebex.oa.weight.ViewConvertListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 平台配置管理
 */
public class PersonalAdManamerActivity extends RxAppCompatActivity implements OnRefreshListener, PersonalMadeAdRlvAdapter.OnAdActionListener {

    private static final String TAG = "PersonalAdManamerActivity";
    /**
     * Title-bar views; initTitleBar leaves only the back arrow and the title visible.
     */
    @BindView(R.id.iv_custom_back_new) ImageView ivCustomBackNew;
    @BindView(R.id.tv_custom_cancle_new) TextView tvCustomCancleNew;
    @BindView(R.id.tv_custom_title_bar_new) TextView tvCustomTitleBarNew;
    @BindView(R.id.tv_custom_right2_new) TextView tvCustomRight2New;
    @BindView(R.id.tv_custom_right1_new) TextView tvCustomRight1New;

    /**
     * Header card for the platform configuration; bindConfigView fills it and switches between it
     * and the "add configuration" prompt.
     */
    @BindView(R.id.tv_ad_count) TextView tvAdCount;
    @BindView(R.id.ll_personal_config_add) LinearLayout llPersonalConfigAdd;
    @BindView(R.id.iv_config_logo) ImageView ivConfigLogo;
    @BindView(R.id.tv_config_name) TextView tvConfigName;
    @BindView(R.id.tv_config_customer_name) TextView tvConfigCustomerName;
    @BindView(R.id.iv_edit_config) ImageView ivEditConfig;
    @BindView(R.id.tv_config_remark) TextView tvConfigRemark;

    /**
     * Pull-to-refresh container whose listener is this activity, so every autoRefresh call ends in
     * onRefresh.
     */
    @BindView(R.id.srfl_personal_ad_made) SmartRefreshLayout srflPersonalAdMade;
    @BindView(R.id.rlv_personal_ad_made) RecyclerView rlvPersonalAdMade;

    @BindView(R.id.ll_personal_ad_add) RelativeLayout llPersonalAdAdd;
    @BindView(R.id.tv_add_config) TextView tvAddConfig;
    /**
     * Error panel and content panel, which setLoadState keeps mutually exclusive.
     */
    @BindView(R.id.rl_load_error) RelativeLayout rlLoadError;
    @BindView(R.id.ll_load_yes) LinearLayout llLoadYes;


    /**
     * The adapter holds the same banners and selectedBanners list objects, so refresh code edits
     * banners in place and then notifies the adapter instead of passing a new list.
     */
    private PersonalMadeAdRlvAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Last bitmap decoded from the crop output; read later by the add-banner dialog and by the
     * config dialog's logo view.
     */
    Bitmap croppedBitmap;
    /**
     * Photo-source menu; showPhotoMenu replaces it on every call, and its button handlers dismiss
     * whichever instance the field holds when clicked.
     */
    AlertDialog alertDialog;
    /**
     * These three values come from the "user" preferences in loadUserPrefs, with defaults true, ""
     * and -1 when the keys are absent; customerNo is sent with every request on this screen.
     */
    private boolean personLogin;    //最后一次登录的是否是个人账号
    private String customerNo;      //最后一次登录的个人账号
    private int customerId;         //最后一次登录的个人账号对应的userId
    private Dialog progressDialog;  //进度显示框
    private Unbinder unbinder;      //初始化ButterKnife
    /**
     * After each load finishes, this list holds the server banners plus blank BannerListBean
     * placeholders so that it has at least five rows.
     */
    private ArrayList<BannerListBean> banners = new ArrayList<>();//个人设置广告列表
    private ArrayList<BannerListBean> selectedBanners = new ArrayList<>();
    /**
     * Captured once when the activity is constructed, so a later change to AppState.currentUser is
     * not seen here.
     */
    private UserInfo userInfo = AppState.currentUser;             //成员登录用户信息

    private Map<String, String> paramMap = new HashMap<>();     //上传设置广告的参数集合

    /**
     * The file that the upload methods send; openCamera points it at the capture target, and
     * saveBitmapToFile points it at the re-encoded crop.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
    /**
     * Set by startCrop and read back in handleCropResult, because the cropped image is read from
     * this URI rather than from the returned Intent.
     */
    private Uri cropUri;        //裁剪图片的保存路径

    /**
     * Set to 1 by onAdChecked and to 2 by onViewClicked before the photo menu can open;
     * onActivityResult uses it to pick the crop shape, and handleCropResult uses it to pick where
     * the image goes.
     */
    private int pickTarget;     //选择图片通道（0：未设置，1：广告条，2：平台顶部logo）
    /**
     * Assigned when the config dialog builds its views, so handleCropResult can show the cropped
     * logo there after the camera or gallery round trip; it stays set after that dialog is
     * dismissed.
     */
    private ImageView dialogLogoView;   //dialog中的logo控件
    /**
     * Set to true after each successful banner upload or configuration add or edit.
     */
    private boolean dataChanged = false;    //数据是否被改变了
    /**
     * True only while bindConfigView has bound a configuration with a non-empty customer number;
     * it switches the config dialog between add and edit and controls whether empty banner slots
     * can be picked.
     */
    private boolean hasPlatformConfig = false;  //是否有平台配置
    //平台配置属性
    private String platformLogo;
    private String platformName;
    private String remark;
    private int configureId;

    /**
     * handleCropResult sets both flags together when a logo is cropped; the dialog's OK handler
     * then clears the one that does not apply, so addConfig reads isAddLogo and editConfig reads
     * isUpdateLogo to choose between a multipart upload with photoFile and a plain request.
     */
    private boolean isUpdateLogo = false;    //是否更新平台配置LOGO   false:不更新
    private boolean isAddLogo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad_manager);
        // Registers this screen with the app-wide ActivityStack.
        ActivityStack.getInstance().addActivity(this);
        // Binding must come before initTitleBar and initRecyclerView, which dereference the bound
        // views.
        unbinder = ButterKnife.bind(this);
        // Preferences are loaded before refreshData because onRefresh sends customerNo in its
        // first request.
        loadUserPrefs();
        initTitleBar();
        // The refresh listener and the adapter must be in place before autoRefresh, or the first
        // load would not reach onRefresh or would have no list to fill.
        initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化界面布局
     */
    private void initTitleBar() {
        ivCustomBackNew.setVisibility(View.VISIBLE);
        tvCustomCancleNew.setVisibility(View.GONE);
        tvCustomRight1New.setVisibility(View.GONE);
        tvCustomRight2New.setVisibility(View.GONE);

        tvCustomTitleBarNew.setText("平台配置");
    }

    /**
     * 获取上次登录的账号信息
     */
    private void loadUserPrefs() {
        // The SharedPreferences handle is created lazily and reused on later calls.
        if (prefs == null) {
            prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        }
        this.personLogin = prefs.getBoolean("isPersonLogin", true);
        this.customerNo = prefs.getString("xuhao", "");
        this.customerId = prefs.getInt("customerId", -1);
        LogUtils.debugWithTag(TAG, "=====getLastData=====isPersonLogin====" + personLogin
                + "================customerNo=====" + customerNo + "===customerId===");
    }

    /**
     * 显示进度框
     */
    public void showProgress(boolean touch_cancel, String msg) {
        // Each call stores a new dialog in progressDialog, so dismissProgress closes only the most
        // recently shown one.
        progressDialog = ProgressHUD.show(this, msg, touch_cancel, null);

    }

    /**
     * 取消进度框
     */
    public void dismissProgress() {
        // The null and isShowing checks make this a no-op when no dialog was shown or it is
        // already closed, so error paths can call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlvPersonalAdMade.setLayoutManager(layoutManager);
        srflPersonalAdMade.setOnRefreshListener(this);
        // Marks load-more as not finished; this class implements only the refresh listener.
        srflPersonalAdMade.setLoadmoreFinished(false);
        // The adapter is created and attached only once, so calling this method again leaves the
        // existing list binding in place.
        if (adapter == null) {
            adapter = new PersonalMadeAdRlvAdapter(banners, this, selectedBanners);
            rlvPersonalAdMade.setAdapter(adapter);
            adapter.setActionListener(this);
        }
    }

    private void finishRefresh() {
        if (srflPersonalAdMade != null) {
            srflPersonalAdMade.finishRefresh();
        }
    }

    //刷新数据
    private void refreshData() {
        // autoRefresh starts the refresh animation and invokes onRefresh, which is the single
        // loading path for this screen.
        srflPersonalAdMade.autoRefresh();
    }

    //获取图库
    protected void openGallery() {
        // Gallery pick; request code 4 is handled by the case 4 branch of onActivityResult.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, 4);
    }


    /**
     * 选择图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop returns here, leaving cropUri, photoFile and the
        // logo flags unchanged.
        if (resultCode != RESULT_OK)
            return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = (pickTarget == 1) ? 4 : 2;//图片采样缩小
        Uri srcUri;
        // Defaults give a 200x200 square crop at 1:1 for logos; banners (pickTarget 1) switch to
        // 400x300 at 4:3.
        int outputX = 200;     //outputX选择裁剪图片的宽度
        int outputY = 200;    //outputY选择裁剪图片的高度
        int aspectX = 1;
        int aspectY = 1;
        switch (requestCode) {
            // Camera result: the image is read from photoFile, where openCamera asked the camera
            // to write through EXTRA_OUTPUT.
            case 3:/**如果是照相**/
                if (pickTarget == 1) {
                    srcUri = Uri.fromFile(photoFile);      //id=1，图片裁剪成banner
                    outputX = 400;
                    outputY = 300;
                    aspectX = 4;
                    aspectY = 3;
                } else {
                    srcUri = Uri.fromFile(photoFile);      //其他，裁剪成正方形图片
                }
                startCrop(srcUri, outputX, outputY, aspectX, aspectY);
                return;
            case 4:/**如果是相册**/
                // The gallery returns the chosen image as the Intent data URI; a null Intent means
                // nothing is cropped.
                if (data != null) {
                    if (pickTarget == 1) {
                        srcUri = data.getData();      //id=1，图片裁剪成banner
                        outputX = 400;
                        outputY = 300;
                        aspectX = 4;
                        aspectY = 3;
                    } else {
                        srcUri = data.getData();      //其他，裁剪成正方形图片
                    }
                    startCrop(srcUri, outputX, outputY, aspectX, aspectY);
                }
                return;
            // Crop result from startCrop's request code 5.
            case 5:
                handleCropResult(data);
                break;
            default:
                break;
        }
    }

    //照相
    protected void openCamera() {
        // The capture file lives in external storage, so without mounted media the camera is not
        // started at all.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A new File is made before launching the camera, so that EXTRA_OUTPUT and the later
            // case 3 branch both use this same path.
            photoFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            openCameraIntent.putExtra("camerasensortype", 2);
            openCameraIntent.putExtra("autofocus", true);// 自动对焦
            openCameraIntent.putExtra("fullScreen", false);// 非全屏
            openCameraIntent.putExtra("showActionIcons", false);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(openCameraIntent, 3);
        } else {
            Toast.makeText(this, "请确认已经插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    //图片裁剪
    private void startCrop(Uri srcUri, int outputX, int outputY, int aspectX, int aspectY) {
        // Uses the system crop action with the aspect and output sizes from onActivityResult; its
        // result comes back with request code 5.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // A new crop target is built on each call and kept in cropUri, because handleCropResult
        // reads the cropped image from this path.
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + ImageViewUtils.createImageName());
        intent.putExtra("output", cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, 5);
    }

    /**
     * 处理裁剪图片返回数据
     */
    private void handleCropResult(Intent data) {
        try {
            // openInputStream throws FileNotFoundException when the crop wrote nothing at cropUri,
            // which lands in the catch below.
            InputStream in = getContentResolver().openInputStream(cropUri);
            croppedBitmap = BitmapFactory.decodeStream(in);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // saveBitmapToFile repoints photoFile to a new PNG, so the existence check and any
            // later upload refer to the re-encoded crop, not the original capture.
            saveBitmapToFile(croppedBitmap);    //先转成Bitmap再存为File
            // saveBitmapToFile deletes the file when writing fails, so a missing file here means
            // the save did not succeed.
            if (!photoFile.exists()) {
                Toast.makeText(this, "裁剪异常", Toast.LENGTH_SHORT).show();
                return;
            }

            // Banner crops open the add-banner dialog right away; logo crops only update the open
            // config dialog, and the upload waits for its OK button.
            switch (pickTarget) {
                case 1:
                    showAddBannerDialog();
                    break;
                case 2:
                    // dialogLogoView is null when the config dialog was never opened; in that case
                    // the logo flags stay unchanged.
                    if (dialogLogoView != null) {
                        isUpdateLogo = true;
                        dialogLogoView.setImageBitmap(croppedBitmap);
                        isAddLogo = true;
                    }
                    break;
                default:
                    break;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "裁剪异常", Toast.LENGTH_SHORT).show();
            LogUtils.infoWithTag(TAG, "==========裁剪图片异常===========" + photoFile.getAbsolutePath());
        }
    }

    /**
     * 将图片转File并存入指定位置
     */
    private void saveBitmapToFile(Bitmap bmp) {
        // The bitmap is re-encoded as PNG into a freshly named file; the quality argument of 100
        // has no effect on PNG, which is lossless.
        photoFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoFile);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // On any write failure the partial file is removed, so handleCropResult shows "裁剪异常"
            // instead of uploading a broken image.
            photoFile.delete();
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加banner广告dialog
     */
    private void showAddBannerDialog() {
        // Dialog used to attach a link URL to the freshly cropped banner before uploading it.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_add_personal_ad)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvDialogTitle = holder.getView(R.id.iv_dialog_custom_title);
                        ImageView ivDialogBannerLogo = holder.getView(R.id.dialog_iv_personal_ad);
                        final EditText etDialogLinkUrl = holder.getView(R.id.ev_dialog_personal_ad_web);
                        final EditText etDialogBannerName = holder.getView(R.id.ev_dialog_personal_ad_title);

                        TextView tvDialogCancle = holder.getView(R.id.tv_dialog_btn_cancle);            //dialog取消按钮
                        TextView tvDialogOk = holder.getView(R.id.tv_dialog_btn_ok);                    //dialog确定按钮
                        ImageView ivDialogClose = holder.getView(R.id.iv_dialog_custom_close);          //dialog关闭按钮

                        tvDialogTitle.setText("添加登录页面广告");
                        // Previews the same bitmap that saveBitmapToFile wrote to photoFile, which
                        // is the file that gets uploaded.
                        ivDialogBannerLogo.setImageBitmap(croppedBitmap);

                        ivDialogClose.setOnClickListener(new View.OnClickListener() {       //关闭按钮
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // OK starts the upload and closes the dialog at once; the result is
                        // reported later through the progress dialog and a toast.
                        tvDialogOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String linkUrl = etDialogLinkUrl.getText().toString().trim();
                                String title = etDialogBannerName.getText().toString().trim();

                                uploadAdBanner(linkUrl, title);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(0.5f)
                .show(getSupportFragmentManager());
    }


    /**
     * 上传banner广告
     */
    private void uploadAdBanner(String linkUrl, String title) {
        showProgress(false, "正在保存数据");

        // The upload sends the current photoFile together with the CustomerNo and LinkUrl
        // parameters.
        paramMap.clear();
        Param param1 = new Param("CustomerNo", customerNo + "");
        Param param2 = new Param("LinkUrl", linkUrl);
        final String url = UrlBuilder.build(ApiUrls2.getAddPlatformBannerUrl());

        try {
            HttpClient2.uploadFile(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object response) {
                    // The response is cast to String before parsing, so the callback expects a
                    // text body.
                    handleResponse((String) response);
                }

                @Override
                public void onError(Request call, Exception e) {
                    dismissProgress();
                    Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                }

                public void handleResponse(String response) {
                    dismissProgress();
                    LogUtils.infoWithTag(TAG, "============url====" + url + "========response=======" + response);
                    Result result = GsonUtils.parseResult(response, Object.class);
                    // Code 1 means success; the list is then reloaded from the server, and the
                    // server's Message is shown whatever the outcome.
                    if (result.Code == 1) {
                        dataChanged = true;
                        if (srflPersonalAdMade != null) {
                            srflPersonalAdMade.autoRefresh();
                        }
                    }
                    Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                }
            }, photoFile, photoFile.getAbsolutePath(), param1, param2);
        } catch (IOException e) {
            dismissProgress();
            Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            LogUtils.errorWithTag(TAG, "=================上传广告异常=========");
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // First step of the load chain: fetch the configuration, and only when Code is 1 continue
        // to loadAdsForConfig, which also ends the refresh.
        PersonalAdRepository.fetchAdConfigByCustomerNo(customerNo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        result -> {
                            LogUtils.infoWithTag(TAG, "call: result" + result);
                            // finishRefresh is not called on this branch because loadAdsForConfig
                            // calls it when the banner request completes.
                            if (result.Code == 1) {
                                setLoadState(false);
                                AdConfigBean adConfigBean = result.Data;
                                loadAdsForConfig(adConfigBean);
                            } else {
                                // On a failed result the list is reset to five placeholders and
                                // the error panel is shown.
                                banners.clear();
                                fillEmptyBanners(banners.size());
                                setLoadState(true);
                                finishRefresh();
                                Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                            }
                        },
                        e -> {
                            // A request error resets the list in the same way and shows the retry
                            // panel.
                            banners.clear();
                            fillEmptyBanners(banners.size());
                            finishRefresh();
                            setLoadState(true);
                            e.printStackTrace();
                        });
    }


    /**
     * 刷新界面加载数据
     *
     * @param adConfigBean 平台配置对象
     */
    private void loadAdsForConfig(AdConfigBean adConfigBean) {
        // No configuration, or one with an empty customer number: five placeholders are shown, the
        // add prompt appears, and hasPlatformConfig becomes false, so empty slots only show a
        // toast.
        if (adConfigBean == null || TextUtils.isEmpty(adConfigBean.getCustomerNo())) {
            banners.clear();
            fillEmptyBanners(banners.size());
            resetConfigView();
            finishRefresh();
            return;
        }
        // Second step: banners are fetched for the same customerNo that was used for the
        // configuration request.
        PersonalAdRepository.fetchPersonalBanners(customerNo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        result -> {
                            LogUtils.infoWithTag(TAG, "call: result=====getPersonalAdData====" + result);
                            finishRefresh();

                            // Clearing before the Code check means a failed result leaves only
                            // placeholders rather than the previous banners.
                            banners.clear();
                            if (result.Code == 1) {
                                List<BannerListBean> adBeans = result.Data;
                                if (adBeans != null && adBeans.size() > 0) {
                                    // The banners are attached to the configuration bean before it
                                    // is cached, so the stored copy includes them.
                                    adConfigBean.setBannerList(adBeans);
                                    banners.addAll(adBeans);
                                }
                                saveConfigToDb(adConfigBean);
                                // bindConfigView runs before padding, so tvAdCount shows the real
                                // banner count; for example, 3 banners show "3" while the list
                                // shows 5 rows.
                                bindConfigView(adConfigBean);
                                fillEmptyBanners(banners.size());
                            } else {
                                fillEmptyBanners(banners.size());
                                Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                            }
                        },
                        e -> {
                            finishRefresh();
                            banners.clear();
                            fillEmptyBanners(banners.size());
                            e.printStackTrace();
                        });
    }

    //无平台配置时的界面，添加平台配置时的界面
    private void resetConfigView() {
        // Shows the "add configuration" prompt, hides the header card, and disables banner picking
        // through hasPlatformConfig.
        hasPlatformConfig = false;
        if (tvAddConfig.getVisibility() == View.GONE) {
            tvAddConfig.setVisibility(View.VISIBLE);
        }
        if (llPersonalConfigAdd.getVisibility() == View.VISIBLE) {
            llPersonalConfigAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 填充空banner
     *
     * @param size 现在banner的个数
     */
    private void fillEmptyBanners(int size) {
        // Adds placeholders up to five rows, for example 2 banners give 3 blanks; at 5 or more
        // nothing is added, but the adapter is still notified.
        if (size < 5) {
            for (int i = 0; i < 5 - size; i++) {
                banners.add(new BannerListBean());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 保存平台配置信息到本地数据库
     *
     * @param adConfigBean 广告平台配置对象
     */
    private void saveConfigToDb(AdConfigBean adConfigBean) {
        if (adConfigBean != null) {
            // Skips caching when there is no configuration.
            PersonalAdRepository.saveAdToDb(adConfigBean);
        }
    }

    /**
     * 绑定平台配置数据
     */
    private void bindConfigView(AdConfigBean adConfigBean) {
        if (adConfigBean == null) {
            return;
        }
        String customerNo1 = adConfigBean.getCustomerNo();
        // Counts banners before fillEmptyBanners adds placeholders, because loadAdsForConfig calls
        // this method first.
        tvAdCount.setText(banners.size() + "");
        // An empty customer number gives the same state as resetConfigView.
        if (TextUtils.isEmpty(customerNo1)) {
            hasPlatformConfig = false;
            if (tvAddConfig.getVisibility() == View.GONE) {
                tvAddConfig.setVisibility(View.VISIBLE);
            }
            if (llPersonalConfigAdd.getVisibility() == View.VISIBLE) {
                llPersonalConfigAdd.setVisibility(View.GONE);
            }
        } else {
            hasPlatformConfig = true;
            if (tvAddConfig.getVisibility() == View.VISIBLE) {
                tvAddConfig.setVisibility(View.GONE);
            }
            // The card is shown unconditionally here, while the other visibility changes first
            // check the current state.
            llPersonalConfigAdd.setVisibility(View.VISIBLE);

            //配置属性
            platformName = adConfigBean.getPlatformName();
            platformLogo = adConfigBean.getPlatformLogo();
            configureId = adConfigBean.getConfigureId();
            LogUtils.infoWithTag(TAG,"==========platformName====="+platformName
                +"=====adNewBeans.getCustomerNo()====="+adConfigBean.getCustomerNo());
            remark = adConfigBean.getRemark();
            tvConfigName.setText(platformName);
            tvConfigCustomerName.setText(adConfigBean.getCustomerNo());
            tvConfigRemark.setText(remark);

            // Loads the logo into the header, with R.mipmap.logo_config as the fallback image.
            ImageViewUtils.loadImage(platformLogo, ivConfigLogo, R.mipmap.logo_config);
            LogUtils.infoWithTag(TAG, "==========tvConfigName=====" + tvConfigName.getText().toString());
        }
    }

    /**
     * 选中ad
     */
    @Override
    public void onAdChecked(int index, boolean b) {
        // The index comes from the adapter and must be within banners; a slot opens the photo menu
        // only when a configuration exists and the slot's bannerId is not positive.
        BannerListBean bannerBean = banners.get(index);
        if (bannerBean != null) {
            int bannerId = bannerBean.getBannerId();
            if (hasPlatformConfig) {
                // A positive bannerId marks a banner that already exists on the server, so tapping
                // it does nothing.
                if (bannerId > 0) {
                    return;
                }
                // pickTarget 1 makes the crop 4:3 and sends the result to the add-banner dialog.
                pickTarget = 1;
                showPhotoMenu();
            } else {
                Toast.makeText(this, "请先添加平台配置", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 编辑ad
     */
    @Override
    public void onAdEdit(int index) {
    }

    /**
     * 删除ad
     */
    @Override
    public void onAdDelete(int index) {
        // Only banners with a positive bannerId are deleted; a placeholder row is ignored.
        BannerListBean bannerBean = banners.get(index);
        if (bannerBean != null) {
            int bannerId = bannerBean.getBannerId();
            if (bannerId > 0)
                deleteAd(bannerId);
        }
    }

    /**显示编辑平台界面
     *
     */
    private void showEditConfigDialog() {
        // One dialog serves both adding and editing, depending on hasPlatformConfig when it is
        // built.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_add_personal_config)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, BaseNiceDialog dialog) {
                        // Kept in a field so handleCropResult can show the cropped logo in this
                        // dialog after the picker activity returns.
                        dialogLogoView = holder.getView(R.id.dialog_iv_personal_logo);        //logo
                        EditText etDialogConfigName = holder.getView(R.id.ev_dialog_config_name);
                        EditText etDialogConfigRemark = holder.getView(R.id.ev_dialog_config_remark);
                        TextView tvDialogTitle = holder.getView(R.id.tv_config_title);

                        TextView tvDialogCancle = holder.getView(R.id.tv_dialog_btn_cancle);            //dialog取消按钮
                        TextView tvDialogOk = holder.getView(R.id.tv_dialog_btn_ok);                    //dialog确定按钮
                        ImageView ivDialogClose = holder.getView(R.id.iv_dialog_custom_close);          //dialog关闭按钮

                        // In edit mode the fields are pre-filled from the cached platformName,
                        // remark and platformLogo.
                        if (hasPlatformConfig) {     //已有平台配置
                            tvDialogTitle.setText("编辑平台配置");
                            ImageViewUtils.loadImage(platformLogo, dialogLogoView, R.mipmap.add_black);
                            etDialogConfigName.setText(platformName);
                            etDialogConfigRemark.setText(remark);
                        }else {
                            tvDialogTitle.setText("添加平台配置");
                        }

                        // The logo opens the photo menu; pickTarget was already set to 2 by
                        // onViewClicked, so the crop comes back square and lands in this view.
                        dialogLogoView.setOnClickListener(v -> showPhotoMenu());

                        ivDialogClose.setOnClickListener(new View.OnClickListener() {       //关闭按钮
                            @Override
                            public void onClick(View v) {
                                // Clearing both flags on close stops a logo picked in an abandoned
                                // dialog from being uploaded the next time.
                                isUpdateLogo = false;
                                isAddLogo = false;
                                dialog.dismiss();
                            }
                        });

                        tvDialogCancle.setOnClickListener(new View.OnClickListener() {      //取消按钮
                            @Override
                            public void onClick(View v) {
                                // Cancel clears both logo flags.
                                isUpdateLogo = false;
                                isAddLogo = false;
                                dialog.dismiss();
                            }
                        });
                        // OK clears the flag that belongs to the other path, then calls editConfig
                        // or addConfig; the local remark hides the field of the same name.
                        tvDialogOk.setOnClickListener(new View.OnClickListener() {          //确认按钮
                            @Override
                            public void onClick(View v) {
                                String name = etDialogConfigName.getText().toString().trim();
                                String remark = etDialogConfigRemark.getText().toString().trim();
                                if (hasPlatformConfig) {
                                    isAddLogo = false;
                                    editConfig(name, remark);
                                } else {
                                    isUpdateLogo = false;
                                    addConfig(name, remark);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(0.5f)
                .show(getSupportFragmentManager());
    }

    /**
     * 添加平台配置
     */
    private void addConfig(String platformName, String remark) {
        showProgress(false, "正在保存数据");
        // A logo chosen in this dialog (isAddLogo) sends a multipart upload with photoFile;
        // otherwise only the text fields are posted through the repository.
        if (isAddLogo) {        //有图片
            paramMap.clear();
            // Parameters sent with the upload in this order: CustomerNo, PlatformName, Remark.
            Param param1 = new Param("CustomerNo", customerNo);
            Param param2 = new Param("PlatformName", platformName);
            Param param3 = new Param("Remark", remark);
            final String url = UrlBuilder.build(ApiUrls2.getAddPlatformConfigureUrl());

            try {
                HttpClient2.uploadFile(url, new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request call, Exception e) {
                        dismissProgress();
                        Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String response) {
                        dismissProgress();
                        LogUtils.infoWithTag(TAG, "============url====" + url + "========response=======" + response);
                        Result result = GsonUtils.parseResult(response, Object.class);
                        // On success the screen reloads, which rebinds the header card and sets
                        // hasPlatformConfig from the server data.
                        if (result.Code == 1) {
                            dataChanged = true;
                            if (srflPersonalAdMade != null) {
                                srflPersonalAdMade.autoRefresh();
                            }
                            Toast.makeText(getApplicationContext(), "添加配置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, photoFile, photoFile.getAbsolutePath(), param1, param2, param3);
            } catch (IOException e) {
                dismissProgress();
                e.printStackTrace();
                LogUtils.errorWithTag(TAG, "=================添加配置异常=========");
            }

        } else {                //无图片
            // The repository call takes its arguments in the order customerNo, remark,
            // platformName.
            PersonalAdRepository.addAdConfigNoPic(customerNo, remark, platformName)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(
                            result -> {
                                dismissProgress();
                                LogUtils.infoWithTag(TAG, "call: result=====不添加平台logo====" + result);
                                // isAddLogo is cleared whether the request succeeds or fails.
                                isAddLogo = false;
                                if (result.Code == 1) {
                                    dataChanged = true;
                                    if (srflPersonalAdMade != null) {
                                        srflPersonalAdMade.autoRefresh();
                                    }
                                    Toast.makeText(getApplicationContext(), "添加配置成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                                }
                            },
                            e -> {
                                dismissProgress();
                                isAddLogo = false;
                                e.printStackTrace();
                            });
        }
    }

    /**
     * 编辑平台配置
     */
    private void editConfig(String name1, String remark1) {
        showProgress(false, "正在保存数据");
        // isUpdateLogo chooses between a multipart upload with the new logo and a plain text
        // update through the repository.
        if (isUpdateLogo) {         //有图片
            // The id parameter goes into the URL through UrlBuilder.build, while CustomerNo,
            // PlatformName and Remark travel with the upload.
            Param param1 = new Param("id", configureId);
            Param param2 = new Param("CustomerNo", customerNo);
            Param param3 = new Param("PlatformName", name1);
            // An empty or null remark is sent as "".
            Param param4 = new Param("Remark", TextUtils.isEmpty(remark1) ? "" : remark1);
            final String url = UrlBuilder.build(ApiUrls2.getEditPlatformConfigureUrl(), param1);
            try {
                HttpClient2.uploadFile(url, new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request call, Exception e) {
                        // isUpdateLogo is reset on every outcome of the logo path: success, error
                        // and thrown IOException.
                        isUpdateLogo = false;
                        dismissProgress();
                        Toast.makeText(getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                        LogUtils.infoWithTag(TAG, "============url====" + url + "========onError======="
                                + e.toString() + "===isUpdataLogo===" + isUpdateLogo);
                    }

                    public void handleResponse(String response) {
                        isUpdateLogo = false;
                        dismissProgress();
                        LogUtils.infoWithTag(TAG, "============url====" + url + "========response======="
                                + response + "===isUpdataLogo===" + isUpdateLogo);
                        Result result = GsonUtils.parseResult(response, Object.class);
                        if (result.Code == 1) {
                            dataChanged = true;
                            if (srflPersonalAdMade != null) {
                                srflPersonalAdMade.autoRefresh();
                            }
                            Toast.makeText(getApplicationContext(), "编辑配置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, photoFile, photoFile.getAbsolutePath(), param2, param3, param4);
            } catch (IOException e) {
                dismissProgress();
                e.printStackTrace();
                isUpdateLogo = false;
                LogUtils.errorWithTag(TAG, "=================编辑配置异常=========");
            }

        } else {            //无图片
            // The record is identified by configureId, cached from the last bind.
            PersonalAdRepository.editAdConfigNoPic(configureId, customerNo, remark1, name1)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(
                            result -> {
                                dismissProgress();
                                LogUtils.infoWithTag(TAG, "call: result=====不更新平台logo====" + result);
                                // isUpdateLogo is reset whether or not the request succeeds.
                                isUpdateLogo = false;
                                if (result.Code == 1) {
                                    dataChanged = true;
                                    if (srflPersonalAdMade != null) {
                                        srflPersonalAdMade.autoRefresh();
                                    }
                                    Toast.makeText(getApplicationContext(), "编辑配置成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                                }
                            },
                            e -> {
                                dismissProgress();
                                isUpdateLogo = false;
                                e.printStackTrace();
                            });
        }
    }

    /**
     * On success the list is reloaded from the server instead of removing the row locally.
     */
    private void deleteAd(int bannerId) {
        showProgress(false, "正在删除广告");
        PersonalAdRepository.deleteBanner(bannerId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        result -> {
                            LogUtils.infoWithTag(TAG, "call: result" + result);
                            dismissProgress();
                            if (result.Code == 1) {
                                if (srflPersonalAdMade != null) {
                                    srflPersonalAdMade.autoRefresh();
                                }
                                Toast.makeText(this, "删除广告成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                            }
                        },
                        e -> {
                            dismissProgress();
                            e.printStackTrace();
                        });
    }


    /**
     * dialog中的图片选择按钮
     */
    private void showPhotoMenu() {
        // 自定义一个提示用户拍照还是从相册选择的AlertDialog
        View popview = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);
        // Bottom sheet offering camera, gallery or cancel; whoever opens it sets pickTarget
        // beforehand.
        Button mTakePhotoBtn = popview.findViewById(R.id.btn_take_photo);
        Button mChooseFromGalleryBtn = popview.findViewById(R.id.btn_check_from_gallery);
        Button mCancelBtn = popview.findViewById(R.id.btn_cancel);

        mTakePhotoBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            openCamera();
        });
        mChooseFromGalleryBtn.setOnClickListener(v -> {/**从相册中选择**/
            alertDialog.dismiss();
            openGallery();
        });
        mCancelBtn.setOnClickListener(v -> alertDialog.dismiss());
        // alertDialog is assigned before any button can be tapped, so the lambdas above dismiss
        // this instance.
        alertDialog = new AlertDialog.Builder(this).setView(popview).create();
        alertDialog.show();

        // The window attributes are changed after show(), making the sheet full screen width,
        // sized to its content and anchored to the bottom.
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        Window window = alertDialog.getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();

        LogUtils.infoWithTag(TAG, "d.getWidth() --> " + d.getWidth());
        wl.width = d.getWidth();
        wl.horizontalMargin = 0;
        wl.verticalMargin = 0;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // An empty drawable replaces the default dialog background.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.popwindowUpAnim);
    }

    /**
     * The header's edit icon and logo, and the add prompt, all open the config dialog, with
     * pickTarget 2 so that a crop goes into its logo.
     */
    @OnClick({R.id.iv_custom_back_new, R.id.iv_edit_config, R.id.iv_config_logo, R.id.tv_add_config, R.id.rl_load_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_back_new:
                finish();
                break;
            case R.id.iv_edit_config:
            case R.id.iv_config_logo:
            case R.id.tv_add_config:
                pickTarget = 2;
                showEditConfigDialog();
                break;
            case R.id.rl_load_error:
                // Retry reloads the data and hides the error panel at once; onRefresh shows it
                // again if the load fails.
                srflPersonalAdMade.autoRefresh();
                setLoadState(false);
                break;
        }
    }

    /**
     * 设置加载状态
     *
     * @param state true：显示加载失败界面
     */
    private void setLoadState(boolean state) {
        // true shows the error panel and hides the content; false does the reverse, and each view
        // is changed only when its visibility differs.
        if (state) {
            if (rlLoadError.getVisibility() == View.GONE) {
                rlLoadError.setVisibility(View.VISIBLE);
            }
            if (llLoadYes.getVisibility() == View.VISIBLE) {
                llLoadYes.setVisibility(View.GONE);
            }
        } else {
            if (rlLoadError.getVisibility() == View.VISIBLE) {
                rlLoadError.setVisibility(View.GONE);
            }
            if (llLoadYes.getVisibility() == View.GONE) {
                llLoadYes.setVisibility(View.VISIBLE);
            }
        }
    }
}
