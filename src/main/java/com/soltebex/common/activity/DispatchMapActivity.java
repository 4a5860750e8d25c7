/*
 * Shows a map with a marker at coordinates passed in the intent, tracks the device's own position
 * on the location layer, and lets a button recenter the map on it. Intent extras are read first,
 * because the title, marker and marker popup all depend on them. Location updates start in onStart
 * and stop in onStop, and the first accepted fix stops the service and stores myLatLng for the
 * recenter button. The MapView receives the resume, pause and destroy calls, and nulling
 * mvDispatch on destroy makes late location callbacks return early.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.service.LocationService;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.SignIn;

/**
 * Describe：签到 地址  百度地图
 */

public class DispatchMapActivity extends AutoLoginAppCompatAty {
    /**
     * Extra keys. lat and lng are read as strings and parsed as decimal degrees, and userInfo is
     * read as a Parcelable.
     */
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_ADDRESS = "address";
    BaiduMap baiduMap;
    public static final String EXTRA_USER_INFO = "userInfo";
    //定位
    public BDLocationListener locationListener = new BDLocationListener() {
        // Ignores a null fix. Otherwise it stops the service after this one result, so the
        // position is placed once per start.
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                // 页面已销毁
                if (mvDispatch == null) {
                    // The null mvDispatch set in onDestroy is the sign that the page is gone, so
                    // no map call is made after destroy.
                    return;
                }
                locationService.stop();

                // When isLocationInvalid rejects the fix, the settings dialog is shown instead and
                // myLatLng stays unset, so the recenter button does nothing.
                if (isLocationInvalid(location)) {
                    showSettingDialog(getString(R.string.permission_apply),
                            String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                    return;
                }
                // Accuracy comes from the fix radius, and the heading is fixed at 100 degrees.
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locationData);
                // Stored so that onViewClicked can recenter the map on it.
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
    };
    @BindView(R.id.iv_my_lat)
    ImageView ivMyLat;
    private String lat;
    private String lng;
    private String address;
    private UserInfo userInfo;
    private SignIn signIn;
    private LocationService locationService;
    private LatLng myLatLng;
    @BindView(R.id.mv_dispatch)
    MapView mvDispatch;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_map);
        ButterKnife.bind(this);
        // Extras must be read before the title bar, marker and listeners are set up, because each
        // of them reads these fields.
        readIntentExtras();
        initTitleBar();
        initMap();
        showTargetMarker();
        initMapListeners();
    }

    private void readIntentExtras() {
        lat = getIntent().getStringExtra(EXTRA_LAT);
        lng = getIntent().getStringExtra(EXTRA_LNG);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        userInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        if (userInfo != null) {
            // The marker popup uses this last sign-in. Without it, marker taps show nothing.
            signIn = userInfo.getOaSignInLast();
        }
    }
    private void initTitleBar() {
        tvLeft.setOnClickListener(v -> finish());
        tvRight.setVisibility(View.GONE);
        // The title falls back from the user's display name to the address, and then to an empty
        // string.
        if (userInfo != null) {
            tvTitleBar.setText(userInfo.getDisplayName());
        } else if (!TextUtils.isEmpty(address)){
            tvTitleBar.setText(address);
        } else {
            tvTitleBar.setText("");
        }
    }

    private void initMap() {
        //删除百度地图logo
        mvDispatch.removeViewAt(1);

        // baiduMap is assigned here and used by every later step, so initMap must run before
        // showTargetMarker and initMapListeners.
        baiduMap = mvDispatch.getMap();

        //普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);

    }

    private void showTargetMarker() {
        // The marker is drawn only when both strings are present. A value that is not a number
        // makes parseDouble throw.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            double dlat = Double.parseDouble(lat);
            double dlng = Double.parseDouble(lng);
            //传过来的坐标
            LatLng latLng = new LatLng(dlat, dlng);
            //标记 /自定义位置
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark);

            MarkerOptions options = new MarkerOptions().position(latLng).icon(icon);

            baiduMap.addOverlay(options);
            //更新地图状态   改变地图当前展现的区域
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);

            // Animates to the marker at zoom level 16, the same zoom the recenter button uses.
            baiduMap.animateMapStatus(statusUpdate);

        }
    }

    private void initMapListeners() {

        // Returning true marks the tap as handled after showing a popup with the name, sign-in
        // address and time at a fixed vertical offset from the marker. Returning false leaves the
        // tap to the map's default handling.
        baiduMap.setOnMarkerClickListener(marker -> {
            if (userInfo != null && signIn != null) {
                LatLng position = marker.getPosition();
                TextView textView = new TextView(getApplicationContext());
                textView.setText(userInfo.getDisplayName() + "\n" +
                        signIn.getAddress() + "\n" +
                        DateUtils.normalizeToDateTime(signIn.getTime()));
                textView.setBackgroundResource(R.drawable.location_tips);

                InfoWindow infoWindow = new InfoWindow(textView, position, -47);

                baiduMap.showInfoWindow(infoWindow);

                return true;
            }
            return false;
        });

        // Any tap on the map closes an open popup. POI taps are not consumed.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //地图单击事件回调函数
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                //地图内poi单击事件回调函数
                return false;
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    @Override
    protected void onStop() {
        // Unregistering before stop means a fix that arrives during shutdown no longer reaches
        // this activity.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        // The MapView must be told about resume, pause and destroy so that it follows the
        // activity's lifecycle.
        mvDispatch.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mvDispatch.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // Nulling mvDispatch after destroying it is what the location callback checks to skip late
        // fixes.
        mvDispatch.onDestroy();
        mvDispatch = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_my_lat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_lat:
                // Before the first accepted fix, tapping this button does nothing.
                if (myLatLng != null) {
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(myLatLng, 16);
                    baiduMap.animateMapStatus(statusUpdate);

                }
                break;
        }
    }
}
