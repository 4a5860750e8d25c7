/*
 * Hosts the main screen: a toolbar with a navigation drawer, a non-swiping pager of fragments and
 * a bottom bar of three cards that select pages. onCreate binds the views, forwards any push
 * payload from the launching intent, reads the saved person-login flag, sets up the drawer and the
 * AppState modes, then builds the pages. onNewIntent repeats the flag read, the push handling and
 * the page build. initFragments picks the page list from the person-login flag and the
 * build-flavor flags, and it always ends by selecting the equipment card through onViewClicked.
 * onViewClicked keeps the toolbar title, subtitle, pager page and card styles in step, and it
 * parks the equipment subtitle in savedSubtitle while another card is shown.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.BackPressGuard;
import a8.soltebex.com.precommon.util.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.AppManager2;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.fragment.MonitorApplicationFrag;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.common.service.CheckUpdateService;
import com.soltebex.common.view.NoScrollViewPager;
import com.soltebex.genset.fragment.GensetListNewFragment;
import com.soltebex.user.UserServiceSituationFragment;
import com.view.drop.DropCoverManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MainV3Activity extends AutoLoginAppCompatAty {

    private static final String TAG = "MainV3Activity";
    /**
     * Key under which launch stores its from argument.
     */
    private static final String EXTRA_IS_ACCEPTED = "IS_ACCEPTED";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.iv_equipment)
    ImageView ivEquipment;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.iv_application)
    ImageView ivApplication;
    @BindView(R.id.tv_application)
    TextView tvApplication;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.cv_equipment)
    CardView cvEquipment;
    @BindView(R.id.cv_application)
    CardView cvApplication;
    @BindView(R.id.cv_news)
    CardView cvNews;
    @BindView(R.id.ll_home_bottom_tab)
    LinearLayout llHomeBottomTab;

    /**
     * Page list handed to the adapter. Index 0 is always the genset list. Index 1 exists only in
     * non-OEM builds without a person login. Rebuilds clear and refill this same list rather than
     * replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TitleFragmentAdapter adapter;

    /**
     * Toolbar subtitle of the equipment page, kept while another card is shown. It starts empty,
     * so nothing is restored until a non-empty subtitle has been saved or set. The public
     * accessors let other code read or replace it.
     */
    private String savedSubtitle = "";
    private boolean isPersonLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v3);
        ButterKnife.bind(this);
        // Attaches the DropCoverManager singleton to this activity and sets its drag-distance
        // limit and its duration, both to 150, before any page is created.
        DropCoverManager.getInstance().initCover(this);
        DropCoverManager.getInstance().setMaxDragDistance(150);
        DropCoverManager.getInstance().setDuration(150);
        // Runs before the pages are built, so a push target can open straight away.
        handleIntent(getIntent());
        // Update checking starts only outside OEM builds.
        if (!BuildFlavor.isOemBuild) {
            startService(new Intent(this, CheckUpdateService.class));
        }
        // Must be read before initFragments, which picks the page set from it.
        isPersonLogin = SpfHelper.getBoolean2("user", "isPersonLogin");
        LogUtils.info(TAG, "==mIsPersonLogin===" + isPersonLogin);

        // Needs the toolbar and drawer bound above. It also sets the AppState modes before
        // initFragments builds the pages.
        initDrawer();
        initFragments();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Read again because the stored login type may have changed since onCreate. initFragments
        // below then rebuilds the page set to match, for example switching from two pages with a
        // visible bottom bar to the single genset page with the bar hidden.
        isPersonLogin = SpfHelper.getBoolean2("user", "isPersonLogin");
        LogUtils.info(TAG, "==mIsPersonLogin===" + isPersonLogin);

        handleIntent(intent);
        initFragments();
    }

    /**
     * Only intents whose from extra equals the receiver name carry a push payload. A missing from
     * extra fails the equals check, so nothing happens. The JPushBean extra is cast and passed on
     * as is.
     */
    private void handleIntent(Intent intent) {
        String from = intent.getStringExtra("from");
        if ("MyJpushBroadcastReceive".equals(from)) {
            JPushBean jPushBean = (JPushBean) intent.getSerializableExtra("JPushBean");
            MyJpushBroadcastReceive.openPushTarget(this, jPushBean);
        }
    }

    /**
     * Both branches reuse one adapter: the first call creates it and attaches it to the pager, and
     * later calls only notify it after the list is refilled. For a non-person login: an OEM build
     * gets one page and hides all three cards; a user build gets the genset list plus
     * UserServiceSituationFragment; any other non-OEM build gets the genset list plus
     * MonitorApplicationFrag.
     */
    private void initFragments() {
        /*通过person判断进入机组页面还是发电管理页面*/

        if (!isPersonLogin) {
            llHomeBottomTab.setVisibility(View.VISIBLE);
            // A refill here applies the same flavor checks as the first fill below.
            if (fragments.size() != 0) {
                fragments.clear();
                fragments.add(0, new GensetListNewFragment());
                if (!BuildFlavor.isOemBuild) {
                    fragments.add(1, BuildFlavor.isUserBuild ? new UserServiceSituationFragment() : new MonitorApplicationFrag());
                }
            } else {
                fragments.add(0, new GensetListNewFragment());
                if (!BuildFlavor.isOemBuild) {
                    if (!BuildFlavor.isUserBuild) {
                        fragments.add(1, new MonitorApplicationFrag());
                        LogUtils.info(TAG, "-------------管理\n工程师");
                    } else {
                        LogUtils.info(TAG, "-------------用户");
                        fragments.add(1, new UserServiceSituationFragment());
                    }
                }
            }

            if (BuildFlavor.isOemBuild) {
                cvNews.setVisibility(View.GONE);
                cvEquipment.setVisibility(View.GONE);

                cvApplication.setVisibility(View.GONE);
            }

            if (adapter == null) {
                adapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments);
                vpContent.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Selecting the equipment card after every rebuild resets the toolbar and the card
            // styles to page 0.
            onViewClicked(cvEquipment);
        } else {
            // A person login shows only the genset list, so the bottom bar is hidden and there is
            // no second page.
            llHomeBottomTab.setVisibility(View.GONE);
            if (fragments.size() != 0) {
                fragments.clear();
                fragments.add(0, new GensetListNewFragment());
            } else {
                fragments.add(0, new GensetListNewFragment());
            }
            if (adapter == null) {
                adapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments);
                vpContent.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            onViewClicked(cvEquipment);
        }
    }

    /**
     * The engineer and manager flags are checked in that order, so if both were set the manager
     * values win: isDispatcher true and isEngineer false. With neither flag set, AppState is left
     * unchanged.
     */
    private void initDrawer() {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Registering the toggle and syncing it lets the toolbar's navigation icon open and close
        // the drawer and match its current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        if (BuildFlavor.isEngineerBuild) {
            AppState.isEngineer = true;
            AppState.isDispatcher = false;
        }
        if (BuildFlavor.isManagerBuild) {
            AppState.isDispatcher = true;
            AppState.isEngineer = false;
        }
        // User builds rename the second card; onViewClicked applies the same text to the toolbar
        // title.
        if (BuildFlavor.isUserBuild) {
            tvApplication.setText("服务列表");
        }
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * This intent carries no from extra, so handleIntent does nothing for it and no push target
     * opens.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.putExtra(EXTRA_IS_ACCEPTED, from);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer closed does a press count toward
        // exiting.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            // BackPressGuard decides whether this press follows an earlier one closely enough. A
            // first press only shows a hint toast; a qualifying second press logs out and exits.
            if (BackPressGuard.isDoublePress())
                logout();
            else
                Toast.makeText(this, R.string.press_again_quit, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the shared session id, then asks AppManager2 to exit the app.
     */
    private void logout() {
        NetConfig.sessionId = null;
        AppManager2.getInstance().exitApp();
    }

    /**
     * Plain start with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainV3Activity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cleared here, so the session id is dropped even when the screen ends without going
        // through logout.
        NetConfig.sessionId = null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public String getSavedSubtitle() {
        return savedSubtitle;
    }

    public void setSavedSubtitle(String savedSubtitle) {
        this.savedSubtitle = savedSubtitle;
    }

    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * initFragments also calls this directly with cvEquipment, so the equipment case must work
     * before any tap. Each case sets the title and handles the subtitle and toolbar clickability.
     * The equipment and application cases also switch the pager page and set the selected card to
     * #5660b5 with its pressed icon and the others to #7f7f7f with normal icons.
     */
    @OnClick({R.id.cv_equipment, R.id.cv_application, R.id.cv_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_equipment:
                toolbar.setTitle(R.string.main_my_equipment);
                // The saved subtitle is restored only when non-empty; otherwise the toolbar keeps
                // whatever subtitle it already holds.
                if (!TextUtils.isEmpty(savedSubtitle))
                    toolbar.setSubtitle(savedSubtitle);
                // Makes the toolbar clickable so its taps feed the stream below; the other cards
                // turn this off.
                toolbar.setClickable(true);

                // 双击标题栏时让机组列表回到第一项
                Observable<Void> clicks = RxView.clicks(toolbar).share();
                clicks.buffer(clicks.debounce(600, TimeUnit.MILLISECONDS))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(views -> {
                            if (views.size() >= 2) {
                                // The type check guards the cast, although every page set built
                                // above puts the genset list at index 0.
                                if (fragments.get(0) instanceof GensetListNewFragment) {
                                    ((GensetListNewFragment) fragments.get(0)).scrollToPosition(0);
                                }
                            }
                        }, Throwable::printStackTrace);
                vpContent.setCurrentItem(0);
                ivEquipment.setImageResource(R.drawable.ic_my_equipment_press);
                ivApplication.setImageResource(R.drawable.ic_application_normal);
                ivNews.setImageResource(R.drawable.ic_news_normal);
                tvEquipment.setTextColor(Color.parseColor("#5660b5"));
                tvApplication.setTextColor(Color.parseColor("#7f7f7f"));
                tvNews.setTextColor(Color.parseColor("#7f7f7f"));
                break;
            case R.id.cv_application:
                toolbar.setTitle(R.string.main_my_application);
                if (BuildFlavor.isUserBuild) {
                    toolbar.setTitle("服务列表");
                    tvApplication.setText("服务列表");
                }
                // Saves the equipment page's subtitle before clearing it. An empty subtitle does
                // not overwrite the value saved earlier.
                if (!TextUtils.isEmpty(toolbar.getSubtitle())) {
                    savedSubtitle = toolbar.getSubtitle().toString();
                }
                toolbar.setSubtitle("");
                toolbar.setClickable(false);
                vpContent.setCurrentItem(1);
                ivEquipment.setImageResource(R.drawable.ic_my_equipment_normal);
                ivApplication.setImageResource(R.drawable.ic_application_press);
                ivNews.setImageResource(R.drawable.ic_news_normal);
                tvEquipment.setTextColor(Color.parseColor("#7f7f7f"));
                tvApplication.setTextColor(Color.parseColor("#5660b5"));
                tvNews.setTextColor(Color.parseColor("#7f7f7f"));
                break;
            case R.id.cv_news:
                // This case only updates the toolbar; the pager page and the card styles stay as
                // they were.
                toolbar.setTitle(R.string.main_news_center);

                if (!TextUtils.isEmpty(toolbar.getSubtitle())) {
                    savedSubtitle = toolbar.getSubtitle().toString();
                }
                toolbar.setSubtitle("");
                toolbar.setClickable(false);
                break;
        }
    }
}
