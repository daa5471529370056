/*
 * Dagger factory that asks ApplicationModule for the Cache on every get call. DaggerAppComponent
 * wraps it in a ScopedProvider, so in practice only one instance is created.
 */
package unnamed;

import dagger.internal.Factory;

public final class CacheFactory implements Factory<Cache> {
    private final ApplicationModule applicationModule;

    public CacheFactory(ApplicationModule applicationModule) {
        // assert only checks when assertions are enabled; otherwise a null module fails later with
        // a NullPointerException in provideCache.
        assert applicationModule != null;
        this.applicationModule = applicationModule;
    }

    public static Factory<Cache> create(ApplicationModule applicationModule) {
        return new CacheFactory(applicationModule);
    }

    public Cache provideCache() {
        Cache provided = applicationModule.provideCache();
        // Enforces that the provider method never hands back null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    @Override
    public Cache get() {
        return this.provideCache();
    }
}
