/*
 * Sets the field-injected dependencies of QualityRectifyPresenter2. injectMembers runs the
 * BasePresenter injector first. It then assigns PropertyPreferences to userInfo and LocalDataDao
 * to rectifyStore, two package-private fields the presenter reads on its load and save paths.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityRectifyPresenterMembersInjector2 implements MembersInjector<QualityRectifyPresenter2> {
  private final MembersInjector<BasePresenter<QualityRectifyView2>> supertypeInjector;
  private final Provider<PropertyPreferences> userInfoProvider;
  private final Provider<LocalDataDao> rectifyStoreProvider;


  public QualityRectifyPresenterMembersInjector2(
      MembersInjector<BasePresenter<QualityRectifyView2>> supertypeInjector,
      Provider<PropertyPreferences> userInfoProvider, Provider<LocalDataDao> rectifyStoreProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert rectifyStoreProvider != null;
    this.rectifyStoreProvider = rectifyStoreProvider;
  }

  @Override
  public void injectMembers(QualityRectifyPresenter2 instance) {
    // A null input throws before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.userInfo = userInfoProvider.get();
    // Both fields must be set before loadQualityCheckPlans or saveRectifyData runs, since both
    // methods read them.
    instance.rectifyStore=rectifyStoreProvider.get();
  }

  public static MembersInjector<QualityRectifyPresenter2> create(
      MembersInjector<BasePresenter<QualityRectifyView2>> supertypeInjector,Provider<PropertyPreferences> userInfoProvider,Provider<LocalDataDao> rectifyStoreProvider) {

    return new QualityRectifyPresenterMembersInjector2(supertypeInjector,userInfoProvider,rectifyStoreProvider);
  }
}
