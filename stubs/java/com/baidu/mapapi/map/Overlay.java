package com.baidu.mapapi.map;

/**
 * Stand-in for a Baidu map overlay: something kept on a {@link BaiduMap} until removed.
 */
public class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
