/*
 * Builds a fresh MeetingRoomTypePresenter on each get. The ApiService and LocalDataDao values come
 * from their providers and go into the constructor, and then the members injector is applied to
 * the new object. No instance is kept between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingRoomTypePresenterFactory implements Factory<MeetingRoomTypePresenter> {
  private final MembersInjector<MeetingRoomTypePresenter> membersInjector;
  private final Provider<ApiService> dataManagerProvider;
  private final Provider<LocalDataDao> dbManagerProvider;

  public MeetingRoomTypePresenterFactory(
      MembersInjector<MeetingRoomTypePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> dbManagerProvider) {
    // Assertions only run when enabled for the JVM; without them a null argument is stored and
    // causes a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public MeetingRoomTypePresenter get() {
    return newInstance();
  }

  public static Factory<MeetingRoomTypePresenter> create(
      MembersInjector<MeetingRoomTypePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> dbManagerProvider) {
    return new MeetingRoomTypePresenterFactory(membersInjector, dataManagerProvider, dbManagerProvider);
  }

  public MeetingRoomTypePresenter newInstance() {
    MeetingRoomTypePresenter instance =
        new MeetingRoomTypePresenter(dataManagerProvider.get(), dbManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
