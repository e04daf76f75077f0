/* Stand-in for the app's backend (not to be had here): the web pages the app's WebViews open and the
 * calls around them: /token-exchanger signs the token's user in to the page it
 * forwards to (a page that names the user and forwards to redirectUrl; without a valid token it
 * forwards as a guest); the agreement pages /feedearn/yingsi, /user, /sdk, /picl; the site pages of
 * the store's webPages (host + path, with links in the app's own URL schemes); the share callbacks
 * /api/shareafter and /api/new-year24, which record the share for the user; /user-feedback, which
 * stores the feedback; and the hot-patch config files (/main/get?name=, plain HTTP). */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class WebApi {

    /** The host that HotUpdateActivity's patch-config setting points at in the tests. */
    static final String PATCH_HOST = "soft.catapp.example";

    private WebApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/token-exchanger", WebApi::tokenExchanger);
        BackendServer.route(api, "/feedearn/yingsi", req -> agreement("yingsi"));
        BackendServer.route(api, "/feedearn/user", req -> agreement("user"));
        BackendServer.route(api, "/feedearn/sdk", req -> agreement("sdk"));
        BackendServer.route(api, "/feedearn/picl", req -> agreement("picl"));
        BackendServer.route(api, "/api/shareafter", WebApi::shareAfter);
        BackendServer.route(api, "/api/new-year24", WebApi::shareMission);
        BackendServer.route(api, "/user-feedback", WebApi::feedback);
        BackendServer.route(PATCH_HOST, "/main/get", WebApi::patchFile);
        for (Map.Entry<String, JsonElement> e : BackendServer.store().object("webPages").entrySet()) {
            String key = e.getKey();
            int slash = key.indexOf('/');
            JsonObject page = e.getValue().getAsJsonObject();
            BackendServer.route(key.substring(0, slash), key.substring(slash), req -> html(text(page, "title"), text(page, "body")));
        }
    }

    /** token (URL-encoded by the app), redirectUrl as given. */
    static Reply tokenExchanger(Request req) {
        String target = req.param("redirectUrl");
        if (target.isEmpty()) {
            return Reply.text(400, "text/plain; charset=utf-8", "redirectUrl is missing");
        }
        JsonObject user = req.user();
        String who = user == null ? "游客" : "已登录：" + text(user, "userName");
        String body = "<p id=\"user\">" + escape(who) + "</p>\n<p><a href=\"" + escape(target) + "\">继续</a></p>";
        return Reply.text(200, "text/html; charset=utf-8", page(who, body,
                "<meta http-equiv=\"refresh\" content=\"0;url=" + escape(target) + "\">"));
    }

    static Reply agreement(String name) {
        JsonObject page = BackendServer.store().object("agreements").getAsJsonObject(name);
        if (page == null) {
            return Reply.text(404, "text/plain; charset=utf-8", "no such page");
        }
        return html(text(page, "title"), text(page, "body"));
    }

    /** After a web page was shared: token, rurl (the page). */
    static Reply shareAfter(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        recordShare(user, "page", req.param("rurl"));
        return Reply.ok("分享成功");
    }

    /** The share mission (missionid 5): a share made through WeChat. */
    static Reply shareMission(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        recordShare(user, "mission" + req.param("missionid"), "");
        return Reply.ok("任务完成");
    }

    /** QQQ (contact QQ number), Content. */
    static Reply feedback(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (req.param("QQQ").trim().isEmpty() || req.param("Content").trim().isEmpty()) {
            return Reply.fail(400, "请填写联系方式和反馈内容");
        }
        JsonObject item = new JsonObject();
        Store store = BackendServer.store();
        item.addProperty("id", String.valueOf(store.nextId("feedbacks", "id")));
        item.add("uid", user.get("userId"));
        item.addProperty("qq", req.param("QQQ").trim());
        item.addProperty("content", req.param("Content").trim());
        item.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        store.list("feedbacks").add(item);
        return Reply.ok(null, "感谢您的反馈");
    }

    /**
     * A file of the patch server by its name (as decoded: the app's "%2config" comes as ",onfig"):
     * a config (PatchBean, {patchInfoList: [...]}) as JSON, a patch as its bytes.
     */
    static Reply patchFile(Request req) {
        JsonElement file = BackendServer.store().object("patchFiles").get(req.param("name"));
        if (file == null) {
            return Reply.text(404, "text/plain; charset=utf-8", "no such file");
        }
        if (file.isJsonPrimitive()) {
            return Reply.bytes("application/octet-stream", file.getAsString().getBytes(StandardCharsets.UTF_8));
        }
        return Reply.json(file);
    }

    private static void recordShare(JsonObject user, String kind, String url) {
        JsonObject share = new JsonObject();
        share.add("uid", user.get("userId"));
        share.addProperty("kind", kind);
        share.addProperty("url", url);
        share.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        BackendServer.store().list("shares").add(share);
    }

    private static Reply html(String title, String body) {
        return Reply.text(200, "text/html; charset=utf-8", page(title, body, ""));
    }

    private static String page(String title, String body, String head) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title>" + head
                + "</head>\n<body>\n<h1>" + escape(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
