package com.lorvovel.fishing.ui.feed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Date;

// Reacts to two taps on the toolbar that come within one second
class DoubleTapListener implements View.OnTouchListener {
    final MomentFeedFragment fragment;
    DoubleTapListener(MomentFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.tapCount++;
            // Presses pair as first and second. A pair acts only if its second press comes within
            // 1000 ms of its first; a later second press starts the next pair.
            if (fragment.tapCount == 2) {
                fragment.tapCount = 0;
                long duration = new Date().getTime() - fragment.lastTapTime;
                if (duration <= 1000) {
                    fragment.recyclerView.scrollVerticallyToPosition(0);
                } else {
                    fragment.tapCount = 1;
                }
            }

            fragment.lastTapTime = new Date().getTime();
        }
        return false;
    }
}
