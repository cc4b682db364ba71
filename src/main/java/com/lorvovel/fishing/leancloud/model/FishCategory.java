/*
 * Fish category row with a name, a value, a scientific name and a display order. It points at the
 * FishMethod it belongs to, and CategoryRank and Moment both point at objects of this class.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * The annotation's name must match the server class for the library to map rows of that class to
 * this type.
 */
@AVClassName("FishCategory")
public class FishCategory extends BaseModel {

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

	public FishCategory() {
		super();
	}

	public FishCategory(Parcel in) {
		super(in);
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

	public String getScientificName() {
		return getString(FIELD_SCIENTIFIC_NAME);
	}

	public void setScientificName(String scientificName) {
		put(FIELD_SCIENTIFIC_NAME, scientificName);
	}

	/**
	 * Works only if the library returns a FishMethod for this pointer; a plain AVObject
	 * would throw ClassCastException.
	 */
	public FishMethod getFishMethod() {
		return getAVObject(FIELD_FISH_METHOD);
	}

	public void setFishMethod(FishMethod method) {
		put(FIELD_FISH_METHOD, method);
	}

	public int getOrder() {
		return getInt(FIELD_ORDER);
	}

	public void setOrder(int order) {
		put(FIELD_ORDER, order);
	}
}
