/*
 * Post shared by a user. It records a catch with fish name, category, length, place, geo point,
 * time, source image and resized image, plus favour and comment counters. A type value separates
 * ordinary moments from activities, which carry a link. Accessors read and write BaseModel keys on
 * the AVObject, while rank is a separate Java-only value. Comment and Favour rows point to a
 * Moment through their moment key.
 */
package com.lorvovel.fishing.leancloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

import java.util.Date;

@AVClassName("Moment")
public class Moment extends BaseModel {

	/**
	 * Values meant for the type key. setType stores any int, so nothing here enforces these two
	 * values.
	 */
	public static final int TYPE_MOMENT = 1;
	public static final int TYPE_ACTIVITY = 2;

	public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

	public int getType() {
		return getInt(FIELD_TYPE);
	}

	public void setType(int type) {
		put(FIELD_TYPE, type);
	}

	public String getLink() {
		return getString(FIELD_LINK);
	}

	public void setLink(String link) {
		put(FIELD_LINK, link);
	}

	/**
	 * Java-only field that is not put into the AVObject, so it is never saved to the server; it
	 * starts at 0.
	 */
	private int rank = 0;

	public Moment() {
		super();
	}

	public Moment(String tableName, String objectId) {

	}

	public Moment(Parcel in) {
		super(in);
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getFishName() {
		return getString(FIELD_FISH_NAME);
	}

	public void setFishName(String fishName) {
		put(FIELD_FISH_NAME, fishName);
	}

	public String getAddress() {
		return getString(FIELD_ADDRESS);
	}

	public void setAddress(String address) {
		put(FIELD_ADDRESS, address);
	}

	/**
	 * Original image file. sizedImage below holds a separate file, and each AVFile reference is
	 * stored under its own key.
	 */
	public AVFile getSrcImage() {
		return getAVFile(FIELD_SRC_IMAGE);
	}

	public void setSrcImage(AVFile srcImage) {
		put(FIELD_SRC_IMAGE, srcImage);
	}

	public Date getTime() {
		return getDate(FIELD_TIME);
	}

	public void setTime(Date time) {
		put(FIELD_TIME, time);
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

	/**
	 * An AVGeoPoint stores latitude and longitude, which lets queries on the location key filter
	 * moments by distance.
	 */
	public AVGeoPoint getLocation() {
		return getAVGeoPoint(FIELD_LOCATION);
	}

	public void setLocation(AVGeoPoint location) {
		put(FIELD_LOCATION, location);
	}

	public double getLength() {
		return getDouble(FIELD_LENGTH);
	}

	public void setLength(double length) {
		put(FIELD_LENGTH, length);
	}

	/**
	 * Works only if the library returns a FishCategory for this pointer; otherwise
	 * ClassCastException is thrown.
	 */
	public FishCategory getFishCategory() {
		return getAVObject(FIELD_FISH_CATEGORY);
	}

	public void setFishCategory(FishCategory category) {
		put(FIELD_FISH_CATEGORY, category);
	}

	public AVFile getSizedImage() {
		return getAVFile(BaseModel.FIELD_SIZED_IMAGE);
	}

	public void setSizedImage(AVFile sizedImage) {
		put(BaseModel.FIELD_SIZED_IMAGE, sizedImage);
	}

	public void setUser(AVUser user) {
		put(FIELD_USER, user);
	}

	public AVUser getUser() {
		return getAVUser(FIELD_USER);
	}

	public String getContent() {
		return getString(FIELD_CONTENT);
	}

	public void setContent(String content) {
		put(FIELD_CONTENT, content);
	}

	/**
	 * The counters are stored ints that the setters overwrite with the given value. Nothing here
	 * updates them when Favour or Comment rows are saved.
	 */
	public int getFavourCount() {
		return getInt(FIELD_FAVOUR_COUNT);
	}

	public void setFavourCount(int count) {
		put(FIELD_FAVOUR_COUNT, count);
	}

	public int getCommentCount() {
		return getInt(FIELD_COMMENT_COUNT);
	}

	public void setCommentCount(int count) {
		put(FIELD_COMMENT_COUNT, count);
	}

	public int getOrder() {
		return getInt(FIELD_ORDER);
	}
}
