/*
 * Dagger members injector for SettingsActivity. It injects the BaseActivity fields first, then
 * sets two of the activity's own fields: userPresenter receives a PropertyPreferences and
 * avatarPresenter a SettingsPresenter, each drawn once per injection from its provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.setting.SettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityMembersInjector
    implements MembersInjector<SettingsActivity> {
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<PropertyPreferences> userSessionProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    // Asserts are disabled by default in the JVM, so these do not stop null providers unless
    // assertions are switched on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert settingsPresenterProvider != null;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The providers' get calls run in this order, preferences before presenter, and only after the
    // base fields are set.
    instance.userPresenter = userSessionProvider.get();
    instance.avatarPresenter = settingsPresenterProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SettingsActivityMembersInjector(
        membersInjector, userSessionProvider, settingsPresenterProvider);
  }
}
