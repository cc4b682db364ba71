/*
 * Parcel factory for MyDraft: createFromParcel rebuilds a draft through MyDraft's Parcel
 * constructor, and newArray allocates a MyDraft array of the requested size.
 */
package com.lorvovel.fishing.database.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyDraftCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDraftArray(size);
    }

    public MyDraft fromParcel(Parcel in) {
        return new MyDraft(in);
    }

    public MyDraft[] newDraftArray(int size) {
        return new MyDraft[size];
    }
}
