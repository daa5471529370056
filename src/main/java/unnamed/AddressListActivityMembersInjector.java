/*
 * Injects an AddressListActivity after it has been created. The BaseActivity injector runs first,
 * then userSession and presenter are set from their providers, in that order. Each injectMembers
 * call draws values from the providers, and the static create method is the entry used to build
 * the injector.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressListActivity;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivityMembersInjector implements MembersInjector<AddressListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<PropertyPreferences> userSessionProvider;

  private final Provider<AddressBookPresenter> presenterProvider;

  public AddressListActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<AddressBookPresenter> presenterProvider) {
    // These checks are assertions only; with assertions disabled, a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in BaseActivity are filled before the activity's own two fields.
    supertypeInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddressListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<AddressBookPresenter> presenterProvider) {
    return new AddressListActivityMembersInjector(
        supertypeInjector, userSessionProvider, presenterProvider);
  }
}
