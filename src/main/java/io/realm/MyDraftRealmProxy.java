/*
 * Binds MyDraft objects to rows of the class_MyDraft table. A proxy instance reads and writes each
 * of the ten fields through column indices held in columnInfo and the proxyState it owns, while
 * the static methods create, validate, fill and copy rows. initTable builds the table with srcPath
 * as its key column. validateTable checks an existing table field by field and returns the
 * MyDraftColumnInfo that gives the column positions. JSON input, unmanaged objects and bulk
 * iterators all end in a row lookup by srcPath that either reuses a matching row or adds one, with
 * a cache map that keeps a source object from being written twice; createDetachedCopy goes the
 * other way and fills plain MyDraft instances from managed ones.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lorvovel.fishing.database.model.MyDraft;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a view on one row and keeps no field values of its own, so every getter and
 * setter goes to the table through proxyState. Equality and hashing rest on realm path, table name
 * and row index, not on field contents.
 */
public class MyDraftRealmProxy extends MyDraft
    implements RealmObjectProxy, MyDraftRealmProxyInterface {

    /**
     * Holds the column position of each of the ten MyDraft fields for one table, resolved once so
     * that accessors pass a plain long instead of a field name on every read or write.
     */
    static final class MyDraftColumnInfo
        extends ColumnInfo {

        /**
         * One index per persisted field; all are final, so they stay fixed for the life of this
         * object.
         */
        public final long srcPathIndex;
        public final long sizedPathIndex;
        public final long contentIndex;
        public final long lengthIndex;
        public final long addressIndex;
        public final long longitudeIndex;
        public final long latitudeIndex;
        public final long userIndex;
        public final long fishCategoryIndex;
        public final long timeIndex;

        /**
         * Each index is looked up by field name through a(path, table, "MyDraft", name) and
         * recorded under the same name in indicesMap, which goes to a(indicesMap) only after all
         * ten entries are in.
         */
        MyDraftColumnInfo(String path, Table table) {
            // An initial capacity of 10 matches the ten fields stored below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.srcPathIndex = a(path, table, "MyDraft", "srcPath");
            indicesMap.put("srcPath", this.srcPathIndex);

            this.sizedPathIndex = a(path, table, "MyDraft", "sizedPath");
            indicesMap.put("sizedPath", this.sizedPathIndex);

            this.contentIndex = a(path, table, "MyDraft", "content");
            indicesMap.put("content", this.contentIndex);

            this.lengthIndex = a(path, table, "MyDraft", "length");
            indicesMap.put("length", this.lengthIndex);

            this.addressIndex = a(path, table, "MyDraft", "address");
            indicesMap.put("address", this.addressIndex);

            this.longitudeIndex = a(path, table, "MyDraft", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);

            this.latitudeIndex = a(path, table, "MyDraft", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);

            this.userIndex = a(path, table, "MyDraft", "user");
            indicesMap.put("user", this.userIndex);

            this.fishCategoryIndex = a(path, table, "MyDraft", "fishCategory");
            indicesMap.put("fishCategory", this.fishCategoryIndex);

            this.timeIndex = a(path, table, "MyDraft", "time");
            indicesMap.put("time", this.timeIndex);

            a(indicesMap);
        }
    }

    /**
     * Supplies every column index the accessors use; it is cast from the ColumnInfo handed to the
     * constructor.
     */
    private final MyDraftRealmProxy.MyDraftColumnInfo columnInfo;
    /**
     * Created per proxy and returned by i_(); copyOrUpdate and createOrUpdateUsingJsonObject
     * attach a realm and a row to it through i_().a(...) after construction.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns initTable adds, from srcPath to time, wrapped
     * unmodifiable so that callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("srcPath");
        names.add("sizedPath");
        names.add("content");
        names.add("length");
        names.add("address");
        names.add("longitude");
        names.add("latitude");
        names.add("user");
        names.add("fishCategory");
        names.add("time");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Only casts and stores; the update branches bind the realm and the row later through i_(),
     * and the accessors depend on that step. A ColumnInfo of another subtype fails here with
     * ClassCastException.
     */
    MyDraftRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyDraftRealmProxy.MyDraftColumnInfo) columnInfo;
        this.proxyState = new ProxyState(MyDraft.class, this);
    }

    @Override
    public String realmGet$srcPath() {
        // Every accessor calls proxyState.a().l() before it touches the column, so anything that
        // call throws happens before any read or write.
        this.proxyState.a().l();
        // String columns are read with k, keyed by the index from columnInfo rather than by field
        // name.
        return this.proxyState.b().k(columnInfo.srcPathIndex);
    }

  @Override
  public void realmSet$srcPath(String value) {
      this.proxyState.a().l();
      // Null goes through c(index) instead of a(index, value). Every String setter has this same
      // split; the float, double and long setters have no null branch because primitives cannot be
      // null.
      if (value == null) {
          this.proxyState.b().c(columnInfo.srcPathIndex);
          return;
      }
      this.proxyState.b().a(columnInfo.srcPathIndex, value);
  }

  @Override
  public String realmGet$sizedPath() {
      this.proxyState.a().l();
      return this.proxyState.b().k(columnInfo.sizedPathIndex);
  }

  @Override
  public void realmSet$sizedPath(String value) {
      this.proxyState.a().l();
      if (value == null) {
          this.proxyState.b().c(columnInfo.sizedPathIndex);
          return;
      }
      this.proxyState.b().a(columnInfo.sizedPathIndex, value);
  }

  @Override
  public String realmGet$content() {
      this.proxyState.a().l();
      return this.proxyState.b().k(columnInfo.contentIndex);
  }

  @Override
  public void realmSet$content(String value) {
      this.proxyState.a().l();
      if (value == null) {
          this.proxyState.b().c(columnInfo.contentIndex);
          return;
      }
      this.proxyState.b().a(columnInfo.contentIndex, value);
  }

  @Override
  public float realmGet$length() {
      this.proxyState.a().l();
      // The float read uses h; initTable creates length as a non-nullable FLOAT column.
      return this.proxyState.b().h(columnInfo.lengthIndex);
  }

  @Override
  public void realmSet$length(float value) {
      this.proxyState.a().l();
      // Primitive setters write straight through because there is no null case to handle.
      this.proxyState.b().a(columnInfo.lengthIndex, value);
  }

  @Override
  public String realmGet$address() {
      this.proxyState.a().l();
      return this.proxyState.b().k(columnInfo.addressIndex);
  }

  @Override
  public void realmSet$address(String value) {
      this.proxyState.a().l();
      if (value == null) {
          this.proxyState.b().c(columnInfo.addressIndex);
          return;
      }
      this.proxyState.b().a(columnInfo.addressIndex, value);
  }

  @Override
  public double realmGet$longitude() {
      this.proxyState.a().l();
      // Double columns are read with i; longitude and latitude share this path.
      return this.proxyState.b().i(columnInfo.longitudeIndex);
  }

  @Override
  public void realmSet$longitude(double value) {
      this.proxyState.a().l();
      this.proxyState.b().a(columnInfo.longitudeIndex, value);
  }

  @Override
  public double realmGet$latitude() {
      this.proxyState.a().l();
      return this.proxyState.b().i(columnInfo.latitudeIndex);
  }

  @Override
  public void realmSet$latitude(double value) {
      this.proxyState.a().l();
      this.proxyState.b().a(columnInfo.latitudeIndex, value);
  }

  @Override
  public String realmGet$user() {
      this.proxyState.a().l();
      return this.proxyState.b().k(columnInfo.userIndex);
  }

  @Override
  public void realmSet$user(String value) {
      this.proxyState.a().l();
      if (value == null) {
          this.proxyState.b().c(columnInfo.userIndex);
          return;
      }
      this.proxyState.b().a(columnInfo.userIndex, value);
  }

  @Override
  public String realmGet$fishCategory() {
      this.proxyState.a().l();
      return this.proxyState.b().k(columnInfo.fishCategoryIndex);
  }

  @Override
  public void realmSet$fishCategory(String value) {
      this.proxyState.a().l();
      if (value == null) {
          this.proxyState.b().c(columnInfo.fishCategoryIndex);
          return;
      }
      this.proxyState.b().a(columnInfo.fishCategoryIndex, value);
  }

  @Override
  public long realmGet$time() {
      this.proxyState.a().l();
      // time is stored in an INTEGER column and read back as a long with f.
      return this.proxyState.b().f(columnInfo.timeIndex);
  }

  @Override
  public void realmSet$time(long value) {
      this.proxyState.a().l();
      this.proxyState.b().a(columnInfo.timeIndex, value);
  }

  public static Table initTable(SharedRealm sharedRealm) {
        // Creates class_MyDraft with all ten columns only when sharedRealm.a reports it absent. An
        // existing table is returned as found with no check of its columns; validateTable does
        // that checking.
        if (!sharedRealm.a("class_MyDraft")) {
            Table table = sharedRealm.c("class_MyDraft");
            // The third argument is the nullable flag: true for the six String columns and false
            // for the float, double and long ones. validateTable later requires exactly this
            // split.
            table.a(RealmFieldType.STRING, "srcPath", true);
            table.a(RealmFieldType.STRING, "sizedPath", true);
            table.a(RealmFieldType.STRING, "content", true);
            table.a(RealmFieldType.FLOAT, "length", false);
            table.a(RealmFieldType.STRING, "address", true);
            table.a(RealmFieldType.DOUBLE, "longitude", false);
            table.a(RealmFieldType.DOUBLE, "latitude", false);
            table.a(RealmFieldType.STRING, "user", true);
            table.a(RealmFieldType.STRING, "fishCategory", true);
            table.a(RealmFieldType.INTEGER, "time", false);
            // Both srcPath calls run only when the table is first created, after every column
            // exists.
            table.p(table.a("srcPath"));
            table.b("srcPath");
            return table;
        }
        return sharedRealm.c("class_MyDraft");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch and otherwise returns a
     * MyDraftColumnInfo built from the table. Fields are checked in the order initTable adds them,
     * each one for presence, then type, then nullability.
     */
    public static MyDraftRealmProxy.MyDraftColumnInfo validateTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_MyDraft")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "The 'MyDraft' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_MyDraft");
        final long columnCount = table.g();
        // The count must match exactly, so both extra and missing columns fail here; a table with
        // 11 columns gives "expected 10 but was 11" before any field is checked by name.
        if (columnCount != 10L) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field count does not match - expected 10 but was " + columnCount);
        }
        // Maps each column name to its type so that every field check below is a single lookup; if
        // two columns shared a name, the later one's type would overwrite the earlier.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks and returned unchanged once all of them pass.
        final MyDraftRealmProxy.MyDraftColumnInfo columnInfo = new MyDraftRealmProxy.MyDraftColumnInfo(sharedRealm.m(), table);

        if (!columnTypes.containsKey("srcPath")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'srcPath' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("srcPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'srcPath' in existing Realm file.");
        }
        // For srcPath, table.b(index) must be true, as it must for every String column; the float,
        // double and long columns below require it to be false.
        if (!table.b(columnInfo.srcPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "@PrimaryKey field 'srcPath' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column that table.k() reports must be the srcPath column.
        if (table.k() != table.a("srcPath")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Primary key not defined for field 'srcPath' in existing Realm file. Add @PrimaryKey.");
        }
        // srcPath must also pass table.s for its column before the other fields are looked at.
        if (!table.s(table.a("srcPath"))) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Index not defined for field 'srcPath' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("sizedPath")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'sizedPath' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sizedPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'sizedPath' in existing Realm file.");
        }
        if (!table.b(columnInfo.sizedPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'sizedPath' is required. Either set @Required to field 'sizedPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'content' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.b(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("length")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'length' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("length") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'float' for field 'length' in existing Realm file.");
        }
        // Inverted test: a primitive column that passes table.b fails validation, which matches
        // the false flag initTable gives it.
        if (table.b(columnInfo.lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'length' does support null values in the existing Realm file. Use corresponding boxed type for field 'length' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'address' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.b(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'longitude' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'double' for field 'longitude' in existing Realm file.");
        }
        if (table.b(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'latitude' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'double' for field 'latitude' in existing Realm file.");
        }
        if (table.b(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'user' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'user' in existing Realm file.");
        }
        if (!table.b(columnInfo.userIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'user' is required. Either set @Required to field 'user' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fishCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'fishCategory' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fishCategory") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'String' for field 'fishCategory' in existing Realm file.");
        }
        if (!table.b(columnInfo.fishCategoryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'fishCategory' is required. Either set @Required to field 'fishCategory' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Missing field 'time' in existing Realm file."
                    + " Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // long maps to RealmFieldType.INTEGER, as in initTable.
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.b(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.m(),
                "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all ten fields pass every check.
        return columnInfo;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_MyDraft";
    }

    /**
     * Returns the shared unmodifiable list, ordered like the columns in initTable.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Returns a managed MyDraft filled from json. With update set, an existing row with the same
     * srcPath is reused; otherwise a new one is created with srcPath as its key. Keys missing from
     * json leave the column as it was, an explicit null is written for String fields, and a null
     * for length, longitude, latitude or time throws.
     */
    @SuppressWarnings("cast")
    public static MyDraft createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyDraft obj = null;
        if (update) {
            Table table = realm.d(MyDraft.class);
            long pkColumnIndex = table.k();
            long rowIndex;
            if (json.isNull("srcPath")) {
                rowIndex = table.I(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("srcPath"));
            }
            // -1 means no row matched, so obj stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                // bind a new proxy to the row that already holds this primary key
                obj = new MyDraftRealmProxy(realm.g.a(MyDraft.class));
                ((RealmObjectProxy) obj).i_().a(realm);
                ((RealmObjectProxy) obj).i_().a(table.m(rowIndex));
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Without a srcPath key the object is created through the one-argument realm.a, so no
            // key value is passed at creation.
            if (json.has("srcPath")) {
                if (json.isNull("srcPath")) {
                    obj = (MyDraftRealmProxy) realm.a(MyDraft.class, (Object) null);
                } else {
                    obj = (MyDraftRealmProxy) realm.a(MyDraft.class, (Object) json.getString("srcPath"));
                }
            } else {
                obj = (MyDraftRealmProxy) realm.a(MyDraft.class);
            }
        }
        // srcPath is written again even when it was the creation key; for an updated row this
        // rewrites the same value.
        if (json.has("srcPath")) {
            if (json.isNull("srcPath")) {
                ((MyDraftRealmProxyInterface)obj).realmSet$srcPath(null);
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$srcPath(json.getString("srcPath"));
            }
        }
        if (json.has("sizedPath")) {
            if (json.isNull("sizedPath")) {
                ((MyDraftRealmProxyInterface)obj).realmSet$sizedPath(null);
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$sizedPath(json.getString("sizedPath"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((MyDraftRealmProxyInterface)obj).realmSet$content(null);
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$content(json.getString("content"));
            }
        }
        // The number is read as a double and narrowed to float: 2.5 stays 2.5, while 0.1 becomes
        // the nearest float. A null throws IllegalArgumentException, but only after the fields
        // above have already been set on obj.
        if (json.has("length")) {
            if (json.isNull("length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$length((float) json.getDouble("length"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((MyDraftRealmProxyInterface)obj).realmSet$address(null);
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$address(json.getString("address"));
            }
        }
        // Null longitude throws at this point; the String fields before it are already written.
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$longitude(json.getDouble("longitude"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$latitude(json.getDouble("latitude"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((MyDraftRealmProxyInterface)obj).realmSet$user(null);
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$user(json.getString("user"));
            }
        }
        if (json.has("fishCategory")) {
            if (json.isNull("fishCategory")) {
                ((MyDraftRealmProxyInterface)obj).realmSet$fishCategory(null);
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$fishCategory(json.getString("fishCategory"));
            }
        }
        // Null time throws like the other primitive fields; a number is read with getLong.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((MyDraftRealmProxyInterface)obj).realmSet$time(json.getLong("time"));
            }
        }
        // Fields absent from json keep whatever the created or found row already held.
        return obj;
    }

    /**
     * Creates one row first and then fills it field by field while reading a single JSON object.
     * Unknown names are skipped, so extra properties do not fail the read.
     */
    @SuppressWarnings("cast")
    public static MyDraft createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read and without a key value, so srcPath is
        // set only later through its setter.
        MyDraft obj = realm.a(MyDraft.class);
        final MyDraftRealmProxyInterface objProxy = (MyDraftRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("srcPath")) {
                // A null token must still be consumed with skipValue; otherwise the next nextName
                // call would find the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$srcPath(null);
                } else {
                    objProxy.realmSet$srcPath(reader.nextString());
                }
            } else if (name.equals("sizedPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sizedPath(null);
                } else {
                    objProxy.realmSet$sizedPath(reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    objProxy.realmSet$content(reader.nextString());
                }
            } else if (name.equals("length")) {
                // The null token is consumed before the throw, but the row created above already
                // exists with the fields read so far.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
                } else {
                    // nextDouble is narrowed to float, as in the JSONObject path.
                    objProxy.realmSet$length((float) reader.nextDouble());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address(reader.nextString());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                } else {
                    objProxy.realmSet$longitude(reader.nextDouble());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    objProxy.realmSet$latitude(reader.nextDouble());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    objProxy.realmSet$user(reader.nextString());
                }
            } else if (name.equals("fishCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fishCategory(null);
                } else {
                    objProxy.realmSet$fishCategory(reader.nextString());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    objProxy.realmSet$time(reader.nextLong());
                }
            } else {
                // For an unrecognized name the whole value is skipped, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace once hasNext turns false at the end of the object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed equivalent of object for realm. That is the object itself if it already
     * lives in a realm with the same n(), a cached result if one exists, the existing row updated
     * in place when update is set and a row with its srcPath is found, or a new copy otherwise.
     */
    public static MyDraft copyOrUpdate(Realm realm, MyDraft object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked first: a managed object whose owner's d field differs from realm.d is refused
        // with IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().d != realm.d) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When both realms have the same n(), object is already managed here, so it is returned as
        // it is and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().n().equals(realm.n())) {
            return object;
        }
        // The cache maps source objects to their managed results, so a MyDraft reached twice
        // during one copy gives a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyDraft) cachedRealmObject;
        }
        MyDraft realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(MyDraft.class);
            long pkColumnIndex = table.k();
            String value = ((MyDraftRealmProxyInterface)object).realmGet$srcPath();
            long rowIndex;
            if (value == null) {
                rowIndex = table.I(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                // an object with this primary key exists already, so its row gets updated
                realmObject = new MyDraftRealmProxy(realm.g.a(MyDraft.class));
                ((RealmObjectProxy) realmObject).i_().a(realm);
                ((RealmObjectProxy) realmObject).i_().a(table.m(rowIndex));
                // Cached before copyFields runs, so the mapping is in place while the fields are
                // written.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row the method falls back to copy, which creates a new row; the
                // original update flag is still passed through.
                canUpdate = false;
            }
        }
        return canUpdate
            ? copyFields(realm, realmObject, object, cache)
            : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the srcPath of newObject and copies all ten fields into
     * it. If cache already holds a result for newObject, that result is returned and no row is
     * created.
     */
    public static MyDraft copy(Realm realm, MyDraft newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (MyDraft) realmObject;
        } else {
            MyDraft managedCopy = realm.a(MyDraft.class, (Object) ((MyDraftRealmProxyInterface)newObject).realmGet$srcPath());
            // The mapping goes into cache before any field is set, so later lookups of newObject
            // during the same copy find this row.
            cache.put(newObject, (RealmObjectProxy)managedCopy);
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$srcPath(((MyDraftRealmProxyInterface)newObject).realmGet$srcPath());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$sizedPath(((MyDraftRealmProxyInterface)newObject).realmGet$sizedPath());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$content(((MyDraftRealmProxyInterface)newObject).realmGet$content());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$length(((MyDraftRealmProxyInterface)newObject).realmGet$length());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$address(((MyDraftRealmProxyInterface)newObject).realmGet$address());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$longitude(((MyDraftRealmProxyInterface)newObject).realmGet$longitude());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$latitude(((MyDraftRealmProxyInterface)newObject).realmGet$latitude());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$user(((MyDraftRealmProxyInterface)newObject).realmGet$user());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$fishCategory(((MyDraftRealmProxyInterface)newObject).realmGet$fishCategory());
                ((MyDraftRealmProxyInterface)managedCopy).realmSet$time(((MyDraftRealmProxyInterface)newObject).realmGet$time());
            // The returned object carries the same srcPath that served as its creation key.
            return managedCopy;
        }
    }

    /**
     * Writes the fields of object straight to the table through native calls and returns the row
     * index. An object already managed by a realm with the same n() returns its own row index and
     * writes nothing.
     */
    public static long insert(Realm realm, MyDraft object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().n().equals(realm.n())) {
            return ((RealmObjectProxy)object).i_().b().c();
        }
        Table table = realm.d(MyDraft.class);
        // The native pointer is fetched once and reused for every native call below.
        long tableNativePtr = table.b();
        MyDraftRealmProxy.MyDraftColumnInfo columnInfo = (MyDraftRealmProxy.MyDraftColumnInfo) realm.g.a(MyDraft.class);
        long pkColumnIndex = table.k();
        String primaryKeyValue = ((MyDraftRealmProxyInterface)object).realmGet$srcPath();
        long rowIndex;
        // Row lookup by key: a null key uses nativeFindFirstNull and any other
        // nativeFindFirstString; -1 means no match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A new row is added as one empty row, and the key is written only when it is
            // non-null.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // When the key is already present no row is added; the key value goes to Table.b, and
            // the field writes below run only if that call returns normally.
            Table.b((Object) primaryKeyValue);
        }
        // Cached before the field writes, mapping object to its row.
        cache.put(object, rowIndex);
        String realmGet$sizedPath = ((MyDraftRealmProxyInterface)object).realmGet$sizedPath();
        // Null String fields are skipped, so the column keeps the value the row already had;
        // insertOrUpdate writes null instead.
        if (realmGet$sizedPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizedPathIndex, rowIndex, realmGet$sizedPath);
        }
        String realmGet$content = ((MyDraftRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
        }
        // Primitive fields are always written because they cannot be null.
        Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$length());
        String realmGet$address = ((MyDraftRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$longitude());
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$latitude());
        String realmGet$user = ((MyDraftRealmProxyInterface)object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user);
        }
        String realmGet$fishCategory = ((MyDraftRealmProxyInterface)object).realmGet$fishCategory();
        if (realmGet$fishCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fishCategoryIndex, rowIndex, realmGet$fishCategory);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$time());
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer, column info and key column are looked up once for
     * the whole iterator, and then each object goes through the same steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.d(MyDraft.class);
        long tableNativePtr = table.b();
        MyDraftRealmProxy.MyDraftColumnInfo columnInfo = (MyDraftRealmProxy.MyDraftColumnInfo) realm.g.a(MyDraft.class);
        long pkColumnIndex = table.k();
        MyDraft object = null;
        while (objects.hasNext()) {
            object = (MyDraft) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().n().equals(realm.n())) {
                    // An object managed by this realm is only recorded with its own row index, and
                    // the loop moves on to the next.
                    cache.put(object, ((RealmObjectProxy)object).i_().b().c());
                    continue;
                }
                String primaryKeyValue = ((MyDraftRealmProxyInterface)object).realmGet$srcPath();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // As in the single insert, a key that is already present goes to Table.b and
                    // no row is added.
                    Table.b((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sizedPath = ((MyDraftRealmProxyInterface)object).realmGet$sizedPath();
                if (realmGet$sizedPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizedPathIndex, rowIndex, realmGet$sizedPath);
                }
                String realmGet$content = ((MyDraftRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$length());
                String realmGet$address = ((MyDraftRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$longitude());
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$latitude());
                String realmGet$user = ((MyDraftRealmProxyInterface)object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user);
                }
                String realmGet$fishCategory = ((MyDraftRealmProxyInterface)object).realmGet$fishCategory();
                if (realmGet$fishCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fishCategoryIndex, rowIndex, realmGet$fishCategory);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$time());
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same srcPath is overwritten with no
     * further call, and null String fields are written as null rather than skipped, so the row
     * ends up matching object field for field.
     */
    public static long insertOrUpdate(Realm realm, MyDraft object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().n().equals(realm.n())) {
            return ((RealmObjectProxy)object).i_().b().c();
        }
        Table table = realm.d(MyDraft.class);
        long tableNativePtr = table.b();
        MyDraftRealmProxy.MyDraftColumnInfo columnInfo = (MyDraftRealmProxy.MyDraftColumnInfo) realm.g.a(MyDraft.class);
        long pkColumnIndex = table.k();
        String primaryKeyValue = ((MyDraftRealmProxyInterface)object).realmGet$srcPath();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: a found row is reused as it is.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$sizedPath = ((MyDraftRealmProxyInterface)object).realmGet$sizedPath();
        if (realmGet$sizedPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizedPathIndex, rowIndex, realmGet$sizedPath);
        } else {
            // An explicit null clears any earlier value; an object whose sizedPath is null,
            // updating a row that held a path, leaves that column null.
            Table.nativeSetNull(tableNativePtr, columnInfo.sizedPathIndex, rowIndex);
        }
        String realmGet$content = ((MyDraftRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex);
        }
        // Primitives are written every time, as in insert.
        Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$length());
        String realmGet$address = ((MyDraftRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$longitude());
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$latitude());
        String realmGet$user = ((MyDraftRealmProxyInterface)object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        String realmGet$fishCategory = ((MyDraftRealmProxyInterface)object).realmGet$fishCategory();
        if (realmGet$fishCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fishCategoryIndex, rowIndex, realmGet$fishCategory);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fishCategoryIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$time());
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: the same per-object steps, with the table lookups done once before the
     * loop and cache used to skip objects already handled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.d(MyDraft.class);
        long tableNativePtr = table.b();
        MyDraftRealmProxy.MyDraftColumnInfo columnInfo = (MyDraftRealmProxy.MyDraftColumnInfo) realm.g.a(MyDraft.class);
        long pkColumnIndex = table.k();
        MyDraft object = null;
        while (objects.hasNext()) {
            object = (MyDraft) objects.next();
            // Skips objects already written earlier in this call or already present in the cache
            // from the caller.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).i_().a() != null && ((RealmObjectProxy)object).i_().a().n().equals(realm.n())) {
                    cache.put(object, ((RealmObjectProxy)object).i_().b().c());
                    continue;
                }
                String primaryKeyValue = ((MyDraftRealmProxyInterface)object).realmGet$srcPath();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$sizedPath = ((MyDraftRealmProxyInterface)object).realmGet$sizedPath();
                if (realmGet$sizedPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizedPathIndex, rowIndex, realmGet$sizedPath);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizedPathIndex, rowIndex);
                }
                String realmGet$content = ((MyDraftRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$length());
                String realmGet$address = ((MyDraftRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$longitude());
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$latitude());
                String realmGet$user = ((MyDraftRealmProxyInterface)object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                String realmGet$fishCategory = ((MyDraftRealmProxyInterface)object).realmGet$fishCategory();
                if (realmGet$fishCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fishCategoryIndex, rowIndex, realmGet$fishCategory);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fishCategoryIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((MyDraftRealmProxyInterface)object).realmGet$time());
            }
        }
    }

    /**
     * Builds an unmanaged MyDraft that holds the values of realmObject, or returns null past
     * maxDepth or for null input. For each source the cache keeps the copy and the shallowest
     * depth at which it was made.
     */
    public static MyDraft createDetachedCopy(MyDraft realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 1 returns null and a call at currentDepth 0
        // makes a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyDraft unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at depth 2 is returned as it is when asked for again at depth 2 or 3.
            // When asked for at depth 1, the same instance is reused, its depth is lowered to 1
            // and its fields are copied again below.
            if (currentDepth >= cachedObject.a) {
                return (MyDraft) cachedObject.b;
            } else {
                unmanagedObject = (MyDraft) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A new plain MyDraft, registered in cache with the current depth before its fields
            // are filled.
            unmanagedObject = new MyDraft();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$srcPath(((MyDraftRealmProxyInterface)realmObject).realmGet$srcPath());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$sizedPath(((MyDraftRealmProxyInterface)realmObject).realmGet$sizedPath());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$content(((MyDraftRealmProxyInterface)realmObject).realmGet$content());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$length(((MyDraftRealmProxyInterface)realmObject).realmGet$length());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$address(((MyDraftRealmProxyInterface)realmObject).realmGet$address());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$longitude(((MyDraftRealmProxyInterface)realmObject).realmGet$longitude());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$latitude(((MyDraftRealmProxyInterface)realmObject).realmGet$latitude());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$user(((MyDraftRealmProxyInterface)realmObject).realmGet$user());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$fishCategory(((MyDraftRealmProxyInterface)realmObject).realmGet$fishCategory());
        ((MyDraftRealmProxyInterface)unmanagedObject).realmSet$time(((MyDraftRealmProxyInterface)realmObject).realmGet$time());
        // All ten fields are copied, srcPath included, because the result is not bound to any row.
        return unmanagedObject;
    }

    /**
     * Copies every field except srcPath from oldObject onto newObject and returns newObject.
     * srcPath is left out because newObject is the row found by that key; realm and cache are not
     * used here.
     */
    static MyDraft copyFields(Realm realm, MyDraft newObject, MyDraft oldObject, Map<RealmModel,RealmObjectProxy> cache) {
        ((MyDraftRealmProxyInterface)newObject).realmSet$sizedPath(((MyDraftRealmProxyInterface)oldObject).realmGet$sizedPath());
        ((MyDraftRealmProxyInterface)newObject).realmSet$content(((MyDraftRealmProxyInterface)oldObject).realmGet$content());
        ((MyDraftRealmProxyInterface)newObject).realmSet$length(((MyDraftRealmProxyInterface)oldObject).realmGet$length());
        ((MyDraftRealmProxyInterface)newObject).realmSet$address(((MyDraftRealmProxyInterface)oldObject).realmGet$address());
        ((MyDraftRealmProxyInterface)newObject).realmSet$longitude(((MyDraftRealmProxyInterface)oldObject).realmGet$longitude());
        ((MyDraftRealmProxyInterface)newObject).realmSet$latitude(((MyDraftRealmProxyInterface)oldObject).realmGet$latitude());
        ((MyDraftRealmProxyInterface)newObject).realmSet$user(((MyDraftRealmProxyInterface)oldObject).realmGet$user());
        ((MyDraftRealmProxyInterface)newObject).realmSet$fishCategory(((MyDraftRealmProxyInterface)oldObject).realmGet$fishCategory());
        ((MyDraftRealmProxyInterface)newObject).realmSet$time(((MyDraftRealmProxyInterface)oldObject).realmGet$time());
        return newObject;
    }

 /**
  * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise it lists each field as
  * {name:value} in column order, and null strings appear as the text null. A row with null strings
  * and zero numbers prints as MyDraft = [{srcPath:null},{sizedPath:null},...,{time:0}].
  */
 @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyDraft = [");
        stringBuilder.append("{srcPath:");
        stringBuilder.append(realmGet$srcPath() != null ? realmGet$srcPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sizedPath:");
        stringBuilder.append(realmGet$sizedPath() != null ? realmGet$sizedPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{length:");
        stringBuilder.append(realmGet$length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fishCategory:");
        stringBuilder.append(realmGet$fishCategory() != null ? realmGet$fishCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns this proxy's own ProxyState; the copy and JSON methods call i_() to bind a realm and
     * a row to new proxies.
     */
    @Override
    public ProxyState i_() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: realm path n(), table name q() and row
     * index c(). With both names null and row 5 the result is 31 * 31 * 31 * 17 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().n();
        String tableName = proxyState.b().b().q();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high half into its low half; row
        // 4294967299, which is 2^32 + 3, becomes 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another MyDraftRealmProxy can be equal, so a plain unmanaged MyDraft never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MyDraftRealmProxy aMyDraft = (MyDraftRealmProxy)o;

        String path = proxyState.a().n();
        String otherPath = aMyDraft.proxyState.a().n();
        // Null-safe comparison: two null paths count as equal, and one null with one non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.b().b().q();
        String otherTableName = aMyDraft.proxyState.b().b().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // With path and table name equal, the row index decides. Field values are never compared,
        // so two rows with identical contents are still unequal.
        if (proxyState.b().c() != aMyDraft.proxyState.b().c()) return false;

        return true;
    }

}
