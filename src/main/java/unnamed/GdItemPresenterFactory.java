/*
 * Builds GdItemPresenter instances for Dagger. Each call to get creates a new presenter from the
 * current ApiService and LocalDataDao providers, then runs the members injector on it. create is
 * the static entry point, and the constructor's null assertions take effect only when assertions
 * are enabled.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdItemPresenterFactory implements Factory<GdItemPresenter> {
  private final MembersInjector<GdItemPresenter> membersInjector;
  private final Provider<ApiService> dataSourceProvider;
  private final Provider<LocalDataDao> apiProvider;

  public GdItemPresenterFactory(MembersInjector<GdItemPresenter> membersInjector, Provider<ApiService> dataSourceProvider, Provider<LocalDataDao> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GdItemPresenter get() {
    GdItemPresenter instance = new GdItemPresenter(dataSourceProvider.get(), apiProvider.get());
    // Member injection runs after construction, so injected fields are not yet set inside the
    // presenter's constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GdItemPresenter> create(MembersInjector<GdItemPresenter> membersInjector, Provider<ApiService> dataSourceProvider, Provider<LocalDataDao> apiProvider) {
    return new GdItemPresenterFactory(membersInjector, dataSourceProvider, apiProvider);
  }
}
