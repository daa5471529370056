/*
 * Creates a TicketDetailPresenter on each get(). It constructs one with the ApiService from the
 * repository provider, then runs the members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class TicketDetailPresenterFactory implements Factory<TicketDetailPresenter> {
  private final MembersInjector<TicketDetailPresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;
  public TicketDetailPresenterFactory(MembersInjector<TicketDetailPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }
  public static Factory<TicketDetailPresenter> create(MembersInjector<TicketDetailPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    return new TicketDetailPresenterFactory(membersInjector, repositoryProvider);
  }
  @Override
  public TicketDetailPresenter get() {
    TicketDetailPresenter presenter = new TicketDetailPresenter(repositoryProvider.get());
    // Member injection happens after construction, so any fields it sets are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }
}
