package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MeterReadTaskPresenter for Dagger, and creates a new instance on every get().
 */
public final class MeterReadTaskPresenterFactory implements Factory<MeterReadTaskPresenter> {
    private final MembersInjector<MeterReadTaskPresenter> membersInjector;
    private final Provider<ApiService> repositoryProvider;

    public MeterReadTaskPresenterFactory(MembersInjector<MeterReadTaskPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MeterReadTaskPresenter get() {
        MeterReadTaskPresenter instance = new MeterReadTaskPresenter(repositoryProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MeterReadTaskPresenter> create(
            MembersInjector<MeterReadTaskPresenter> membersInjector,
            Provider<ApiService> repositoryProvider) {
        return new MeterReadTaskPresenterFactory(membersInjector, repositoryProvider);
    }
}
