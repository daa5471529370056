package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu route search service (a route server, not rebuilt): a driving search
 * answers on the main thread with one route running straight through the plan's nodes, start,
 * pass-by nodes in order, then end; a plan without start or end finds nothing.
 */
public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<LatLng> points = new ArrayList<>();
            points.add(option.from.location);
            for (PlanNode node : option.passBy) {
                points.add(node.location);
            }
            points.add(option.to.location);
            result.routeLines.add(new DrivingRouteLine(points));
        }
        return handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
    }

    /** Drops any answer not yet delivered. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
