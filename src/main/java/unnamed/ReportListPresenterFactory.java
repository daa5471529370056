/*
 * Creates a new ReportListPresenter on every get(). The ApiService from apiProvider goes to the
 * constructor, then membersInjector fills the field-injected dataManager, so the presenter is
 * complete only after both steps.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportListPresenterFactory implements Factory<ReportListPresenter> {
  private final MembersInjector<ReportListPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;

  public ReportListPresenterFactory(
      MembersInjector<ReportListPresenter> membersInjector, Provider<ApiService> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static Factory<ReportListPresenter> create(
      MembersInjector<ReportListPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new ReportListPresenterFactory(membersInjector, apiProvider);
  }

  @Override
  public ReportListPresenter get() {
    ReportListPresenter instance = new ReportListPresenter(apiProvider.get());
    // This must follow construction because field injection needs an existing instance; the
    // constructor therefore cannot use dataManager.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
