/*
 * Dagger factory for HouseInspectPresenter. Each get builds a new presenter with an ApiService
 * from the provider, then runs the members injector on it so any injected fields are filled.
 * create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseInspectPresenter_Factory implements Factory<HouseInspectPresenter> {
  private final MembersInjector<HouseInspectPresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public HouseInspectPresenter_Factory(
      MembersInjector<HouseInspectPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    // These asserts are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HouseInspectPresenter get() {
    // Constructor injection happens first, then field injection on the finished object.
    HouseInspectPresenter presenter = new HouseInspectPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HouseInspectPresenter> create(
      MembersInjector<HouseInspectPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {  
      return new HouseInspectPresenter_Factory(membersInjector, repositoryProvider);
  }
}
