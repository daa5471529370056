/*
 * Builds a LocalDataDao for the dependency graph from the DbOpenHelper its provider supplies;
 * create is the static entry point and get delegates to newInstance.
 */
package unnamed;

import com.belnevio.propertycommunity.data.helper.DbOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<LocalDataDao> {
  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  public DataSourceFactory(Provider<DbOpenHelper> dbOpenHelperProvider) {
    // This null check runs only when Java assertions are enabled.
    assert dbOpenHelperProvider != null;
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  public static Factory<LocalDataDao> create(Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new DataSourceFactory(dbOpenHelperProvider);
  }

  @Override
  public LocalDataDao get() {
    return newInstance();
  }

  public LocalDataDao newInstance() {
    // Each call asks the provider again and builds a new LocalDataDao; nothing is cached here.
    return new LocalDataDao(dbOpenHelperProvider.get());
  }
}
