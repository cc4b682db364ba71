// Stand-in for the LeanCloud SDK (not served): a record of a cloud class, its fields kept in memory and saved
// to, read from and deleted in the in-process store (LocalCloud). Parcelable with all its fields.
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AVObject implements Parcelable {

    public static final Parcelable.Creator CREATOR = AVObjectCreator.instance;

    String className;
    String objectId;
    Date createdAt;
    Date updatedAt;
    final Map<String, Object> fields = new HashMap<>();
    /** Keys put since the last save or read: the ones a save of a stored object writes. */
    final Set<String> dirtyKeys = new HashSet<>();

    public AVObject() {
        className = LocalCloud.classNameOf(getClass());
        LocalCloud.register(getClass());
    }

    public AVObject(Parcel in) {
        this();
        className = in.readString();
        objectId = in.readString();
        createdAt = readDate(in);
        updatedAt = readDate(in);
        ClassLoader loader = AVObject.class.getClassLoader();
        for (int n = in.readInt(); n > 0; n--) {
            fields.put(in.readString(), in.readValue(loader));
        }
        for (int n = in.readInt(); n > 0; n--) {
            dirtyKeys.add(in.readString());
        }
    }

    public static <T extends AVObject> T createWithoutData(Class<T> clazz, String objectId) throws AVException {
        T object = LocalCloud.newInstance(clazz);
        object.objectId = objectId;
        return object;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
        dirtyKeys.add(key);
    }

    public Object get(String key) {
        return fields.get(key);
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String key) {
        Object value = fields.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public Date getDate(String key) {
        Object value = fields.get(key);
        return value instanceof Date ? (Date) value : null;
    }

    /** Pointers come back as the class that @AVClassName names for the pointed-to record. */
    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        Object value = fields.get(key);
        return value instanceof AVObject ? (T) value : null;
    }

    public AVUser getAVUser(String key) {
        Object value = fields.get(key);
        return value instanceof AVUser ? (AVUser) value : null;
    }

    public AVFile getAVFile(String key) {
        Object value = fields.get(key);
        return value instanceof AVFile ? (AVFile) value : null;
    }

    public AVGeoPoint getAVGeoPoint(String key) {
        Object value = fields.get(key);
        return value instanceof AVGeoPoint ? (AVGeoPoint) value : null;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /** Stores the object (its unsaved files and pointed-to objects first); the first save gives it an id. */
    public void save() throws AVException {
        LocalCloud.save(this);
    }

    public void saveInBackground(final SaveCallback callback) {
        LocalCloud.inBackground(() -> {
            save();
            return null;
        }, (result, e) -> callback.done(e));
    }

    public void delete() throws AVException {
        LocalCloud.delete(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(className);
        dest.writeString(objectId);
        writeDate(dest, createdAt);
        writeDate(dest, updatedAt);
        dest.writeInt(fields.size());
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            dest.writeString(field.getKey());
            dest.writeValue(field.getValue());
        }
        dest.writeInt(dirtyKeys.size());
        for (String key : dirtyKeys) {
            dest.writeString(key);
        }
    }

    private static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date == null ? -1 : date.getTime());
    }

    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }

    /** Rebuilds an object as the class it was written from, through that class's (Parcel) constructor. */
    public static class AVObjectCreator implements Parcelable.Creator<AVObject> {

        public static final AVObjectCreator instance = new AVObjectCreator();

        @Override
        public AVObject createFromParcel(Parcel in) {
            try {
                Class<?> clazz = Class.forName(in.readString(), true, AVObject.class.getClassLoader());
                Constructor<?> constructor = clazz.getDeclaredConstructor(Parcel.class);
                constructor.setAccessible(true);
                return (AVObject) constructor.newInstance(in);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot rebuild an AVObject from a parcel", e);
            }
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    }
}
