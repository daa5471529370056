package unnamed;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Opens the drawer at the start edge. GravityCompat.START is the left edge in left-to-right
 * layouts and the right edge in right-to-left ones.
 */
public class DrawerOpenClickListener implements View.OnClickListener {
    private DrawerLayout drawerLayout;

    public DrawerOpenClickListener(DrawerLayout drawerLayout) {
        this.drawerLayout =drawerLayout;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
