/*
 * Shows a generator set's position on a Baidu map, tracks the device's own position, and plans
 * walking, transit or driving routes from the device to the set. onCreate binds the views and runs
 * initRole. initRole reads the set from the launching intent, converts its stored coordinates from
 * GPS into map coordinates, draws its marker, and starts periodic location fixes that update
 * myLatitude and myLongitude. The route buttons call searchButtonProcess, and its asynchronous
 * results return to the onGet*RouteResult callbacks, which draw the first route line. Marker and
 * route-node clicks open info windows built from styled TextViews, and map clicks close them.
 * targetLocation is shared by marker drawing, the coordinate readout button and navigation, so
 * whichever of these ran last decides its value.
 */
package com.soltebex.genset.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.overlay.DrivingRouteOverlay;
import com.soltebex.genset.overlay.RouteOverlay;
import com.soltebex.genset.overlay.TransitRouteOverlay;
import com.soltebex.genset.overlay.WalkingRouteOverlay;
import com.soltebex.genset.bean.Generatorset;

/**
 * 地图界面
 */
public class CrewMap extends AutoLoginAppCompatAty implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener,
        OnGetRoutePlanResultListener {
    /**
     * Recenters the camera on the first location fix and shows the device's coordinates in lin_my.
     */
    @BindView(R.id.MapStatusUpdate_btn)
    ImageView MapStatusUpdate_btn;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lin_genset)
    LinearLayout lin_genset;
    /**
     * Translucent panel: initGensetInfo sets its background alpha to 50 out of 255.
     */
    @BindView(R.id.lin_alpha)
    LinearLayout lin_alpha;
    /**
     * Panel with the device's coordinates. It is made visible only when MapStatusUpdate_btn is
     * clicked.
     */
    @BindView(R.id.lin_my)
    public LinearLayout lin_my;
    @BindView(R.id.map_back_btn)
    public TextView map_back_btn;
    @BindView(R.id.tv_genset)
    TextView tv_genset;
    @BindView(R.id.rb_transit)
    RadioButton rb_transit;
    @BindView(R.id.rb_walk)
    RadioButton rb_walk;
    @BindView(R.id.tv_mygenset)
    TextView tv_mygenset;
    @BindView(R.id.tv_mylat)
    TextView tv_mylat;
    @BindView(R.id.tv_gensetlats)
    TextView tv_gensetlats;
    @BindView(R.id.tv_mylon)
    TextView tv_mylon;
    @BindView(R.id.tv_gensetlon)
    TextView tv_gensetlon;
    @BindView(R.id.tv_mylatitude)
    TextView tv_mylatitude;
    @BindView(R.id.tv_mylongitude)
    TextView tv_mylongitude;
    @BindView(R.id.tv_gensetlatitude)
    TextView tv_gensetlatitude;
    @BindView(R.id.tv_gensetlongitude)
    TextView tv_gensetlongitude;
    /**
     * 不指定
     */
    protected static final int NO_VALUE = 0b0;
    @BindView(R.id.normal)
    public RadioButton normal;
    private PopupWindow popupWindow;
    @BindView(R.id.statellite)
    public RadioButton statellite;

    /**
     * Latest device position from the location SDK. It is in bd09ll because initLocationOption
     * requests that type. Both values stay 0.0 until the first fix arrives.
     */
    private double myLongitude;
    private double myLatitude;
    /**
     * Set position as read from the intent, kept unconverted. Each place that draws or routes to
     * it first converts it from GPS. Both values stay 0.0 when no set was passed.
     */
    private double gensetLongitude;
    private double gensetLatitude;
    /**
     * 主要地图控件
     */
    @BindView(R.id.id_bmapView)
    public MapView mapView = null;
    /**
     * 地图控制器
     */
    public BaiduMap baiduMap = null;
    /**
     * 地址搜索模块
     */
    public GeoCoder geoCoder = null;
    double defaultLatitude = AppState.DEFAULT_LATITUDE;
    double defaultLongitude = AppState.DEFAULT_LONGITUDE;
    /**
     * 定位SDK的核心类
     */
    public LocationClient locationClient = null;
    private Context context;

    // 系统定位服务获取的位置
    private double gpsLatitude;
    /**
     * Filled only by gpsLocationListener, which receives updates only after
     * requestGpsLocationUpdates registers it.
     */
    private double gpsLongitude;

    /**
     * Set passed by the launching activity under EXTRA_GENSET. It is null when the intent carries
     * no such extra.
     */
    private Generatorset genset;

    /**
     * Intent extra key. The value stored under it is read back as a Serializable Generatorset.
     */
    public static final String EXTRA_GENSET = "CrewMap.genset";


    /**
     * Position of the first fix only. The location listener sets it once while firstLocation is
     * true. While it is null, the recenter button leaves the camera where it is.
     */
    private LatLng initialLocation;

    private View popupContentView;
    private BitmapDescriptor popupIcon;
    private LinearLayout popupLayout;

    @BindView(R.id.id_maker_ly)
    public LinearLayout id_maker_ly;
    private BitmapDescriptor makerIcon;
    private int defaultYOffset = 500;
    /**
     * Y offset passed to every InfoWindow here. It adds to the screen-pixel lift already applied
     * to each window's anchor.
     */
    private int infoWindowYOffset = 1;
    /**
     * Cleared by the first fix, so initialLocation is captured exactly once.
     */
    boolean firstLocation = true;
    int selectedRouteIndex = -1;
    /**
     * Holds the overlay of the last successful driving search.
     */
    RouteOverlay routeOverlay = null;
    /**
     * Read by the driving and walking overlays to choose between the start/end icons and null. It
     * starts false.
     */
    boolean showEndpointIcons = false;
    RouteLine currentRouteLine = null;
    private TextView tipTextView = null;
    RoutePlanSearch routePlanSearch = null;
    TransitRouteResult transitRouteResult = null;
    DrivingRouteResult drivingRouteResult = null;
    private LatLng lastLocation = null;
    private Boolean markerDrawn = false;
    /**
     * Reassigned on each drawGensetMarker call, because every redraw creates a new Marker object.
     */
    Marker gensetMarker = null;
    /**
     * Overlay of the latest transit route. Once it is set, marker clicks other than the set marker
     * are forwarded to it.
     */
    TransitMapOverlay transitOverlay = null;
    /**
     * City of the latest fix, used as the transit search city. It is null before the first fix or
     * when the fix carries no city.
     */
    String city;
    /**
     * Unconverted set position, saved again by each search.
     */
    LatLng generatorLocation;

    /**
     * 地图界面
     */
    @Override
    protected void onCreate(Bundle arg0) {
        // Window features must be requested before content is set. The map SDK is initialized
        // before setContentView inflates the layout that holds the MapView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(arg0);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_crewmap);
        // Binding must follow setContentView so the @BindView fields resolve, and initRole relies
        // on those bound views.
        ButterKnife.bind(this);
        initRole();
    }

    /**
     * 主界面
     */
    private void initRole() {

        // initGensetInfo fills the genset coordinates and initMarkerIcon sets makerIcon. Both must
        // run before drawGensetMarker reads them.
        initGensetInfo();
        initMarkerIcon();

        // 删除默认百度自带LOGO，删除底下其它说明文字
        mapView.removeViewAt(1);
        // 获取地图控制器，控制界面放大或者缩小
        baiduMap = mapView.getMap();
        // 地图缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        // 地图状态，控制放大或者缩小，默认大小，倾斜
        baiduMap.setMapStatus(msu);

        // 地图可以定位
        baiduMap.setMyLocationEnabled(true);

        /**
         ************************百度地图定位******************************/
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        // 选项设置
        // 定位
        initLocationOption();
        // Start only after the listener is registered and initLocationOption has applied the options, so
        // the first fix already uses bd09ll and includes the address.
        locationClient.start();
        /**
         ************************百度地图定位******************************/
        // 标注机组位置
        drawGensetMarker();


        // Route results arrive asynchronously in this activity's onGetDrivingRouteResult,
        // onGetTransitRouteResult and onGetWalkingRouteResult.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);

        // 点击机组标注时显示机组名称
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Reads the set from the intent again on each click, so the popup shows the name
                // passed at launch.
                genset = (Generatorset) getIntent().getSerializableExtra(EXTRA_GENSET);
                // This compares identity with the marker last added by drawGensetMarker. Every
                // search clears and redraws that marker, so gensetMarker must be reassigned there
                // or this branch stops matching.
                if (marker == gensetMarker) {
                    TextView textView = new TextView(getApplicationContext());
                    textView.setBackgroundResource(R.drawable.location_tips);
                    textView.setPadding(30, 20, 30, 50);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setText(genset.getDisplayName());
                    popupIcon = BitmapDescriptorFactory.fromView(textView);
                    LatLng latLng = marker.getPosition();
                    // Lifts the anchor 30 screen pixels. Screen y grows downward, so subtracting
                    // moves the window up, above the marker icon.
                    Point p = baiduMap.getProjection().toScreenLocation(latLng);
                    p.y -= 30;
                    LatLng llInfo = baiduMap.getProjection().fromScreenLocation(p);
                    InfoWindow infoWindow = new InfoWindow(popupIcon, llInfo, infoWindowYOffset, new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            baiduMap.hideInfoWindow();
                        }
                    });
                    // Returning true consumes the click, so the map does no further handling.
                    baiduMap.showInfoWindow(infoWindow);
                    return true;
                }
                // Other markers, such as transit route nodes, go to the transit overlay when one
                // exists. Otherwise false leaves the click to the map.
                if (transitOverlay != null) {
                    return transitOverlay.onMarkerClick(marker);
                }
                return false;
            }
        });
        // This anonymous listener is the one registered on the map. A plain click anywhere closes
        // the open info window.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                baiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
    }

    /**
     * Reads the set from the intent, shows its name, and writes its raw coordinates truncated to
     * six decimals. With no set, both readouts show 0.0.
     */
    private void initGensetInfo() {


        lin_alpha.getBackground().setAlpha(50);
        genset = (Generatorset) getIntent().getSerializableExtra(EXTRA_GENSET);

        if (genset != null) {
            gensetLongitude = genset.getLongitude();
            gensetLatitude = genset.getLatitude();
            tv_name.setText(genset.getDisplayName());
        }
        // Logs longitude and latitude concatenated with no separator between them.
        LogUtils.errorWithTag("ee", "====@" + gensetLongitude + gensetLatitude);
        // Casting to int truncates toward zero. 113.1234567 becomes 113123456, then 113.123456,
        // and -23.9999999 becomes -23.999999. Since the absolute value of a longitude is at most
        // 180, the product stays far below the int limit.
        double lon = (double) ((int) (gensetLongitude * 1e6)) / 1e6;
        double lat = (double) ((int) (gensetLatitude * 1e6)) / 1e6;
        // The labels show the truncated raw values, not the converted position the marker is drawn
        // at.
        tv_gensetlatitude.setText(lat + "");
        tv_gensetlongitude.setText(lon + "");
    }


    /**
     * 获取最终经纬度
     *
     * @param result 结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null or failed result shows a toast and draws nothing. Success adds a marker at the
        // returned location.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, R.string.sorry_have_no_result, Toast.LENGTH_LONG).show();
        } else {
            baiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon2)));
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
    }

    /**
     * 百度地图定位
     */
    public BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdlocation) {
            // Null fixes are ignored, and a null mapView returns before the map is touched.
            if (bdlocation != null) {
                if (mapView == null) {
                    return;
                }
                // 百度定位获取当前位置
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdlocation.getRadius()).direction(100)
                        .latitude(bdlocation.getLatitude())
                        .longitude(bdlocation.getLongitude())
                        .build();
                // 位置改变
                baiduMap.setMyLocationData(locationData);
                // 经纬度
                myLongitude = bdlocation.getLongitude();
                myLatitude = bdlocation.getLatitude();
                // Stored for the transit search. It may be null when the fix carries no address.
                city = bdlocation.getCity();

                if (firstLocation) {
                    firstLocation = false;
                    initialLocation = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
                }

            }
        }
    };

    /**
     * Must run after locationClient is created and before start(). It sets high-accuracy mode with
     * GPS, bd09ll coordinates, a scan every 5000 ms, and requests address and device direction.
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setServiceName("com.baidu.location.service_v2.9");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll makes myLatitude and myLongitude map coordinates, so they are used without
        // conversion as the route start and the navigation start.
        option.setCoorType("bd09ll");
        // 设置扫描间隔，单位毫秒
        int span = 5000;
        // With a 5000 ms span, each new fix passes through locationListener about every five
        // seconds.
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        // 设置是否需要设备方向结果
        locationClient.setLocOption(option);
    }

    /**
     * Receives platform GPS and network fixes into gpsLatitude and gpsLongitude. Only the
     * location-changed callback does anything.
     */
    public final LocationListener gpsLocationListener = new LocationListener() {
        // 位置发生改变后调用
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                gpsLatitude = location.getLatitude();
                gpsLongitude = location.getLongitude();

            }
        }

        // provider 被用户关闭后调用
        @Override
        public void onProviderDisabled(String provider) {
        }

        // provider 被用户开启后调用
        @Override
        public void onProviderEnabled(String provider) {
        }

        // provider 状态变化时调用
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * 释放地图并停止定位
     */
    @Override
    protected void onDestroy() {
        // Releases the map view, then unregisters the listener and stops the client so no fixes
        // are delivered afterwards.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    /**
     * 点击
     */
    @OnClick({R.id.MapStatusUpdate_btn, R.id.map_back_btn, R.id.rb_walk, R.id.rb_transit, R.id.rb_drive})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.MapStatusUpdate_btn:
                // Recenters at zoom 16 only once a first fix exists.
                if (initialLocation != null) {
                    MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.newLatLngZoom(initialLocation, 16);
                    baiduMap.animateMapStatus(mapStatusUpdate1);
                }
                // Reassigns targetLocation to the device position. openBaiduNavigation then uses
                // it as the end point until drawGensetMarker or searchButtonProcess sets it again.
                targetLocation = new LatLng(myLatitude, myLongitude);
                CoordinateConverter cc = new CoordinateConverter();
                cc.from(CoordinateConverter.CoordType.GPS);
                cc.coord(targetLocation);
                // Forward-converts the already bd09ll fix as if it were GPS, which gives the shift
                // that conversion applies at this point.
                LatLng e6 = cc.convert();
                double lat = e6.latitude;
                double lon = e6.longitude;
                // Subtracting that shift reverses it approximately, since 2 * my - converted
                // equals my - (converted - my). With my = 30.000000 and converted = 30.003000, the
                // result is 29.997000.
                double myLatitude_ = (myLatitude * 2) - lat;
                double myLongitude_ = (myLongitude * 2) - lon;
                // Same six-decimal truncation as the genset readout in initGensetInfo.
                double lon1 = (double) ((int) (myLongitude_ * 1e6)) / 1e6;
                double lat1 = (double) ((int) (myLatitude_ * 1e6)) / 1e6;

                lin_my.setVisibility(View.VISIBLE);
                tv_mylatitude.setText(lat1 + "");
                tv_mylongitude.setText(lon1 + "");
                break;
            case R.id.map_back_btn:
                finish();
                break;
            case R.id.rb_walk:
                // Each route radio button starts a search in its mode, and the result returns
                // through the matching callback.
                searchButtonProcess(R.id.rb_walk);
                break;
            case R.id.rb_transit:
                searchButtonProcess(R.id.rb_transit);
                break;
            case R.id.rb_drive:
                searchButtonProcess(R.id.rb_drive);
                break;
        }
    }

    /**
     * Clears all overlays, converts the set position from GPS, places the marker and moves the
     * camera to it without animation. makerIcon must be set before this runs.
     */
    private void drawGensetMarker() {
        baiduMap.clear();
        targetLocation = new LatLng(gensetLatitude, gensetLongitude);
        CoordinateConverter cc = new CoordinateConverter();
        cc.from(CoordinateConverter.CoordType.GPS);
        cc.coord(targetLocation);
        // targetLocation now holds the converted position, which navigation uses as its end point.
        targetLocation = cc.convert();
        markerDrawn = true;
        MarkerOptions markerOptions = new MarkerOptions()
                .position(targetLocation)
                .icon(makerIcon)
                .zIndex(15).draggable(false);
        // addOverlay returns an Overlay. It is cast to Marker because the options passed are
        // MarkerOptions.
        gensetMarker = (Marker) baiduMap.addOverlay(markerOptions);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(targetLocation);
        baiduMap.setMapStatus(u);
    }

    private void initMarkerIcon() {
        makerIcon = BitmapDescriptorFactory.fromResource(R.drawable.maker);
    }

    LatLng targetLocation;
    LatLng startLocation;

    /**
     * Starts walking navigation, then general navigation, from the latest fix to targetLocation.
     * Before the first fix the start is (0, 0). targetLocation is first set by drawGensetMarker
     * during initRole.
     */
    public void openBaiduNavigation() {
        LatLng gps = new LatLng(myLatitude, myLongitude);
        LatLng baidu = new LatLng(targetLocation.latitude, targetLocation.longitude);
        String s = getString(R.string.my_location);
        // Both points are in Baidu coordinates. The start comes from the bd09ll fix, and the end
        // was converted in drawGensetMarker.
        NaviParaOption paraOption = new NaviParaOption().startPoint(gps).endPoint(baidu).startName(s).endName("dd");
        try {
            BaiduMapNavigation.setSupportWebNavi(true);
            BaiduMapNavigation.openBaiduMapWalkNavi(paraOption, CrewMap.this);
            //启动百度地图导航
            BaiduMapNavigation.openBaiduMapNavi(paraOption, CrewMap.this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            // If the walk call throws, the general navigation call is skipped and only the stack
            // trace is printed.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Switches between the normal and satellite map types and recolors the labels: black over the
     * normal map, white over satellite. An unchecked button or any other id returns before
     * anything changes.
     */
    public void setMapMode(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        int moveTo = 0;
        TextView textView = tv_genset;
        switch (view.getId()) {
            case R.id.normal:
                if (checked) {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    normal.setTextColor(getResources().getColor(R.color.black));
                    statellite.setTextColor(getResources().getColor(R.color.black));
                    tv_mylon.setTextColor(getResources().getColor(R.color.black));
                    tv_mylat.setTextColor(getResources().getColor(R.color.black));
                    tv_mylatitude.setTextColor(getResources().getColor(R.color.black));
                    tv_mylongitude.setTextColor(getResources().getColor(R.color.black));

                    tv_mygenset.setTextColor(getResources().getColor(R.color.black));
                    tv_gensetlatitude.setTextColor(getResources().getColor(R.color.black));
                    tv_gensetlongitude.setTextColor(getResources().getColor(R.color.black));

                    textView = tv_gensetlon;
                    moveTo = R.color.black;
                    tv_gensetlats.setTextColor(getResources().getColor(R.color.black));
                    tv_genset.setTextColor(getResources().getColor(R.color.black));
                    break;
                }
                return;
            case R.id.statellite:
                if (checked) {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    normal.setTextColor(getResources().getColor(R.color.white));
                    statellite.setTextColor(getResources().getColor(R.color.white));
                    tv_mylon.setTextColor(getResources().getColor(R.color.white));
                    tv_mylat.setTextColor(getResources().getColor(R.color.white));
                    tv_mylatitude.setTextColor(getResources().getColor(R.color.white));
                    tv_mylongitude.setTextColor(getResources().getColor(R.color.white));
                    tv_mygenset.setTextColor(getResources().getColor(R.color.white));
                    tv_gensetlatitude.setTextColor(getResources().getColor(R.color.white));
                    tv_gensetlongitude.setTextColor(getResources().getColor(R.color.white));
                    moveTo = R.color.white;
                    tv_gensetlats.setTextColor(getResources().getColor(R.color.white));
                    tv_genset.setTextColor(getResources().getColor(R.color.white));
                    textView = tv_gensetlon;
                    break;
                }
                return;
            default:
                return;
        }
        // Reached only through a break. For both map types this recolors tv_gensetlon.
        textView.setTextColor(getResources().getColor(moveTo));
    }

    /**
     * 通过系统定位服务监听GPS与网络位置
     */

    public void requestGpsLocationUpdates() {
        // Returns silently when neither fine nor coarse location is granted. Nothing here asks the
        // user for permission.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each provider reports at most every 30000 ms and only after 50 m of movement. Both
        // providers feed gpsLocationListener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000L, 50.0F, gpsLocationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000L, 50.0F, gpsLocationListener);
    }

    /**
     * Runs a route search in the mode given by the radio button id i. An id matching none of the
     * three still clears the map and redraws the marker, but no search is run.
     */
    public void searchButtonProcess(int i) {

        currentRouteLine = null;
        // drawGensetMarker clears the map again itself, then redraws the marker and resets
        // gensetMarker and targetLocation.
        baiduMap.clear();
        drawGensetMarker();
        // The start is the latest bd09ll fix. Before any fix it is (0, 0).
        startLocation = new LatLng(myLatitude, myLongitude);
        PlanNode stNode = PlanNode.withLocation(startLocation);
        // Converted the same way as in drawGensetMarker, so both ends of the search are in map
        // coordinates.
        targetLocation = new LatLng(gensetLatitude, gensetLongitude);
        CoordinateConverter cc = new CoordinateConverter();
        cc.from(CoordinateConverter.CoordType.GPS);
        cc.coord(targetLocation);
        targetLocation = cc.convert();
        generatorLocation = new LatLng(gensetLatitude, gensetLongitude);
        PlanNode enNode = PlanNode.withLocation(targetLocation);
        if (i == R.id.rb_drive) {
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                    .from(stNode)
                    .to(enNode));
        } else if (i == R.id.rb_transit) {
            routePlanSearch.transitSearch(new TransitRoutePlanOption()
                    .from(stNode)
                    .city(city != null ? city : "telecom")
                    .to(enNode));
        } else if (i == R.id.rb_walk) {
            routePlanSearch.walkingSearch(new WalkingRoutePlanOption()
                    .from(stNode)
                    .to(enNode));
        }

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null or failed result shows a toast. Null and ambiguous-address results then return.
        // Other errors fall through but draw nothing, because drawing requires NO_ERROR.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(CrewMap.this, R.string.map_sorry, Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            selectedRouteIndex = -1;
            // Only the first route line is kept and drawn.
            currentRouteLine = result.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new DrivingMapOverlay(baiduMap);
            routeOverlay = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, R.string.map_sorry, Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            selectedRouteIndex = -1;
            // Kept for TransitMapOverlay.onRouteNodeClick, which reads its steps by index.
            transitRouteLine = result.getRouteLines().get(0);
            // Assigning transitOverlay makes later non-set marker clicks go to this overlay.
            transitOverlay = new TransitMapOverlay(baiduMap);
            transitOverlay.setData(result.getRouteLines().get(0));
            transitOverlay.addToMap();
            transitOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, R.string.map_sorry, Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            selectedRouteIndex = -1;
            // Only the first walking line is drawn. The overlay is not stored in a field.
            currentRouteLine = result.getRouteLines().get(0);
            WalkingRouteOverlay overlay = new WalkingMapOverlay(baiduMap);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    TransitRouteLine transitRouteLine = null;

    /**
     * Transit overlay whose node clicks open a popup listing the directions from the clicked step
     * to the last one.
     */
    private class TransitMapOverlay extends TransitRouteOverlay {
        public TransitMapOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onRouteNodeClick(int arg0) {
            // Joins the instructions from step arg0 onward, with a newline between steps and none
            // after the last. With 4 steps and arg0 = 2, s is the text of step 2, a newline, then
            // the text of step 3.
            String s = "";
            if (transitRouteLine.getAllStep() != null && transitRouteLine.getAllStep().get(arg0) != null) {
                for (int i1 = arg0; i1 < transitRouteLine.getAllStep().size(); i1++) {
                    s = s + transitRouteLine.getAllStep().get(i1).getInstructions();
                    if (i1 != transitRouteLine.getAllStep().size() - 1) {
                        s = s + "\n";
                    }
                }
            }
            TextView textView = new TextView(getApplicationContext());
            textView.setBackgroundResource(R.drawable.location_tips);
            textView.setPadding(30, 20, 30, 50);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText(s);
            popupIcon = BitmapDescriptorFactory.fromView(textView);
            // The popup anchors at the clicked step's entrance, lifted 10 screen pixels.
            LatLng bb = transitRouteLine.getAllStep().get(arg0).getEntrance().getLocation();
            Point p = baiduMap.getProjection().toScreenLocation(bb);
            LogUtils.errorWithTag("tag", "--!" + p.x + " , " + p.y);
            p.y -= 10;
            LatLng llInfo = baiduMap.getProjection().fromScreenLocation(p);
            InfoWindow infoWindow = new InfoWindow(popupIcon, llInfo, infoWindowYOffset, new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    baiduMap.hideInfoWindow();
                }
            });
            baiduMap.showInfoWindow(infoWindow);
            return true;
        }
    }

    /**
     * Driving overlay that returns the start and end icons only when showEndpointIcons is true,
     * and null otherwise.
     */
    private class DrivingMapOverlay extends DrivingRouteOverlay {
        @Override
        public BitmapDescriptor getStartMarker() {
            if (showEndpointIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (showEndpointIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }

        public DrivingMapOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
    }

    /**
     * Walking overlay with the same showEndpointIcons rule for its start and end icons as
     * DrivingMapOverlay.
     */
    private class WalkingMapOverlay extends WalkingRouteOverlay {
        @Override
        public BitmapDescriptor getStartMarker() {
            if (showEndpointIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (showEndpointIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }

        public WalkingMapOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
    }

    /**
     * Hides any open info window, the same action as the map click listener set in initRole.
     */
    @Override
    public void onMapClick(LatLng arg0) {
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi arg0) {
        // Returning false leaves POI clicks unhandled here.
        return false;
    }

    @Override
    protected void onPause() {
        // Pauses the map view before the superclass pause, keeping the map in step with the
        // activity lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the map view before the superclass resume.
        mapView.onResume();
        super.onResume();
    }
}
