/*
 * Injects a HelpCenterTicketDetailRatingFragment. BaseFragment members go in first through the
 * base injector, then dataManager is set from the EventBusProvider provider and presenter from the
 * TicketRatingPresenter provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketDetailRatingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class TicketRatingFragmentInjector implements MembersInjector {
  private final MembersInjector<BaseFragment> baseInjector;
  /**
   * Its value goes into the fragment's dataManager field.
   */
  private final Provider<EventBusProvider> navigatorProvider;
  private final Provider<TicketRatingPresenter> presenterProvider;
  public TicketRatingFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<EventBusProvider> navigatorProvider, Provider<TicketRatingPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is kept
    // and inject throws a NullPointerException on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  public static MembersInjector<HelpCenterTicketDetailRatingFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<EventBusProvider> navigatorProvider, Provider<TicketRatingPresenter> presenterProvider) {
    return new TicketRatingFragmentInjector(baseInjector, navigatorProvider, presenterProvider);
  }
  public void inject(HelpCenterTicketDetailRatingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so both fragment fields are set after the BaseFragment injection.
    this.baseInjector.injectMembers(instance);
    instance.dataManager = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
  }
  @Override
  public void injectMembers(Object instance) {
      // Any object that is not a HelpCenterTicketDetailRatingFragment throws ClassCastException.
      inject((HelpCenterTicketDetailRatingFragment)instance);
  }
}
