/*
 * Sets the injectable fields of an AddressDepartmentDetailActivity. It injects the BaseActivity
 * members first, then assigns eventBusProvider from an EventBusProvider provider and dataManager
 * from a PropertyPreferences provider. The static create method wraps the constructor.
 * injectMembers forwards to injectActivity, which rejects a null instance with a
 * NullPointerException.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentDetailActivity;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDepartmentDetailActivityMembersInjector
        implements MembersInjector<AddressDepartmentDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<EventBusProvider> dataProvider;

  private final Provider<PropertyPreferences> userProvider;

  public AddressDepartmentDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<EventBusProvider> dataProvider,
      Provider<PropertyPreferences> userProvider) {
    // These asserts run only with Java assertions enabled. Without them a null provider is kept
    // and fails only at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<AddressDepartmentDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<EventBusProvider> dataProvider,
      Provider<PropertyPreferences> userProvider) {
    return new AddressDepartmentDetailActivityMembersInjector(baseInjector, dataProvider, userProvider);
  }

  @Override
  public void injectMembers(AddressDepartmentDetailActivity instance) {
  	injectActivity(instance);
  }	
  public void injectActivity(AddressDepartmentDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass fields, so whatever BaseActivity injects is
    // already present when these are assigned.
    baseInjector.injectMembers(instance);
    instance.eventBusProvider = dataProvider.get();
    instance.dataManager = userProvider.get();
  }
}
