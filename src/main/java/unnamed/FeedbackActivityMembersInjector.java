/*
 * Dagger members injector that fills a FeedbackActivity's injected fields. The wrapped
 * BaseActivity injector runs first so the base class's fields are set, then a presenter is drawn
 * from its provider and stored in the activity's presenter field.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.setting.FeedbackActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivityMembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<FeedbackPresenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later, at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivityMembersInjector(membersInjector, presenterProvider);
  }
}
