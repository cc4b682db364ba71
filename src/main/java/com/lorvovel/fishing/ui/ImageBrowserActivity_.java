/*
 * onCreate installs this instance's view notifier, runs super.onCreate, restores the previous
 * notifier and sets activity_image_brower, which triggers onViewChanged. setupTapListener is
 * overridden to post an ImageBrowserTapListenerRunnable, which comes back through
 * callSuperSetupTapListener to the base method.
 */
package com.lorvovel.fishing.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovel.fishing.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Binds photoView, runs loadImage once the layout is set and posts setupTapListener to the main
 * thread. Started through ImageBrowserActivity.launch(Context, String).
 */
public final class ImageBrowserActivity_ extends ImageBrowserActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler. The base setupTapListener runs only when this post is handled, which is
     * later than the call that made it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    static void callSuperSetupTapListener(ImageBrowserActivity_ activity) {
        activity.superSetupTapListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // photoView stays null until this call, so super.onCreate cannot use it.
        setContentView(R.layout.activity_image_brower);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photoView = (PhotoDraweeView) hasViews.internalFindViewById(R.id.photoView);
        // loadImage runs right after photoView is bound. It runs again if the layout is replaced
        // through any setContentView overload.
        loadImage();
    }

    @Override
    void setupTapListener() {
        // Posting rather than calling keeps the base work on the main thread and after the current
        // message, whichever thread called.
        handler_.post(new ImageBrowserTapListenerRunnable(this));
    }

    private void superSetupTapListener() {
        // Calls the base method directly; calling setupTapListener here would only post again and
        // never reach it.
        super.setupTapListener();
    }
}
