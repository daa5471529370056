package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemOperActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a RoomProOperPresenter and a PropertyPreferences into RoomProblemOperActivity after the
 * BaseActivity members.
 */
public final class RoomProblemOperActivityInjector
  implements MembersInjector<RoomProblemOperActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RoomProOperPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  /**
   * The third argument is the PropertyPreferences provider. The asserts run only when assertions are
   * enabled.
   */
  public RoomProblemOperActivityInjector(MembersInjector<BaseActivity> paramMembersInjector, Provider<RoomProOperPresenter> paramProvider, Provider<PropertyPreferences> paramProvider1)
  {
    assert paramMembersInjector != null;
    this.baseInjector = paramMembersInjector;
    assert paramProvider != null;
    this.presenterProvider = paramProvider;
    assert paramProvider1 != null;
    this.sessionProvider = paramProvider1;
  }

  public static MembersInjector<RoomProblemOperActivity> create(MembersInjector<BaseActivity> paramMembersInjector, Provider<RoomProOperPresenter> paramProvider, Provider<PropertyPreferences> paramProvider1)
  {
    return new RoomProblemOperActivityInjector(paramMembersInjector, paramProvider, paramProvider1);
  }

  @Override
  public void injectMembers(RoomProblemOperActivity paramRoomProblemOperActivity)
  {
    if (paramRoomProblemOperActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base members are injected before the two fields of this class.
    this.baseInjector.injectMembers(paramRoomProblemOperActivity);
    paramRoomProblemOperActivity.presenter = this.presenterProvider.get();
    // The PropertyPreferences is stored in the field named helper.
    paramRoomProblemOperActivity.helper = this.sessionProvider.get();
  }
}
