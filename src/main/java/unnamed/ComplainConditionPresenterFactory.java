package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ComplainConditionPresenter through its constructor and then runs the members injector
 * on it.
 */
public final class ComplainConditionPresenterFactory implements Factory<ComplainConditionPresenter> {
  private final MembersInjector<ComplainConditionPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;
  private final Provider<LocalDataDao> localDataDaoProvider;

  public ComplainConditionPresenterFactory(
      MembersInjector<ComplainConditionPresenter> membersInjector,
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
  public ComplainConditionPresenter get() {
    ComplainConditionPresenter presenter =
        new ComplainConditionPresenter(apiProvider.get(), localDataDaoProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ComplainConditionPresenter> create(
      MembersInjector<ComplainConditionPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<LocalDataDao> localDataDaoProvider) {
    return new ComplainConditionPresenterFactory(membersInjector, apiProvider, localDataDaoProvider);
  }
}
