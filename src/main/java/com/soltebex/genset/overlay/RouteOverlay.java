package com.soltebex.genset.overlay;

import android.graphics.Color;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.soltebex.A8.dherss.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one planned route on a BaiduMap: the line through its steps, a marker at each step's
 * entrance (a click on it goes to onRouteNodeClick with the step index) and the start and end
 * markers that subclasses supply (none when they return null).
 */
public abstract class RouteOverlay<T extends RouteLine<? extends RouteStep>> {
    private static final String STEP_INDEX = "index";

    protected final BaiduMap baiduMap;
    protected T routeLine;
    private final List<Overlay> overlays = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(T routeLine) {
        this.routeLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** A step's marker was clicked; true when the click is handled. */
    public boolean onRouteNodeClick(int index) {
        return false;
    }

    /** Replaces what this overlay drew before with the current route. */
    public void addToMap() {
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        List<LatLng> points = points();
        if (points.size() > 1) {
            overlays.add(baiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(Color.argb(178, 0, 78, 255))));
        }
        List<? extends RouteStep> steps = routeLine.getAllStep();
        for (int i = 0; steps != null && i < steps.size(); i++) {
            if (steps.get(i).getEntrance() != null) {
                Bundle extra = new Bundle();
                extra.putInt(STEP_INDEX, i);
                addMarker(steps.get(i).getEntrance().getLocation(),
                        BitmapDescriptorFactory.fromResource(R.drawable.genset_route_node), extra);
            }
        }
        if (routeLine.getStarting() != null) {
            addMarker(routeLine.getStarting().getLocation(), getStartMarker(), null);
        }
        if (routeLine.getTerminal() != null) {
            addMarker(routeLine.getTerminal().getLocation(), getTerminalMarker(), null);
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves and zooms the map so that it shows all of the route's points. */
    public void zoomToSpan() {
        List<LatLng> points = points();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng p : points) {
            bounds.include(p);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }

    /** Hands a click on one of this overlay's step markers to onRouteNodeClick. */
    public boolean onMarkerClick(Marker marker) {
        if (!overlays.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onRouteNodeClick(marker.getExtraInfo().getInt(STEP_INDEX));
    }

    private void addMarker(LatLng position, BitmapDescriptor icon, Bundle extra) {
        if (position == null || icon == null) {
            return;
        }
        Overlay marker = baiduMap.addOverlay(new MarkerOptions().position(position).icon(icon));
        marker.setExtraInfo(extra);
        overlays.add(marker);
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (routeLine == null) {
            return points;
        }
        if (routeLine.getStarting() != null) {
            points.add(routeLine.getStarting().getLocation());
        }
        if (routeLine.getAllStep() != null) {
            for (RouteStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                } else if (step.getEntrance() != null) {
                    points.add(step.getEntrance().getLocation());
                }
            }
        }
        if (routeLine.getTerminal() != null) {
            points.add(routeLine.getTerminal().getLocation());
        }
        return points;
    }
}
