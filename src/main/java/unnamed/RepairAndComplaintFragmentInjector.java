/*
 * Dagger members injector for the repair-and-complaint fragment. It first runs the injector for
 * the generic refresh-list parent type, then sets the fragment's presenter field from the
 * provider. create is a static shortcut for the constructor, and injectMembers simply delegates to
 * injectFragment.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class RepairAndComplaintFragmentInjector implements MembersInjector<MyServiceControlRepairAndComplaintFragment> {
    private final MembersInjector<RefreshRecyclerFragment<List<ListData>>> membersInjector;
    private final Provider<RepairComplaintPresenter> provider;

    public RepairAndComplaintFragmentInjector(MembersInjector<RefreshRecyclerFragment<List<ListData>>> membersInjector, Provider<RepairComplaintPresenter> provider) {
        // These asserts only run when assertions are enabled. Otherwise null collaborators are
        // stored without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MyServiceControlRepairAndComplaintFragment> create(MembersInjector<RefreshRecyclerFragment<List<ListData>>> membersInjector, Provider<RepairComplaintPresenter> provider) {
        return new RepairAndComplaintFragmentInjector(membersInjector, provider);
    }

    @Override
    public void injectMembers(MyServiceControlRepairAndComplaintFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyServiceControlRepairAndComplaintFragment repairComplaintFragment) {
        // A null fragment fails with an explicit NullPointerException before any injection
        // happens.
        if (repairComplaintFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Parent members are injected first, then the presenter field receives whatever the
            // provider returns on this call.
            this.membersInjector.injectMembers(repairComplaintFragment);
            repairComplaintFragment.presenter = this.provider.get();
        }
    }
}
