/*
 * Dagger factory that builds a new ScheduledMRoomListPresenter on each get call. It passes the
 * service and LocalDataDao providers' values to the constructor, then runs the members injector on
 * the new instance. create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledMRoomListPresenterFactory implements Factory<ScheduledMRoomListPresenter> {
  private final MembersInjector<ScheduledMRoomListPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  private final Provider<LocalDataDao> configProvider;

  public ScheduledMRoomListPresenterFactory(
      MembersInjector<ScheduledMRoomListPresenter> membersInjector,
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
  public ScheduledMRoomListPresenter get() {
    ScheduledMRoomListPresenter instance =
        new ScheduledMRoomListPresenter(serviceProvider.get(), configProvider.get());
    // Member injection follows construction because it works on the finished object; the
    // constructor arguments are resolved first.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduledMRoomListPresenter> create(
      MembersInjector<ScheduledMRoomListPresenter> membersInjector,
      Provider<ApiService> serviceProvider,
      Provider<LocalDataDao> configProvider) {
    return new ScheduledMRoomListPresenterFactory(membersInjector, serviceProvider, configProvider);
  }
}
