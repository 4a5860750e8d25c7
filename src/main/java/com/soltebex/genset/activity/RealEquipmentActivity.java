/*
 * Shows one generator set, passed in the "genset" intent extra, as a tabbed pager of fragments
 * above a sliding bar of shortcut cards. While the screen is resumed, handler15 drives a polling
 * loop: each REFRESH_MSG sends a data request, and the reply or failure code that comes back
 * queues the next one, while each reply is pushed to every fragment that implements Callback. Each
 * load also fetches the set's info record and starts a chain of requests: camera account, then
 * access token, then camera details. That chain's result decides which camera the video monitor
 * screen receives. The genset, gensetInfo, generatorData and cameraInfo fields are shared state:
 * the card shortcuts read them, and the GensetDataHolder and GensetInfoHolder methods hand them
 * out.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.callback.Callback;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.EZopenSDKhelper.Accesstoke;
import com.soltebex.genset.api.EzvizTokenHelper;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.CameraData;
import com.soltebex.genset.bean.CameraDataResultWrap;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.GensetDataHolder;
import com.soltebex.genset.bean.GensetEvent;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetInfoHolder;
import com.soltebex.genset.bean.MenuButtonControl;
import com.soltebex.genset.bean.YSCameraToken;
import com.soltebex.genset.bean.YSYbean;
import com.soltebex.genset.fragment.EngineFragment;
import com.soltebex.genset.fragment.GensetInfoFragment;
import com.soltebex.genset.fragment.MonitorFragment;
import com.soltebex.genset.fragment.RuninifoFragment;
import com.soltebex.genset.fragment.WaterPumpFragment;
import com.soltebex.public_cloud.share.ShareListener;
import com.soltebex.video_monitor.act.VideoMonitorAct;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.videogo.openapi.bean.EZCameraInfo;
import com.zaaach.citypicker.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

/**
 * Acts as the data source for its fragments through getGensetData and getGensetInfo, and lets them
 * slide the bottom card bar through showMenu and hideMenu.
 */
