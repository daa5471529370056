/*
 * Dagger members injector for GrabListFragment. Its base injector is typed for
 * RefreshRecyclerFragment over a list of GrabListData, so the inherited fields of that refreshable
 * list fragment are filled first, and then presenter is set from a GrabOrderPresenter provider.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.grabrepair.GrabListFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class GrabListFragmentMembersInjector implements MembersInjector<GrabListFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<GrabListData>>> baseMembersInjector;
  private final Provider<GrabOrderPresenter> presenterProvider;

  public GrabListFragmentMembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<GrabListData>>> baseMembersInjector,
      Provider<GrabOrderPresenter> presenterProvider) {
    // Java assert checks, active only when assertions are enabled; create passes its arguments
    // here unchanged.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GrabListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GrabListFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<GrabListData>>> baseMembersInjector,
      Provider<GrabOrderPresenter> presenterProvider) {
    return new GrabListFragmentMembersInjector(baseMembersInjector, presenterProvider);
  }
}
