/*
 * Dagger members injector for RepairTypePresenter. It first fills fields declared on
 * BasePresenter, then assigns navigator from its provider. Instances are obtained through create.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairTypePresenterMembersInjector implements MembersInjector<RepairTypePresenter> {
  private final MembersInjector<BasePresenter<RepairTypeView>> basePresenterMembersInjector;
  private final Provider<PropertyPreferences> navigatorProvider;

  public RepairTypePresenterMembersInjector(
      MembersInjector<BasePresenter<RepairTypeView>> basePresenterMembersInjector,
      Provider<PropertyPreferences> navigatorProvider) {
    // Asserts only run when enabled by the runtime. Otherwise a null argument fails later, in
    // injectMembers.
    assert basePresenterMembersInjector != null;
    this.basePresenterMembersInjector = basePresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RepairTypePresenter> create(
      MembersInjector<BasePresenter<RepairTypeView>> basePresenterMembersInjector,
      Provider<PropertyPreferences> navigatorProvider) {
    return new RepairTypePresenterMembersInjector(basePresenterMembersInjector, navigatorProvider);
  }

  @Override
  public void injectMembers(RepairTypePresenter instance) {
    // Null is rejected explicitly before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter fields are injected first, so they are ready before subclass fields.
    basePresenterMembersInjector.injectMembers(instance);
    // Each injection pulls a value from the provider, whose scope decides if it is shared.
    instance.navigator = navigatorProvider.get();
  }
}