public class RealEquipmentActivity extends AutoLoginAppCompatAty implements GensetDataHolder, GensetInfoHolder,
        MenuButtonControl {

    public static final int REFRESH_MSG = 0x544;
    private static final String TAG = "RealstatusActivity";
    /**
     * Static, so every instance of this activity shares it and it keeps its value when the
     * activity is recreated. Only the animation-end listeners in hideBottomBar and showBottomBar
     * change it.
     */
    private static boolean barVisible = true;
    YSYbean ysBean;
    TitleFragmentAdapter pagerAdapter;
    Context context;
    /**
     * Copied from genset in initGenset. setupFragments reads it to decide whether an engine tab is
     * added, so initGenset must run first.
     */
    int controllerType;
    /**
     * Stays null until fetchGensetInfo gets a reply with Code 1 and non-null Data. A failed or
     * rejected reply leaves the previous value in place.
     */
    public GensetInfo gensetInfo;
    @BindView(R.id.tab_real_status)
    TabLayout tabRealStatus;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_btn_right_share)
    ImageView tvBtnRightShare;
    @BindView(R.id.vp_unitdetails)
    ViewPager vpUnitdetails;
    @BindView(R.id.ll_location)
    CardView llLocation;
    @BindView(R.id.ll_statistical)
    CardView llStatistical;
    @BindView(R.id.ll_alarm)
    CardView llAlarm;
    @BindView(R.id.ll_maintenance)
    CardView llMaintenance;
    @BindView(R.id.ll_control)
    CardView llControl;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Pager pages in tab order. setupFragments replaces this list with a new one, and handler15
     * walks it to deliver each data reply.
     */
    private List<Fragment> fragments;
    private Generatorset genset;
    private List<String> titles;
    /**
     * The latest reply delivered to the 65553 case. It is null before the first reply, and
     * getGensetData returns it as is.
     */
    private GeneratorData generatorData;
    private ShareListener shareListener;
    private ShareAction shareAction;
    /**
     * Set from the token message only. fetchCameraInfo receives it as an argument and does not
     * read this field.
     */
    private String accessToken;
    /**
     * Null until a camera lookup succeeds. The two open-monitor methods send an empty EZCameraInfo
     * and showvideo false while it is null.
     */
    EZCameraInfo cameraInfo = null;
    /**
     * Starts true. Only openAndMarkVideoMonitor writes it, and it writes true in both branches.
     */
    protected boolean monitorOpened = true;
    /**
     * True only between onResume and onPause. A reply that arrives while paused therefore queues
     * no further REFRESH_MSG, which ends the loop until the next resume.
     */
    private boolean resumed;

    /**
     * The platforms offered on the share board that initShareAction builds.
     */
    final SHARE_MEDIA[] shareMedia = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,};

    /**
     * The polling loop runs through this handler. REFRESH_MSG starts one request. The data reply
     * and the failure codes each queue the next REFRESH_MSG after AppState.refreshInterval, while
     * the screen is resumed and none is queued yet. The handler is also passed to GeneratorsetNet
     * and EzvizTokenHelper, so every what-value below must stay distinct.
     */
    @SuppressLint("HandlerLeak")
    Handler handler15 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 65553:
                    // data received: schedule the next poll
                    if (resumed && !handler15.hasMessages(REFRESH_MSG))
                        handler15.sendEmptyMessageDelayed(REFRESH_MSG, AppState.refreshInterval);

                    // The field is overwritten even when obj is null. In that case the next poll
                    // is still queued, but no fragment is called.
                    generatorData = (GeneratorData) msg.obj;
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof a8.soltebex.com.precommon.callback.Callback) {
                            // Each fragment call is wrapped on its own, so an exception in one
                            // fragment's onResult does not stop delivery to the fragments after
                            // it.
                            try {
                                if (generatorData != null)
                                    ((a8.soltebex.com.precommon.callback.Callback<GeneratorData>) fragment).onResult(generatorData);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                                LogUtils.errorWithTag(TAG, "handleMessage: refreshView" + fragment
                                        .getClass().getSimpleName());
                            }
                        }
                    }
                    break;
                case 2:
                case 200:
                case 65570:
                    // request failed: retry on the next poll
                    if (resumed && !handler15.hasMessages(REFRESH_MSG))
                        handler15.sendEmptyMessageDelayed(REFRESH_MSG, AppState.refreshInterval);
                    break;
                case GeneratorsetNet.YSY_SUCCESS_MSG:
                    LogUtils.infoWithTag(TAG, "获取萤石云信息成功");
                    // ysBean is kept even when the checks below fail. The
                    // GET_EZOPENSDKACCESSTOKEN_SUCCESS case goes through fetchCameraInfo, which
                    // reads ysBean's first camera. It therefore expects an earlier reply here
                    // whose camera list was non-empty.
                    ysBean = (YSYbean) msg.obj;
                    if (ysBean != null && ysBean.getCameras() != null && MiscUtils
                            .isValidString(((YSYbean) msg.obj).getAppKey()) && ysBean.getCameras()
                            .size() != 0) {
                        LogUtils.infoWithTag(TAG, "appkey" + ysBean.getAppKey() + "----serial"
                                + ysBean.getCameras().get(0).getSerail());
                        startYsCloud((YSYbean) msg.obj);
                    } else {
                        LogUtils.infoWithTag(TAG, "没有萤石云账号");
                    }
                    break;
                case Accesstoke.GET_EZOPENSDKACCESSTOKEN_SUCCESS:
                    // An invalid token skips the camera lookup, so cameraInfo stays as it was.
                    accessToken = (String) msg.obj;
                    if (MiscUtils.isValidString(accessToken)) {
                        fetchCameraInfo(accessToken);
                        LogUtils.infoWithTag(TAG, "通过" + accessToken + "获取摄像头信息");
                    }
                    break;
                case REFRESH_MSG:
                    requestRealData();
                    break;
            }
        }
    };

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initGenset runs before refreshData and setupFragments because both read genset, and
        // setupFragments also reads controllerType. Without the "genset" extra, the next steps
        // fail at the first genset access.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_real_equipment);
        ButterKnife.bind(this);

        initGenset();
        refreshData();
        // The card bar stays GONE until the first page change. onPageSelected then makes it
        // visible.
        llBottom.setVisibility(View.GONE);
        setupFragments();
        //在onCreate中，对ViewPager加入滑动监听
        initListeners();

        initShareAction();

    }

    private void initShareAction() {

        shareListener = new ShareListener();
        // The board lists the shareMedia platforms. A tap on a board entry builds a fresh
        // ShareAction for that one platform, and the board's own ShareAction is only used to open
        // the board.
        shareAction = new ShareAction(this).setDisplayList(shareMedia)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-link entry only shows a toast. Every other entry shares a web
                        // page for the current genset.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.showToast(RealEquipmentActivity.this, "复制链接按钮");
                        } else {
                            // The shared link is the mobile share URL with the genset ID appended,
                            // so ID 42 gives that base URL followed by "42". It reads genset at
                            // tap time, so after onNewIntent it points to the new set.
                            UMWeb web = new UMWeb(ApiUrls2.getMobileShareUrl() + genset.getID());
                            web.setTitle("机组监控");//标题
                            web.setDescription(genset.getDisplayName() + "--监控");//描述
                            web.setThumb(new UMImage(RealEquipmentActivity.this, R.mipmap.a8));  //自定义图片
                            new ShareAction(RealEquipmentActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initGenset reads the new "genset" extra instead of
        // the one the activity was created with.
        setIntent(intent);

        initGenset();
        refreshData();
        // The old lists are cleared before setupFragments assigns new lists and a new adapter.
        // cameraInfo, ysBean and gensetInfo are not reset here, so they keep the previous set's
        // values until the new requests replace them.
        fragments.clear();
        titles.clear();
        setupFragments();
        // Returns to the monitor page and hides the bar again, which puts the screen back in the
        // same state onCreate leaves it in.
        vpUnitdetails.setCurrentItem(0);
        llBottom.setVisibility(View.GONE);

    }

    private void initListeners() {
        // throttleFirst lets the first tap through and ignores further taps for two seconds, so a
        // double tap cannot call finish twice.
        RxView.clicks(tvLeft).throttleFirst(2L, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        setupCardClicks();
        vpUnitdetails.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the monitor page. Selecting it slides the bar out of view, and
                // selecting any other page slides the bar back in.
                if (llBottom.getVisibility() == View.GONE) {
                    llBottom.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    hideBottomBar();
                } else {
                    showBottomBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Throttled the same way as the back button. shareAction is built in onCreate, so the null
        // check only matters if a tap arrives before that.
        RxView.clicks(tvBtnRightShare).throttleFirst(2L, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (shareAction != null) {
                shareAction.open();
            }
        });

    }

    private void initGenset() {
        // The extra is required. A missing extra gives null here, and the next line then throws.
        genset = (Generatorset) getIntent().getSerializableExtra("genset");
        controllerType = genset.getControllerType();
        LogUtils.infoWithTag(TAG, "controller type--"+controllerType);
        // A null or empty display name both give an empty title.
        tvTitleBar.setText((genset.getDisplayName() != null && !"".equals(
                genset.getDisplayName())) ? genset.getDisplayName() : "");
        tvRight.setVisibility(View.GONE);
        if (BuildFlavor.isShareHidden) {
            tvBtnRightShare.setVisibility(View.GONE);
        } else {
            tvBtnRightShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus delivers GensetEvent only between onStart and onStop. An event posted while the
        // screen is stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Sent without a hasMessages check. onPause has already removed any queued REFRESH_MSG, so
        // this starts exactly one new loop on each resume.
        handler15.sendEmptyMessage(REFRESH_MSG);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing queued polls before clearing resumed means nothing fires while paused. A
        // request already in flight still replies, but it does not reschedule.
        handler15.removeMessages(REFRESH_MSG);
        resumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, which needs the result of the platform
        // screen it opened in order to finish a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void refreshData() {
        fetchGensetInfo();
        // The camera account starts the chain that handler15's YSY_SUCCESS_MSG and
        // GET_EZOPENSDKACCESSTOKEN_SUCCESS cases continue.
        GeneratorsetNet.fetchYsyAccount(genset.getID(), handler15);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGensetEvent(GensetEvent event) {
        // Only events with isRefresh set trigger a refetch of the info record. The subscription
        // runs on the main thread.
        if (event.isRefresh) fetchGensetInfo();
    }

    private void fetchGensetInfo() {
        // The query carries the genset ID as generatorSetId.
        final String url = UrlBuilder
                .build(ApiUrls2.getFindGeneratorSetUrl(), new Param("generatorSetId",
                        String.valueOf(genset.getID())));
        // The blocking getAsString call runs when the Observable is subscribed. The Observable
        // emits one value and never calls onCompleted.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(BaseRepository.getAsString(url));
        }).compose(RxSchedulers.applySchedulers()).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object s) {
                        handleResult((String) s);
                    }

                    public void handleResult(String json) {
                        LogUtils.infoWithTag(TAG, json);
                        Result<GensetInfo> result = GsonUtils.parseResult(json, GensetInfo.class);
                        // Any reply with a Code other than 1, or with no Data, is ignored, and the
                        // earlier gensetInfo is kept.
                        if (result.Code == 1 && result.Data != null) {
                            gensetInfo = result.Data;
                        }
                    }
                });
    }

    private void setupFragments() {
        // The same Bundle is passed to the monitor, engine and water pump fragments. The engine
        // and water pump fragments are handed it after the empty EZCameraInfo was added, so they
        // also get that camera entry.
        Bundle arg0 = new Bundle();
        arg0.putSerializable("genset", genset);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        MonitorFragment monitorFragment = new MonitorFragment();
        arg0.putParcelable("com.videogo.EXTRA_CAMERA_INFO", new EZCameraInfo());
        monitorFragment.setArguments(arg0);
        titles.add(getString(R.string.title_monitor));
        fragments.add(monitorFragment);

        EngineFragment engineFragment = new EngineFragment();
        engineFragment.setArguments(arg0);

        WaterPumpFragment waterPumpFragment = new WaterPumpFragment();
        waterPumpFragment.setArguments(arg0);

        // Controller types 0 to 5 each add the engine tab. Any other value skips it. For example,
        // type 3 gives five pages (monitor, engine, water pump, run info, info) and type 7 gives
        // four.
        switch (controllerType) {
            case 0:
            case 3:
                fragments.add(engineFragment);
                titles.add(getString(R.string.engine));

                break;
            case 1:
            case 2:
                fragments.add(engineFragment);
                titles.add(getString(R.string.engine));
                break;
            case 4:
                fragments.add(engineFragment);
                titles.add(getString(R.string.engine));
                break;
            case 5:
                fragments.add(engineFragment);
                titles.add(getString(R.string.engine));

                break;
            default:

                break;
        }

        fragments.add(waterPumpFragment);
        titles.add(getString(R.string.water_pump));

        RuninifoFragment runifoFragment = new RuninifoFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(RuninifoFragment.ARG_GENSET, genset);
        runifoFragment.setArguments(bundle);

        GensetInfoFragment gensetInfoFragment = GensetInfoFragment.newInstance(genset.getID(), null);

        // The run info and info fragments are added after the optional engine tab, so their
        // positions shift by one with controllerType. The two titles below are added in the same
        // order.
        fragments.add(runifoFragment);
        fragments.add(gensetInfoFragment);
        titles.add("数据");
        titles.add(getString(R.string.data));

        // The adapter pairs fragments and titles by index, so both lists must grow in the same
        // order and to the same length.
        pagerAdapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpUnitdetails.setAdapter(pagerAdapter);
        // With at most five pages, a limit of 5 keeps every page's fragment alive when it is off
        // screen instead of destroying it.
        vpUnitdetails.setOffscreenPageLimit(5);//设置预加载
        tabRealStatus.setupWithViewPager(vpUnitdetails);
        tabRealStatus.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void setupCardClicks() {
        llAlarm.setOnClickListener(v -> {
            Intent alarmIntent = new Intent(RealEquipmentActivity.this, AlarmActivity.class);
            alarmIntent.putExtra("genset", genset);
            alarmIntent.putExtra("genset_id", genset.getID());
            startActivity(alarmIntent);
        });

        llLocation.setOnClickListener(v -> {
            Intent intent;
            // The map type is read at tap time from the "maptype" preferences, with "baidu" as the
            // default. Any value other than the one compared here opens CrewMap with the genset
            // attached. The other screen receives no genset extra.
            if ("google".equals(
                    getSharedPreferences("maptype", Context.MODE_PRIVATE).getString("maptype",
                            "baidu"))) {
                intent = new Intent(this, GoogleMapsActivity.class);
            } else { //不支付Google地图的时候 使用百度地图版
                intent = new Intent(this, CrewMap.class);
                intent.putExtra("CrewMap.genset", genset);
            }
            startActivity(intent);
        });

        llStatistical.setOnClickListener(v -> {
            Intent statisticsIntent = new Intent(RealEquipmentActivity.this, NewStatisticWebAct.class);
            statisticsIntent.putExtra("genset", genset);
            statisticsIntent.putExtra("genset_id", genset.getID());
            startActivity(statisticsIntent);
        });

        llMaintenance.setOnClickListener(v -> {
            Intent maintenanceIntent = new Intent(RealEquipmentActivity.this, MaintenanceActivity.class);
            maintenanceIntent.putExtra("MaintenanceActivity.genset", genset);
            maintenanceIntent.putExtra("genset", genset);
            maintenanceIntent.putExtra("genset_id", genset.getID());
            maintenanceIntent.putExtra("MaintenanceActivity.displayname", genset.getDisplayName());
            // Writes the global current genset ID before the launch, alongside the intent extras.
            AppState.currentGensetId = genset.getID();
            startActivity(maintenanceIntent);
        });

        llControl.setOnClickListener(v -> {
            openVideoMonitor();
        });
    }

    /**
     * Launches the video monitor with the controller type passed as a string. The camera sent
     * depends on whether fetchCameraInfo has already filled cameraInfo.
     */
    private void openVideoMonitor() {
        Intent intent = new Intent(this, VideoMonitorAct.class);
        intent.putExtra("moduleType", "" + genset.getControllerType());
        intent.putExtra("genset", genset);
        if (cameraInfo != null) {
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
            intent.putExtra("showvideo", true);
            startActivity(intent);
        } else {
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", new EZCameraInfo());
            startActivity(intent);
            intent.putExtra("showvideo", false);
        }
    }

    /**
     * Does the same launch as openVideoMonitor, and also records in monitorOpened that the monitor
     * was opened.
     */
    protected void openAndMarkVideoMonitor() {

        Intent intent = new Intent(this, VideoMonitorAct.class);
        intent.putExtra("moduleType", "" + genset.getControllerType());
        intent.putExtra("genset", genset);
        if (cameraInfo != null) {
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
            intent.putExtra("showvideo", true);
            startActivity(intent);
            monitorOpened = true;
        } else {
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", new EZCameraInfo());
            startActivity(intent);
            intent.putExtra("showvideo", false);
            monitorOpened = true;
        }
    }

    private void fetchCameraInfo(String tokenInfo) {
        // Only the first camera of ysBean is used, and only when its serial is a valid string.
        if (MiscUtils.isValidString(ysBean.getCameras().get(0).getSerail())) {
            // The token combines the app key, the access token passed in, the first camera's
            // serial and the account secret.
            YSCameraToken token = new YSCameraToken(ysBean.getAppKey(), tokenInfo,
                    ysBean.getCameras().get(0).getSerail(), ysBean.getSecret());
            String jsonStr = "";
            try {
                jsonStr = token.getJsonStr();
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                Log.i(TAG, "getcameraInfo: cameraInfo getJsonStr 出错");
            }
            // The body is sent as UTF-8 JSON.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
            // The request is a POST to the open API base URL with "api/method" appended. Its reply
            // is handled in handleResponse below.
            HttpClient2
                    .enqueue(new Request.Builder().url(ApiUrls2.getYsOpenApiUrl() + "api/method").post(requestBody).build(),
                            new HttpClient2.HttpCallback() {
                                @Override
                                public void onResponse(Object o) {
                                    handleResponse((String) o);
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    Log.e(TAG, "onError: ", e);
                                    LogUtils.infoWithTag(TAG, "CameraDataResultWrap访问出错");
                                }

                                public void handleResponse(String resp) {
                                    LogUtils.infoWithTag(TAG, "获取到摄像头信息");
                                    LogUtils.infoWithTag(TAG, resp);
                                    Gson gson = new Gson();
                                    CameraDataResultWrap info = gson
                                            .fromJson(resp, CameraDataResultWrap.class);
                                    // A missing wrapper, result or data list, or an empty list,
                                    // leaves cameraInfo unchanged. Only the first entry is used,
                                    // and only when it has a valid camera ID.
                                    if (info == null || info.getResult() == null || info.getResult()
                                            .getData() == null || info.getResult().getData().isEmpty()) return;
                                    if (!MiscUtils.isValidString(
                                            info.getResult().getData().get(0).getCameraId()))
                                        return;

                                    LogUtils.infoWithTag(TAG, "获取到有用的摄像头信息，准备播放");
                                    CameraData cameraData = info.getResult().getData().get(0);
                                    // Once this is set, openVideoMonitor and openAndMarkVideoMonitor pass this
                                    // camera with showvideo true instead of an empty EZCameraInfo.
                                    cameraInfo = new EZCameraInfo();
                                    // The fields are copied one by one from the reply's first
                                    // entry into a new EZCameraInfo. The camera number becomes the
                                    // channel number, and the shared, encrypted and status flags
                                    // map to the share, encrypt and online states.
                                    cameraInfo.setCameraId(cameraData.getCameraId());
                                    cameraInfo.setCameraName(cameraData.getCameraName());
                                    cameraInfo.setChannelNo(cameraData.getCameraNo());
                                    cameraInfo.setDefence(cameraData.getDefence());
                                    cameraInfo.setDeviceId(cameraData.getDeviceId());
                                    cameraInfo.setDeviceName(cameraData.getDeviceName());
                                    cameraInfo.setDeviceSerial(cameraData.getDeviceSerial());
                                    cameraInfo.setPicUrl(cameraData.getPicUrl());
                                    cameraInfo.setVideoLevel(cameraData.getVideoLevel());
                                    cameraInfo.setShareStatus(cameraData.getIsShared());
                                    cameraInfo.setEncryptStatus(cameraData.getIsEncrypt());
                                    cameraInfo.setOnlineStatus(cameraData.getStatus());
                                }
                            });
        }
    }

    private void requestRealData() {
        // The reply comes back on handler15 as 65553 with the data, or as one of the failure
        // codes. Each of these queues the next poll.
        GeneratorsetNet.fetchGeneratorData(genset.getID(), handler15, this);
    }

    private void startYsCloud(YSYbean ysBean) {
        // The access token comes back on handler15 as GET_EZOPENSDKACCESSTOKEN_SUCCESS, which then
        // calls fetchCameraInfo.
        EzvizTokenHelper
                .ensureAccessToken(ysBean.getAppKey(), ysBean.getSecret(), ysBean.getPhone(),
                        handler15);
    }

    public void hideBottomBar() {
        if (barVisible) {
            // Slides the bar down by its own height over 200 ms. The flag changes only when the
            // animation ends, so a second call during the animation passes the check and starts
            // the slide again.
            llBottom.animate().translationY(llBottom.getHeight()).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    barVisible = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    public void showBottomBar() {
        if (!barVisible) {
            // The reverse of hideBottomBar: slides the bar back to 0 and marks it visible once the
            // animation ends.
            llBottom.animate().translationY(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    barVisible = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    @Override
    public void showMenu() {
        // The menu is shown and hidden by sliding the bottom bar: showBottomBar shows it and
        // hideBottomBar hides it.
        showBottomBar();
    }

    @Override
    public void hideMenu() {
        hideBottomBar();
    }

    @Override
    public GensetInfo getGensetInfo() {
        return gensetInfo;
    }

    @Override
    public GeneratorData getGensetData() {
        return generatorData;
    }
}
