/*
 * Fills the injected fields of MyScheduledListActivity: the base activity injector runs first,
 * then a PropertyPreferences and a MyScheduledListPresenter are taken from their providers and
 * written into the activity's fields. create is the static entry point and injectMembers delegates
 * to injectActivity.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.meetingroom.MyScheduledListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyScheduledListActivityInjector implements MembersInjector<MyScheduledListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<PropertyPreferences> dataProvider;
  private final Provider<MyScheduledListPresenter> presenterProvider;

  public MyScheduledListActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<PropertyPreferences> dataProvider, Provider<MyScheduledListPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyScheduledListActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<PropertyPreferences> dataProvider, Provider<MyScheduledListPresenter> presenterProvider) {
      return new MyScheduledListActivityInjector(baseInjector, dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyScheduledListActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MyScheduledListActivity myScheduledListActivity) {
    // Null is rejected before any injector or provider is touched.
    if (myScheduledListActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // BaseActivity fields are set first, then the subclass fields, so base state exists before
      // the presenter is assigned.
      baseInjector.injectMembers(myScheduledListActivity);
      myScheduledListActivity.userInfo = dataProvider.get();
      // Each injection calls get again; the activity keeps whatever instance the provider returns
      // then.
      myScheduledListActivity.presenter = presenterProvider.get();
    }
  }
}
