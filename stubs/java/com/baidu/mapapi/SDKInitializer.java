package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer (the map renderer is not rebuilt): it keeps the
 * application context for {@link BMapManager#getContext()}, and loads and reaches nothing.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
