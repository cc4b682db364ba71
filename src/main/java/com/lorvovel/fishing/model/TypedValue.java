package com.lorvovel.fishing.model;

public class TypedValue {
    /**
     * Default type, used by the no-argument constructor.
     */
    public static final int NONE = -1;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_300 = 300;
    public static final int CODE_301 = 301;
    private Object payload;
    private int type = NONE;

    public TypedValue() {
        this.type = NONE;
        this.payload = null;
    }

    /**
     * Any int is accepted, not just the constants above. Callers must know which payload class
     * goes with each type before casting.
     */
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
