/*
 * Gives guide pages a parallax effect: a page within one width of center slides its R.id.iv_guide
 * image against the swipe, while farther pages only get alpha 1.
 */
package unnamed;

import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.viewpager.LoopViewPager;

public class GuidePageTransformer implements LoopViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(1);

        } else if (position <= 1) { // [-1,1]
            View iv_guide = view.findViewById(R.id.iv_guide);
            // Width is halved as an int before the float multiply, so a 1080-wide page at position
            // 0.5 shifts its image by 540 * -0.5 = -270.
            iv_guide.setTranslationX(pageWidth / 2 * -position);

        } else { // (1,+Infinity]
            view.setAlpha(1);

        }
    }
}
