/*
 * Dagger members injector that fills a TransferPresenter's injected fields. The BasePresenter
 * injector runs first for the inherited fields, then apiManager is set from the
 * PropertyPreferences provider. TransferPresenterFactory applies a MembersInjector of this type
 * right after construction.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferPresenterMembersInjector implements MembersInjector<TransferPresenter> {
  private final MembersInjector<BasePresenter<TransferView>> baseInjector;

  private final Provider<PropertyPreferences> apiProvider;

  public TransferPresenterMembersInjector(
      MembersInjector<BasePresenter<TransferView>> baseInjector,
      Provider<PropertyPreferences> apiProvider) {
    // Enforced only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(TransferPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<TransferPresenter> create(
      MembersInjector<BasePresenter<TransferView>> baseInjector,
      Provider<PropertyPreferences> apiProvider) {
    return new TransferPresenterMembersInjector(baseInjector, apiProvider);
  }

  public void injectPresenter(TransferPresenter instance) {
    // A null presenter is rejected before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.apiManager = apiProvider.get();
  }
}
