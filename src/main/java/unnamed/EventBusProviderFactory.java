package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new EventBusProvider on every get, each around the Cache from the given provider.
 */
public final class EventBusProviderFactory implements Factory<EventBusProvider> {
    private final Provider<Cache> cacheProvider;

    public EventBusProviderFactory(Provider<Cache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static Factory<EventBusProvider> create(Provider<Cache> cacheProvider) {
        return new EventBusProviderFactory(cacheProvider);
    }

    @Override
    public EventBusProvider get() {
        return new EventBusProvider(cacheProvider.get());
    }
}
