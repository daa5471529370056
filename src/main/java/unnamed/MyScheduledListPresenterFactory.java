/*
 * Builds a MyScheduledListPresenter by calling its constructor with an ApiService and a
 * LocalDataDao from their providers, then lets the members injector fill any injected fields. get
 * delegates to newInstance, so every call creates a new presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyScheduledListPresenterFactory implements Factory<MyScheduledListPresenter> {
  private final MembersInjector<MyScheduledListPresenter> memberInjector;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<LocalDataDao> dataSourceProvider;

  public MyScheduledListPresenterFactory(MembersInjector<MyScheduledListPresenter> memberInjector, Provider<ApiService> repositoryProvider, Provider<LocalDataDao> dataSourceProvider) {
    // These checks run only when Java assertions are enabled.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<MyScheduledListPresenter> create(MembersInjector<MyScheduledListPresenter> memberInjector, Provider<ApiService> repositoryProvider, Provider<LocalDataDao> dataSourceProvider) {
    return new MyScheduledListPresenterFactory(memberInjector, repositoryProvider, dataSourceProvider);
  }

  @Override
  public MyScheduledListPresenter get() {
    return newInstance();
  }

  public MyScheduledListPresenter newInstance() {
    MyScheduledListPresenter instance = new MyScheduledListPresenter(repositoryProvider.get(), dataSourceProvider.get());
    // Runs after construction because field injection needs an existing object; the constructor
    // arguments are already in place by then.
    memberInjector.injectMembers(instance);
    return instance;
  }
}
