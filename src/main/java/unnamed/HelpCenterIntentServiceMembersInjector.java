/*
 * Injects a HelpCenterIntentService. The IntentService supertype injector runs first, and then the
 * service's helpApi field gets an ApiService from the provider.
 */
package unnamed;

import android.app.IntentService;

import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterIntentServiceMembersInjector implements MembersInjector<HelpCenterIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<ApiService> repositoryProvider;

  public HelpCenterIntentServiceMembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<ApiService> repositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(HelpCenterIntentService instance) {
    // A null service is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // helpApi is filled only when this injector runs, not when the service is constructed.
    instance.helpApi = repositoryProvider.get();
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static MembersInjector<HelpCenterIntentService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<ApiService> repositoryProvider) {
    return new HelpCenterIntentServiceMembersInjector(supertypeInjector, repositoryProvider);
  }
}
