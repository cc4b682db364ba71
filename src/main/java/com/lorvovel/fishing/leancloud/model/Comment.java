/*
 * Comment row written by an AVUser on a Moment. Its "comment" pointer lets one comment refer to
 * another Comment, and localComment can hold a second Comment object that is never saved.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

@AVClassName("Comment")
public class Comment extends BaseModel {

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;
	/**
	 * Plain Java field that is never written with put, so it is not sent to the server. Nothing in
	 * this class writes it to a Parcel.
	 */
	private Comment localComment;

	public Comment() {
		super();
	}

	public Comment(Parcel in) {
		super(in);
	}

	public Comment getLocalComment() {
		return localComment;
	}

	public void setLocalComment(Comment localComment) {
		this.localComment = localComment;
	}

	public String getContent() {
		return getString(FIELD_CONTENT);
	}

	public void setContent(String content) {
		put(FIELD_CONTENT, content);
	}

	public Moment getMoment() {
		return getAVObject(FIELD_MOMENT);
	}

	public void setMoment(Moment moment) {
		put(FIELD_MOMENT, moment);
	}

	public AVUser getUser() {
		return getAVUser(FIELD_USER);
	}

	public void setUser(AVUser user) {
		put(FIELD_USER, user);
	}

	public Comment getComment() {
		return getAVObject(FIELD_COMMENT);
	}

	public void setComment(Comment comment) {
		put(FIELD_COMMENT, comment);
	}
}
