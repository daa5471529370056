package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent (an analytics service, not rebuilt): it sends nothing
 * and only counts the calls, by method name.
 */
public class MobclickAgent {

    static final Map<String, Integer> calls = new HashMap<>();

    private static void count(String method) {
        Integer n = calls.get(method);
        calls.put(method, n == null ? 1 : n + 1);
    }

    public static void openActivityDurationTrack(boolean track) {
        count("openActivityDurationTrack");
    }

    public static void onResume(Context context) {
        count("onResume");
    }

    public static void onPause(Context context) {
        count("onPause");
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        count("onEvent");
    }
}
