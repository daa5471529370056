/*
 * Builds a new LoginPresenter on each get call: an ApiService from the provider goes into the
 * constructor, then the members injector runs before the instance is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public PresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(repositoryProvider.get());
    // Fields marked for injection in LoginPresenter, such as dataSource, are set only here, after
    // the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new PresenterFactory(membersInjector, repositoryProvider);
  }
}
