/*
 * Injects dependencies into the scheduling detail activity. The base activity's injector fills the
 * inherited fields first. Then a detail presenter and a PropertyPreferences object are taken from
 * their providers and assigned to the activity's fields. Build one injector through create, then
 * call injectMembers once for each activity instance.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledDetailActivityMembersInjector
    implements MembersInjector<ScheduledDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<ScheduledDetailPresenter> presenterProvider;

  private final Provider<PropertyPreferences> imageLoaderProvider;

  public ScheduledDetailActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledDetailPresenter> presenterProvider,
      Provider<PropertyPreferences> imageLoaderProvider) {
    // These asserts check anything only when Java assertions are enabled; otherwise a null
    // provider fails later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ScheduledDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledDetailPresenter> presenterProvider,
      Provider<PropertyPreferences> imageLoaderProvider) {
    return new ScheduledDetailActivityMembersInjector(
        baseInjector, presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ScheduledDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own, following the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // userStore receives the PropertyPreferences supplied by imageLoaderProvider.
    instance.userStore = imageLoaderProvider.get();
  }
}
