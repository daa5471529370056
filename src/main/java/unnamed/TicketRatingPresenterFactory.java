/*
 * Creates a TicketRatingPresenter on each get(). It builds one with the ApiService from the
 * repository provider, then lets the members injector fill its fields before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class TicketRatingPresenterFactory implements Factory<TicketRatingPresenter> {
  private final MembersInjector<TicketRatingPresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;
  public TicketRatingPresenterFactory(MembersInjector<TicketRatingPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }
  public static Factory<TicketRatingPresenter> create(MembersInjector<TicketRatingPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    return new TicketRatingPresenterFactory(membersInjector, repositoryProvider);
  }
  @Override
  public TicketRatingPresenter get() {
    // Construction happens first, so members set by the injector are not available inside the
    // constructor.
    TicketRatingPresenter presenter = new TicketRatingPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }
}
