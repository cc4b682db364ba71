/*
 * Typed view of a CategoryRank server row. It points at one FishCategory and carries a name, a
 * value, the "server" integer, state and order. Each getter reads, and each setter writes, the
 * matching BaseModel key on the underlying AVObject, so changes stay local until the caller saves
 * the object.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * The annotation ties this subclass to the server class name it gives.
 */
@AVClassName("CategoryRank")
public class CategoryRank extends BaseModel {

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

	public CategoryRank() {
		super();
	}

	public CategoryRank(Parcel in) {
		super(in);
	}

	/**
	 * Works only if the library returns a FishCategory for this pointer; a plain AVObject
	 * would throw ClassCastException.
	 */
	public FishCategory getFishCategory() {
		return getAVObject(FIELD_FISH_CATEGORY);
	}

	public void setFishCategory(FishCategory category) {
		put(FIELD_FISH_CATEGORY, category);
	}

	public String getName() {
		return getString(FIELD_NAME);
	}

	public void setName(String name) {
		put(FIELD_NAME, name);
	}

	public String getValue() {
		return getString(FIELD_VALUE);
	}

	public void setValue(String value) {
		put(FIELD_VALUE, value);
	}

	public int getRelease() {
		return getInt(FIELD_RELEASE);
	}

	public void setRelease(int release) {
		put(FIELD_RELEASE, release);
	}

	public int getState() {
		return getInt(FIELD_STATE);
	}

	public void setState(int state) {
		put(FIELD_STATE, state);
	}

	public int getOrder() {
		return getInt(FIELD_ORDER);
	}

	public void setOrder(int order) {
		put(FIELD_ORDER, order);
	}
}
