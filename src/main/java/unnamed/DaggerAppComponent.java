/*
 * Dagger component that builds the app's object graph from one ApplicationModule. initialize
 * creates the providers in dependency order, each taking providers made before it. PropertyApi,
 * PropertyPreferences, LocalDataDao, Cache and ApiService are wrapped in ScopedProvider, so each
 * is created once per component, on first use. The three member injectors fill in the fields of
 * services passed to the inject methods from these same providers. Create one with
 * builder().initialize(module).build().
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.ui.callcenter.record.CallRecordRequestService;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterIntentService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<LocalDataDao> repositoryProvider;
    private Provider<ApiService> dataServiceProvider;
    private Provider<Application> applicationProvider;
    private Provider<Cache> cacheProvider;
    private Provider<EventBusProvider> sessionProvider;
    private MembersInjector<SyncIntentService> syncMembersInjector;
    private MembersInjector<CallRecordRequestService> callRecordMembersInjector;
    private Provider<PropertyApi> appServiceProvider;
    private Provider<PropertyPreferences> dataSourceProvider;
    private MembersInjector<HelpCenterIntentService> helpCenterMembersInjector;
    private Provider<DbOpenHelper> dbOpenHelperProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Scoped, so a single PropertyApi is shared by this component and every provider below
        // that uses it.
        this.appServiceProvider = ScopedProvider
                .create(ServiceFactory.create(builder.applicationModule));

        // Unscoped; each get asks the module again.
        this.contextProvider = ContextFactory.create(builder.applicationModule);

        // The preferences provider depends on contextProvider, so contextProvider must be assigned
        // before this line.
        this.dataSourceProvider = ScopedProvider
                .create(QualityCheckTaskRepositoryFactory.create(contextProvider));

        // DbOpenHelper is not scoped here. The scoped LocalDataDao below calls get on it only
        // once, so in practice one helper backs the DAO. noOp means no superclass members are
        // injected.
        this.dbOpenHelperProvider =
                DbOpenHelperFactory.create(
                        MembersInjectors.noOp(), contextProvider);

        this.repositoryProvider =
                ScopedProvider.create(
                        DataSourceFactory.create(dbOpenHelperProvider));

        // Scoped, so one Cache is shared by everything that asks for it.
        this.cacheProvider = ScopedProvider
                .create(CacheFactory.create(builder.applicationModule));

        // Not wrapped in ScopedProvider, so this component does not cache the EventBusProvider;
        // the single scoped Cache is passed to it.
        this.sessionProvider =
                EventBusProviderFactory.create(cacheProvider);

        // Depends on the API, preferences, DAO and event bus providers above, which is why those
        // are created first.
        this.dataServiceProvider =
                ScopedProvider.create(
                        TicketRepositoryFactory
                                .create(
                                        appServiceProvider,
                                        dataSourceProvider,
                                        repositoryProvider,
                                        sessionProvider));

        // The sync service gets the repository, preferences, API and local DAO. All of them come
        // from the same providers the accessors use, so injected and fetched instances match.
        this.syncMembersInjector =
                SyncIntentServiceInjector.create(
                        MembersInjectors.noOp(),
                        dataServiceProvider,
                        dataSourceProvider,
                        appServiceProvider,
                        repositoryProvider);

        // The call record service gets only the repository provider.
        this.callRecordMembersInjector =
                CallRecordRequestServiceMembersInjector.create(
                        MembersInjectors.noOp(),
                        dataServiceProvider);

        this.helpCenterMembersInjector =
                HelpCenterIntentServiceMembersInjector.create(
                        MembersInjectors.noOp(),
                        dataServiceProvider);

        this.applicationProvider =
                ApplicationFactory.create(builder.applicationModule);
    }

    /**
     * Each accessor calls get, so scoped objects are built the first time anything requests them.
     */
    @Override
    public PropertyApi getAppService() {
        return appServiceProvider.get();
    }

    @Override
    public void injectSyncService(SyncIntentService service) {
        syncMembersInjector.injectMembers(service);
    }

    @Override
    public void injectCallRecordService(CallRecordRequestService service) {
        callRecordMembersInjector.injectMembers(service);
    }

    @Override
    public void injectHelpCenterService(HelpCenterIntentService service) {
        helpCenterMembersInjector.injectMembers(service);
    }

    @Override
    public PropertyPreferences getPreferences() {
        return dataSourceProvider.get();
    }

    @Override
    public LocalDataDao getLocalDataDao() {
        return repositoryProvider.get();
    }

    @Override
    public ApiService getRepository() {
        return dataServiceProvider.get();
    }

    @Override
    public Cache getCache() {
        return cacheProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Fails early when initialize was never called, so no component exists without a module.
         */
        public AppComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder initialize(ApplicationModule applicationModule) {
            // Rejects null right away instead of waiting for build.
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
