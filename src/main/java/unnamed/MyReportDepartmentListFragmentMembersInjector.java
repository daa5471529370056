/*
 * Dagger members injector that fills the injected fields of MyReportDepartmentListFragment. It
 * first lets the BaseFragment injector fill the inherited fields. It then takes one value from
 * each provider and assigns it to departmentPresenter, userInfo and reportPresenter. Whether those
 * values are shared or new on each call depends on each provider's own scope.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.MyReportDepartmentListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReportDepartmentListFragmentMembersInjector implements MembersInjector<MyReportDepartmentListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<EventBusProvider> adapterProvider;
  private final Provider<PropertyPreferences> navigatorProvider;
  private final Provider<MyReportDepartmentPresenter> presenterProvider;



  public MyReportDepartmentListFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EventBusProvider> adapterProvider,
      Provider<PropertyPreferences> navigatorProvider,
      Provider<MyReportDepartmentPresenter> presenterProvider) {
    // Asserts run only when the runtime enables them. Otherwise a null argument surfaces later as
    // a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyReportDepartmentListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EventBusProvider> adapterProvider,
      Provider<PropertyPreferences> navigatorProvider,
      Provider<MyReportDepartmentPresenter> presenterProvider) {
    return new MyReportDepartmentListFragmentMembersInjector(
        baseInjector, adapterProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyReportDepartmentListFragment instance) {
    // A null fragment is rejected with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, so base state is ready before the subclass fields are
    // set.
    baseInjector.injectMembers(instance);
    // The pairing follows provider types: the EventBusProvider value goes to departmentPresenter,
    // the PropertyPreferences value to userInfo, and the MyReportDepartmentPresenter to
    // reportPresenter.
    instance.departmentPresenter = adapterProvider.get();
    instance.userInfo = navigatorProvider.get();
    instance.reportPresenter = presenterProvider.get();
  }
}
