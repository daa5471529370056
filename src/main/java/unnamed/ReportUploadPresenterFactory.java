/*
 * Creates a new ReportUploadPresenter on each get(). apiProvider supplies the constructor's
 * ApiService, then membersInjector sets the @Inject fields dataManager and uploader, which
 * uploadPictures relies on.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUploadPresenterFactory implements Factory<ReportUploadPresenter> {
  private final MembersInjector<ReportUploadPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;

  public ReportUploadPresenterFactory(
      MembersInjector<ReportUploadPresenter> membersInjector, Provider<ApiService> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static Factory<ReportUploadPresenter> create(
      MembersInjector<ReportUploadPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new ReportUploadPresenterFactory(membersInjector, apiProvider);
  }

  @Override
  public ReportUploadPresenter get() {
    ReportUploadPresenter instance = new ReportUploadPresenter(apiProvider.get());
    // Returning before this step would leave dataManager and uploader null, and uploadPictures
    // would then fail.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
