// Stand-in for Realm (not served for the JVM): the schema-level view of a store that a RealmMigration gets.
package io.realm;

import io.realm.internal.SharedRealm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(SharedRealm sharedRealm) {
        this.schema = new RealmSchema(sharedRealm);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
