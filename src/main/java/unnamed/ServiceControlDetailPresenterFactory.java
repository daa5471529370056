/*
 * Dagger factory that builds a new ServiceControlDetailPresenter on every get(). It passes the API
 * service from its provider to the constructor, then runs the members injector on the new
 * instance. create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceControlDetailPresenterFactory implements Factory<ServiceControlDetailPresenter> {
  private final MembersInjector<ServiceControlDetailPresenter> membersInjector;
  private final Provider<ApiService> provider;

  public ServiceControlDetailPresenterFactory(MembersInjector<ServiceControlDetailPresenter> membersInjector, Provider<ApiService> provider) {
    // These asserts only run when assertions are enabled. Otherwise null collaborators are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ServiceControlDetailPresenter get() {
    return createPresenter();
  }

  public ServiceControlDetailPresenter createPresenter() {
    // Construction comes before member injection, so injected members are set on an already-built
    // presenter.
    ServiceControlDetailPresenter serviceControlDetailPresenter = new ServiceControlDetailPresenter(provider.get());
    this.membersInjector.injectMembers(serviceControlDetailPresenter);
    return serviceControlDetailPresenter;
  }

  public static Factory<ServiceControlDetailPresenter> create(MembersInjector<ServiceControlDetailPresenter> membersInjector, Provider<ApiService> provider) {
    return new ServiceControlDetailPresenterFactory(membersInjector, provider);
  }
}
