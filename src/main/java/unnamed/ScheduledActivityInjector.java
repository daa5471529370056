/*
 * Fills the injected fields of ScheduledActivity: the base activity injector runs first, then a
 * MeetingRoomTypePresenter and a PropertyPreferences are taken from their providers and written
 * into the activity's presenter and userManager fields. create is the static entry point and
 * injectMembers delegates to injectActivity.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledActivityInjector implements MembersInjector<ScheduledActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<MeetingRoomTypePresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataProvider;

  public ScheduledActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<MeetingRoomTypePresenter> presenterProvider, Provider<PropertyPreferences> dataProvider) {
    // These checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ScheduledActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<MeetingRoomTypePresenter> presenterProvider, Provider<PropertyPreferences> dataProvider) {
      return new ScheduledActivityInjector(baseInjector, presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(ScheduledActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ScheduledActivity scheduledActivity) {
    // Null is rejected before any injector or provider is touched.
    if (scheduledActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // BaseActivity fields are set first, then the subclass fields.
      baseInjector.injectMembers(scheduledActivity);
      scheduledActivity.presenter = presenterProvider.get();
      // The PropertyPreferences instance lands in the field named userManager.
      scheduledActivity.userManager = dataProvider.get();
    }
  }
}
