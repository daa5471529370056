/*
 * Injects dependencies into the scheduled meeting room list fragment. The base fragment's injector
 * fills the inherited fields first. Then a list presenter and a PropertyPreferences object are
 * taken from their providers and assigned to the fragment's fields. Build one injector through
 * create, then call injectMembers once for each fragment instance.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledMRoomListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledMRoomListFragmentMembersInjector
    implements MembersInjector<ScheduledMRoomListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<ScheduledMRoomListPresenter> presenterProvider;

  private final Provider<PropertyPreferences> imageLoaderProvider;

  public ScheduledMRoomListFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ScheduledMRoomListPresenter> presenterProvider,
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

  public static MembersInjector<ScheduledMRoomListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ScheduledMRoomListPresenter> presenterProvider,
      Provider<PropertyPreferences> imageLoaderProvider) {
    return new ScheduledMRoomListFragmentMembersInjector(
        baseInjector, presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ScheduledMRoomListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own, following the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // userInfo receives the PropertyPreferences supplied by imageLoaderProvider.
    instance.userInfo = imageLoaderProvider.get();
  }
}
