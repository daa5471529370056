/*
 * Fills the injectable fields of a JMessageActivity. injectMembers delegates to injectFields,
 * which first lets the BaseActivity injector set the inherited fields and then assigns the
 * presenter and user session from their providers. The static create method and the constructor
 * are the two ways to build it, and both keep the three collaborators for every later injection.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.message.JMessageActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JMessageActivityInjector implements MembersInjector<JMessageActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<JMessagePresenter> jMessagePresenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  public JMessageActivityInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<JMessagePresenter> jMessagePresenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert jMessagePresenterProvider != null;
    this.jMessagePresenterProvider = jMessagePresenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(JMessageActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<JMessageActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<JMessagePresenter> jMessagePresenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    return new JMessageActivityInjector(baseMembersInjector, jMessagePresenterProvider, sessionProvider);
  }

  public void injectFields(JMessageActivity instance) {
    // A null activity is rejected with an exception before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Base class fields go first, so the subclass assignments below work on an activity whose
    // inherited members are already set.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = jMessagePresenterProvider.get();
    instance.userSession = sessionProvider.get();
  }
}
