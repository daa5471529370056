/*
 * Dagger members injector that fills a MyServiceControlBaseDetailFragment. It first lets the
 * BaseFragment injector fill the inherited fields, then sets the fragment's presenter from the
 * provider. create and the constructor only store the two collaborators, and injectMembers
 * delegates to injectFragment.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlBaseDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyServiceControlBaseDetailFragmentMembersInjector
    implements MembersInjector<MyServiceControlBaseDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<ServiceControlDetailPresenter> presenterProvider;

  public MyServiceControlBaseDetailFragmentMembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ServiceControlDetailPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null collaborator is
    // stored and is only noticed at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlBaseDetailFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<MyServiceControlBaseDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ServiceControlDetailPresenter> presenterProvider) {
    return new MyServiceControlBaseDetailFragmentMembersInjector(baseInjector, presenterProvider);
  }

  public void injectFragment(MyServiceControlBaseDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field, following the order of the class
    // hierarchy.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
