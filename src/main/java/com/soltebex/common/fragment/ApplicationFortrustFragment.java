/*
 * An Android fragment that shows an application home screen: a rolling banner on top, a
 * three-column grid of the modules the current user has checked, and a second fixed grid of other
 * tools. onCreateView finds the banner and sets it up, binds the ButterKnife fields, builds
 * appFunctions from AppState.currentUser and fills the first grid. onActivityCreated then loads
 * banner data by flavor (a locally stored ad config for the A8 build, an HTTP banner list
 * otherwise) and builds the second grid from a QR URL kept in preferences. onResume reloads
 * banners only while the backing list is still empty, and taps on either grid map a stored module
 * type id to an activity or dialog.
 */
package com.soltebex.common.fragment;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.Cloud;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.adapter.ApplicationCustomRlvAdapter;
import com.soltebex.common.adapter.BannerA8Adapter;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.PersonalAdRepository;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.FunctionModelBean;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserAndModulesBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.BannerHintView;
import com.soltebex.common.view.SpacingItemDecoration;
import com.soltebex.genset.activity.MaintenRemindActivity;
import com.soltebex.oa.activity.ContactSelectListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.util.DensityUtil;
import com.soltebex.order_form2.view.activity.CreateFromListActivity;
import com.soltebex.order_form2.view.activity.MainOrderActivity;
import com.soltebex.order_form2.view.activity.NodeInputActivity;
import com.soltebex.order_form2.view.activity.OrderApprovalListActivity;
import com.soltebex.order_form2.view.activity.OrderClientSearchActivity;
import com.soltebex.order_form2.view.activity.SubOrderTrackListActivity;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.user.activity.UserMainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

import rx.Observable;
import rx.Observer;

/**
 * Implementing OnItemClickListener2 lets the first grid's adapter report taps to onItemClick
 * below; the second grid uses its own anonymous listener in setupOtherGrid.
 */
public class ApplicationFortrustFragment extends Fragment implements ApplicationCustomRlvAdapter.OnItemClickListener2 {

