/*
 * Dagger members injector that fills the injected fields of HouseInspectActivity. injectMembers
 * first runs the BaseActivity injector so the superclass fields are set. It then takes a value
 * from each provider for the presenter and preferences fields. create is a static shortcut for the
 * constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.house.HouseInspectActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseInspectActivity_MembersInjector implements MembersInjector<HouseInspectActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HouseInspectPresenter> presenterProvider;
  private final Provider<PropertyPreferences> dataSourceProvider;

  public HouseInspectActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HouseInspectPresenter> presenterProvider,
      Provider<PropertyPreferences> dataSourceProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null argument is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<HouseInspectActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HouseInspectPresenter> presenterProvider,
      Provider<PropertyPreferences> dataSourceProvider) {  
      return new HouseInspectActivity_MembersInjector(supertypeInjector, presenterProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(HouseInspectActivity instance) {
    // A null instance fails with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.inspectPresenter = presenterProvider.get();
    instance.preferences = dataSourceProvider.get();
  }
}
