// Stand-in for ShapedImageView (com.github.onlynight, not served): an ImageView drawn inside a
// circle (used for avatars).
package com.github.onlynight.shapedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.onlynight.shapedimageview.shape.CircleShape;

public class ShapedImageView extends ImageView {

    private final CircleShape shape = new CircleShape();

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Every draw clips to the centred circle; no shape attributes are read, unlike the
        // library's view, where the shape can be chosen.
        canvas.clipPath(shape.getPath(getWidth(), getHeight()));
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
