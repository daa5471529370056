/*
 * Builds a new SettingsPresenter on each get call: an ApiService from the provider goes into the
 * constructor, then the members injector runs so field injection is complete before the instance
 * is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<ApiService> dependencyProvider;

  public ModelFactory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<ApiService> dependencyProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter(dependencyProvider.get());
    // Injection follows construction, so injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<ApiService> dependencyProvider) {
    return new ModelFactory(membersInjector, dependencyProvider);
  }
}
