/*
 * Builds a QualityCheckPlanPresenter for Dagger: get() constructs it with an ApiService from the
 * provider, then runs the members injector to set its injected fields before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityCheckPlanPresenter_Factory implements Factory<QualityCheckPlanPresenter> {
    private final MembersInjector<QualityCheckPlanPresenter> membersInjector;
    private final Provider<ApiService> provider;

    public QualityCheckPlanPresenter_Factory(MembersInjector<QualityCheckPlanPresenter> membersInjector, Provider<ApiService> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public QualityCheckPlanPresenter get() {
        // preferences and repository are still null here and inside the constructor; only the next
        // line sets them.
        QualityCheckPlanPresenter instance = new QualityCheckPlanPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<QualityCheckPlanPresenter> create(MembersInjector<QualityCheckPlanPresenter> membersInjector, Provider<ApiService> provider) {
        return new QualityCheckPlanPresenter_Factory(membersInjector, provider);
    }
}
