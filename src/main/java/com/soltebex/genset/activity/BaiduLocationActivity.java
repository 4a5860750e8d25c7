/*
 * Lets the user pick a place on a map and hands it back as a PoiInfo result. onCreate sets up the
 * map, a GeoCoder and a list adapter. Whenever the map comes to rest, whether dragged, recentred
 * by a location fix or panned by a list tap, its centre is reverse-geocoded and the returned
 * places refill poiList, which the RecyclerView shows. Location fixes arrive through
 * LocationReceiver only between onStart, which registers it and starts the service, and onStop,
 * which undoes both. An incoming PoiInfo extra becomes the first centre once the map loads, and
 * the ensure menu item returns the adapter's selected place under POI_EXTRA.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.service.LocationService;
import com.soltebex.genset.adapter.RvLocationAdapter;
import com.soltebex.myApplication;

import java.util.ArrayList;
import java.util.List;

public class BaiduLocationActivity extends AutoLoginAppCompatAty {
    /**
     * The same key is read for the starting place in initData and written for the chosen place in
     * onOptionsItemSelected.
     */
    public static final String POI_EXTRA = "baidu_poi";
    private static final String TAG = "BaiduLocationActivity";
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    private PoiInfo poiInfo;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    /**
     * When a starting poiInfo was given, the first valid fix is let through only to place the
     * location dot; this flag then drops to false so later fixes recentre the map.
     */
    boolean firstFix = true;
    public LocationReceiver locationListener = new LocationReceiver();
    private LocationService locationService;
    /**
     * The adapter is built on this same list object, so it is always cleared and refilled in place
     * and followed by notifyDataSetChanged, never replaced.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    RvLocationAdapter adapter;

    BitmapDescriptor locationMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_location);
        ButterKnife.bind(this);
        // poiInfo must be read here, before the map-loaded callback below can use it.
        initData();
        initToolbar();
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
        // In NORMAL mode the map does not follow the location dot, so the map is recentred only
        // through moveMapTo and animateMapTo.
        MyLocationConfiguration locationConfiguration=new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true,locationMarker);
        baiduMap.setMyLocationConfigeration(locationConfiguration);
        baiduMap.setMyLocationEnabled(true);
        // Moving and geocoding wait for the map to load; with a starting place the map zooms to it
        // and the list fills with places around it.
        baiduMap.setOnMapLoadedCallback(() -> {
            if (poiInfo != null) {
                moveMapTo(poiInfo.location);
                reverseGeocode(poiInfo.location);
            }

        });
        // LocationReceiver stops the service after each fix, so each tap restarts it to get one
        // fresh fix that recentres the map.
        ivMyLocation.setOnClickListener(v -> locationService.start());
        // The listeners below reach geoCoder and adapter through fields, so both must be set
        // before any of these callbacks runs.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
               // Lifts the centre pin 6dp while the map moves; it drops back in
               // onMapStatusChangeFinish, and the pin marks the target that gets geocoded.
               ivCenter.animate().translationY(-DensityUtils.dp2px(getBaseContext(),6.0F)).setDuration(300).start();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivCenter.animate().translationY(0).setDuration(300).start();
                LatLng location = mapStatus.target;
                reverseGeocode(location);
            }
        });
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The list is emptied before any check, so a null, empty or failed lookup leaves
                // an empty list instead of places from the previous centre.
                poiList.clear();
                adapter.notifyDataSetChanged();
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.getPoiList() == null) {
                    return;
                }
                if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
                poiList.addAll(list);
                adapter.notifyDataSetChanged();
                // New results start at the top even if the user had scrolled down the previous
                // list.
                rvLocation.scrollToPosition(0);
            }
        });
        adapter = new RvLocationAdapter(this, poiList);
        rvLocation.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvLocation.setAdapter(adapter);
        // The pan keeps the current zoom. When it ends, onMapStatusChangeFinish geocodes the
        // tapped place, so the list is rebuilt around it.
        adapter.setOnItemClickListener((view, pos) -> {
            animateMapTo(poiList.get(pos).location, false);
        });
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    private void initData() {
        // Null when the caller passed no place; the map is then centred only by the first location
        // fix.
        poiInfo = (PoiInfo) getIntent().getParcelableExtra(POI_EXTRA);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.location_select);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_baidu_location, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_ensure:
                PoiInfo selectedPoi = adapter.getSelectedPoi();
                Intent data=new Intent();
                data.putExtra(POI_EXTRA,selectedPoi);
                setResult(RESULT_OK,data);
                finish();
                break;
        }
        // Both handled items still fall through to the super call, whose return value goes back to
        // the framework.
        return super.onOptionsItemSelected(item);
    }

    private void startLocation() {
        // The service comes from the application object, so this activity only registers its own
        // listener and sets options rather than creating one.
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();// 定位SDK
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Running this on every start means that returning to the screen produces a fresh fix.
        startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // locationService stays null until startLocation has run.
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                // map view 销毁后不在处理新接收的位置
                if (mMapView == null)
                    return;
                // Stopping after each fix makes every start yield a single update.
                locationService.stop();
                // An invalid fix opens the permission dialog instead of touching the map or the
                // list.
                if (isLocationInvalid(location)) {
                    showSettingDialog(getString(R.string.permission_apply),
                            String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                } else {
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(100)//此处设置开发者获取到的方向信息，顺时针0-360
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    baiduMap.setMyLocationData(locationData);
                    LatLng location1 = new LatLng(location.getLatitude(), location.getLongitude());
                    // Example: opened with a starting place, the first fix only draws the dot; a
                    // later fix, such as one from the my-location button, recentres the map and
                    // geocodes.
                    if (firstFix && poiInfo != null) {
                        firstFix = false;
                        return;
                    }
                    moveMapTo(location1);
                    reverseGeocode(location1);
                }
            }
        }

        public void onLocationChanged(BDLocation bdLocation) {

        }
    }

    /**
     * Used for the starting place and for location fixes, both of which zoom in to level 18.
     */
    private void moveMapTo(LatLng location) {
        animateMapTo(location, true);
    }

    /**
     * With zoomToFarthest false, no zoom is set on the builder, so the map keeps its current zoom
     * level and only pans.
     */
    private void animateMapTo(LatLng location, boolean zoomToFarthest) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location);
        if (zoomToFarthest) {
            builder.zoom(18);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * The lookup is asynchronous and its result arrives in onGetReverseGeoCodeResult; every result
     * clears the list, so if lookups overlap the last one to arrive wins.
     */
    private void reverseGeocode(LatLng location1) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location1));
    }


    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Location is stopped and the geocoder released before the map view, which is torn down
        // last.
        locationService.stop();
        baiduMap.setMyLocationEnabled(false);
        geoCoder.destroy();
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        // The receiver checks this null so that a fix arriving after destruction is ignored.
        mMapView = null;
        super.onDestroy();
    }
}
