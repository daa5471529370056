/*
 * Dagger factory that builds a FeedbackPresenter. It constructs the presenter with an ApiService
 * from its provider, then runs the members injector to fill the field-injected state. get
 * delegates to createPresenter, so each call yields a new presenter rather than a shared one.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public FeedbackPresenterFactory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return createPresenter();
  }

  public FeedbackPresenter createPresenter() {
    FeedbackPresenter feedbackPresenter = new FeedbackPresenter(apiServiceProvider.get());
    // Field injection must follow construction, since the injector writes into an existing
    // instance.
    membersInjector.injectMembers(feedbackPresenter);
    return feedbackPresenter;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new FeedbackPresenterFactory(membersInjector, apiServiceProvider);
  }
}
