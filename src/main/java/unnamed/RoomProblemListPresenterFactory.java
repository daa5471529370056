/*
 * Dagger factory that returns a new RoomProblemListPresenter from every get(). It passes an
 * ApiService from its provider to the constructor, then runs the members injector on the
 * presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomProblemListPresenterFactory
  implements Factory<RoomProblemListPresenter>
{
  private final Provider<ApiService> apiServiceProvider;
  private final MembersInjector<RoomProblemListPresenter> membersInjector;

  /**
   * The parameter order is injector, then provider, unlike the field order. The asserts act only
   * when assertions are enabled.
   */
  public RoomProblemListPresenterFactory(MembersInjector<RoomProblemListPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static Factory<RoomProblemListPresenter> create(MembersInjector<RoomProblemListPresenter> membersInjector, Provider<ApiService> apiServiceProvider)
  {
    return new RoomProblemListPresenterFactory(membersInjector, apiServiceProvider);
  }

  @Override
  public RoomProblemListPresenter get()
  {
    RoomProblemListPresenter presenter = new RoomProblemListPresenter(this.apiServiceProvider.get());
    // Runs after construction so that inherited injectable members are set as well.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
