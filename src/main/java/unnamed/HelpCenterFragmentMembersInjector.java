/*
 * Fills a HelpCenterFragment's injected fields. The BaseFragment injector runs first, and then the
 * fragment's presenter field gets a HelpCenterPresenter from the provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterFragmentMembersInjector implements MembersInjector<HelpCenterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HelpCenterPresenter> presenterProvider;

  public HelpCenterFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HelpCenterPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    // A null fragment is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so the instance depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static MembersInjector<HelpCenterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HelpCenterPresenter> presenterProvider) {
    return new HelpCenterFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
