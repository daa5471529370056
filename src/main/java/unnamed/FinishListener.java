/*
 * Finishes the given activity when a dialog is cancelled, when a dialog button is clicked, or when
 * run is called directly, for example after being posted as a Runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, Runnable {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.run();
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.run();
    }

    public void run() {
        this.activityToFinish.finish();
    }
}
