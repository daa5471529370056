/*
 * Fills the injectable fields of an AddressDepartmentDetailFragment for Dagger. injectFragment
 * first lets the BaseFragment injector set the inherited members. It then takes one
 * DepartmentListPresenter, one PropertyPreferences and one EventBusProvider from the three
 * providers and stores them in addressPresenter, userInfo and eventBus. injectMembers only
 * forwards to injectFragment, and create is a static shortcut for the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentDetailFragment;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDepartmentDetailFragmentMembersInjector
        implements MembersInjector<AddressDepartmentDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<DepartmentListPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userProvider;

  private final Provider<EventBusProvider> dataProvider;

  public AddressDepartmentDetailFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<DepartmentListPresenter> presenterProvider,
      Provider<PropertyPreferences> userProvider,
      Provider<EventBusProvider> dataProvider) {
    // Each assert guards one of the four providers, but only when assertions are enabled at
    // runtime.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<AddressDepartmentDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<DepartmentListPresenter> presenterProvider,
      Provider<PropertyPreferences> userProvider,
      Provider<EventBusProvider> dataProvider) {
    return new AddressDepartmentDetailFragmentMembersInjector(baseInjector, presenterProvider, userProvider, dataProvider);
  }

  @Override
  public void injectMembers(AddressDepartmentDetailFragment instance) {
  	injectFragment(instance);
  }	
  public void injectFragment(AddressDepartmentDetailFragment instance) {
    // A null fragment is refused before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.addressPresenter = presenterProvider.get();
    instance.userInfo = userProvider.get();
    instance.eventBus = dataProvider.get();
  }
}
