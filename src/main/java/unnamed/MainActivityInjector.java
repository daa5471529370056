/*
 * Dagger members injector for MainActivity. injectFields runs the BaseActivity parent injector
 * first, then sets mainPresenter from a HomePresenter provider and preferenceHelper from a
 * PropertyPreferences provider. injectMembers and the static create are thin entry points to this.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> parentInjector;

  private final Provider<HomePresenter> presenterProvider;

  /**
   * This provider supplies a PropertyPreferences, which is assigned to preferenceHelper, not to a
   * presenter.
   */
  private final Provider<PropertyPreferences> basePresenterProvider;

  public MainActivityInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<HomePresenter> presenterProvider,
      Provider<PropertyPreferences> basePresenterProvider) {
    // These asserts are skipped unless assertions are enabled at runtime.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<HomePresenter> presenterProvider,
      Provider<PropertyPreferences> basePresenterProvider) {
    return new MainActivityInjector(parentInjector, presenterProvider, basePresenterProvider);
  }

  public void injectFields(MainActivity instance) {
    // A null instance is rejected with a message instead of failing inside the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's two fields.
    parentInjector.injectMembers(instance);
    instance.mainPresenter = presenterProvider.get();
    instance.preferenceHelper = basePresenterProvider.get();
  }
}
