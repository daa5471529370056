/*
 * Fills a HelpCenterDetailFragment's injected fields. The BaseFragment injector runs first for the
 * inherited fields, and then the fragment's presenter field gets a HelpCenterDetailPresenter from
 * the provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterDetailFragmentMembersInjector implements MembersInjector<HelpCenterDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HelpCenterDetailPresenter> presenterProvider;

  public HelpCenterDetailFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HelpCenterDetailPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterDetailFragment instance) {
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
  public static MembersInjector<HelpCenterDetailFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HelpCenterDetailPresenter> presenterProvider) {
    return new HelpCenterDetailFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
