/*
 * Fills a HelpCenterTicketDetailFragment's injected fields. The BaseFragment members go in first
 * through the base injector, then presenter and eventBus are set from their providers' get().
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class TicketDetailFragmentInjector implements MembersInjector {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TicketDetailPresenter> presenterProvider;
  private final Provider<EventBusProvider> navigatorProvider;
  public TicketDetailFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<TicketDetailPresenter> presenterProvider, Provider<EventBusProvider> navigatorProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // and inject throws a NullPointerException when it calls that provider.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }
  public static MembersInjector<HelpCenterTicketDetailFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<TicketDetailPresenter> presenterProvider, Provider<EventBusProvider> navigatorProvider) {
    return new TicketDetailFragmentInjector(baseInjector, presenterProvider, navigatorProvider);
  }
  public void inject(HelpCenterTicketDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so the two fragment fields are set after the BaseFragment
    // injection.
    this.baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.eventBus = navigatorProvider.get();
  }
  @Override
  public void injectMembers(Object instance) {
      // Accepts any Object. Anything that is not a HelpCenterTicketDetailFragment throws
      // ClassCastException before any field is set.
      inject((HelpCenterTicketDetailFragment)instance);
  }
}
