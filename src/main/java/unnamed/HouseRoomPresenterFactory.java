package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates HouseRoomPresenter instances: the constructor argument is supplied first, then members
 * are injected.
 */
public final class HouseRoomPresenterFactory
  implements Factory<HouseRoomPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<HouseRoomPresenter> membersInjector;

  public HouseRoomPresenterFactory(MembersInjector<HouseRoomPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    assert paramMembersInjector != null;
    this.membersInjector = paramMembersInjector;
    assert paramProvider != null;
    this.apiServiceProvider = paramProvider;
  }

  public static Factory<HouseRoomPresenter> create(MembersInjector<HouseRoomPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    return new HouseRoomPresenterFactory(paramMembersInjector, paramProvider);
  }

  @Override
  public HouseRoomPresenter get()
  {
    // Each get() builds a new presenter with an ApiService taken from its provider.
    HouseRoomPresenter localHouseRoomPresenter = new HouseRoomPresenter(this.apiServiceProvider.get());
    this.membersInjector.injectMembers(localHouseRoomPresenter);
    return localHouseRoomPresenter;
  }
}
