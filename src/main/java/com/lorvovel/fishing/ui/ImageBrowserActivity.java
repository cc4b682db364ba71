/*
 * Shows one image, from a URL passed in the launching intent, in a zoomable view and closes on a
 * tap. Callers use launch, which stores the URL under the same key that loadImage reads once views
 * are bound; the load listener then passes the image's size to the view.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.lorvovel.fishing.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import me.relex.photodraweeview.PhotoDraweeView;

@EActivity(R.layout.activity_image_brower)
public class ImageBrowserActivity extends Activity {

    private static final String EXTRA_URL = "url";

    @ViewById
    PhotoDraweeView photoView;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ImageBrowserActivity_.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @AfterViews
    void loadImage() {
        // The tap listener is set before the URL check, so even with no image a tap closes the
        // screen.
        setupTapListener();
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL leaves the view without a new controller and loads nothing.
        if (!TextUtils.isEmpty(url)) {
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(url));
            // Passing the old controller lets Fresco reuse it instead of building a fresh one.
            builder.setOldController(photoView.getController());
            builder.setControllerListener(new ImageLoadListener(this));
            photoView.setController(builder.build());
        }
    }

    @UiThread
    void setupTapListener(){
        photoView.setOnViewTapListener(new PhotoTapListener(this));
    }
}
