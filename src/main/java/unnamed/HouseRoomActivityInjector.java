package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.HouseRoomActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into a HouseRoomActivity after the BaseActivity members.
 */
public final class HouseRoomActivityInjector
  implements MembersInjector<HouseRoomActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<HouseRoomPresenter> presenterProvider;

  public HouseRoomActivityInjector(MembersInjector<BaseActivity> paramMembersInjector, Provider<HouseRoomPresenter> paramProvider)
  {
    assert paramMembersInjector != null;
    this.baseInjector = paramMembersInjector;
    assert paramProvider != null;
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<HouseRoomActivity> create(MembersInjector<BaseActivity> paramMembersInjector, Provider<HouseRoomPresenter> paramProvider)
  {
    return new HouseRoomActivityInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(HouseRoomActivity paramHouseRoomActivity)
  {
    // A null target fails at once with a NullPointerException instead of injecting nothing.
    if (paramHouseRoomActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseInjector.injectMembers(paramHouseRoomActivity);
    // The presenter is requested from its provider on every injection.
    paramHouseRoomActivity.roomPresenter = this.presenterProvider.get();
  }
}
