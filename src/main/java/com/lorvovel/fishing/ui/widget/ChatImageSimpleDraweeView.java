/*
 * Draws a Fresco drawee's image clipped to a chat-bubble outline: a rectangle, optionally with
 * rounded corners, with a triangular pointer on the left or right edge. The constructors that take
 * attributes read the pointer size, pointer side, rounding flag and corner radius. onSizeChanged
 * rebuilds the shared Path for the new size. onDraw then renders the hierarchy's top-level
 * drawable into an offscreen bitmap, keeps only the pixels inside that path, and draws the result.
 * Drawing therefore depends on a size change having already built the path.
 */
package com.lorvovel.fishing.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.lorvovel.fishing.R;

public class ChatImageSimpleDraweeView extends SimpleDraweeView {
    /**
     * The size defaults are in dp. They are converted to px only when used as fallbacks in
     * readAttributes.
     */
    private static final int DEFAULT_ARROW_WIDTH = 5;
    private static final int DEFAULT_ARROW_HEIGHT = 3;
    private static final int DEFAULT_MAX_SIZE = 20;
    private static final int DEFAULT_ARROW_SIDE = 1;
    private static final int DEFAULT_RADIUS = 5;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowSide;
    private boolean roundCorners = false;
    private int radius;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * SRC_IN keeps incoming pixels only where the destination already has alpha, which is what
     * turns the drawn path into a mask.
     */
    private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Path path = new Path();

    private RectF topLeftCorner;
    private RectF topRightCorner;
    private RectF bottomLeftCorner;
    private RectF bottomRightCorner;

    public ChatImageSimpleDraweeView(Context context) {
        // Attributes are not read here, so every size stays 0 and arrowSide stays 0, which selects
        // the left-pointer path with a zero-size pointer.
        super(context);
    }

