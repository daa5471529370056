/*
 * Supplies ApiService instances for dependency injection. Each one is built from four providers:
 * the API client, preferences, the local DAO and the event bus.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ApiService on every get(). This class caches nothing.
 */
public final  class TicketRepositoryFactory implements Factory<ApiService> {
  private final Provider<PropertyApi> apiProvider;
  private final Provider<PropertyPreferences> ticketProvider;
  private final Provider<LocalDataDao> cacheProvider;
  private final Provider<EventBusProvider> navigatorProvider;
  /**
   * Asserts run only with assertions enabled. Otherwise a null provider is kept, and get() throws
   * NullPointerException when it calls it.
   */
  public TicketRepositoryFactory(Provider<PropertyApi> apiProvider, Provider<PropertyPreferences> ticketProvider, Provider<LocalDataDao> cacheProvider, Provider<EventBusProvider> navigatorProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert ticketProvider != null;
    this.ticketProvider = ticketProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }
  /**
   * Static entry that wraps the four providers in a new factory.
   */
  public static Factory<ApiService> create(Provider<PropertyApi> apiProvider, Provider<PropertyPreferences> ticketProvider, Provider<LocalDataDao> cacheProvider, Provider<EventBusProvider> navigatorProvider) {
    return new TicketRepositoryFactory(apiProvider, ticketProvider, cacheProvider, navigatorProvider);
  }
  /**
   * Each provider's get() is called once per call here, so whether the four dependencies are
   * shared between ApiService instances depends on those providers.
   */
  @Override
  public ApiService get() {
    // Argument order must match the ApiService constructor: API, preferences, local
    // DAO, event bus.
    return new ApiService(apiProvider.get(), ticketProvider.get(), cacheProvider.get(), navigatorProvider.get());  }
}
