// Stand-in for the LeanCloud server (not to be had): the in-process, in-memory store behind the SDK stand-in.
// Records of each cloud class, user passwords, sign-in codes and the current user, all guarded by this class's
// lock; seeded from seed.json (beside this class) on first use. Also runs the ...InBackground calls.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class LocalCloud {

    /** A stored pointer field: the class and id of the record it points to. */
    static final class Pointer {
        final String className;
        final String objectId;

        Pointer(String className, String objectId) {
            this.className = className;
            this.objectId = objectId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Pointer && Objects.equals(className, ((Pointer) o).className)
                    && Objects.equals(objectId, ((Pointer) o).objectId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(className, objectId);
        }
    }

    /** One stored record; field values are in stored form (pointers as Pointer). */
    static final class Record {
        final String className;
        final String objectId;
        final long sequence;
        final Date createdAt;
        Date updatedAt;
        Map<String, Object> fields = new HashMap<>();

        Record(String className, String objectId, long sequence, Date createdAt) {
            this.className = className;
            this.objectId = objectId;
            this.sequence = sequence;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    interface Call {
        Object run() throws AVException;
    }

    interface Reply {
        void done(Object result, AVException e);
    }

    /**
     * Records live only in these static maps, so everything saved beyond seed.json is lost when
     * the process ends, whereas LeanCloud keeps data on its server.
     */
    private static final Map<String, Map<String, Record>> tables = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Class<? extends AVObject>> subclasses = new HashMap<>();
    private static final Random random = new Random();
    private static final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "avoscloud-background");
        thread.setDaemon(true);
        return thread;
    });
    private static AVUser currentUser;
    private static long sequence;
    private static boolean seeded;

    private LocalCloud() {
    }

    /** Runs call on a worker thread and hands its result or AVException to reply on the main thread. */
    static void inBackground(final Call call, final Reply reply) {
        workers.execute(() -> {
            Object result = null;
            AVException error = null;
            try {
                result = call.run();
            } catch (AVException e) {
                error = e;
            }
            final Object finalResult = result;
            final AVException finalError = error;
            new Handler(Looper.getMainLooper()).post(() -> reply.done(finalResult, finalError));
        });
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    // ---- classes: which Java class a cloud class comes back as ----

    static String classNameOf(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            AVClassName name = c.getAnnotation(AVClassName.class);
            if (name != null) {
                return name.value();
            }
        }
        return clazz.getSimpleName();
    }

    /** Remembers an annotated subclass; where several share a cloud class name, the most general one stays. */
    static synchronized void register(Class<? extends AVObject> clazz) {
        if (clazz.getAnnotation(AVClassName.class) == null) {
            return;
        }
        String name = classNameOf(clazz);
        Class<? extends AVObject> known = subclasses.get(name);
        if (known == null || (known != clazz && clazz.isAssignableFrom(known))) {
            subclasses.put(name, clazz);
        }
    }

    /**
     * The registered subclass for a cloud class name; failing that, a class of that simple name in a package of
     * an already registered subclass whose @AVClassName says so; failing that, AVObject (AVUser for _User).
     */
    private static Class<? extends AVObject> classFor(String className) {
        Class<? extends AVObject> known = subclasses.get(className);
        if (known != null) {
            return known;
        }
        for (Class<? extends AVObject> sibling : new ArrayList<>(subclasses.values())) {
            try {
                Class<?> c = Class.forName(sibling.getPackage().getName() + "." + className, false,
                        sibling.getClassLoader());
                AVClassName name = c.getAnnotation(AVClassName.class);
                if (AVObject.class.isAssignableFrom(c) && name != null && name.value().equals(className)) {
                    register(c.asSubclass(AVObject.class));
                    return c.asSubclass(AVObject.class);
                }
            } catch (ClassNotFoundException e) {
                // not beside this one
            }
        }
        return "_User".equals(className) ? AVUser.class : AVObject.class;
    }

    static <T extends AVObject> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    // ---- records ----

    private static Map<String, Record> table(String className) {
        if (!seeded) {
            seeded = true;
            seed();
        }
        Map<String, Record> table = tables.get(className);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(className, table);
        }
        return table;
    }

    private static Object toStored(Object value) {
        if (value instanceof AVObject) {
            AVObject object = (AVObject) value;
            return new Pointer(object.className, object.objectId);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static Object fromStored(Object value, Map<String, AVObject> read) {
        if (value instanceof Pointer) {
            Pointer pointer = (Pointer) value;
            Record record = table(pointer.className).get(pointer.objectId);
            if (record != null) {
                // A pointer is always read back with all its fields, whereas LeanCloud returns
                // only the pointed-to objectId unless the query includes that key.
                return materialize(record, classFor(pointer.className), read);
            }
            AVObject missing = newInstance(classFor(pointer.className));
            missing.className = pointer.className;
            missing.objectId = pointer.objectId;
            return missing;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    /** A new object of clazz holding the record's data; read maps records already read in this call. */
    private static <T extends AVObject> T materialize(Record record, Class<T> clazz, Map<String, AVObject> read) {
        String key = record.className + "/" + record.objectId;
        AVObject done = read.get(key);
        if (clazz.isInstance(done)) {
            return clazz.cast(done);
        }
        T object = newInstance(clazz);
        read.put(key, object);
        object.className = record.className;
        object.objectId = record.objectId;
        object.createdAt = record.createdAt;
        object.updatedAt = record.updatedAt;
        object.fields.clear();
        for (Map.Entry<String, Object> field : record.fields.entrySet()) {
            object.fields.put(field.getKey(), fromStored(field.getValue(), read));
        }
        object.dirtyKeys.clear();
        return object;
    }

    static synchronized void save(AVObject object) throws AVException {
        for (Object value : new ArrayList<>(object.fields.values())) {
            if (value instanceof AVFile && !((AVFile) value).isSaved()) {
                ((AVFile) value).save();
            } else if (value instanceof AVObject && ((AVObject) value).objectId == null) {
                save((AVObject) value);
            }
        }
        Map<String, Record> table = table(object.className);
        Date now = new Date();
        Record record;
        if (object.objectId == null) {
            record = new Record(object.className, newId(), ++sequence, now);
        } else {
            record = table.get(object.objectId);
            if (record == null) {
                throw new AVException(101, "Object not found: " + object.className + " " + object.objectId);
            }
        }
        Map<String, Object> fields = new HashMap<>(record.fields);
        for (String key : object.objectId == null ? object.fields.keySet() : object.dirtyKeys) {
            fields.put(key, toStored(object.fields.get(key)));
        }
        if ("_User".equals(object.className)) {
            checkUnique(table, record.objectId, fields, "username", 202, "Username has already been taken.");
            checkUnique(table, record.objectId, fields, "mobilePhoneNumber", 214,
                    "Mobile phone number has already been taken.");
        }
        record.fields = fields;
        record.updatedAt = now;
        table.put(record.objectId, record);
        object.objectId = record.objectId;
        object.createdAt = record.createdAt;
        object.updatedAt = record.updatedAt;
        object.dirtyKeys.clear();
    }

    private static void checkUnique(Map<String, Record> users, String objectId, Map<String, Object> fields,
                                    String key, int code, String message) throws AVException {
        Object value = fields.get(key);
        for (Record other : users.values()) {
            if (value != null && !other.objectId.equals(objectId) && value.equals(other.fields.get(key))) {
                throw new AVException(code, message);
            }
        }
    }

    static synchronized void delete(AVObject object) throws AVException {
        if (object.objectId == null) {
            throw new AVException(104, "Missing objectId: the object was never saved.");
        }
        if (table(object.className).remove(object.objectId) == null) {
            throw new AVException(101, "Object not found: " + object.className + " " + object.objectId);
        }
        passwords.remove(object.objectId);
    }

    // ---- queries ----

    private static Object valueOf(Record record, String key) {
        switch (key) {
            case "objectId":
                return record.objectId;
            case "createdAt":
                return record.createdAt;
            case "updatedAt":
                return record.updatedAt;
            default:
                return record.fields.get(key);
        }
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return Objects.equals(stored, wanted);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return 0;
    }

    private static List<Record> matching(AVQuery<?> query) {
        List<Record> found = new ArrayList<>();
        for (Record record : table(query.className).values()) {
            boolean matches = true;
            for (Map.Entry<String, Object> condition : query.equalTo.entrySet()) {
                matches &= same(valueOf(record, condition.getKey()), toStored(condition.getValue()));
            }
            if (matches) {
                found.add(record);
            }
        }
        return found;
    }

    static synchronized <T extends AVObject> List<T> find(AVQuery<T> query) {
        List<Record> found = matching(query);
        if (query.orderKey != null) {
            Comparator<Record> order = (a, b) -> compare(valueOf(a, query.orderKey), valueOf(b, query.orderKey));
            order = order.thenComparingLong(record -> record.sequence);
            found.sort(query.descending ? order.reversed() : order);
        }
        int from = Math.min(Math.max(query.skip, 0), found.size());
        int to = query.limit < 0 ? found.size() : Math.min(found.size(), from + query.limit);
        Map<String, AVObject> read = new HashMap<>();
        List<T> result = new ArrayList<>();
        for (Record record : found.subList(from, to)) {
            result.add(materialize(record, query.clazz, read));
        }
        return result;
    }

    static synchronized int count(AVQuery<?> query) {
        return matching(query).size();
    }

    // ---- users ----

    static synchronized AVUser getCurrentUser() {
        return currentUser;
    }

    static synchronized void setCurrentUser(AVUser user) {
        currentUser = user;
    }

    static synchronized void signUp(AVUser user, String password) throws AVException {
        if (user.getString("username") == null || user.getString("username").isEmpty()) {
            throw new AVException(200, "Username is missing or empty.");
        }
        if (password == null || password.isEmpty()) {
            throw new AVException(201, "Password is missing or empty.");
        }
        if (user.objectId != null) {
            throw new AVException(202, "This user has already signed up.");
        }
        save(user);
        passwords.put(user.objectId, password);
        currentUser = user;
    }

    static synchronized AVUser logIn(String phone, String password) throws AVException {
        for (Record record : table("_User").values()) {
            if (phone != null && phone.equals(record.fields.get("mobilePhoneNumber"))) {
                if (!Objects.equals(password, passwords.get(record.objectId))) {
                    throw new AVException(210, "The username and password mismatch.");
                }
                currentUser = materialize(record, classFor("_User").asSubclass(AVUser.class), new HashMap<>());
                return currentUser;
            }
        }
        throw new AVException(211, "Could not find user with mobile phone number " + phone + ".");
    }

    static synchronized AVUser signUpOrLogIn(String phone, String code) throws AVException {
        verifyCode(code, phone);
        for (Record record : table("_User").values()) {
            if (phone.equals(record.fields.get("mobilePhoneNumber"))) {
                currentUser = materialize(record, classFor("_User").asSubclass(AVUser.class), new HashMap<>());
                return currentUser;
            }
        }
        AVUser user = newInstance(classFor("_User").asSubclass(AVUser.class));
        user.setMobilePhoneNumber(phone);
        user.setUsername(phone);
        save(user);
        currentUser = user;
        return user;
    }

    static synchronized void setPassword(AVUser user, String password) {
        passwords.put(user.objectId, password);
    }

    static synchronized void updatePassword(AVUser user, String oldPassword, String newPassword) throws AVException {
        if (user.objectId == null || !passwords.containsKey(user.objectId)) {
            throw new AVException(211, "Could not find user.");
        }
        if (!Objects.equals(oldPassword, passwords.get(user.objectId))) {
            throw new AVException(210, "The old password is not correct.");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new AVException(201, "Password is missing or empty.");
        }
        passwords.put(user.objectId, newPassword);
    }

    // ---- sign-in codes ----

    static synchronized void issueCode(String phone, String kind) throws AVException {
        if (phone == null || phone.trim().isEmpty()) {
            throw new AVException(127, "Invalid mobile phone number.");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        Log.i("AVOSCloud", kind + " code for " + phone + ": " + code);
    }

    static synchronized void verifyCode(String code, String phone) throws AVException {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new AVException(603, "Invalid SMS code.");
        }
        codes.remove(phone);
    }

    // ---- data files ----

    /** A data file beside this class on the class path, or null when there is none. */
    static String readResource(String name) {
        try (InputStream in = LocalCloud.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.w("AVOSCloud", "Cannot read " + name, e);
            return null;
        }
    }

    /**
     * Loads seed.json: {className: [{objectId, field: value, ...}, ...]}, where a pointer is written
     * {"__type": "Pointer", "className": ..., "objectId": ...}.
     */
    private static void seed() {
        String text = readResource("seed.json");
        if (text == null) {
            return;
        }
        try {
            JSONObject classes = new JSONObject(text);
            Date now = new Date();
            for (Iterator<String> names = classes.keys(); names.hasNext(); ) {
                String className = names.next();
                JSONArray records = classes.getJSONArray(className);
                for (int i = 0; i < records.length(); i++) {
                    JSONObject json = records.getJSONObject(i);
                    Record record = new Record(className, json.getString("objectId"), ++sequence, now);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (!key.equals("objectId")) {
                            record.fields.put(key, fromJson(json.get(key)));
                        }
                    }
                    table(className).put(record.objectId, record);
                }
            }
        } catch (JSONException e) {
            Log.w("AVOSCloud", "Bad seed.json", e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject && "Pointer".equals(((JSONObject) value).optString("__type"))) {
            JSONObject pointer = (JSONObject) value;
            return new Pointer(pointer.getString("className"), pointer.getString("objectId"));
        }
        return value == JSONObject.NULL ? null : value;
    }
}
