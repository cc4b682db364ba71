// Stand-in for Realm (not served for the JVM): thrown when a stored table does not match its model class.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String path, String detailMessage) {
        // The path is appended to the message here, while Realm keeps the message as given and
        // returns the path from getPath().
        super(detailMessage + " (" + path + ")");
    }
}
