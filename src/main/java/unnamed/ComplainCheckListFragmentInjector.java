package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainCheckListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ComplainCheckListFragment. BaseFragment members are set first, then presenter, then dataManager.
 */
public final class ComplainCheckListFragmentInjector implements MembersInjector<ComplainCheckListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ComplainListPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  public ComplainCheckListFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<ComplainListPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ComplainCheckListFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<ComplainListPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider) {
    return new ComplainCheckListFragmentInjector(baseInjector, presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ComplainCheckListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.dataManager = sessionProvider.get();
  }
}
