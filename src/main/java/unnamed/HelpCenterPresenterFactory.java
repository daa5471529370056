/*
 * Builds HelpCenterPresenter for Dagger by constructing it with a provided ApiService and then
 * running member injection on it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterPresenterFactory implements Factory<HelpCenterPresenter> {
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;
  private final Provider<ApiService> repositoryProvider;

  public HelpCenterPresenterFactory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    assert helpCenterPresenterMembersInjector != null;
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    // These asserts only run when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    HelpCenterPresenter instance = new HelpCenterPresenter(repositoryProvider.get());
    // Injection follows construction, so injected fields are not set inside the constructor.
    helpCenterPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<ApiService> repositoryProvider) {
    return new HelpCenterPresenterFactory(helpCenterPresenterMembersInjector, repositoryProvider);
  }
}
