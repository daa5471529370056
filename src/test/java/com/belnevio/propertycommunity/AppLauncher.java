package com.belnevio.propertycommunity;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.main.MainAdapter;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start under its host (see README): the stand-in server in-process, the application
 * that the manifest names, then its launcher activity; each screen the app goes to is printed.
 * The user's steps come as system properties: phone and password to log in with, company (the
 * picker's row, 0 first), menu (a main-screen menu code to open). Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        show(start(launcher));
        Activity screen = show(next());
        if (!(screen instanceof LoginActivity) && !(screen instanceof MainActivity)) {
            click(screen, R.id.guide_goto);
            screen = show(next());
        }
        String phone = System.getProperty("phone", "");
        if (screen instanceof LoginActivity && !phone.isEmpty()) {
            type(screen, R.id.email, phone);
            type(screen, R.id.password, System.getProperty("password", ""));
            click(screen, R.id.email_sign_in_button);
            show(screen);
            DialogFragment picker = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                    .findFragmentByTag("CompanyDialog");
            if (picker != null) {
                clickItem((RecyclerView) picker.getDialog().findViewById(R.id.fragment_company_recyclerview),
                        Integer.parseInt(System.getProperty("company", "0")));
            }
            Intent main = nextIntent();
            if (main == null) return;
            screen = show(start(main));
        }
        if (!(screen instanceof MainActivity)) return;
        Intent asked = nextIntent();
        if (asked != null) {
            // A screen that the main screen opens by itself (the daily sign-in); the user goes back.
            show(start(asked)).finish();
        }
        String menu = System.getProperty("menu", "");
        PullLoadMoreRecyclerView grid = view(screen, R.id.activity_main_recyclerview);
        List<MenuSecond> items = ((MainAdapter) grid.getRecyclerView().getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (menu.equals(items.get(i).getSecondMenuCode())) {
                clickItem(grid.getRecyclerView(), i);
                show(screen);
                asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (asked != null) show(start(asked));
            }
        }
    }

    /** Prints the screen's name, its visible text, and the dialog or message on top of it. */
    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + text(screen));
        if (!dialogText().isEmpty()) System.out.println("[dialog] " + dialogText());
        if (!toast().isEmpty()) System.out.println("[message] " + toast());
        return screen;
    }
}
