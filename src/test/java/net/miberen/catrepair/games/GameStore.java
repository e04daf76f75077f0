/*
 * Seeds user records ahead of login under the next free user id, and looks up collect records by
 * user, kind and target id, both through the shared ServerStore.
 */
package net.miberen.catrepair.games;

import net.miberen.catrepair.ServerStore;

/**
 * The game tests' records in the backend stand-in's store (see ServerStore): the collects a user
 * holds, and users added before their first login.
 */
final class GameStore {
    private GameStore() {}

    /** Whether the user holds a collect of this kind ("game", "hopeChinese", "gamelist" ...) on this id. */
    static boolean collected(String uid, String kind, String id) {
        return ServerStore.first("collects", "uid", uid, "kind", kind, "id", id) != null;
    }

    /** Adds a user with this phone before it first logs in (so the login finds it) and returns its id. */
    static String user(String phone, String extraFields) {
        String id = ServerStore.nextId("users", "userId");
        // The display name takes the phone's last four characters, so a shorter phone makes
        // substring throw; extraFields is appended as raw JSON members, and an empty string adds
        // nothing.
        ServerStore.add("users", "{\"userId\": " + id + ", \"userName\": \"玩家" + phone.substring(phone.length() - 4) + "\", \"mobile\": \""
                + phone + "\", \"avatar\": \"https://img.storefront.example/pic/avatar-" + id + ".png\", \"sex\": \"\", \"isnew\": \"0\","
                + " \"coins\": 0, \"experience\": 0" + (extraFields.isEmpty() ? "" : ", " + extraFields) + "}");
        return id;
    }
}
