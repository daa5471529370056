package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for a Baidu map polyline: an overlay through a list of points.
 */
public class Polyline extends Overlay {

    final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }
}
