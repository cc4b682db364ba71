/*
 * Mutable holder for one detection result: centroid x/y, scale and arc length, plus a raw native
 * handle, filled through constructors or setters and read back through getters.
 */
package com.lorvovel.fishing.detect;

public class DetectRes {
    private int x;
    private int y;
    private double scale;
    private double arclen;
    /**
     * Stored as a long address and not set by any constructor, so it stays 0 until setHandledMat
     * is called.
     */
    private long handledMat;

    public DetectRes(int x, int y, double scale, double arclen) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.arclen = arclen;
    }

    /**
     * Leaves x, y and scale at their default 0; only the arc length is given.
     */
    public DetectRes(double arclen) {
        this.arclen = arclen;
    }

    public DetectRes() {
    }

    public void setCentroid(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getScale() {
        return this.scale;
    }

    public int getCenterX() {
        return this.x;
    }

    public int getCenterY() {
        return this.y;
    }

    public void setArclen(double arclen) {
        this.arclen = arclen;
    }

    public double getArclen() {
        return this.arclen;
    }

    public long getHandledMat() {
        return handledMat;
    }

    public void setHandledMat(long handledMat) {
        this.handledMat = handledMat;
    }

    @Override
    public String toString() {
        // Omits handledMat; for example x=3, y=4, arclen=1.5, scale=2.0 prints "x = 3;y = 4;arclen
        // = 1.5;scale = 2.0".
        return "x = " + x + ";" + "y = " + y + ";" + "arclen = " + arclen + ";" + "scale = " + scale;
    }
}
