/*
 * Fills the injectable fields of a MyReportDepartmentPresenter. The injector for
 * BasePresenter<ReportCompanyView> runs first, then navigator receives a PropertyPreferences and
 * reportService a PropertyApi, each requested from its provider on every injectMembers call.
 * Instances come from create or the constructor, and both only store the three providers.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCompanyPresenterInjector implements MembersInjector<MyReportDepartmentPresenter> {
  private final MembersInjector<BasePresenter<ReportCompanyView>> baseInjector;
  private final Provider<PropertyPreferences> dataManagerProvider;
  private final Provider<PropertyApi> uploaderProvider;

  public ReportCompanyPresenterInjector(
      MembersInjector<BasePresenter<ReportCompanyView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<PropertyApi> uploaderProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed until injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
  }

  public static MembersInjector<MyReportDepartmentPresenter> create(
      MembersInjector<BasePresenter<ReportCompanyView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<PropertyApi> uploaderProvider) {
    return new ReportCompanyPresenterInjector(baseInjector, dataManagerProvider, uploaderProvider);
  }

  @Override
  public void injectMembers(MyReportDepartmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.navigator = dataManagerProvider.get();
    instance.reportService = uploaderProvider.get();
  }
}
