/*
 * Dagger members injector for RepairTypeActivity. It first fills the fields inherited from
 * BaseActivity, then assigns one RepairTypePresenter from its provider to the activity's presenter
 * field. Instances come from create.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.repair.RepairTypeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairTypeActivityMembersInjector implements MembersInjector<RepairTypeActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RepairTypePresenter> presenterProvider;

  public RepairTypeActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RepairTypePresenter> presenterProvider) {
    // Asserts only run when the runtime enables them. Without them, a null argument fails later
    // inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepairTypeActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RepairTypePresenter> presenterProvider) {
    return new RepairTypeActivityMembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RepairTypeActivity instance) {
    // Null is rejected with a clear message before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, so inherited state exists before the presenter is set.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
