/*
 * Dagger members injector for GrabDetailFragment: after the BaseFragment injector runs, it sets
 * the fragment's presenter from a GrabOrderPresenter provider. create builds one from the base
 * injector and that provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.grabrepair.GrabDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrabDetailFragmentMembersInjector implements MembersInjector<GrabDetailFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<GrabOrderPresenter> presenterProvider;

  public GrabDetailFragmentMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<GrabOrderPresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GrabDetailFragment instance) {
    // A null fragment fails at once with NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before presenter, so the subclass assignment is the final write.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GrabDetailFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<GrabOrderPresenter> presenterProvider) {
    return new GrabDetailFragmentMembersInjector(baseMembersInjector, presenterProvider);
  }
}
