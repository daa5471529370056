package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线叠加层: the route's line with a start and an end marker.
 */
public class RouteOverlay extends OverlayManager {

    private DrivingRouteLine routeLine;

    public RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setRouteLine(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> createOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (routeLine != null && !routeLine.getPoints().isEmpty()) {
            options.add(new PolylineOptions().points(routeLine.getPoints()));
            options.add(new MarkerOptions().position(routeLine.getPoints().get(0)).icon(getStartIcon()));
            options.add(new MarkerOptions().position(routeLine.getPoints().get(routeLine.getPoints().size() - 1)).icon(getEndIcon()));
        }
        return options;
    }

    /** 起点图标; null gives the map's default. */
    public BitmapDescriptor getStartIcon() {
        return null;
    }

    /** 终点图标; null gives the map's default. */
    public BitmapDescriptor getEndIcon() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
