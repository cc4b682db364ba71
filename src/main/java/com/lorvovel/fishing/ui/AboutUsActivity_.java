/*
 * Subclass of AboutUsActivity that binds its layout to fields and click handlers and offers static
 * intent builders that start it. onCreate installs its own view-change notifier while the
 * superclass runs, then sets the about-us layout. Each setContentView overload then notifies
 * listeners, which calls onViewChanged to look up the toolbar and rows, attach click listeners and
 * run setupToolbar. The nested builder starts the activity from a context, a platform fragment or
 * a support fragment.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutUsActivity_ extends AboutUsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate and the previous one is
        // restored afterwards, so the listener registered in init_ attaches to this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires notifyViewChanged, so the view fields are
        // only filled once this line runs.
        setContentView(R.layout.activity_about_us);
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

    public static AboutUsActivity_.AboutUsIntentBuilder intent(Context context) {
        return new AboutUsActivity_.AboutUsIntentBuilder(context);
    }

    public static AboutUsActivity_.AboutUsIntentBuilder intent(Fragment fragment) {
        return new AboutUsActivity_.AboutUsIntentBuilder(fragment);
    }

    public static AboutUsActivity_.AboutUsIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AboutUsActivity_.AboutUsIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Only on platforms older than Eclair is a first back press routed to
                // onBackPressed here; the key still goes on to the superclass afterwards.
                if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
                        && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        aboutSiteLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutAboutSite));
        {
            View view = hasViews.internalFindViewById(R.id.layoutUserService);
            // A row missing from the layout is skipped rather than causing a failure.
            if (view != null) {
                view.setOnClickListener(new AboutUsUserServiceClickListener(this));
            }
        }
        {
            if (aboutSiteLayout != null) {
                aboutSiteLayout.setOnClickListener(new AboutUsSiteClickListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layoutWelcome);
            if (view != null) {
                view.setOnClickListener(new AboutUsWelcomeClickListener(this));
            }
        }
        // Called last, after toolbar has been assigned above.
        setupToolbar();
    }

    public static class AboutUsIntentBuilder
            extends ActivityIntentBuilder<AboutUsActivity_.AboutUsIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public AboutUsIntentBuilder(Context context) {
            super(context, AboutUsActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context; the fragment is kept so that results
         * are delivered to it.
         */
        public AboutUsIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AboutUsActivity_.class);
            supportFragment = fragment;
        }

        public AboutUsIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AboutUsActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity context for
            // a result, and otherwise makes a plain startActivity that returns no result. The
            // platform fragment and plain context paths pass lastOptions only on Jelly Bean or
            // later, and the support fragment path never passes it.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter is built from the context even when a fragment started the
            // activity.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

}
