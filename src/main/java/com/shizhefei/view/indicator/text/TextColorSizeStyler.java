/*
 * Restyles a tab's text during transitions, mapping selectPercent to a color from ColorEvaluator
 * and to a size between the two configured sizes. Colors and sizes are each optional and set
 * through the chained setters, either as values or as resource ids.
 */
package com.shizhefei.view.indicator.text;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.utils.ColorEvaluator;

public class TextColorSizeStyler implements Indicator.OnTransitionListener {
    private ColorEvaluator mColorEvaluator;
    /**
     * -1 until a size range is set; applyTransition changes the size only when both sizes are
     * positive.
     */
    private float mStartSize = -1;
    private float mEndSize = -1;
    private float mSizeDelta = -1;
    /**
     * True when the sizes are pixel values from dimension resources, false for plain values, which
     * are treated as sp.
     */
    private boolean mIsDimenSize = false;

    public TextColorSizeStyler() {
    }

    public TextColorSizeStyler(float startSize, float endSize, int startColor, int endColor) {
        setColors(startColor, endColor);
        setSizeRange(startSize, endSize);
    }

    public final TextColorSizeStyler setSizeRange(float startSize, float endSize) {
        mIsDimenSize = false;
        mStartSize = startSize;
        mEndSize = endSize;

        // The size is mEndSize + mSizeDelta * selectPercent, so selectPercent 1 gives startSize;
        // 18 and 14 at 0.5 give 16.
        mSizeDelta = mStartSize - mEndSize;
        return this;
    }

    public final TextColorSizeStyler setColorAndSize(Context context, int startColorRes, int endColorRes, int startSizeRes, int endSizeRes) {
        setColorRes(context, startColorRes, endColorRes);
        setSizeDimenRes(context, startSizeRes, endSizeRes);
        return this;
    }

    public final TextColorSizeStyler setColorRes(Context context, int startColorRes, int endColorRes) {
        Resources resources = context.getResources();
        setColors(resources.getColor(startColorRes), resources.getColor(endColorRes));
        return this;
    }

    public final TextColorSizeStyler setSizeDimenRes(Context context, int startSizeRes, int endSizeRes) {
        Resources resources = context.getResources();
        float startSize = resources.getDimensionPixelSize(startSizeRes);
        float endSize = resources.getDimensionPixelSize(endSizeRes);
        setSizeRange(startSize, endSize);
        // Set after setSizeRange, which resets the flag to false.
        mIsDimenSize = true;
        return this;
    }

    public final TextColorSizeStyler setColors(int startColor, int endColor) {
        // Uses 100 steps to match the integer percent computed in applyTransition.
        mColorEvaluator = new ColorEvaluator(endColor, startColor, 100);
        return this;
    }

    /**
     * 不是所有view都是textview,如果需要自定义view可以继承它
     * <p/>
     * Return the text view to apply the transform to
     */
    public TextView findTextView(View tabItemView, int position) {
        return (TextView) tabItemView;
    }

    @Override
    public void applyTransition(View tabItemView, int position, float selectPercent) {
        final TextView textView = findTextView(tabItemView, position);
        if (mColorEvaluator != null) {
            // The percent is truncated to an integer step, e.g. 0.999 becomes 99.
            textView.setTextColor(mColorEvaluator.getColor((int) (100 * selectPercent)));
        }
        if (mEndSize > 0 && mStartSize > 0) {
            if (mIsDimenSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEndSize + mSizeDelta * selectPercent);
            } else {
                // setTextSize with one argument uses sp units.
                textView.setTextSize(mEndSize + mSizeDelta * selectPercent);
            }
        }
    }

}
