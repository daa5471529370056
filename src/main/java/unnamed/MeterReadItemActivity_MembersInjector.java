/*
 * Dagger member injector for MeterReadItemActivity: injectMembers delegates to injectActivity,
 * which rejects null, fills the BaseActivity members through the parent injector, then sets the
 * presenter field from its provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meter.MeterReadItemActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterReadItemActivity_MembersInjector implements MembersInjector<MeterReadItemActivity> {
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<MeterReadItemPresenter> presenterProvider;

    public MeterReadItemActivity_MembersInjector(
            MembersInjector<BaseActivity> membersInjector,
            Provider<MeterReadItemPresenter> presenterProvider) {
        // Asserts check only with assertions enabled; a null provider otherwise fails at the first
        // injection.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MeterReadItemActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(MeterReadItemActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
      // The base-class injector runs first so inherited members are ready before the activity's
      // own field is set.
      membersInjector.injectMembers(instance);
      // One provider get per injection; whether that yields a new or shared presenter depends on
      // the provider's binding.
      instance.presenter = presenterProvider.get();
    }


    public static MembersInjector<MeterReadItemActivity> create(
            MembersInjector<BaseActivity> membersInjector,    Provider<MeterReadItemPresenter> presenterProvider) {
        return new MeterReadItemActivity_MembersInjector(membersInjector,    presenterProvider);
    }
}
