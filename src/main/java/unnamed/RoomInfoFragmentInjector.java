package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.house.RoomInfoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the RoomInfoPresenter into a RoomInfoFragment after the BaseFragment members.
 */
public final class RoomInfoFragmentInjector
  implements MembersInjector<RoomInfoFragment>
{
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RoomInfoPresenter> presenterProvider;

  public RoomInfoFragmentInjector(MembersInjector<BaseFragment> paramMembersInjector, Provider<RoomInfoPresenter> paramProvider)
  {
    assert paramMembersInjector != null;
    this.baseInjector = paramMembersInjector;
    assert paramProvider != null;
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<RoomInfoFragment> create(MembersInjector<BaseFragment> paramMembersInjector, Provider<RoomInfoPresenter> paramProvider)
  {
    return new RoomInfoFragmentInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(RoomInfoFragment paramRoomInfoFragment)
  {
    // A null fragment fails at once instead of being skipped.
    if (paramRoomInfoFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base members come first, then this class's presenter field.
    this.baseInjector.injectMembers(paramRoomInfoFragment);
    paramRoomInfoFragment.presenter = this.presenterProvider.get();
  }
}
