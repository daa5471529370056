/*
 * Builds InspectionDetailPresenter instances for a Dagger graph. Each get() call creates a new
 * presenter from the provider's ApiService and then runs member injection on it, so no instance is
 * cached here.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionDetailPresenterFactory implements Factory<InspectionDetailPresenter> {
  private final MembersInjector<InspectionDetailPresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public InspectionDetailPresenterFactory(
      MembersInjector<InspectionDetailPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionDetailPresenter get() {
    return newInstance();
  }

  public static Factory<InspectionDetailPresenter> create(
      MembersInjector<InspectionDetailPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new InspectionDetailPresenterFactory(membersInjector, repositoryProvider);
  }

  public InspectionDetailPresenter newInstance() {
    // Constructor injection comes first and member injection second, so injected members are set
    // on a fully constructed presenter.
    InspectionDetailPresenter instance = new InspectionDetailPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
