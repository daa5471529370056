/*
 * Builds QualityCheckTaskDetailPresenter instances for dependency injection. get constructs the
 * presenter with an ApiService from its provider, then runs the member injector so the @Inject
 * fields are filled before the instance is returned. Every get call builds a new presenter;
 * nothing is cached here.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityCheckTaskDetailPresenter_Factory implements Factory<QualityCheckTaskDetailPresenter> {
  private final MembersInjector<QualityCheckTaskDetailPresenter> membersInjector;

  private final Provider<ApiService> dataSourceProvider;

  public QualityCheckTaskDetailPresenter_Factory(MembersInjector<QualityCheckTaskDetailPresenter> membersInjector, Provider<ApiService> dataSourceProvider) {  
    // Active only with assertions enabled; otherwise a null argument is stored and fails on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<QualityCheckTaskDetailPresenter> create(MembersInjector<QualityCheckTaskDetailPresenter> membersInjector, Provider<ApiService> dataSourceProvider) {  
      return new QualityCheckTaskDetailPresenter_Factory(membersInjector, dataSourceProvider);
  }

  @Override
  public QualityCheckTaskDetailPresenter get() {  
    // The constructor comes first because dataSource is final and can only be set there. Field
    // injection can only follow once an instance exists.
    QualityCheckTaskDetailPresenter instance = new QualityCheckTaskDetailPresenter(dataSourceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

}
