package net.miberen.catrepair.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The backend stand-in's store (server.BackendServer, one per JVM, loaded by the system class
 * loader), for the home tests: a copy of what it holds, and the few settings a test changes and
 * puts back.
 */
final class ServerStore {
    private ServerStore() {}

    /** A copy of one list of the store. */
    static JsonArray list(String name) {
        Object store = store();
        synchronized (store) {
            return JsonParser.parseString(call(store, "list", name).toString()).getAsJsonArray();
        }
    }

    /** A copy of one object of the store (such as the release record). */
    static JsonObject object(String name) {
        Object store = store();
        synchronized (store) {
            return JsonParser.parseString(call(store, "object", name).toString()).getAsJsonObject();
        }
    }

    /** Sets one text field of one object of the store. */
    static void set(String name, String key, String value) {
        Object store = store();
        synchronized (store) {
            Object o = call(store, "object", name);
            try {
                o.getClass().getMethod("addProperty", String.class, String.class).invoke(o, key, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Adds one item, given as JSON, to a list of the store. */
    static void add(String name, String json) {
        Object store = store();
        synchronized (store) {
            Object list = call(store, "list", name);
            try {
                Class<?> parser = ClassLoader.getSystemClassLoader().loadClass("com.google.gson.JsonParser");
                Object item = parser.getMethod("parseString", String.class).invoke(null, json);
                Class<?> element = ClassLoader.getSystemClassLoader().loadClass("com.google.gson.JsonElement");
                list.getClass().getMethod("add", element).invoke(list, item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The id of the store's user with this phone. */
    static String userId(String phone) {
        for (com.google.gson.JsonElement e : list("users")) {
            if (phone.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject().get("userId").getAsString();
            }
        }
        throw new AssertionError("no user with phone " + phone);
    }

    private static Object store() {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("server.BackendServer").getMethod("store").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Object store, String method, String arg) {
        try {
            return store.getClass().getMethod(method, String.class).invoke(store, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
