/*
 * Configures the app's named Realm file with its schema version and migration, and hands out
 * instances of it.
 */
package com.lorvovel.fishing.database;

import com.lorvovel.fishing.FishingApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmManager {
    public static final String DB_NAME = "realmData";
    public static final int SCHEMA_VERSION = 2;

    public static Realm getRealm(){
        return Realm.getDefaultInstance();
    }

    private static RealmConfiguration buildConfig() {
        return new RealmConfiguration.Builder(FishingApplication.getInstance())
                .name(DB_NAME)
                .schemaVersion(SCHEMA_VERSION)
                .migration(new DraftMigration())
                .build();
    }

    /**
     * Must run before the first getRealm call, because getRealm returns an instance of the default
     * configuration that is set here.
     */
    public static void init() {
        Realm.setDefaultConfiguration(buildConfig());
    }
}
