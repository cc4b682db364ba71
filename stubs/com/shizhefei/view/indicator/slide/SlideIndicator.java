// Stand-in for shizhefei ViewPagerIndicator (not served): a slide bar that sits under or behind the
// tabs and moves with the pager. Written from its implementations in the repo.
package com.shizhefei.view.indicator.slide;

import android.view.View;

public interface SlideIndicator {

    enum Gravity {
        BOTTOM,
        CENTENT_BACKGROUND
    }

    /** Height of the bar for a tab of the given height. */
    int getSlideHeight(int height);

    /** Width of the bar for a tab of the given width. */
    int getSlideWidth(int width);

    View getSlideView();

    Gravity getGravity();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
