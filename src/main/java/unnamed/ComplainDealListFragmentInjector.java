package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainDealListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ComplainDealListFragment. BaseFragment members are set first, then listPresenter, then userStore.
 */
public final class ComplainDealListFragmentInjector implements MembersInjector<ComplainDealListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ComplainListPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  public ComplainDealListFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<ComplainListPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ComplainDealListFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<ComplainListPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider) {
    return new ComplainDealListFragmentInjector(baseInjector, presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ComplainDealListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.listPresenter = presenterProvider.get();
    instance.userStore = sessionProvider.get();
  }
}
