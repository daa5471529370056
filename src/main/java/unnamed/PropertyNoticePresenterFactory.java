/*
 * Creates a new PropertyNoticePresenter each time get is called. It takes the current ApiService
 * and LocalDataDao from their providers, passes them to the constructor, and then lets the members
 * injector finish the object. create is a static shortcut for the constructor, and no instance is
 * kept between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyNoticePresenterFactory implements Factory<PropertyNoticePresenter> {
  private final MembersInjector<PropertyNoticePresenter> membersInjector;
  private final Provider<ApiService> dataManagerProvider;
  private final Provider<LocalDataDao> dbManagerProvider;

  public PropertyNoticePresenterFactory(
      MembersInjector<PropertyNoticePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> dbManagerProvider) {
    // These asserts act only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and throws on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public PropertyNoticePresenter get() {
    return newInstance();
  }

  public static Factory<PropertyNoticePresenter> create(
      MembersInjector<PropertyNoticePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider,
      Provider<LocalDataDao> dbManagerProvider) {
    return new PropertyNoticePresenterFactory(membersInjector, dataManagerProvider, dbManagerProvider);
  }

  public PropertyNoticePresenter newInstance() {
    PropertyNoticePresenter instance =
        new PropertyNoticePresenter(dataManagerProvider.get(), dbManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
