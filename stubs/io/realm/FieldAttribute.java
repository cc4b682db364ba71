// Stand-in for Realm (not served for the JVM): attributes of a field added through RealmObjectSchema.
package io.realm;

public enum FieldAttribute {
    /**
     * Realm also has INDEXED and REQUIRED.
     */
    PRIMARY_KEY
}
