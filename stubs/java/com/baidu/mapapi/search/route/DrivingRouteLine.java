package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * Stand-in for a Baidu driving route line.
 */
public class DrivingRouteLine extends RouteLine {

    DrivingRouteLine(List<LatLng> points) {
        super(points);
    }
}
