package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainConditionSelectFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ComplainConditionSelectFragment. BaseFragment members are set first, then presenter, then dataManager.
 */
public final class ComplainConditionSelectFragmentInjector implements MembersInjector<ComplainConditionSelectFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ComplainConditionPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  public ComplainConditionSelectFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<ComplainConditionPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ComplainConditionSelectFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<ComplainConditionPresenter> presenterProvider, Provider<PropertyPreferences> sessionProvider) {
    return new ComplainConditionSelectFragmentInjector(baseInjector, presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ComplainConditionSelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.dataManager = sessionProvider.get();
  }
}
