/*
 * Fills the injectable fields of a GalleryActivity. The BaseActivity injector runs first, then the
 * presenter field is set from the provider. An instance is built through create or the
 * constructor, and after that injectMembers is the only entry point.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.utils.chooser.GalleryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivityMembersInjector
    implements MembersInjector<GalleryActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GalleryPresenter> presenterProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null is stored as given.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GalleryPresenter> presenterProvider) {
    return new GalleryActivityMembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A null instance fails with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field, so base setup is in place when the
    // presenter arrives.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
