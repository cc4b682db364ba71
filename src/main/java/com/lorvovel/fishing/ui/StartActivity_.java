/*
 * Wraps StartActivity so that startSplash runs once a layout is set, openNextScreen runs on the
 * main thread two seconds after each call, and loadFishCategories runs through BackgroundExecutor.
 * onCreate swaps injectionHelper in as the current notifier around the superclass onCreate, so
 * this activity registers as its listener. It then sets activity_start, which fires onViewChanged.
 * No view field is bound here; onViewChanged only calls startSplash. StartIntentBuilder_ builds
 * the Intent for this class and launches it from a support fragment, a framework fragment or a
 * context.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovel.fishing.R;

/**
 * Subclass that runs the superclass methods delayed on the UI thread or in the background.
 */
public final class StartActivity_ extends StartActivity implements org.androidannotations.api.view.HasViews,org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notified by each setContentView overload, which is what makes onViewChanged, and so
     * startSplash, run.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Uses the main looper, so the delayed openNextScreen runnable runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void callSuperOpenNextScreen(StartActivity_ activity_) {
        activity_.superOpenNextScreen();
    }

    static void callSuperLoadFishCategories(StartActivity_ activity_) {
        activity_.superLoadFishCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and put back after super.onCreate, so the static notifier
        // ends up unchanged.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Must happen while injectionHelper is current, or the listener would be attached to
        // another notifier and startSplash would never run.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call, through the override below, is what triggers startSplash.
        setContentView(R.layout.activity_start);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation means startSplash runs with the layout in place. Setting the
        // content view again runs startSplash again.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    /**
     * The three overloads record which object will later launch the activity.
     */
    public static com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_ createIntentBuilder(Context context) {
        return new com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_(context);
    }

    public static com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_(fragment);
    }

    public static com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_(fragment);
    }

    /**
     * Back goes to onBackPressed only while android.os.Build.VERSION.SDK_INT is below 5, and only for the first,
     * non-repeated event. The event is passed to super.onKeyDown either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // An unchecked cast. A wrong view type fails where the caller casts the result.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews rootView) {
        // Runs on every setContentView call, so startSplash repeats if the content view is set
        // again.
        startSplash();
    }

    @Override
    public void openNextScreen() {
        // 2000 is in milliseconds, so the runnable runs about 2 s after this call, on the main
        // thread. Each call queues its own runnable: two calls schedule two runs, and nothing in
        // this class removes them.
        mainHandler.postDelayed(new StartOpenNextScreenRunnable(this), 2000);
    }

    /**
     * Not posted. Each call hands a new task to BackgroundExecutor.execute.
     */
    @Override
    public void loadFishCategories() {
        // If the superclass body calls openNextScreen from the task thread, that call reaches the
        // override above and is still delayed onto the main thread.
        org.androidannotations.api.BackgroundExecutor.execute(new StartLoadFishCategoriesTask(this, "", 0, ""));
    }

    /**
     * Builds an Intent for StartActivity_ and remembers at most one fragment for startForResult.
     */
    public static class StartIntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<com.lorvovel.fishing.ui.StartActivity_.StartIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public StartIntentBuilder_(Context context) {
            super(context, StartActivity_.class);
        }

        public StartIntentBuilder_(Fragment fragment) {
            // The context is fragment.getActivity(), so the fragment should already be attached.
            super(fragment.getActivity(), StartActivity_.class);
            this.fragment = fragment;
        }

        public StartIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StartActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in order: support fragment, then framework fragment, then
            // context. The support path passes no lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // lastOptions is only used from API 16 (JELLY_BEAN) on.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity context starts the activity for a result. A plain Context
                    // ignores requestCode.
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    /**
     * Calls the StartActivity bodies that the overrides above replace with delayed or background
     * dispatch.
     */
    private void superOpenNextScreen() {
        super.openNextScreen();
    }

    private void superLoadFishCategories() {
        super.loadFishCategories();
    }

}
