/*
 * Dagger member injector for MeterReadItemListFragment: injectMembers delegates to injectFragment,
 * which rejects null, runs the BaseFragment injector, then stores a MeterReadDetailPresenter from
 * its provider in the presenter field.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.meter.MeterReadItemListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterReadItemListFragment_MembersInjector
    implements MembersInjector<MeterReadItemListFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<MeterReadDetailPresenter> presenterProvider;

  public MeterReadItemListFragment_MembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<MeterReadDetailPresenter> presenterProvider) {
    // Asserts check only with assertions enabled; a null provider otherwise fails at the first
    // injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeterReadItemListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MeterReadItemListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The fragment receives the detail presenter type, not the item presenter that
    // MeterReadItemActivity gets.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MeterReadItemListFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<MeterReadDetailPresenter> presenterProvider) {
    return new MeterReadItemListFragment_MembersInjector(membersInjector, presenterProvider);
  }
}
