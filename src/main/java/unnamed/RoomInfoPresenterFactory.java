/*
 * Dagger factory that builds a new RoomInfoPresenter on every get(). It gives the constructor an
 * ApiService from its provider, then applies the members injector before returning the presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomInfoPresenterFactory
  implements Factory<RoomInfoPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<RoomInfoPresenter> membersInjector;

  /**
   * The constructor takes the injector before the provider, the reverse of the field order. The
   * asserts act only when assertions are enabled.
   */
  public RoomInfoPresenterFactory(MembersInjector<RoomInfoPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static Factory<RoomInfoPresenter> create(MembersInjector<RoomInfoPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    return new RoomInfoPresenterFactory(membersInjector, apiServiceProvider);
  }

  @Override
  public RoomInfoPresenter get()
  {
    RoomInfoPresenter presenter = new RoomInfoPresenter(this.apiServiceProvider.get());
    // Runs after construction, so inherited injectable members are filled in too.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
