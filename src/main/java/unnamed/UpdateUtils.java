package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

/**
 * The installed version and the state of the update check.
 */
public class UpdateUtils {

    /**
     * 获取版本号
     * @param mContext
     * @return
     */
    public static int getVersionCode(Context mContext) {
        // Stays 0 if the package lookup fails, so callers get 0 rather than an exception.
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    /** The installed version name, or null if the package lookup fails. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether a day has passed since the last automatic check; when it has, the check is recorded
     * as made now.
     */
    public static boolean isCheckDue(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - preferences.getLong("update_check_time", 0) < TimeUnit.DAYS.toMillis(1)) {
            return false;
        }
        preferences.edit().putLong("update_check_time", now).apply();
        return true;
    }

    /** Sets the "new version" mark that the settings screen shows. */
    public static void setUpdateAvailable(Context context, boolean available) {
        new PropertyPreferences(context).setSettingUpdate(available);
    }
}
