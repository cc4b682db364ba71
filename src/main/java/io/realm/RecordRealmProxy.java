/*
 * Stores Record objects. The proxy subclass keeps no field values of its own; it reads and writes
 * imagePath and time through its ProxyState, using column positions held in RecordColumnInfo.
 * DefaultRealmModuleMediator calls the static methods: initTable creates the table when it is
 * absent, and validateTable checks an existing table and yields the column info. copyOrUpdate
 * either updates the row that already has the same imagePath or inserts a new row through copy.
 * The cache map passed through the copy methods ties each source object to its managed counterpart
 * within one operation.
 */
package io.realm;

import com.lorvovel.fishing.database.model.Record;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends the model so it can stand in for a Record. Its accessor overrides replace plain field
 * access with reads and writes of the stored row.
 */
public class RecordRealmProxy extends Record
    implements RealmObjectProxy, RecordRealmProxyInterface {

    /**
     * Holds one column position for each persisted field, set once in the constructor. Every
     * accessor below reaches its column through these positions.
     */
    static final class RecordColumnInfo
        extends ColumnInfo {

        public final long imagePathIndex;
        public final long timeIndex;

        RecordColumnInfo(String path, Table table) {
            // Sized for exactly the two persisted fields and filled in the same order as the
            // positions.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.imagePathIndex = a(path, table, "Record", "imagePath");
            indicesMap.put("imagePath", this.imagePathIndex);

            this.timeIndex = a(path, table, "Record", "time");
            indicesMap.put("time", this.timeIndex);

            a(indicesMap);
        }
    }

    private final RecordRealmProxy.RecordColumnInfo columnInfo;
    private final ProxyState proxyState;

    RecordRealmProxy(ColumnInfo columnInfo) {
        // Casting a column info that belongs to another model throws ClassCastException here.
        this.columnInfo = (RecordRealmProxy.RecordColumnInfo) columnInfo;
        // Each proxy owns one ProxyState for its whole life, and i_() exposes it.
        this.proxyState = new ProxyState(Record.class, this);
    }

    @Override
    public String realmGet$imagePath() {
        // All four accessors make this same call before touching their column, so it stays first
        // in any accessor added here.
        this.proxyState.a().l();
        return this.proxyState.b().k(columnInfo.imagePathIndex);
    }

    @Override
    public void realmSet$imagePath(String value) {
        this.proxyState.a().l();
        // initTable created imagePath as nullable, so null takes a separate call on the column
        // instead of the string setter.
        if (value == null) {
            this.proxyState.b().c(columnInfo.imagePathIndex);
            return;
        }
        this.proxyState.b().a(columnInfo.imagePathIndex, value);
    }

    @Override
    public long realmGet$time() {
        this.proxyState.a().l();
        return this.proxyState.b().f(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        this.proxyState.a().l();
        // time is a primitive long, so unlike the imagePath setter there is no null branch.
        this.proxyState.b().a(columnInfo.timeIndex, value);
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // The table is created and set up only when it is absent. Later calls return the existing
        // table unchanged and do not check it.
        if (!sharedRealm.a("class_Record")) {
            Table table = sharedRealm.c("class_Record");
            // imagePath is created nullable (true) and time non-nullable (false), which is what
            // validateTable later demands.
            table.a(RealmFieldType.STRING, "imagePath", true);
            table.a(RealmFieldType.INTEGER, "time", false);
            table.p(table.a("imagePath"));
            table.b("imagePath");
            return table;
        }
        return sharedRealm.c("class_Record");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch, so only one problem is reported
     * even if several exist.
     */
    public static RecordRealmProxy.RecordColumnInfo validateTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_Record")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "The 'Record' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_Record");
        final long columnCount = table.g();
        // Exactly two columns are required, so a table with a third column fails here even if
        // imagePath and time are fine.
        if (columnCount != 2L) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field count does not match - expected 2 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the checks below find the fields by name whatever
        // the column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Created here but returned only if every check below passes.
        final RecordRealmProxy.RecordColumnInfo columnInfo = new RecordRealmProxy.RecordColumnInfo(sharedRealm.m(), table);

        // imagePath must exist as a String column that accepts null, must be the primary key and
        // must carry an index. Each condition has its own message.
        if (!columnTypes.containsKey("imagePath")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'imagePath' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'imagePath' in existing Realm file.");
        }
        if (!table.b(columnInfo.imagePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "@PrimaryKey field 'imagePath' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.k() != table.a("imagePath")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Primary key not defined for field 'imagePath' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.s(table.a("imagePath"))) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Index not defined for field 'imagePath' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // time must be an INTEGER column that rejects null, because a primitive long cannot hold
        // null.
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'time' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.b(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Record";
    }

    /**
     * Returns the Record to use in place of object. That is the object itself if it is already
     * managed here, the copy cached earlier, the existing row after an update, or a new managed
     * copy.
     */
    public static Record copyOrUpdate(Realm realm, Record object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object belonging to another thread's Realm is refused with
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().d != realm.d) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already attached to a Realm that matches this one is returned as is, without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().n().equals(realm.n())) {
            return object;
        }
        // The cache holds the objects already copied in this operation, so an object reached twice
        // maps to one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Record) cachedRealmObject;
        }
        Record realmObject = null;
        boolean canUpdate = update;
        // Only when update is requested does this look for an existing row by imagePath, the
        // primary key. A null key is searched by a separate call, and a non-null key by its value.
        if (canUpdate) {
            Table table = realm.d(Record.class);
            long pkColumnIndex = table.k();
            String value = ((RecordRealmProxyInterface)object).realmGet$imagePath();
            long rowIndex;
            if (value == null) {
                rowIndex = table.I(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value);
            }
            // -1 means no row has the key, so the update falls back to inserting through copy.
            if (rowIndex != -1L) {
                // The found row is wrapped in a new proxy, which is cached before copyFields runs.
                realmObject = new RecordRealmProxy(realm.g.a(Record.class));
                ((RealmObjectProxy) realmObject).i_().a(realm);
                ((RealmObjectProxy) realmObject).i_().a(table.m(rowIndex));
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        // For example, update true with an existing key copies only time onto that row, while
        // update false or an unknown key creates a new row.
        return canUpdate
            ? copyFields(realm, realmObject, object, cache)
            : copy(realm, object, update, cache);
    }

    /**
     * Copies both fields from the source onto a new managed object and returns it. The source
     * object is left unchanged.
     */
    public static Record copy(Realm realm, Record newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        // A source already copied in this operation returns its earlier copy instead of creating a
        // second row.
        if (realmObject != null) {
            return (Record) realmObject;
        } else {
            Record managedCopy = realm.a(Record.class, (Object) ((RecordRealmProxyInterface)newObject).realmGet$imagePath());
            cache.put(newObject, (RealmObjectProxy)managedCopy);
                ((RecordRealmProxyInterface)managedCopy).realmSet$imagePath(((RecordRealmProxyInterface)newObject).realmGet$imagePath());
                ((RecordRealmProxyInterface)managedCopy).realmSet$time(((RecordRealmProxyInterface)newObject).realmGet$time());
            return managedCopy;
        }
    }

    /**
     * imagePath is not copied because the target row was found by that very key.
     */
    static Record copyFields(Realm realm, Record newObject, Record oldObject, Map<RealmModel,RealmObjectProxy> cache) {
        ((RecordRealmProxyInterface)newObject).realmSet$time(((RecordRealmProxyInterface)oldObject).realmGet$time());
        // Returns the existing row's proxy, which now holds the source's time.
        return newObject;
    }

    @Override
    public ProxyState i_() {
        // Returns the ProxyState created in the constructor. copyOrUpdate uses it both to test
        // another object's Realm and to attach a found row.
        return proxyState;
    }

}
