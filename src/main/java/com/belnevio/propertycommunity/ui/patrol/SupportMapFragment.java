/*
 * Shows a Baidu map and, once its view exists, requests a driving route from a fixed start through
 * four fixed pass-by points to a fixed end. Each returned route line is then drawn with start and
 * end markers taken from app drawables. onViewCreated runs initMap before planRoute, because the
 * search object and its result listener must exist before drivingSearch is sent. The result
 * arrives through onGetDrivingRouteResult, which draws on the map field set in initMap, and
 * onDestroy releases the search object created there.
 */
package com.belnevio.propertycommunity.ui.patrol;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belnevio.propertycommunity.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteOverlay;

public class SupportMapFragment extends com.baidu.mapapi.map.SupportMapFragment implements OnGetRoutePlanResultListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Created in initMap and released in onDestroy, so onDestroy relies on onViewCreated having
     * run; until then this stays null.
     */
    private RoutePlanSearch routePlanSearch;
    /**
     * Set only when a search returns more than one route line; the single-route branch draws
     * without storing its result.
     */
    private DrivingRouteResult routeResult;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap();
        planRoute();
    }

    @Override public void onDestroy() {
        routePlanSearch.destroy();
        super.onDestroy();
    }

    private void initMap() {

        mapView = getMapView();

        // Casts the map view's first child, so this throws ClassCastException if that child is not
        // a GLSurfaceView. The media-overlay setting lets that surface be drawn above another
        // SurfaceView in the same window.
        GLSurfaceView child = (GLSurfaceView) mapView.getChildAt(0);
        child.setZOrderMediaOverlay(true);
        baiduMap = mapView.getMap();

        routePlanSearch = RoutePlanSearch.newInstance();
        // Every search result comes back to this fragment's onGet...Result methods, and only
        // driving results are acted on.
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    private void planRoute() {

        // Each point is stored with the larger, longitude-sized number first, in the latitude
        // slot.
        List<LatLng> locations = new ArrayList<LatLng>();
        locations.add(new LatLng(116.286964, 40.050920));
        locations.add(new LatLng(116.286999, 40.050675));
        locations.add(new LatLng(116.286982, 40.050399));
        locations.add(new LatLng(116.287565, 40.050471));

        PlanNode stNode = PlanNode.withLocation(new LatLng(40.051244, 116.287408));
        PlanNode enNode = PlanNode.withLocation(new LatLng(40.050733, 116.287458));

        List<PlanNode> wayPointNodes = new ArrayList<PlanNode>();
        for (int i = 0; i < locations.size(); i++) {
            // Swaps the stored fields back, so the point stored as (116.286964, 40.050920) becomes
            // a node at latitude 40.050920, longitude 116.286964. This matches the order used for
            // the start and end nodes.
            wayPointNodes.add(PlanNode.withLocation(new LatLng(locations.get(i).longitude, locations.get(i).latitude)));
        }

        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        option.from(stNode);
        option.to(enNode);
        option.passBy(wayPointNodes);
        // The search runs asynchronously, and its outcome reaches onGetDrivingRouteResult.
        routePlanSearch.drivingSearch(option);
    }

    @Override public void onGetWalkingRouteResult(WalkingRouteResult result) {

    }

    @Override public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result, or any error code other than NO_ERROR, ends here after a short toast, so
        // nothing is drawn.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getContext(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // With several route lines, each gets its own overlay and is added to the map, so all
            // alternatives are drawn together. The marker-click listener is set to each overlay in
            // turn.
            if (result.getRouteLines().size() > 1) {
                routeResult = result;
                for (int i = 0; i < routeResult.getRouteLines().size(); i++) {
                    RouteLine drivingRouteLine = routeResult.getRouteLines().get(i);
                    RouteMarkerOverlay overlay = new RouteMarkerOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setRouteLine(routeResult.getRouteLines().get(i));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            } else if (result.getRouteLines().size() == 1) {
                RouteLine drivingRouteLine = result.getRouteLines().get(0);
                RouteMarkerOverlay overlay = new RouteMarkerOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setRouteLine(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }
    }

    @Override public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    /**
     * Route overlay that only replaces the start and end marker icons with icon_st and icon_en;
     * all other behaviour is inherited from RouteOverlay.
     */
    class RouteMarkerOverlay extends RouteOverlay {
        public RouteMarkerOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override public BitmapDescriptor getStartIcon() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override public BitmapDescriptor getEndIcon() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }
}
