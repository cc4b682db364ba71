// Stand-in for Realm (not served for the JVM): the type every model class has.
package io.realm;

public interface RealmModel {
}
