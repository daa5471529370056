/*
 * Fills HomePresenter's field-injected members for Dagger: it first runs the injector for the base
 * presenter type, then sets userSession from its provider. Each injectMembers call takes a new get
 * from the provider, and the provider's scope decides whether the value is shared.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dependency injector for {@code HomePresenter}.
 */
public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final MembersInjector<BasePresenter<HomeView>> baseInjector;

  private final Provider<PropertyPreferences> sessionProvider;

  public HomePresenterMembersInjector(
      MembersInjector<BasePresenter<HomeView>> baseInjector,
      Provider<PropertyPreferences> sessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null target fails here with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the base type's injection first, so superclass fields are set before this class's own
    // fields.
    baseInjector.injectMembers(instance);
    instance.userSession = sessionProvider.get();
  }

  public static MembersInjector<HomePresenter> create(
      MembersInjector<BasePresenter<HomeView>> baseInjector,
      Provider<PropertyPreferences> sessionProvider) {
    return new HomePresenterMembersInjector(baseInjector, sessionProvider);
  }
}
