/*
 * Creates a new JMessagePresenter on every get call. It asks the ApiService and LocalDataDao
 * providers for their current values, passes them to the constructor, and then applies the members
 * injector to the result. create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JMessagePresenterFactory implements Factory<JMessagePresenter> {
  private final MembersInjector<JMessagePresenter> membersInjector;
  private final Provider<ApiService> dataManagerProvider;
  private final Provider<LocalDataDao> dbManagerProvider;

  public JMessagePresenterFactory(
      MembersInjector<JMessagePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> dbManagerProvider) {
    // Assertions are checked only when the JVM enables them, so by default a null argument is
    // stored and surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public JMessagePresenter get() {
    return newInstance();
  }

  public static Factory<JMessagePresenter> create(
      MembersInjector<JMessagePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> dbManagerProvider) {
    return new JMessagePresenterFactory(membersInjector, dataManagerProvider, dbManagerProvider);
  }

  public JMessagePresenter newInstance() {
    JMessagePresenter instance =
        new JMessagePresenter(dataManagerProvider.get(), dbManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
