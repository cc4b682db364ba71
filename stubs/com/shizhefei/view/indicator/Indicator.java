// Stand-in for shizhefei ViewPagerIndicator (not served): a row of tab views with one selected
// item. Written from its callers (IndicatorViewPager, TextWidthSlideView, TextColorSizeStyler).
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getAdapter();

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    /** The tab view at a position, or null outside the tabs. */
    View getItemView(int item);

    /** Gives the tab views. */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    /** Styles a tab view by how selected it is (0 not selected, 1 selected). */
    interface OnTransitionListener {
        void applyTransition(View tabItemView, int position, float selectPercent);
    }
}
