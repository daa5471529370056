/*
 * Fills a SignPointActivity's injected fields in a fixed order: first everything the BaseActivity
 * injector sets, then the session preferences and the add presenter. Each value is taken from its
 * Provider on every injectMembers call, and create is a static shortcut for the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.signpoint.SignPointActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPointActivityMembersInjector implements MembersInjector<SignPointActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PropertyPreferences> sessionProvider;
  private final Provider<SignPointAddPresenter> presenterProvider;

  public SignPointActivityMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PropertyPreferences> sessionProvider,
      Provider<SignPointAddPresenter> presenterProvider) {
    // These checks run only when the JVM has assertions enabled. With them off, a null provider is
    // stored and shows up as a NullPointerException at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignPointActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so the BaseActivity part is already
    // set up when session and presenter are assigned.
    supertypeInjector.injectMembers(instance);
    instance.session = sessionProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SignPointActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PropertyPreferences> sessionProvider,
      Provider<SignPointAddPresenter> presenterProvider) {
    return new SignPointActivityMembersInjector(
        supertypeInjector, sessionProvider, presenterProvider);
  }
}
