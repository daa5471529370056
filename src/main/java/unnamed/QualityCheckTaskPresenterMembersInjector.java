/*
 * Fills the injectable fields of a QualityCheckTaskPresenter after it is constructed, as
 * QualityCheckTaskPresenterFactory.newInstance does right after new. The base injector handles the
 * inherited BasePresenter fields first, and the presenter's own field follows.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityCheckTaskPresenterMembersInjector implements MembersInjector<QualityCheckTaskPresenter> {
  private final MembersInjector<BasePresenter<QualityCheckTaskView>> baseMembersInjector;

  private final Provider<PropertyPreferences> presenterProvider;

  public QualityCheckTaskPresenterMembersInjector(MembersInjector<BasePresenter<QualityCheckTaskView>> baseMembersInjector,
      Provider<PropertyPreferences> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QualityCheckTaskPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<QualityCheckTaskPresenter> create(
      MembersInjector<BasePresenter<QualityCheckTaskView>> baseMembersInjector,
      Provider<PropertyPreferences> presenterProvider) {
    return new QualityCheckTaskPresenterMembersInjector(
        baseMembersInjector, presenterProvider);
  }

  public void injectPresenter(QualityCheckTaskPresenter instance) {
    // A null instance is rejected here before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // presenterProvider yields a PropertyPreferences, stored in userSession; because this runs
    // after the base injector, it is the last field set.
    instance.userSession = presenterProvider.get();
  }
}
