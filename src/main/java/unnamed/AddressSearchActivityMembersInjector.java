/*
 * Injects an AddressSearchActivity. After BaseActivity's injector, searchPresenter is taken from
 * the AddressSearchPresenter provider and userInfo from the PropertyPreferences provider. The
 * fields are assigned directly, so they must stay reachable from this package.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressSearchActivity;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchActivityMembersInjector implements MembersInjector<AddressSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AddressSearchPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userSessionProvider;

  public AddressSearchActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AddressSearchPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider) {
    // These checks are assertions only and do nothing when assertions are disabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(AddressSearchActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the activity's own.
    supertypeInjector.injectMembers(instance);
    instance.searchPresenter = presenterProvider.get();
    instance.userInfo = userSessionProvider.get();
  }

  public static MembersInjector<AddressSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AddressSearchPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider) {
    return new AddressSearchActivityMembersInjector(
        supertypeInjector, presenterProvider, userSessionProvider);
  }
}
