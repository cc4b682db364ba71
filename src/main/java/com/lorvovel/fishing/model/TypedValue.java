/*
 * Wraps an untyped payload together with an int tag taken from the constants below, so one value
 * type can carry several kinds of events. Readers must check the type before casting the payload.
 */
package com.lorvovel.fishing.model;

public class TypedValue {
    public static final int NONE = -1;
    public static final int TEXT_SENT = 23;
    public static final int TEXT_SEND_FAILED = 24;
    public static final int IMAGE_SENT = 25;
    public static final int IMAGE_SEND_FAILED = 26;
    public static final int MESSAGES_LOADED = 27;
    public static final int FRAME_DETECTION = 300;
    public static final int PICTURE_TAKEN = 301;
    private Object payload;
    /**
     * Starts as NONE (-1), which the no-argument constructor also sets, together with a null
     * payload.
     */
    private int type = NONE;

    public TypedValue() {
        this.type = NONE;
        this.payload = null;
    }

    public TypedValue(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
