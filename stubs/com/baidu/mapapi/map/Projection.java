// Stand-in for the Baidu map SDK (not served): map position <-> screen pixel of a MapView (a plain linear projection).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        // Latitude scales linearly here, unlike the SDK's Mercator map, so far from the center the
        // pixels differ.
        return 256 * Math.pow(2, map.status.zoom) / 360;
    }

    public Point toScreenLocation(LatLng position) {
        double s = pixelsPerDegree();
        LatLng c = map.status.target;
        int x = (int) Math.round(map.view.getWidth() / 2.0 + (position.longitude - c.longitude) * s);
        int y = (int) Math.round(map.view.getHeight() / 2.0 - (position.latitude - c.latitude) * s);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double s = pixelsPerDegree();
        LatLng c = map.status.target;
        return new LatLng(c.latitude - (point.y - map.view.getHeight() / 2.0) / s,
                c.longitude + (point.x - map.view.getWidth() / 2.0) / s);
    }
}
