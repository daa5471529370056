package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SignPointCheckPresenter instances to the injection graph. get() builds a new presenter
 * from the provided ApiService and then injects its members. create wraps the constructor so both
 * dependencies are passed the same way.
 */
public final class SignPointCheckPresenterFactory implements Factory<SignPointCheckPresenter> {
  private final MembersInjector<SignPointCheckPresenter> signPointCheckPresenterMembersInjector;

  private final Provider<ApiService> propertyRepositoryProvider;

  public SignPointCheckPresenterFactory(
      MembersInjector<SignPointCheckPresenter> signPointCheckPresenterMembersInjector,
      Provider<ApiService> propertyRepositoryProvider) {
    // The assertions check arguments only when assertions are enabled at runtime.
    assert signPointCheckPresenterMembersInjector != null;
    this.signPointCheckPresenterMembersInjector = signPointCheckPresenterMembersInjector;
    assert propertyRepositoryProvider != null;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public SignPointCheckPresenter get() {
    // The presenter is built first and its members injected after, since member injection needs an
    // instance to write into.
    SignPointCheckPresenter instance =
        new SignPointCheckPresenter(propertyRepositoryProvider.get());
    signPointCheckPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignPointCheckPresenter> create(
      MembersInjector<SignPointCheckPresenter> signPointCheckPresenterMembersInjector,
      Provider<ApiService> propertyRepositoryProvider) {
    return new SignPointCheckPresenterFactory(
        signPointCheckPresenterMembersInjector, propertyRepositoryProvider);
  }
}
