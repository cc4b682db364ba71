// Stand-in for shizhefei ViewPagerIndicator (not served): the colour a given step of the way from
// one colour to another, each ARGB channel blended linearly.
package com.shizhefei.view.utils;

import android.graphics.Color;

public class ColorEvaluator {

    private final int startColor;
    private final int endColor;
    private final int steps;

    public ColorEvaluator(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
    }

    /** step 0 gives the start colour, step == steps the end colour. */
    public int getColor(int step) {
        float f = (float) step / steps;
        return Color.argb(blend(Color.alpha(startColor), Color.alpha(endColor), f),
                blend(Color.red(startColor), Color.red(endColor), f),
                blend(Color.green(startColor), Color.green(endColor), f),
                blend(Color.blue(startColor), Color.blue(endColor), f));
    }

    private static int blend(int from, int to, float f) {
        return (int) (from + (to - from) * f);
    }
}
