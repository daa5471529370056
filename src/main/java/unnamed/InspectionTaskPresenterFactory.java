/*
 * Creates a new InspectionTaskPresenter2 on every get() call. It passes the provider's ApiService
 * to the constructor and then runs member injection on the result.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionTaskPresenterFactory implements Factory<InspectionTaskPresenter2> {
  private final MembersInjector<InspectionTaskPresenter2> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public InspectionTaskPresenterFactory(
      MembersInjector<InspectionTaskPresenter2> membersInjector,
      Provider<ApiService> repositoryProvider) {
    // Checked only when assertions are enabled. Otherwise nulls are stored and fail on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionTaskPresenter2 get() {
    return newInstance();
  }

  public static Factory<InspectionTaskPresenter2> create(
      MembersInjector<InspectionTaskPresenter2> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new InspectionTaskPresenterFactory(membersInjector, repositoryProvider);
  }
  public InspectionTaskPresenter2 newInstance() {
    // Each presenter gets its repository from the provider at creation time, so whether
    // repositories are shared depends on that provider.
    InspectionTaskPresenter2 instance = new InspectionTaskPresenter2(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
