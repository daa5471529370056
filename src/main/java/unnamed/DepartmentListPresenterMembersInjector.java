/*
 * Sets the @Inject field userSession on a DepartmentListPresenter. It runs the BasePresenter
 * injector first, so superclass fields are filled before the subclass field. The static create
 * method builds the injector from its two collaborators.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentListPresenterMembersInjector
    implements MembersInjector<DepartmentListPresenter> {
  private final MembersInjector<BasePresenter<DepartmentListView>> supertypeInjector;

  private final Provider<PropertyPreferences> userSessionProvider;

  public DepartmentListPresenterMembersInjector(
      MembersInjector<BasePresenter<DepartmentListView>> supertypeInjector,
      Provider<PropertyPreferences> userSessionProvider) {
    // These checks are assertions only and are skipped when assertions are disabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(DepartmentListPresenter instance) {
    // A null presenter is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on each injection.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<DepartmentListPresenter> create(
      MembersInjector<BasePresenter<DepartmentListView>> supertypeInjector,
      Provider<PropertyPreferences> userSessionProvider) {
    return new DepartmentListPresenterMembersInjector(supertypeInjector, userSessionProvider);
  }
}
