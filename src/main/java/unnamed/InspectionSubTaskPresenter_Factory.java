/*
 * Creates an InspectionSubTaskPresenter on each get() call with an ApiService from its provider,
 * then runs the members injector on it; create builds the factory from the same two sources.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionSubTaskPresenter_Factory
    implements Factory<InspectionSubTaskPresenter> {
  private final MembersInjector<InspectionSubTaskPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;

  public InspectionSubTaskPresenter_Factory(
      MembersInjector<InspectionSubTaskPresenter> membersInjector,
      Provider<ApiService> apiProvider) {
    // These asserts run only with assertions enabled, so otherwise a null provider surfaces at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public InspectionSubTaskPresenter get() {
    InspectionSubTaskPresenter presenter = new InspectionSubTaskPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionSubTaskPresenter> create(
      MembersInjector<InspectionSubTaskPresenter> membersInjector,
      Provider<ApiService> apiProvider) {
    return new InspectionSubTaskPresenter_Factory(membersInjector, apiProvider);
  }
}
