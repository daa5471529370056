/*
 * Dagger Factory that builds a new AddressBookPresenter on every get(). It passes an ApiService
 * and a LocalDataDao from their providers to the constructor, then runs the members injector over
 * the new object before returning it. create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookPresenterFactory implements Factory<AddressBookPresenter> {
  private final MembersInjector<AddressBookPresenter> membersInjector;

  private final Provider<ApiService> dataManagerProvider;

  private final Provider<LocalDataDao> repositoryProvider;

  public AddressBookPresenterFactory(
      MembersInjector<AddressBookPresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> repositoryProvider) {
    // The providers are checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressBookPresenter get() {
    return newPresenter();
  }

  public AddressBookPresenter newPresenter() {
    AddressBookPresenter presenter =
        new AddressBookPresenter(dataManagerProvider.get(), repositoryProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on any injected
    // fields or methods.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddressBookPresenter> create(
      MembersInjector<AddressBookPresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> repositoryProvider) {
    return new AddressBookPresenterFactory(membersInjector, dataManagerProvider, repositoryProvider);
  }
}
