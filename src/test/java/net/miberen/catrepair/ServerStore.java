/*
 * Gives tests read and write access to the test backend's in-memory JSON store. The store and the
 * Gson classes it uses come from the system class loader, which may differ from the loader of this
 * class's own Gson types, so every store call goes through reflection. Reads turn the store's JSON
 * into text and reparse it here. Writes parse JSON text with the store side's own JsonParser
 * before adding it. store() starts the backend first, so any method may be called first, and
 * locked and call synchronize on the store object so that a read-change-write step cannot
 * interleave with a request handler.
 */
package net.miberen.catrepair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.function.Supplier;

/**
 * The backend stand-in's store (server.BackendServer, one per JVM, loaded by the system class loader;
 * see Backend), for the job tests: what other users did before a job runs is added to it, what the job
 * changed is read back from it, and a few settings a test changes are put back. The store is reached
 * by reflection and its JSON goes over as text; every step holds the store's lock, as the stand-in's
 * handlers do.
 */
public final class ServerStore {
    private ServerStore() {}

    /** A copy of one list of the store. */
    public static JsonArray list(String name) {
        // Reparsing the text gives an independent JsonArray of this side's Gson; changing it
        // leaves the store as it was.
        return locked(() -> JsonParser.parseString(call("list", name).toString()).getAsJsonArray());
    }

    /** A copy of one object of the store (such as the release record). */
    public static JsonObject object(String name) {
        return locked(() -> JsonParser.parseString(call("object", name).toString()).getAsJsonObject());
    }

    /** Copies of the items of a list whose keys have the given values (compared as text): key1, value1, key2, value2 ... */
    public static JsonArray find(String name, String... keysAndValues) {
        JsonArray found = new JsonArray();
        // Each call to list takes a fresh snapshot, and pairs are read as key at even index, value
        // at odd index; an odd count throws on the missing value.
        for (JsonElement e : list(name)) {
            JsonObject item = e.getAsJsonObject();
            boolean match = true;
            for (int k = 0; k < keysAndValues.length; k += 2) {
                JsonElement value = item.get(keysAndValues[k]);
                // A missing key or JSON null never matches, and values compare as text, so a
                // stored number 5 matches "5". With no pairs at all, every item matches.
                match &= value != null && !value.isJsonNull() && value.getAsString().equals(keysAndValues[k + 1]);
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }

    /** A copy of the first item of a list whose keys have the given values (as find), or null. */
    public static JsonObject first(String name, String... keysAndValues) {
        JsonArray found = find(name, keysAndValues);
        // "First" means the first match in the stored list's order.
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** A copy of the store's user with this phone. */
    public static JsonObject user(String phone) {
        JsonObject user = first("users", "mobile", phone);
        if (user == null) {
            // An AssertionError fails the test with the phone in the message instead of a later
            // NullPointerException.
            throw new AssertionError("no user with phone " + phone);
        }
        return user;
    }

    /** The id of the store's user with this phone. */
    public static String userId(String phone) {
        return user(phone).get("userId").getAsString();
    }

    /** A new id for a list: one more than its highest (as the stand-in numbers what it stores). */
    public static String nextId(String list, String key) {
        // The store computes the id; String.valueOf turns whatever it returns into text for the
        // caller.
        return String.valueOf(call("nextId", list, key));
    }

    /** Adds one item, given as JSON, to a list of the store (e.g. "likes", "letters"). */
    public static void add(String name, String json) {
        // The store's JsonArray.add must be looked up with the store side's JsonElement class, not
        // this side's JsonElement.class, or getMethod would not find it.
        locked(() -> invoke(call("list", name), "add", new Class<?>[] {gson("JsonElement")}, parse(json)));
    }

    /** Sets one key, to a value given as JSON, of an object of the store (e.g. "region", "release"). */
    public static void set(String object, String key, String json) {
        locked(() -> put(call("object", object), key, json));
    }

    /** Sets one key, to a value given as JSON, of the first item of a list whose key has this value (e.g. a user's coins). */
    public static void set(String list, String key, String value, String field, String json) {
        // The store's find returns its own item, so put changes the stored item in place rather
        // than a copy.
        locked(() -> put(call("find", list, key, value), field, json));
    }

    /**
     * Sets one text key of the first config record the store keeps under table/id (such as the home
     * tab style, diyeavs 161, or what /feedearn/getad?id=N serves, adRecords N) and returns the value
     * it had (null if none), so a test can put it back.
     */
    public static String setRecord(String table, String id, String key, String value) {
        return locked(() -> {
            // The old value is read from a copy before the change; this throws if the table holds
            // no array under id or the array is empty.
            JsonElement old = object(table).getAsJsonArray(id).get(0).getAsJsonObject().get(key);
            Object records = invoke(call("object", table), "getAsJsonArray", new Class<?>[] {String.class}, id);
            Object record = invoke(records, "get", new Class<?>[] {int.class}, 0);
            // A null value is written as JSON null; otherwise JsonPrimitive quotes and escapes the
            // text (ab"c becomes "ab\"c") so that parse gets valid JSON.
            put(record, key, value == null ? "null" : new JsonPrimitive(value).toString());
            // The old value comes back as text, or null when it was missing or JSON null, so a
            // test can pass it straight back to restore the record.
            return old == null || old.isJsonNull() ? null : old.getAsString();
        });
    }

    /**
     * Runs the step holding the store's lock: the stand-in answers no request meanwhile (its handlers
     * run inside synchronized (store)).
     */
    public static <T> T locked(Supplier<T> step) {
        Object store = store();
        // Java monitors are reentrant, so call and the other helpers may lock the same store again
        // inside step without deadlock.
        synchronized (store) {
            return step.get();
        }
    }

    /** Calls one of the store's methods that take text (list, object, find, nextId, inbox ...), holding its lock. */
    static Object call(String method, String... args) {
        // Every parameter type is String, so only store methods taking text arguments can be
        // reached this way.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Object store = store();
        synchronized (store) {
            return invoke(store, method, types, (Object[]) args);
        }
    }

    private static Object store() {
        // The backend must be running before the lookup, so that the class is loaded and its
        // static store exists.
        Backend.start();
        try {
            return system("server.BackendServer").getMethod("store").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets one key of a JSON object of the store to a value given as JSON. */
    private static Object put(Object object, String key, String json) {
        // JsonObject.add replaces a key that is already present, so this both adds and overwrites.
        return invoke(object, "add", new Class<?>[] {String.class, gson("JsonElement")}, key, parse(json));
    }

    /** A JSON value made by the store's own Gson (the system class loader's). */
    private static Object parse(String json) {
        try {
            return gson("JsonParser").getMethod("parseString", String.class).invoke(null, json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One of the Gson types of the store's side. */
    private static Class<?> gson(String type) {
        return system("com.google.gson." + type);
    }

    private static Class<?> system(String name) {
        try {
            // The system class loader is named explicitly so that the store's classes, not copies
            // visible to this class's loader, are loaded.
            return ClassLoader.getSystemClassLoader().loadClass(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a method, with parameters of these types, of an object of the stand-in's side (its store, its JSON). */
    private static Object invoke(Object target, String method, Class<?>[] types, Object... args) {
        try {
            // getMethod finds only public methods with exactly these parameter types; any
            // reflective failure is rethrown as IllegalStateException so callers need no checked
            // exceptions.
            return target.getClass().getMethod(method, types).invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
