/*
 * Dagger factory for MyReportDepartmentPresenter. Constructor injection supplies the ApiService,
 * then member injection fills the presenter's @Inject fields. Each get call returns a new
 * presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReportDepartmentPresenterFactory implements Factory<MyReportDepartmentPresenter> {
  private final MembersInjector<MyReportDepartmentPresenter> membersInjector;
  private final Provider<ApiService> dataManagerProvider;

  public MyReportDepartmentPresenterFactory(
      MembersInjector<MyReportDepartmentPresenter> membersInjector,
      Provider<ApiService> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyReportDepartmentPresenter get() {
    // The ApiService is requested from its provider on every get; whether the same instance comes
    // back depends on that provider's scope.
    MyReportDepartmentPresenter instance =
        new MyReportDepartmentPresenter(
            dataManagerProvider.get());
    // Field injection must follow construction. Until this line runs, reportService and navigator
    // are null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyReportDepartmentPresenter> create(
      MembersInjector<MyReportDepartmentPresenter> membersInjector,
      Provider<ApiService> dataManagerProvider) {
    return new MyReportDepartmentPresenterFactory(membersInjector, dataManagerProvider);
  }
}
