/*
 * Shows the route an engineer took for one service log as a line on a Baidu map. start() puts the
 * log id into the launching intent; onCreate reads it back, configures the map, then fetches the
 * log JSON on an I/O thread, parses it into EngineerPathBean records and, on the main thread,
 * marks the first point and draws a line through all points of the first record. The map view is
 * told about resume, pause and destroy so it follows the activity's lifecycle, and the request is
 * tied to the activity's destroy event.
 */
package com.soltebex.order_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_service.bean.EngineerPathBean;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServicePathActivity extends AutoLoginAppCompatAty {
    /**
     * Extra key written by start() and read by parseIntent(); both sides go through this one
     * constant so they cannot drift apart.
     */
    private static final String serviceLogIdExtraKey = "LAST_SERVICE_LOG_ID";

    /**
     * Callers pass the service log id here instead of building the intent themselves, which keeps
     * the extra key private to this class.
     */
    public static void start(Context context, String serviceLogId) {
        Intent mIntent = new Intent(context, ServicePathActivity.class);
        mIntent.putExtra(serviceLogIdExtraKey, serviceLogId);
        context.startActivity(mIntent);
    }

    @Override
    protected boolean shouldAutoLogin() {
        // Answers false to the base class's shouldAutoLogin() check for this screen.
        return false;
    }

    private String serviceLogId;
    @BindView(R.id.map_view) MapView mMapView;
    private BaiduMap baiduMap;
    private int mapZoomLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_path);
        ButterKnife.bind(this);
        // The back view only closes this screen; it is looked up directly because no field is
        // bound to it.
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        // Order matters: the views must be bound before initMap() uses mMapView, and initMap()
        // must assign baiduMap before any result reaches the drawing code.
        parseIntent(getIntent());
        initMap();
        loadPath(serviceLogId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super.onResume() and, in onPause, before super.onPause(), so the map
        // view resumes and pauses inside the activity's own callbacks.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void parseIntent(Intent intent) {
        // Yields null when the launching intent carries no such extra.
        serviceLogId = intent.getStringExtra(serviceLogIdExtraKey);
    }

    private void loadPath(final String serviceLogId) {
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // Blocking network call, moved off the main thread by subscribeOn below; the string
            // concatenation turns a null id into the text "null" rather than failing.
            String json = RepairNet.getServiceLog("" + serviceLogId);
            LogUtils.info("ServicePathActivity", "==================" + json);
            subscriber.onNext(json);
        }).map(s -> {
            // Parses the JSON as a Result whose Data is expected to be a list of EngineerPathBean.
            Result result = GsonUtils.parseResultList(s, EngineerPathBean.class);
            LogUtils.info("ServicePathActivity", "==================" + result);
            // Fetch and parse run on Schedulers.io(), the subscription ends at the DESTROY event,
            // and the result is delivered on the main thread, where the map overlays are added.
            return result;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Every exit below, including the error handler, calls hideProgress(); a Code
                    // other than 1 or a null Data counts as nothing to draw.
                    if (result == null || result.Code != 1 || result.Data == null) {
                        hideProgress();
                        return;
                    }
                    List engineerList = (List) result.Data;
                    if (engineerList.size() == 0) {
                        hideProgress();
                        return;
                    }
                    // Only the first record's paths are used; any further records in Data are
                    // ignored.
                    final List<EngineerPathBean.PathsBean> paths = ((EngineerPathBean) engineerList.get(0)).getPaths();
                    if (paths.size() == 0) {
                        hideProgress();
                        return;
                    }
                    // The first point is the start, e.g. paths [(a,b),(c,d),(e,f)] put the marker
                    // at (a,b) and the line through all three points in that order.
                    addStartMarker(paths.get(0).getLatitude(), paths.get(0).getLongitude());
                    drawPolyline(paths);

                    hideProgress();
                }, e -> {
                    // Failures are only printed, leaving the map without overlays.
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                });
    }

    /**
     * Adds the start icon at the given point, then animates the map to centre on it.
     */
    private void addStartMarker(double latitude, double longitude) {
        LatLng latlng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.mark_start_position);
        MarkerOptions option = new MarkerOptions().position(latlng).icon(bitmap);
        Marker marker = (Marker) baiduMap.addOverlay(option);
        // Anchor (0.5, 0.5) centres the icon on the coordinate.
        marker.setAnchor(0.5f, 0.5f);
        View infoView = LayoutInflater.from(this).inflate(R.layout.mark_info_view, null);
        InfoWindow infoWindow = new InfoWindow(infoView, latlng, -57);
        //将中心点设为标记点，并设置地图缩放级别
        MapStatusUpdate update1 = MapStatusUpdateFactory.newLatLngZoom(latlng, 16);
        baiduMap.animateMapStatus(update1);
    }

    /**
     * Converts each path entry to a LatLng in list order, so the line joins the points in the
     * order the server returned them.
     */
    private void drawPolyline(List<EngineerPathBean.PathsBean> paths) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            LatLng latLng = new LatLng(paths.get(i).getLatitude(), paths.get(i).getLongitude());
            points.add(latLng);
        }
        //创建折线的对象
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(10)
                .color(0xff171db6)
                .points(points)
                .dottedLine(true);
        //添加像折线的覆盖物
        Polyline line = (Polyline) baiduMap.addOverlay(polylineOptions);
        // The overlay is cast to Polyline so its dotted setting can be changed after it is added;
        // this call leaves the drawn line solid.
        line.setDottedLine(false);
    }

    private void initMap() {
        //baidu去掉百度logo，比例尺，缩放控件
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        this.baiduMap = this.mMapView.getMap();
        this.baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Enables the map's my-location layer; this class supplies no location data to it.
        this.baiduMap.setMyLocationEnabled(true);
    }
}
