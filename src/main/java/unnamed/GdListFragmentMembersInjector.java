/*
 * Dagger members injector for GdListFragment. It first runs the BaseFragment injector so inherited
 * fields are filled, then sets the fragment's presenter from an OrderCountPresenter provider and
 * its userInfo from a PropertyPreferences provider. create is the static entry point that builds
 * one from the three dependencies.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.gd.GdListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdListFragmentMembersInjector implements MembersInjector<GdListFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<OrderCountPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataManagerProvider;

  public GdListFragmentMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,Provider<OrderCountPresenter> presenterProvider, Provider<PropertyPreferences> dataManagerProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider fails later, inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override public void injectMembers(GdListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so the subclass fields set next are the last writes.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userInfo = dataManagerProvider.get();
  }

  public static MembersInjector<GdListFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector, Provider<OrderCountPresenter> presenterProvider, Provider<PropertyPreferences> dataManagerProvider) {
    return new GdListFragmentMembersInjector(baseMembersInjector, presenterProvider, dataManagerProvider);
  }
}
