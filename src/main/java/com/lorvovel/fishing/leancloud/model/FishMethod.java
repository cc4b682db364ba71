/*
 * Fishing method row holding a name, a value and an order integer. FishCategory refers to it
 * through its fishMethod pointer, and each accessor maps directly to one BaseModel key.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("FishMethod")
public class FishMethod extends BaseModel {

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

	public FishMethod() {
		super();
	}

	public FishMethod(Parcel in) {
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

	public int getOrder() {
		return getInt(FIELD_ORDER);
	}

	public void setOrder(int order) {
		put(FIELD_ORDER, order);
	}
}
