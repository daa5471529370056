/*
 * Supplies a new ComplainListPresenter for every get(). Each call pulls an ApiService and a
 * LocalDataDao from the providers, constructs the presenter, then lets the members injector fill
 * any injected fields before returning it. The static create wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainListPresenter_Factory implements Factory<ComplainListPresenter> {
  private final MembersInjector<ComplainListPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<LocalDataDao> localDataDaoProvider;

  public ComplainListPresenter_Factory(
      MembersInjector<ComplainListPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<LocalDataDao> localDataDaoProvider) {
    // With assertions disabled these checks are skipped, and a null provider fails only when get()
    // is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert localDataDaoProvider != null;
    this.localDataDaoProvider = localDataDaoProvider;
  }

  @Override
  public ComplainListPresenter get() {
    ComplainListPresenter presenter =
        new ComplainListPresenter(apiProvider.get(), localDataDaoProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ComplainListPresenter> create(
      MembersInjector<ComplainListPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<LocalDataDao> localDataDaoProvider) {
    return new ComplainListPresenter_Factory(membersInjector, apiProvider, localDataDaoProvider);
  }
}
