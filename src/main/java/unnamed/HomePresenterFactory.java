/*
 * Creates HomePresenter for Dagger: get builds a new presenter with an ApiService taken from the
 * provider, then runs the members injector to fill its injected fields. Each call returns a new
 * instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument passes
    // through here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Injection has to follow construction, because userSession is a field rather than a
    // constructor parameter.
    HomePresenter instance = new HomePresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new HomePresenterFactory(membersInjector, repositoryProvider);
  }
}
