package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into a RoomProblemDetailActivity after the BaseActivity members.
 */
public final class RoomProblemDetailActivityInjector
  implements MembersInjector<RoomProblemDetailActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RoomProblemDetailPresenter> presenterProvider;

  public RoomProblemDetailActivityInjector(MembersInjector<BaseActivity> paramMembersInjector, Provider<RoomProblemDetailPresenter> paramProvider)
  {
    // These asserts check for null providers only when assertions are enabled.
    assert paramMembersInjector != null;
    this.baseInjector = paramMembersInjector;
    assert paramProvider != null;
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<RoomProblemDetailActivity> create(MembersInjector<BaseActivity> paramMembersInjector, Provider<RoomProblemDetailPresenter> paramProvider)
  {
    return new RoomProblemDetailActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(RoomProblemDetailActivity paramRoomProblemDetailActivity)
  {
    if (paramRoomProblemDetailActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base members are injected before the presenter, which is fetched from its provider on each
    // call.
    this.baseInjector.injectMembers(paramRoomProblemDetailActivity);
    paramRoomProblemDetailActivity.presenter = this.presenterProvider.get();
  }
}
