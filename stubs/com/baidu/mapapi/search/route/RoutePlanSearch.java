// Stand-in for the Baidu map SDK (not served): route searches answered locally, without a network, with one straight-line step from start to end.
package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no request leaves the device: the result is built at once and posted to the
     * main looper, so true is returned before the listener runs.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        DrivingRouteLine line = straightLine(option.from, option.to, result, new DrivingRouteLine(), new DrivingRouteLine.DrivingStep());
        if (line != null) {
            result.routeLines.add(line);
        }
        answer(() -> listener.onGetDrivingRouteResult(result));
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult();
        WalkingRouteLine line = straightLine(option.from, option.to, result, new WalkingRouteLine(), new WalkingRouteLine.WalkingStep());
        if (line != null) {
            result.routeLines.add(line);
        }
        answer(() -> listener.onGetWalkingRouteResult(result));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        TransitRouteResult result = new TransitRouteResult();
        TransitRouteLine line = straightLine(option.from, option.to, result, new TransitRouteLine(), new TransitRouteLine.TransitStep());
        if (line != null) {
            result.routeLines.add(line);
        }
        answer(() -> listener.onGetTransitRouteResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fills line with one step from one end to the other; an end without a position (none, or the Double.MIN_VALUE
     * coordinates that LocationClient reports before its first fix) gives RESULT_NOT_FOUND and null.
     */
    private <L extends RouteLine<S>, S extends RouteStep> L straightLine(PlanNode from, PlanNode to, SearchResult result, L line, S step) {
        if (from == null || to == null || !located(from.location) || !located(to.location)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return null;
        }
        LatLng a = from.location;
        LatLng b = to.location;
        float[] meters = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, meters);
        RouteNode start = new RouteNode(a);
        RouteNode end = new RouteNode(b);
        // The distance is the rounded straight-line length in metres (1234.6 becomes 1235), where
        // the SDK gives the distance along roads.
        step.set(start, end, Math.round(meters[0]), "直线距离" + Math.round(meters[0]) + "米");
        line.set(start, end, Collections.singletonList(step));
        result.error = SearchResult.ERRORNO.NO_ERROR;
        return line;
    }

    private static boolean located(LatLng position) {
        return position != null && !(position.latitude == Double.MIN_VALUE && position.longitude == Double.MIN_VALUE);
    }

    private void answer(Runnable call) {
        handler.post(() -> {
            if (listener != null) {
                call.run();
            }
        });
    }
}
