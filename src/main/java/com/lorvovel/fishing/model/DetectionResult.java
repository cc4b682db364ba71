package com.lorvovel.fishing.model;

import com.lorvovel.fishing.detect.DetectRes;

/**
 * Pairs a DetectRes with a range. Both bounds start at 0, and start <= end is not checked.
 */
public class DetectionResult {
    private DetectRes detectResult;

    private int rangeStart;
    private int rangeEnd;

    public DetectRes getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(DetectRes detectResult) {
        this.detectResult = detectResult;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(int rangeEnd) {
        this.rangeEnd = rangeEnd;
    }
}
