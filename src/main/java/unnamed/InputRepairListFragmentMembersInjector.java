/*
 * Supplies the list fragment with an EventBusProvider and a HouseInfoPresenter, each taken from
 * its own provider on every injectMembers call. The constructor stores the three collaborators.
 * Injection runs the base-class step before setting the fragment's own fields.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.repair.InputRepairListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseFragment fields, then eventBus and presenter on the fragment. Both are
 * assigned directly, so they must stay non-private.
 */
public final class InputRepairListFragmentMembersInjector implements MembersInjector<InputRepairListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<EventBusProvider> draftStoreProvider;
  private final Provider<HouseInfoPresenter> houseInfoPresenterProvider;

  /**
   * Arguments come in the same order as in create. The asserts check them only when assertions are
   * enabled.
   */
  public InputRepairListFragmentMembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<EventBusProvider> draftStoreProvider,
      Provider<HouseInfoPresenter> houseInfoPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert draftStoreProvider != null;
    this.draftStoreProvider = draftStoreProvider;
    assert houseInfoPresenterProvider != null;
    this.houseInfoPresenterProvider = houseInfoPresenterProvider;
  }

  @Override
  public void injectMembers(InputRepairListFragment instance) {
    // A null instance throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.eventBus = draftStoreProvider.get();
    // If this provider is HouseInfoPresenterFactory, each injection builds a new presenter.
    instance.presenter = houseInfoPresenterProvider.get();
  }

  public static MembersInjector<InputRepairListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<EventBusProvider> draftStoreProvider,
      Provider<HouseInfoPresenter> houseInfoPresenterProvider) {
    return new InputRepairListFragmentMembersInjector(
        supertypeInjector, draftStoreProvider, houseInfoPresenterProvider);
  }
}
