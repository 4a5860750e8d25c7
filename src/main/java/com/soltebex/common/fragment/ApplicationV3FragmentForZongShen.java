/*
 * Shows a home screen fragment made of feature cards, a rolling banner of ads and an optional QR
 * code card. onCreateView inflates the layout and wires the banner pager before ButterKnife binds
 * the cards to onViewClicked. onResume fetches banners over HTTP through
 * RxSchedulers.applySchedulers and fills the shared banners and bannerHints lists in the
 * subscriber. A card tap opens an activity, sends a guest to login, or opens one of two dialogs
 * built in code: a full-screen blurred order menu and a company menu at the bottom. A banner tap
 * posts a click record to the server and opens the banner link with an ACTION_VIEW intent.
 */
package com.soltebex.common.fragment;

import a8.soltebex.com.precommon.net.Param;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.BaoXiuListActivity;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.Cloud;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.adapter.BannerAdapter;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.BannerHintView;
import com.soltebex.genset.activity.MaintenRemindActivity;
import com.soltebex.genset.activity.Policelist;
import com.soltebex.oa.activity.ContactSelectListActivity;
import com.soltebex.oa.activity.CustomerSelectActivity;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.order_form2.view.activity.CreateFromListActivity;
import com.soltebex.order_form2.view.activity.NodeInputActivity;
import com.soltebex.order_form2.view.activity.OrderApprovalListActivity;
import com.soltebex.order_form2.view.activity.OrderClientSearchActivity;
import com.soltebex.order_form2.view.activity.SubOrderTrackListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.RxSchedulers;
import rx.Observable;

public class ApplicationV3FragmentForZongShen extends Fragment {
    private static final String TAG = "ApplicationV3Fragment";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, where unbind clears
     * cvOrderManagement and the card click listeners.
     */
    Unbinder unbinder;
    /**
     * The order menu rows are reassigned from a freshly inflated layout each time showOrderMenu
     * runs, so they point at the most recently built dialog.
     */
    LinearLayout orderCreateLayout;
    LinearLayout orderApprovalLayout;

    /**
     * Filled in by the binding class and set back to null when the view is destroyed.
     */
    @BindView(R.id.cv_order_management)
    CardView cvOrderManagement;

