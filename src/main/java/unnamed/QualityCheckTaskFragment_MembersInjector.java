/*
 * Fills the injected fields of QualityCheckTaskFragment. injectMembers runs the BaseFragment
 * injector for inherited members, then assigns the presenter, the preferences and the event bus
 * from their providers. The constructor and create only keep the providers. Values are fetched on
 * each injectMembers call, so sharing between fragments depends on the providers.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityCheckTaskFragment_MembersInjector implements MembersInjector<QualityCheckTaskFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<QualityCheckTaskPresenter> presenterProvider;

  private final Provider<PropertyPreferences> userProvider;

  private final Provider<EventBusProvider> eventBusProvider;

  public QualityCheckTaskFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<QualityCheckTaskPresenter> presenterProvider, Provider<PropertyPreferences> userProvider, Provider<EventBusProvider> eventBusProvider) {  
    // Checked only when assertions are enabled; without them a null provider shows up as a
    // NullPointerException at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<QualityCheckTaskFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<QualityCheckTaskPresenter> presenterProvider, Provider<PropertyPreferences> userProvider, Provider<EventBusProvider> eventBusProvider) {  
      return new QualityCheckTaskFragment_MembersInjector(baseInjector, presenterProvider, userProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(QualityCheckTaskFragment instance) {  
    // Fails fast on a null fragment, before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before the fragment's own three fields.
    baseInjector.injectMembers(instance);
    instance.qualityCheckPresenter = presenterProvider.get();
    instance.userSession = userProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

}
