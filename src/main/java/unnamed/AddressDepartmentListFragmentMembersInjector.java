/*
 * Injects an AddressDepartmentListFragment. After the BaseFragment injector handles the inherited
 * members, injectFragment assigns presenter from a DepartmentListPresenter provider, userSession
 * from a PropertyPreferences provider and helper from an EventBusProvider provider. The providers
 * match those of the detail fragment injector; only the target field names differ. injectMembers
 * forwards to injectFragment and create wraps the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentListFragment;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDepartmentListFragmentMembersInjector
        implements MembersInjector<AddressDepartmentListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<DepartmentListPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userProvider;

  private final Provider<EventBusProvider> dataProvider;

  public AddressDepartmentListFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<DepartmentListPresenter> presenterProvider,
      Provider<PropertyPreferences> userProvider,
      Provider<EventBusProvider> dataProvider) {
    // The providers are null-checked only with assertions enabled; otherwise a null appears as a
    // NullPointerException during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<AddressDepartmentListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<DepartmentListPresenter> presenterProvider,
      Provider<PropertyPreferences> userProvider,
      Provider<EventBusProvider> dataProvider) {
    return new AddressDepartmentListFragmentMembersInjector(baseInjector, presenterProvider, userProvider, dataProvider);
  }

  @Override
  public void injectMembers(AddressDepartmentListFragment instance) {
  	injectFragment(instance);
  }	
  public void injectFragment(AddressDepartmentListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each get() is called once per injection, so whether two fragments share an object depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.userSession = userProvider.get();
    instance.helper = dataProvider.get();
  }
}
