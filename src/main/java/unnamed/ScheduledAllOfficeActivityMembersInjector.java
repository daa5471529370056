/*
 * Injects dependencies into the all-office scheduling activity after the activity instance exists.
 * The base activity's injector fills the inherited fields first. Then a presenter and a
 * PropertyPreferences object are taken from their providers and written directly into the
 * activity's fields. Build one injector through create, then call injectMembers once for each
 * activity instance.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledAllOfficeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledAllOfficeActivityMembersInjector
    implements MembersInjector<ScheduledAllOfficeActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<ScheduledAllOfficePresenter> presenterProvider;

  private final Provider<PropertyPreferences> imageLoaderProvider;

  public ScheduledAllOfficeActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledAllOfficePresenter> presenterProvider,
      Provider<PropertyPreferences> imageLoaderProvider) {
    // These asserts check anything only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ScheduledAllOfficeActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledAllOfficePresenter> presenterProvider,
      Provider<PropertyPreferences> imageLoaderProvider) {
    return new ScheduledAllOfficeActivityMembersInjector(
        baseInjector, presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ScheduledAllOfficeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own, following the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = imageLoaderProvider.get();
  }
}
