/*
 * Dagger members injector for ReportWaitingListPresenter. It fills the BasePresenter parent's
 * fields through the wrapped injector, then sets userSession from its provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportWaitingListPresenterMembersInjector
    implements MembersInjector<ReportWaitingListPresenter> {
  private final MembersInjector<BasePresenter<ReportWaitingListView>> membersInjector;

  private final Provider<PropertyPreferences> userSessionProvider;

  public ReportWaitingListPresenterMembersInjector(
      MembersInjector<BasePresenter<ReportWaitingListView>> membersInjector,
      Provider<PropertyPreferences> userSessionProvider) {
    // These asserts are checked only when assertions are enabled, so a null provider may pass
    // construction unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ReportWaitingListPresenter instance) {
    // Injecting into null throws NullPointerException with a fixed message rather than returning
    // quietly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so superclass fields are set before this class's own.
    membersInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<ReportWaitingListPresenter> create(
      MembersInjector<BasePresenter<ReportWaitingListView>> membersInjector,
      Provider<PropertyPreferences> userSessionProvider) {
    return new ReportWaitingListPresenterMembersInjector(membersInjector, userSessionProvider);
  }
}
