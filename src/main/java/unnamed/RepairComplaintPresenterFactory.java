/*
 * Builds a new RepairComplaintPresenter on every get() call, with no caching: the provider's
 * ApiService goes into the constructor, then members injection runs on the finished instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairComplaintPresenterFactory implements Factory<RepairComplaintPresenter> {
  private final MembersInjector<RepairComplaintPresenter> membersInjector;
  private final Provider<ApiService> provider;

  public RepairComplaintPresenterFactory(
      MembersInjector<RepairComplaintPresenter> membersInjector,
      Provider<ApiService> provider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RepairComplaintPresenter get() {
    return createInstance();
  }

  public static Factory<RepairComplaintPresenter> create(
      MembersInjector<RepairComplaintPresenter> membersInjector,
      Provider<ApiService> provider) {
    return new RepairComplaintPresenterFactory(membersInjector, provider);
  }

  public RepairComplaintPresenter createInstance() {
    RepairComplaintPresenter instance = new RepairComplaintPresenter(provider.get());
    // Members injection runs after construction because it needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
