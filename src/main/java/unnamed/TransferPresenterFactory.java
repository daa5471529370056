/*
 * Dagger factory that builds a new TransferPresenter on every get(). It calls the constructor with
 * an ApiService from the provider, then runs the members injector to fill the field-injected
 * apiManager.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<TransferPresenter> {
  private final MembersInjector<TransferPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  public TransferPresenterFactory(
      MembersInjector<TransferPresenter> membersInjector,
      Provider<ApiService> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TransferPresenter get() {
    return newTransferPresenter();
  }

  /**
   * Only wraps the two collaborators in a new factory.
   */
  public static Factory<TransferPresenter> create(
      MembersInjector<TransferPresenter> membersInjector,
      Provider<ApiService> serviceProvider) {
    return new TransferPresenterFactory(membersInjector, serviceProvider);
  }

  public TransferPresenter newTransferPresenter() {
    // Members injection must follow construction because it needs the instance; skipping it would
    // leave apiManager null.
    TransferPresenter instance = new TransferPresenter(serviceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
