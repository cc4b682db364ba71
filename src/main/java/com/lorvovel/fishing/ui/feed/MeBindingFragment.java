/*
 * Binds MeFragment to its layout and to the main thread. onCreate registers this fragment on its
 * own viewNotifier. onCreateView keeps the root in fragmentView, inflating fragment_user when
 * super returns none. onViewCreated then fires the notifier, which calls onViewChanged to look up
 * views in fragmentView, assign MeFragment's fields, attach click handlers and call init.
 * showToast and showUser defer the inherited versions through a main-looper Handler, and
 * onDestroyView clears fragmentView so later lookups return null.
 */
package com.lorvovel.fishing.ui.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public
final
class MeBindingFragment
    extends MeFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Root of the current view hierarchy and the only place internalFindViewById searches; null
     * before onCreateView and after onDestroyView.
     */
    private View fragmentView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * calls showToast or showUser.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        // Swapped in so inject registers this fragment with viewNotifier. The previous notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Must run while viewNotifier is installed; registering after the restore would attach
        // this fragment to the previous notifier, so onViewCreated would not reach onViewChanged.
        inject(savedInstanceSate);
        super.onCreate(savedInstanceSate);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null instead of throwing when there is no view yet or the id is absent; the cast
        // is unchecked, so a wrong expected type fails at the caller's assignment.
        return (T) ((fragmentView == null)?(null):(fragmentView.findViewById(id)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default onCreateView returns null, so the layout is inflated here without
        // attaching it, leaving the framework to add it to container.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_user, container, false);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        fragmentView = null;
        super.onDestroyView();
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the layout is fully in place when onViewChanged binds the fields and
        // calls init.
        viewNotifier.notifyViewChanged(this);
    }

    public final static Factory factory() {
        return new Factory();
    }

    // Binds the views and their click handlers once the layout exists.
    @Override
    public void onViewChanged(HasViews finder) {
        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        avatarView = (SimpleDraweeView) finder.internalFindViewById(R.id.imgAvatar);
        meLayout = (LinearLayout) finder.internalFindViewById(R.id.layoutMe);
        nicknameView = (TextView) finder.internalFindViewById(R.id.textNickname);
        settingsLayout = (LinearLayout) finder.internalFindViewById(R.id.layoutSettings);
        loginText = (TextView) finder.internalFindViewById(R.id.textLogin);
        draftLayout = (LinearLayout) finder.internalFindViewById(R.id.layoutDraft);
        myFishingLayout = (LinearLayout) finder.internalFindViewById(R.id.layoutMyFishing);
        // A view missing from the layout leaves its field null and gets no click handler.
        if (draftLayout!= null) {
            draftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDraft();
                }
            });
        }
        if (meLayout!= null) {
            meLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUserInfo();
                }
            });
        }
        {
            // This view has no field; only its click to openBuyLink is wired.
            View targetView = finder.internalFindViewById(R.id.textBuyReference);
            if (targetView!= null) {
                targetView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openBuyLink();
                    }
                });
            }
        }
        if (myFishingLayout!= null) {
            myFishingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMyFishing();
                }
            });
        }
        if (settingsLayout!= null) {
            settingsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSettings();
                }
            });
        }
        // Called last because init, and the showUser it triggers, use toolbar, avatarView and
        // nicknameView bound above.
        init();
    }

    // UI updates are posted to the main thread.
    @Override
    public void showToast(final String text) {
        // Even from the main thread the toast is queued and appears only after the current message
        // finishes.
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MeBindingFragment.super.showToast(text);
            }
        });
    }

    @Override
    public void showUser(final AVUser user) {
        // When reached from init during onViewChanged, the avatar and nickname are filled only
        // after view binding has returned.
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MeBindingFragment.super.showUser(user);
            }
        });
    }

    public final static class Factory
        extends FragmentBuilder
    {
        @Override
        public Object build() {
            return create();
        }

        /**
         * Declared as MeFragment so callers see the base type; the builder's argument bundle is
         * attached before the fragment is returned.
         */
        public MeFragment create() {
            MeBindingFragment fragment = new MeBindingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
