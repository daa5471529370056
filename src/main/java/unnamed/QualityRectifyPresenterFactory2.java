/*
 * Creates QualityRectifyPresenter2 instances for injection. get builds the presenter with an
 * ApiService from its provider, then lets the members injector fill userInfo and rectifyStore.
 * Every get call returns a new, fully injected presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityRectifyPresenterFactory2 implements Factory<QualityRectifyPresenter2> {
  private final MembersInjector<QualityRectifyPresenter2> qualityRectifyPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public QualityRectifyPresenterFactory2(
      MembersInjector<QualityRectifyPresenter2> qualityRectifyPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    assert qualityRectifyPresenterMembersInjector != null;
    this.qualityRectifyPresenterMembersInjector = qualityRectifyPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QualityRectifyPresenter2 get() {
    QualityRectifyPresenter2 presenter = new QualityRectifyPresenter2(apiServiceProvider.get());
    // Has to follow construction: until it runs, the presenter's userInfo and rectifyStore are
    // null.
    qualityRectifyPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shorthand for the constructor, taking the same arguments.
   */
  public static Factory<QualityRectifyPresenter2> create(
      MembersInjector<QualityRectifyPresenter2> qualityRectifyPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new QualityRectifyPresenterFactory2(qualityRectifyPresenterMembersInjector, apiServiceProvider);
  }
}
