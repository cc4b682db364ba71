/*
 * Fresco controller listener for the image browser that hands the final image's width and height
 * to the activity's photo view.
 */
package com.lorvovel.fishing.ui;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageLoadListener extends BaseControllerListener {

    final ImageBrowserActivity activity;

    ImageLoadListener(final ImageBrowserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // The base listener is raw-typed, so the image info arrives as Object and is cast here; a
        // null stays null.
        showFinalImage(id, (ImageInfo) imageInfo, animatable);
    }

    // resizes the photo view to the loaded image's dimensions
    public void showFinalImage(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Skipped when either is null, so a load with no info leaves the view unchanged.
        if (imageInfo != null && activity.photoView != null) {
            activity.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }

}
