package unnamed;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class SdkVersionUtils {

    /** Whether the device runs the given API level or a later one. */
    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static boolean isAtLeastVersion(int level) {
        return isAtLeast(level);
    }

    public static boolean isVersionAtLeast(int level) {
        return isAtLeast(level);
    }

    public static boolean checkSdkVersion(int level) {
        return isAtLeast(level);
    }

    /** Whether the device runs an API level below the given one. */
    public static boolean isBelow(int level) {
        return !isAtLeast(level);
    }
}
