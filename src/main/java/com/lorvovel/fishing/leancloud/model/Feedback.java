/*
 * A stored object of class "Feedback" with no fields of its own; the Parcel constructor rebuilds
 * it through BaseModel.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;

import com.avos.avoscloud.AVClassName;

/**
 * A feedback record, saved by FeedbackRepo.
 */
@AVClassName("Feedback")
public class Feedback extends BaseModel {

	public Feedback() {
		super();
	}

	public Feedback(Parcel in) {
		super(in);
	}
}
