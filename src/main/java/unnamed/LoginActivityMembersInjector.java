/*
 * Fills the injectable fields of a LoginActivity: the base-activity injector runs first, then the
 * login presenter and the preferences object are taken from their providers and assigned.
 * Instances come from the static create method or the constructor, and injectMembers may run any
 * number of times.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<PropertyPreferences> dataSourceProvider;

  public LoginActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<LoginPresenter> presenterProvider,
      Provider<PropertyPreferences> dataSourceProvider) {
    // These asserts check the dependencies only when the JVM runs with assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether instances are shared depends on the
    // provider.
    instance.loginPresenter = presenterProvider.get();
    instance.session = dataSourceProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<LoginPresenter> presenterProvider,
      Provider<PropertyPreferences> dataSourceProvider) {
    return new LoginActivityMembersInjector(baseInjector, presenterProvider, dataSourceProvider);
  }
}
