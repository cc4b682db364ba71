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
    implements org.a.b.g.a_2, org.a.b.g.b_2
{

    private final org.a.b.g.c_2 viewNotifier_ = new org.a.b.g.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.b.g.c_2 previousNotifier = org.a.b.g.c_2.a(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousNotifier);
        setContentView(R.layout.activity_common_settings);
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
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        settingsSwitch = ((SwitchCompat) hasViews.findViewById(R.id.switchLocation));
        container = ((LinearLayout) hasViews.findViewById(R.id.layoutLocation));
        if (container != null) {
            container.setOnClickListener(new CommonSettingsClickListener(this));
        }
        initViews();
    }

    public static class IntentBuilder
        extends org.a.b.a.a_2<CommonSettingsActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CommonSettingsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CommonSettingsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CommonSettingsActivity_.class);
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

}
