/*
 * Each get() call constructs a fresh HistoricalCallPresenter; nothing is cached, so a caller that
 * wants one shared instance has to keep it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HistoricalCallPresenter from the ApiService provider, then runs member
 * injection on it.
 */
public final class ServiceControlPresenterFactory implements Factory<HistoricalCallPresenter> {
  private final MembersInjector<HistoricalCallPresenter> membersInjector;
  private final Provider<ApiService> provider;

  public ServiceControlPresenterFactory(
      MembersInjector<HistoricalCallPresenter> membersInjector,
      Provider<ApiService> provider) {
    // These asserts run only with assertions enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HistoricalCallPresenter get() {
    return createInstance();
  }

  public static Factory<HistoricalCallPresenter> create(
      MembersInjector<HistoricalCallPresenter> membersInjector,
      Provider<ApiService> provider) {
    // The static entry point, returning the factory typed only as Factory.
    return new ServiceControlPresenterFactory(membersInjector, provider);
  }

  public HistoricalCallPresenter createInstance() {
    HistoricalCallPresenter instance = new HistoricalCallPresenter(provider.get());
    // Fields and methods are injected only once the instance exists.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
