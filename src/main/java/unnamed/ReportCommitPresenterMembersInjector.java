/*
 * Dagger members injector for ReportCommitPresenter. After the BasePresenter injector has filled
 * the parent's fields, it sets userSession and uploadApi from their providers, drawing one value
 * from each provider per injected instance.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCommitPresenterMembersInjector
    implements MembersInjector<ReportCommitPresenter> {
  private final MembersInjector<BasePresenter<ReportCommitView>> membersInjector;

  private final Provider<PropertyPreferences> userSessionProvider;

  private final Provider<PropertyApi> uploadApiProvider;

  public ReportCommitPresenterMembersInjector(
      MembersInjector<BasePresenter<ReportCommitView>> membersInjector,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<PropertyApi> uploadApiProvider) {
    // These asserts guard the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider surfaces as a NullPointerException during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public void injectMembers(ReportCommitPresenter instance) {
    // A null target is rejected up front, so no provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
    // uploadApi must be set before uploadPictures is called, as that method uses it directly.
    instance.uploadApi = uploadApiProvider.get();
  }

  public static MembersInjector<ReportCommitPresenter> create(
      MembersInjector<BasePresenter<ReportCommitView>> membersInjector,
      Provider<PropertyPreferences> userSessionProvider,
      Provider<PropertyApi> uploadApiProvider) {
    return new ReportCommitPresenterMembersInjector(
        membersInjector, userSessionProvider, uploadApiProvider);
  }
}
