package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar set-up.
 */
public class StatusBarHelper {

    /** Makes the status bar translucent. */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
