/*
 * Dagger member injector for RoomInfoFragment. It runs the BaseFragment injector first, then sets
 * the fragment's presenter field from the RoomInfoPresenter provider. It asks the provider on
 * every call, so the provider's scope decides whether instances are reused.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.house.RoomInfoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomInfoFragmentInjector
  implements MembersInjector<RoomInfoFragment>
{
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RoomInfoPresenter> presenterProvider;

  public RoomInfoFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<RoomInfoPresenter> presenterProvider)
  {
    // These asserts act only when assertions are enabled. Otherwise a null provider surfaces later
    // in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomInfoFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<RoomInfoPresenter> presenterProvider)
  {
    return new RoomInfoFragmentInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RoomInfoFragment instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class members are injected before the fragment's own presenter field.
    this.baseInjector.injectMembers(instance);
    instance.presenter = this.presenterProvider.get();
  }
}
