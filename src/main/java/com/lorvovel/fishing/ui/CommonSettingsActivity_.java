/*
 * Subclass of CommonSettingsActivity that binds the toolbar, the location switch and its row,
 * attaches a click listener to the row, and then calls initViews. onCreate swaps in viewNotifier_
 * around super.onCreate and registers this as its listener. It then sets the layout, which makes
 * notifyViewChanged call onViewChanged. IntentBuilder starts this screen from a Context, a
 * framework Fragment or a support Fragment. Nothing here posts to a handler or a background
 * executor.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;

public final class CommonSettingsActivity_
    extends CommonSettingsActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Delivers onViewChanged to this activity each time a content view is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is replaced only while super.onCreate runs and is restored right
        // after.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what binds the views and runs initViews.
        setContentView(R.layout.activity_common_settings);
    }

    private void injectViewNotifier(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so a later setContentView rebinds the fields and runs initViews
        // again.
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(this);
    }

    public static CommonSettingsActivity_.IntentBuilder intent(Context context) {
        return new CommonSettingsActivity_.IntentBuilder(context);
    }

    public static CommonSettingsActivity_.IntentBuilder intent(Fragment fragment) {
        return new CommonSettingsActivity_.IntentBuilder(fragment);
    }

    public static CommonSettingsActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CommonSettingsActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is dispatched by hand only below API level 5 and for the first key-down of
                // a press.
                if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
                    && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast: a view of the wrong class fails with ClassCastException where it is
        // assigned.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // The ids switchLocation and layoutLocation feed fields with different names, so renaming
        // an id in the layout must be matched here.
        locationSwitch = ((SwitchCompat) hasViews.internalFindViewById(R.id.switchLocation));
        locationLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutLocation));
        // Only the row gets a click listener here; the switch itself gets none. A missing row
        // leaves the field null and skips the listener.
        if (locationLayout != null) {
            locationLayout.setOnClickListener(new CommonSettingsClickListener(this));
        }
        // Runs last, after all three fields are assigned.
        initViews();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CommonSettingsActivity_.IntentBuilder>
    {

        /**
         * At most one of these is set, depending on the constructor. Both stay null for a plain
         * Context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CommonSettingsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment must be attached, since its activity supplies the context.
            super(fragment.getActivity(), CommonSettingsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CommonSettingsActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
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
