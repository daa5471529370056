package unnamed;

import android.app.IntentService;

import com.belnevio.propertycommunity.data.SyncIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a SyncIntentService. Use the static create method to build one.
 */
public final class SyncIntentServiceInjector
  implements MembersInjector<SyncIntentService>
{
  private final MembersInjector<IntentService> baseInjector;
  private final Provider<ApiService> serviceProvider;
  private final Provider<LocalDataDao> repositoryProvider;
  private final Provider<PropertyApi> settingsProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  /**
   * The argument order differs from the field order: the third argument is the PropertyPreferences
   * provider and the fourth is the PropertyApi provider. The asserts run only when assertions are
   * enabled.
   */
  public SyncIntentServiceInjector(MembersInjector<IntentService> paramMembersInjector, Provider<ApiService> paramProvider, Provider<PropertyPreferences> paramProvider1, Provider<PropertyApi> paramProvider2, Provider<LocalDataDao> paramProvider3)
  {
    assert paramMembersInjector != null;
    this.baseInjector = paramMembersInjector;
    assert paramProvider != null;
    this.serviceProvider = paramProvider;
    assert paramProvider1 != null;
    this.sessionProvider = paramProvider1;
    assert paramProvider2 != null;
    this.settingsProvider = paramProvider2;
    assert paramProvider3 != null;
    this.repositoryProvider = paramProvider3;
  }

  public static MembersInjector<SyncIntentService> create(MembersInjector<IntentService> paramMembersInjector, Provider<ApiService> paramProvider, Provider<PropertyPreferences> paramProvider1, Provider<PropertyApi> paramProvider2, Provider<LocalDataDao> paramProvider3)
  {
    return new SyncIntentServiceInjector(paramMembersInjector, paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }

  @Override
  public void injectMembers(SyncIntentService paramSyncIntentService)
  {
    if (paramSyncIntentService == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Superclass members are injected first, then this class's four fields.
    this.baseInjector.injectMembers(paramSyncIntentService);
    paramSyncIntentService.dataService = this.serviceProvider.get();
    // The PropertyPreferences goes into the field named preferences, and on the next line PropertyApi goes
    // into networkApi.
    paramSyncIntentService.preferences = this.sessionProvider.get();
    paramSyncIntentService.networkApi = this.settingsProvider.get();
    paramSyncIntentService.pictureStore = this.repositoryProvider.get();
  }
}
