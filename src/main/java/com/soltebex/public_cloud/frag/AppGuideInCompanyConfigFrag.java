/*
 * Runs the login-page advertising setup for one customer. It loads the customer's platform
 * configuration and then its banners from PersonalAdRepository, and shows the banners in a
 * pull-to-refresh list padded to at least five rows. The user can add or edit the platform
 * configuration and add or delete banners. Every pull or autoRefresh goes through
 * loadPersonalAdList, and each successful add, edit or delete calls autoRefresh so the list
 * reloads. Images share one pipeline: the photo menu opens the camera or gallery, the result goes
 * to the system crop activity, and handleCropResult writes the crop to tempImageFile, which the
 * upload methods then send. pickMode must be set before the menu opens, because it picks the crop
 * shape and decides whether the crop opens the add-ad dialog or previews in the config dialog.
 */
package com.soltebex.public_cloud.frag;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.PersonalMadeAdRlvAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api2.PersonalAdRepository;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.fragment.OriginalFragment;
import com.soltebex.oa.weight.BaseNiceDialog;
import com.soltebex.oa.weight.NiceDialog;
import com.soltebex.oa.weight.NiceViewHolder;
import com.soltebex.oa.weight.ViewConvertListener;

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
 * Descrip 公网版-》登录页面广告设置
 */
public class AppGuideInCompanyConfigFrag extends OriginalFragment implements PersonalMadeAdRlvAdapter.OnAdActionListener {
    /**
     * Argument keys read in onCreate. newInstance puts neither key into its Bundle, so both read
     * as the Bundle default 0 and are only logged.
     */
    private static final String TASK_TYPE_KEY = "task_type";
    private static final String USER_TYPE_KEY = "user_type";
    private static final String TAG = "AppGuideInCompanyConfigFrag";
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to route
     * camera, gallery and crop results.
     */
    private static final int REQUEST_CAMERA = 3;
    private static final int REQUEST_PICK = 4;
    private static final int REQUEST_CROP = 5;
    @BindView(R.id.tv_config_name)
    TextView tvConfigName;
    @BindView(R.id.iv_edit_config)
    ImageView ivEditConfig;
    @BindView(R.id.iv_config_logo)
    ImageView ivConfigLogo;
    @BindView(R.id.ll_load_yes)
    LinearLayout llLoadYes;
    @BindView(R.id.tv_config_customer_name)
    TextView tvConfigCustomerName;
    @BindView(R.id.tv_config_remark)
    TextView tvConfigRemark;
    @BindView(R.id.ll_personal_config_add)
    LinearLayout llPersonalConfigAdd;
    @BindView(R.id.tv_add_config)
    TextView tvAddConfig;
    @BindView(R.id.tv_ad_count)
    TextView tvAdCount;
    @BindView(R.id.rlv_personal_ad_made)
    RecyclerView rlvPersonalAdMade;
    @BindView(R.id.srfl_personal_ad_made)
    SmartRefreshLayout srflPersonalAdMade;
    @BindView(R.id.rl_load_error)
    RelativeLayout rlLoadError;
    @BindView(R.id.ll_personal_ad_add)
    RelativeLayout llPersonalAdAdd;


    /**
     * Filled by loadPreferences from the "user" preferences. customerNo is the key sent with every
     * repository call and upload in this class.
     */
    private boolean isPersonLogin;
    private String customerNo;
    private int customerId;

    Unbinder unbinder;
    /**
     * Kept across createView calls so one inflated hierarchy is reused for the whole life of the
     * fragment.
     */
    View rootView;
    private PersonalMadeAdRlvAdapter adapter;
    /**
     * Passed by reference to the adapter, so clearing and refilling this list in place and then
     * calling notifyDataSetChanged is how the rows update.
     */
    private ArrayList<BannerListBean> bannerList = new ArrayList<>();
    private ArrayList<BannerListBean> adList = new ArrayList<>();

    private Map<String, String> params = new HashMap<>();
    /**
     * 1：广告图片，2：平台logo
     */
    private int pickMode;
    /**
     * Holds the latest photo menu. Its button listeners dismiss it through this field, and
     * showPhotoMenu replaces it on each call.
     */
    private AlertDialog photoDialog;
    /**
     * Reassigned by takePhoto as the camera's output target and by saveBitmapToFile for the
     * cropped PNG. The upload methods send whichever file was assigned last.
     */
    private File tempImageFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
    /**
     * 广告图片保存
     */
    Bitmap logoBitmap;

