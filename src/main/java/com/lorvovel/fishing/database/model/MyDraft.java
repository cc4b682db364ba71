/*
 * Realm model for a draft, holding two image paths, text, a length, an address with coordinates, a
 * user, a category and a timestamp, keyed by srcPath. It can also be passed between Android
 * components as a Parcelable. The public getters and setters route through the realmGet$ and
 * realmSet$ accessors, which read and write the plain fields on an unmanaged instance. The Parcel
 * constructor and writeToParcel must agree on field order.
 */
package com.lorvovel.fishing.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.MyDraftRealmProxyInterface;

public class MyDraft extends RealmObject implements Parcelable, MyDraftRealmProxyInterface {
    /**
     * Primary key: saving another draft with this path replaces the stored one, and deletion finds
     * drafts by it.
     */
    @PrimaryKey
    private String srcPath;
    private String sizedPath;
    private String content;
    private float length;
    private String address;
    private double longitude;
    private double latitude;
    private String user;
    private String fishCategory;
    /**
     * Milliseconds since the epoch, set by DraftDao.saveDraft and used to sort drafts newest
     * first.
     */
    private long time;

    public MyDraft() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering one side without the other shifts every later value into the wrong
     * field.
     */
    public MyDraft(Parcel in) {
        srcPath = in.readString();
        sizedPath = in.readString();
        content = in.readString();
        length = in.readFloat();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        user = in.readString();
        fishCategory = in.readString();
    }

    public String getSrcPath() {
        return realmGet$srcPath();
    }

    public void setSrcPath(String srcPath) {
        realmSet$srcPath(srcPath);
    }

    public String getSizedPath() {
        return realmGet$sizedPath();
    }

    public void setSizedPath(String sizedPath) {
        realmSet$sizedPath(sizedPath);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public float getLength() {
        return realmGet$length();
    }

    public void setLength(float length) {
        realmSet$length(length);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getFishCategory() {
        return realmGet$fishCategory();
    }

    public void setFishCategory(String fishCategory) {
        realmSet$fishCategory(fishCategory);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    /**
     * Android locates a Parcelable's factory through a static field named CREATOR, and this one
     * builds drafts with the Parcel constructor.
     */
    public static final Creator<MyDraft> CREATOR = new MyDraftCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through the accessors rather than the fields, so for a managed draft the values
        // come from the database.
        dest.writeString(realmGet$srcPath());
        dest.writeString(realmGet$sizedPath());
        dest.writeString(realmGet$content());
        dest.writeFloat(realmGet$length());
        dest.writeString(realmGet$address());
        dest.writeDouble(realmGet$longitude());
        dest.writeDouble(realmGet$latitude());
        dest.writeString(realmGet$user());
        dest.writeString(realmGet$fishCategory());
    }

    /**
     * Accessor overrides from the proxy interface. On an unmanaged draft they read and write the
     * fields directly, which is how copies made by DraftDao hold their values.
     */
    @Override
    public void realmSet$length(float length) {
        this.length = length;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$srcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    @Override
    public void realmSet$sizedPath(String sizedPath) {
        this.sizedPath = sizedPath;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

    @Override
    public void realmSet$fishCategory(String fishCategory) {
        this.fishCategory = fishCategory;
    }

    /**
     * Getter counterparts of the accessors above; the public getters call these instead of reading
     * the fields directly.
     */
    @Override
    public String realmGet$srcPath() {
        return srcPath;
    }

    @Override
    public String realmGet$sizedPath() {
        return sizedPath;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public float realmGet$length() {
        return length;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public String realmGet$fishCategory() {
        return fishCategory;
    }

    @Override
    public long realmGet$time() {
        return time;
    }
}
