/*
 * Produces a new InspectionTaskPresenter on each get() using an ApiService from its provider, then
 * runs the members injector on it before returning it; create is a static wrapper for the
 * constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionTaskPresenter_Factory implements Factory<InspectionTaskPresenter> {
  private final MembersInjector<InspectionTaskPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;

  public InspectionTaskPresenter_Factory(
      MembersInjector<InspectionTaskPresenter> membersInjector,
      Provider<ApiService> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public InspectionTaskPresenter get() {
    // The provider is asked on every call, so whether presenters share an ApiService depends on
    // how that provider is bound.
    InspectionTaskPresenter presenter = new InspectionTaskPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionTaskPresenter> create(
      MembersInjector<InspectionTaskPresenter> membersInjector,
      Provider<ApiService> apiProvider) {
    return new InspectionTaskPresenter_Factory(membersInjector, apiProvider);
  }
}
