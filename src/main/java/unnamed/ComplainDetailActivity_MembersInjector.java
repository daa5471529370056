/*
 * Fills a ComplainDetailActivity's injected fields. The base-activity injector runs first, then
 * the presenter and session fields are set from their providers. create and the constructor only
 * store the three sources, and all work happens in injectMembers.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.complain.ComplainDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainDetailActivity_MembersInjector implements MembersInjector<ComplainDetailActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<ComplainDetailPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  public ComplainDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ComplainDetailPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null source is stored
    // and fails later inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ComplainDetailActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ComplainDetailPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    return new ComplainDetailActivity_MembersInjector(
        baseMembersInjector, presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ComplainDetailActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection goes first so the BaseActivity fields are in place before the subclass
    // fields. The providers are asked on every call, so whether instances are shared depends on
    // how they are bound.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.sessionManager = sessionProvider.get();
  }
}
