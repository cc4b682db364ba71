/*
 * Draws a tab indicator as two filled circles joined by a pinched bridge, which stretch apart and
 * merge as pages scroll. getSlideHeight centers both circles vertically and derives their radii
 * from half the height. getSlideWidth stores the tab width and makes the view one and a half tabs
 * wide. onPageScrolled moves and resizes the circles from the offset, and onDraw rebuilds the
 * bridge from them. The radii come from getSlideHeight, so circles placed before it runs get
 * radius 0.
 */
package com.shizhefei.view.indicator.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class GooeyIndicatorView extends View implements SlideIndicator {

    // 曲线弧度因子 0-1
    private float curveFactor = 0.5f;

    // 分割点的位置，取值范围0-1
    private float splitPoint = 0.6f;
    /**
     * 0.4 with the default split: the start circle finishes its eased move by this offset, and the
     * end circle starts its move after splitPoint.
     */
    private float tailSplit = 1 - splitPoint;

    private Paint paint;

    private Path path;

    // 两个圆的圆心与半径
    private Circle startCircle;
    private Circle endCircle;
    private float startRatio; // 开始半径与半高的比值
    private float endRatio;    // 结束半径与半高的比值
    private float startRadius; // 开始半径
    private float endRadius;    // 结束半径
    private float radiusDelta;

    private int totalWidth; // tab的宽度

    /**
     * Center and radius of one circle; y is set only by getSlideHeight, x and radius by
     * onPageScrolled.
     */
    private class Circle {
        private float x;
        private float y;
        private float radius;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float r) {
            this.radius = r;
        }
    }

    /**
     * @param context
     * @param color
     * @param startRatio 初始的半径 和高的比值
     * @param endRatio   结束的半径 和高的比值
     */
    public GooeyIndicatorView(Context context, int color, float startRatio, float endRatio) {
        super(context);
        this.startRatio = startRatio;
        this.endRatio = endRatio;
        startCircle = new Circle();
        endCircle = new Circle();
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(color);
    }

    public GooeyIndicatorView(Context context, int color) {
        this(context, color, 0.9f, 0.35f);
    }

    /**
     * 指示器高度，圆心位于高度的一半处
     */
    @Override
    public int getSlideHeight(int height) {
        // Example: height 40 gives y 20, start radius 18, end radius 7 and radiusDelta 11 with the
        // default ratios.
        int y = height / 2;
        startCircle.setY(y);
        endCircle.setY(y); //中心对齐
        startRadius = y * startRatio;
        endRadius = y * endRatio;
        radiusDelta = startRadius - endRadius;
        return height; // 指示器高度
    }

    /**
     * 指示器宽度，为tab宽度的1.5倍
     */
    @Override
    public int getSlideWidth(int width) {
        totalWidth = width;
        if (offset < 0.02f || offset > 0.98f)  // 如果当前是在起点位置，那么初始化各个成员变量
            onPageScrolled(0, 0, 0);
        return width + width / 2; // 指示器宽度
    }

    @Override
    public View getSlideView() {
        return this;
    }

    @Override
    public Gravity getGravity() {
        return Gravity.CENTENT_BACKGROUND;
    }

    private float offset;

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        this.offset = offset;
        // Offsets within 0.02 of either end snap both circles to the rest x at the full start
        // radius.
        if (offset < 0.02f || offset > 0.98f) { // 如果是在起点位置，那么初始化各个成员变量
            endCircle.setX(getCirclePosition(0));
            startCircle.setX(getCirclePosition(0));
            endCircle.setRadius(startRadius);
            startCircle.setRadius(startRadius);
        } else { // 否则根据滑动的偏移量，设置圆心位置和半径
            // 后一半距离改变终点的半径
            if (offset < 0.5f) {
                endCircle.setRadius(endRadius); // 终点位置半径不变
            } else {
                // 0.5~1 半径逐渐变大 直到startRadius
                float factor;
                factor = (offset - 0.5f) / (1 - 0.5f);
                endCircle.setRadius(endRadius + radiusDelta * factor);
            }

            // 前一半距离改变起始点的半径
            if (offset < 0.5f) {
                float factor;
                factor = offset / 0.5f;
                // Shrinks from the start radius at offset 0 to the end radius at 0.5; offset 0.25
                // gives 12.5 with radii 18 and 7.
                startCircle.setRadius(endRadius + radiusDelta * (1 - factor));
            } else {
                startCircle.setRadius(endRadius); // 起始点半径不变
            }

            // 超过分割点后终点开始移动
            float factor = 0;
            if (offset > splitPoint) {
                // An arctangent ease rising from 0 at splitPoint to 1 at offset 1, steepest in the
                // middle; offset 0.8 gives 0.5.
                factor = (float) ((Math.atan(curveFactor * 2 * ((offset - splitPoint) / (1 - splitPoint)) - curveFactor) +
                        Math.atan(curveFactor)) / (Math.atan(curveFactor) * 2));
            }
            // With tab width 100 the end circle sits at 135 at offset 0.6, 105 at 0.8 and 75 at 1,
            // back at the rest x.
            endCircle.setX(getCirclePosition(offset) - factor * getTotalWidthAt(position));

            // 到达tailSplit之前起始点移动
            float tailFactor = 1;
            if (offset < tailSplit) {
                tailFactor = (float) ((Math.atan(curveFactor * 2 * (offset / tailSplit) - curveFactor) +
                        Math.atan(curveFactor)) / (Math.atan(curveFactor) * 2));
            }
            // With tab width 100 the start circle goes from 75 at offset 0 to 45 at 0.2 and 15 at
            // 0.4, then follows the offset back to 75 at 1.
            startCircle.setX(getCirclePosition(offset) - tailFactor * getTotalWidthAt(position));
        }
    }

    // 根据偏移的百分比计算圆心的横坐标
    private float getCirclePosition(float offset) {
        // Reduces to 0.75 of the width plus offset times the width, e.g. 75 + 100*offset for width
        // 100, so offset 0 is the center of the 150-pixel view; width/2 is integer division.
        return totalWidth + totalWidth / 2 - totalWidth * (1 - offset) + totalWidth / 4f;
    }

    private float getTotalWidthAt(int position) {
        // Every position uses the same width, so the eased pull-back is always one tab width.
        return totalWidth;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current circles on each draw; the path and both circles
        // share one paint, so they fill as one shape.
        updatePath();
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawPath(path, paint);
        canvas.drawCircle(endCircle.getX(), endCircle.getY(), endCircle.getRadius(), paint);
        canvas.drawCircle(startCircle.getX(), startCircle.getY(), startCircle.getRadius(), paint);
        super.onDraw(canvas);
    }

    // 更新控制点
    private void updatePath() {
        float ax, ay, bx, by, cx, cy, dx, dy, ex, ey;
        // 设置关键的四个点的坐标
        float xoffsetSin = (float) (startCircle.getRadius() * Math.sin(Math.atan((endCircle.getY() - startCircle.getY()) / (endCircle.getX() - startCircle.getX()))));
        float xoffsetCos = (float) (startCircle.getRadius() * Math.cos(Math.atan((endCircle.getY() - startCircle.getY()) / (endCircle.getX() - startCircle.getX()))));
        float yoffsetSin = (float) (endCircle.getRadius() * Math.sin(Math.atan((endCircle.getY() - startCircle.getY()) / (endCircle.getX() - startCircle.getX()))));
        float yoffsetCos = (float) (endCircle.getRadius() * Math.cos(Math.atan((endCircle.getY() - startCircle.getY()) / (endCircle.getX() - startCircle.getX()))));

        ax = startCircle.getX() - xoffsetSin;
        ay = startCircle.getY() + xoffsetCos;

        bx = startCircle.getX() + xoffsetSin;
        by = startCircle.getY() - xoffsetCos;

        cx = endCircle.getX() - yoffsetSin;
        cy = endCircle.getY() + yoffsetCos;

        dx = endCircle.getX() + yoffsetSin;
        dy = endCircle.getY() - yoffsetCos;

        // 控制点
        ex = (endCircle.getX() + startCircle.getX()) / 2;
        // The control point is the midpoint of the centers, on the center line, so both curves
        // bend inward and form the neck.
        ey = (endCircle.getY() + startCircle.getY()) / 2;
        // 重置圆弧路径
        path.reset();

        // 开始点
        path.moveTo(ax, ay);

        // 第二象限的弯曲弧线
        path.quadTo(ex, ey, cx, cy);

        path.lineTo(dx, dy);

        // 第四象限的弯曲弧线
        path.quadTo(ex, ey, bx, by);

        // 回到起点
        path.lineTo(ax, ay);
    }
}
