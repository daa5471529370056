/*
 * Fills a HelpCenterFeedBackFragment's injected fields. The BaseFragment supertype injector runs
 * first, and then the fragment's presenter field gets a HelpCenterFeedBackPresenter from the
 * provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterFeedBackFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterFeedBackFragmentMembersInjector implements MembersInjector<HelpCenterFeedBackFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HelpCenterFeedBackPresenter> presenterProvider;

  public HelpCenterFeedBackFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HelpCenterFeedBackPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterFeedBackFragment instance) {
    // A null fragment is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so the instance depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static MembersInjector<HelpCenterFeedBackFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HelpCenterFeedBackPresenter> presenterProvider) {
    return new HelpCenterFeedBackFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
