/*
 * Dagger members injector for the fragment that lists ServiceControlWhiteNodeData rows. It first
 * runs the injector for the generic refresh-list parent type, then sets the fragment's presenter
 * from the provider. injectMembers simply delegates to injectFragment.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WhiteNodeFragmentInjector implements MembersInjector<MyServiceControlWhiteNodeFragment> {
    private final MembersInjector<RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>> membersInjector;
    private final Provider<WhiteNodePresenter> provider;

    public WhiteNodeFragmentInjector(MembersInjector<RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>> membersInjector, Provider<WhiteNodePresenter> provider) {
        // These asserts only run when assertions are enabled. Otherwise null collaborators are
        // stored without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MyServiceControlWhiteNodeFragment> create(MembersInjector<RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>> membersInjector, Provider<WhiteNodePresenter> provider) {
        return new WhiteNodeFragmentInjector(membersInjector, provider);
    }

    @Override
    public void injectMembers(MyServiceControlWhiteNodeFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyServiceControlWhiteNodeFragment whiteNodeFragment) {
        // A null fragment fails with an explicit NullPointerException before any injection
        // happens.
        if (whiteNodeFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Parent members are injected first, then the presenter field receives whatever the
            // provider returns on this call.
            this.membersInjector.injectMembers(whiteNodeFragment);
            whiteNodeFragment.presenter = this.provider.get();
        }
    }
}