    private static final String TAG = "ApplicationFortrustFragment";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null until the next onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_custom_application)
    LinearLayout llustomApplication;

    private RollPagerView bannerView;
    private BannerAdapter bannerAdapter;
    private BannerA8Adapter a8BannerAdapter;



    @BindView(R.id.rlv_custom_appplication)
    RecyclerView rlvCustomAppplication;
    @BindView(R.id.rlv_custom_other_appplication)
    RecyclerView rlvCustomOtherAppplication;
    private SharedPreferences preferences;
    /**
     * Read from the "user" preferences in loadAdConfig (default true) before the ad config
     * request, so onAdConfigResult sees the value from the same load.
     */
    private boolean isReceiveAd;
    private ApplicationCustomRlvAdapter appAdapter;
    private ApplicationCustomRlvAdapter otherAdapter;

    /**
     * adBanners feeds BannerAdapter (non-A8 build) and bannerList feeds BannerA8Adapter (A8
     * build); both lists are cleared or appended in place rather than replaced, because the
     * adapters and click listeners were given these list objects.
     */
    private List<ADBanner> adBanners = new ArrayList<>();
    private List<BannerListBean> bannerList = new ArrayList<>();
    private List<FunctionModelBean> appFunctions = new ArrayList<>();
    private List<FunctionModelBean> otherFunctions = new ArrayList<>();


    /**
     * Parallel arrays: entry i becomes a tile with module type id i + 1 in buildOtherFunctions,
     * and setupOtherGrid routes clicks by that id, so reordering entries changes which screen each
     * title opens.
     */
    private String[] menuTitles = {"微CRM", "维保提醒", "云网站", "人员状态", "企业公众号", "订单查询"};
    private int[] menuIcons = {R.drawable.ic_client_relationship, R.drawable.icon_push, R.drawable.icon_cloud,
            R.drawable.icon_person_info, R.drawable.icon_oa, R.drawable.ic_order_client,};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application_fortust, container, false);
        bannerView = (RollPagerView) view.findViewById(R.id.vp_banner);
        // setupBanner only needs bannerView, found just above, so it can run before ButterKnife
        // fills the other view fields.
        setupBanner();
        unbinder = ButterKnife.bind(this, view);

        // Assumes a user is already set in AppState.currentUser; its module list decides which
        // tiles the first grid shows.
        List<UserAndModulesBean> userAndModules = AppState.currentUser.getUserAndModules();
        // Cleared because onCreateView runs again whenever the view is recreated, and the list
        // lives on with the fragment instance.
        appFunctions.clear();
        if (userAndModules != null && userAndModules.size() > 0) {
            for (UserAndModulesBean module : userAndModules) {
                int moduleId = module.getModuleId();
                boolean ischeck = module.isIsCheck();
                if (ischeck) {
                    FunctionModelBean modelBean = new FunctionModelBean();
                    modelBean.setModeleTypeId(moduleId);
                    // Only ids 1, 2, 3, 4 and 6 produce tiles; any other checked id, such as 5, is
                    // skipped. Tiles follow the order of userAndModules, not the id: modules [3
                    // checked, 5 checked, 1 unchecked] yield a single 服务管理 tile.
                    switch (moduleId) {
                        case 2:
                            modelBean.setFunctionTitle("订单管理");
                            modelBean.setFunctionResourceId(R.drawable.icon_order_management);
                            appFunctions.add(modelBean);
                            break;
                        case 3:
                            modelBean.setFunctionTitle("服务管理");
                            modelBean.setFunctionResourceId(R.drawable.icon_function_manager);
                            appFunctions.add(modelBean);
                            break;
                        case 4:
                            modelBean.setFunctionTitle("服务工程师");
                            modelBean.setFunctionResourceId(R.drawable.icon_function_engneer);
                            appFunctions.add(modelBean);
                            break;
                        case 1:
                            modelBean.setFunctionTitle("项目OA");
                            modelBean.setFunctionResourceId(R.drawable.icon_oa);
                            appFunctions.add(modelBean);
                            break;
                        case 6:
                            modelBean.setFunctionTitle("服务用户");
                            modelBean.setFunctionResourceId(R.drawable.icon_function_user);
                            appFunctions.add(modelBean);
                            break;
                    }
                }
            }
        }
        // Runs after appFunctions is built, so the adapter refresh and the section visibility
        // reflect the new list.
        setupAppGrid();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The A8 flavor reads its banner setup from a locally stored ad config; other flavors
        // fetch the banner list from the server.
        if (BuildFlavor.isA8Build) {
            loadAdConfig();
        } else {
            loadBannerData();
        }
        // The stored QR URL decides whether the 企业公众号 tile appears; a missing or empty value
        // leaves it out.
        loadOtherFunctions(SpfHelper.getString2("qr_file", "QR_URL"));
    }

    private void setupAppGrid() {
        // A new GridLayoutManager is set on every call, while the adapter below is only created
        // when the RecyclerView has none, which is the case after each view recreation.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rlvCustomAppplication.setLayoutManager(layoutManager);
        // The adapter and the 10dp spacing decoration are created once per grid view, so later
        // calls on the same view just refresh the data.
        if (rlvCustomAppplication.getAdapter() == null) {
            appAdapter = new ApplicationCustomRlvAdapter(appFunctions, getActivity(), 1);
            rlvCustomAppplication.setAdapter(appAdapter);
            appAdapter.setListener(this);
            rlvCustomAppplication.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(getActivity(), 10f)));
        }
        if (appAdapter != null) {
            appAdapter.notifyDataSetChanged();
        }
        // The whole custom-application section is hidden when the user has no recognised checked
        // module.
        if (appFunctions.size() > 0) {
            llustomApplication.setVisibility(View.VISIBLE);
        } else {
            llustomApplication.setVisibility(View.GONE);
        }
    }

    /**
     * 判断展示banner的条件
     */
    private void loadAdConfig() {
        // xuhao may be null when the key is absent; isPersonLogin defaults to true, so without a
        // stored value the banner is hidden and no config is loaded.
        preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String xuhao = preferences.getString("xuhao", null);
        boolean isPersonalLogin = preferences.getBoolean("isPersonLogin", true);
        isReceiveAd = preferences.getBoolean("isReceiveAd", true);
        if (!isPersonalLogin) {
            // The result reaches adConfigSubscriber, whose onNext hands it to onAdConfigResult and
            // whose onError hides the banner.
            PersonalAdRepository.getPersonalAdFromLocal(xuhao).subscribe(adConfigSubscriber);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void loadOtherFunctions(String url) {
        buildOtherFunctions(url);
    }

    private void buildOtherFunctions(String url) {
        // Cleared first so each call rebuilds the tile list from scratch instead of appending to
        // it.
        otherFunctions.clear();
        // Example: with an empty URL the tiles get ids 1, 2, 3, 4 and 6 (five tiles), with a URL
        // ids 1 to 6; positions and ids then differ after index 3, which is why the click handler
        // reads the stored id rather than the position.
        for (int i = 0; i < this.menuTitles.length; i++) {
            FunctionModelBean modelBean = new FunctionModelBean();
            String item = menuTitles[i];
            modelBean.setFunctionTitle(item);
            modelBean.setFunctionResourceId(menuIcons[i]);
            if (i == 4) {
                if (!TextUtils.isEmpty(url)) {
                    modelBean.setModeleTypeId(i + 1);
                    // The URL is also stored on the tile as its application icon, alongside the
                    // drawable set above.
                    modelBean.setApplicationIcon(url);
                    otherFunctions.add(modelBean);
                }
            } else {
                modelBean.setModeleTypeId(i + 1);
                otherFunctions.add(modelBean);
            }
        }
        setupOtherGrid();
    }

    private void setupOtherGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rlvCustomOtherAppplication.setLayoutManager(layoutManager);
        if (rlvCustomOtherAppplication.getAdapter() == null) {
            otherAdapter = new ApplicationCustomRlvAdapter(otherFunctions, getActivity(), 1);
            rlvCustomOtherAppplication.setAdapter(otherAdapter);
            otherAdapter.setListener(new ApplicationCustomRlvAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position) {
                    // position indexes otherFunctions, the same list this adapter was built with.
                    FunctionModelBean function = otherFunctions.get(position);
                    if (function != null) {
                        int modeleTypeId = function.getModeleTypeId();
                        LogUtils.debugWithTag(TAG, "====getModeleTypeId=====" + modeleTypeId);
                        Intent intent;
                        switch (modeleTypeId) {
                            case 1:
                                //商务
                                showOrganizationDialog();
                                break;
                            case 2:
                                //维保提醒
                                intent = new Intent(getActivity().getApplicationContext(), MaintenRemindActivity.class);
                                startActivity(intent);
                                break;
                            case 3:
                                //云网站
                                intent = new Intent(getActivity().getApplicationContext(), Cloud.class);
                                startActivity(intent);
                                break;
                            case 4:
                                //人员状态
                                AllCompanyDispatchActivity.start(getActivity(), -1, new ArrayList<>(), 20 + 2);
                                break;
                            case 5:
                                List<ImagePath> images = new ArrayList<>();
                                // Case 5 reads the QR URL again at tap time and opens the image
                                // viewer on that single image at index 0.
                                String url = SpfHelper.getString2("qr_file", "QR_URL");
                                images.add(new ImagePath(ImagePath.Type.URL, url));
                                ImagePathActivity.start(getActivity(), images, 0);
                                break;
                            case 6:
                                //订单查询
                                intent = new Intent(getActivity(), OrderClientSearchActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }
            });
            // Like in setupAppGrid, the decoration is added only together with a new adapter,
            // since each addItemDecoration call would add another 10dp of spacing.
            rlvCustomOtherAppplication.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(getActivity(), 10f)));
        }
        if (otherAdapter != null) {
            otherAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // When called, removes every item, so no options menu entries are shown while this
        // fragment prepares the menu.
        menu.clear();
        super.onPrepareOptionsMenu(menu);
    }

    private void setupBanner() {
        // The flavor picks which adapter and backing list the banner uses, matching the loader
        // chosen in onActivityCreated and onResume.
        if (BuildFlavor.isA8Build) {
            a8BannerAdapter = new BannerA8Adapter(bannerView, bannerList);
            bannerView.setAdapter(a8BannerAdapter);
            bannerView.setOnItemClickListener(position -> {
                String linkUrl = bannerList.get(position).getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (!linkUrl.contains("http")) {
                        linkUrl = "http://" + linkUrl;
                    }
                    openUrl(linkUrl);
                }
            });
        } else {
            bannerAdapter = new BannerAdapter(bannerView, adBanners);
            bannerView.setAdapter(bannerAdapter);
            bannerView.setOnItemClickListener(position -> {
                String url = adBanners.get(position).getUrl();
                recordBannerClick(adBanners.get(position).getBannerADId());
                if (!url.contains("http")) {
                    url = "http://" + url;
                }
                openUrl(url);

            });
        }
        // The hint view receives bannerTitles, which loadBannerData appends to later; the A8 path
        // never adds titles to it.
        bannerView.setHintView(new BannerHintView(getActivity(), Color.YELLOW, Color.WHITE, bannerTitles));
    }

    /**
     * A field initialiser runs when the fragment is constructed, so this list already exists when
     * onCreateView calls setupBanner above it.
     */
    private List<String> bannerTitles = new ArrayList<>();

    private void loadBannerData() {
        // On IOException the empty string is still emitted, so parseResultList decides the
        // outcome; exceptions thrown in the pipeline reach the printStackTrace error handler.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String url = ApiUrls2.getLastAppBannerAdUrl();
            String resultStr = "";
            try {
                resultStr = HttpClient2.request(url, new Param[0]);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            LogUtils.debugWithTag(TAG, "=====initBannerAdData=======resultStr====" + resultStr);
            subscriber.onNext(resultStr);
        }).map(body -> GsonUtils.parseResultList(body, ADBanner.class)).compose(RxSchedulers.applySchedulers()).subscribe((code) -> {
            // Only Code 1 with a non-null Data list is applied; an empty list hides the banner.
            // Banners already in adBanners (by contains, so by ADBanner equality) are skipped,
            // which keeps repeated loads from duplicating them.
            if (code.Code == 1 && code.Data != null) {
                if (code.Data.size() == 0) {
                    bannerView.setVisibility(View.GONE);
                }
                for (int i = 0; i < code.Data.size(); i++) {
                    ADBanner banner = code.Data.get(i);
                    if (!adBanners.contains(banner)) {
                        adBanners.add(banner);
                    }
                }
                bannerAdapter.notifyDataSetChanged();
                // Titles are collected after the adapter refresh, in the order the server returned
                // the banners, and null titles are left out.
                for (int i = 0; i < code.Data.size(); i++) {
                    String title = code.Data.get(i).getTitle();
                    if (title != null) {
                        bannerTitles.add(title);
                    }
                }
            }
        }, ThrowableExtension::printStackTrace);
    }

    /**
     * Posts BannerADId and UserId to the click-count endpoint; the response is only logged, and on
     * IOException nothing is emitted.
     */
    private void recordBannerClick(final int bannerADId) {
        final Observable<String> observable = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                String url = ApiUrls2.getAddAppBannerAdClickUrl();
                String s = HttpClient2.request(url, new Param("BannerADId", bannerADId), new Param("UserId", "" + AppState.currentUser.getID()));
                subscriber.onNext(s);
            } catch (final IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        });
        observable.compose(RxSchedulers.applySchedulers()).subscribe((s -> {
            LogUtils.infoWithTag(TAG, "s-->" + s);
        }), ThrowableExtension::printStackTrace);
    }

    LinearLayout orderCreateLayout;
    LinearLayout orderApprovalLayout;
    LinearLayout orderTrackLayout;
    LinearLayout orderInputLayout;
    RelativeLayout contentLayout;
    ImageView clearImage;
    ImageView blurImage;

    private void showOrderMenu() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.activity_order_menu, null);
        orderCreateLayout = (LinearLayout) view.findViewById(R.id.ll_order_create);
        orderApprovalLayout = (LinearLayout) view.findViewById(R.id.ll_order_approval);
        orderTrackLayout = (LinearLayout) view.findViewById(R.id.ll_order_track);
        orderInputLayout = (LinearLayout) view.findViewById(R.id.ll_order_input);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        clearImage = (ImageView) view.findViewById(R.id.iv_clear);
        blurImage = (ImageView) view.findViewById(R.id.iv);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                .setView(view)
                .create();
        orderApprovalLayout.setVisibility(View.VISIBLE);
        if (AppState.currentUser.isOrderClerk()) {
            orderCreateLayout.setVisibility(View.VISIBLE);
        } else {
            orderCreateLayout.setVisibility(View.GONE);
        }
        RxView.clicks(orderCreateLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), CreateFromListActivity.class));
                    alertDialog.dismiss();
                });
        RxView.clicks(orderApprovalLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), OrderApprovalListActivity.class));
                    alertDialog.dismiss();
                });
        RxView.clicks(orderTrackLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), SubOrderTrackListActivity.class));
                    alertDialog.dismiss();
                });
        RxView.clicks(orderInputLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), NodeInputActivity.class));
                    alertDialog.dismiss();
                });
        RxView.clicks(clearImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> alertDialog.dismiss());
        alertDialog.show();
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        layoutParams.width = outSize.x;
        layoutParams.horizontalMargin = 0;
        layoutParams.verticalMargin = 0;
        layoutParams.height = outSize.y;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        DrawerLayout drawer = ((MainV3Activity) getActivity()).drawer;
        Blurry.with(getActivity()).capture((View) drawer).into(blurImage);
        window.setWindowAnimations(R.style.popwindowFadeAnim);
    }

    Button customerButton;
    Button linkmanButton;
    Button cancelButton;
    /**
     * Reused by both button handlers in showOrganizationDialog, each of which overwrites it before
     * starting its activity.
     */
    Intent intent;

    /**
     * Shows a bottom dialog with customer and contact buttons; each button starts its selection
     * activity and then dismisses the dialog, and cancel only dismisses it.
     */
    private void showOrganizationDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_organization_item, null);
        customerButton = (Button) view.findViewById(R.id.btn_customer);
        linkmanButton = (Button) view.findViewById(R.id.btn_linkman);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();

        customerButton.setOnClickListener(v -> {
            intent = new Intent(getActivity(), CustomerSelectActivity.class);
            startActivity(intent);
            alertDialog.dismiss();
        });
        linkmanButton.setOnClickListener(v -> {
            intent = new Intent(getActivity(), ContactSelectListActivity.class);
            startActivity(intent);
            alertDialog.dismiss();
        });
        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();

        // The window is stretched to the full display width, keeps its content height and sits at
        // the bottom of the screen, with a slide-up animation.
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        layoutParams.width = outSize.x;
        layoutParams.horizontalMargin = 0;
        layoutParams.verticalMargin = 0;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // An empty drawable replaces the default dialog background, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.popwindowUpAnim);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields; grid and banner code that touches views must not run
        // again until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * 通过浏览器打开网页
     *
     * @param url 网址
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets the browser open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Created with the fragment, so loadAdConfig can subscribe it on every call; onCompleted needs
     * no work because onNext already applied the result.
     */
    private Observer<Result<AdConfigBean>> adConfigSubscriber = new Observer<Result<AdConfigBean>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            bannerView.setVisibility(View.GONE);

        }

        @Override
        public void onNext(Result<AdConfigBean> result) {
            onAdConfigResult(result);
        }
    };


    /**
     * The banner is visible only when all of these hold: Code is 1, Data is non-null, customerNo
     * is non-empty, isReceiveAd is true and the banner list is non-empty. Every other path hides
     * it, and a Code other than 1 also shows a toast.
     */
    private void onAdConfigResult(Result<AdConfigBean> result) {
        if (result.Code == 1) {
            AdConfigBean configBean = result.Data;
            if (configBean != null) {
                String customerNo = configBean.getCustomerNo();
                List<BannerListBean> bannerListBeen = configBean.getBannerList();
                if (!TextUtils.isEmpty(customerNo)) {
                    if (isReceiveAd) { //接收广告
                        // Cleared before refilling, so a reload replaces the earlier banners
                        // instead of adding to them.
                        bannerList.clear();
                        if (bannerListBeen != null && bannerListBeen.size() > 0) {
                            bannerView.setVisibility(View.VISIBLE);
                            bannerList.addAll(bannerListBeen);
                        } else {
                            bannerView.setVisibility(View.GONE);
                        }
                        if (a8BannerAdapter != null) {
                            a8BannerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //选择了不接收广告
                        bannerView.setVisibility(View.GONE);
                    }
                } else {
                    //没有客户编号，不展示banner
                    bannerView.setVisibility(View.GONE);
                }
            } else {
                bannerView.setVisibility(View.GONE);
            }
        } else {
            bannerView.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "获取本地广告轮播失败！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (BuildFlavor.isA8Build) {
            // Reloads only while nothing has been loaded yet, for example after a failed or empty
            // earlier request; once banners exist, resuming does not refetch them.
            if (bannerList.size() == 0) {
                loadAdConfig();
            }
        } else {
            if (adBanners.size() == 0) {
                loadBannerData();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes appFunctions, the list given to appAdapter. Ids 3 and 4 both open
        // OrderServiceActivity, and id 5 does nothing; onCreateView never creates a tile with that
        // id.
        FunctionModelBean functionModelBean = appFunctions.get(position);
        LogUtils.debugWithTag(TAG, "=======条目回调========");
        if (functionModelBean != null) {
            int modeleTypeId = functionModelBean.getModeleTypeId();
            LogUtils.debugWithTag(TAG, "====getModeleTypeId=====" + modeleTypeId);
            switch (modeleTypeId) {
                case 1:
                    startActivity(new Intent(getActivity().getApplicationContext(), OfficeNewActivity.class));
                    break;
                case 2:   //订单
                    Intent intent = new Intent(getActivity(), MainOrderActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), OrderServiceActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), OrderServiceActivity.class));
                    break;
                case 5:
                    break;
                case 6:
                    UserMainActivity.start(getActivity());
                    break;

            }
        }
    }
}
