/*
 * Fills the injected fields of QualityCheckTaskDetailFragment. injectMembers first lets the
 * BaseFragment injector fill the inherited members, then pulls one value from each of four
 * providers and writes it into a fragment field. The constructor and create only store the
 * providers, and values are fetched again on every injectMembers call. Whether a fragment gets a
 * new or a shared instance therefore depends on each Provider.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityCheckTaskDetailFragment_MembersInjector implements MembersInjector<QualityCheckTaskDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<QualityCheckTaskDetailPresenter> userProvider;

  private final Provider<PropertyPreferences> presenterProvider;

  private final Provider<EventBusProvider> dataProvider;

  private final Provider<ApiService> imageProvider;

  public QualityCheckTaskDetailFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<QualityCheckTaskDetailPresenter> userProvider, Provider<PropertyPreferences> presenterProvider, Provider<EventBusProvider> dataProvider, Provider<ApiService> imageProvider) {  
    // These asserts only run when the JVM has assertions enabled. Without them, a null provider is
    // stored as is and fails with a NullPointerException at injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, so nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<QualityCheckTaskDetailFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<QualityCheckTaskDetailPresenter> userProvider, Provider<PropertyPreferences> presenterProvider, Provider<EventBusProvider> dataProvider, Provider<ApiService> imageProvider) {  
      return new QualityCheckTaskDetailFragment_MembersInjector(baseInjector, userProvider, presenterProvider, dataProvider, imageProvider);
  }

  @Override
  public void injectMembers(QualityCheckTaskDetailFragment instance) {  
    // A null fragment is rejected before the base injector or any provider is touched, so a failed
    // call has no side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, so the fragment's own fields are written into an instance
    // whose superclass state is already filled.
    baseInjector.injectMembers(instance);
    // Providers are matched by type, not by name. userProvider yields the presenter,
    // presenterProvider yields the PropertyPreferences stored as userSession, dataProvider yields
    // the event bus, and imageProvider yields the ApiService stored as pictureDao.
    instance.qualityPresenter = userProvider.get();
    // Each get() runs at injection time, in field order: presenter, preferences, event bus, then
    // the ApiService.
    instance.userSession = presenterProvider.get();
    instance.eventBus = dataProvider.get();
    instance.pictureDao = imageProvider.get();
  }

}
