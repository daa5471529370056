/*
 * Makes a new ComplainSubmitPresenter on each get() from one ApiService provider, then runs the
 * members injector on it before handing it back; create is a static wrapper around the
 * constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainSubmitPresenter_Factory implements Factory<ComplainSubmitPresenter> {
  private final MembersInjector<ComplainSubmitPresenter> membersInjector;
  private final Provider<ApiService> apiProvider;

  public ComplainSubmitPresenter_Factory(
      MembersInjector<ComplainSubmitPresenter> membersInjector,
      Provider<ApiService> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ComplainSubmitPresenter get() {
    ComplainSubmitPresenter presenter = new ComplainSubmitPresenter(apiProvider.get());
    // Injection follows construction, so apiService is already set when the injected fields are
    // filled.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ComplainSubmitPresenter> create(
      MembersInjector<ComplainSubmitPresenter> membersInjector,
      Provider<ApiService> apiProvider) {
    return new ComplainSubmitPresenter_Factory(membersInjector, apiProvider);
  }
}
