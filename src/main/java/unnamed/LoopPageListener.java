/*
 * Names LoopViewPager's page-change callback type here, adding no methods of its own.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.views.viewpager.LoopViewPager;

public interface LoopPageListener extends LoopViewPager.OnPageChangeListener {
}
