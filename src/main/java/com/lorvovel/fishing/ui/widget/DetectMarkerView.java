/*
 * Overlays detection feedback on a view. When a DetectRes is set, it draws a marker bitmap scaled
 * from the result's arc length near the result's centre point, with a "detected" tip; otherwise it
 * draws an "undetected" tip. onLayout computes where both tips' text and rounded backgrounds go,
 * and onDraw draws the marker and then the matching tip. setDetectResult redraws at once, while
 * clearDetectResult only takes effect on the next redraw. Sensor events and a touch point are
 * stored for a debug text routine.
 */
package com.lorvovel.fishing.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.SensorEvent;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.detect.DetectRes;
import com.lorvovel.fishing.utils.DisplayUtils;

public class DetectMarkerView extends View {
    private Bitmap markerBitmap = null;
    /**
     * The value -1 means no attributes were read. The one-argument constructor leaves it, and the
     * marker bitmap, unset.
     */
    private int markerResId = -1;
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private ShapeDrawable detectedBackground = null;
    private ShapeDrawable undetectedBackground = null;

    // 两条提示文字的位置
    private Rect detectedTextBounds = new Rect();
    private Rect undetectedTextBounds = new Rect();
    private DetectRes detectResult = null;
    private SensorEvent accelEvent;
    private SensorEvent lightEvent;
    private Point touchPoint;
    /**
     * Holds -1 until setDetectResult supplies the width of the frame the result came from.
     */
    private int frameWidth = -1;
    /**
     * The smallest on-screen marker width, in dp, that drawMarker allows.
     */
    private int minMarkerDp = 30;

    public DetectMarkerView(Context context) {
        super(context);
        // Passing null skips loading, so markerBitmap stays null and drawMarker draws nothing.
        loadAttributes(null);
    }

