/*
 * Row that links an AVUser to a Moment and carries a boolean favour flag, read and written through
 * the shared BaseModel keys.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

@AVClassName("Favour")
public class Favour extends BaseModel {

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

	public Favour() {
		super();
	}

	public Favour(Parcel in) {
		super(in);
	}

	public AVUser getUser() {
		return getAVUser(FIELD_USER);
	}

	public void setUser(AVUser user) {
		put(FIELD_USER, user);
	}

	public Moment getMoment() {
		return getAVObject(FIELD_MOMENT);
	}

	public void setMoment(Moment moment) {
		put(FIELD_MOMENT, moment);
	}

	/**
	 * The flag is read with getBoolean, so callers always get a primitive boolean and never a
	 * boxed null.
	 */
	public boolean isFavour() {
		return getBoolean(FIELD_FAVOUR);
	}

	public void setFavour(boolean favour) {
		put(FIELD_FAVOUR, favour);
	}
}
