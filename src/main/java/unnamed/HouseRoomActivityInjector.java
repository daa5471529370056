/*
 * Dagger member injector for HouseRoomActivity. It runs the BaseActivity injector on the instance
 * first, then sets roomPresenter from the provider. Each injectMembers call asks the provider
 * again, so whether presenters are shared depends on the provider's scope.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.HouseRoomActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseRoomActivityInjector
  implements MembersInjector<HouseRoomActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<HouseRoomPresenter> presenterProvider;

  public HouseRoomActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<HouseRoomPresenter> presenterProvider)
  {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HouseRoomActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<HouseRoomPresenter> presenterProvider)
  {
    return new HouseRoomActivityInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(HouseRoomActivity instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class members are injected before the subclass field, following the class hierarchy.
    this.baseInjector.injectMembers(instance);
    instance.roomPresenter = this.presenterProvider.get();
  }
}
