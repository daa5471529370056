/*
 * Builds a fresh ReportTypePresenter on each get(). It passes the ApiService from apiProvider to
 * the constructor, then lets membersInjector fill the @Inject fields.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportTypePresenterFactory implements Factory<ReportTypePresenter> {
  private final MembersInjector<ReportTypePresenter> membersInjector;
  private final Provider<ApiService> apiProvider;

  public ReportTypePresenterFactory(
      MembersInjector<ReportTypePresenter> membersInjector, Provider<ApiService> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static Factory<ReportTypePresenter> create(
      MembersInjector<ReportTypePresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new ReportTypePresenterFactory(membersInjector, apiProvider);
  }

  @Override
  public ReportTypePresenter get() {
    ReportTypePresenter instance = new ReportTypePresenter(apiProvider.get());
    // Injection happens after the constructor returns, so the constructor must not rely on
    // dataManager or uploader.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
