/*
 * Members injector for InspectionDetailFragment that first fills the fields the BaseFragment
 * injector covers, then assigns presenter from an InspectionSubTaskPresenter provider and
 * eventBusProvider from an EventBusProvider provider. Each injectMembers call asks both providers
 * again, so whether fragments share one presenter depends on how those providers are bound.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionDetailFragmentInjector
    implements MembersInjector<InspectionDetailFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<InspectionSubTaskPresenter> presenterProvider;
  private final Provider<EventBusProvider> helperProvider;

  public InspectionDetailFragmentInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<InspectionSubTaskPresenter> presenterProvider,
      Provider<EventBusProvider> helperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(InspectionDetailFragment instance) {
    // A null fragment is rejected here before the supertype injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the two fields below are the last ones set.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.eventBusProvider = helperProvider.get();
  }

  public static MembersInjector<InspectionDetailFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<InspectionSubTaskPresenter> presenterProvider,
      Provider<EventBusProvider> helperProvider) {
    return new InspectionDetailFragmentInjector(membersInjector, presenterProvider, helperProvider);
  }
}
