/*
 * Injects a detail activity. Members declared on Activity go through the base injector, then three
 * fields are set from providers: a presenter, a preferences store for the session and an event bus
 * provider. Each injectMembers call asks every provider for one value.
 */
package unnamed;

import android.app.Activity;

import com.belnevio.propertycommunity.ui.gd.GdDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdDetailActivityInjector implements MembersInjector<GdDetailActivity> {
  private final MembersInjector<Activity> baseInjector;

  private final Provider<GdItemPresenter> presenterProvider;

  private final Provider<PropertyPreferences> dataProvider;

  private final Provider<EventBusProvider> eventBusProvider;

  public GdDetailActivityInjector(
      MembersInjector<Activity> baseInjector,
      Provider<GdItemPresenter> presenterProvider,
      Provider<PropertyPreferences> dataProvider,
      Provider<EventBusProvider> eventBusProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later with NullPointerException in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GdDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes before the field assignments so inherited members are set before the
    // activity's own.
    baseInjector.injectMembers(instance);

    instance.presenter = presenterProvider.get();
    instance.userSession = dataProvider.get();
    instance.eventBusRegistry = eventBusProvider.get();
  }

  /**
   * Static factory that mirrors the constructor.
   */
  public static MembersInjector<GdDetailActivity> create(
      MembersInjector<Activity> baseInjector,
      Provider<GdItemPresenter> presenterProvider,
      Provider<PropertyPreferences> dataProvider,
      Provider<EventBusProvider> eventBusProvider) {
    return new GdDetailActivityInjector(baseInjector, presenterProvider, dataProvider, eventBusProvider);
  }
}
