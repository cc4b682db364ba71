// Stand-in for Realm (not served for the JVM): sort order of RealmQuery.findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
