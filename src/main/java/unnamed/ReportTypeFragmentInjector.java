/*
 * Fills the injected fields of a MyReportTypeListFragment after BaseFragment's own injection.
 * typePresenter gets an EventBusProvider, userInfo a PropertyPreferences and dataPresenter a
 * ReportTypePresenter. Each provider is asked once per injectMembers call, in that order.
 * Construction through create or the constructor only records the providers.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.MyReportTypeListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportTypeFragmentInjector implements MembersInjector<MyReportTypeListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<EventBusProvider> navigatorProvider;
  private final Provider<PropertyPreferences> dataManagerProvider;
  private final Provider<ReportTypePresenter> presenterProvider;

  public ReportTypeFragmentInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EventBusProvider> navigatorProvider,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<ReportTypePresenter> presenterProvider) {
    // These asserts run only with assertions enabled; without that, the null checks do nothing.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyReportTypeListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EventBusProvider> navigatorProvider,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<ReportTypePresenter> presenterProvider) {
    return new ReportTypeFragmentInjector(
        baseInjector, navigatorProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyReportTypeListFragment instance) {
    // A null fragment is refused with NullPointerException before the base injector or any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.typePresenter = navigatorProvider.get();
    instance.userInfo = dataManagerProvider.get();
    instance.dataPresenter = presenterProvider.get();
  }
}
