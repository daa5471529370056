/*
 * Fills a SignPointListFragment's injected fields. The BaseFragment injector runs first; then
 * signPointPresenter, userPrefs and eventBus are each taken from their Provider and assigned
 * directly. A null fragment is rejected before any Provider is called, and create simply calls the
 * constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.signpoint.SignPointListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPointListFragmentMembersInjector
    implements MembersInjector<SignPointListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SignPointListPresenter> presenterProvider;
  private final Provider<PropertyPreferences> sessionProvider;
  private final Provider<EventBusProvider> resourceProvider;

  public SignPointListFragmentMembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SignPointListPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider,
      Provider<EventBusProvider> resourceProvider) {
    // These checks exist only when the JVM runs with assertions enabled. Without them, a null
    // provider is kept and fails when injectMembers calls get() on it.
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
  public void injectMembers(SignPointListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, so anything BaseFragment's injection sets is in place before the
    // fragment's own presenter, preferences and bus are assigned. Each get() runs once per
    // injected fragment.
    supertypeInjector.injectMembers(instance);
    instance.signPointPresenter = presenterProvider.get();
    instance.userPrefs = sessionProvider.get();
    instance.eventBus = resourceProvider.get();
  }

  public static MembersInjector<SignPointListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SignPointListPresenter> presenterProvider,
      Provider<PropertyPreferences> sessionProvider,
      Provider<EventBusProvider> resourceProvider) {
    return new SignPointListFragmentMembersInjector(
        supertypeInjector, presenterProvider, sessionProvider, resourceProvider);
  }
}
