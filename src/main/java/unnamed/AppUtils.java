package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Device and app details sent with requests, and the network check made at start.
 */
public class AppUtils {

    /** The device's Android id, sent as the device id of requests. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion(Context context) {
        return UpdateUtils.getVersionName(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
