/*
 * Holds one image as a byte array with its width, height and a rotation flag, all set through
 * plain setters.
 */
package com.lorvovel.fishing.model;

/**
 * The data length is never checked against width and height. rotationNeeded stays false until set.
 */
public class ImageData {
    /**
     * Stored and returned by reference, so the caller and this object share the same array.
     */
    private byte[] data;
    private int width;
    private int height;

    private boolean rotationNeeded;

    public boolean isRotationNeeded() {
        return rotationNeeded;
    }

    public void setRotationNeeded(boolean rotationNeeded) {
        this.rotationNeeded = rotationNeeded;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
