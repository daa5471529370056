/*
 * Fills the injected fields of a ReportWaitingDetailFragment. BaseFragment's injector runs first,
 * then reportCommitPresenter gets a ReportCommitPresenter and preferences a PropertyPreferences,
 * each requested from its provider on every injectMembers call. The constructor and create only
 * hold on to the three providers.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportWaitingDetailFragmentInjector
    implements MembersInjector<ReportWaitingDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ReportCommitPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataManagerProvider;

  public ReportWaitingDetailFragmentInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportCommitPresenter> presenterProvider,
      Provider<PropertyPreferences> dataManagerProvider) {
    // Effective only with assertions enabled; otherwise null providers fail later at get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ReportWaitingDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportCommitPresenter> presenterProvider,
      Provider<PropertyPreferences> dataManagerProvider) {
    return new ReportWaitingDetailFragmentInjector(
        baseInjector, presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ReportWaitingDetailFragment instance) {
    // Rejects null before any injection, so no field is left half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.reportCommitPresenter = presenterProvider.get();
    instance.preferences = dataManagerProvider.get();
  }
}
