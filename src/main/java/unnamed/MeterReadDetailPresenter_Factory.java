/*
 * Dagger factory for MeterReadDetailPresenter: get calls createPresenter, which takes an
 * ApiService from the provider, constructs the presenter with it, then runs the members injector
 * on the new object. Nothing is cached here, so each get builds a fresh presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeterReadDetailPresenter_Factory
        implements Factory<MeterReadDetailPresenter> {
    private final MembersInjector<MeterReadDetailPresenter> membersInjector;
    private final Provider<ApiService> repositoryProvider;

    public MeterReadDetailPresenter_Factory(MembersInjector<MeterReadDetailPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // later as a NullPointerException in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MeterReadDetailPresenter get() {
        return createPresenter();
    }

    public MeterReadDetailPresenter createPresenter() {
        MeterReadDetailPresenter instance =
                new MeterReadDetailPresenter(repositoryProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }


    public static Factory<MeterReadDetailPresenter> create(
            MembersInjector<MeterReadDetailPresenter> membersInjector,
            Provider<ApiService> repositoryProvider) {
        return new MeterReadDetailPresenter_Factory(membersInjector, repositoryProvider);
    }
}
