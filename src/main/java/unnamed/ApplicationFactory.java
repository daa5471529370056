package unnamed;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Calls the module on every get, as ContextFactory does. A null from the module throws
 * NullPointerException.
 */
public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule applicationModule;

    public ApplicationFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    public static Factory<Application> create(ApplicationModule applicationModule) {
        return new ApplicationFactory(applicationModule);
    }

    @Override
    public Application get() {
        Application provided = applicationModule.provideApplication();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
