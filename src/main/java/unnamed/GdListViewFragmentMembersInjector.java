/*
 * Dagger members injector for GdListViewFragment that fills fields in a fixed order: the
 * BaseFragment injector first, then presenter from a GdListPresenter provider and userInfo from a
 * PropertyPreferences provider. Each injection calls get() on the providers again, so whether
 * fragments share a presenter depends on how those providers are scoped.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.gd.GdListViewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdListViewFragmentMembersInjector implements MembersInjector<GdListViewFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<GdListPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataManagerProvider;

  public GdListViewFragmentMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,Provider<GdListPresenter> presenterProvider, Provider<PropertyPreferences> dataManagerProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override public void injectMembers(GdListViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The cast only spells out the upcast to the base injector's type.
    baseMembersInjector.injectMembers((BaseFragment) instance);
    instance.presenter = presenterProvider.get();
    instance.userInfo = dataManagerProvider.get();
  }

  public static MembersInjector<GdListViewFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector, Provider<GdListPresenter> presenterProvider, Provider<PropertyPreferences> dataManagerProvider) {
    return new GdListViewFragmentMembersInjector(baseMembersInjector, presenterProvider, dataManagerProvider);
  }
}
