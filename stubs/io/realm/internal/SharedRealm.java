// Stand-in for Realm (not served for the JVM): the store behind one Realm path, kept in memory for the life of
// the process. It holds the tables by name and the schema version; a write transaction takes the store's lock,
// and cancelling it puts every table's rows back as they were when it began.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedRealm {
    private static final Map<String, SharedRealm> stores = new HashMap<String, SharedRealm>();

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private final ReentrantLock writeLock = new ReentrantLock();
    // -1 until the store's tables have been created.
    private long schemaVersion = -1;

    private SharedRealm(String path) {
        this.path = path;
    }

    public static synchronized SharedRealm getInstance(String path) {
        SharedRealm sharedRealm = stores.get(path);
        if (sharedRealm == null) {
            sharedRealm = new SharedRealm(path);
            stores.put(path, sharedRealm);
        }
        return sharedRealm;
    }

    /** getPath */
    public String m() {
        return path;
    }

    /** hasTable */
    public synchronized boolean a(String name) {
        return tables.containsKey(name);
    }

    /** getTable, creating it when it does not exist yet. */
    public synchronized Table c(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public void beginTransaction() {
        // The lock is reentrant, so a nested begin on the same thread succeeds here and saves the
        // rows again. Realm refuses a nested write transaction.
        writeLock.lock();
        synchronized (this) {
            for (Table table : tables.values()) {
                table.saveRows();
            }
        }
    }

    public void commitTransaction() {
        // Only the lock is released here, with nothing written out and no listener told. Realm
        // persists the changes on commit.
        writeLock.unlock();
    }

    public void cancelTransaction() {
        synchronized (this) {
            for (Table table : tables.values()) {
                table.restoreRows();
            }
        }
        writeLock.unlock();
    }
}