    /**
     * Set to true after every successful ad upload and config save.
     */
    private boolean hasChanged = false;
    private SharedPreferences sharedPreferences;
    /**
     * Becomes true when showConfig finds a customer number and false in resetConfigView. It gates
     * onAdChecked and chooses between edit and add in showConfigDialog.
     */
    private boolean hasConfig = false;
    /**
     * handleCropResult sets this and hasNewLogo together when a new logo is previewed in the
     * config dialog. updateConfig reads isUpdatingLogo and addConfig reads hasNewLogo, so each
     * path knows whether to send tempImageFile.
     */
    private boolean isUpdatingLogo = false;

    private boolean hasNewLogo = false;
    /**
     * Lazy-load flags: mIsFirst lets only the first visible moment trigger a refresh, and
     * mIsOnResumRefresh gates the refresh in onResume and is cleared in onPause.
     */
    private boolean mIsOnResumRefresh = false;
    private boolean mIsFirst = true;
    private boolean mIsVisibleToUser;

    public AppGuideInCompanyConfigFrag() {
    }

    /**
     * Attaches an empty Bundle, so getArguments() is non-null in onCreate and both getInt calls
     * there fall back to 0.
     */
    public static AppGuideInCompanyConfigFrag newInstance() {
        AppGuideInCompanyConfigFrag fragment = new AppGuideInCompanyConfigFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is attached by onCreate, so loadPreferences can read the activity's
        // SharedPreferences here.
        loadPreferences();
        if (getArguments() != null) {
            int intType = getArguments().getInt(TASK_TYPE_KEY);
            int typeUser = getArguments().getInt(USER_TYPE_KEY);
            LogUtils.infoWithTag(TAG, "====intType=====" + intType + "===typeUser==" + typeUser);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only once. Later calls return the same hierarchy, and all list and config state
        // lives in fields outside it.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(
                    R.layout.frag_app_guide_in_company_config, container, false);
        }
        // A View can have only one parent. Handing back a root still attached to its old container
        // would make the framework's addView throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds on every call so the @BindView fields point at the reused views again.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        // Runs on every loadData call, but the adapter is created only once, so repeated calls
        // only reattach the layout manager and the refresh listener.
        initRecyclerView();
        // Covers the case where the fragment became visible before its views existed. Clearing
        // mIsFirst stops setUserVisibleHint from starting a second refresh.
        if (mIsVisibleToUser) {
            LogUtils.infoWithTag(TAG, "====mIsVisibleToUser==" + mIsVisibleToUser
                    + "===mIsFirst==" + mIsFirst);
            mIsFirst = false;
            srflPersonalAdMade.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.infoWithTag(TAG, "===onResume=mIsOnResumRefresh==" + mIsOnResumRefresh);
        // srflPersonalAdMade is null until ButterKnife has bound the view, so the refresh is
        // skipped in that case.
        if (mIsOnResumRefresh && srflPersonalAdMade != null) {
            srflPersonalAdMade.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause, so a refresh on resume needs the flag to be set again after the
        // last pause.
        mIsOnResumRefresh = false;
        LogUtils.infoWithTag(TAG, "===onPause=mIsOnResumRefresh==" + mIsOnResumRefresh);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.infoWithTag(TAG, "====setUserVisibleHint==" + isVisibleToUser + "===mIsFirst==" + mIsFirst);
        mIsVisibleToUser = isVisibleToUser;
        // The view may not exist yet when the hint arrives. In that case mIsFirst stays true and
        // loadData starts the first refresh once the views are bound.
        if (isVisibleToUser && mIsFirst && srflPersonalAdMade != null) {
            mIsFirst = false;
            srflPersonalAdMade.autoRefresh();
        }
    }

    private void loadPreferences() {
        if (sharedPreferences == null) {
            // Created lazily, and the same instance is reused if loadPreferences runs again.
            sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        }
        // Missing keys fall back to a personal login, an empty customer number and a customer id
        // of -1.
        isPersonLogin = sharedPreferences.getBoolean("isPersonLogin", true);
        customerNo = sharedPreferences.getString("xuhao", "");
        customerId = sharedPreferences.getInt("customerId", -1);

        LogUtils.debugWithTag(TAG, "=====getLastData=====" + "isPersonLogin====" + isPersonLogin
                + "================customerNo=====" + customerNo + "===customerId===" + "");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rlvPersonalAdMade.setLayoutManager(layoutManager);
        // This listener is the only way into loading, so every autoRefresh call in this class ends
        // up in loadPersonalAdList.
        srflPersonalAdMade.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadPersonalAdList());
        srflPersonalAdMade.setLoadmoreFinished(false);
        // The adapter keeps references to bannerList and adList, so it must be built only once.
        // Rebuilding it would drop the listener wiring and the shared lists.
        if (adapter == null) {
            adapter = new PersonalMadeAdRlvAdapter(bannerList, getActivity(), adList);
            rlvPersonalAdMade.setAdapter(adapter);
            adapter.setActionListener(this);
        }
    }

