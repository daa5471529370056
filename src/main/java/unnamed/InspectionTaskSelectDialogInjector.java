/*
 * Members injector for InspectionTaskSelectFragmentDialog, a support DialogFragment: it applies
 * the DialogFragment injector and then sets presenter from an InspectionDetailPresenter provider.
 * create returns a new injector over the two arguments.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.belnevio.propertycommunity.ui.devices.InspectionTaskSelectFragmentDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionTaskSelectDialogInjector
    implements MembersInjector<InspectionTaskSelectFragmentDialog> {
  /**
   * Injects whatever the DialogFragment supertype needs before the dialog's own presenter field.
   */
  private final MembersInjector<DialogFragment> membersInjector;
  private final Provider<InspectionDetailPresenter> presenterProvider;

  public InspectionTaskSelectDialogInjector(
      MembersInjector<DialogFragment> membersInjector,
      Provider<InspectionDetailPresenter> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InspectionTaskSelectFragmentDialog instance) {
    // A null dialog throws NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InspectionTaskSelectFragmentDialog> create(
      MembersInjector<DialogFragment> membersInjector,
      Provider<InspectionDetailPresenter> presenterProvider) {
    return new InspectionTaskSelectDialogInjector(membersInjector, presenterProvider);
  }
}
