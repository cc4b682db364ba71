/*
 * Subclasses MeasureActivity to bind its views, attach click listeners and move four of its
 * methods onto other threads. onCreate makes this activity's OnViewChangedNotifier current,
 * registers the activity with it, runs the superclass onCreate, restores the previous notifier and
 * only then sets activity_measure, whose setContentView fires onViewChanged. updateMeasureView and
 * onPictureProcessed are posted to the main looper, while resetMeasure and composeWatermarkedImage
 * are handed to BackgroundExecutor. The package-private static callSuper methods are the way
 * classes in this package reach the superclass bodies, which the overrides here do not call.
 * IntentBuilder_ builds the launch intent for this subclass from a context or either kind of
 * fragment.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.widget.FreeMeasureSurfaceView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeasureActivity_
    extends com.lorvovel.fishing.ui.MeasureActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance. It collects the listeners registered while it is current
     * during onCreate, and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread, one at a
     * time, in the order they were posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ and super.onCreate means listeners registered
        // in that window, this activity included, attach to it. The saved notifier is put back
        // afterwards, so registrations made after onCreate do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the bound view fields are still null while the superclass
        // onCreate executes. This call is what triggers onViewChanged.
        setContentView(R.layout.activity_measure);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload re-runs onViewChanged. Setting the content again re-binds
        // the fields, adds the click listeners again and calls reloadMeasure again.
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

    /**
     * Launch through these builders so that the started class is MeasureActivity_ and the binding
     * and threading in this class take effect.
     */
    public static MeasureActivity_.IntentBuilder_ intent(Context context) {
        return new MeasureActivity_.IntentBuilder_(context);
    }

    public static MeasureActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MeasureActivity_.IntentBuilder_(fragment);
    }

    public static MeasureActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MeasureActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR does a first, non-repeated back press call onBackPressed here. On
        // later versions the condition is false and the key goes straight to super, which runs in
        // both cases.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast. A missing id yields null, and a view of another type fails with
        // ClassCastException where the caller assigns or casts it.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id names that widget type in activity_measure. A mismatch throws
        // ClassCastException here, before any listener is attached.
        pictureView = ((ImageView) hasViews.internalFindViewById(R.id.pictureView));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        cancelButton = ((LinearLayout) hasViews.internalFindViewById(R.id.cancelButton));
        measureView = ((FreeMeasureSurfaceView) hasViews.internalFindViewById(R.id.measureView));
        saveButton = ((LinearLayout) hasViews.internalFindViewById(R.id.saveButton));
        // A view absent from the layout stays null and gets no listener. reloadMeasure still runs
        // afterwards.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new MeasureCloseClickListener(this));
        }
        if (saveButton!= null) {
            saveButton.setOnClickListener(new MeasureSaveClickListener(this));
        }
        // Called only after all five fields are assigned and the listeners attached, so
        // reloadMeasure sees the current views.
        reloadMeasure();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_measure into the menu before super decides the return value.
        getMenuInflater().inflate(R.menu.menu_measure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Package-private so classes in this package can run the superclass updateMeasureView through
     * the private bridge below. Calling the public override instead would only post another
     * runnable.
     */
    static void callSuperUpdateMeasureView(MeasureActivity_ activity_) {
        activity_.superUpdateMeasureView();
    }

    static void callSuperOnPictureProcessed(MeasureActivity_ activity_, String srcPath, String destPath) {
        activity_.superOnPictureProcessed(srcPath, destPath);
    }

    static void callSuperResetMeasure(MeasureActivity_ activity_) {
        activity_.superResetMeasure();
    }

    static void callSuperComposeWatermarkedImage(MeasureActivity_ activity_) {
        activity_.superComposeWatermarkedImage();
    }

    @Override
    public void updateMeasureView() {
        // Posted to the main looper, so the view is updated later even when this is called on the
        // main thread.
        handler_.post(new MeasureUpdateViewRunnable(this));
    }

    @Override
    public void onPictureProcessed(final String srcPath, final String destPath) {
        // srcPath and destPath are captured in the runnable as passed and are delivered on the
        // main thread.
        handler_.post(new MeasurePictureProcessedRunnable(this, srcPath, destPath));
    }

    @Override
    public void resetMeasure() {
        // Returns at once while the work runs on a background thread.
        BackgroundExecutor.execute(new MeasureResetTask(this, "", 0, ""));
    }

    @Override
    public void composeWatermarkedImage() {
        // Returns before the work starts, and the caller gets no result or completion signal from
        // this method.
        BackgroundExecutor.execute(new MeasureWatermarkTask(this, "", 0, ""));
    }

    private void superUpdateMeasureView() {
        super.updateMeasureView();
    }

    private void superOnPictureProcessed(String srcPath, String destPath) {
        super.onPictureProcessed(srcPath, destPath);
    }

    private void superResetMeasure() {
        super.resetMeasure();
    }

    private void superComposeWatermarkedImage() {
        super.composeWatermarkedImage();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MeasureActivity_.IntentBuilder_>
    {

        /**
         * At most one of fragment_ and supportFragment_ is set, by whichever constructor was used.
         * Both stay null for the Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MeasureActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity as it is at construction time.
            super(fragment.getActivity(), MeasureActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MeasureActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Precedence is the support fragment, then the platform fragment, then the context.
            // The support-fragment path never passes lastOptions.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // lastOptions is passed only on JELLY_BEAN and later, where the three-argument
                    // overload exists. Older versions drop it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot receive a result, so it falls through to
                    // startActivity and requestCode is dropped. For example, a builder made from
                    // an application context with startForResult(7) never uses the 7.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned from every branch and wraps the builder's context.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
