/*
 * Builds GrabOrderPresenter for Dagger: each get call takes an ApiService from the provider,
 * constructs the presenter with it, then runs the members injector on it before returning.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabOrderPresenterFactory implements Factory<GrabOrderPresenter> {
  private final MembersInjector<GrabOrderPresenter> grabOrderPresenterMembersInjector;
  private final Provider<ApiService> repositoryProvider;

  public GrabOrderPresenterFactory(
      MembersInjector<GrabOrderPresenter> grabOrderPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    // Java asserts run only when assertions are enabled, so these null checks are usually skipped
    // at runtime.
    assert grabOrderPresenterMembersInjector != null;
    this.grabOrderPresenterMembersInjector = grabOrderPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GrabOrderPresenter get() {
    GrabOrderPresenter instance = new GrabOrderPresenter(repositoryProvider.get());
    // Member injection runs after construction, so injected fields are not yet set inside the
    // constructor.
    grabOrderPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GrabOrderPresenter> create(
      MembersInjector<GrabOrderPresenter> grabOrderPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    return new GrabOrderPresenterFactory(grabOrderPresenterMembersInjector, repositoryProvider);
  }
}
