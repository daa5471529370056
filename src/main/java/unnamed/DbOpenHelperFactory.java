/*
 * Builds DbOpenHelper objects for the dependency graph. Each get call constructs a new helper from
 * the Context the provider returns at that moment, then runs the members injector on it, so the
 * constructor argument is in place before any field injection and no helper is kept between calls.
 */
package unnamed;

import android.content.Context;

import com.belnevio.propertycommunity.data.helper.DbOpenHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOpenHelperFactory implements Factory<DbOpenHelper> {
  private final MembersInjector<DbOpenHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public DbOpenHelperFactory(
      MembersInjector<DbOpenHelper> membersInjector, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    return newInstance();
  }

  public static Factory<DbOpenHelper> create(
      MembersInjector<DbOpenHelper> membersInjector, Provider<Context> contextProvider) {
    return new DbOpenHelperFactory(membersInjector, contextProvider);
  }

  public DbOpenHelper newInstance() {
    DbOpenHelper instance = new DbOpenHelper(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
