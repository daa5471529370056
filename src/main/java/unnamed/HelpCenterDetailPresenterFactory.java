/*
 * Builds HelpCenterDetailPresenter for Dagger by constructing it with a provided ApiService and
 * then applying member injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterDetailPresenterFactory implements Factory<HelpCenterDetailPresenter> {
  private final MembersInjector<HelpCenterDetailPresenter> helpCenterDetailPresenterMembersInjector;
  private final Provider<ApiService> repositoryProvider;

  public HelpCenterDetailPresenterFactory(
      MembersInjector<HelpCenterDetailPresenter> helpCenterDetailPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    assert helpCenterDetailPresenterMembersInjector != null;
    this.helpCenterDetailPresenterMembersInjector = helpCenterDetailPresenterMembersInjector;
    // These asserts only take effect when Java assertions are enabled at runtime.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterDetailPresenter get() {
    HelpCenterDetailPresenter instance = new HelpCenterDetailPresenter(repositoryProvider.get());
    // Injection follows construction, so fields set here are unavailable while the constructor
    // runs.
    helpCenterDetailPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<HelpCenterDetailPresenter> create(
      MembersInjector<HelpCenterDetailPresenter> helpCenterDetailPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    return new HelpCenterDetailPresenterFactory(
        helpCenterDetailPresenterMembersInjector, repositoryProvider);
  }
}
