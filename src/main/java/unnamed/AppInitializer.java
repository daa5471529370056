package unnamed;

import android.app.Application;

/**
 * App-wide set-up, run first in TCApplication.onCreate.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /** Hands the network layer the application context. */
    public void init(Application application) {
        ServiceGenerator.init(application);
    }
}
