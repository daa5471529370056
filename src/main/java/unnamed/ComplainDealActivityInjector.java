package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.complain.ComplainDealActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ComplainDealActivity: BaseActivity members first, then the preferences into presenter.
 */
public final class ComplainDealActivityInjector implements MembersInjector<ComplainDealActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<PropertyPreferences> sessionProvider;

  public ComplainDealActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<PropertyPreferences> sessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ComplainDealActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<PropertyPreferences> sessionProvider) {
    return new ComplainDealActivityInjector(baseInjector, sessionProvider);
  }

  @Override
  public void injectMembers(ComplainDealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = sessionProvider.get();
  }
}
