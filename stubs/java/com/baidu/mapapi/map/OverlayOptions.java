package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's overlay options: what {@link BaiduMap#addOverlay} turns into an
 * overlay.
 */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
