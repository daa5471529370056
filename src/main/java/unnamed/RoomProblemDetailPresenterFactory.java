/*
 * Dagger factory that creates a new RoomProblemDetailPresenter on each get(). It constructs the
 * presenter with an ApiService taken from its provider, then runs the members injector on it
 * before returning.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomProblemDetailPresenterFactory
  implements Factory<RoomProblemDetailPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<RoomProblemDetailPresenter> membersInjector;

  /**
   * The injector comes before the provider in the parameter list, the reverse of the field order.
   * The asserts act only when assertions are enabled.
   */
  public RoomProblemDetailPresenterFactory(MembersInjector<RoomProblemDetailPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static Factory<RoomProblemDetailPresenter> create(MembersInjector<RoomProblemDetailPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    return new RoomProblemDetailPresenterFactory(membersInjector, apiServiceProvider);
  }

  @Override
  public RoomProblemDetailPresenter get()
  {
    RoomProblemDetailPresenter presenter = new RoomProblemDetailPresenter(this.apiServiceProvider.get());
    // Runs after construction, so inherited injectable members are filled in too.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
