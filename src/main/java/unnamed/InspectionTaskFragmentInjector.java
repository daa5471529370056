/*
 * Members injector for InspectionTaskFragment: after the BaseFragment injector runs, it sets
 * presenter from an InspectionTaskPresenter2 provider, userManager from a PropertyPreferences
 * provider and deviceManager from an ApiService provider. Each injectMembers call asks all three
 * providers again. create just calls the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionTaskFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionTaskFragmentInjector
    implements MembersInjector<InspectionTaskFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<InspectionTaskPresenter2> presenterProvider;
  /**
   * This provider, named adapterProvider, supplies the PropertyPreferences.
   */
  private final Provider<PropertyPreferences> adapterProvider;
  private final Provider<ApiService> dataSourceProvider;

  public InspectionTaskFragmentInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<InspectionTaskPresenter2> presenterProvider,
      Provider<PropertyPreferences> adapterProvider,
      Provider<ApiService> dataSourceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // throws NullPointerException at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(InspectionTaskFragment instance) {
    // A null fragment throws NullPointerException before the supertype injector or any provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // The PropertyPreferences from adapterProvider lands in userManager, and the ApiService from
    // dataSourceProvider in deviceManager.
    instance.userManager = adapterProvider.get();
    instance.deviceManager = dataSourceProvider.get();
  }

  public static MembersInjector<InspectionTaskFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<InspectionTaskPresenter2> presenterProvider,
      Provider<PropertyPreferences> adapterProvider,
      Provider<ApiService> dataSourceProvider) {
    return new InspectionTaskFragmentInjector(
        membersInjector, presenterProvider, adapterProvider, dataSourceProvider);
  }
}
