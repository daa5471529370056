/*
 * Fills the injected fields of a MyReportListFragment. BaseFragment's injector runs first, then
 * reportPresenter receives a ReportListPresenter and userInfo a PropertyPreferences, each
 * requested from its provider on every injectMembers call. The constructor and create only store
 * the providers, and a null fragment causes a NullPointerException before any field is touched.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.MyReportListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportListFragmentInjector implements MembersInjector<MyReportListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ReportListPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataManagerProvider;

  public ReportListFragmentInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportListPresenter> presenterProvider,
      Provider<PropertyPreferences> dataManagerProvider) {
    // Assertions are checked only when enabled in the JVM, so with them off a null provider is
    // stored and fails later on get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MyReportListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportListPresenter> presenterProvider,
      Provider<PropertyPreferences> dataManagerProvider) {
    return new ReportListFragmentInjector(baseInjector, presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MyReportListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.reportPresenter = presenterProvider.get();
    instance.userInfo = dataManagerProvider.get();
  }
}
