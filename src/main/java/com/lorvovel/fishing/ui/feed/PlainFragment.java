/*
 * Minimal bound BaseFragment with no layout or view bindings of its own. rootView is whatever the
 * inherited onCreateView returns, with no fallback inflate, and showToast is the one behavioural
 * override, posted to the main thread through handler.
 */
package com.lorvovel.fishing.ui.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public
final
class PlainFragment
    extends BaseFragment
    implements HasViews
{
    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        // The notifier swap mirrors the other bound fragments, but inject registers nothing, so
        // the notify in onViewCreated calls no method of this class.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceSate);
        super.onCreate(savedInstanceSate);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null whenever rootView is null, which includes every lookup after onDestroyView.
        return (T) ((rootView == null)?(null):(rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Empty because this fragment has no views or listeners to register.
     */
    private void inject(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    public final static Factory factory() {
        return new Factory();
    }

    // UI updates are posted to the main thread.
    @Override
    public void showToast(final String text) {
        // Deferred through the main-looper handler, so callers on any thread may use it.
        handler .post(new Runnable() {
            @Override
            public void run() {
                PlainFragment.super.showToast(text);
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
         * Typed as BaseFragment; carries the builder's arguments.
         */
        public BaseFragment create() {
            PlainFragment fragment = new PlainFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
