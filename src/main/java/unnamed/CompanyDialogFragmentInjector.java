/*
 * Dagger members injector for CompnayDialogFragment. injectMembers delegates to injectFields,
 * which runs the DialogFragment parent injector and then fills presenter and signInPresenter from
 * two providers. create is a static factory that does the same as the constructor.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.belnevio.propertycommunity.ui.main.CompnayDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDialogFragmentInjector
    implements MembersInjector<CompnayDialogFragment> {
  private final MembersInjector<DialogFragment> parentInjector;

  /**
   * This provider supplies a PropertyPreferences, which is assigned to the presenter field.
   */
  private final Provider<PropertyPreferences> basePresenterProvider;

  private final Provider<HomePresenter> dialogPresenterProvider;

  public CompanyDialogFragmentInjector(
      MembersInjector<DialogFragment> parentInjector,
      Provider<PropertyPreferences> basePresenterProvider,
      Provider<HomePresenter> dialogPresenterProvider) {
    // These asserts run only when assertions are enabled at runtime. Otherwise a null argument
    // shows up later as a NullPointerException during injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
    assert dialogPresenterProvider != null;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public void injectMembers(CompnayDialogFragment instance) {
    injectFields(instance);
  }

  public static MembersInjector<CompnayDialogFragment> create(
      MembersInjector<DialogFragment> parentInjector,
      Provider<PropertyPreferences> basePresenterProvider,
      Provider<HomePresenter> dialogPresenterProvider) {
    return new CompanyDialogFragmentInjector(
        parentInjector, basePresenterProvider, dialogPresenterProvider);
  }

  public void injectFields(CompnayDialogFragment instance) {
    // A null instance is rejected with an explicit message before the parent injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so superclass members are set before this class's fields.
    parentInjector.injectMembers(instance);
    instance.presenter = basePresenterProvider.get();
    // signInPresenter takes a HomePresenter from dialogPresenterProvider. Whether each get returns
    // a new or a shared instance depends on that provider.
    instance.signInPresenter = dialogPresenterProvider.get();
  }
}
