// Stand-in for Realm (not served for the JVM): a query over one model class's table, its conditions applied as
// they are added.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ColumnInfo columnInfo;
    private final List<Row> rows = new ArrayList<Row>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.columnInfo = realm.g.a(clazz);
        Table table = realm.d(clazz);
        // The rows are read once here and each condition filters them at once, so rows added later
        // are missed, while Realm runs the query when it is found.
        for (long i = 0; i < table.size(); i++) {
            rows.add(table.m(i));
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long columnIndex = columnInfo.getColumnIndex(fieldName);
        for (Iterator<Row> it = rows.iterator(); it.hasNext(); ) {
            String cell = it.next().k(columnIndex);
            if (value == null ? cell != null : !value.equals(cell)) {
                it.remove();
            }
        }
        return this;
    }

    public long count() {
        realm.l();
        return rows.size();
    }

    public RealmResults<E> findAll() {
        realm.l();
        return new RealmResults<E>(realm, clazz, new ArrayList<Row>(rows));
    }

    /** Nulls come first in ascending order. */
    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        realm.l();
        final long columnIndex = columnInfo.getColumnIndex(fieldName);
        List<Row> sorted = new ArrayList<Row>(rows);
        Collections.sort(sorted, new Comparator<Row>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Row row1, Row row2) {
                Comparable<Object> value1 = (Comparable<Object>) row1.getValue(columnIndex);
                Object value2 = row2.getValue(columnIndex);
                int result = value1 == null ? (value2 == null ? 0 : -1) : (value2 == null ? 1 : value1.compareTo(value2));
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        });
        return new RealmResults<E>(realm, clazz, sorted);
    }
}
