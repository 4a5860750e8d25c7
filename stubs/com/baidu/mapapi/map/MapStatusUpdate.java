// Stand-in for the Baidu map SDK (not served): a change of centre and/or zoom for BaiduMap.setMapStatus, or a box to fit in the view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The status after this change on a view of width x height pixels; a box is centred and fills at most 80% of it. */
    MapStatus applyTo(MapStatus status, int width, int height) {
        if (bounds != null) {
            LatLng ne = bounds.northeast, sw = bounds.southwest;
            // Projection: 256 * 2^zoom / 360 pixels a degree; zoom 3 to 21, as the map allows
            double pixelsPerDegree = 0.8 * Math.min(width / (ne.longitude - sw.longitude), height / (ne.latitude - sw.latitude));
            float fit = (float) Math.max(3, Math.min(21, Math.log(pixelsPerDegree * 360 / 256) / Math.log(2)));
            return new MapStatus(new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2), fit);
        }
        return new MapStatus(target != null ? target : status.target, Float.isNaN(zoom) ? status.zoom : zoom);
    }
}
