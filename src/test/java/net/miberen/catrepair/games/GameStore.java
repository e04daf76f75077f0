package net.miberen.catrepair.games;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.miberen.catrepair.Backend;

/**
 * The backend stand-in's store, for the game tests: what a job changed is read back from it, and what
 * other users did before is added to it. The server lives in the system class loader (see Backend), so
 * the store is reached by reflection and its JSON goes over as text.
 */
final class GameStore {
    private GameStore() {}

    private static Object store() throws ReflectiveOperationException {
        Backend.start();
        return ClassLoader.getSystemClassLoader().loadClass("server.BackendServer").getMethod("store").invoke(null);
    }

    /** A copy of a list of the store. */
    static JsonArray list(String name) {
        try {
            Object store = store();
            synchronized (store) {
                return JsonParser.parseString(store.getClass().getMethod("list", String.class).invoke(store, name).toString())
                        .getAsJsonArray();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds one item, given as JSON, to a list of the store. */
    static void add(String name, String json) {
        try {
            Object store = store();
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, name);
                Object item = loader.loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
                array.getClass().getMethod("add", loader.loadClass("com.google.gson.JsonElement")).invoke(array, item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items of a list whose key has this value (compared as text). */
    static JsonArray where(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Whether the user holds a collect of this kind ("game", "hopeChinese", "gamelist" ...) on this id. */
    static boolean collected(String uid, String kind, String id) {
        for (JsonElement e : list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsString().equals(uid) && c.get("kind").getAsString().equals(kind)
                    && c.get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Adds a user with this phone before it first logs in (so the login finds it) and returns its id. */
    static String user(String phone, String extraFields) {
        int max = 0;
        for (JsonElement e : list("users")) {
            max = Math.max(max, e.getAsJsonObject().get("userId").getAsInt());
        }
        String id = String.valueOf(max + 1);
        add("users", "{\"userId\": " + id + ", \"userName\": \"玩家" + phone.substring(phone.length() - 4) + "\", \"mobile\": \""
                + phone + "\", \"avatar\": \"https://img.storefront.example/pic/avatar-" + id + ".png\", \"sex\": \"\", \"isnew\": \"0\","
                + " \"coins\": 0, \"experience\": 0" + (extraFields.isEmpty() ? "" : ", " + extraFields) + "}");
        return id;
    }

    /** The user's record as the store holds it now. */
    static JsonObject userRecord(String uid) {
        return where("users", "userId", uid).get(0).getAsJsonObject();
    }
}