    public DetectMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(getContext().obtainStyledAttributes(attrs, R.styleable.DetectMarkerView));
    }

    public DetectMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(getContext().obtainStyledAttributes(attrs,
                R.styleable.DetectMarkerView, defStyleAttr, 0));
    }

    /**
     * frameWidth is the width of the frame the result was found in. The view redraws immediately.
     */
    public void setDetectResult(DetectRes detectResult, int frameWidth) {
        this.detectResult = detectResult;
        this.frameWidth = frameWidth;
        invalidate();
    }

    private void loadAttributes(TypedArray a) {
        if (a != null) {
            // 加载图标
            markerResId = a.getResourceId(R.styleable.DetectMarkerView_markerSrc, R.drawable.pic_measure_anchor);
            markerBitmap = BitmapFactory.decodeResource(getResources(), markerResId);
        }
    }

    /**
     * A zero inset rect gives RoundRectShape no hole, so each background is a solid rounded
     * rectangle with 4 dp corners. Fresh drawables are created on every non-empty layout.
     */
    private void layoutTips(int left, int top, int right, int bottom) {
        float radius = DisplayUtils.dpToPx(getContext(), 4);
        float cornerRadii[] = {radius, radius, radius, radius, radius, radius, radius, radius};
        RectF innerRect = new RectF(0, 0, 0, 0);
        RoundRectShape detectedShape = new RoundRectShape(cornerRadii, innerRect, cornerRadii);
        RoundRectShape undetectedShape = new RoundRectShape(cornerRadii, innerRect, cornerRadii);
        detectedBackground = new ShapeDrawable(detectedShape);
        undetectedBackground = new ShapeDrawable(undetectedShape);

        int height = DisplayUtils.dpToPx(getContext(), 30);
        int verticalPadding = DisplayUtils.dpToPx(getContext(), 10);
        int horizontalPadding = DisplayUtils.dpToPx(getContext(), 10);

        String detectedText = getResources().getString(R.string.detected_marker_tips);

        // The size is set before measuring, so the first layout already centres the tips.
        float textSize = DisplayUtils.spToPx(getContext(), 16);
        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(detectedText);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float rawTextHeight = fontMetrics.descent - fontMetrics.top;
        float textHeight = (float) (int) Math.ceil(rawTextHeight);

        int textX = left + horizontalPadding;
        int textY = (int) (verticalPadding + textHeight);
        // 文字居中
        DisplayUtils.init();
        // textX becomes the midpoint between left+padding and right-padding; with left 0, right
        // 1080 and padding 30, that is 540. textY becomes the midpoint between padding+textHeight
        // and height+padding, shifted down 60 dp.
        textX = (right - horizontalPadding - textX) / 2 + textX;
        textY = (height + verticalPadding - textY) / 2 + textY + DisplayUtils.dpToPx(getContext(), 60);

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);

        // 文字位置
        detectedTextBounds.left = (int) (textX - textWidth / 2);
        detectedTextBounds.top = (int) (textY - textHeight / 2);
        detectedTextBounds.right = (int) (textX + textWidth / 2);
        detectedTextBounds.bottom = (int) (textY + textHeight / 2);

        String undetectedText = getResources().getString(R.string.undetected_marker_tips);
        float undetectedTextWidth = textPaint.measureText(undetectedText);
        undetectedTextBounds.left = (int) (textX - undetectedTextWidth / 2);
        undetectedTextBounds.top = (int) (textY - textHeight / 2);
        undetectedTextBounds.right = (int) (textX + undetectedTextWidth / 2);
        undetectedTextBounds.bottom = (int) (textY + textHeight / 2);

        // 绘制背景色
        int paddingTop = DisplayUtils.dpToPx(getContext(), 3);
        // drawTips uses the stored top as the text baseline, so the backgrounds are shifted up by
        // ¾ of textHeight to cover the glyphs. With textHeight 40 and textY 500, the background
        // spans from 480 - paddingTop - 30 to 520 + paddingTop - 30.
        int backgroundLeft = detectedTextBounds.left - horizontalPadding;
        int backgroundRight = detectedTextBounds.right + horizontalPadding;
        int backgroundTop = (int) (detectedTextBounds.top - paddingTop - textHeight / 4 * 3);
        int backgroundBottom = (int) (detectedTextBounds.bottom + paddingTop - textHeight / 4 * 3);
        detectedBackground.setBounds(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom);
        detectedBackground.getPaint().setColor(getResources().getColor(R.color.tipsBgColor));
        detectedBackground.getPaint().setStyle(Paint.Style.FILL);

        int undetectedLeft = undetectedTextBounds.left - horizontalPadding;
        int undetectedRight = undetectedTextBounds.right + horizontalPadding;
        int undetectedTop = (int) (undetectedTextBounds.top - paddingTop - textHeight / 4 * 3);
        int undetectedBottom = (int) (undetectedTextBounds.bottom + paddingTop - textHeight / 4 * 3);
        undetectedBackground.setBounds(undetectedLeft, undetectedTop, undetectedRight, undetectedBottom);
        undetectedBackground.getPaint().setColor(getResources().getColor(R.color.tipsBgColor));
        undetectedBackground.getPaint().setStyle(Paint.Style.FILL);
    }

    public void clearDetectResult() {
        this.detectResult = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips the all-zero layout pass, so tips are laid out only once the view has real bounds.
        if (right != 0 || left != 0 || top != 0 || bottom != 0) {
            layoutTips(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMarker(canvas);
        drawTips(canvas);
    }

    private void drawMarker(Canvas canvas) {
        // Both a loaded bitmap and a result are required; otherwise no marker is drawn.
        if (markerBitmap != null && detectResult != null) {
            // 根据捕捉到的角标自动缩放
            float scale = 1.f;
            try {
                // Marker width tracks the arc length relative to frameWidth. With a ratio of
                // 0.25, a view 1080 px wide and a bitmap 200 px wide: 0.25 × 1080 × 1.4 / 200 =
                // 1.89. Any exception leaves scale at 1.
                scale = (float) (detectResult.getArclen() / frameWidth * getWidth() * 1.4f / markerBitmap.getWidth());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This clamp keeps the scaled marker at least minMarkerDp wide in px, whatever the
            // computed scale.
            float minScale = (float) DisplayUtils.dpToPx(getContext(), minMarkerDp) / markerBitmap.getWidth();
            if (scale < minScale) {
                scale = minScale;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // A scaled copy is made on every draw, with filtering off.
            Bitmap dstBitmap = Bitmap.createBitmap(markerBitmap, 0, 0, markerBitmap.getWidth(), markerBitmap.getHeight()
                    , matrix, false);
            // The detected point lands about 42% across (1/2.4) and 71% down (1/1.4) the scaled
            // bitmap. A 100×140 bitmap at centre (500, 500) is drawn at (458, 400).
            canvas.drawBitmap(dstBitmap, (int) (detectResult.getCenterX() - dstBitmap.getWidth() / 2.4),
                    (int) (detectResult.getCenterY() - dstBitmap.getHeight() / 1.4), bitmapPaint);
        }
    }

    public void setAccelEvent(SensorEvent event) {
        this.accelEvent = event;
    }

    public void setLightEvent(SensorEvent event) {
        this.lightEvent = event;
    }

    private void drawTips(Canvas canvas) {
        // Backgrounds are null until the first non-empty layout, and until then only the text is
        // drawn.
        if (detectResult != null) {
            if (detectedBackground != null) {
                detectedBackground.draw(canvas);
            }
            canvas.drawText(getResources().getString(R.string.detected_marker_tips), detectedTextBounds.left, detectedTextBounds.top, textPaint);
        } else {
            if (undetectedBackground != null) {
                undetectedBackground.draw(canvas);
            }
            canvas.drawText(getResources().getString(R.string.undetected_marker_tips), undetectedTextBounds.left, undetectedTextBounds.top, textPaint);
        }
    }

    // 调试信息
    private void drawInfo(Canvas canvas) {
        // Lines stack upward 20 dp apart, starting 120 dp plus the status-bar height above the
        // bottom. Arc length comes first, then one line per accelerometer value, then light, then
        // the touch ratio.
        int height = getHeight() - DisplayUtils.dpToPx(getContext(), 120) - DisplayUtils.getStatusBarHeight(getContext());
        int margin = DisplayUtils.dpToPx(getContext(), 20);
        String msg =  "0.000 px";
        if (detectResult != null) {
            msg = DisplayUtils.formatDistance((float) detectResult.getArclen()) + " px";
        }
        canvas.drawText(msg, margin, height, textPaint);

        if (accelEvent != null && accelEvent.values != null) {
            for (int i = 0; i < accelEvent.values.length; i ++) {
                height = height - DisplayUtils.dpToPx(getContext(), 20);
                switch (i) {
                    case 0: msg = "x:"; break;
                    case 1: msg = "y:"; break;
                    case 2: msg = "z:"; break;
                }
                msg += accelEvent.values[i];
                canvas.drawText(msg, margin, height, textPaint);
            }
        }

        if (lightEvent != null && lightEvent.values != null) {
            height = height - DisplayUtils.dpToPx(getContext(), 20);
            msg = "acc:" + lightEvent.accuracy + " light:" + lightEvent.values[0];
            canvas.drawText(msg, margin, height, textPaint);
        }

        float cm = 0.f;
        // A missing touch point or result throws here and leaves the ratio at 0.
        try {
            cm = (float) touchPoint.y / (float) detectResult.getArclen();
        } catch (Exception e) {}
        height = height - DisplayUtils.dpToPx(getContext(), 20);
        msg = DisplayUtils.formatDistance(cm) + " distance";
        canvas.drawText(msg, margin, height, textPaint);
    }

    public void setTouchPoint(int x, int y) {
        // One Point is reused across calls. Nothing is redrawn here.
        if (touchPoint == null) {
            touchPoint = new Point();
        }
        touchPoint.x = x;
        touchPoint.y = y;
    }
}
