package com.baidu.mapapi.map;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map view (a renderer, not rebuilt): child 0 is a surface on which no
 * renderer draws; the view owns one {@link BaiduMap} that keeps what is added to it.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
        addView(new GLSurfaceView(context));
    }

    public BaiduMap getMap() {
        return map;
    }
}
