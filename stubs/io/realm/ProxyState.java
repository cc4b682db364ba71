// Stand-in for Realm (not served for the JVM): the Realm and the table row that a generated proxy is bound to.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState {
    private Realm realm;
    private Row row;

    // The model class and object are not needed by this stand-in.
    public ProxyState(Class<? extends RealmModel> clazz, RealmModel model) {
    }

    /** getRealm$realm */
    public Realm a() {
        return realm;
    }

    /** setRealm$realm */
    public void a(Realm realm) {
        this.realm = realm;
    }

    /** getRow$realm */
    public Row b() {
        return row;
    }

    /** setRow$realm */
    public void a(Row row) {
        this.row = row;
    }
}
