/*
 * Dagger members injector for ReportWaitingListFragment. It runs the BaseFragment injector first,
 * then sets the fragment's presenter and userInfo fields from their providers. The userInfo field
 * receives the value from userSessionProvider, so the fragment and its presenter can each hold a
 * PropertyPreferences.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportWaitingListFragmentMembersInjector
    implements MembersInjector<ReportWaitingListFragment> {
  private final MembersInjector<BaseFragment> membersInjector;

  private final Provider<ReportWaitingListPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userSessionProvider;

  public ReportWaitingListFragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ReportWaitingListPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider) {
    // These constructor asserts take effect only with assertions enabled; create simply forwards
    // to this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ReportWaitingListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // A presenter is drawn from the provider each time a fragment is injected; whether it is
    // shared depends on how that provider is bound.
    instance.presenter = presenterProvider.get();
    instance.userInfo = userSessionProvider.get();
  }

  public static MembersInjector<ReportWaitingListFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ReportWaitingListPresenter> presenterProvider,
      Provider<PropertyPreferences> userSessionProvider) {
    return new ReportWaitingListFragmentMembersInjector(
        membersInjector, presenterProvider, userSessionProvider);
  }
}
