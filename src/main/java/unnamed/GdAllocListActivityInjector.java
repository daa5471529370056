/*
 * Fills the injected fields of an allocation list activity. It first fills everything its
 * BaseActivity part needs, then sets a presenter and a preferences store, each taken from its
 * provider at injection time.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.gd.GdAllocListViewActivity;

import dagger.MembersInjector;

public final class GdAllocListActivityInjector implements MembersInjector<GdAllocListViewActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final javax.inject.Provider<OrderCountPresenter> presenterProvider;

  private final javax.inject.Provider<PropertyPreferences> dataProvider;

  public GdAllocListActivityInjector(
      MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<OrderCountPresenter> presenterProvider,
      javax.inject.Provider<PropertyPreferences> dataProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with NullPointerException at injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(GdAllocListViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass fields so the activity's inherited members are
    // ready too; skipping this call leaves them unset.
    baseInjector.injectMembers(instance);

    instance.presenter = presenterProvider.get();
    instance.userStore = dataProvider.get();
  }

  public static MembersInjector<GdAllocListViewActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      javax.inject.Provider<OrderCountPresenter> presenterProvider,
      javax.inject.Provider<PropertyPreferences> dataProvider) {
    return new GdAllocListActivityInjector(baseInjector, presenterProvider, dataProvider);
  }
}
