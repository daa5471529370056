/*
 * Dagger factory that builds a new HouseRoomPresenter on each get(). It passes an ApiService from
 * its provider to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseRoomPresenterFactory
  implements Factory<HouseRoomPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<HouseRoomPresenter> membersInjector;

  /**
   * The parameters come in the order injector, then provider, which is the reverse of the field
   * order. The asserts act only when assertions are enabled.
   */
  public HouseRoomPresenterFactory(MembersInjector<HouseRoomPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static Factory<HouseRoomPresenter> create(MembersInjector<HouseRoomPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    return new HouseRoomPresenterFactory(membersInjector, apiServiceProvider);
  }

  @Override
  public HouseRoomPresenter get()
  {
    HouseRoomPresenter presenter = new HouseRoomPresenter(this.apiServiceProvider.get());
    // Runs after construction so that injectable members the presenter inherits are filled in as
    // well.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
