// Stand-in for Realm (not served for the JVM): the classes of a store, as tables named "class_" + class name,
// and the column indices of the model classes that a Realm has validated.
package io.realm;

import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private static final String TABLE_PREFIX = "class_";

    private final SharedRealm sharedRealm;
    final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    /** The class's schema, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        String tableName = TABLE_PREFIX + className;
        return sharedRealm.a(tableName) ? new RealmObjectSchema(sharedRealm.c(tableName)) : null;
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(sharedRealm.c(TABLE_PREFIX + className));
    }

    /** getColumnInfo */
    ColumnInfo a(Class<? extends RealmModel> clazz) {
        return columnInfos.get(clazz);
    }
}
