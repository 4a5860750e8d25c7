// Stand-in for the Baidu map SDK (not served): a plain FrameLayout that draws its BaiduMap's markers, lines and position (no tiles) and passes taps to its listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8E4D8);
        addView(new View(context)); // the map surface
        addView(new View(context)); // the logo, which callers remove with removeViewAt(1)
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in map draws no scale bar and no zoom buttons. */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View window = map.infoWindowView;
        if (window != null) {
            Point p = map.getProjection().toScreenLocation(map.infoWindow.position);
            window.setX(p.x - window.getMeasuredWidth() / 2f);
            window.setY(p.y - window.getMeasuredHeight() + map.infoWindow.yOffset);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                List<LatLng> points = line.points;
                for (int i = 1; i < points.size(); i++) {
                    Point a = projection.toScreenLocation(points.get(i - 1));
                    Point b = projection.toScreenLocation(points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (overlay instanceof Marker) {
                // Every marker is drawn as a red circle at its position, and its icon and anchor
                // are ignored, unlike the Baidu map, which draws the marker's icon.
                Point p = projection.toScreenLocation(((Marker) overlay).position);
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    /**
     * Only a tap is handled, and every event is consumed, so the map cannot be panned or
     * pinch-zoomed, unlike the Baidu map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            Marker hit = null;
            for (Overlay overlay : map.overlays) {
                if (overlay instanceof Marker) {
                    Point p = map.getProjection().toScreenLocation(((Marker) overlay).position);
                    if (Math.abs(p.x - event.getX()) <= 30 && Math.abs(p.y - event.getY()) <= 30) {
                        hit = (Marker) overlay;
                    }
                }
            }
            if (hit != null && map.markerClickListener != null) {
                map.markerClickListener.onMarkerClick(hit);
            } else if (hit == null && map.mapClickListener != null) {
                map.mapClickListener.onMapClick(map.getProjection()
                        .fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
            }
        }
        return true;
    }
}
