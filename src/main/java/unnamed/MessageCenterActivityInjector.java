/*
 * Fills the injectable fields of a MessageCenterActivity. injectMembers calls injectFields, which
 * first applies the BaseActivity injector to set inherited fields and then assigns the
 * PropertyNoticePresenter and the user preferences from their providers. The same injector can be
 * reused for many activities, and each injection asks the providers again.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.message.MessageCenterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterActivityInjector implements MembersInjector<MessageCenterActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<PropertyNoticePresenter> propertyNoticePresenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;

  public MessageCenterActivityInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PropertyNoticePresenter> propertyNoticePresenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    // This is checked only when assertions are enabled; with them off a null provider is stored
    // and fails at the first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert propertyNoticePresenterProvider != null;
    this.propertyNoticePresenterProvider = propertyNoticePresenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<MessageCenterActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PropertyNoticePresenter> propertyNoticePresenterProvider,
      Provider<PropertyPreferences> sessionProvider) {
    return new MessageCenterActivityInjector(
            baseMembersInjector, propertyNoticePresenterProvider, sessionProvider);
  }

  public void injectFields(MessageCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Inherited fields are injected before the subclass ones, so the base part of the activity is
    // complete when presenter and userSession are set.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = propertyNoticePresenterProvider.get();
    instance.userSession = sessionProvider.get();
  }
}
