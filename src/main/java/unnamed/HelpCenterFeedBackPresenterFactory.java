/*
 * Builds HelpCenterFeedBackPresenter for Dagger: each get call constructs one around a provided
 * ApiService and then applies member injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterFeedBackPresenterFactory implements Factory<HelpCenterFeedBackPresenter> {
  private final MembersInjector<HelpCenterFeedBackPresenter> helpCenterFeedBackPresenterMembersInjector;
  private final Provider<ApiService> repositoryProvider;

  public HelpCenterFeedBackPresenterFactory(
      MembersInjector<HelpCenterFeedBackPresenter> helpCenterFeedBackPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    assert helpCenterFeedBackPresenterMembersInjector != null;
    this.helpCenterFeedBackPresenterMembersInjector = helpCenterFeedBackPresenterMembersInjector;
    // Both asserts are skipped unless Java assertions are enabled, so nulls are not caught here by
    // default.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterFeedBackPresenter get() {
    HelpCenterFeedBackPresenter instance = new HelpCenterFeedBackPresenter(repositoryProvider.get());
    // Injection follows construction, so fields it sets are not visible inside the constructor.
    helpCenterFeedBackPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<HelpCenterFeedBackPresenter> create(
      MembersInjector<HelpCenterFeedBackPresenter> helpCenterFeedBackPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    return new HelpCenterFeedBackPresenterFactory(
        helpCenterFeedBackPresenterMembersInjector, repositoryProvider);
  }
}
