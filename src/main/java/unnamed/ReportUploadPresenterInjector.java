/*
 * Injects the members of a ReportUploadPresenter. After rejecting null, it runs the injector for
 * BasePresenter<ReportUploadView>, then sets dataManager from a PropertyPreferences provider and
 * uploader from a PropertyApi provider. Providers are queried on every call; the constructor and
 * create only store them.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportUploadPresenterInjector implements MembersInjector<ReportUploadPresenter> {
  private final MembersInjector<BasePresenter<ReportUploadView>> baseInjector;
  private final Provider<PropertyPreferences> dataManagerProvider;
  private final Provider<PropertyApi> uploaderProvider;

  public ReportUploadPresenterInjector(
      MembersInjector<BasePresenter<ReportUploadView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<PropertyApi> uploaderProvider) {
    // Checked only when assertions are enabled; otherwise null providers surface as
    // NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
  }

  public static MembersInjector<ReportUploadPresenter> create(
      MembersInjector<BasePresenter<ReportUploadView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<PropertyApi> uploaderProvider) {
    return new ReportUploadPresenterInjector(baseInjector, dataManagerProvider, uploaderProvider);
  }

  @Override
  public void injectMembers(ReportUploadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    // uploadPictures needs both fields: it reads dataManager for the company code and calls
    // uploader.
    instance.uploader = uploaderProvider.get();
  }
}
