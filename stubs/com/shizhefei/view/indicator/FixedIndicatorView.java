// Stand-in for shizhefei ViewPagerIndicator (not served): a LinearLayout whose tabs come from the
// indicator adapter and share its width; the current tab is the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One equal-width tab per adapter position, with only the current one selected; setAdapter clamps
 * the kept index into range, and anim is ignored.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private int currentItem = 0;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(Math.min(currentItem, Math.max(0, adapter.getCount() - 1)), false);
    }

    @Override
    public IndicatorAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public View getItemView(int item) {
        return getChildAt(item);
    }
}
