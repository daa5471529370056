/*
 * Dagger factory for RepairTypePresenter. It constructs the presenter with an ApiService, then
 * fills its @Inject fields through the members injector. Every get call returns a new instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairTypePresenterFactory implements Factory<RepairTypePresenter> {
  private final MembersInjector<RepairTypePresenter> membersInjector;
  private final Provider<ApiService> dataManagerProvider;

  public RepairTypePresenterFactory(
      MembersInjector<RepairTypePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RepairTypePresenter get() {
    // The ApiService comes from its provider on each get; its scope decides whether the instance
    // is shared.
    RepairTypePresenter instance =
        new RepairTypePresenter(
            dataManagerProvider.get());
    // Field injection must follow construction, so navigator is set only after this call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RepairTypePresenter> create(
      MembersInjector<RepairTypePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider) {
    return new RepairTypePresenterFactory(membersInjector, dataManagerProvider);
  }
}
