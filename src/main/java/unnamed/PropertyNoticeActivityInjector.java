/*
 * Fills the injectable fields of a PropertyNoticeActivity. injectMembers delegates to
 * injectFields, which runs the BaseActivity injector and then sets two fields from the providers.
 * The field named presenter receives the PropertyPreferences value and the field named dataManager
 * receives the PropertyNoticePresenter2 value, so the constructor's parameter order decides which
 * provider feeds which field.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.message.PropertyNoticeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyNoticeActivityInjector implements MembersInjector<PropertyNoticeActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<PropertyPreferences> sessionProvider;
  private final Provider<PropertyNoticePresenter2> propertyNoticePresenterProvider;

  public PropertyNoticeActivityInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PropertyPreferences> sessionProvider,
      Provider<PropertyNoticePresenter2> propertyNoticePresenterProvider) {
    // These checks are only enforced with Java assertions on; otherwise null providers are kept
    // and surface as a NullPointerException during injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert propertyNoticePresenterProvider != null;
    this.propertyNoticePresenterProvider = propertyNoticePresenterProvider;
  }

  @Override
  public void injectMembers(PropertyNoticeActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<PropertyNoticeActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<PropertyPreferences> sessionProvider,
      Provider<PropertyNoticePresenter2> propertyNoticePresenterProvider) {
    return new PropertyNoticeActivityInjector(
            baseMembersInjector, sessionProvider, propertyNoticePresenterProvider);
  }

  public void injectFields(PropertyNoticeActivity instance) {
    // A null activity is rejected before any field or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    baseMembersInjector.injectMembers(instance);
    instance.presenter = sessionProvider.get();
    instance.dataManager = propertyNoticePresenterProvider.get();
  }
}
