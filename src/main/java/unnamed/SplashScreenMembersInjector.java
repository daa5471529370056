/*
 * Fills a SplashScreen's injected fields: the BaseActivity injector runs first, then
 * splashPresenter is assigned a LoginPresenter taken from its Provider. create constructs the
 * injector with the same two arguments.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.splash.SplashScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenMembersInjector implements MembersInjector<SplashScreen> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public SplashScreenMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    // Assertion checks, active only when enabled on the JVM.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // A null target fails before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first so the BaseActivity fields are set before the subclass's
    // presenter.
    supertypeInjector.injectMembers(instance);
    instance.splashPresenter = presenterProvider.get();
  }

  public static MembersInjector<SplashScreen> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new SplashScreenMembersInjector(supertypeInjector, presenterProvider);
  }
}
