// Stand-in for Realm (not served for the JVM): adds fields to one class's table and changes their nullability.
package io.realm;

import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RealmObjectSchema {
    private static final Map<Class<?>, RealmFieldType> FIELD_TYPES = new HashMap<Class<?>, RealmFieldType>();
    static {
        FIELD_TYPES.put(String.class, RealmFieldType.STRING);
        FIELD_TYPES.put(Long.class, RealmFieldType.INTEGER);
        FIELD_TYPES.put(Float.class, RealmFieldType.FLOAT);
        FIELD_TYPES.put(Double.class, RealmFieldType.DOUBLE);
    }

    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** A String or boxed field is nullable; PRIMARY_KEY makes it the primary key, with a search index. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Only these four boxed types are known here, so long.class or boolean.class throws,
        // though Realm accepts them.
        RealmFieldType type = FIELD_TYPES.get(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        long columnIndex = table.a(type, fieldName, !fieldType.isPrimitive());
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            table.p(columnIndex);
            table.b(fieldName);
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        table.setNullable(table.a(fieldName), nullable);
        return this;
    }
}
