/*
 * Dagger members injector for FeedbackPresenter. It runs the injector for the BasePresenter parent
 * first, then stores a PropertyPreferences from its provider in the presenter's userSession field;
 * the factory calls it right after construction.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenterMembersInjector
    implements MembersInjector<FeedbackPresenter> {
  private final MembersInjector<BasePresenter<FeedbackView>> membersInjector;

  private final Provider<PropertyPreferences> userSessionProvider;

  public FeedbackPresenterMembersInjector(
      MembersInjector<BasePresenter<FeedbackView>> membersInjector,
      Provider<PropertyPreferences> userSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null target fails fast with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection comes first so base-class fields are set before this class's own.
    membersInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<FeedbackPresenter> create(
      MembersInjector<BasePresenter<FeedbackView>> membersInjector,
      Provider<PropertyPreferences> userSessionProvider) {
    return new FeedbackPresenterMembersInjector(membersInjector, userSessionProvider);
  }
}
