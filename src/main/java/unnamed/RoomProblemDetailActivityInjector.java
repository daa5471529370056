/*
 * Dagger member injector for RoomProblemDetailActivity. It runs the BaseActivity injector on the
 * instance, then assigns presenter from the RoomProblemDetailPresenter provider. The provider is
 * asked on each injectMembers call, so its scope decides whether presenters are shared.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomProblemDetailActivityInjector
  implements MembersInjector<RoomProblemDetailActivity>
{
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RoomProblemDetailPresenter> presenterProvider;

  public RoomProblemDetailActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<RoomProblemDetailPresenter> presenterProvider)
  {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomProblemDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RoomProblemDetailPresenter> presenterProvider)
  {
    return new RoomProblemDetailActivityInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RoomProblemDetailActivity instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class members are injected first, then the activity's own presenter field.
    this.baseInjector.injectMembers(instance);
    instance.presenter = this.presenterProvider.get();
  }
}
