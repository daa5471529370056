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
  public SyncIntentServiceInjector(MembersInjector<IntentService> baseInjector, Provider<ApiService> serviceProvider, Provider<PropertyPreferences> sessionProvider, Provider<PropertyApi> settingsProvider, Provider<LocalDataDao> repositoryProvider)
  {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SyncIntentService> create(MembersInjector<IntentService> baseInjector, Provider<ApiService> serviceProvider, Provider<PropertyPreferences> sessionProvider, Provider<PropertyApi> settingsProvider, Provider<LocalDataDao> repositoryProvider)
  {
    return new SyncIntentServiceInjector(baseInjector, serviceProvider, sessionProvider, settingsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SyncIntentService instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Superclass members are injected first, then this class's four fields.
    this.baseInjector.injectMembers(instance);
    instance.dataService = this.serviceProvider.get();
    // The PropertyPreferences goes into the field named preferences, and on the next line PropertyApi goes
    // into networkApi.
    instance.preferences = this.sessionProvider.get();
    instance.networkApi = this.settingsProvider.get();
    instance.pictureStore = this.repositoryProvider.get();
  }
}
