/*
 * Adds view binding, click wiring, a menu and main-thread dispatch to MainActivity. onCreate
 * registers this instance with its own notifier, runs super.onCreate, restores the previous
 * notifier and sets activity_main. The change notice from that layout runs onViewChanged, which
 * binds the bottom bar and tabs, attaches the tab and camera listeners and calls initViews. The
 * six dialog and toast overrides each post a Main runnable that later calls a package-private
 * superX method, which runs the base implementation.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;

/**
 * Sets activity_main, binds the bottom bar and its tabs, wires the tab and camera clicks, inflates
 * menu_activity_main and posts the dialog methods to the main looper.
 */
public final class MainActivity_ extends MainActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper. Posts run on the UI thread in the order they were made, after the
     * current message.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede init_ so the listener registers with onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // onViewChanged runs from inside this call, so views and listeners exist only after it
        // returns.
        setContentView(R.layout.activity_main);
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

    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);
        // Android shows the inflated menu only if this returns true.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        bottomBar = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomBar));
        firstTab = ((LinearLayout) hasViews.internalFindViewById(R.id.firstTab));
        secondTab = ((LinearLayout) hasViews.internalFindViewById(R.id.secondTab));
        // A listener is attached only when its tab exists in the layout; a missing tab leaves the
        // field null with no click handling. bottomBar needs no such check because nothing is
        // attached to it here.
        if (firstTab != null) {
            firstTab.setOnClickListener(new MainHomeTabClickListener(this));
        }
        if (secondTab != null) {
            secondTab.setOnClickListener(new MainProfileTabClickListener(this));
        }
        // The camera button is not kept in a field; it is looked up only to attach its listener.
        View cameraView = hasViews.internalFindViewById(R.id.btnCamera);
        if (cameraView != null) {
            cameraView.setOnClickListener(new MainOpenCameraClickListener(this));
        }
        // Called after binding and listener setup, so initViews can rely on both.
        initViews();
    }

    @Override
    public void showWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        // Returns immediately and the wait dialog appears when the runnable is handled. A
        // dismissWaitDialog posted afterwards therefore still runs after it.
        handler_.post(new MainShowWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onPositive,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onNegative) {
        handler_.post(new MainShowConfirmDialogRunnable(this, title, content, positiveText, negativeText, onPositive, onNegative));
    }

    @Override
    public void showAlertDialog(String title, String content, String text) {
        handler_.post(new MainShowAlertDialogRunnable(this, title, content, text));
    }

    @Override
    public void showToast(String message) {
        handler_.post(new MainShowToastRunnable(this, message));
    }

    @Override
    public void hideAlertDialog() {
        handler_.post(new MainHideAlertDialogRunnable(this));
    }

    @Override
    public void dismissWaitDialog() {
        handler_.post(new MainDismissWaitDialogRunnable(this));
    }

    // The superclass bodies, run by the posted runnables
    void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        // Package-private so the Main runnables can call it. It calls the base class because
        // calling showWaitDialog would only post yet again.
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onPositive,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onNegative) {
        // Same pattern for the confirm dialog: the callbacks reach the base method unchanged.
        super.showConfirmDialog(title, content, positiveText, negativeText, onPositive, onNegative);
    }

    void superShowAlertDialog(String title, String content, String text) {
        super.showAlertDialog(title, content, text);
    }

    void superShowToast(String message) {
        super.showToast(message);
    }

    void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A plain Context cannot return a result, so that branch ignores requestCode.
            if (context instanceof Activity) {
                android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
