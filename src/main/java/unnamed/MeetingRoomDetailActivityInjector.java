/*
 * Fills the injectable fields of a SchedulesMRoomDetailActivity. injectMembers goes through
 * injectFields, which runs the BaseActivity injector first and then stores the user preferences
 * and the scheduled meeting room presenter from their providers. Every call asks the providers
 * again, so whatever they return at that moment is assigned.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meetingroom.SchedulesMRoomDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRoomDetailActivityInjector implements MembersInjector<SchedulesMRoomDetailActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<PropertyPreferences> sessionProvider;
  private final Provider<ScheduledMRoomPresenter> helperProvider;

  public MeetingRoomDetailActivityInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PropertyPreferences> sessionProvider,
      Provider<ScheduledMRoomPresenter> helperProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider is accepted
    // and fails on the first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(SchedulesMRoomDetailActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<SchedulesMRoomDetailActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PropertyPreferences> sessionProvider,
      Provider<ScheduledMRoomPresenter> helperProvider) {
    return new MeetingRoomDetailActivityInjector(
        baseMembersInjector, sessionProvider, helperProvider);
  }

  public void injectFields(SchedulesMRoomDetailActivity instance) {
    // A null activity throws before the base injector or either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    baseMembersInjector.injectMembers(instance);
    instance.userManager = sessionProvider.get();
    instance.meetingRoomPresenter = helperProvider.get();
  }
}
