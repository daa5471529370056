/*
 * Members injector for InspectionDevicesListFragment: the RefreshRecyclerFragment injector for a
 * list of InspectionSubTaskData runs first, then presenter is set from an
 * InspectionSubTaskPresenter2 provider and userSession from a PropertyPreferences provider. The
 * static create method only wraps the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.ui.devices.InspectionDevicesListFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class InspectionDevicesListFragmentInjector
    implements MembersInjector<InspectionDevicesListFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<InspectionSubTaskData>>>
      membersInjector;
  private final Provider<InspectionSubTaskPresenter2> presenterProvider;
  /**
   * This provider, named adapterProvider, supplies the PropertyPreferences.
   */
  private final Provider<PropertyPreferences> adapterProvider;

  public InspectionDevicesListFragmentInjector(
      MembersInjector<RefreshRecyclerFragment<List<InspectionSubTaskData>>> membersInjector,
      Provider<InspectionSubTaskPresenter2> presenterProvider,
      Provider<PropertyPreferences> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // throws NullPointerException on the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(InspectionDevicesListFragment instance) {
    // A null fragment throws NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the two fields this class adds.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // The PropertyPreferences from adapterProvider goes into the userSession field.
    instance.userSession = adapterProvider.get();
  }

  public static MembersInjector<InspectionDevicesListFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<InspectionSubTaskData>>> membersInjector,
      Provider<InspectionSubTaskPresenter2> presenterProvider,
      Provider<PropertyPreferences> adapterProvider) {
    return new InspectionDevicesListFragmentInjector(
        membersInjector, presenterProvider, adapterProvider);
  }
}
