/*
 * Fills a SignPointAddFragment's injected fields. The BaseFragment injector runs first; then the
 * presenter, the session preferences and the event bus are each taken from their own Provider and
 * written to the fragment's fields. create builds the injector with the same arguments as the
 * constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.signpoint.SignPointAddFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPointAddFragmentMembersInjector
    implements MembersInjector<SignPointAddFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SignPointCheckPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;
  private final Provider<EventBusProvider> resourceProvider;

  public SignPointAddFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SignPointCheckPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider,
      Provider<EventBusProvider> resourceProvider) {
    // These assertions only take effect when the JVM enables them. Otherwise a null argument is
    // kept and fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public void injectMembers(SignPointAddFragment instance) {
    // A null fragment fails at once, before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first so BaseFragment's fields exist before the subclass fields
    // are set. The three assignments are independent of each other, but each calls get() anew for
    // every fragment injected.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.session = sessionProvider.get();
    instance.resource = resourceProvider.get();
  }

  public static MembersInjector<SignPointAddFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SignPointCheckPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider,
      Provider<EventBusProvider> resourceProvider) {
    return new SignPointAddFragmentMembersInjector(
        supertypeInjector, presenterProvider, sessionProvider, resourceProvider);
  }
}
