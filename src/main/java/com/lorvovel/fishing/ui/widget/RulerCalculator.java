/*
 * Builds ruler geometry from two end points, a band height and a pixels-per-centimetre value. Each
 * calculate call clears and refills the four lists in place, and the getters return those same
 * lists, so holders see new values after every call.
 */
package com.lorvovel.fishing.ui.widget;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The ruler laid between the fish's two ends: a band of the given height along the line from the
 * start to the end, with a tick every centimetre. Area points: 0 and 1 the top corners, 2 and 3
 * the bottom ones, 0 and 2 at the start. Tick i runs from getHorizontalLeftPoints().get(i) (on the
 * top edge side, longer every fifth centimetre) to getVerticalPoints().get(i) (on the bottom edge);
 * every fifth centimetre a line crosses the whole band from getHorizontalRightPoints().get(i) (top
 * edge) to that tick's bottom end.
 */
public class RulerCalculator {
    public static final int TICKS_PER_GROUP = 5;

    private List<PointF> areaPoints = new ArrayList<PointF>();
    private List<PointF> verticalPoints = new ArrayList<PointF>();
    private List<PointF> horizontalLeftPoints = new ArrayList<PointF>();
    private List<PointF> horizontalRightPoints = new ArrayList<PointF>();

    /**
     * pixelsPerCm at or below 0 (no scale known) gives the band without ticks.
     */
    public void calculate(PointF start, PointF end, float bandHeight, double pixelsPerCm) {
        // Cleared first so an early return leaves empty lists rather than those of the last call.
        areaPoints.clear();
        verticalPoints.clear();
        horizontalLeftPoints.clear();
        horizontalRightPoints.clear();
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float length = (float) Math.hypot(dx, dy);
        // Equal ends give no direction, so all four lists stay empty.
        if (length == 0) {
            return;
        }
        // Unit vector along the ruler and the normal pointing to its top edge.
        float ux = dx / length;
        float uy = dy / length;
        // A quarter turn of (ux,uy): a line running left to right (ux 1, uy 0) gets normal (0,-1),
        // upward on screen.
        float nx = uy;
        float ny = -ux;
        float half = bandHeight / 2;
        areaPoints.add(new PointF(start.x + nx * half, start.y + ny * half));
        areaPoints.add(new PointF(end.x + nx * half, end.y + ny * half));
        areaPoints.add(new PointF(start.x - nx * half, start.y - ny * half));
        areaPoints.add(new PointF(end.x - nx * half, end.y - ny * half));
        if (pixelsPerCm <= 0) {
            return;
        }
        // Whole centimetres only: a 95-pixel line at 10 pixels per cm gets 9 ticks, the last at 90
        // pixels, none at the start.
        int ticks = (int) (length / pixelsPerCm);
        for (int i = 1; i <= ticks; i++) {
            float d = (float) (i * pixelsPerCm);
            float bx = start.x + ux * d - nx * half;
            float by = start.y + uy * d - ny * half;
            // Every fifth tick is half the band tall, the others a quarter; with bandHeight 40
            // that is 20 and 10 pixels up from the bottom edge.
            float tick = i % TICKS_PER_GROUP == 0 ? bandHeight / 2 : bandHeight / 4;
            verticalPoints.add(new PointF(bx, by));
            horizontalLeftPoints.add(new PointF(bx + nx * tick, by + ny * tick));
            if (i % TICKS_PER_GROUP == 0) {
                // Only every fifth tick adds here, so tick i is at index i/5-1: with 10 ticks,
                // ticks 5 and 10 sit at 0 and 1.
                horizontalRightPoints.add(new PointF(bx + nx * bandHeight, by + ny * bandHeight));
            }
        }
    }

    public List<PointF> getAreaPoints() {
        return areaPoints;
    }

    public List<PointF> getVerticalPoints() {
        return verticalPoints;
    }

    public List<PointF> getHorizontalLeftPoints() {
        return horizontalLeftPoints;
    }

    public List<PointF> getHorizontalRightPoints() {
        return horizontalRightPoints;
    }
}
