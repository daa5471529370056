/*
 * Dagger factory for AddressSearchPresenter. Each get() constructs a new presenter with an
 * ApiService from the provider, then runs the members injector to set its @Inject fields before
 * returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressSearchPresenterFactory implements Factory<AddressSearchPresenter> {
  private final MembersInjector<AddressSearchPresenter> membersInjector;

  private final Provider<ApiService> dataServiceProvider;

  public AddressSearchPresenterFactory(
      MembersInjector<AddressSearchPresenter> membersInjector,
      Provider<ApiService> dataServiceProvider) {
    // These null checks run only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public AddressSearchPresenter get() {
    AddressSearchPresenter instance = new AddressSearchPresenter(dataServiceProvider.get());
    // Field injection needs the constructed instance, so it must come after the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressSearchPresenter> create(
      MembersInjector<AddressSearchPresenter> membersInjector,
      Provider<ApiService> dataServiceProvider) {
    return new AddressSearchPresenterFactory(membersInjector, dataServiceProvider);
  }
}
