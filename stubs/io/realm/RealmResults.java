// Stand-in for Realm (not served for the JVM): the rows a query found, read as proxies of the model class.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    /**
     * This is a fixed list, unlike Realm's live results.
     */
    private final List<Row> rows;

    RealmResults(Realm realm, Class<E> clazz, List<Row> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        realm.l();
        return realm.get(clazz, rows.get(location));
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Removes every found object from the Realm; false when there were none. */
    public boolean deleteAllFromRealm() {
        // Unlike Realm, neither delete here checks for a write transaction.
        realm.l();
        if (rows.isEmpty()) {
            return false;
        }
        for (Row row : rows) {
            row.b().remove(row.c());
        }
        rows.clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        realm.l();
        Row row = rows.remove(location);
        row.b().remove(row.c());
    }
}
