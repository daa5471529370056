/*
 * Injects an AddressListFragment. BaseFragment's injector runs first, then addressPresenter gets
 * an AddressBookListPresenter, userInfo a PropertyPreferences and eventBus an EventBusProvider.
 * The provider named adapterProvider is the one that supplies eventBus. create takes the providers
 * in the same order as the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressListFragment;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListFragmentMembersInjector implements MembersInjector<AddressListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<AddressBookListPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userSessionProvider;

  private final Provider<EventBusProvider> adapterProvider;

  public AddressListFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AddressBookListPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<EventBusProvider> adapterProvider) {
    // These null checks depend on JVM assertions being enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AddressListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in BaseFragment are filled before the three fragment fields.
    supertypeInjector.injectMembers(instance);
    instance.addressPresenter = presenterProvider.get();
    instance.userInfo = userSessionProvider.get();
    // eventBus is filled from adapterProvider, the EventBusProvider provider passed last to the
    // constructor.
    instance.eventBus = adapterProvider.get();
  }

  public static MembersInjector<AddressListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AddressBookListPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<EventBusProvider> adapterProvider) {
    return new AddressListFragmentMembersInjector(
        supertypeInjector, presenterProvider, userSessionProvider, adapterProvider);
  }
}
