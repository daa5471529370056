package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates RoomProblemDetailPresenter instances: the constructor receives ApiService, then members
 * are injected.
 */
public final class RoomProblemDetailPresenterFactory
  implements Factory<RoomProblemDetailPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<RoomProblemDetailPresenter> membersInjector;

  public RoomProblemDetailPresenterFactory(MembersInjector<RoomProblemDetailPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    assert paramMembersInjector != null;
    this.membersInjector = paramMembersInjector;
    assert paramProvider != null;
    this.apiServiceProvider = paramProvider;
  }

  public static Factory<RoomProblemDetailPresenter> create(MembersInjector<RoomProblemDetailPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    return new RoomProblemDetailPresenterFactory(paramMembersInjector, paramProvider);
  }

  @Override
  public RoomProblemDetailPresenter get()
  {
    // Each get() returns a new presenter, so callers never share one.
    RoomProblemDetailPresenter localRoomProblemDetailPresenter = new RoomProblemDetailPresenter(this.apiServiceProvider.get());
    this.membersInjector.injectMembers(localRoomProblemDetailPresenter);
    return localRoomProblemDetailPresenter;
  }
}
