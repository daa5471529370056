package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of the repair flow, so that all of them close once a repair is submitted.
 */
public class ActivityHelper {
    private static final List<Activity> activities = new ArrayList<>();
    private static boolean registered;

    public static void attach(Activity activity) {
        if (!registered) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    activities.remove(a);
                }
            });
            registered = true;
        }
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
