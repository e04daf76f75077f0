/* Stand-in for the app's backend (not to be had here): one reply, with the shapes the app reads:
 * {code, msg, data} with code 200 for most endpoints, code 10028 when a token is missing
 * or unknown (the one "not logged in" code the app handles), bare arrays for config records, and
 * plain text or bytes for scripts and files. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    /** The code of a refused request whose token is missing or unknown. */
    public static final int NOT_LOGGED_IN = 10028;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply json(JsonElement root) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":200,"msg":msg,"data":data}; data may be a JsonElement, a String or a Number. */
    public static Reply ok(Object data, String msg) {
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("msg", msg);
        root.add("data", GSON.toJsonTree(data));
        return json(root);
    }

    public static Reply ok(Object data) {
        return ok(data, "success");
    }

    public static Reply fail(int code, String msg) {
        JsonObject root = new JsonObject();
        root.addProperty("code", code);
        root.addProperty("msg", msg);
        return json(root);
    }

    public static Reply notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    public static Reply text(int status, String type, String text) {
        return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return bytes(200, type, body);
    }

    public static Reply bytes(int status, String type, byte[] body) {
        return new Reply(status, type, body);
    }

    static Reply notFound(String what) {
        return text(404, "text/plain; charset=utf-8", "no such endpoint: " + what);
    }
}
