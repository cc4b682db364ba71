package com.soundcloud.android.crop;

import android.graphics.Bitmap;

/**
 * Runnable that hands the bitmap to saveOutput when run.
 */
class h implements Runnable {

    final CropImageActivity b;
    final Bitmap a;

    h(CropImageActivity activity, Bitmap bitmap) {
        this.b = activity;
        this.a = bitmap;
    }

    @Override
    public void run() {
        b.saveOutput(a);
    }
}
