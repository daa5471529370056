/*
 * Dagger members injector for MyServiceControlFragment. injectFragment runs the injector of the
 * RefreshRecyclerFragment superclass, typed to lists of ServiceControlContactsListData, and then
 * sets the presenter field from the ContactsPresenter provider. injectMembers and the static
 * create only route to it.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlFragment;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyServiceControlFragmentMembersInjector 
    implements MembersInjector<MyServiceControlFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<ServiceControlContactsListData>>>
      baseInjector;

  private final Provider<ContactsPresenter> presenterProvider;

  public MyServiceControlFragmentMembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlContactsListData>>> baseInjector,
      Provider<ContactsPresenter> presenterProvider) {
    // These asserts are skipped unless assertions are enabled, so a null collaborator may be
    // stored and fail only when it is first used.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<MyServiceControlFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlContactsListData>>> baseInjector,
      Provider<ContactsPresenter> presenterProvider) {
    return new MyServiceControlFragmentMembersInjector(baseInjector, presenterProvider);
  }

  public void injectFragment(MyServiceControlFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the subclass's own presenter.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
