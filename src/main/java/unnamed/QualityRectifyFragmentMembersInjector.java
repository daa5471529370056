/*
 * Fills the injected fields of a QualityRectifyFragment. injectMembers first runs the BaseFragment
 * injector, then takes one value from each of three providers and assigns it straight to a
 * fragment field; create is the static entry point that wires the four collaborators together.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's presenter as QualityRectifyPresenter2, and its eventBus field receives
 * an EventBusProvider. The asserts run only when assertions are enabled.
 */
public final class QualityRectifyFragmentMembersInjector
    implements MembersInjector<QualityRectifyFragment> {
  /**
   * Runs before the fragment's own fields are set, so the superclass members are in place first.
   */
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<QualityRectifyPresenter2> presenterProvider;

  private final Provider<PropertyPreferences> userInfoProvider;

  private final Provider<EventBusProvider> imageLoaderProvider;

  public QualityRectifyFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityRectifyPresenter2> presenterProvider,
      Provider<PropertyPreferences> userInfoProvider,
      Provider<EventBusProvider> imageLoaderProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(QualityRectifyFragment instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each provider's get() is called once per injection. The fragment lives in another package,
    // so these assigned fields must be public for this to compile.
    instance.presenter = presenterProvider.get();
    instance.userInfoProvider = userInfoProvider.get();
    instance.eventBus = imageLoaderProvider.get();
  }

  public static MembersInjector<QualityRectifyFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityRectifyPresenter2> presenterProvider,
      Provider<PropertyPreferences> userInfoProvider,
      Provider<EventBusProvider> imageLoaderProvider) {
    return new QualityRectifyFragmentMembersInjector(
        baseInjector, presenterProvider, userInfoProvider, imageLoaderProvider);
  }
}
