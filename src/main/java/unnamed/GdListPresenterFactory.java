/*
 * Dagger factory that builds a fresh GdListPresenter on each get() call. It takes an ApiService
 * and a LocalDataDao from their providers, passes them to the constructor, and then runs the
 * members injector on the new instance. Nothing is cached, so every get() yields a separate
 * presenter with its own subscriptions.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdListPresenterFactory implements Factory<GdListPresenter> {
  private final MembersInjector<GdListPresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<LocalDataDao> localStoreProvider;

  public GdListPresenterFactory(MembersInjector<GdListPresenter> membersInjector, Provider<ApiService> repositoryProvider,
                               Provider<LocalDataDao> localStoreProvider) {
    // Java assert checks, active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  @Override public GdListPresenter get() {
    return newInstance();
  }

  public static Factory<GdListPresenter> create(MembersInjector<GdListPresenter> membersInjector,
                                                    Provider<ApiService> repositoryProvider,
                                            Provider<LocalDataDao> localStoreProvider) {
    return new GdListPresenterFactory(membersInjector, repositoryProvider, localStoreProvider);
  }

  public GdListPresenter newInstance() {
    GdListPresenter instance =
        new GdListPresenter(repositoryProvider.get(), localStoreProvider.get());
    // Members injection runs after construction, so any field it sets is not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
