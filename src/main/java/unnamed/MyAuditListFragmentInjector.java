/*
 * Fills the injected fields of MyAuditListFragment: the base fragment injector runs first, then a
 * MyScheduledListPresenter and a PropertyPreferences are taken from their providers and written
 * straight into the fragment's fields. create is the static entry point and injectMembers
 * delegates to injectFragment.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.meetingroom.MyAuditListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAuditListFragmentInjector implements MembersInjector<MyAuditListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<MyScheduledListPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataProvider;

  public MyAuditListFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<MyScheduledListPresenter> presenterProvider, Provider<PropertyPreferences> dataProvider) {
    // These checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<MyAuditListFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<MyScheduledListPresenter> presenterProvider, Provider<PropertyPreferences> dataProvider) {
      return new MyAuditListFragmentInjector(baseInjector, presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(MyAuditListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MyAuditListFragment consumptionExcNumFragment) {
    // Null is rejected before any injector or provider is touched.
    if (consumptionExcNumFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // BaseFragment fields are set first, so the subclass fields are assigned after the base
      // state is in place.
      baseInjector.injectMembers(consumptionExcNumFragment);
      // Each injection calls get again, so the fragment receives whatever instance the provider
      // returns at that moment.
      consumptionExcNumFragment.presenter = presenterProvider.get();
      consumptionExcNumFragment.userInfo = dataProvider.get();
    }
  }
}
