/*
 * Fills MeetingRoomUseListActivity's injected fields for Dagger: it runs BaseActivity's injector
 * first, then sets presenter and userManager from their providers. The static create method builds
 * the injector from the same three dependencies as the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meetingroom.MeetingRoomUseListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dependency injector for {@code MeetingRoomUseListActivity}.
 */
public final class MeetingRoomUseListActivityMembersInjector
    implements MembersInjector<MeetingRoomUseListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<ScheduledMRoomListPresenter> presenterProvider;

  private final Provider<PropertyPreferences> sessionProvider;

  public MeetingRoomUseListActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledMRoomListPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    // These checks only run when JVM assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(MeetingRoomUseListActivity instance) {
    // A null activity fails with an explicit NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so BaseActivity's fields are ready before this activity's own
    // fields.
    baseInjector.injectMembers(instance);
    // Each injection takes a new get from each provider. Whether two activities share a presenter
    // or a preferences object depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.userManager = sessionProvider.get();
  }

  public static MembersInjector<MeetingRoomUseListActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledMRoomListPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    return new MeetingRoomUseListActivityMembersInjector(
        baseInjector, presenterProvider, sessionProvider);
  }
}
