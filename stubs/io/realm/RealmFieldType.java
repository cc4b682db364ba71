// Stand-in for Realm (not served for the JVM): the column types a Table holds.
package io.realm;

public enum RealmFieldType {
    /**
     * Realm has more types, such as BOOLEAN and DATE.
     */
    INTEGER,
    FLOAT,
    DOUBLE,
    STRING
}
