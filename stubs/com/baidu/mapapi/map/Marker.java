// Stand-in for the Baidu map SDK (not served): a marker held by a BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    boolean draggable;
    float anchorX = 0.5f;
    float anchorY = 1f;

    public LatLng getPosition() {
        return position;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }
}
