/*
 * Dagger factory that builds a new InspectionSubTaskPresenter2 on each get() call, constructing it
 * with an ApiService from the provider and then running the members injector on it. create wraps
 * the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionSubTaskPresenterFactory implements Factory<InspectionSubTaskPresenter2> {
  private final MembersInjector<InspectionSubTaskPresenter2> membersInjector;
  private final Provider<ApiService> dataSourceProvider;

  public InspectionSubTaskPresenterFactory(
      MembersInjector<InspectionSubTaskPresenter2> membersInjector,
      Provider<ApiService> dataSourceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InspectionSubTaskPresenter2 get() {
    InspectionSubTaskPresenter2 instance =
        new InspectionSubTaskPresenter2(dataSourceProvider.get());
    // Runs after construction, so injected fields are not yet set while the constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InspectionSubTaskPresenter2> create(
      MembersInjector<InspectionSubTaskPresenter2> membersInjector,
      Provider<ApiService> dataSourceProvider) {
    return new InspectionSubTaskPresenterFactory(membersInjector, dataSourceProvider);
  }
}
