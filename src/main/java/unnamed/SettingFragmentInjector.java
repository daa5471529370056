/*
 * Dagger members injector for the settings fragment. It first injects the BaseFragment members,
 * then assigns the PropertyPreferences instance from the provider. injectMembers simply delegates
 * to injectFragment, and create is a static shortcut for the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlSettingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragmentInjector implements MembersInjector<MyServiceControlSettingFragment> {
    private final MembersInjector<BaseFragment> membersInjector;
    private final Provider<PropertyPreferences> provider;

    public SettingFragmentInjector(MembersInjector<BaseFragment> membersInjector, Provider<PropertyPreferences> provider) {
        // These asserts only run when assertions are enabled. Otherwise null collaborators are
        // stored without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MyServiceControlSettingFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<PropertyPreferences> provider) {
        return new SettingFragmentInjector(membersInjector, provider);
    }

    @Override
    public void injectMembers(MyServiceControlSettingFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyServiceControlSettingFragment settingFragment) {
        if (settingFragment == null) {
            // A null fragment fails with an explicit NullPointerException before any injection
            // happens.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.membersInjector.injectMembers(settingFragment);
            // The field named settingPresenter receives the PropertyPreferences instance, after
            // the base fragment's members have been injected.
            settingFragment.settingPresenter = this.provider.get();
        }
    }
}
