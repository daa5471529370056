package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RoomInfoPresenter by calling its constructor, then injects its members.
 */
public final class RoomInfoPresenterFactory
  implements Factory<RoomInfoPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<RoomInfoPresenter> membersInjector;

  public RoomInfoPresenterFactory(MembersInjector<RoomInfoPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    assert paramMembersInjector != null;
    this.membersInjector = paramMembersInjector;
    assert paramProvider != null;
    this.apiServiceProvider = paramProvider;
  }

  public static Factory<RoomInfoPresenter> create(MembersInjector<RoomInfoPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    return new RoomInfoPresenterFactory(paramMembersInjector, paramProvider);
  }

  @Override
  public RoomInfoPresenter get()
  {
    // Every get() creates a new presenter, so no instance is shared between callers.
    RoomInfoPresenter localRoomInfoPresenter = new RoomInfoPresenter(this.apiServiceProvider.get());
    this.membersInjector.injectMembers(localRoomInfoPresenter);
    return localRoomInfoPresenter;
  }
}
