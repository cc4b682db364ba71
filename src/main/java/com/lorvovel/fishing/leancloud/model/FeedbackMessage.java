/*
 * Feedback message exchanged between the current user and a service account, stored with its
 * content, type, sender flag, time and device details. Two constructors build the server object
 * from the app's local text or image message. Each copies the message's fields and records the
 * logged-in AVUser as sender; the image form also copies the image with its width and height.
 * Plain Java flags track whether the UI shows a pending or failed send and tie the object to a
 * local message id. getImageSize reads an image file's pixel size, and FeedbackComparator orders
 * messages by addedAt.
 */
package com.lorvovel.fishing.leancloud.model;

import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.model.FeedbackTextMessage;

import java.util.Comparator;
import java.util.Date;

@AVClassName("FeedbackMessage")
public class FeedbackMessage extends BaseModel {

	/**
	 * Values meant for setNetwork. The network key accepts any string, so nothing here limits it
	 * to these four.
	 */
	public static final String NETWORK_WIFI = "wifi";
	public static final String NETWORK_2G = "2G";
	public static final String NETWORK_3G = "3G";
	public static final String NETWORK_4G = "4G";
	/**
	 * Type codes stored under the type key. The constructors copy the type straight from the local
	 * message without checking it against these codes.
	 */
	public static final int FEEDBACK_TYPE_TEXT = -2;
	public static final int FEEDBACK_TYPE_IMG = -3;

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

	/**
	 * These four fields live only in this Java object. They are not put into the AVObject, so they
	 * are never saved to the server.
	 */
	private boolean isShowProcessing = false;
	private boolean isShowSendFail = false;
	private boolean isLocal = false;
	private String localMessageId;

	public FeedbackMessage() {
		super();
	}

	public FeedbackMessage(Parcel in) {
		super(in);
	}

	public FeedbackMessage(FeedbackTextMessage localMessage) {
		super();
		setContent(localMessage.getContent());
		// The sender is whoever is logged in when this object is built, not whoever is logged in
		// when it is saved.
		setUser(AVUser.getCurrentUser());
		setIsUserSend(localMessage.isUserSend());
		setType(localMessage.getType());
		setAddedAt(localMessage.getAddedAt());
	}

	public FeedbackMessage(FeedbackImageMessage localMessage) {
		super();
		setContent(localMessage.getContent());
		setUser(AVUser.getCurrentUser());
		setIsUserSend(localMessage.isUserSend());
		setType(localMessage.getType());
		setAddedAt(localMessage.getAddedAt());
		// Only this constructor copies the image fields, so a message built from a text message
		// never has them.
		put(FIELD_IMAGE, localMessage.getImage());
		put(FIELD_IMAGE_WIDTH, localMessage.getImageWidth());
		put(FIELD_IMAGE_HEIGHT, localMessage.getImageHeight());
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public boolean isShowProcessing() {
		return isShowProcessing;
	}

	public void setIsShowProcessing(boolean isShowProcessing) {
		this.isShowProcessing = isShowProcessing;
	}

	public boolean isShowSendFail() {
		return isShowSendFail;
	}

	public void setIsShowSendFail(boolean isShowSendFail) {
		this.isShowSendFail = isShowSendFail;
	}

	public String getLocalMessageId() {
		return localMessageId;
	}

	public void setLocalMessageId(String localMessageId) {
		this.localMessageId = localMessageId;
	}

	public static Size getImageSize(String path) {
		Size size = null;
		if (!TextUtils.isEmpty(path)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds makes decodeFile read only the file header and fill outWidth and
			// outHeight without allocating pixels. In this mode decodeFile returns no bitmap, so
			// its result is ignored.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			// If the file cannot be decoded, both outputs are -1, which gives Size(-1, -1) rather
			// than null. The method returns null only for a null or empty path.
			size = new Size(options.outWidth, options.outHeight);
		}
		return size;
	}

	public String getContent() {
		return getString(FIELD_CONTENT);
	}

	public String getModel() {
		return getString(FIELD_MODEL);
	}

	public String getNetwork() {
		return getString(FIELD_NETWORK);
	}

	public AVUser getService() {
		return getAVUser(FIELD_SERVICE);
	}

	public int getType() {
		return getInt(FIELD_TYPE);
	}

	public AVUser getUser() {
		return getAVUser(FIELD_USER);
	}

	public boolean isUserSend() {
		return getBoolean(FIELD_IS_USER_SEND);
	}

	public void setIsUserSend(boolean isUserSend) {
		put(FIELD_IS_USER_SEND, isUserSend);
	}

	public void setType(int type) {
		put(FIELD_TYPE, type);
	}

	public void setNetwork(String network) {
		put(FIELD_NETWORK, network);
	}

	public void setModel(String model) {
		put(FIELD_MODEL, model);
	}

	public void setService(AVUser service) {
		put(FIELD_SERVICE, service);
	}

	public void setUser(AVUser user) {
		put(FIELD_USER, user);
	}

	public void setContent(String content) {
		put(FIELD_CONTENT, content);
	}

	public void setAddedAt(Date addedAt) {
		put(FIELD_ADDED_AT, addedAt);
	}

	public Date getAddedAt() {
		return getDate(FIELD_ADDED_AT);
	}

	public static class Size {
		private int width;
		private int height;

		public Size() {
			super();
		}

		public Size(int width, int height) {
			super();
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}
	}

	public static class FeedbackComparator implements Comparator<FeedbackMessage> {

		@Override
		public int compare(FeedbackMessage lhs, FeedbackMessage rhs) {
			// Sorts in ascending order of addedAt, so the earlier message comes first. Both
			// messages must have addedAt set, because a null date on either side makes this throw
			// NullPointerException.
			return lhs.getAddedAt().compareTo(rhs.getAddedAt());
		}
	}
}
