/*
 * Fills the injectable fields of InputRepairContentFragment. The BaseFragment injector runs first,
 * then the eventBus field receives the EventBusProvider from its provider. create is a static
 * shorthand for the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.repair.InputRepairContentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputRepairContentFragmentMembersInjector implements MembersInjector<InputRepairContentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<EventBusProvider> draftStoreProvider;

  public InputRepairContentFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<EventBusProvider> draftStoreProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert draftStoreProvider != null;
    this.draftStoreProvider = draftStoreProvider;
  }

  @Override
  public void injectMembers(InputRepairContentFragment instance) {
    // Rejects null with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype step, so the base fields are ready first.
    instance.eventBus = draftStoreProvider.get();
  }

  public static MembersInjector<InputRepairContentFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<EventBusProvider> draftStoreProvider) {
    return new InputRepairContentFragmentMembersInjector(supertypeInjector, draftStoreProvider);
  }
}
