package com.lorvovel.fishing.model;

import com.lorvovel.fishing.detect.DetectRes;

/**
 * Pairs a DetectRes with the size of the frame it was found in. Both sizes start at 0.
 */
public class DetectionResult {
    private DetectRes detectResult;

    private int frameWidth;
    private int frameHeight;

    public DetectRes getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(DetectRes detectResult) {
        this.detectResult = detectResult;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }
}
