package unnamed;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位: one Baidu location client for the whole app, shared by every screen that listens for
 * fixes.
 */
public class LocationHelper {

    private static LocationClient locationClient;
    private static int scanSpan;

    /** Fix interval in milliseconds for the client made by the next {@link #init}. */
    public static void setScanSpan(int millis) {
        scanSpan = millis;
    }

    /** Makes the client, unless one is there. */
    public static void init(Context context) {
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext());
            locationClient.setScanSpan(scanSpan);
        }
    }

    public static LocationClient getLocationClient() {
        return locationClient;
    }

    public static void addListener(BDLocationListener listener) {
        locationClient.registerLocationListener(listener);
    }

    public static void removeListener(BDLocationListener listener) {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    public static void start() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public static void stop() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public static boolean isStarted() {
        return locationClient != null && locationClient.isStarted();
    }

    /** Stops and drops the client with its listeners; the next {@link #init} makes a new one. */
    public static void release() {
        stop();
        locationClient = null;
    }
}
