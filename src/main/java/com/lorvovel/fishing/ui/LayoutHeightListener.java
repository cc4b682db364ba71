/*
 * Resizes the moment image once, after the first global layout, so its height-to-width ratio
 * matches the full screen plus the navigation bar. The activity's layoutAdjusted flag is set
 * before resizing, so the layout pass that setLayoutParams starts, and every later pass, does
 * nothing.
 */
package com.lorvovel.fishing.ui;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorvovel.fishing.utils.DisplayUtils;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MomentDetailsActivity activity;

    LayoutHeightListener(MomentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (!activity.layoutAdjusted) {
            activity.layoutAdjusted = true;
            Point point = DisplayUtils.getScreenSize();
            int screenHeight = point.y;
            // Give the image the aspect ratio of the full screen
            float factor = (float) (DisplayUtils.getNavigationBarHeight(activity) + screenHeight) / point.x;

            // Example: a 1080×1920 screen with a 120 px navigation bar gives factor 2040/1080 ≈
            // 1.889, so a 1080 px wide image becomes 2040 px tall.
            int newHeight = (int) (factor * activity.momentImage.getWidth());

            ViewGroup.LayoutParams layoutParams = activity.momentImage.getLayoutParams();

            layoutParams.height = newHeight;

            activity.momentImage.setLayoutParams(layoutParams);
        }
    }
}
