package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager: hands back the context given to
 * {@link SDKInitializer#initialize(Context)}.
 */
public class BMapManager {

    static Context context;

    public static Context getContext() {
        return context;
    }
}
