// Stand-in for Realm (not served for the JVM): accessor of one row of a Table. It holds the row's cells
// themselves, so it stays on its row while other rows are added or removed.
package io.realm.internal;

import java.util.List;

public class Row {
    private final Table table;
    private final List<Object> cells;

    Row(Table table, List<Object> cells) {
        this.table = table;
        this.cells = cells;
    }

    /** The table this row belongs to. */
    public Table b() {
        return table;
    }

    /** The row's current index in its table, -1 once it has been removed. */
    public long c() {
        return table.indexOf(cells);
    }

    public Object getValue(long columnIndex) {
        return cells.get((int) columnIndex);
    }

    /** getLong */
    public long f(long columnIndex) {
        return (Long) cells.get((int) columnIndex);
    }

    /** getFloat */
    public float h(long columnIndex) {
        return (Float) cells.get((int) columnIndex);
    }

    /** getDouble */
    public double i(long columnIndex) {
        return (Double) cells.get((int) columnIndex);
    }

    /** getString */
    public String k(long columnIndex) {
        return (String) cells.get((int) columnIndex);
    }

    /** setLong */
    public void a(long columnIndex, long value) {
        cells.set((int) columnIndex, value);
    }

    /** setFloat */
    public void a(long columnIndex, float value) {
        cells.set((int) columnIndex, value);
    }

    /** setDouble */
    public void a(long columnIndex, double value) {
        cells.set((int) columnIndex, value);
    }

    /** setString */
    public void a(long columnIndex, String value) {
        cells.set((int) columnIndex, value);
    }

    /** setNull */
    public void c(long columnIndex) {
        cells.set((int) columnIndex, null);
    }
}
