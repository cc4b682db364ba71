// Stand-in for Realm (not served for the JVM): upgrades a stored schema to the configured version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
