/*
 * Builds a new QualityCheckTaskPresenter on every get() call for Dagger: the presenter is
 * constructed with the ApiService returned by dataProvider, then passed to membersInjector so its
 * fields are filled. Nothing is cached, so each call yields a distinct presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p>This class is the implementation of the factory pattern for the {@link dagger.internal.Factory}
 * interface. It is used by Dagger to perform dependency injection.
 */
public final class QualityCheckTaskPresenterFactory implements Factory<QualityCheckTaskPresenter> {
  private final MembersInjector<QualityCheckTaskPresenter> membersInjector;

  private final Provider<ApiService> dataProvider;

  public QualityCheckTaskPresenterFactory(
      MembersInjector<QualityCheckTaskPresenter> membersInjector,
      Provider<ApiService> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public QualityCheckTaskPresenter get() {
    return newInstance();
  }

  public static Factory<QualityCheckTaskPresenter> create(
      MembersInjector<QualityCheckTaskPresenter> membersInjector,
      Provider<ApiService> dataProvider) {
    return new QualityCheckTaskPresenterFactory(membersInjector, dataProvider);
  }

  public QualityCheckTaskPresenter newInstance() {
    // Construction must come first: injectMembers works on an existing object, and the ApiService
    // is a constructor argument, not an injected field.
    QualityCheckTaskPresenter instance = new QualityCheckTaskPresenter(dataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
