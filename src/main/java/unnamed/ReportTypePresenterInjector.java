/*
 * Field injection for ReportTypePresenter. After a null check, the injector for
 * BasePresenter<ReportTypeView> fills the base class, then dataManager receives a
 * PropertyPreferences and uploader a PropertyApi. Each injectMembers call asks both providers
 * again, so injecting an instance a second time can replace its fields.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportTypePresenterInjector implements MembersInjector<ReportTypePresenter> {
  private final MembersInjector<BasePresenter<ReportTypeView>> baseInjector;
  private final Provider<PropertyPreferences> dataManagerProvider;
  private final Provider<PropertyApi> uploaderProvider;

  public ReportTypePresenterInjector(
      MembersInjector<BasePresenter<ReportTypeView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<PropertyApi> uploaderProvider) {
    // These asserts are active only when the JVM runs with assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
  }

  public static MembersInjector<ReportTypePresenter> create(
      MembersInjector<BasePresenter<ReportTypeView>> baseInjector,
      Provider<PropertyPreferences> dataManagerProvider,
      Provider<PropertyApi> uploaderProvider) {
    return new ReportTypePresenterInjector(baseInjector, dataManagerProvider, uploaderProvider);
  }

  @Override
  public void injectMembers(ReportTypePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base first, so fields declared on BasePresenter are set before the subclass ones.
    baseInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    instance.uploader = uploaderProvider.get();
  }
}
