// Stand-in for the Baidu map SDK (not served): one leg of a RouteLine, from its entrance to its exit.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class RouteStep {
    private RouteNode entrance;
    private RouteNode exit;
    private String instructions;
    private int distance;

    public void set(RouteNode entrance, RouteNode exit, int distance, String instructions) {
        this.entrance = entrance;
        this.exit = exit;
        this.distance = distance;
        this.instructions = instructions;
    }

    public RouteNode getEntrance() {
        return entrance;
    }

    public RouteNode getExit() {
        return exit;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getDistance() {
        return distance;
    }

    public List<LatLng> getWayPoints() {
        return Arrays.asList(entrance.getLocation(), exit.getLocation());
    }
}
