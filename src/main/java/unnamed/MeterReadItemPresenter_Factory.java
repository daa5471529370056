/*
 * Dagger factory for MeterReadItemPresenter: get calls createPresenter, which constructs the
 * presenter with an ApiService taken from the provider and then runs the members injector on it.
 * Nothing is cached, so every get returns a new presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeterReadItemPresenter_Factory
        implements Factory<MeterReadItemPresenter> {
    private final MembersInjector<MeterReadItemPresenter> membersInjector;
    private final Provider<ApiService> repositoryProvider;

    public MeterReadItemPresenter_Factory(MembersInjector<MeterReadItemPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
        // The null checks are asserts, active only with assertions enabled; a null argument
        // otherwise fails later inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MeterReadItemPresenter get() {
        return createPresenter();
    }

    public MeterReadItemPresenter createPresenter() {
        MeterReadItemPresenter instance = new MeterReadItemPresenter(repositoryProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }


    public static Factory<MeterReadItemPresenter> create(
            MembersInjector<MeterReadItemPresenter> membersInjector,
            Provider<ApiService> repositoryProvider) {
        return new MeterReadItemPresenter_Factory(membersInjector, repositoryProvider);
    }
}
