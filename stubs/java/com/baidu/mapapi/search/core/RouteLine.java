package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for a Baidu route line: the points it runs through, from start to end.
 */
public class RouteLine {

    private final List<LatLng> points;

    public RouteLine(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
