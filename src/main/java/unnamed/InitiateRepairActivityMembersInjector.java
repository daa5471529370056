/*
 * Fills the injectable fields of InitiateRepairActivity. injectMembers first lets the BaseActivity
 * injector set the inherited fields. It then assigns the repair presenter, the PropertyPreferences
 * instance and the EventBusProvider from their providers. The fields are assigned directly from
 * another package, so they must stay public.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.repair.InitiateRepairActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitiateRepairActivityMembersInjector implements MembersInjector<InitiateRepairActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RepairSubmitPresenter> presenterProvider;
  private final Provider<PropertyPreferences> userInfoProvider;
  private final Provider<EventBusProvider> draftStoreProvider;

  public InitiateRepairActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RepairSubmitPresenter> presenterProvider,
      Provider<PropertyPreferences> userInfoProvider,
      Provider<EventBusProvider> draftStoreProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert draftStoreProvider != null;
    this.draftStoreProvider = draftStoreProvider;
  }

  @Override
  public void injectMembers(InitiateRepairActivity instance) {
    // A null instance fails at once with a descriptive NullPointerException, before any provider
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so the activity's own fields are assigned on top of an
    // initialised base.
    supertypeInjector.injectMembers(instance);
    // Each get asks the provider again. Whether that returns a shared or a fresh object depends on
    // the provider.
    instance.repairPresenter = presenterProvider.get();
    instance.userManager = userInfoProvider.get();
    instance.eventBus = draftStoreProvider.get();
  }

  /**
   * Static shorthand for the constructor, taking the same arguments.
   */
  public static MembersInjector<InitiateRepairActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RepairSubmitPresenter> presenterProvider,
      Provider<PropertyPreferences> userInfoProvider,
      Provider<EventBusProvider> draftStoreProvider) {
    return new InitiateRepairActivityMembersInjector(
        supertypeInjector, presenterProvider, userInfoProvider, draftStoreProvider);
  }
}
