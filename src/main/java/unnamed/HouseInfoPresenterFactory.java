/*
 * Builds HouseInfoPresenter instances for injection. get constructs a presenter with an ApiService
 * taken from the provider, then runs the members injector on it. Each get call yields a new
 * presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseInfoPresenterFactory implements Factory<HouseInfoPresenter> {
  private final MembersInjector<HouseInfoPresenter> houseInfoPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public HouseInfoPresenterFactory(
      MembersInjector<HouseInfoPresenter> houseInfoPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts check only when the JVM runs with assertions enabled.
    assert houseInfoPresenterMembersInjector != null;
    this.houseInfoPresenterMembersInjector = houseInfoPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HouseInfoPresenter get() {
    // Constructor injection happens first and field injection second, so injected fields are set
    // only after the constructor has run.
    HouseInfoPresenter presenter = new HouseInfoPresenter(apiServiceProvider.get());
    houseInfoPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HouseInfoPresenter> create(
      MembersInjector<HouseInfoPresenter> houseInfoPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HouseInfoPresenterFactory(houseInfoPresenterMembersInjector, apiServiceProvider);
  }
}
