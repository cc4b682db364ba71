// Stand-in for Realm (not served for the JVM): where a Realm is kept (a path in the app's files directory,
// naming an in-memory store), its schema version and migration, and the generated module mediator.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {
    final String path;
    final long schemaVersion;
    final RealmMigration migration;
    final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.mediator = defaultMediator();
    }

    /** The mediator that the app's generated code provides for its model classes. */
    private static RealmProxyMediator defaultMediator() {
        try {
            return (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the generated io.realm.DefaultRealmModuleMediator", e);
        }
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder(Context context) {
            this.directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
