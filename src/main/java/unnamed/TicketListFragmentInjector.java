/*
 * Injects a HelpCenterTicketListFragment. The base injector first fills the
 * RefreshRecyclerFragment members, then the presenter field is set from the
 * HelpCenterDetailPresenter provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketListFragment;

import dagger.MembersInjector;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

public final  class TicketListFragmentInjector implements MembersInjector {
  private final MembersInjector<RefreshRecyclerFragment<List<HashMap<String,String>>>> baseInjector;
  private final Provider<HelpCenterDetailPresenter> presenterProvider;
  public TicketListFragmentInjector(MembersInjector<RefreshRecyclerFragment<List<HashMap<String,String>>>> baseInjector, Provider<HelpCenterDetailPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // and inject throws a NullPointerException on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  public static MembersInjector<HelpCenterTicketListFragment> create(MembersInjector<RefreshRecyclerFragment<List<HashMap<String,String>>>> baseInjector, Provider<HelpCenterDetailPresenter> presenterProvider) {
    return new TicketListFragmentInjector(baseInjector, presenterProvider);
  }
  public void inject(HelpCenterTicketListFragment instance) {
    // A null fragment is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
  @Override
  public void injectMembers(Object instance) {
      // Any object that is not a HelpCenterTicketListFragment throws ClassCastException here.
      inject((HelpCenterTicketListFragment)instance);
  }
}
