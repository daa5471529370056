/*
 * Static helpers that hide the soft keyboard and convert dp or sp to pixels using the system
 * display metrics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Utilities for Ui
 */
public final class UiUtils {

    // Close Keyboard
    public static void hideKeyboardForActivity(Activity activity) {
        // Unlike hideKeyboardForView, this has no null check or catch, so any failure reaches the
        // caller.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    public static boolean hideKeyboardForView(View view) {
        if (view == null) {
            throw new NullPointerException("View is null!");
        }
        boolean result = false;
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                result = false;
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // true means the hide request was sent, not that a keyboard was showing; the
                // boolean returned by hideSoftInputFromWindow is not used.
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    public static int dpToPx(int dp) {
        // Resources.getSystem supplies the device density without an app context. For example, 3
        // dp at density 1.5 gives round(4.5) = 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int spToPx(float sp) {
        // Adding 0.5 before truncating rounds positive values. For example, 14 sp at scaledDensity
        // 1.5 gives (int) 21.5 = 21.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }


}
