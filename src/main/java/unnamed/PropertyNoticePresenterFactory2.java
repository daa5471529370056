/*
 * Dagger factory for PropertyNoticePresenter2: each get() builds a new presenter from the
 * ApiService the provider returns, then runs member injection on it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyNoticePresenterFactory2 implements Factory<PropertyNoticePresenter2> {
  private final MembersInjector<PropertyNoticePresenter2> injector;

  private final Provider<ApiService> repositoryProvider;

  public PropertyNoticePresenterFactory2(
      MembersInjector<PropertyNoticePresenter2> injector,
      Provider<ApiService> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored as
    // it is.
    assert injector != null;
    this.injector = injector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PropertyNoticePresenter2 get() {
    return createInstance();
  }

  public static Factory<PropertyNoticePresenter2> create(
      MembersInjector<PropertyNoticePresenter2> injector,
      Provider<ApiService> repositoryProvider) {
    return new PropertyNoticePresenterFactory2(injector, repositoryProvider);
  }

  public PropertyNoticePresenter2 createInstance() {
    PropertyNoticePresenter2 presenter = new PropertyNoticePresenter2(repositoryProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    injector.injectMembers(presenter);
    return presenter;
  }
}
