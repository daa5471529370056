/*
 * Completes a ReportListPresenter after construction. The injector for
 * BasePresenter<ReportListView> handles the base fields, then dataManager is set from its
 * provider. A null instance is refused with a NullPointerException before any field is written.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportListPresenterInjector implements MembersInjector<ReportListPresenter> {
  private final MembersInjector<BasePresenter<ReportListView>> baseInjector;
  private final Provider<PropertyPreferences> dataManagerProvider;

  public ReportListPresenterInjector(
      MembersInjector<BasePresenter<ReportListView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ReportListPresenter> create(
      MembersInjector<BasePresenter<ReportListView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider) {
    return new ReportListPresenterInjector(baseInjector, dataManagerProvider);
  }

  @Override
  public void injectMembers(ReportListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the subclass field, following the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
  }
}
