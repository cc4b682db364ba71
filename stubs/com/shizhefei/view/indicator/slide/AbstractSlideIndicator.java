// Stand-in for shizhefei ViewPagerIndicator (not served): a bar along the bottom of the tabs,
// highLightThickness thick (defaultThickness when that is not positive), drawn by its background.
// Subclasses give its width and follow the pager.
package com.shizhefei.view.indicator.slide;

import android.content.Context;
import android.view.View;

public abstract class AbstractSlideIndicator extends View implements SlideIndicator {

    private final int highLightThickness;
    private final int defaultThickness;

    public AbstractSlideIndicator(Context context, int highLightThickness, int defaultThickness) {
        super(context);
        this.highLightThickness = highLightThickness;
        this.defaultThickness = defaultThickness;
    }

    @Override
    public int getSlideHeight(int height) {
        return highLightThickness > 0 ? highLightThickness : defaultThickness;
    }

    @Override
    public View getSlideView() {
        return this;
    }

    @Override
    public Gravity getGravity() {
        return Gravity.BOTTOM;
    }
}
