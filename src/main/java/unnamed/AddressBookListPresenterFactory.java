/*
 * Dagger factory that builds an AddressBookListPresenter. It passes an ApiService from the
 * provider to the constructor, then runs the members injector to fill the @Inject fields, and
 * returns a new instance on each get().
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookListPresenterFactory implements Factory<AddressBookListPresenter> {
  private final MembersInjector<AddressBookListPresenter> membersInjector;

  private final Provider<ApiService> dataServiceProvider;

  public AddressBookListPresenterFactory(
      MembersInjector<AddressBookListPresenter> membersInjector,
      Provider<ApiService> dataServiceProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public AddressBookListPresenter get() {
    AddressBookListPresenter instance = new AddressBookListPresenter(dataServiceProvider.get());
    // Field injection must follow construction, because userSession can only be set on an existing
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressBookListPresenter> create(
      MembersInjector<AddressBookListPresenter> membersInjector,
      Provider<ApiService> dataServiceProvider) {
    return new AddressBookListPresenterFactory(membersInjector, dataServiceProvider);
  }
}
