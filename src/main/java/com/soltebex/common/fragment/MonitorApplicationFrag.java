/*
 * Builds a home screen of feature cards plus an optional ad carousel and QR card. After the views
 * are bound, loadBanner reads login and ad-preference flags from the "user" preferences. For
 * non-personal logins it feeds a locally stored ad config into adConfigSubscriber. That config
 * either fills bannerList for BannerA8Adapter or falls back to loadBannerData, which fetches
 * remote banners into adBanners for BannerAdapter, and both adapters drive the same vpBanner.
 * onResume reloads the banner while bannerList is empty and refreshes the QR card, and
 * onViewClicked routes card taps to screens after guest and permission checks.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.Cloud;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.adapter.BannerA8Adapter;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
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
import com.soltebex.genset.activity.Crew_listActivity;
import com.soltebex.genset.activity.MaintenRemindActivity;
import com.soltebex.oa.activity.ContactSelectListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.order_form2.view.activity.OrderClientSearchActivity;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.organiation_structure.act.OrganiationStructureAct;
import com.soltebex.organiation_structure.act.PersonalLocationDistributionAct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class MonitorApplicationFrag extends Fragment {
    private static final String TAG = "MonitorApplicationFrag";
    private BannerAdapter bannerAdapter;
    private BannerA8Adapter bannerA8Adapter;
    private SharedPreferences sharedPreferences;
    /**
     * Copy of the isReceiveAd preference (default true), refreshed by loadBanner and read later by
     * handleAdConfig; when false, every branch there hides the carousel.
     */
    private boolean receiveAd;
    /**
     * Most recent prompt dialog; its button listeners dismiss whatever dialog this field holds at
     * click time.
     */
    private AlertDialog promptDialog;

    @BindView(R.id.cv_organiation_structure)
    CardView cvOrganiationStructure;
    @BindView(R.id.cv_qr)
    CardView cvQr;
    @BindView(R.id.vp_banner)
    RollPagerView vpBanner;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    /**
     * Remote banners shown through BannerAdapter; loadBannerData clears and refills the list in
     * place before setupBanner runs.
     */
    private List<ADBanner> adBanners = new ArrayList<>();
    /**
     * Banners from the local ad config shown through BannerA8Adapter; onResume treats an empty
     * list as not loaded and calls loadBanner again.
     */
    private List<BannerListBean> bannerList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.cv_genset_monitor)
    CardView cvGensetMonitor;
    @BindView(R.id.cv_oa)
    CardView cvOa;
    @BindView(R.id.cv_maintenance)
    CardView cvMaintenance;
    @BindView(R.id.cv_after_sale)
    CardView cvAfterSale;
    @BindView(R.id.cv_person_info)
    CardView cvPersonInfo;
    @BindView(R.id.cv_push_manager)
    CardView cvPushManager;
    @BindView(R.id.cv_company)
    CardView cvCompany;
    @BindView(R.id.cv_cloud)
    CardView cvCloud;

    Button btnCustomer;
    Button btnLinkman;
    Button btnCancel;
    /**
     * Shared by the contact dialog buttons and the scan card; onViewClicked writes it as
     * this.intent because a local named intent is declared earlier in its switch.
     */
    Intent intent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_monitor_application, container, false);
        // Fills the @BindView fields and click handlers; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Runs after onCreateView, so vpBanner is already bound when loadBanner touches it.
        loadBanner();

    }





    private void loadBanner() {
        // With isPersonLogin absent it defaults to true, which hides the carousel; only a stored
        // false takes the local ad path.
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("xuhao", null);
        boolean isPersonLogin = sharedPreferences.getBoolean("isPersonLogin", true);
        receiveAd = sharedPreferences.getBoolean("isReceiveAd", true);

        if (!isPersonLogin) {
            // userName comes from the "xuhao" key and is null when that key is absent.
            PersonalAdRepository.getPersonalAdFromLocal(userName).subscribe(adConfigSubscriber);
        } else {
            vpBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Observer for the local ad config; onError and any Code other than 1 both hide the carousel.
     */
    private Observer<Result<AdConfigBean>> adConfigSubscriber = new Observer<Result<AdConfigBean>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            vpBanner.setVisibility(View.GONE);
        }

        @Override
        public void onNext(Result<AdConfigBean> adConfigBeanResult) {
            handleAdConfig(adConfigBeanResult);
        }

        // Picks the banner source. With Code 1 and receiveAd true, a non-empty customerNo plus a
        // non-empty banner list shows the local A8 banners, while null data, an empty customerNo
        // or an empty list falls back to loadBannerData. With receiveAd false the carousel is
        // hidden in every branch, and a Code other than 1 hides it and shows an error toast.
        public void handleAdConfig(Result<AdConfigBean> adConfigBeanResult) {
            if (adConfigBeanResult.Code == 1) {
                AdConfigBean data = adConfigBeanResult.Data;
                if (data != null) {
                    String customerNo = data.getCustomerNo();
                    List<BannerListBean> bannerListBeans = data.getBannerList();
                    if (!TextUtils.isEmpty(customerNo)) {
                        if (receiveAd) {
                            // Cleared only in this branch, so the other fallback paths keep
                            // whatever bannerList already held.
                            bannerList.clear();
                            if (bannerListBeans != null && bannerListBeans.size() > 0) {
                                vpBanner.setVisibility(View.VISIBLE);
                                bannerList.addAll(bannerListBeans);
                                setupA8Banner();
                            } else {
                                loadBannerData();
                            }
                        } else {
                            vpBanner.setVisibility(View.GONE);
                        }
                    } else {
                        if (receiveAd) {
                            loadBannerData();
                        } else {
                            vpBanner.setVisibility(View.GONE);
                        }
                    }

                } else {
                    if (receiveAd) {
                        loadBannerData();
                    } else {
                        vpBanner.setVisibility(View.GONE);
                    }
                }
            } else {
                vpBanner.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "获取本地广告轮播失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * A null or empty url hides the card; the build flavor flag chooses GONE, which collapses its
     * space, or INVISIBLE, which keeps it.
     */
    private void showQrCode(String url) {
        if (!TextUtils.isEmpty(url)) {
            cvQr.setVisibility(View.VISIBLE);
            ImageViewUtils.loadImageWithErrorIcon(url, ivQr);
        } else {
            cvQr.setVisibility(BuildFlavor.hideEmptyQrCard ? View.GONE : View.INVISIBLE);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item from the options menu each time it is prepared for this fragment.
        menu.clear();
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Creates the A8 adapter and click handler only once; later calls just notify the adapter that
     * bannerList changed in place.
     */
    private void setupA8Banner() {
        if (bannerA8Adapter == null) {
            bannerA8Adapter = new BannerA8Adapter(vpBanner, bannerList);
            vpBanner.setAdapter(bannerA8Adapter);
            vpBanner.setOnItemClickListener(position -> {
                String url = bannerList.get(position).getLinkUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }
                    openUrl(url);
                }
            });
        } else {
            bannerA8Adapter.notifyDataSetChanged();
        }
    }

    private List<String> hintTitles = new ArrayList<>();
    private Subscription bannerSubscription;

    /**
     * Same create-once pattern as setupA8Banner, but over adBanners and with a title hint view;
     * whichever setup runs last owns vpBanner's adapter and click listener.
     */
    private void setupBanner() {
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(vpBanner, adBanners);
            vpBanner.setAdapter(bannerAdapter);
            vpBanner.setOnItemClickListener(position -> {
                String url = adBanners.get(position).getUrl();
                // The click is reported before the url check, so banners without a link are still
                // counted.
                reportBannerClick(adBanners.get(position).getBannerADId());
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (!url.contains("http")) {
                    url = "http://" + url;
                }
                openUrl(url);
            });
            BannerHintView hintView = new BannerHintView(getActivity(), 0xffffff00, Color.WHITE, hintTitles);
            vpBanner.setHintView(hintView);
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The subscription is kept so onDestroyView can cancel it before the views are unbound.
     */
    private void loadBannerData() {
        bannerSubscription = Observable.create(subscriber -> {
            String url = ApiUrls2.getLastAppBannerAdUrl();
            String resultStr = "";
            try {
                resultStr = HttpClient2.request(url);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            LogUtils.debugWithTag(TAG, "=====initBannerAdData=======resultStr====" + resultStr);
            subscriber.onNext(resultStr);
        })
                .map(resultStr -> GsonUtils.parseResultList((String) resultStr, ADBanner.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    // An empty but non-null list hides the carousel, yet still clears adBanners
                    // and calls setupBanner; a Code other than 1 or null Data hides it and leaves
                    // both lists untouched.
                    if (result.Code == 1 && result.Data != null) {
                        if (result.Data.size() == 0) {
                            vpBanner.setVisibility(View.GONE);
                        } else {
                            vpBanner.setVisibility(View.VISIBLE);
                        }
                        adBanners.clear();
                        adBanners.addAll(result.Data);
                        hintTitles.clear();
                        // Null titles are skipped, so hintTitles can hold fewer entries than
                        // adBanners.
                        for (int i = 0; i < result.Data.size(); i++) {
                            String title = result.Data.get(i).getTitle();
                            if (title != null) {
                                hintTitles.add(title);
                            }
                        }
                        setupBanner();
                    } else {
                        vpBanner.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    vpBanner.setVisibility(View.GONE);
                });
    }

    /**
     * Fire-and-forget click report whose response is only logged. AppState.currentUser must be
     * non-null here. On IOException, onNext is never called.
     */
    private void reportBannerClick(int id) {
        // The request runs inside Observable.create, so it is sent only when subscribe is called
        // below.
        Observable.create(subscriber -> {
            try {
                String s = HttpClient2.request(ApiUrls2.getAddAppBannerAdClickUrl(),
                        new Param("BannerADId", id),
                        new Param("UserId", AppState.currentUser.getID() + ""));
                subscriber.onNext(s);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(resultStr -> {
                    LogUtils.infoWithTag("MonitorApplicationFrag", "s-->" + (String) resultStr);
                }, ThrowableExtension::printStackTrace);

    }

    /**
     * 通讯录
     */
    private void showOrganizationDialog() {
        // Bottom-anchored picker for customers or contacts; each choice starts its activity and
        // then dismisses the dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_organization_item, null);
        btnCustomer = view.findViewById(R.id.btn_customer);
        btnLinkman = view.findViewById(R.id.btn_linkman);
        btnCancel = view.findViewById(R.id.btn_cancel);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        btnCustomer.setOnClickListener(v -> {
            intent = new Intent(getActivity(), CustomerSelectActivity.class);
            startActivity(intent);
            dialog.dismiss();

        });

        btnLinkman.setOnClickListener(v -> {
            intent = new Intent(getActivity(), ContactSelectListActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Layout params are changed after show() and written back with setAttributes below.
        dialog.show();

        Display defaultDisplay = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        Point point = new Point();
        defaultDisplay.getSize(point);
        // Width in pixels equals the display width, e.g. 1080 on a 1080-pixel-wide screen, with
        // zero margins and content height.
        lp.width = point.x;
        lp.horizontalMargin = 0.0f;
        lp.verticalMargin = 0.0f;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);//重新设置dialog window的layoutParams
        // Replaces the default dialog background with an empty drawable so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.popwindowUpAnim);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the banner fetch before unbinding, since its callbacks call vpBanner, which
        // unbind sets to null.
        if (bannerSubscription != null) {
            bannerSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    private void openUrl(String urlStr) {
        // Either check is enough; a string that passes neither is ignored without feedback.
        if (Patterns.WEB_URL.matcher(urlStr).matches() || URLUtil.isValidUrl(urlStr)) {
            Uri uri = Uri.parse(urlStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the view intent open in its own task, such as a browser.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while no local A8 banners are held; after the remote fallback bannerList
        // stays empty, so every resume loads again.
        if (bannerList.size() == 0) {
            loadBanner();
        }
        showQrCode(SpfHelper.getString2("qr_file", "QR_URL"));
    }

    @OnClick({R.id.cv_scan_add_genset, R.id.cv_genset_monitor, R.id.cv_organiation_structure, R.id.cv_person_info,
            R.id.cv_qr, R.id.cv_oa, R.id.cv_maintenance, R.id.cv_after_sale, R.id.cv_push_manager,
            R.id.cv_cloud, R.id.cv_company})
    public void onViewClicked(View view) {
        // Guests never reach the permission switch: every card opens the login screen unless its
        // id is cv_order_search.
        if (AppState.guestMode) {
            if (view.getId() == R.id.cv_order_search) {
                startActivity(new Intent(getActivity().getApplicationContext(), OrderClientSearchActivity.class));
            } else {
                LoginActivity.launch(getActivity());
            }
            return;
        }
        // Permission-denied text shown to parent-customer accounts from the office card.
        String message = "您没有该权限，请联系管理员！";
        switch (view.getId()) {
            case R.id.cv_qr: {
                List<ImagePath> list = new ArrayList<>();
                String url = SpfHelper.getString2("qr_file", "QR_URL");
                list.add(new ImagePath(ImagePath.Type.URL, url));
                // Opens the image viewer on a one-item list holding the stored QR url, starting at
                // index 0.
                ImagePathActivity.start(getActivity(), list, 0);
                break;
            }

            case R.id.cv_genset_monitor:
                Crew_listActivity.start(getActivity());
                break;

            case R.id.cv_organiation_structure:
                // A null currentUser gets a "log in again" toast; only admin roles reach the
                // structure screen, others get a prompt dialog.
                if (AppState.currentUser != null) {
                    if (AppState.currentUser.isAdminRole()) {
                        startActivity(new Intent(getActivity(), OrganiationStructureAct.class));
                    } else {
                        showPromptDialog("您没有人员管理权限，请联系管理员！");
                    }
                }else {
                    Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.cv_person_info:
                PersonalLocationDistributionAct.start(getActivity());
                break;

            case R.id.cv_oa:
                // The flavor flag skips the parent-customer check; otherwise currentUser must be
                // non-null here, since isParentCustomer is called on it.
                if (BuildFlavor.openOfficeDirectly) {
                    startActivity(new Intent(getActivity().getApplicationContext(), OfficeNewActivity.class));
                } else {
                    if (AppState.currentUser.isParentCustomer()) {
                        showPromptDialog(message);
                    } else {
                        startActivity(new Intent(getActivity().getApplicationContext(), OfficeNewActivity.class));
                    }
                }

                break;


            case R.id.cv_maintenance:
                Intent intent = new Intent(getActivity().getApplicationContext(), MaintenRemindActivity.class);
                startActivity(intent);
                break;

            case R.id.cv_after_sale:
                startActivity(new Intent(getActivity(), OrderServiceActivity.class));
                break;

            case R.id.cv_push_manager:

                break;

            case R.id.cv_scan_add_genset:
                // Uses the field because the local intent declared in the maintenance case is
                // still in scope here; the scanner gets request code 1 and scanning_state 0.
                this.intent = new Intent(getActivity().getApplicationContext(), MipcaActivityCapture.class);
                this.intent.putExtra("scanning_state", 0);
                this.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(this.intent, 1);
                break;

            case R.id.cv_company:
                showOrganizationDialog();
                break;

            case R.id.cv_cloud:
                startActivity(new Intent(getActivity().getApplicationContext(), Cloud.class));
                break;

            default:
                break;


        }


    }




    /**
     * Each call builds a fresh dialog and stores it in promptDialog; the buttons read the field
     * only when clicked, after create() has assigned it, and touching outside does not close it.
     */
    private void showPromptDialog(String content) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View diag_layout = getLayoutInflater().inflate(R.layout.alert_dialog_add_prompt, null);
        //设置AlertDialog的布局
        dialogBuilder.setView(diag_layout);

        TextView message = diag_layout.findViewById(R.id.tv_message);
        TextView cancel = diag_layout.findViewById(R.id.tv_cancel);
        TextView confirm = diag_layout.findViewById(R.id.tv_confirm);

        message.setText(content);

        cancel.setOnClickListener(v -> promptDialog.dismiss());
        confirm.setOnClickListener(v -> promptDialog.dismiss());


        promptDialog = dialogBuilder.create();
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
    }
}
