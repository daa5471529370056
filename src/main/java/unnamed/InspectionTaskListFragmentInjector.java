/*
 * Members injector for InspectionTaskListFragment: it first applies the injector for
 * RefreshRecyclerFragment over a list of InspectionTaskData, which covers inherited fields, then
 * sets presenter from an InspectionTaskPresenter provider. The static create method is a plain
 * wrapper around the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.devices.InspectionTaskListFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class InspectionTaskListFragmentInjector
    implements MembersInjector<InspectionTaskListFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<InspectionTaskData>>> membersInjector;
  private final Provider<InspectionTaskPresenter> presenterProvider;

  public InspectionTaskListFragmentInjector(
      MembersInjector<RefreshRecyclerFragment<List<InspectionTaskData>>> membersInjector,
      Provider<InspectionTaskPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InspectionTaskListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // presenter is set last, after the inherited fields are filled.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InspectionTaskListFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<InspectionTaskData>>> membersInjector,
      Provider<InspectionTaskPresenter> presenterProvider) {
    return new InspectionTaskListFragmentInjector(membersInjector, presenterProvider);
  }
}
