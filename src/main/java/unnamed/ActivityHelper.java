package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of the repair flow, so that all of them close once a repair is submitted.
 */
public class ActivityHelper {
    private static final List<Activity> activities = new ArrayList<>();

    public static void attach(Activity activity) {
        activities.add(activity);
    }

    public static void setup(Activity activity) {
        attach(activity);
    }

    /** Finishes every attached screen and forgets them. */
    public static void clear() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
