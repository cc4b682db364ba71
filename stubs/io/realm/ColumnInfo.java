// Stand-in for Realm (not served for the JVM): base of a generated proxy's column indices, each one found in
// the table by its field name.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.Map;

public abstract class ColumnInfo {
    private Map<String, Long> indicesMap;

    /** getValidColumnIndex */
    protected final long a(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.a(columnName);
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    /** setIndicesMap */
    protected final void a(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    long getColumnIndex(String fieldName) {
        Long columnIndex = indicesMap.get(fieldName);
        if (columnIndex == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
        }
        return columnIndex;
    }
}
