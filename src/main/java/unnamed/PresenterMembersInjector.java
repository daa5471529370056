/*
 * Completes field injection on an already constructed LoginPresenter: the injector for the
 * BasePresenter part runs first, then dataSource is taken from its provider. It only sets fields
 * and never creates the presenter, and a null instance throws NullPointerException.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final MembersInjector<BasePresenter<LoginView>> baseInjector;

  private final Provider<PropertyPreferences> dataSourceProvider;

  public PresenterMembersInjector(
      MembersInjector<BasePresenter<LoginView>> baseInjector,
      Provider<PropertyPreferences> dataSourceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // A fresh get on each injection; login later writes per-company settings into this preferences
    // object.
    instance.dataSource = dataSourceProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(
      MembersInjector<BasePresenter<LoginView>> baseInjector,
      Provider<PropertyPreferences> dataSourceProvider) {
    return new PresenterMembersInjector(baseInjector, dataSourceProvider);
  }
}
