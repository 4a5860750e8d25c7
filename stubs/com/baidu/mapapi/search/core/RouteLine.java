// Stand-in for the Baidu map SDK (not served): a route from a start node to a terminal node through steps.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private RouteNode starting;
    private RouteNode terminal;
    private final List<T> steps = new ArrayList<>();
    private int distance;

    public void set(RouteNode starting, RouteNode terminal, List<T> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps.clear();
        this.steps.addAll(steps);
        distance = 0;
        for (T step : steps) {
            distance += step.getDistance();
        }
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }
}
