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

    /** Plants the logger's tree and hands the network layer the application context. */
    public void init(Application application) {
        AppLogger.plant(new AppLogger.LogTree());
        ServiceGenerator.init(application);
    }
}
