package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into a RoomProblemListActivity after the BaseActivity members.
 */
public final class RoomProblemListActivityInjector
  implements MembersInjector<RoomProblemListActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RoomProblemListPresenter> presenterProvider;

  public RoomProblemListActivityInjector(MembersInjector<BaseActivity> paramMembersInjector, Provider<RoomProblemListPresenter> paramProvider)
  {
    // These null checks run only when assertions are enabled.
    assert paramMembersInjector != null;
    this.baseInjector = paramMembersInjector;
    assert paramProvider != null;
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<RoomProblemListActivity> create(MembersInjector<BaseActivity> paramMembersInjector, Provider<RoomProblemListPresenter> paramProvider)
  {
    return new RoomProblemListActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(RoomProblemListActivity paramRoomProblemListActivity)
  {
    if (paramRoomProblemListActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base members come first. The presenter is then fetched from its provider on every injection.
    this.baseInjector.injectMembers(paramRoomProblemListActivity);
    paramRoomProblemListActivity.presenter = this.presenterProvider.get();
  }
}
