/*
 * Upgrades a Realm stored at schema version 1 by creating the MyDraft table and making Record's
 * image path nullable. A database starting at any other version passes through unchanged.
 */
package com.lorvovel.fishing.database;

import com.lorvovel.fishing.database.model.Record;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class DraftMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Upgrade from schema version 1: add the MyDraft table and adjust Record.imagePath
        if (oldVersion == 1){
            // Column names and types must match MyDraft's fields. The boxed classes create
            // nullable columns, so the four columns backed by primitive fields are then marked
            // non-nullable to match float, double and long.
            schema.create("MyDraft")
                    .addField("srcPath", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("sizedPath", String.class)
                    .addField("content", String.class)
                    .addField("length",Float.class)
                    .addField("address",String.class)
                    .addField("longitude",Double.class)
                    .addField("latitude",Double.class)
                    .addField("user",String.class)
                    .addField("fishCategory",String.class)
                    .addField("time", Long.class)
                    .setNullable("length",false)
                    .setNullable("longitude",false)
                    .setNullable("latitude",false)
                    .setNullable("time",false);
            schema.get("Record")
                    .setNullable(Record.IMAGE_PATH,true);
            // This leaves oldVersion at 2, the SCHEMA_VERSION that RealmManager sets.
            ++oldVersion;
        }
    }
}
