/*
 * Completes a RepairSubmitPresenter after construction. The BasePresenter injector runs first,
 * then userInfo is set from its provider. This injector sets only that field; the ApiService and
 * PropertyApi come through the constructor instead.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairSubmitPresenterMembersInjector implements MembersInjector<RepairSubmitPresenter> {
  private final MembersInjector<BasePresenter<RepairSubmitView>> supertypeInjector;
  private final Provider<PropertyPreferences> userInfoProvider;


  public RepairSubmitPresenterMembersInjector(
      MembersInjector<BasePresenter<RepairSubmitView>> supertypeInjector,
      Provider<PropertyPreferences> userInfoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(RepairSubmitPresenter instance) {
    // A null instance throws before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.userInfo = userInfoProvider.get();
  }

  /**
   * Static shorthand for the constructor, taking the same arguments.
   */
  public static MembersInjector<RepairSubmitPresenter> create(
      MembersInjector<BasePresenter<RepairSubmitView>> supertypeInjector,
      Provider<PropertyPreferences> userInfoProvider) {
    return new RepairSubmitPresenterMembersInjector(
        supertypeInjector,userInfoProvider);
  }
}