    LinearLayout orderTrackLayout;
    LinearLayout orderInputLayout;
    RelativeLayout contentLayout;
    ImageView clearIcon;
    ImageView blurView;
    Button customerButton;
    Button linkmanButton;
    Button cancelButton;
    /**
     * Holds the intent of the last company menu choice; each tap overwrites it.
     */
    Intent listIntent;
    private RollPagerView bannerPager;
    private BannerAdapter bannerAdapter;
    /**
     * Backs the banner adapter and the click lookup by position. The list lives on the fragment,
     * so it survives view recreation, and onResume refetches only while it is empty.
     */
    private List<ADBanner> banners = new ArrayList<>();
    /**
     * Titles shown by the hint view; one entry is appended for each non-null title in each
     * successful response.
     */
    private List<String> bannerHints = new ArrayList<>();
    private ImageView qrImage;
    private CardView qrCard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_application_v3_for_zongsheng, container, false);

        bannerPager = (RollPagerView) view.findViewById(R.id.vp_banner);
        qrImage = (ImageView) view.findViewById(R.id.iv_qr);
        qrCard = (CardView) view.findViewById(R.id.cv_qr);

        // Needs bannerPager from the lookup above. It does not use ButterKnife fields, so it can
        // run before bind.
        setupBanner();

        // Binds cvOrderManagement and attaches the 14 card click listeners named in @OnClick.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // QR image URL read through SpfHelper from "qr_file" / "QR_URL"; the cv_qr branch of
        // onViewClicked reads the same pair again.
        String url = SpfHelper.getString2("qr_file", "QR_URL");
        if (!TextUtils.isEmpty(url)) {
            qrCard.setVisibility(View.VISIBLE);
            ImageViewUtils.loadImageWithErrorIcon(url, qrImage);
        } else {
            // INVISIBLE rather than GONE keeps the card's space in the layout.
            qrCard.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes all items before the super call, so the options menu is left with no entries
        // while this fragment prepares it.
        menu.clear();
        super.onPrepareOptionsMenu(menu);
    }

    private void setupBanner() {
        bannerAdapter = new BannerAdapter(bannerPager, banners);
        bannerPager.setAdapter(bannerAdapter);
        // The hint view gets the bannerHints list that loadBanners appends to.
        bannerPager.setHintView(new BannerHintView(getActivity(), 0xFFFFFF00, 0xFFFFFFFF, bannerHints));

        // The position indexes banners, so that list must stay in step with what the adapter
        // shows.
        bannerPager.setOnItemClickListener((position) -> {
            String url = banners.get(position).getUrl();
            // The click is recorded before the URL check, so banners without a link are still
            // counted.
            recordBannerClick(banners.get(position).getBannerADId());
            if (TextUtils.isEmpty(url)) {
                return;
            }
            openUrl(!url.contains("http") ? ("http://" + url) : url);
        });

    }

    private void loadBanners() {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = "";
            String url = ApiUrls2.getLastAppBannerAdUrl();
            try {
                // On IOException, result keeps its initial value and is still emitted, so the map
                // step runs on every call.
                result = HttpClient2.request(url);
            } catch (IOException e) {
                e.printStackTrace();
            }

            subscriber.onNext(result);
        }).map(s -> GsonUtils.parseResultList(s, ADBanner.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    // Only Code 1 with non-null Data touches the UI. Any other response, or an
                    // error sent to printStackTrace, leaves banners unchanged, so the next
                    // onResume tries again.
                    if (result.Code == 1 && result.Data != null) {
                        // Data of size 0 hides the pager (GONE); size 3 shows it (VISIBLE).
                        if (result.Data.size() == 0) {
                            bannerPager.setVisibility(View.GONE);

                        } else {
                            bannerPager.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < result.Data.size(); i++) {
                            ADBanner banner = result.Data.get(i);
                            // Skips banners already held, judged by ADBanner equality, so a
                            // repeated fetch adds no duplicate pages.
                            if (!this.banners.contains(banner)) {
                                this.banners.add(banner);
                            }
                        }
                        // The adapter was constructed with banners, so it is told to refresh after
                        // the additions.
                        bannerAdapter.notifyDataSetChanged();
                        // Titles are appended for every non-null title, without the contains check
                        // used for banners above.
                        for (int i = 0; i < result.Data.size(); i++) {
                            String hint = result.Data.get(i).getTitle();
                            if (hint != null) {
                                bannerHints.add(hint);
                            }
                        }
                    }

                }, Throwable::printStackTrace);

    }

    /**
     * Reports a banner tap with the banner id and the current user's id, and only logs the server
     * reply. An IOException is printed and nothing is emitted.
     */
    private void recordBannerClick(int id) {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                // Reads AppState.currentUser, so a user object must be set when any banner is
                // tapped.
                String returnString = HttpClient2.request(ApiUrls2.getAddAppBannerAdClickUrl(), new Param("BannerADId", id), new Param("UserId", "" + AppState.currentUser.getID()));
                subscriber.onNext(returnString);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    LogUtils.infoWithTag(TAG, ("s-->" + s));
                }, Throwable::printStackTrace);
    }

    @OnClick({R.id.cv_order_search, R.id.cv_company, R.id.cv_oa, R.id.cv_alarm, R.id.cv_maintenance, R.id.cv_power_station, R.id.cv_cloud, R.id.cv_contact, R.id.cv_after_sale, R.id.cv_order_management, R.id.cv_reliability, R.id.cv_person_info, R.id.cv_cloud_2_cloud, R.id.cv_qr})
    public void onViewClicked(View view) {
        Intent intent;
        // In guest mode only order search opens directly; every other id, listed or not, goes to
        // login.
        if (AppState.guestMode) {
            switch (view.getId()) {
                case R.id.cv_maintenance:
                case R.id.cv_alarm:
                case R.id.cv_cloud_2_cloud:
                case R.id.cv_after_sale:
                case R.id.cv_company:
                case R.id.cv_oa:
                case R.id.cv_order_management:
                case R.id.cv_contact:
                // default sits among the case labels, but Java still matches cv_order_search to
                // its own case, so the position changes nothing.
                default:
                    LoginActivity.launch(getActivity());
                    return;
                case R.id.cv_order_search:
                    intent = new Intent(getActivity().getApplicationContext(), OrderClientSearchActivity.class);
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.cv_maintenance:
                    intent = new Intent(getActivity().getApplicationContext(), MaintenRemindActivity.class);
                    break;
                case R.id.cv_alarm:
                    intent = new Intent(getActivity().getApplicationContext(), Policelist.class);
                    break;
                case R.id.cv_cloud_2_cloud:
                // These ids return without starting anything.
                case R.id.cv_power_station:
                    return;
                case R.id.cv_after_sale:
                    intent = new Intent(getActivity(), BaoXiuListActivity.class);
                    break;
                case R.id.cv_company:
                    showCompanyMenu();
                    return;
                case R.id.cv_oa:
                    intent = new Intent(getActivity().getApplicationContext(), OfficeActivity.class);
                    break;
                case R.id.cv_order_management:
                    showOrderMenu();
                    return;
                case R.id.cv_order_search:
                    intent = new Intent(getActivity(), OrderClientSearchActivity.class);
                    break;
                case R.id.cv_contact:
                    return;
                case R.id.cv_cloud:
                    intent = new Intent(getActivity().getApplicationContext(), Cloud.class);
                    break;
                case R.id.cv_reliability:
                    return;
                case R.id.cv_qr: {
                    // Opens the image viewer on a one-item list holding the stored QR URL,
                    // starting at index 0.
                    List<ImagePath> paths = new ArrayList<>();
                    String url = SpfHelper.getString2("qr_file", "QR_URL");
                    paths.add(new ImagePath(ImagePath.Type.URL, url));
                    ImagePathActivity.start(getActivity(), paths, 0);
                    return;
                }
                case R.id.cv_person_info:
                    AllCompanyDispatchActivity.start(getActivity(), -1, new ArrayList<>(), 22);
                    return;
                default:
                    return;
            }
        }
        startActivity(intent);
    }


    /**
     * Builds a full-screen dialog of order functions whose rows depend on the user's order roles.
     * Every row is throttled, starts its screen and then dismisses the dialog. The blurred
     * backdrop requires a MainV3Activity host.
     */
    private void showOrderMenu() {
        View layoutView;
        layoutView = LayoutInflater.from(getContext()).inflate(R.layout.activity_order_menu, null);

        orderCreateLayout = (LinearLayout) layoutView.findViewById(R.id.ll_order_create);
        orderApprovalLayout = (LinearLayout) layoutView.findViewById(R.id.ll_order_approval);
        orderTrackLayout = (LinearLayout) layoutView.findViewById(R.id.ll_order_track);
        orderInputLayout = (LinearLayout) layoutView.findViewById(R.id.ll_order_input);
        contentLayout = (RelativeLayout) layoutView.findViewById(R.id.rl_content);
        clearIcon = (ImageView) layoutView.findViewById(R.id.iv_clear);
        blurView = (ImageView) layoutView.findViewById(R.id.iv);


        // A translucent full-screen theme, sized below to the whole display.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        normalDialog.setView(layoutView);
        final AlertDialog dialog = normalDialog.create();
        // The approval row is shown to order admins or department managers and the create row only
        // to clerks. The track and input rows are not toggled here.
        if (AppState.currentUser.isOrderAdmin() || AppState.currentUser.isOrderDepartmentManager()) {
            orderApprovalLayout.setVisibility(View.VISIBLE);
        } else {
            orderApprovalLayout.setVisibility(View.GONE);
        }
        if (AppState.currentUser.isOrderClerk()) {
            orderCreateLayout.setVisibility(View.VISIBLE);
        } else {
            orderCreateLayout.setVisibility(View.GONE);
        }

        // throttleFirst keeps only the first tap in each one-second window, so a double tap starts
        // one activity.
        RxView.clicks(orderCreateLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getActivity(), CreateFromListActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(orderApprovalLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getActivity(), OrderApprovalListActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(orderTrackLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getActivity(), SubOrderTrackListActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(orderInputLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(new Intent(getActivity(), NodeInputActivity.class));
            dialog.dismiss();
        });
        RxView.clicks(clearIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            dialog.dismiss();
        });

        // Window attributes are set after show(). For a 1080x1920 display the dialog becomes
        // 1080x1920, centered, with no margins.
        dialog.show();
        //与activity同宽高
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Point point = new Point();
        display.getSize(point);
        p.width = point.x;
        p.horizontalMargin = 0;
        p.verticalMargin = 0;
        p.height = point.y;
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        //设置弹出模糊
        DrawerLayout layout = ((MainV3Activity) getActivity()).drawer;
        Blurry.with(getActivity()).capture(layout).into(blurView);
        dialogWindow.setWindowAnimations(R.style.popwindowFadeAnim);

    }

    /**
     * Shows a full-width dialog anchored to the bottom with customer, contact and cancel buttons.
     * The first two start their list screens, and every button dismisses it.
     */
    private void showCompanyMenu() {
        View layoutView;
        layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_organization_item, null);

        customerButton = (Button) layoutView.findViewById(R.id.btn_customer);
        linkmanButton = (Button) layoutView.findViewById(R.id.btn_linkman);
        cancelButton = (Button) layoutView.findViewById(R.id.btn_cancel);

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setView(layoutView);
        final AlertDialog dialog = normalDialog.create();
        customerButton.setOnClickListener(v -> {
            listIntent = new Intent(getActivity(), CustomerSelectActivity.class);
            startActivity(listIntent);
            dialog.dismiss();

        });

        linkmanButton.setOnClickListener(v -> {
            listIntent = new Intent(getActivity(), ContactSelectListActivity.class);
            startActivity(listIntent);
            dialog.dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        //与activity同宽，底部弹出
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Point point = new Point();
        display.getSize(point);
        // With a 1080-pixel-wide display the dialog is 1080 wide, its height wraps the content,
        // and it sits at the bottom.
        p.width = point.x;
        p.horizontalMargin = 0;
        p.verticalMargin = 0;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
        // An empty drawable replaces the default dialog background, so only the inflated layout is
        // drawn.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.popwindowUpAnim);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void openUrl(String url) {
        Uri data = Uri.parse(url);
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, data);
        // Asks for the viewer to start as a new task, apart from this app's stack.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(browserIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while no banner is stored; once a response adds one, later resumes skip the
        // request.
        if (banners.size() == 0) {
            loadBanners();
        }
    }
}
