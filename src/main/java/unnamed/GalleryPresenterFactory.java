/*
 * Builds GalleryPresenter instances for dependency injection. Each get or createPresenter call
 * constructs a new presenter with an ApiService from the provider, then runs the members injector
 * on it. The constructor asserts take effect only when assertions are enabled.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenterFactory implements Factory<GalleryPresenter> {
  private final MembersInjector<GalleryPresenter> membersInjector;
  private final Provider<ApiService> photoRepositoryProvider;

  public GalleryPresenterFactory(
      MembersInjector<GalleryPresenter> membersInjector,
      Provider<ApiService> photoRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert photoRepositoryProvider != null;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public GalleryPresenter get() {
    return createPresenter();
  }

  public static Factory<GalleryPresenter> create(
      MembersInjector<GalleryPresenter> membersInjector,
      Provider<ApiService> photoRepositoryProvider) {
    return new GalleryPresenterFactory(membersInjector, photoRepositoryProvider);
  }

  public GalleryPresenter createPresenter() {
    GalleryPresenter presenter = new GalleryPresenter(photoRepositoryProvider.get());
    // Member injection follows construction, so injected fields and methods see a fully built
    // presenter.
    membersInjector.injectMembers(presenter);
    return presenter;
  }
}
