// Stand-in for Realm (not served for the JVM): an instance opened on one thread over the in-memory store of its
// configuration's path. On first open the generated proxies create their tables (through the module mediator);
// an older store version is migrated; every open validates the tables and keeps the proxies' column indices.
// Objects handed out are proxies bound to table rows.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.HashMap;

public class Realm {
    private static RealmConfiguration defaultConfiguration;

    /** The id of the thread this instance was opened on. */
    final long d;
    /** The schema, holding each model class's column indices. */
    final RealmSchema g;
    private final RealmConfiguration configuration;
    private final SharedRealm sharedRealm;
    boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.getInstance(configuration.path);
        this.d = Thread.currentThread().getId();
        this.g = new RealmSchema(sharedRealm);
        synchronized (sharedRealm) {
            initializeRealm();
        }
    }

    private void initializeRealm() {
        RealmProxyMediator mediator = configuration.mediator;
        long version = sharedRealm.getSchemaVersion();
        if (version < configuration.schemaVersion) {
            sharedRealm.beginTransaction();
            if (version == -1) {
                for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                    mediator.createTable(clazz, sharedRealm);
                }
            } else {
                // With no migration set, this stub fails here with a NullPointerException, where
                // Realm throws RealmMigrationNeededException.
                configuration.migration.migrate(new DynamicRealm(sharedRealm), version, configuration.schemaVersion);
            }
            sharedRealm.setSchemaVersion(configuration.schemaVersion);
            sharedRealm.commitTransaction();
        }
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            g.columnInfos.put(clazz, mediator.validateTable(clazz, sharedRealm));
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.setDefaultConfiguration(RealmConfiguration)` first.");
        }
        // Each call opens a new instance in this stub, while Realm hands out one cached,
        // reference-counted instance per thread and configuration.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        l();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        l();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        l();
        sharedRealm.cancelTransaction();
    }

    /** Stores the object under its primary key, replacing the fields of a stored object with the same key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        l();
        return configuration.mediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        l();
        return new RealmQuery<E>(this, clazz);
    }

    public void close() {
        // This only marks this one instance closed and never checks the thread, while Realm counts
        // getDefaultInstance calls and throws when close comes from another thread.
        closed = true;
    }

    /** getPath */
    String n() {
        return configuration.path;
    }

    /** checkIfValid */
    void l() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (d != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /** getTable */
    Table d(Class<? extends RealmModel> clazz) {
        return sharedRealm.c(configuration.mediator.getTableName(clazz));
    }

    /** createObject: a new row with default values. */
    <E extends RealmModel> E a(Class<E> clazz) {
        Table table = d(clazz);
        return get(clazz, table.m(table.addEmptyRow()));
    }

    /** createObject with a primary key. */
    <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue) {
        Table table = d(clazz);
        return get(clazz, table.m(table.addEmptyRowWithPrimaryKey(primaryKeyValue)));
    }

    /** A new proxy of the class bound to the row. */
    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        E object = configuration.mediator.newInstance(clazz, g.a(clazz));
        ProxyState proxyState = ((RealmObjectProxy) object).i_();
        proxyState.a(this);
        proxyState.a(row);
        return object;
    }
}