    private void finishRefresh() {
        // Callbacks can arrive before the views are bound, so ending the refresh is skipped when
        // the layout is null.
        if (srflPersonalAdMade != null) {
            srflPersonalAdMade.finishRefresh();
            srflPersonalAdMade.finishLoadmore();
        }
    }


    private void loadPersonalAdList() {

        // First stage of the load: fetches the configuration, and only on Code 1 goes on to
        // loadAdData, which fetches the banners and ends the refresh itself.
        PersonalAdRepository.fetchAdConfigByCustomerNo(customerNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result" + String.valueOf(result));
                    // Code 1 marks success. Every other code, and every stream error, shows the
                    // error view.
                    if (result.Code == 1) {
                        setLoadState(false);
                        AdConfigBean adNewBeans = result.Data;
                        loadAdData(adNewBeans);
                    } else {
                        // Clearing first means fillEmptyBanners receives 0, so the list shows five
                        // empty placeholder rows behind the error view.
                        bannerList.clear();
                        fillEmptyBanners(bannerList.size());
                        setLoadState(true);
                        finishRefresh();
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    bannerList.clear();
                    fillEmptyBanners(bannerList.size());
                    finishRefresh();
                    setLoadState(true);
                    e.printStackTrace();
                });
    }

    private void loadAdData(AdConfigBean adNewBeans) {
        // A config without a customer number counts as no configuration: the list becomes five
        // placeholders and the add-config prompt is shown.
        if (adNewBeans == null || TextUtils.isEmpty(adNewBeans.getCustomerNo())) {
            bannerList.clear();
            fillEmptyBanners(bannerList.size());
            resetConfigView();
            finishRefresh();
        } else {
            PersonalAdRepository.fetchPersonalBanners(customerNo)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(result -> {
                        LogUtils.infoWithTag(TAG, "call: result=====getPersonalAdData====" + String.valueOf(result));
                        // Ends the refresh before the result is processed, so the spinner stops on
                        // success, server failure and error alike.
                        finishRefresh();
                        bannerList.clear();
                        if (result.Code == 1) {
                            List<BannerListBean> bannerListBeanList = result.Data;
                            if (bannerListBeanList != null && bannerListBeanList.size() > 0) {
                                // Attaches the fetched banners to the config before caching, so
                                // the stored AdConfigBean carries its banner list.
                                adNewBeans.setBannerList(bannerListBeanList);
                                bannerList.addAll(bannerListBeanList);
                            }
                            // Order matters: showConfig reads bannerList.size() for the count
                            // before fillEmptyBanners pads the list. With 3 banners the count
                            // shows 3 and 2 placeholders follow, giving 5 rows; with 7 banners the
                            // count shows 7 and nothing is added.
                            cacheConfig(adNewBeans);
                            showConfig(adNewBeans);
                            fillEmptyBanners(bannerList.size());
                        } else {
                            fillEmptyBanners(bannerList.size());
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                        }

                    }, e -> {
                        finishRefresh();
                        bannerList.clear();
                        fillEmptyBanners(bannerList.size());
                        e.printStackTrace();
                    });
        }
    }

