/*
 * Dagger members injector for InspectionBaiduFragment: injectMembers first runs the BaseFragment
 * injector on the instance, then sets its presenter field from a ComplainSubmitPresenter provider.
 * create is a static factory that just calls the constructor.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionBaiduFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionBaiduFragmentInjector
    implements MembersInjector<InspectionBaiduFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<ComplainSubmitPresenter> presenterProvider;

  public InspectionBaiduFragmentInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ComplainSubmitPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // throws NullPointerException on the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InspectionBaiduFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InspectionBaiduFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<ComplainSubmitPresenter> presenterProvider) {
    return new InspectionBaiduFragmentInjector(membersInjector, presenterProvider);
  }
}
