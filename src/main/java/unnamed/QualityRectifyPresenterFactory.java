/*
 * Builds a new QualityRectifyPresenter on each get(). The repository goes through the constructor,
 * and then the members injector fills the remaining fields.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityRectifyPresenterFactory implements Factory<QualityRectifyPresenter> {
  private final MembersInjector<QualityRectifyPresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public QualityRectifyPresenterFactory(
      MembersInjector<QualityRectifyPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QualityRectifyPresenter get() {
    QualityRectifyPresenter instance =
        new QualityRectifyPresenter(repositoryProvider.get());
    // Injection follows construction, so the presenter's injected fields are null while its
    // constructor runs and are set before the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QualityRectifyPresenter> create(
      MembersInjector<QualityRectifyPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new QualityRectifyPresenterFactory(membersInjector, repositoryProvider);
  }
}
