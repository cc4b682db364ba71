/*
 * Base fragment offering showToast: a long toast built on the context from
 * FishingApplication.getContext, skipped for null or empty text. Subclasses here override it to
 * post the call to the main thread.
 */
package com.lorvovel.fishing.ui.feed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvovel.fishing.FishingApplication;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class BaseFragment extends Fragment {

    public BaseFragment() {

    }

    @UiThread
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(FishingApplication.getContext(), text, Toast.LENGTH_LONG).show();
        }
    }
}
