/*
 * Builds RepairSubmitPresenter instances for injection. get passes an ApiService and a PropertyApi
 * from their providers to the constructor, then runs the members injector to set userInfo. Each
 * get creates a new presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairSubmitPresenterFactory implements Factory<RepairSubmitPresenter> {
  private final MembersInjector<RepairSubmitPresenter> repairSubmitPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PropertyApi> localStoreProvider;

  public RepairSubmitPresenterFactory(
      MembersInjector<RepairSubmitPresenter> repairSubmitPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<PropertyApi> localStoreProvider) {
    assert repairSubmitPresenterMembersInjector != null;
    this.repairSubmitPresenterMembersInjector = repairSubmitPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public RepairSubmitPresenter get() {
    // Both providers are asked on every get call.
    RepairSubmitPresenter presenter =
        new RepairSubmitPresenter(apiServiceProvider.get(), localStoreProvider.get());
    // Sets userInfo, which the constructor does not receive.
    repairSubmitPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shorthand for the constructor, taking the same arguments.
   */
  public static Factory<RepairSubmitPresenter> create(
      MembersInjector<RepairSubmitPresenter> repairSubmitPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<PropertyApi> localStoreProvider) {
    return new RepairSubmitPresenterFactory(
        repairSubmitPresenterMembersInjector, apiServiceProvider, localStoreProvider);
  }
}
