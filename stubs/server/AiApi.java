/* Stand-in for the app's backend (not to be had here): AI helper endpoints (api.md §3.9) that the
 * start screens call. /catnest-checknew answers "1" when one of the token user's AI chats in the store
 * has an answer not yet read, else "0". */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AiApi {

    private AiApi() {}

    static void routes() {
        BackendServer.route(BackendServer.API, "/catnest-checknew", AiApi::checkNew);
    }

    static Reply checkNew(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("userId").getAsInt();
        for (JsonElement e : BackendServer.store().list("aiChats")) {
            JsonObject chat = e.getAsJsonObject();
            if (chat.get("uid").getAsInt() == uid && chat.get("unread").getAsBoolean()) {
                return Reply.ok("1");
            }
        }
        return Reply.ok("0");
    }
}
