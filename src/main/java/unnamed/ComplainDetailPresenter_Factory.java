/*
 * Builds a new ComplainDetailPresenter on every get() call. Each call takes an ApiService and a
 * LocalDataDao from their providers, passes them to the constructor, then runs the members
 * injector on the new object. create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainDetailPresenter_Factory implements Factory<ComplainDetailPresenter> {
  private final MembersInjector<ComplainDetailPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<LocalDataDao> localDataDaoProvider;

  public ComplainDetailPresenter_Factory(
      MembersInjector<ComplainDetailPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<LocalDataDao> localDataDaoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert localDataDaoProvider != null;
    this.localDataDaoProvider = localDataDaoProvider;
  }

  @Override
  public ComplainDetailPresenter get() {
    ComplainDetailPresenter presenter =
        new ComplainDetailPresenter(apiProvider.get(), localDataDaoProvider.get());
    // Member injection runs after construction, so the constructor arguments are set before any
    // injected fields; the same object that was injected is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ComplainDetailPresenter> create(
      MembersInjector<ComplainDetailPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<LocalDataDao> localDataDaoProvider) {
    return new ComplainDetailPresenter_Factory(membersInjector, apiProvider, localDataDaoProvider);
  }
}
