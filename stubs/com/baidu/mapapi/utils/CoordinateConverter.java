// Stand-in for the Baidu map SDK (not served): converts GPS (WGS84) positions to Baidu's BD-09 through the project's CoordinateTransform.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;
import com.soltebex.common.utils.CoordinateTransform;

public class CoordinateConverter {
    public enum CoordType {
        GPS
    }

    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        double[] lngLat = CoordinateTransform.wgs84ToBd09(coord.longitude, coord.latitude);
        return new LatLng(lngLat[1], lngLat[0]);
    }
}
