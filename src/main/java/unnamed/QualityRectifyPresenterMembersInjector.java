/*
 * Fills the three injected fields of QualityRectifyPresenter after construction. injectMembers
 * first applies the BasePresenter injector, then assigns one value from each provider. The
 * constructor's asserts reject null providers only when assertions are enabled, and create is the
 * static way to build the injector.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityRectifyPresenterMembersInjector
    implements MembersInjector<QualityRectifyPresenter> {
  private final MembersInjector<BasePresenter<QualityRectifyView>> baseInjector;

  private final Provider<PropertyPreferences> userInfoProvider;

  private final Provider<PropertyApi> uploaderProvider;

  private final Provider<LocalDataDao> pictureDbHelperProvider;

  public QualityRectifyPresenterMembersInjector(
      MembersInjector<BasePresenter<QualityRectifyView>> baseInjector,
      Provider<PropertyPreferences> userInfoProvider,
      Provider<PropertyApi> uploaderProvider,
      Provider<LocalDataDao> pictureDbHelperProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
    assert pictureDbHelperProvider != null;
    this.pictureDbHelperProvider = pictureDbHelperProvider;
  }

  @Override
  public void injectMembers(QualityRectifyPresenter instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so the presenter's base state is set before its
    // own fields.
    baseInjector.injectMembers(instance);
    // Direct assignment works because these fields are package-private and this injector is in the
    // same package.
    instance.userInfo = userInfoProvider.get();
    instance.uploader = uploaderProvider.get();
    instance.pictureDbHelper = pictureDbHelperProvider.get();
  }

  public static MembersInjector<QualityRectifyPresenter> create(
      MembersInjector<BasePresenter<QualityRectifyView>> baseInjector,
      Provider<PropertyPreferences> userInfoProvider,
      Provider<PropertyApi> uploaderProvider,
      Provider<LocalDataDao> pictureDbHelperProvider) {
    return new QualityRectifyPresenterMembersInjector(
        baseInjector, userInfoProvider, uploaderProvider, pictureDbHelperProvider);
  }
}
