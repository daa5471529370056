/*
 * Sets the three @Inject fields of QualityCheckTaskDetailPresenter after it is built.
 * injectMembers runs the BasePresenter injector for inherited members, then assigns userInfo,
 * taskRepository and scoreRepository from their providers in that order. The ApiService is not
 * handled here, because the presenter receives it through its constructor in the factory.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityCheckTaskDetailPresenter_MembersInjector implements MembersInjector<QualityCheckTaskDetailPresenter> {
  private final MembersInjector<BasePresenter<QualityCheckTaskDetailView>> baseInjector;

  private final Provider<PropertyPreferences> userProvider;

  private final Provider<PropertyApi> taskRepositoryProvider;

  private final Provider<LocalDataDao> scoreRepositoryProvider;

  public QualityCheckTaskDetailPresenter_MembersInjector(MembersInjector<BasePresenter<QualityCheckTaskDetailView>> baseInjector, Provider<PropertyPreferences> userProvider, Provider<PropertyApi> taskRepositoryProvider, Provider<LocalDataDao> scoreRepositoryProvider) {  
    // These checks only apply when assertions are enabled, so a null provider may otherwise
    // surface later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
    assert scoreRepositoryProvider != null;
    this.scoreRepositoryProvider = scoreRepositoryProvider;
  }

  /**
   * Only wraps the constructor; the providers are not called until injectMembers.
   */
  public static MembersInjector<QualityCheckTaskDetailPresenter> create(MembersInjector<BasePresenter<QualityCheckTaskDetailView>> baseInjector, Provider<PropertyPreferences> userProvider, Provider<PropertyApi> taskRepositoryProvider, Provider<LocalDataDao> scoreRepositoryProvider) {  
      return new QualityCheckTaskDetailPresenter_MembersInjector(baseInjector, userProvider, taskRepositoryProvider, scoreRepositoryProvider);
  }

  @Override
  public void injectMembers(QualityCheckTaskDetailPresenter instance) {  
    // A null presenter is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so BasePresenter's members are set before this class's own
    // fields.
    baseInjector.injectMembers(instance);
    instance.userInfo = userProvider.get();
    instance.taskRepository = taskRepositoryProvider.get();
    instance.scoreRepository = scoreRepositoryProvider.get();
  }

}