    /**
     * Toggles between the error panel and the content panel, changing each visibility only when it
     * differs from the target state.
     */
    private void setLoadState(boolean isError) {
        if (isError) {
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


    /**
     * Pads the list up to five rows with blank BannerListBean entries that act as empty slots. For
     * example, size 2 adds 3 entries; size 5 or more adds none. The adapter is refreshed in every
     * case.
     */
    private void fillEmptyBanners(int size) {
        if (size < 5) {
            for (int i = 0; i < (5 - size); i++) {
                bannerList.add(new BannerListBean());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void cacheConfig(AdConfigBean adNewBeans) {
        // Stores the config through PersonalAdRepository.saveAdToDb. A null config is skipped.
        if (adNewBeans != null) {
            PersonalAdRepository.saveAdToDb(adNewBeans);
        }

    }

    /**
     * 显示登录页面广告配置
     */
    private void showConfig(AdConfigBean adNewBeans) {
        if (adNewBeans != null) {
            String customerNo = adNewBeans.getCustomerNo();
            // Called before padding, so this shows only the real banners fetched from the server.
            tvAdCount.setText("" + bannerList.size());

            // An empty customer number switches the header to the add-config prompt and hides the
            // configuration details.
            if (TextUtils.isEmpty(customerNo)) {
                hasConfig = false;
                if (tvAddConfig.getVisibility() == View.GONE) {
                    tvAddConfig.setVisibility(View.VISIBLE);
                }

                if (llPersonalConfigAdd.getVisibility() == View.VISIBLE) {
                    llPersonalConfigAdd.setVisibility(View.GONE);
                }
            } else {
                hasConfig = true;
                if (tvAddConfig.getVisibility() == View.VISIBLE) {
                    tvAddConfig.setVisibility(View.GONE);
                }
                llPersonalConfigAdd.setVisibility(View.VISIBLE);
                // These fields outlive the view update: showConfigDialog uses them to prefill the
                // edit form, and updateConfig sends configureId.
                platformName = adNewBeans.getPlatformName();
                platformLogo = adNewBeans.getPlatformLogo();
                configureId = adNewBeans.getConfigureId();
                LogUtils.infoWithTag(TAG, "==========platformName=====" + platformName + "=====adNewBeans.getCustomerNo()=====" + adNewBeans.getCustomerNo());
                remark = adNewBeans.getRemark();
                tvConfigName.setText(platformName);
                tvConfigCustomerName.setText(adNewBeans.getCustomerNo());
                tvConfigRemark.setText(remark);
                // Falls back to the logo_config mipmap when the platform logo cannot be shown.
                ImageViewUtils.loadImage(platformLogo, ivConfigLogo, R.mipmap.logo_config);
                LogUtils.infoWithTag(TAG, "==========tvConfigName=====" + tvConfigName.getText().toString());
            }
        }


    }

    /**
     * Last configuration values seen by showConfig. They stay unset until a configuration has
     * loaded.
     */
    private String platformName;
    private String platformLogo;
    private String remark;
    /**
     * 平台配置id
     */
    private int configureId;

    /**
     * Puts the header back into the no-configuration state. Because hasConfig becomes false,
     * tapping a slot only shows a toast and the config dialog opens in add mode.
     */
    private void resetConfigView() {
        hasConfig = false;
        if (tvAddConfig.getVisibility() == View.GONE) {
            tvAddConfig.setVisibility(View.VISIBLE);
        }

        if (llPersonalConfigAdd.getVisibility() == View.VISIBLE) {
            llPersonalConfigAdd.setVisibility(View.GONE);
        }

    }


    @Override
    public void onAdChecked(int position, boolean checked) {
        // position comes from the adapter and indexes bannerList directly, placeholder rows
        // included.
        BannerListBean bannerListBean = bannerList.get(position);
        if (bannerListBean != null) {
            int bannerId = bannerListBean.getBannerId();
            if (hasConfig) {
                // A positive id marks a banner that already exists on the server, so tapping it
                // does nothing. Any other row is treated as an empty slot to upload into.
                if (bannerId > 0) {
                    return;
                }
                // pickMode 1 makes the crop 4:3 and routes the cropped image to showAddAdDialog.
                pickMode = 1;
                showPhotoMenu();
            } else {
                // Without a configuration there is nothing to attach a banner to, so the user is
                // asked to add a platform configuration first.
                Toast.makeText(getActivity(), "请先添加平台配置", Toast.LENGTH_SHORT).show();
            }


        }

    }


    @Override
    public void onAdEdit(int position) {
    }

    @Override
    public void onAdDelete(int position) {
        BannerListBean bannerListBean = bannerList.get(position);
        if (bannerListBean != null) {
            int bannerId = bannerListBean.getBannerId();
            // Only rows with a positive id exist on the server, so placeholder rows cannot be
            // deleted.
            if (bannerId > 0) {
                deleteAd(bannerId);
            }
        }
    }


    /**
     * Shows progress while the delete runs and hides it on both success and error. A Code 1 result
     * reloads the list through autoRefresh.
     */
    private void deleteAd(int adId) {
        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在删除广告");
        PersonalAdRepository.deleteBanner(adId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result" + String.valueOf(result));
                    ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    if (result.Code == 1) {
                        if (srflPersonalAdMade != null) {
                            srflPersonalAdMade.autoRefresh();
                        }
                        Toast.makeText(getActivity(), "删除广告成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    e.printStackTrace();
                });
    }


    private void showPhotoMenu() {
        // The menu is built fresh on each call, so every dialog gets its own listeners.
        View menuPhoto = LayoutInflater.from(getActivity()).inflate(R.layout.alert_setphoto_menu_layout, null);
        Button btnTakePhoto = (Button) menuPhoto.findViewById(R.id.btn_take_photo);
        // These listeners read photoDialog when clicked, which is after the assignment below, so
        // they dismiss the dialog just created.
        btnTakePhoto.setOnClickListener(v -> {
            photoDialog.dismiss();
            takePhoto();
        });
        Button btnPickFrom = (Button) menuPhoto.findViewById(R.id.btn_check_from_gallery);
        btnPickFrom.setOnClickListener(v -> {
            photoDialog.dismiss();
            pickFromGallery();
        });
        Button btnCancel = (Button) menuPhoto.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> photoDialog.dismiss());

        // show() must come before the window attributes are changed below, so the changes apply to
        // the created window.
        photoDialog = new AlertDialog.Builder(getActivity()).setView(menuPhoto).create();
        photoDialog.show();
        // Width is set to the full display width and gravity to BOTTOM, so the menu shows as a
        // sheet across the bottom of the screen.
        Display d = getActivity().getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕
        Window dialogWindow = photoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        LogUtils.infoWithTag(TAG, "d.getWidth() --> " + d.getWidth());
        lp.width = d.getWidth(); // 宽度
        lp.horizontalMargin = 0f;
        lp.verticalMargin = 0f;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // An empty BitmapDrawable replaces the default dialog background, so only the menu layout
        // itself is visible.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.popwindowUpAnim);
    }

    protected void takePhoto() {
        String status = Environment.getExternalStorageState();
        // The camera writes to external storage, so capture only starts when that storage is
        // mounted. Otherwise the user is asked to insert an SD card.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Uses a fresh file name for each capture. onActivityResult reads this same field to
            // find the photo.
            tempImageFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("camerasensortype", 2);
            intent.putExtra("autofocus", true);
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);
            // With EXTRA_OUTPUT set, the camera writes the full image to tempImageFile, and the
            // result Intent is not needed for REQUEST_CAMERA.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), "请确认已经插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    protected void pickFromGallery() {
        // Picks from the shared image store. The chosen item's Uri comes back through
        // data.getData() in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through the outer switch and are ignored, including a
        // cancelled crop.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Uri uri = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = pickMode == 1 ? 4 : 2;
                switch (requestCode) {
                    // Camera and gallery results both go to the crop step: pickMode 1 asks for
                    // 400x300 at 4:3 for an ad, pickMode 2 asks for 200x200 at 1:1 for a logo.
                    case REQUEST_CAMERA:
                        if (pickMode == 1) {
                            uri = Uri.fromFile(tempImageFile);
                            startCrop(uri, 400, 300, 4, 3);
                        } else {
                            uri = Uri.fromFile(tempImageFile);
                            startCrop(uri, 200, 200, 1, 1);
                        }
                        break;
                    case REQUEST_PICK:
                        // A gallery result without an Intent carries no Uri, so nothing is
                        // cropped.
                        if (data != null) {
                            if (pickMode == 1) {
                                uri = data.getData();
                                startCrop(uri, 400, 300, 4, 3);
                            } else {
                                uri = data.getData();
                                startCrop(uri, 200, 200, 1, 1);
                            }
                        }
                        break;
                    case REQUEST_CROP:
                        // handleCropResult reads the file named by cropUri, not this Intent.
                        handleCropResult(data);
                        break;
                    default:
                        break;
                }
                break;
            default:
        }
    }


    private void startCrop(Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
        // Calls the system crop activity with the source Uri, the aspect ratio and the output size
        // chosen by the caller.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);// 可裁剪
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // Each crop gets a new file in external storage. Keeping the Uri in a field lets
        // handleCropResult open that file after the crop activity returns.
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/"
                + ImageViewUtils.createImageName());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());// 返回格式
        startActivityForResult(intent, REQUEST_CROP);
    }

    private Uri cropUri;

    private void handleCropResult(Intent data) {
        InputStream stream;
        try {
            // Opens the crop output through the ContentResolver. If the file is missing,
            // FileNotFoundException jumps to the toast below.
            stream = getActivity().getContentResolver().openInputStream(cropUri);
            try {
                logoBitmap = BitmapFactory.decodeStream(stream);
            } finally {
                try {
                    // The stream is closed in finally whether or not decoding succeeds.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Writes the crop to a new tempImageFile, which the later upload sends.
            saveBitmapToFile(logoBitmap);
            switch (pickMode) {
                case 1:
                    showAddAdDialog();
                    break;
                case 2:
                    // The preview applies only while a config dialog has created dialogLogoView.
                    // Setting both flags lets either the add or the edit path see the new logo.
                    if (dialogLogoView != null) {
                        isUpdatingLogo = true;
                        dialogLogoView.setImageBitmap(logoBitmap);
                        hasNewLogo = true;
                    }

                    break;
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "裁剪异常", Toast.LENGTH_SHORT).show();
            LogUtils.infoWithTag(TAG, "==========裁剪图片异常===========" + tempImageFile.getAbsolutePath());
        }
    }


    /**
     * 将Bitmap转换成文件
     * 保存文件
     */
    private void saveBitmapToFile(Bitmap bm) {
        // A new file name on each save means an earlier image is never overwritten.
        tempImageFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        FileOutputStream fos = null;
        try {
            // Exceptions are only printed, so a failed write leaves tempImageFile unwritten or
            // partly written.
            fos = new FileOutputStream(tempImageFile);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 上传广告
     */
    private void showAddAdDialog() {
        // Opened from handleCropResult in pickMode 1 so the user can add a link and a title to the
        // freshly cropped banner.
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_add_personal_ad)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvDialogTitle = holder.getView(R.id.iv_dialog_custom_title);
                        ImageView logoView = holder.getView(R.id.dialog_iv_personal_ad);
                        final EditText etDialogWeb = holder.getView(R.id.ev_dialog_personal_ad_web);
                        final EditText etDialogName = holder.getView(R.id.ev_dialog_personal_ad_title);
                        TextView tvDialogCancle = holder.getView(R.id.tv_dialog_btn_cancle);
                        TextView tvDialogOK = holder.getView(R.id.tv_dialog_btn_ok);
                        ImageView ivDialogClose = holder.getView(R.id.iv_dialog_custom_close);
                        tvDialogTitle.setText("添加登录页面广告");
                        // Previews the cropped bitmap that handleCropResult decoded into
                        // logoBitmap.
                        logoView.setImageBitmap(logoBitmap);
                        ivDialogClose.setOnClickListener(new View.OnClickListener() {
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
                        tvDialogOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both fields are trimmed and sent as typed. Empty values are not
                                // checked here.
                                String adLinkUrl = etDialogWeb.getText().toString().trim();
                                String adTitle = etDialogName.getText().toString().trim();
                                uploadLoginPageAd(adLinkUrl, adTitle);
                                // Dismisses right away without waiting for the upload, whose
                                // result is reported by toast and by the list refresh.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(0.5f)
                .show(getActivity().getSupportFragmentManager());

    }

    /**
     * Sends tempImageFile as a multipart upload together with CustomerNo, LinkUrl and Title. The progress
     * is hidden on every outcome; on Code 1 hasChanged is set and the list is reloaded, and the
     * server message is shown either way.
     */
    private void uploadLoginPageAd(String adLinkUrl, String adTitle) {

        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在保存数据");
        params.clear();
        // The + "" turns the customer number into a String even when it is null.
        Param first = new Param("CustomerNo", customerNo + "");
        Param second = new Param("LinkUrl", adLinkUrl);
        // Builds the add-banner address with UrlBuilder from ApiUrls2.
        String url = UrlBuilder.build(ApiUrls2.getAddPlatformBannerUrl());
        try {
            // Besides the async callback, uploadFile can throw IOException straight away, which
            // the catch below handles by hiding the progress.
            HttpClient2.uploadFile(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object data) {
                    String response = (String) data;
                    handleResponse(response);

                }

                @Override
                public void onError(Request request, Exception e) {
                    ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    Toast.makeText(getActivity(), R.string.failed, Toast.LENGTH_SHORT).show();
                }

                public void handleResponse(String response) {
                    ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    LogUtils.infoWithTag(TAG, "============url====" + url + "========response=======" + response);
                    // Parses the raw response into a generic Result. Only its Code and Message are
                    // used here.
                    Result<Object> result = GsonUtils.parseResult(response, Object.class);
                    if (result.Code == 1) {//成功
                        hasChanged = true;
                        if (srflPersonalAdMade != null) {
                            srflPersonalAdMade.autoRefresh();
                        }
                    }

                    Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                }

            }, tempImageFile, tempImageFile.getAbsolutePath(), first, second, new Param("Title", adTitle));
        } catch (IOException e) {
            ((AutoLoginAppCompatAty) getActivity()).hideProgress();
            e.printStackTrace();
            LogUtils.errorWithTag(TAG, "=================上传广告异常=========");
        }
    }

    /**
     * Three of these controls open the same config dialog. The error panel acts as a retry button.
     */
    @OnClick({R.id.iv_edit_config, R.id.tv_add_config, R.id.rl_load_error, R.id.iv_config_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_config:
                // pickMode 2 makes a later photo pick crop to 1:1 and preview inside the config
                // dialog instead of opening the ad dialog.
                pickMode = 2;
                showConfigDialog();
                break;
            case R.id.tv_add_config:
                pickMode = 2;
                showConfigDialog();
                break;
            // Starts a reload and hides the error panel at once. A failed reload shows it again.
            case R.id.rl_load_error:
                srflPersonalAdMade.autoRefresh();
                setLoadState(false);
                break;
            case R.id.iv_config_logo:
                pickMode = 2;
                showConfigDialog();
                break;
        }
    }

    /**
     * Set each time showConfigDialog builds its view. handleCropResult uses it to preview a new
     * logo, and a non-null value is the condition for that preview.
     */
    private ImageView dialogLogoView;

    /**
     * hasConfig decides between editing, which is prefilled from the fields showConfig stored, and
     * adding. Close and cancel both clear both logo flags.
     */
    private void showConfigDialog() {
        NiceDialog.newInstance()
                .setLayoutId(R.layout.dialog_add_personal_config)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convert(NiceViewHolder holder, final BaseNiceDialog dialog) {
                        dialogLogoView = holder.getView(R.id.dialog_iv_personal_logo);
                        final EditText etDialogConfigName = holder.getView(R.id.ev_dialog_config_name);
                        final EditText etDialogConfigRemark = holder.getView(R.id.ev_dialog_config_remark);
                        TextView tvDialogConfigTitle = holder.getView(R.id.tv_config_title);
                        TextView tvDialogCancle = holder.getView(R.id.tv_dialog_btn_cancle);
                        TextView tvDialogOK = holder.getView(R.id.tv_dialog_btn_ok);
                        ImageView ivDialogClose = holder.getView(R.id.iv_dialog_custom_close);
                        if (hasConfig) {//修改配置
                            tvDialogConfigTitle.setText("编辑平台配置");
                            ImageViewUtils.loadImage(platformLogo, dialogLogoView, R.mipmap.add_black);
                            etDialogConfigName.setText(platformName);
                            etDialogConfigRemark.setText(remark);
                        } else {//增加配置
                            tvDialogConfigTitle.setText("添加平台配置");
                        }
                        // Tapping the logo opens the photo menu. pickMode is still 2 from
                        // onViewClicked, so the crop returns here as a preview.
                        dialogLogoView.setOnClickListener(v -> showPhotoMenu());
                        // One listener serves both close and cancel, so dismissing without saving
                        // forgets any newly cropped logo.
                        View.OnClickListener closeListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isUpdatingLogo = false;
                                hasNewLogo = false;
                                dialog.dismiss();
                            }
                        };
                        ivDialogClose.setOnClickListener(closeListener);
                        tvDialogCancle.setOnClickListener(closeListener);
                        tvDialogOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String configName = etDialogConfigName.getText().toString().trim();
                                String configRemark = etDialogConfigRemark.getText().toString().trim();
                                // Each path clears the logo flag it does not read, so a crop from
                                // this dialog cannot leak into a later save by the other path.
                                if (hasConfig) {//修改配置
                                    hasNewLogo = false;
                                    updateConfig(configName, configRemark);
                                } else {//增加配置
                                    isUpdatingLogo = false;
                                    addConfig(configName, configRemark);
                                }

                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .setDimAmount(0.5f)
                .show(getActivity().getSupportFragmentManager());

    }

    /**
     * 添加平台配置
     */
    private void addConfig(String platformName, String remark) {
        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在保存数据");
        // A new logo sends tempImageFile as a multipart upload with the text fields. Otherwise the
        // text fields go through the no-picture repository call.
        if (hasNewLogo) {
            params.clear();
            Param param1 = new Param("CustomerNo", customerNo);
            Param param2 = new Param("PlatformName", platformName);
            Param param3 = new Param("Remark", remark);
            // Builds the add-configuration address with UrlBuilder from ApiUrls2.
            String url = UrlBuilder.build(ApiUrls2.getAddPlatformConfigureUrl());
            try {
                HttpClient2.uploadFile(url, new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object data) {
                        String response = (String) data;
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        Toast.makeText(getActivity(), R.string.failed, Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String response) {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        LogUtils.infoWithTag(TAG, "============url====" + url + "========response=======" + response);
                        Result<Object> result = GsonUtils.parseResult(response, Object.class);
                        if (result.Code == 1) {//成功
                            hasChanged = true;
                            if (srflPersonalAdMade != null) {
                                srflPersonalAdMade.autoRefresh();
                            }
                            Toast.makeText(getActivity(), "添加配置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                        }

                    }

                }, tempImageFile, tempImageFile.getAbsolutePath(), param1, param2, param3);
            } catch (IOException e) {
                ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                e.printStackTrace();
                LogUtils.errorWithTag(TAG, "=================添加配置异常=========");
            }
        } else {//不更新平台logo
            // Arguments go in the order customer number, remark, platform name, which differs from
            // this method's parameter order.
            PersonalAdRepository.addAdConfigNoPic(customerNo, remark, platformName)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(result -> {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        LogUtils.infoWithTag(TAG, "call: result=====不添加平台logo====" + String.valueOf(result));
                        // Cleared on both success and error, so a later add starts without a
                        // pending logo.
                        hasNewLogo = false;
                        if (result.Code == 1) {//成功
                            hasChanged = true;
                            if (srflPersonalAdMade != null) {
                                srflPersonalAdMade.autoRefresh();
                            }
                            Toast.makeText(getActivity(), "添加配置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        hasNewLogo = false;
                        e.printStackTrace();
                    });

        }

    }

    /**
     * 更新平台配置
     */
    private void updateConfig(String platformName, String remark) {
        ((AutoLoginAppCompatAty) getActivity()).showProgress(false, "正在保存数据");

        // Edit mirrors add: with a new logo the file is uploaded, otherwise editAdConfigNoPic
        // sends only the text fields together with configureId.
        if (isUpdatingLogo) {
            // The id is given to UrlBuilder together with the edit URL, while the upload body
            // carries only customer number, name and remark.
            Param param1 = new Param("id", configureId);
            Param param2 = new Param("CustomerNo", customerNo);
            Param param3 = new Param("PlatformName", platformName);
            // TextUtils.isEmpty treats null as empty, so a null remark is sent as "".
            Param param4 = new Param("Remark", TextUtils.isEmpty(remark) ? "" : remark);
            String url = UrlBuilder.build(ApiUrls2.getEditPlatformConfigureUrl(), param1);
            try {
                HttpClient2.uploadFile(url, new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object data) {
                        String response = (String) data;
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // isUpdatingLogo is cleared on every outcome of the upload (error,
                        // response and synchronous IOException), so a failed save does not keep
                        // the logo pending.
                        isUpdatingLogo = false;
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        Toast.makeText(getActivity(), R.string.failed, Toast.LENGTH_SHORT).show();
                        LogUtils.infoWithTag(TAG, "============url====" + url + "========onError=======" + e.toString() + "===isUpdataLogo===" + isUpdatingLogo);
                    }

                    public void handleResponse(String response) {
                        isUpdatingLogo = false;
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        LogUtils.infoWithTag(TAG, "============url====" + url + "========response=======" + response + "===isUpdataLogo===" + isUpdatingLogo);
                        Result<Object> result = GsonUtils.parseResult(response, Object.class);
                        if (result.Code == 1) {//成功
                            hasChanged = true;
                            if (srflPersonalAdMade != null) {
                                srflPersonalAdMade.autoRefresh();
                            }

                            Toast.makeText(getActivity(), "编辑配置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                        }

                    }

                }, tempImageFile, tempImageFile.getAbsolutePath(), param2, param3, param4);
            } catch (IOException e) {
                ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                e.printStackTrace();
                isUpdatingLogo = false;
                LogUtils.errorWithTag(TAG, "=================编辑配置异常=========");
            }

        } else {//不更新logo
            // Arguments go in the order config id, customer number, remark, platform name.
            PersonalAdRepository.editAdConfigNoPic(configureId, customerNo, remark, platformName)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(result -> {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        LogUtils.infoWithTag(TAG, "call: result=====不更新平台logo====" + String.valueOf(result));
                        // Also cleared in the error handler below, so the flag resets whatever the
                        // result.
                        isUpdatingLogo = false;
                        if (result.Code == 1) {//成功
                            hasChanged = true;
                            if (srflPersonalAdMade != null) {
                                srflPersonalAdMade.autoRefresh();
                            }
                            Toast.makeText(getActivity(), "编辑配置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                        isUpdatingLogo = false;
                        e.printStackTrace();
                    });

        }

    }


}
