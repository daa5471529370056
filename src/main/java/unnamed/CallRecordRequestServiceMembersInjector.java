package unnamed;

import android.app.Service;

import com.belnevio.propertycommunity.ui.callcenter.record.CallRecordRequestService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It sets the service's apiService field after injecting the
 * Service members.
 */
public final class CallRecordRequestServiceMembersInjector implements MembersInjector<CallRecordRequestService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<ApiService> repositoryProvider;

  public CallRecordRequestServiceMembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<ApiService> repositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CallRecordRequestService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiService = repositoryProvider.get();
  }

  public static MembersInjector<CallRecordRequestService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<ApiService> repositoryProvider) {
    return new CallRecordRequestServiceMembersInjector(supertypeInjector, repositoryProvider);
  }
}
