/*
 * Fills the injectable fields of an AddressBookDetailActivity for Dagger. The BaseActivity
 * injector sets the inherited members first. Then the presenter field gets an
 * AddressBookListPresenter and the dataManager field gets a PropertyPreferences from their
 * providers. create is a static shortcut for the constructor, and injectMembers forwards to
 * injectActivity.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressBookDetailActivity;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookDetailActivityMembersInjector
        implements MembersInjector<AddressBookDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<AddressBookListPresenter> dataProvider;

  private final Provider<PropertyPreferences> userProvider;

  public AddressBookDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressBookListPresenter> dataProvider,
      Provider<PropertyPreferences> userProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored and fails with a NullPointerException at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<AddressBookDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressBookListPresenter> dataProvider,
      Provider<PropertyPreferences> userProvider) {
    return new AddressBookDetailActivityMembersInjector(baseInjector, dataProvider, userProvider);
  }

  @Override
  public void injectMembers(AddressBookDetailActivity instance) {
  	injectActivity(instance);
  }	
  public void injectActivity(AddressBookDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so everything BaseActivity injects is set before this class's own
    // fields; each get() asks the provider again on every injection.
    baseInjector.injectMembers(instance);
    instance.presenter = dataProvider.get();
    instance.dataManager = userProvider.get();
  }
}
