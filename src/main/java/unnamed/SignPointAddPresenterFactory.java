/*
 * Produces SignPointAddPresenter instances for the Dagger graph. Each get() constructs a new
 * presenter with an ApiService taken from the provider, then runs the members injector on it
 * before returning it. create is the static form of the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPointAddPresenterFactory implements Factory<SignPointAddPresenter> {
  private final MembersInjector<SignPointAddPresenter> signPointAddPresenterMembersInjector;

  private final Provider<ApiService> propertyRepositoryProvider;

  public SignPointAddPresenterFactory(
      MembersInjector<SignPointAddPresenter> signPointAddPresenterMembersInjector,
      Provider<ApiService> propertyRepositoryProvider) {
    // Assertions only fire with the JVM's assertion flag on; without it, nulls are stored as
    // given.
    assert signPointAddPresenterMembersInjector != null;
    this.signPointAddPresenterMembersInjector = signPointAddPresenterMembersInjector;
    assert propertyRepositoryProvider != null;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public SignPointAddPresenter get() {
    // Construction must happen before member injection, because injectMembers works on an existing
    // instance; the constructor receives the only required dependency.
    SignPointAddPresenter instance =
        new SignPointAddPresenter(propertyRepositoryProvider.get());
    signPointAddPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignPointAddPresenter> create(
      MembersInjector<SignPointAddPresenter> signPointAddPresenterMembersInjector,
      Provider<ApiService> propertyRepositoryProvider) {
    return new SignPointAddPresenterFactory(
        signPointAddPresenterMembersInjector, propertyRepositoryProvider);
  }
}
