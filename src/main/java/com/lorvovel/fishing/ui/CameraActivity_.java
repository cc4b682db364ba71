/*
 * Subclass that binds the layout views for CameraActivity and moves selected calls onto the main
 * thread. onCreate installs viewNotifier_ and registers this as its listener around
 * super.onCreate, then sets the layout. That fires notifyViewChanged, which calls onViewChanged to
 * bind every view field, attach click listeners and finally call setupViews. Because the layout is
 * set only after super.onCreate returns, the detector created there already exists when setupViews
 * builds the camera controller. showToast, setInstructionVisible and openMeasure are overridden to
 * post runnables on uiHandler_, and the static callSuper helpers reach the base versions.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.widget.DetectMarkerView;

public final class CameraActivity_
    extends CameraActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Delivers onViewChanged to this activity each time a content view is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-looper handler. Posts made through it run on a later loop pass even when the caller is
     * already on the main thread.
     */
    private Handler uiHandler_ = new Handler(Looper.getMainLooper());

    /**
     * Static and package-visible, so a runnable can run the base showToast through the private
     * bridge without going through the posting override again.
     */
    static void callSuperShowToast(CameraActivity_ activity_, String message) {
        activity_.superShowToast(message);
    }

    static void callSuperSetInstructionVisible(CameraActivity_ activity_, boolean visible) {
        activity_.superSetInstructionVisible(visible);
    }

    static void callSuperOpenMeasure(CameraActivity_ activity_, boolean rotated) {
        activity_.superOpenMeasure(rotated);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped in only for the span of super.onCreate and then put back.
        // Between these calls this activity registers as its listener.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, is what triggers onViewChanged and so
        // setupViews.
        setContentView(R.layout.activity_camera);
    }

    private void injectViewNotifier(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later setContentView rebinds the fields and runs
        // setupViews again.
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

    public static CameraActivity_.IntentBuilder intent(Context context) {
        return new CameraActivity_.IntentBuilder(context);
    }

    public static CameraActivity_.IntentBuilder intent(Fragment fragment) {
        return new CameraActivity_.IntentBuilder(fragment);
    }

    public static CameraActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CameraActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is dispatched by hand only below API level 5 and only for the first key-down of a
        // press. Newer releases call onBackPressed themselves.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR)
                    && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast: the assignment at the call site fixes the view class, so an id whose
        // view has another type fails with ClassCastException there.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A field stays null when its id is missing from the layout. Listeners below are attached
        // only to non-null views.
        btnManuel = (ImageView) hasViews.internalFindViewById(R.id.btnManuel);
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        instructionViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.instructionViewPager));
        detectMarkerView = ((DetectMarkerView) hasViews.internalFindViewById(R.id.detectMarkerView));
        btnFlashMode = ((CheckBox) hasViews.internalFindViewById(R.id.btnFlashMode));
        layoutInstruction = ((FrameLayout) hasViews.internalFindViewById(R.id.layoutInstruction));
        btnCamera = ((ImageView) hasViews.internalFindViewById(R.id.btnCamera));
        instructionIndicator = ((FixedIndicatorView) hasViews.internalFindViewById(R.id.instructionIndicator));
        navigationBar = ((LinearLayout) hasViews.internalFindViewById(R.id.navigationBar));
        cameraView = ((FrameLayout) hasViews.internalFindViewById(R.id.cameraView));
        {
            // btnClose is not kept in a field; it only receives a listener.
            View view = hasViews.internalFindViewById(R.id.btnClose);
            if (view != null) {
                view.setOnClickListener(new CameraCloseClickListener(this));
            }
        }
        if (btnCamera!= null) {
            btnCamera.setOnClickListener(new CameraMeasureClickListener(this));
        }
        if (btnManuel!= null) {
            btnManuel.setOnClickListener(new CameraInstructionClickListener(this));
        }
        // Runs last, once every field is set, because setupViews reads cameraView, btnFlashMode,
        // the indicator views and navigationBar.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_camera, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showToast(final String message) {
        // Always posted, so the call returns at once and the toast appears on a later loop pass.
        uiHandler_.post(new CameraToastRunnable(this, message));
    }

    @Override
    public void setInstructionVisible(final boolean visible) {
        uiHandler_.post(new CameraInstructionVisibleRunnable(this, visible));
    }

    @Override
    public void openMeasure(final boolean rotated) {
        // Opens asynchronously. onEvent stores the source bytes before this post, so they are in
        // place first.
        uiHandler_.post(new CameraOpenMeasureRunnable(this, rotated));
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CameraActivity_.IntentBuilder>
    {

        /**
         * At most one of these is set, depending on the constructor. Both stay null for the
         * Context constructor.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CameraActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment must already be attached, since its activity supplies the context.
            super(fragment.getActivity(), CameraActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CameraActivity_.class);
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

    /**
     * These private bridges are the only route to the base methods once the overrides above
     * replace them.
     */
    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superSetInstructionVisible(boolean visible) {
        super.setInstructionVisible(visible);
    }

    private void superOpenMeasure(boolean rotated) {
        super.openMeasure(rotated);
    }

}
