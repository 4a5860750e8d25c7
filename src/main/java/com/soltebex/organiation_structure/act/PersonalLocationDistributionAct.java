/*
 * Shows staff positions on a Baidu map inside a drawer layout. On creation it binds views,
 * registers with EventBus, sets up the toolbar and map, asks once for the device location to
 * centre the map, and loads locations for department 0. Loading runs two chained requests:
 * getPersonalLocations fetches the list, then buildLocationResult processes it, and that result
 * replaces personalLocations and is drawn as markers carrying their bean. Tapping a marker opens
 * an info window with name, phone and a call button; tapping the map closes it. A
 * NotifyPersonalLocationEventBean reloads for the department it carries.
 */
package com.soltebex.organiation_structure.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.NotifyPersonalLocationEventBean;
import com.soltebex.organiation_structure.bean.PersonalLocationInfoBean;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.view.drop.DropCoverManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalLocationDistributionAct extends AutoLoginAppCompatAty implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {

    private static final String TAG = "PersonalLocationDistributionAct";
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.fl_personal_location)
    FrameLayout flPersonalLocation;
    @BindView(R.id.map_view_personal_location)
    MapView mapViewPersonalLocation;
    /**
     * Created in initMap, stopped after the first received location and again in onDestroy.
     */
    LocationClient locationClient;
    /**
     * Set in initMap and set to null in onDestroy; onMapClick checks it for null before use.
     */
    BaiduMap baiduMap;
    /**
     * This id comes from a library's R class; the generated binding looks it up from the same
     * class.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Latest list from buildLocationResult; cleared and refilled on each Code 1 result, and the
     * sole source for addMarkers.
     */
    private List<PersonalLocationInfoBean> personalLocations = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PersonalLocationDistributionAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Order matters: setContentView must precede ButterKnife.bind, and initToolbar and initMap
     * both use bound views, so the first load is started last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_personal_location_distribution);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        DropCoverManager.getInstance().initCover(this);
        DropCoverManager.getInstance().setMaxDragDistance(150);
        DropCoverManager.getInstance().setDuration(150);
        initToolbar();
        initMap();
        loadPersonalLocations(0);
    }

    /**
     * Stops location updates before the map is destroyed so the listener cannot reach a dead map;
     * EventBus registration from onCreate is undone here.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        mapViewPersonalLocation.onDestroy();
        if (baiduMap != null) {
            baiduMap = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MapView needs the activity's pause and resume forwarded to it; onResume below does the same.
     */
    @Override
    protected void onPause() {
        mapViewPersonalLocation.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapViewPersonalLocation.onResume();
        super.onResume();
    }

    /**
     * Runs on the main thread; reloads markers for the event's department ID, and null events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyPersonalLocationEventBean event){
        if (event != null){
            loadPersonalLocations(event.getID());
        }
    }

    /**
     * The title is blanked before setSupportActionBar and set afterwards; the toggle links the
     * drawer to the toolbar's navigation icon and syncState sets the icon to match the drawer's
     * current state.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toolbar.setTitle("人员分布");
        toolbar.setSubtitle("");
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, Back only closes it (closeDrawer). Otherwise it finishes the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            finish();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Sets up the map view and the listeners, then starts a location request with the options from
     * initLocationOption.
     */
    private void initMap() {
        // Removes the map view's child at index 1 and hides the zoom and scale controls before the
        // map is used.
        mapViewPersonalLocation.removeViewAt(1);
        mapViewPersonalLocation.showZoomControls(false);
        mapViewPersonalLocation.showScaleControl(false);
        baiduMap = mapViewPersonalLocation.getMap();
        baiduMap.setMapType(1);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        /* 百度定位请求 */
        locationClient = new LocationClient(this);
        // Options are applied and the listener registered before start, so the first fix is
        // delivered with these settings.
        initLocationOption();
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();

    }

    /**
     * One-shot handler: the first non-null location stops the client, so the map is centred once
     * per activity and later movement is not followed.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + location);
            if (location == null) {
                return;
            }
            // Stopped before the validity check, so an unusable fix also ends requests; it shows
            // the settings prompt and leaves the map unchanged.
            locationClient.stop();
            // 判断定位的结果是否可用
            if (isLocationInvalid(location)) {
                showSettingDialog(getString(R.string.permission_apply), String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }
            LogUtils.debugWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + location.getLatitude());
            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locationData = new MyLocationData.Builder().accuracy(0)
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locationData);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres the map on the fix at zoom 18 with an animation rather than a jump.
            builder.target(latLng).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }


    }

    /**
     * 设置百度定位的参数
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();

        // bd09ll gives coordinates in the Baidu map's own system, so the fix can be placed on the
        // map without conversion.
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        locationClient.setLocOption(option);
    }

    /**
     * Sends CustomerId "0" and the department id as text; for example 0 becomes "0". The progress
     * shown here is hidden on every path except a non-empty Code 1 list, where refreshLocations
     * hides it after the second request.
     */
    private void loadPersonalLocations(int departmentId) {
        showProgress(false, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", "0");
        map.put("DepartmentId", departmentId + "");
        OrganiationStructureRepository.getPersonalLocations(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listResult -> {
                    String msg = "";
                    if (listResult != null) {
                        // Code 1 is treated as success; any other code shows the server's Message.
                        if (listResult.Code == 1) {
                            List<PersonalLocationInfoBean> personalLocationInfoBeans = listResult.Data;
                            if (personalLocationInfoBeans != null && personalLocationInfoBeans.size() > 0) {
                                refreshLocations(personalLocationInfoBeans);
                            } else {
                                hideProgress();
                                msg = "暂无人员位置信息";
                                Toast.makeText(PersonalLocationDistributionAct.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            hideProgress();
                            msg = listResult.Message;
                            Toast.makeText(PersonalLocationDistributionAct.this, msg, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        hideProgress();
                        msg = "请求异常";
                        Toast.makeText(PersonalLocationDistributionAct.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideProgress();
                    LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                    ThrowableExtension.printStackTrace(throwable);
                });

    }

    /**
     * Second step of a load; progress is hidden as soon as any result arrives. On Code 1 the list
     * is cleared even when empty and addMarkers still runs, so old markers vanish; other codes
     * keep the previous list and markers.
     */
    private void refreshLocations(List<PersonalLocationInfoBean> personalLocationInfoBeans) {
        OrganiationStructureRepository.buildLocationResult(personalLocationInfoBeans)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(listResult -> {
                    hideProgress();
                    String msg = "";
                    if (listResult != null) {
                        if (listResult.Code == 1) {
                            personalLocations.clear();
                            List<PersonalLocationInfoBean> locationInfoBeans = listResult.Data;
                            if (locationInfoBeans != null && locationInfoBeans.size() > 0) {
                                personalLocations.addAll(locationInfoBeans);
                            } else {
                                msg = "暂无人员位置信息";
                                Toast.makeText(PersonalLocationDistributionAct.this, msg, Toast.LENGTH_SHORT).show();
                            }
                            addMarkers();
                        } else {
                            msg = listResult.Message;
                            Toast.makeText(PersonalLocationDistributionAct.this, msg, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        msg = "请求异常";
                        Toast.makeText(PersonalLocationDistributionAct.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideProgress();
                    LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    /**
     * clear removes every overlay on the map, including earlier markers and the open info window;
     * entries with no OaSignInLast are skipped and get no marker.
     */
    private void addMarkers() {
        baiduMap.clear();
        if (personalLocations != null && personalLocations.size() > 0) {
            for (PersonalLocationInfoBean personalLocationInfoBean : personalLocations) {
                PersonalLocationInfoBean.OaSignInLastBean oaSignInLast = personalLocationInfoBean.getOaSignInLast();
                if (oaSignInLast !=  null){
                    addMarker(oaSignInLast.getLatitude(), oaSignInLast.getLongitude(), personalLocationInfoBean);
                }
            }
        }
    }

    /**
     * Anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate; the bean is stored under
     * key "marker", which onMarkerClick reads back.
     */
    private void addMarker(double latitude, double longitude, PersonalLocationInfoBean personalLocationInfoBean) {
        LatLng llA = new LatLng(latitude, longitude);
        BitmapDescriptor path = BitmapDescriptorFactory.fromResource(R.drawable.mark_start_position);
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(llA)
                .icon(path);
        Marker markerA = (Marker) baiduMap.addOverlay(overlayOptions);
        markerA.setAnchor(0.5f, 1.0f);
        Bundle bundle = new Bundle();
        bundle.putSerializable("marker", personalLocationInfoBean);
        markerA.setExtraInfo(bundle);
    }

    /**
     * Always returns true, marking the tap as handled whether or not a bean was found.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            PersonalLocationInfoBean personalLocationInfoBean = (PersonalLocationInfoBean) marker.getExtraInfo().getSerializable("marker");
            if (personalLocationInfoBean != null) {
                showInfoWindow(personalLocationInfoBean, marker);
            }
        }
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
        }
    }

    /**
     * Returns false and does nothing for taps on map points of interest.
     */
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * Inflates a fresh view on each tap and shows it at the marker's position with a vertical
     * offset of -100; the call row is hidden when the phone is empty.
     */
    private void showInfoWindow(PersonalLocationInfoBean personalLocationInfoBean, Marker marker) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.mark_info_view_location, null);
        TextView tv_mark_name = (TextView) inflate.findViewById(R.id.tv_info);
        LinearLayout ll_btn_call_phone = (LinearLayout) inflate.findViewById(R.id.ll_btn_call_phone);
        TextView tv_mark_phone = (TextView) inflate.findViewById(R.id.tv_mark_phone);
        LatLng latLng = marker.getPosition();
        String displayName = personalLocationInfoBean.getDisplayName();
        String phone = personalLocationInfoBean.getPhone();
        tv_mark_name.setText(displayName);
        tv_mark_phone.setText(phone);
        ll_btn_call_phone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        // The phone check is repeated here so a tap on an empty number does nothing.
        ll_btn_call_phone.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(phone)) {
                showCallDialog(phone, displayName);
            }
        });
        InfoWindow infoWindow = new InfoWindow(inflate, latLng, -100);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * The custom view is installed on the dialog window only after show(), replacing the
     * AlertDialog's own content.
     */
    private void showCallDialog(String phoneNumber, String name) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.call_phone_dialog, null);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tv_consider = (TextView) v.findViewById(R.id.tv_consider);
        TextView tv_phone = (TextView) v.findViewById(R.id.tv_phone);
        TextView tv_notify_title = (TextView) v.findViewById(R.id.tv_notify_title);
        tv_notify_title.setText("呼叫：" + name);
        Dialog dialog1 = dialog.create();
        tv_phone.setText(phoneNumber);
        dialog1.show();
        dialog1.getWindow().setContentView(v);
        // The tv_cancel view dismisses the dialog and opens the dialer; tv_consider only dismisses
        // it.
        tv_cancel.setOnClickListener((view) -> {
            dialog1.dismiss();
            dialPhone(phoneNumber);
        });
        tv_consider.setOnClickListener((view) -> {

            dialog1.dismiss();

        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
