/*
 * Sets the field-injected PropertyPreferences and LocalDataDao on a QualityCheckPlanPresenter
 * after construction, first delegating to the BasePresenter injector for inherited members. The
 * presenter factory calls it right after building the presenter.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityCheckPlanPresenter_MembersInjector implements MembersInjector<QualityCheckPlanPresenter> {
    private final MembersInjector<BasePresenter<QualityCheckPlanView>> baseInjector;
    private final Provider<PropertyPreferences> preferencesProvider;
    private final Provider<LocalDataDao> repositoryProvider;

    public QualityCheckPlanPresenter_MembersInjector(MembersInjector<BasePresenter<QualityCheckPlanView>> baseInjector, Provider<PropertyPreferences> preferencesProvider, Provider<LocalDataDao> repositoryProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(QualityCheckPlanPresenter instance) {
        if (instance == null) {
            // A null target is rejected up front with a NullPointerException and a clear message.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Assigns the package-private fields directly, which works only because this class is in
        // the presenter's package.
        instance.preferences = preferencesProvider.get();
        instance.repository = repositoryProvider.get();
    }

    public static MembersInjector<QualityCheckPlanPresenter> create(MembersInjector<BasePresenter<QualityCheckPlanView>> baseInjector, Provider<PropertyPreferences> preferencesProvider, Provider<LocalDataDao> repositoryProvider) {
        return new QualityCheckPlanPresenter_MembersInjector(baseInjector, preferencesProvider, repositoryProvider);
    }
}
