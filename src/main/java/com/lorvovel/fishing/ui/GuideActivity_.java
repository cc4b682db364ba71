/*
 * Sets up GuideActivity with view binding and a way to start it. onCreate swaps in this instance's
 * notifier so init_ registers here, runs super.onCreate, restores the old notifier and then sets
 * activity_guide. Setting the layout notifies onViewChanged, which binds viewPager and
 * indicatorView and calls initIndicator. intent(context) returns a builder whose startForResult
 * chooses how to start by the kind of context.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovel.fishing.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Sets activity_guide, binds the pager and its indicator, then runs initIndicator.
 */
public final class GuideActivity_ extends GuideActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before init_ so the registration goes to onViewChangedNotifier_ and not to
        // whichever notifier was current.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fields are bound only from here on, so they are still null inside super.onCreate.
        setContentView(R.layout.activity_guide);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GuideActivity_.IntentBuilder_ intent(Context context) {
        return new GuideActivity_.IntentBuilder_(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        indicatorView = ((FixedIndicatorView) hasViews.internalFindViewById(R.id.indicatorView));
        // initIndicator runs after both fields are assigned. Either field is null if its id is
        // missing from the layout.
        initIndicator();
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<GuideActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, GuideActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result. A plain Context falls back to startActivity,
            // and requestCode is dropped.
            if (context instanceof Activity) {
                android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // Returned so the caller can follow the start with further calls on the same context.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
