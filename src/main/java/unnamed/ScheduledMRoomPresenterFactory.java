/*
 * Dagger factory that builds a new ScheduledMRoomPresenter on each get call. It feeds the service
 * and LocalDataDao providers' values to the constructor, then runs the members injector on the
 * result. create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledMRoomPresenterFactory implements Factory<ScheduledMRoomPresenter> {
  private final MembersInjector<ScheduledMRoomPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  private final Provider<LocalDataDao> configProvider;

  public ScheduledMRoomPresenterFactory(
      MembersInjector<ScheduledMRoomPresenter> membersInjector,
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
  public ScheduledMRoomPresenter get() {
    ScheduledMRoomPresenter instance =
        new ScheduledMRoomPresenter(serviceProvider.get(), configProvider.get());
    // Member injection follows construction because it works on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduledMRoomPresenter> create(
      MembersInjector<ScheduledMRoomPresenter> membersInjector,
      Provider<ApiService> serviceProvider,
      Provider<LocalDataDao> configProvider) {
    return new ScheduledMRoomPresenterFactory(membersInjector, serviceProvider, configProvider);
  }
}