    public ChatImageSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.ChatImageSimpleDraweeView));
    }

    public ChatImageSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.ChatImageSimpleDraweeView, defStyle, 0));
    }

    private void readAttributes(TypedArray attributes) {
        // Size defaults are dp values converted to px.
        arrowWidth = (int) attributes.getDimension(R.styleable.ChatImageSimpleDraweeView_civ_arrowWidth, DisplayUtils.dpToPx(getContext(), DEFAULT_ARROW_WIDTH));
        arrowHeight = (int) attributes.getDimension(R.styleable.ChatImageSimpleDraweeView_civ_arrowHeight, DisplayUtils.dpToPx(getContext(), DEFAULT_ARROW_HEIGHT));
        arrowSide = attributes.getInt(R.styleable.ChatImageSimpleDraweeView_civ_arrowSide, DEFAULT_ARROW_SIDE);
        roundCorners = attributes.getBoolean(R.styleable.ChatImageSimpleDraweeView_civ_round, false);
        radius = (int) attributes.getDimension(R.styleable.ChatImageSimpleDraweeView_civ_radius, DisplayUtils.dpToPx(getContext(), DEFAULT_RADIUS));

        attributes.recycle();

    }

    // 0: 箭头在左侧, 1: 箭头在右侧
    private void buildPath(int w, int h) {
        // Any arrowSide other than 0 or 1 leaves the path as it was last built, which is empty
        // before the first build.
        switch (arrowSide) {
            case 0:
                buildLeftArrowPath(w, h);
                break;
            case 1:
                buildRightArrowPath(w, h);
                break;
        }
    }

    private void buildRightArrowPath(int w, int h) {
        // Each corner rect is a 2·radius square, and the body's right edge sits at w - arrowWidth.
        // The pointer tip is at (w, radius + arrowHeight/2), using integer division, and the
        // pointer rejoins the body at radius + arrowHeight. With w=200, arrowWidth=10, radius=5
        // and arrowHeight=6, the tip is (200, 8) and the pointer returns to (190, 11). The contour
        // is not closed, but a fill closes it implicitly.
        if (roundCorners) {
            topLeftCorner = new RectF(0, 0, radius * 2, radius * 2);
            topRightCorner = new RectF(w - arrowWidth - radius * 2, 0, w - arrowWidth, radius * 2);
            bottomLeftCorner = new RectF(0, h - radius * 2, radius * 2, h);
            bottomRightCorner = new RectF(w - arrowWidth - radius * 2, h - radius * 2, w - arrowWidth, h);
            path.reset();
            path.moveTo(0, radius);
            path.arcTo(topLeftCorner, 180, 90);
            path.lineTo(w - arrowWidth - radius, 0);
            path.arcTo(topRightCorner, 270, 90);
            path.lineTo(w, radius + arrowHeight / 2);
            path.lineTo(w - arrowWidth, radius + arrowHeight);
            path.lineTo(w - arrowWidth, h - radius);
            path.arcTo(bottomRightCorner, 0, 90);
            path.lineTo(radius, h);
            path.arcTo(bottomLeftCorner, 90, 90);
            path.lineTo(0, h - radius);

        } else {
            // Without rounding, radius only offsets the pointer, which spans radius to radius +
            // 2·arrowWidth vertically. With radius 5 and arrowWidth 10, it runs from y=5 to y=25
            // with its tip at (w, 15).
            int rightEdge = w - arrowWidth;
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(rightEdge, 0);
            path.lineTo(rightEdge, radius);
            path.lineTo(w, radius + arrowWidth);
            path.lineTo(rightEdge, radius + arrowWidth * 2);
            path.lineTo(rightEdge, h);
            path.lineTo(0, h);
            path.lineTo(0, 0);
            path.close();
        }
    }

    private void buildLeftArrowPath(int w, int h) {
        // Mirrors the right-pointer path, with the body starting at x = arrowWidth and the pointer
        // tip at x = 0.
        if (roundCorners) {
            topLeftCorner = new RectF(arrowWidth, 0, arrowWidth + radius * 2, radius * 2);
            topRightCorner = new RectF(w - radius * 2, 0, w, radius * 2);
            bottomLeftCorner = new RectF(arrowWidth, h - radius * 2, arrowWidth + radius * 2, h);
            bottomRightCorner = new RectF(w - radius * 2, h - radius * 2, w, h);

            path.reset();
            path.moveTo(arrowWidth, radius);
            path.arcTo(topLeftCorner, 180, 90);
            path.lineTo(w - radius, 0);
            path.arcTo(topRightCorner, 270, 90);
            path.lineTo(w, h - radius);
            path.arcTo(bottomRightCorner, 0, 90);
            path.lineTo(arrowWidth + radius, h);
            path.arcTo(bottomLeftCorner, 90, 90);
            path.lineTo(arrowWidth, radius + arrowHeight);
            path.lineTo(0, radius + arrowHeight / 2);
            path.lineTo(arrowWidth, radius);

        } else {
            path.reset();
            path.moveTo(arrowWidth, 0);
            path.lineTo(arrowWidth, radius);
            path.lineTo(0, radius + arrowWidth);
            path.lineTo(arrowWidth, radius + arrowWidth * 2);
            path.lineTo(arrowWidth, h);
            path.lineTo(w, h);
            path.lineTo(w, 0);
            path.lineTo(arrowWidth, 0);
            path.close();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on the view size, so it is rebuilt on every size change.
        buildPath(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the masked copy reaches the screen. createBitmap
        // rejects a zero width or height, so this needs a laid-out, non-empty view.
        Drawable drawable = getHierarchy().getTopLevelDrawable();
        Bitmap bitmap = createMaskedBitmap(getWidth(), getHeight(), drawable);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    // 用路径作为遮罩裁剪图片
    private Bitmap createMaskedBitmap(int width, int height, Drawable drawable) {
        // The path is first painted opaque into a fresh bitmap. The drawable then goes into a
        // layer saved with the SRC_IN paint. When restore composites that layer back, only the
        // drawable's pixels over the painted path survive.
        Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        RectF rectF = new RectF(0, 0, width, height);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, maskPaint);
        maskPaint.setXfermode(xfermode);

        drawable.setBounds(0, 0, width, height);
        canvas.saveLayer(rectF, maskPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        drawable.draw(canvas);

        canvas.restore();
        return maskBitmap;
    }
}
