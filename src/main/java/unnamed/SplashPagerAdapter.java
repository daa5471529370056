package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.ui.splash.ImageFragment;

/**
 * Pages count splash images through ImageFragment. Fragments are hidden and shown again rather
 * than detached, so pages keep their fragments once created.
 */
public class SplashPagerAdapter extends FragmentPagerAdapter {

    private int count;
    private FragmentManager fragmentManager;

    public SplashPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
        this.fragmentManager = fm;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Super is not called, so the fragment is never detached. It only becomes hidden, and
        // instantiateItem later finds it again and shows it.
        fragmentManager.beginTransaction().hide((Fragment) object).commit();
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        // For count 3 and position 4 this gives (3 + 1) % 3 = 1; for position -1 it gives (3 - 1)
        // % 3 = 2. count must be positive, or the modulo throws ArithmeticException.
        return ImageFragment.newInstance((count + position % count) % count);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The reused fragment may still be hidden from destroyItem, so it is shown again here.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

}
