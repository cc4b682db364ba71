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
    implements org.a.b.g.a_2, org.a.b.g.b_2
{

    private final org.a.b.g.c_2 viewNotifier_ = new org.a.b.g.c_2();
    private Handler uiHandler_ = new Handler(Looper.getMainLooper());

    static void access$3400(CameraActivity_ activity_, String s) {
        activity_.super$showToast(s);
    }

    static void access$3500(CameraActivity_ activity_, boolean z) {
        activity_.super$setInstructionVisible(z);
    }

    static void access$3600(CameraActivity_ activity_, boolean z) {
        activity_.super$openMeasure(z);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.b.g.c_2 previousNotifier = org.a.b.g.c_2.a(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousNotifier);
        setContentView(R.layout.activity_camera);
    }

    private void injectViewNotifier(Bundle bundle) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.a((org.a.b.g.a_2) this);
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
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((org.a.b.d_2.a() < 5)
                    && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 hasViews) {
        btnManuel = (ImageView) hasViews.findViewById(R.id.btnManuel);
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        instructionViewPager = ((ViewPager) hasViews.findViewById(R.id.instructionViewPager));
        detectMarkerView = ((DetectMarkerView) hasViews.findViewById(R.id.detectMarkerView));
        btnFlashMode = ((CheckBox) hasViews.findViewById(R.id.btnFlashMode));
        layoutInstruction = ((FrameLayout) hasViews.findViewById(R.id.layoutInstruction));
        btnCamera = ((ImageView) hasViews.findViewById(R.id.btnCamera));
        instructionIndicator = ((FixedIndicatorView) hasViews.findViewById(R.id.instructionIndicator));
        navigationBar = ((LinearLayout) hasViews.findViewById(R.id.navigationBar));
        cameraView = ((FrameLayout) hasViews.findViewById(R.id.cameraView));
        {
            View view = hasViews.findViewById(R.id.btnClose);
            if (view != null) {
                view.setOnClickListener(new CameraPrimaryClickListener(this));
            }
        }
        if (btnCamera!= null) {
            btnCamera.setOnClickListener(new CameraSecondaryClickListener(this));
        }
        if (btnManuel!= null) {
            btnManuel.setOnClickListener(new CameraTertiaryClickListener(this));
        }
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
        uiHandler_.post(new CameraMessageTask(this, message));
    }

    @Override
    public void setInstructionVisible(final boolean visible) {
        uiHandler_.post(new CameraFlagTask(this, visible));
    }

    @Override
    public void openMeasure(final boolean rotated) {
        uiHandler_.post(new CameraFlagRetryTask(this, rotated));
    }

    public static class IntentBuilder
        extends org.a.b.a.a_2<CameraActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CameraActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CameraActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CameraActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        android.support.v4.app.d_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
        }

    }

    private void super$showToast(String p0) {
        super.showToast(p0);
    }

    private void super$setInstructionVisible(boolean p0) {
        super.setInstructionVisible(p0);
    }

    private void super$openMeasure(boolean p0) {
        super.openMeasure(p0);
    }

}
