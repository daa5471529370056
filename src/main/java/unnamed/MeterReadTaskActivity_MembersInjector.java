/*
 * Dagger member injector for MeterReadTaskActivity, holding the BaseActivity injector and
 * providers for the task presenter and the PropertyPreferences. injectMembers simply routes to
 * injectActivity, and create builds an instance from the three inputs.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meter.MeterReadTaskActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MeterReadTaskActivity: BaseActivity members, then the task presenter, then the
 * PropertyPreferences.
 */
public final class MeterReadTaskActivity_MembersInjector
    implements MembersInjector<MeterReadTaskActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<MeterReadTaskPresenter> presenterProvider;
  private final Provider<PropertyPreferences> settingsProvider;

  public MeterReadTaskActivity_MembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<MeterReadTaskPresenter> presenterProvider,
      Provider<PropertyPreferences> settingsProvider) {
    // Asserts guard the constructor only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(MeterReadTaskActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MeterReadTaskActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first so the activity's own fields are set on a fully injected
    // base.
    membersInjector.injectMembers(instance);
    // Each injection asks the provider once; whether the presenter is new or shared depends on the
    // provider's binding.
    instance.meterReadTaskPresenter = presenterProvider.get();
    // The PropertyPreferences from this provider is stored in the field named settingsStore.
    instance.settingsStore = settingsProvider.get();
  }

  public static MembersInjector<MeterReadTaskActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<MeterReadTaskPresenter> presenterProvider,
      Provider<PropertyPreferences> settingsProvider) {
    return new MeterReadTaskActivity_MembersInjector(
        membersInjector, presenterProvider, settingsProvider);
  }
}
