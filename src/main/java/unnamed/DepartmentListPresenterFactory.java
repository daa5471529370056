/*
 * Dagger factory for DepartmentListPresenter. Each get() builds a new presenter from the provided
 * ApiService, then runs the members injector to fill its @Inject fields before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentListPresenterFactory implements Factory<DepartmentListPresenter> {
  private final MembersInjector<DepartmentListPresenter> membersInjector;

  private final Provider<ApiService> dataServiceProvider;

  public DepartmentListPresenterFactory(
      MembersInjector<DepartmentListPresenter> membersInjector,
      Provider<ApiService> dataServiceProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public DepartmentListPresenter get() {
    DepartmentListPresenter instance = new DepartmentListPresenter(dataServiceProvider.get());
    // Must follow construction, since the injector sets fields on the existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DepartmentListPresenter> create(
      MembersInjector<DepartmentListPresenter> membersInjector,
      Provider<ApiService> dataServiceProvider) {
    return new DepartmentListPresenterFactory(membersInjector, dataServiceProvider);
  }
}
