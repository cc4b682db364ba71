/*
 * Realm model for one stored image path and the time it was added, keyed and indexed by the path.
 */
package com.lorvovel.fishing.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Index;
import io.realm.RecordRealmProxyInterface;

public class Record extends RealmObject implements RecordRealmProxyInterface {
    /**
     * Column names used in RecordDao queries and in DraftMigration, so they must stay equal to the
     * field names below.
     */
    public static final String IMAGE_PATH = "imagePath";
    public static final String TIME = "time";

    /**
     * Primary key, so copyToRealmOrUpdate in RecordDao overwrites the existing row for the same
     * path instead of adding a second one.
     */
    @PrimaryKey
    @Index
    private String imagePath;
    private long time;

    public Record() {

    }

    public String getImagePath() {
        return realmGet$imagePath();
    }

    public void setImagePath(String imagePath) {
        realmSet$imagePath(imagePath);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$imagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String realmGet$imagePath() {
        return imagePath;
    }

    @Override
    public long realmGet$time() {
        return time;
    }
}
