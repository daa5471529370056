/*
 * Fills the injectable fields of a QualityCheckPlanFragment. The BaseFragment injector runs first
 * for the inherited fields. Then the presenter, the PropertyPreferences instance stored as session
 * and the event bus helper are taken from their providers and assigned. create only wraps the
 * constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckPlanFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityCheckPlanFragment_MembersInjector implements MembersInjector<QualityCheckPlanFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<QualityCheckPlanPresenter> presenterProvider;
    private final Provider<PropertyPreferences> preferencesProvider;
    private final Provider<EventBusProvider> helperProvider;

    public QualityCheckPlanFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<QualityCheckPlanPresenter> presenterProvider, Provider<PropertyPreferences> preferencesProvider, Provider<EventBusProvider> helperProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(QualityCheckPlanFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are set before the subclass fields, following the class hierarchy.
        baseInjector.injectMembers(instance);
        // Each injection calls get() again; whether that yields a shared or a fresh object depends
        // on the provider's scope.
        instance.presenter = presenterProvider.get();
        instance.session = preferencesProvider.get();
        instance.eventBus = helperProvider.get();
    }

    public static MembersInjector<QualityCheckPlanFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<QualityCheckPlanPresenter> presenterProvider, Provider<PropertyPreferences> preferencesProvider, Provider<EventBusProvider> helperProvider) {
        return new QualityCheckPlanFragment_MembersInjector(baseInjector, presenterProvider, preferencesProvider, helperProvider);
    }
}
