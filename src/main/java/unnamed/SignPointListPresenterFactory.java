package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SignPointListPresenter instances for injection. Each get() constructs one from the
 * provided ApiService and then runs the members injector on it. create is the static equivalent of
 * the constructor.
 */
public final class SignPointListPresenterFactory implements Factory<SignPointListPresenter> {
  private final MembersInjector<SignPointListPresenter> signPointListPresenterMembersInjector;

  private final Provider<ApiService> propertyRepositoryProvider;

  public SignPointListPresenterFactory(
      MembersInjector<SignPointListPresenter> signPointListPresenterMembersInjector,
      Provider<ApiService> propertyRepositoryProvider) {
    // Only enforced when the JVM runs with assertions enabled.
    assert signPointListPresenterMembersInjector != null;
    this.signPointListPresenterMembersInjector = signPointListPresenterMembersInjector;
    assert propertyRepositoryProvider != null;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public SignPointListPresenter get() {
    // The instance must exist before injectMembers can fill its fields, so construction comes
    // first.
    SignPointListPresenter instance =
        new SignPointListPresenter(propertyRepositoryProvider.get());
    signPointListPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignPointListPresenter> create(
      MembersInjector<SignPointListPresenter> signPointListPresenterMembersInjector,
      Provider<ApiService> propertyRepositoryProvider) {
    return new SignPointListPresenterFactory(
        signPointListPresenterMembersInjector, propertyRepositoryProvider);
  }
}
