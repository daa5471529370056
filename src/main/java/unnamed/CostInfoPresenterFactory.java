/*
 * Dagger factory that builds a new CostInfoPresenter on every get(). It passes the API service
 * from its provider to the constructor, then runs the members injector on the new instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CostInfoPresenterFactory implements Factory<CostInfoPresenter> {
  private final MembersInjector<CostInfoPresenter> membersInjector;
  private final Provider<ApiService> provider;

  public CostInfoPresenterFactory(MembersInjector<CostInfoPresenter> membersInjector, Provider<ApiService> provider) {
    // These asserts only run when assertions are enabled, so otherwise null arguments are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CostInfoPresenter get() {
    return createPresenter();
  }

  public CostInfoPresenter createPresenter() {
    // The presenter is constructed first, with the service it needs, so that member injection runs
    // on a fully built object.
    CostInfoPresenter costInfoPresenter = new CostInfoPresenter(provider.get());
    this.membersInjector.injectMembers(costInfoPresenter);
    return costInfoPresenter;
  }

  public static Factory<CostInfoPresenter> create(MembersInjector<CostInfoPresenter> membersInjector, Provider<ApiService> provider) {
    return new CostInfoPresenterFactory(membersInjector, provider);
  }
}
