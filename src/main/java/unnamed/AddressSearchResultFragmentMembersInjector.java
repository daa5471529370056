/*
 * Injects an AddressSearchResultFragment. BaseFragment's injector runs first, then searchPresenter
 * receives a TransferPresenter, userSession a PropertyPreferences and eventBus the
 * EventBusProvider from the provider named adapterProvider. create takes its providers in the same
 * order as the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressSearchResultFragment;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchResultFragmentMembersInjector
    implements MembersInjector<AddressSearchResultFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<TransferPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userSessionProvider;

  private final Provider<EventBusProvider> adapterProvider;

  public AddressSearchResultFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TransferPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<EventBusProvider> adapterProvider) {
    // These checks are assertions only; when assertions are disabled, a null provider fails later
    // in injectMembers.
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
  public void injectMembers(AddressSearchResultFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in BaseFragment are filled before the fragment's own three.
    supertypeInjector.injectMembers(instance);
    // searchPresenter is filled from the TransferPresenter provider.
    instance.searchPresenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.eventBus = adapterProvider.get();
  }

  public static MembersInjector<AddressSearchResultFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TransferPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<EventBusProvider> adapterProvider) {
    return new AddressSearchResultFragmentMembersInjector(
        supertypeInjector, presenterProvider, userSessionProvider, adapterProvider);
  }
}
