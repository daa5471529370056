/*
 * Builds a new WhiteNodePresenter on every get() call, with no caching: the provider's ApiService
 * goes into the constructor, then members injection runs on the finished instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteNodePresenterFactory implements Factory<WhiteNodePresenter> {
  private final MembersInjector<WhiteNodePresenter> membersInjector;
  private final Provider<ApiService> provider;

  public WhiteNodePresenterFactory(
      MembersInjector<WhiteNodePresenter> membersInjector,
      Provider<ApiService> provider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WhiteNodePresenter get() {
    return createInstance();
  }

  public static Factory<WhiteNodePresenter> create(
      MembersInjector<WhiteNodePresenter> membersInjector,
      Provider<ApiService> provider) {
    return new WhiteNodePresenterFactory(membersInjector, provider);
  }

  public WhiteNodePresenter createInstance() {
    WhiteNodePresenter instance = new WhiteNodePresenter(provider.get());
    // Members injection comes after construction because it needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
