/*
 * Dagger members injector for MyServiceControlHistoricalCallFragment. The base injector fills the
 * inherited fields of the RefreshRecyclerFragment superclass, typed to lists of
 * ServiceControlHistoricalListData, and then the presenter field receives a
 * HistoricalCallPresenter from the provider. create builds the injector from the two
 * collaborators, and injectMembers routes to injectFragment.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlHistoricalCallFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyServiceControlHistoricalCallFragmentMembersInjector 
    implements MembersInjector<MyServiceControlHistoricalCallFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<ServiceControlHistoricalListData>>>
      baseInjector;

  private final Provider<HistoricalCallPresenter> presenterProvider;

  public MyServiceControlHistoricalCallFragmentMembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlHistoricalListData>>>
          baseInjector,
      Provider<HistoricalCallPresenter> presenterProvider) {
    // Enforced only with assertions enabled; without them a null argument fails later, at the
    // first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlHistoricalCallFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<MyServiceControlHistoricalCallFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlHistoricalListData>>>
          baseInjector,
      Provider<HistoricalCallPresenter> presenterProvider) {
    return new MyServiceControlHistoricalCallFragmentMembersInjector(
        baseInjector, presenterProvider);
  }

  public void injectFragment(MyServiceControlHistoricalCallFragment instance) {
    // A null fragment throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked again on each call, so its scope decides whether fragments share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
