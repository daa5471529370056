/*
 * Dagger factory that builds a new ScheduledDetailPresenter on each get call. It feeds the service
 * and LocalDataDao providers' values to the constructor, then runs the members injector on the
 * result. create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledDetailPresenterFactory implements Factory<ScheduledDetailPresenter> {
  private final MembersInjector<ScheduledDetailPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  private final Provider<LocalDataDao> configProvider;

  public ScheduledDetailPresenterFactory(
      MembersInjector<ScheduledDetailPresenter> membersInjector,
      Provider<ApiService> serviceProvider,
      Provider<LocalDataDao> configProvider) {
    // The asserts take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public ScheduledDetailPresenter get() {
    ScheduledDetailPresenter instance =
        new ScheduledDetailPresenter(serviceProvider.get(), configProvider.get());
    // Member injection follows construction because it works on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduledDetailPresenter> create(
      MembersInjector<ScheduledDetailPresenter> membersInjector,
      Provider<ApiService> serviceProvider,
      Provider<LocalDataDao> configProvider) {
    return new ScheduledDetailPresenterFactory(membersInjector, serviceProvider, configProvider);
  }
}
