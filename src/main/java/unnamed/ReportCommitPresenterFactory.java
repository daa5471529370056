/*
 * Dagger factory for ReportCommitPresenter. It passes an ApiService from its provider to the
 * constructor, then runs the members injector to set userSession and uploadApi. get delegates to
 * createPresenter, so every call builds and injects a separate presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCommitPresenterFactory implements Factory<ReportCommitPresenter> {
  private final MembersInjector<ReportCommitPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ReportCommitPresenterFactory(
      MembersInjector<ReportCommitPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportCommitPresenter get() {
    return createPresenter();
  }

  public ReportCommitPresenter createPresenter() {
    ReportCommitPresenter reportCommitPresenter = new ReportCommitPresenter(apiServiceProvider.get());
    // The presenter's upload path relies on the fields set here, so a presenter built with the
    // constructor alone lacks them.
    membersInjector.injectMembers(reportCommitPresenter);
    return reportCommitPresenter;
  }

  public static Factory<ReportCommitPresenter> create(
      MembersInjector<ReportCommitPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ReportCommitPresenterFactory(membersInjector, apiServiceProvider);
  }
}
