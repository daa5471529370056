/*
 * Dagger member injector for RoomProblemListActivity. It applies the BaseActivity injector, then
 * sets presenter from the RoomProblemListPresenter provider. It asks the provider on each call, so
 * the provider's scope determines whether one presenter is reused.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomProblemListActivityInjector
  implements MembersInjector<RoomProblemListActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RoomProblemListPresenter> presenterProvider;

  public RoomProblemListActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<RoomProblemListPresenter> presenterProvider)
  {
    // These asserts act only when assertions are enabled. Without them, a null provider is only
    // noticed inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomProblemListActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RoomProblemListPresenter> presenterProvider)
  {
    return new RoomProblemListActivityInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RoomProblemListActivity instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class members are injected before this activity's presenter field.
    this.baseInjector.injectMembers(instance);
    instance.presenter = this.presenterProvider.get();
  }
}
