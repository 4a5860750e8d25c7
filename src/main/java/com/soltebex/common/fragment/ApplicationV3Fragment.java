/*
 * Builds a home grid of entry cards. It inflates one of two layouts by build flavor, shows a
 * rotating banner and a QR card, and routes each card tap to a screen or a dialog. Banner data
 * comes from one of two sources, chosen by BuildFlavor.isA8Build: a locally stored ad config keyed
 * by the saved 'xuhao' preference and handled by adSubscriber, or a remote list fetched through
 * HttpClient2. Both paths fill, in place, a list field that the matching adapter from initBanner
 * already holds, then call notifyDataSetChanged. onCreateView must run initBanner and
 * ButterKnife.bind before any load starts in onActivityCreated or onResume, and onDestroyView
 * releases the binding.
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
import android.support.v7.widget.CardView;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.activity.zings.InspectionCardNewActivity;
import com.soltebex.after_sale.activity.zings.OfflineNewActivity;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.Cloud;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.adapter.BannerA8Adapter;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.api2.PersonalAdRepository;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.BannerHintView;
import com.soltebex.genset.activity.GensetSearchNewActivity;
import com.soltebex.genset.activity.MaintenRemindActivity;
import com.soltebex.genset.activity.Policelist;
import com.soltebex.oa.activity.ContactSelectListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.order_form2.view.activity.CreateFromListActivity;
import com.soltebex.order_form2.view.activity.MainOrderActivity;
import com.soltebex.order_form2.view.activity.NodeInputActivity;
import com.soltebex.order_form2.view.activity.OrderApprovalListActivity;
import com.soltebex.order_form2.view.activity.OrderClientSearchActivity;
import com.soltebex.order_form2.view.activity.SubOrderTrackListActivity;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.organiation_structure.act.OrganiationStructureAct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

import rx.Observable;
import rx.Observer;

public class ApplicationV3Fragment extends Fragment {
    private static final String TAG ="ApplicationV3Fragment";
    /**
     * Keeps the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.cv_after_sale)
    CardView cvAfterSale;
    @BindView(R.id.cv_offline)
    CardView cvOffline;
    @BindView(R.id.cv_order_management)
    CardView cvOrderManagement;

    /**
     * Shown only to admin users; onCreateView sets its visibility.
     */
    @BindView(R.id.cv_organiation_structure)
    CardView cvOrganiationStructure;
    @BindView(R.id.ll_diary_application)
    LinearLayout llDiaryApplication;

    @BindView(R.id.ll_inspection_zing)
    LinearLayout llInspectionZing;
    /*订单申请*/
    LinearLayout orderCreateLayout;
    /**
     * These are filled from the order menu layout by showOrderMenu on each call, and they point at
     * that call's dialog views.
     */
    LinearLayout orderApprovalLayout;
    LinearLayout orderTrackLayout;
    LinearLayout orderInputLayout;
    RelativeLayout contentLayout;
    ImageView clearImage;
    ImageView blurImage;
    Button customerButton;
    Button linkmanButton;
    Button cancelButton;
    /**
     * Shared by both buttons of the organization dialog; each click overwrites it just before
     * starting its activity.
     */
    Intent intent;

    /**
     * Looked up with findViewById rather than ButterKnife, so initBanner, which runs before the
     * bind call, can already use it.
     */
    private RollPagerView bannerPager;
    private BannerAdapter adAdapter;
    private ImageView qrImage;
    private CardView qrCard;

    /**
     * Created by initBanner only in A8 builds; other builds use adAdapter instead, so at most one
     * of the two exists.
     */
    private BannerA8Adapter bannerA8Adapter;

    private SharedPreferences userPrefs;
    /**
     * Caches the 'isReceiveAd' preference, default true, read in loadAdConfig; adSubscriber checks
     * it later when the config arrives.
     */
    private boolean receiveAd;

    /**
     * Backing lists handed to the adapters in initBanner. Loaders change them in place and never
     * reassign them, so each adapter keeps reading the same list object: adBanners for the non-A8
     * pager and bannerList for the A8 pager.
     */
    private List<ADBanner> adBanners = new ArrayList<>();
    private List<BannerListBean> bannerList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BuildFlavor.isKangfa picks the alternate layout; the lookups and @BindView fields below
        // read the same ids from whichever layout is used.
        View view = inflater.inflate(BuildFlavor.isKangfa ? R.layout.fragment_application_kangfan_v3 : R.layout.fragment_application_v3, container, false);
        bannerPager = (RollPagerView) view.findViewById(R.id.vp_banner);
        qrImage = (ImageView) view.findViewById(R.id.iv_qr);
        qrCard = (CardView) view.findViewById(R.id.cv_qr);

        // initBanner runs before ButterKnife.bind, so it can rely only on the views found just
        // above with findViewById.
        initBanner();
        unbinder = ButterKnife.bind(this, view);
        // With no current user, or with a user who is not admin, the organization structure card
        // is hidden.
        if (AppState.currentUser != null) {
            if (AppState.currentUser.isAdminRole()) {
                cvOrganiationStructure.setVisibility( View.VISIBLE );
            }else {
                cvOrganiationStructure.setVisibility( View.GONE );
            }
        }else {
            cvOrganiationStructure.setVisibility( View.GONE );
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Chooses the banner source for this build. onResume and initBanner make the same choice,
        // so the loader always fills the list that the attached adapter reads.
        if (BuildFlavor.isA8Build) {
            loadAdConfig();
        } else {
            loadBannerAdData();
        }
        // The QR path comes from preferences under the keys 'qr_file' and 'QR_URL'; a tap on cv_qr
        // reads the same keys again.
        String qrPath = SpfHelper.getString2("qr_file", "QR_URL");
        showQrCode(qrPath);
    }

    /**
     * Reads the saved user preferences. Only when 'isPersonLogin' was stored as false does it load
     * the ad config for the stored 'xuhao' and pass it to adSubscriber. A missing flag counts as
     * true, which hides the pager. A missing 'xuhao' is passed on as null.
     */
    private void loadAdConfig() {
        userPrefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String xuhao = userPrefs.getString("xuhao", null);
        boolean isPersonLogin = userPrefs.getBoolean("isPersonLogin", true);
        receiveAd = userPrefs.getBoolean("isReceiveAd", true);

        if (!isPersonLogin) {
            Observable<Result<AdConfigBean>> bannerResultAdConfig = PersonalAdRepository.getPersonalAdFromLocal(xuhao);
            // No scheduler is applied here, so the thread adSubscriber runs on depends on the
            // Observable that getPersonalAdFromLocal returns.
            bannerResultAdConfig.subscribe(adSubscriber);
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty path shows the card and loads the image into it. With no path, the card is
     * removed from layout in the isKangfa flavor; in other flavors it is only made invisible and
     * keeps its space.
     */
    private void showQrCode(String qrPath) {
        if (!TextUtils.isEmpty(qrPath)) {
            qrCard.setVisibility(View.VISIBLE);
            ImageViewUtils.loadImage(qrPath, qrImage);
        } else if (BuildFlavor.isKangfa) {
            qrCard.setVisibility(View.GONE);
        } else {
            qrCard.setVisibility(View.INVISIBLE);
        }
        // The order management card is hidden on every call, whatever the QR path is.
        cvOrderManagement.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu oldMenu) {
        // Removes every item from the menu before the default handling runs.
        oldMenu.clear();
        super.onPrepareOptionsMenu(oldMenu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BuildFlavor.isA8Build) {
            // Reloads only while the list for this flavor is still empty, for example after an
            // empty or failed first load. A load started in onActivityCreated may not have filled
            // the list yet, and in that case another load starts here.
            if(bannerList.size()==0){
                loadAdConfig();
            }
        } else {
            if (adBanners.size() == 0) {
                loadBannerAdData();
            }
        }
    }

    /**
     * The titles for the banner hint view. initBanner hands this same list object to
     * BannerHintView, and loadBannerAdData refills it in place.
     */
    private List<String> hintTitles = new ArrayList<>();

    /**
     * Attaches the adapter for the active flavor to its backing list. It also sets a click handler
     * that opens the tapped banner's link through openUrl.
     */
    private void initBanner() {
        if (BuildFlavor.isA8Build) {
            bannerA8Adapter = new BannerA8Adapter(bannerPager, bannerList);
            bannerPager.setAdapter(bannerA8Adapter);
            bannerPager.setOnItemClickListener(position -> {
                // position indexes the same bannerList that the adapter renders.
                String linkUrl = bannerList.get(position).getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (!linkUrl.contains("http")) {
                        linkUrl = "http://" + linkUrl;
                    }
                    openUrl(linkUrl);
                }
            });
        } else {
            adAdapter = new BannerAdapter(bannerPager, adBanners);
            bannerPager.setAdapter(adAdapter);
            bannerPager.setOnItemClickListener(position -> {
                String link = adBanners.get(position).getUrl();
                // The click is reported before the empty-link check, so taps on banners with no
                // link are still recorded.
                recordBannerClick(adBanners.get(position).getBannerADId());
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                if (!link.contains("http")) {
                    link = "http://" + link;
                }
                openUrl(link);
            });
        }
        // The hint view receives the hintTitles list object itself, not a copy made here.
        bannerPager.setHintView(new BannerHintView(getActivity(), 0xFFFFFF00, Color.WHITE, hintTitles));
    }

    /**
     * Fetches the latest banner list. The request runs inside Observable.create, the response text
     * is parsed into a Result of ADBanner, and RxSchedulers.applySchedulers sets the schedulers
     * for the work and the callback.
     */
    private void loadBannerAdData() {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String lastAppBannerAdUrl = ApiUrls2.getLastAppBannerAdUrl();
            String resultStr = "";
            // On IOException the trace is printed, and the empty resultStr is still emitted to the
            // parse step.
            try {
                resultStr = HttpClient2.request(lastAppBannerAdUrl);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            LogUtils.debugWithTag(ApplicationV3Fragment.TAG,"=====initBannerAdData=======resultStr===="+resultStr);
            // Emits exactly one value and never calls onCompleted.
            subscriber.onNext(resultStr);
        })
                .map((result) -> GsonUtils.parseResultList(result, ADBanner.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe((result) -> {
                    // Success means Code == 1 with non-null Data. Any other result leaves the
                    // current banners as they are. An empty list hides the pager, and a later
                    // non-empty one shows it again.
                    if (result.Code == 1 && result.Data != null) {
                        if (result.Data.size() == 0) {
                            bannerPager.setVisibility(View.GONE);
                        } else {
                            bannerPager.setVisibility(View.VISIBLE);
                        }

                        // Merges instead of replacing. Each returned banner is appended only if
                        // adBanners holds no equal one, so repeated loads add no duplicates and
                        // banners the server no longer returns stay in the list. For example, a
                        // held [A, B] and a response [B, C] give [A, B, C].
                        for (int i = 0; i < result.Data.size(); i++) {
                            ADBanner adBanner = result.Data.get(i);
                            if (!adBanners.contains(adBanner)) {
                                adBanners.add(adBanner);
                            }
                        }
                        adAdapter.notifyDataSetChanged();
                        // Titles are rebuilt from the whole merged list and null titles are
                        // skipped, so hintTitles can be shorter than adBanners and its indexes
                        // need not match banner positions.
                        hintTitles.clear();
                        for (int i = 0; i < adBanners.size(); i++) {
                            String title = adBanners.get(i).getTitle();
                            if (title != null) {
                                hintTitles.add(title);
                            }
                        }
                    }
                }, ThrowableExtension::printStackTrace);
    }

    /**
     * Reports a banner tap, sending the banner id and the current user's ID as request parameters;
     * the response is only logged.
     */
    private void recordBannerClick(int bannerId) {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                String bss = HttpClient2.request(ApiUrls2.getAddAppBannerAdClickUrl(),
                        new Param("BannerADId", bannerId),
                        new Param("UserId", "" + AppState.currentUser.getID()));
                // A value is emitted only when the request succeeds. After an IOException the
                // subscriber gets neither a value nor an error.
                subscriber.onNext(bss);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe((s) -> {
                    LogUtils.infoWithTag(TAG, "s-->" + s);
                }, ThrowableExtension::printStackTrace);
    }

    /**
     * Receives the local ad config in A8 builds. The pager is shown only when Code is 1, Data is
     * present, the customer number is non-empty, receiveAd is true and the banner list is
     * non-empty; every other outcome hides it.
     */
    private  Observer<Result<AdConfigBean>> adSubscriber = new Observer<Result<AdConfigBean>>() {

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            // A failed load hides the pager and shows the user no message.
            bannerPager.setVisibility(View.GONE);
        }

        @Override
        public void onNext(Result<AdConfigBean> adConfigBeanResult) {
            handleResult(adConfigBeanResult);
        }

        @Override
        public void onCompleted() {

        }

        // Checks the result in order: Code, then Data, then customer number, then receiveAd, then
        // the banner list. The first check that fails hides the pager.
        public void handleResult(Result<AdConfigBean> adConfigBeanResult) {
            if (adConfigBeanResult.Code == 1) {
                AdConfigBean data = adConfigBeanResult.Data;
                if (data != null) {
                    String customerNo = data.getCustomerNo();
                    List<BannerListBean> bannerListBeen = data.getBannerList();
                    // An empty customer number hides the banners even when the config includes a
                    // banner list.
                    if (!TextUtils.isEmpty(customerNo)) {

                        if (receiveAd) {
                            // Cleared before refilling, so the A8 list is replaced as a whole on
                            // each result, unlike the merge in loadBannerAdData. A null or empty
                            // list leaves it empty.
                            bannerList.clear();
                            if (bannerListBeen != null && bannerListBeen.size() > 0) {
                                bannerPager.setVisibility(View.VISIBLE);
                                bannerList.addAll(bannerListBeen);

                            } else {
                                bannerPager.setVisibility(View.GONE);
                            }
                            // initBanner sets bannerA8Adapter only in A8 builds.
                            if (bannerA8Adapter != null)
                                bannerA8Adapter.notifyDataSetChanged();
                        } else {
                            bannerPager.setVisibility(View.GONE);
                        }
                    } else {
                        bannerPager.setVisibility(View.GONE);
                    }

                } else {
                    bannerPager.setVisibility(View.GONE);
                }
            } else {
                bannerPager.setVisibility(View.GONE);
                // Only a Code other than 1 shows a toast; the other cases hide the pager without a
                // message.
                Toast.makeText(getActivity(), "获取本地广告轮播失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * A single handler for every card id listed here, routed by the switch below.
     */
    @OnClick({R.id.cv_order_search, R.id.cv_order_management, R.id.cv_after_sale, R.id.cv_cloud, R.id.cv_maintenance, R.id.cv_cloud_2_cloud, R.id.cv_company, R.id.cv_reliability, R.id.cv_alarm, R.id.cv_power_station, R.id.cv_contact, R.id.cv_oa, R.id.cv_offline, R.id.cv_organiation_structure,R.id.cv_person_info, R.id.cv_inspection_weibao, R.id.cv_inspection_weibao_repair, R.id.cv_inspection_weibao_new_debug,R.id.cv_inspection_dis_weibao_repair, R.id.cv_qr})
    public void onViewClicked(View view) {
        // In guest mode only order search opens. Any other card launches LoginActivity, and the
        // switch is skipped.
        if (AppState.guestMode) {
            if (view.getId() == R.id.cv_order_search) {
                Intent orderSearchIntent = new Intent(getActivity().getApplicationContext(), OrderClientSearchActivity.class);
                startActivity(orderSearchIntent);
            } else {
                LoginActivity.launch(getActivity());
            }
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.cv_cloud:
                intent = new Intent(getActivity().getApplicationContext(), Cloud.class);
                startActivity(intent);
                break;
            case R.id.cv_company:
                showOrganizationDialog();
                break;

            // These cards reach the handler but start nothing when tapped.
            case R.id.cv_cloud_2_cloud://互联通信
                break;
            case R.id.cv_reliability://机组可靠性
                break;
            case R.id.cv_alarm:
                intent = new Intent(getActivity().getApplicationContext(), Policelist.class);
                startActivity(intent);
                break;
            case R.id.cv_maintenance:
                intent = new Intent(getActivity().getApplicationContext(), MaintenRemindActivity.class);
                startActivity(intent);
                break;
            case R.id.cv_power_station://机组电站
                break;
             case R.id.cv_contact://机组联络
                break;
            case R.id.cv_oa:
                intent = new Intent(getActivity().getApplicationContext(), OfficeNewActivity.class);
                startActivity(intent);
                break;
            case R.id.cv_offline:
                intent = new Intent(getActivity().getApplicationContext(), OfflineNewActivity.class);
                startActivity(intent);
                break;
            case R.id.cv_after_sale:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.cv_organiation_structure:
                intent = new Intent(getActivity(), OrganiationStructureAct.class);
                startActivity(intent);
                break;
            case R.id.cv_person_info:
                AllCompanyDispatchActivity.start(getActivity(), -1, new ArrayList<>(), 22);
                break;
            case R.id.cv_order_management:
                intent = new Intent(getActivity(), MainOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.cv_order_search://订单查询
                intent = new Intent(getActivity(), OrderClientSearchActivity.class);
                startActivity(intent);
                break;
            // All four inspection cards pass genset_id 0 and differ only in inspectionSelectType
            // and target: types 1 and 2 open GensetSearchNewActivity, and types 3 and 4 open
            // InspectionCardNewActivity.
            case R.id.cv_inspection_weibao:
                 intent = new Intent(getActivity(), GensetSearchNewActivity.class);
                 intent.putExtra("genset_id", 0);
                 intent.putExtra("inspectionSelectType", 1);
                 startActivity(intent);
                 break;
            case R.id.cv_inspection_dis_weibao_repair:
                Intent inspectionCardNewIntent = new Intent(getActivity(), InspectionCardNewActivity.class);
                inspectionCardNewIntent.putExtra("genset_id", 0);
                inspectionCardNewIntent.putExtra("inspectionSelectType", 3);
                startActivity(inspectionCardNewIntent);
                break;
            case R.id.cv_inspection_weibao_repair:
                Intent gensetSearchIntent = new Intent(getActivity(), GensetSearchNewActivity.class);
                gensetSearchIntent.putExtra("genset_id", 0);
                gensetSearchIntent.putExtra("inspectionSelectType", 2);
                startActivity(gensetSearchIntent);
                break;

            case R.id.cv_inspection_weibao_new_debug:
                Intent inspectionIntent = new Intent(getActivity(), InspectionCardNewActivity.class);
                inspectionIntent.putExtra("genset_id", 0);
                inspectionIntent.putExtra("inspectionSelectType", 4);
                startActivity(inspectionIntent);
                break;
            case R.id.cv_qr:
                // The path is read again at tap time, so the viewer gets the current stored URL as
                // a one-item list, opened at index 0.
                List<ImagePath> qrIamges = new ArrayList<>();
                String qrUrl = SpfHelper.getString2("qr_file", "QR_URL");
                qrIamges.add(new ImagePath(ImagePath.Type.URL, qrUrl));
                ImagePathActivity.start(getActivity(), qrIamges, 0);
                break;
        }
    }
    /**
     * Builds a full-screen translucent dialog that lists order actions. Each entry starts its
     * screen and then dismisses the dialog, and the create entry appears only for order clerks.
     */
    private void showOrderMenu() {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.activity_order_menu, null);
        orderCreateLayout = (LinearLayout) layout.findViewById(R.id.ll_order_create);
        orderApprovalLayout = (LinearLayout) layout.findViewById(R.id.ll_order_approval);
        orderTrackLayout = (LinearLayout) layout.findViewById(R.id.ll_order_track);
        orderInputLayout = (LinearLayout) layout.findViewById(R.id.ll_order_input);
        contentLayout = (RelativeLayout) layout.findViewById(R.id.rl_content);
        clearImage = (ImageView) layout.findViewById(R.id.iv_clear);
        blurImage=(ImageView) layout.findViewById(R.id.iv);
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        alert.setView(layout);
        final AlertDialog dialog = alert.create();
        orderApprovalLayout.setVisibility(View.VISIBLE);
        orderCreateLayout.setVisibility(AppState.currentUser.isOrderClerk() ? View.VISIBLE : View.GONE);
        // throttleFirst passes the first click and drops further clicks within the next second, so
        // a quick double tap starts one activity.
        RxView.clicks(orderCreateLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(new Intent(getActivity(), CreateFromListActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(orderApprovalLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(new Intent(getActivity(), OrderApprovalListActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(orderTrackLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(new Intent(getActivity(), SubOrderTrackListActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(orderInputLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            startActivity(new Intent(getActivity(), NodeInputActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(clearImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            dialog.dismiss();
        });
        // The window attributes are changed after show(). Width and height are set to the display
        // size in pixels, so the dialog covers the whole screen.
        dialog.show();
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Point p = new Point();
        display.getSize(p);
        lp.width = p.x;

        lp.horizontalMargin = 0f;
        lp.verticalMargin = 0f;

        lp.height = p.y;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // The cast requires the host activity to be MainV3Activity. Its drawer view is captured,
        // blurred and drawn into the dialog's background image.
        DrawerLayout drawerLayout = ((MainV3Activity) getActivity()).drawer;
        Blurry.with(getActivity()).capture((View) drawerLayout).into(blurImage);
        dialogWindow.setWindowAnimations(R.style.popwindowFadeAnim); // 添加动画
    }
    /**
     * Shows a dialog with customer and contact buttons. Each button starts its screen through the
     * shared intent field and then dismisses the dialog.
     */
    private void showOrganizationDialog(){
        View adContent = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_organization_item, null);
        customerButton = (Button) adContent.findViewById(R.id.btn_customer);
        linkmanButton = (Button) adContent.findViewById(R.id.btn_linkman);
        cancelButton = (Button) adContent.findViewById(R.id.btn_cancel);

        AlertDialog.Builder adDialog = new AlertDialog.Builder(getActivity());
        adDialog.setView(adContent);
        AlertDialog dialog = adDialog.create();

        customerButton.setOnClickListener(
                v -> {
                    intent = new Intent(getActivity(), CustomerSelectActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
        );
        linkmanButton.setOnClickListener(
                v -> {
                    intent = new Intent(getActivity(), ContactSelectListActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
        );
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

        Display display = getActivity().getWindow().getWindowManager()
                .getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Point p = new Point();
        display.getSize(p);
        lp.width = p.x;

        lp.horizontalMargin = 0.0F;

        lp.verticalMargin = 0.0F;

        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog is only as tall as its
        // content, spans the full display width and sits at the bottom.
        lp.height = -2;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // An empty BitmapDrawable takes the place of the default dialog window background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());

        dialogWindow.setWindowAnimations(R.style.popwindowUpAnim); // 添加动画
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The @BindView fields must not be used after this
        // until the next onCreateView binds them again.
        unbinder.unbind();
    }



    /**
     * Opens the link with ACTION_VIEW in whichever app handles the URI. FLAG_ACTIVITY_NEW_TASK
     * lets that app start in its own task, and the call goes through getActivity(), so the
     * fragment must be attached.
     */
    private void openUrl(String linkUrl) {
        Uri uri = Uri.parse(linkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
}
