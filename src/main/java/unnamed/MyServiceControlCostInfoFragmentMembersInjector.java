/*
 * Dagger members injector for MyServiceControlCostInfoFragment. injectMembers hands over to
 * injectFragment, which first runs the injector for the RefreshRecyclerFragment superclass, typed
 * to lists of MyServiceControlCostType. It then assigns the presenter field from the
 * CostInfoPresenter provider.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyServiceControlCostType;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlCostInfoFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyServiceControlCostInfoFragmentMembersInjector 
    implements MembersInjector<MyServiceControlCostInfoFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<MyServiceControlCostType>>>
      baseInjector;

  private final Provider<CostInfoPresenter> presenterProvider;

  public MyServiceControlCostInfoFragmentMembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<MyServiceControlCostType>>> baseInjector,
      Provider<CostInfoPresenter> presenterProvider) {
    // Checked only when assertions are enabled, so otherwise a null argument is stored and fails
    // at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlCostInfoFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<MyServiceControlCostInfoFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<MyServiceControlCostType>>> baseInjector,
      Provider<CostInfoPresenter> presenterProvider) {
    return new MyServiceControlCostInfoFragmentMembersInjector(baseInjector, presenterProvider);
  }

  public void injectFragment(MyServiceControlCostInfoFragment instance) {
    // A null fragment is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider passed to create decides whether each injection gets a new presenter or a
    // shared one.
    instance.presenter = presenterProvider.get();
  }
}
