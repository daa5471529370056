/*
 * Dagger factory that builds a new RoomProOperPresenter each time get is called. It passes an
 * ApiService from the provider to the constructor, then runs the members injector on the instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomProOperPresenterFactory implements Factory<RoomProOperPresenter> {
  private final MembersInjector<RoomProOperPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  public RoomProOperPresenterFactory(
      MembersInjector<RoomProOperPresenter> membersInjector,
      Provider<ApiService> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RoomProOperPresenter get() {
    return newInstance();
  }

  public static Factory<RoomProOperPresenter> create(
      MembersInjector<RoomProOperPresenter> membersInjector,
      Provider<ApiService> serviceProvider) {
    return new RoomProOperPresenterFactory(membersInjector, serviceProvider);
  }

  /** Creates a {@link RoomProOperPresenter} and injects its members. */
  public RoomProOperPresenter newInstance() {
    RoomProOperPresenter instance = new RoomProOperPresenter(serviceProvider.get());
    // Members injection runs after construction, so fields it sets are not yet available inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
