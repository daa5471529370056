package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map: keeps the overlays added to it, the last map status and the
 * marker-click listener, and draws nothing.
 */
public class BaiduMap {

    final List<Overlay> overlays = new ArrayList<>();
    private MapStatusUpdate mapStatus;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called when a marker is tapped. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Called when a polyline is tapped. */
    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }
}
