/*
 * Keeps a set of map overlays on a BaiduMap in step with the options a subclass builds. addToMap
 * first removes whatever this manager added before. It then takes the list from createOptions,
 * adds each option to the map and keeps the returned Overlay, so the options list and the overlay
 * list are filled together and cleared together by removeOverlays. zoomToSpan reads the kept
 * overlays and fits the camera to the markers among them. Subclasses also supply the marker and
 * polyline click handlers.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图信息叠加层基类
 */

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    /**
     * May be null; addToMap, removeOverlays and zoomToSpan each check it and do nothing when it
     * is.
     */
    BaiduMap baiduMap;
    private List<OverlayOptions> overlayOptions;

    /**
     * 通过一个BaiduMap 对象构造
     *
     * @param baiduMap
     */
    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = null;
        this.overlayOptions = null;
        this.overlays = null;

        this.baiduMap = baiduMap;
        if (this.overlayOptions == null) {
            this.overlayOptions = new ArrayList<>();
        }
        if (this.overlays == null) {
            this.overlays = new ArrayList<>();
        }
    }

    /**
     * 覆写此方法以设置覆盖物
     *
     * @return 覆盖物List
     */
    public abstract List<OverlayOptions> createOptions();

    /**
     * 将所有Overlay 添加到地图上
     */
    public final void addToMap() {
        if (baiduMap != null) {
            // Clearing first keeps a repeated call from stacking a second copy of every overlay
            // and from re-adding the previous options.
            removeOverlays();

            // 添加到地图同时，将会存入overlayOptions
            if (createOptions() != null) {
                overlayOptions.addAll(this.createOptions());
            }
            for (OverlayOptions overlayOption : overlayOptions) {
                // addOverlay returns the live Overlay; keeping it is what lets removeOverlays take
                // it off the map and zoomToSpan read its position later.
                overlays.add(baiduMap.addOverlay(overlayOption));
            }
        }
    }

    /**
     * 将所有Overlay 从地图上删除
     */
    public final void removeOverlays() {
        if (baiduMap != null) {
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
            this.overlayOptions.clear();
            this.overlays.clear();
        }
    }

    List<Overlay> overlays;

    /**
     * 缩放地图，使所有overlay都在合适的视野内
     * <p>
     * 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToSpan() {

        if (baiduMap != null && overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays) {
                // 只按marker 缩放
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
