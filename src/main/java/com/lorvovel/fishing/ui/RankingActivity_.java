/*
 * Wraps RankingBaseActivity around a single setup callback. An OnViewChangedNotifier is current
 * while init_ and super.onCreate run, and this activity registers with it. Any setContentView
 * overload later fires it, so onViewChanged runs setupFragment. IntentBuilder chooses the start
 * path from a context, a framework fragment or a support fragment.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovel.fishing.R;

/**
 * Activity with no bound views and no handler. Once the layout is set, it only calls setupFragment.
 */
public final class RankingActivity_
    extends RankingBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier whose only listener is this activity, registered in init_.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ current and returns the displaced notifier,
        // so init_ registers with this instance's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The displaced notifier is put back so that later registrations elsewhere stay off this
        // activity.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate, so setupFragment runs only after the superclass's onCreate and
        // the layout are both done.
        setContentView(R.layout.activity_ranking);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier after setting content, so every call reruns
        // setupFragment; setting content twice runs it twice.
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

    public static RankingActivity_.IntentBuilder intentFor(Context context) {
        return new RankingActivity_.IntentBuilder(context);
    }

    public static RankingActivity_.IntentBuilder intentFor(Fragment fragment) {
        return new RankingActivity_.IntentBuilder(fragment);
    }

    public static RankingActivity_.IntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new RankingActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not reach onBackPressed() by itself
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            // Only the first down event of a press triggers onBackPressed, and super.onKeyDown
            // still runs.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast chosen by the caller; an absent id gives null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // No view fields are looked up here, so setupFragment has to find any views it needs itself.
        setupFragment();
    }


    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RankingActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, RankingActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() is read at construction, so a fragment that is not yet attached leaves
            // the context null.
            super(fragment.getActivity(), RankingActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RankingActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first and passes no lastOptions; the framework
            // fragment passes them only from API 16 (JELLY_BEAN).
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity context gets a result back. Any other context gets a plain
                    // start, and requestCode is ignored.
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
}
