/*
 * Fills the injected fields of an existing QualityRectifyDetailFragment. BaseFragment's injector
 * runs first, then the presenter, the PropertyPreferences session, the ApiService and the
 * EventBusProvider are taken from their providers. The constructor and create() only store the
 * five collaborators; nothing is fetched until injectMembers, and each injection calls every
 * provider once.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityRectifyDetailFragmentMembersInjector implements MembersInjector<QualityRectifyDetailFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<QualityRectifyPresenter> presenterProvider;

  /**
   * repositoryProvider supplies the PropertyPreferences assigned to userSession.
   */
  private final Provider<PropertyPreferences> repositoryProvider;

  /**
   * dataProvider supplies the ApiService assigned to dataManager.
   */
  private final Provider<ApiService> dataProvider;

  /**
   * imageManagerProvider supplies the EventBusProvider assigned to eventBusProvider.
   */
  private final Provider<EventBusProvider> imageManagerProvider;

  public QualityRectifyDetailFragmentMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<QualityRectifyPresenter> presenterProvider,
      Provider<PropertyPreferences> repositoryProvider,
      Provider<ApiService> dataProvider,
      Provider<EventBusProvider> imageManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert imageManagerProvider != null;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public void injectMembers(QualityRectifyDetailFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<QualityRectifyDetailFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<QualityRectifyPresenter> presenterProvider,
      Provider<PropertyPreferences> repositoryProvider,
      Provider<ApiService> dataProvider,
      Provider<EventBusProvider> imageManagerProvider) {
    return new QualityRectifyDetailFragmentMembersInjector(
        baseMembersInjector,
        presenterProvider,
        repositoryProvider,
        dataProvider,
        imageManagerProvider);
  }

  public void injectFragment(QualityRectifyDetailFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = repositoryProvider.get();
    instance.dataManager = dataProvider.get();
    instance.eventBusProvider = imageManagerProvider.get();
  }
}
