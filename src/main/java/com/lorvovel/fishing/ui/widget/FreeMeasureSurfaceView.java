/*
 * Touches pick and move one of two shared end points, and every change to the ends, the view size
 * or a scale runs calculate, which rebuilds the ruler geometry in the RulerCalculator. onDraw only
 * reads that geometry and the ends, so no layout is computed while drawing. The shown length is
 * worked out on each draw from the current ends and scales, the same number getFinalMeasureLength
 * gives callers.
 */
package com.lorvovel.fishing.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.DisplayUtils;

import java.util.List;

/**
 * Measuring overlay on the picture: the user drags the fish's two ends (the nearer end follows the
 * finger); a ruler band with centimetre ticks lies between them and the length shows in cm.
 * The length is the ends' distance in picture pixels, each axis taken there by its own scale
 * (realBitmapScale across, realBitmapScaleY down: picture pixels per view pixel, the picture being
 * stretched to the view; left out when applyCameraScale is set, the view then being in camera
 * pixels), over detectScale (picture pixels per centimetre, from the marker); 0 with no scale.
 */
public class FreeMeasureSurfaceView extends SurfaceView {
    private final PointF start = new PointF();
    private final PointF end = new PointF();
    /**
     * Refers to start or end itself, not a copy, so setting it moves that end; null while no
     * finger is down.
     */
    private PointF dragging;
    /**
     * Stays -1 until setDetectScale; any value at or below 0 means no scale: length 0, no ticks
     * and no text.
     */
    private double detectScale = -1;
    private float realBitmapScale = 1;
    private float realBitmapScaleY = 1;
    private boolean applyCameraScale;
    private int measureTextColor = Color.WHITE;
    private float measureTextSize;
    private final RulerCalculator rulerCalculator = new RulerCalculator();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreeMeasureSurfaceView(Context context) {
        this(context, null);
    }

    public FreeMeasureSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        measureTextSize = DisplayUtils.spToPx(context, 18);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FreeMeasureSurfaceView);
            measureTextColor = a.getColor(R.styleable.FreeMeasureSurfaceView_measureTextColor, measureTextColor);
            measureTextSize = a.getDimension(R.styleable.FreeMeasureSurfaceView_measureTextSize, measureTextSize);
            a.recycle();
        }
        // SurfaceView skips onDraw by default; without this the band, ends and text would never be
        // drawn.
        setWillNotDraw(false);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        linePaint.setColor(getResources().getColor(R.color.colorPrimaryRed));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ends are placed only on the first layout from 0x0: for 1000x600, start is (200,300) and
        // end (800,300); later resizes keep the user's ends.
        if (oldw == 0 && oldh == 0) {
            start.set(w * 0.2f, h / 2f);
            end.set(w * 0.8f, h / 2f);
        }
        calculate();
    }

    public void setDetectScale(double detectScale) {
        this.detectScale = detectScale;
        calculate();
    }

    public void setRealBitmapScale(float realBitmapScale, float realBitmapScaleY) {
        this.realBitmapScale = realBitmapScale;
        this.realBitmapScaleY = realBitmapScaleY;
        calculate();
    }

    public void setApplyCameraScale(boolean applyCameraScale) {
        this.applyCameraScale = applyCameraScale;
        calculate();
    }

    /** View pixels per centimetre, or -1 with no scale. */
    private double viewPixelsPerCm() {
        if (detectScale <= 0) {
            return -1;
        }
        // With detectScale 20 and realBitmapScale 2 this gives 10 view pixels per cm; with
        // applyCameraScale the view is already in camera pixels, so detectScale is used as is.
        return applyCameraScale ? detectScale : detectScale / realBitmapScale;
    }

    public float getFinalMeasureLength() {
        double perCm = viewPixelsPerCm();
        if (perCm <= 0) {
            return 0;
        }
        // Converts vertical view distance into horizontal units so one per-cm value serves both
        // axes. Example: detectScale 20, scales 2 across and 1 down, ends 60 apart across and 80
        // down: perCm 10, dy becomes 40, hypot about 72.1, so about 7.21 cm.
        float dyToX = applyCameraScale ? 1 : realBitmapScaleY / realBitmapScale;
        return (float) (Math.hypot(end.x - start.x, (end.y - start.y) * dyToX) / perCm);
    }

    public int getMeasureTextColor() {
        return measureTextColor;
    }

    public float getMeasureTextSize() {
        return measureTextSize;
    }

    public RulerCalculator getRulerCalculator() {
        return rulerCalculator;
    }

    private void calculate() {
        // The band is 40 dp high; with no scale the per-cm value is -1, so only the band is
        // computed.
        rulerCalculator.calculate(start, end, DisplayUtils.dpToPx(getContext(), 40), viewPixelsPerCm());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer end is picked, start on a tie; no break follows, so DOWN falls into
                // MOVE and that end jumps to the finger at once.
                dragging = Math.hypot(x - start.x, y - start.y) <= Math.hypot(x - end.x, y - end.y) ? start : end;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    dragging.set(x, y);
                    calculate();
                    invalidate();
                }
                // Returning true keeps the gesture here, so the following MOVE and UP events
                // arrive.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so a MOVE with no new DOWN moves nothing.
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PointF> area = rulerCalculator.getAreaPoints();
        // Four points exist only when the ends differ; the lines drawn are the top edge, the
        // bottom edge, then the start and end sides.
        if (area.size() == 4) {
            canvas.drawLine(area.get(0).x, area.get(0).y, area.get(1).x, area.get(1).y, linePaint);
            canvas.drawLine(area.get(2).x, area.get(2).y, area.get(3).x, area.get(3).y, linePaint);
            canvas.drawLine(area.get(0).x, area.get(0).y, area.get(2).x, area.get(2).y, linePaint);
            canvas.drawLine(area.get(1).x, area.get(1).y, area.get(3).x, area.get(3).y, linePaint);
        }
        List<PointF> bottoms = rulerCalculator.getVerticalPoints();
        List<PointF> tops = rulerCalculator.getHorizontalLeftPoints();
        // Both tick lists are filled in the same loop of RulerCalculator.calculate and have equal
        // size, so one index serves both.
        for (int i = 0; i < bottoms.size(); i++) {
            canvas.drawLine(tops.get(i).x, tops.get(i).y, bottoms.get(i).x, bottoms.get(i).y, linePaint);
        }
        float radius = DisplayUtils.dpToPx(getContext(), 8);
        canvas.drawCircle(start.x, start.y, radius, linePaint);
        canvas.drawCircle(end.x, end.y, radius, linePaint);
        textPaint.setColor(measureTextColor);
        textPaint.setTextSize(measureTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = detectScale > 0 ? DisplayUtils.formatLength(getFinalMeasureLength()) + " CM" : "";
        // Centred between the ends and three radii above the higher end, the one with the smaller
        // y; with no scale the text is empty, not 0 CM.
        canvas.drawText(text, (start.x + end.x) / 2, Math.min(start.y, end.y) - radius * 3, textPaint);
    }
}
