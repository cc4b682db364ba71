/*
 * Closes the image browser when the user taps anywhere on the photo view; the tap coordinates are
 * ignored.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

import me.relex.photodraweeview.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener {

    final ImageBrowserActivity activity;

    PhotoTapListener(final ImageBrowserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}
