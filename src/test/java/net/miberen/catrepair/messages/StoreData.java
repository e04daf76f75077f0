package net.miberen.catrepair.messages;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.miberen.catrepair.Backend;

/**
 * The backend stand-in's store, for the job tests: what other users did before the job runs is added
 * to it, and what the job changed is read back from it. The server lives in the system class loader
 * (see Backend), so its store is reached by reflection and its JSON goes over as text.
 */
public final class StoreData {
    private StoreData() {}

    private static Object store() throws ReflectiveOperationException {
        Backend.start();
        return loader().loadClass("server.BackendServer").getMethod("store").invoke(null);
    }

    private static ClassLoader loader() {
        return ClassLoader.getSystemClassLoader();
    }

    /** Adds one item, given as JSON, to a list of the store (e.g. "likes", "letters"). */
    public static void add(String list, String json) {
        try {
            Object store = store();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, list);
                Object item = loader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class)
                        .invoke(null, json);
                array.getClass().getMethod("add", loader().loadClass("com.google.gson.JsonElement")).invoke(array, item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets one key, to a JSON value, of the item of a list whose key has the value (e.g. a user's points). */
    public static void set(String list, String key, String value, String field, String json) {
        try {
            Object store = store();
            synchronized (store) {
                Object item = store.getClass().getMethod("find", String.class, String.class, String.class)
                        .invoke(store, list, key, value);
                Object element = loader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class)
                        .invoke(null, json);
                item.getClass().getMethod("add", String.class, loader().loadClass("com.google.gson.JsonElement"))
                        .invoke(item, field, element);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new id for a list: one more than its highest (as the stand-in numbers what it stores). */
    public static String nextId(String list, String key) {
        try {
            Object store = store();
            synchronized (store) {
                return String.valueOf(store.getClass().getMethod("nextId", String.class, String.class).invoke(store, list, key));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of a list of the store. */
    public static JsonArray list(String list) {
        try {
            Object store = store();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, list);
                return JsonParser.parseString(array.toString()).getAsJsonArray();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items of a list whose keys have the given values (compared as text): key1, value1, key2, value2 ... */
    public static JsonArray find(String list, String... keysAndValues) {
        JsonArray found = new JsonArray();
        for (int i = 0; i < list(list).size(); i++) {
            JsonObject item = list(list).get(i).getAsJsonObject();
            boolean match = true;
            for (int k = 0; k < keysAndValues.length; k += 2) {
                match &= item.has(keysAndValues[k]) && item.get(keysAndValues[k]).getAsString().equals(keysAndValues[k + 1]);
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }
}
