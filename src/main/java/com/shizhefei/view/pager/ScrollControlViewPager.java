/*
 * A ViewPager whose swiping is off by default and switched by the setters. While it is off, the
 * pager neither intercepts nor handles touches, so they reach child views and pages do not move by
 * swipe.
 */
package com.shizhefei.view.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义的ViewPager，可控制是否可滑动。
 */
public class ScrollControlViewPager extends ViewPager {

    // 是否可以进行滑动
    private boolean canScroll = false;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 不可滑动时不拦截事件
        if (canScroll) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不可滑动时不处理触摸事件
        if (canScroll) {
            return super.onTouchEvent(event);
        } else {
            // Returning false also stops this view from receiving the rest of the gesture.
            return false;
        }
    }

    public void toggleScroll() {
        canScroll = !canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }
}
