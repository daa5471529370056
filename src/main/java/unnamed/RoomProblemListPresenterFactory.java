package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates RoomProblemListPresenter instances: the constructor receives ApiService, then members
 * are injected.
 */
public final class RoomProblemListPresenterFactory
  implements Factory<RoomProblemListPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<RoomProblemListPresenter> membersInjector;

  public RoomProblemListPresenterFactory(MembersInjector<RoomProblemListPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    assert paramMembersInjector != null;
    this.membersInjector = paramMembersInjector;
    assert paramProvider != null;
    this.apiServiceProvider = paramProvider;
  }

  public static Factory<RoomProblemListPresenter> create(MembersInjector<RoomProblemListPresenter> paramMembersInjector, Provider<ApiService> paramProvider)
  {
    return new RoomProblemListPresenterFactory(paramMembersInjector, paramProvider);
  }

  @Override
  public RoomProblemListPresenter get()
  {
    // Every get() builds a new presenter, so no instance is reused.
    RoomProblemListPresenter localRoomProblemListPresenter = new RoomProblemListPresenter(this.apiServiceProvider.get());
    this.membersInjector.injectMembers(localRoomProblemListPresenter);
    return localRoomProblemListPresenter;
  }
}
