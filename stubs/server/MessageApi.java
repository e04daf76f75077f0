/* Stand-in for the app's backend (not to be had here): message endpoints (api.md §3.4) that the start
 * screens call. /msg-read counts the token user's unread notices (comments, upvotes, follows) and
 * private letters in the store, as strings. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageApi {

    private MessageApi() {}

    static void routes() {
        BackendServer.route(BackendServer.API, "/msg-read", MessageApi::unread);
    }

    static Reply unread(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("userId").getAsInt();
        int comment = 0;
        int upvote = 0;
        int follow = 0;
        int letter = 0;
        Store store = BackendServer.store();
        for (JsonElement e : store.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("uid").getAsInt() != uid || n.get("read").getAsBoolean()) {
                continue;
            }
            String kind = n.get("kind").getAsString();
            if ("comment".equals(kind)) {
                comment++;
            } else if ("upvote".equals(kind)) {
                upvote++;
            } else if ("follow".equals(kind)) {
                follow++;
            }
        }
        for (JsonElement e : store.list("letters")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("toUid").getAsInt() == uid && !l.get("read").getAsBoolean()) {
                letter++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("commentunread", String.valueOf(comment));
        data.addProperty("upvoteunread", String.valueOf(upvote));
        data.addProperty("followunread", String.valueOf(follow));
        data.addProperty("letterunread", String.valueOf(letter));
        return Reply.ok(data);
    }
}
