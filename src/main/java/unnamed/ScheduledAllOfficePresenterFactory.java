/*
 * Dagger factory that builds a new ScheduledAllOfficePresenter on each get call. It passes the
 * current values of the service and LocalDataDao providers to the constructor, then runs the
 * members injector on the finished instance. create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledAllOfficePresenterFactory implements Factory<ScheduledAllOfficePresenter> {
  private final MembersInjector<ScheduledAllOfficePresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  private final Provider<LocalDataDao> configProvider;

  public ScheduledAllOfficePresenterFactory(
      MembersInjector<ScheduledAllOfficePresenter> membersInjector,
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
  public ScheduledAllOfficePresenter get() {
    ScheduledAllOfficePresenter instance =
        new ScheduledAllOfficePresenter(serviceProvider.get(), configProvider.get());
    // Member injection has to follow construction because it works on the finished object; the
    // constructor arguments are resolved first, in declaration order.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduledAllOfficePresenter> create(
      MembersInjector<ScheduledAllOfficePresenter> membersInjector,
      Provider<ApiService> serviceProvider,
      Provider<LocalDataDao> configProvider) {
    return new ScheduledAllOfficePresenterFactory(membersInjector, serviceProvider, configProvider);
  }
}
