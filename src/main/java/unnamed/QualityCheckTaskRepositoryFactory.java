package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p>This class is the implementation of the factory pattern for the {@link Factory}
 * interface. It is used by Dagger to perform dependency injection.
 */
public final class QualityCheckTaskRepositoryFactory implements
        Factory<PropertyPreferences> {

  private final Provider<Context> contextProvider;

  public QualityCheckTaskRepositoryFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PropertyPreferences get() {
    return newInstance();
  }

  public static Factory<PropertyPreferences> create(
          Provider<Context> contextProvider) {
    return new QualityCheckTaskRepositoryFactory(contextProvider);
  }

  /**
   * Each call creates a new PropertyPreferences from the Context the provider returns. Nothing is
   * kept here, so any sharing is decided by whoever calls get().
   */
  public PropertyPreferences newInstance() {
    return new PropertyPreferences(contextProvider.get());
  }
}
