/*
 * Fills the injected fields of a MyReportFragment in a fixed order. BaseFragment's injector runs
 * first, then reportPresenter gets a ReportUploadPresenter, userInfo a PropertyPreferences and
 * eventBus an EventBusProvider. Each provider is asked once per injectMembers call, so whether two
 * fragments share an instance depends on how that provider is bound. The constructor and the
 * static create method only store the providers.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.MyReportFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragmentInjector implements MembersInjector<MyReportFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ReportUploadPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataManagerProvider;
  private final Provider<EventBusProvider> navigatorProvider;

  public ReportFragmentInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportUploadPresenter> presenterProvider,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<EventBusProvider> navigatorProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MyReportFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportUploadPresenter> presenterProvider,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<EventBusProvider> navigatorProvider) {
    return new ReportFragmentInjector(
        baseInjector, presenterProvider, dataManagerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MyReportFragment instance) {
    // A null fragment is rejected before anything is injected, so the base injector never sees
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.reportPresenter = presenterProvider.get();
    instance.userInfo = dataManagerProvider.get();
    instance.eventBus = navigatorProvider.get();
  }
}
