/*
 * A slide indicator whose width follows the text width of the tabs, blending the current and next
 * tab's widths by scroll offset.
 */
package com.shizhefei.view.indicator.slide;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * 跟随文字宽度的滑块
 *
 *
 */
public class TextWidthSlideView extends AbstractSlideIndicator {

    private int indicatorWidth = 0;
    private Indicator indicatorView;

    public TextWidthSlideView(Context context, Indicator indicatorView, int highLightThickness, int defaultThickness) {
        super(context, highLightThickness, defaultThickness);
        this.indicatorView = indicatorView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: widths 40 and 60 at offset 0.25 give 40*0.75 + 60*0.25 = 45, truncated to int.
        indicatorWidth = (int) (measureTextWidth(getTextViewAt(position)) * (1 - positionOffset)
                + measureTextWidth(getTextViewAt(position + 1)) * positionOffset);
    }

    @Override
    public int getSlideWidth(int width) {
        // Before any scroll the width is 0, so it is measured from the current item once an
        // adapter is set; otherwise 0 is returned.
        if (indicatorWidth == 0 && indicatorView.getAdapter() != null) {
            TextView textView = getTextViewAt(indicatorView.getCurrentItem());
            if (textView != null)
                indicatorWidth = measureTextWidth(textView);
        }
        return indicatorWidth;
    }

    protected TextView getTextViewAt(int position) {
        return (TextView) indicatorView.getItemView(position);
    }

    private int measureTextWidth(TextView textView) {
        Rect rect = new Rect();
        String text = textView.getText().toString();
        textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        // Left plus width is the right edge of the text bounds, measured from the drawing origin.
        return rect.left + rect.width();
    }
}
