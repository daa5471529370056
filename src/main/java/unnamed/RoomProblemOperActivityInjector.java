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
  public RoomProblemOperActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<RoomProOperPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider)
  {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<RoomProblemOperActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RoomProOperPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider)
  {
    return new RoomProblemOperActivityInjector(baseInjector, presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(RoomProblemOperActivity instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base members are injected before the two fields of this class.
    this.baseInjector.injectMembers(instance);
    instance.presenter = this.presenterProvider.get();
    // The PropertyPreferences is stored in the field named helper.
    instance.helper = this.sessionProvider.get();
  }
}
