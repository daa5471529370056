/*
 * Dagger factory for ReportWaitingListPresenter. It constructs the presenter with an ApiService
 * from its provider and then field-injects userSession through the members injector. get forwards
 * to createPresenter, so every request for the presenter returns a freshly built and injected
 * object.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportWaitingListPresenterFactory
    implements Factory<ReportWaitingListPresenter> {
  private final MembersInjector<ReportWaitingListPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ReportWaitingListPresenterFactory(
      MembersInjector<ReportWaitingListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportWaitingListPresenter get() {
    return createPresenter();
  }

  public ReportWaitingListPresenter createPresenter() {
    ReportWaitingListPresenter reportWaitingListPresenter = new ReportWaitingListPresenter(apiServiceProvider.get());
    // Injection happens after construction because the injector fills fields on an existing
    // object; skipping it leaves userSession null.
    membersInjector.injectMembers(reportWaitingListPresenter);
    return reportWaitingListPresenter;
  }

  public static Factory<ReportWaitingListPresenter> create(
      MembersInjector<ReportWaitingListPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ReportWaitingListPresenterFactory(membersInjector, apiServiceProvider);
  }
}
