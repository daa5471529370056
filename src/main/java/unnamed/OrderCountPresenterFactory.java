/*
 * Dagger factory that creates a new OrderCountPresenter on every get(): it constructs one from the
 * ApiService and LocalDataDao providers and then runs the members injector on it. create is the
 * static way to build the factory, and nothing is cached between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCountPresenterFactory implements Factory<OrderCountPresenter> {
  private final MembersInjector<OrderCountPresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<LocalDataDao> localStoreProvider;

  public OrderCountPresenterFactory(MembersInjector<OrderCountPresenter> membersInjector, Provider<ApiService> repositoryProvider,
                               Provider<LocalDataDao> localStoreProvider) {
    // Java assert checks, active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  @Override public OrderCountPresenter get() {
    return newInstance();
  }

  public static Factory<OrderCountPresenter> create(MembersInjector<OrderCountPresenter> membersInjector,
                                                    Provider<ApiService> repositoryProvider,
                                            Provider<LocalDataDao> localStoreProvider) {
    return new OrderCountPresenterFactory(membersInjector, repositoryProvider, localStoreProvider);
  }

  public OrderCountPresenter newInstance() {
    OrderCountPresenter instance =
        new OrderCountPresenter(repositoryProvider.get(), localStoreProvider.get());
    // Injection runs after the constructor, so injected fields are not set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
