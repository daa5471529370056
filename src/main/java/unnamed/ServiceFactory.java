/*
 * Dagger factory that asks ApplicationModule for the PropertyApi on every get call.
 * DaggerAppComponent wraps it in a ScopedProvider, so in practice one instance is shared.
 */
package unnamed;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<PropertyApi> {
    private final ApplicationModule applicationModule;

    public ServiceFactory(ApplicationModule applicationModule) {
        // Checked only when assertions are on; otherwise a null module fails at
        // provideDataService.
        assert applicationModule != null;
        this.applicationModule = applicationModule;
    }

    public static Factory<PropertyApi> create(ApplicationModule applicationModule) {
        return new ServiceFactory(applicationModule);
    }

    public PropertyApi provideDataService() {
        PropertyApi provided = applicationModule.provideAppService();
        // Enforces that the provider method never hands back null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    @Override
    public PropertyApi get() {
        return this.provideDataService();
    }
}
