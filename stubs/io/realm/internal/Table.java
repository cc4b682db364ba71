// Stand-in for Realm (not served for the JVM): one typed table in memory. Columns are found by name, one of
// them may be the primary key with a search index, and rows are appended with default values, then filled.
// The static native* methods reach a table through the handle that b() returns, as Realm's JNI calls do.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Table {
    private static final Map<Long, Table> tablesByPtr = new HashMap<Long, Table>();

    private final String name;
    private final long nativePtr;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = -1;
    private List<List<Object>> rows = new ArrayList<List<Object>>();
    // The rows and their values as they were when the current write transaction began.
    private List<List<Object>> savedRows;
    private List<Object[]> savedCells;

    Table(String name) {
        this.name = name;
        synchronized (tablesByPtr) {
            // The handle is a running count (the first table gets 1), not a native address. The
            // map keeps every table for the life of the process.
            nativePtr = tablesByPtr.size() + 1;
            tablesByPtr.put(nativePtr, this);
        }
    }

    private static Table table(long nativePtr) {
        synchronized (tablesByPtr) {
            return tablesByPtr.get(nativePtr);
        }
    }

    /** getName */
    public String q() {
        return name;
    }

    /** getNativePtr */
    public long b() {
        return nativePtr;
    }

    /** addColumn: existing rows get the column's default value. */
    public long a(RealmFieldType type, String name, boolean nullable) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(nullable);
        long columnIndex = columnNames.size() - 1;
        for (List<Object> row : rows) {
            row.add(defaultValue(columnIndex));
        }
        return columnIndex;
    }

    /** getColumnIndex, -1 when there is no such column. */
    public long a(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /** getColumnCount */
    public long g() {
        return columnNames.size();
    }

    /** getColumnName */
    public String e(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    /** getColumnType */
    public RealmFieldType f(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /** isColumnNullable */
    public boolean b(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    /** Makes a column nullable or not; making it required turns its nulls into the default value. */
    public void setNullable(long columnIndex, boolean nullable) {
        columnNullable.set((int) columnIndex, nullable);
        if (!nullable) {
            for (List<Object> row : rows) {
                if (row.get((int) columnIndex) == null) {
                    row.set((int) columnIndex, defaultValue(columnIndex));
                }
            }
        }
    }

    /** addSearchIndex */
    public void p(long columnIndex) {
        // Only recorded for s(). Lookups here always scan every row, while Realm builds an index
        // on the column.
        searchIndexes.add(columnIndex);
    }

    /** hasSearchIndex */
    public boolean s(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    /** setPrimaryKey */
    public void b(String columnName) {
        primaryKey = a(columnName);
    }

    /** getPrimaryKey: the primary key's column index, -1 when there is none. */
    public long k() {
        return primaryKey;
    }

    public long size() {
        return rows.size();
    }

    /** getUncheckedRow */
    public Row m(long rowIndex) {
        return new Row(this, rows.get((int) rowIndex));
    }

    public long addEmptyRow() {
        List<Object> row = new ArrayList<Object>();
        for (long i = 0; i < columnNames.size(); i++) {
            row.add(defaultValue(i));
        }
        rows.add(row);
        return rows.size() - 1;
    }

    /** Appends a row holding the given primary key; a key already present is refused. */
    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue) {
        // Only null or String keys work here, since an integer key fails the cast. Realm also
        // accepts integer primary keys.
        long rowIndex = primaryKeyValue == null ? I(primaryKey) : c(primaryKey, (String) primaryKeyValue);
        if (rowIndex != -1) {
            b(primaryKeyValue);
        }
        rowIndex = addEmptyRow();
        rows.get((int) rowIndex).set((int) primaryKey, primaryKeyValue);
        return rowIndex;
    }

    public void remove(long rowIndex) {
        rows.remove((int) rowIndex);
    }

    /** findFirstNull */
    public long I(long columnIndex) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get((int) columnIndex) == null) {
                return i;
            }
        }
        return -1;
    }

    /** findFirstString */
    public long c(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).get((int) columnIndex))) {
                return i;
            }
        }
        return -1;
    }

    /** throwDuplicatePrimaryKeyException */
    public static void b(Object value) {
        throw new IllegalArgumentException("Value already exists: " + value);
    }

    long indexOf(List<Object> cells) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == cells) {
                return i;
            }
        }
        return -1;
    }

    void saveRows() {
        savedRows = new ArrayList<List<Object>>(rows);
        savedCells = new ArrayList<Object[]>();
        for (List<Object> row : rows) {
            savedCells.add(row.toArray());
        }
    }

    /** Puts back the rows saved by saveRows; a table created since then loses all its rows. */
    void restoreRows() {
        if (savedRows == null) {
            rows.clear();
            return;
        }
        for (int i = 0; i < savedRows.size(); i++) {
            List<Object> row = savedRows.get(i);
            row.clear();
            row.addAll(Arrays.asList(savedCells.get(i)));
        }
        rows = savedRows;
    }

    private Object defaultValue(long columnIndex) {
        if (columnNullable.get((int) columnIndex)) {
            return null;
        }
        switch (columnTypes.get((int) columnIndex)) {
            case INTEGER:
                return 0L;
            case FLOAT:
                return 0f;
            case DOUBLE:
                return 0d;
            // Every other type, boolean and date included, also gets an empty string here. Realm
            // gives a default of the column's own type.
            default:
                return "";
        }
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = table(nativeTablePtr);
        long first = table.size();
        for (long i = 0; i < rows; i++) {
            table.addEmptyRow();
        }
        return first;
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return table(nativeTablePtr).I(columnIndex);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return table(nativeTablePtr).c(columnIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
        table(nativeTablePtr).m(rowIndex).c(columnIndex);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
        table(nativeTablePtr).m(rowIndex).a(columnIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        table(nativeTablePtr).m(rowIndex).a(columnIndex, value);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value) {
        table(nativeTablePtr).m(rowIndex).a(columnIndex, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value) {
        table(nativeTablePtr).m(rowIndex).a(columnIndex, value);
    }
}
