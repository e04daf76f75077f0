/* Stand-in for the app's backend (not to be had here): login and account endpoints (api.md §3.1).
 * /send-message makes an SMS code and prints it to the server's log (it is not returned);
 * /mx-login takes that code, signs the phone's user in (registering a new one when the phone is new)
 * and issues a token; /api/checktoken, /my-info, /device-token and /like-status read the token's user. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountApi {

    private static final String[] LIKE_KINDS = {"newsComment", "odayComment", "thread", "odayCai", "gamelistZan"};
    private static final String[] INFO_KEYS = {"userId", "userName", "sex", "birthday", "intro", "mobile", "steamid",
            "reelnum", "signin", "alertsignin", "isnew", "personal"};

    private AccountApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/send-message", AccountApi::sendMessage);
        BackendServer.route(api, "/mx-login", AccountApi::phoneLogin);
        BackendServer.route(api, "/api/checktoken", AccountApi::checkToken);
        BackendServer.route(api, "/my-info", AccountApi::myInfo);
        BackendServer.route(api, "/device-token", AccountApi::deviceToken);
        BackendServer.route(api, "/like-status", AccountApi::likeStatus);
    }

    /** phone or email, type "1" login, "3" account deletion, "4" personal-data download. */
    static Reply sendMessage(Request req) {
        String to = req.param("phone").isEmpty() ? req.param("email") : req.param("phone");
        if (to.isEmpty()) {
            return Reply.fail(400, "请输入手机号");
        }
        String code = BackendServer.store().sendCode(to, req.param("type"));
        BackendServer.log("SMS code for " + to + " (type " + req.param("type") + "): " + code);
        return Reply.ok(null, "验证码已发送");
    }

    static Reply phoneLogin(Request req) {
        Store store = BackendServer.store();
        String mobile = req.param("mobile");
        if (mobile.isEmpty()) {
            return Reply.fail(400, "请输入手机号");
        }
        if (!store.takeCode(mobile, "1", req.param("yzm"))) {
            return Reply.fail(400, "验证码错误");
        }
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", store.nextId("users", "userId"));
            user.addProperty("userName", "玩家" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("mobile", mobile);
            user.addProperty("avatar", "https://" + Store.FILE_HOST + "/pic/avatar-new.png");
            user.addProperty("sex", "");
            user.addProperty("isnew", "1");
            user.addProperty("coins", 0);
            user.addProperty("experience", 0);
            store.list("users").add(user);
        } else {
            user.addProperty("isnew", "0");
        }
        user.addProperty("identity", req.param("identity"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userId", "userName", "mobile", "avatar"}) {
            info.add(key, user.get(key));
        }
        info.addProperty("isnew", Integer.parseInt(user.get("isnew").getAsString()));
        JsonObject data = new JsonObject();
        data.addProperty("authorization", store.signIn(user.get("userId").getAsInt()));
        data.add("userInfo", info);
        return Reply.ok(data, "登录成功");
    }

    /** Legacy shape: top-level status 1 with the token, the shop token and the phone; else status 0. */
    static Reply checkToken(Request req) {
        JsonObject user = req.user();
        JsonObject root = new JsonObject();
        if (user == null) {
            root.addProperty("status", 0);
            root.addProperty("msg", "登录已失效");
        } else {
            root.addProperty("status", 1);
            root.addProperty("msg", "ok");
            root.addProperty("token", req.token());
            root.addProperty("fhyxtoken", BackendServer.store().shopToken(req.token()));
            root.add("mobile", user.get("mobile"));
        }
        return Reply.json(root);
    }

    static Reply myInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject data = new JsonObject();
        for (String key : INFO_KEYS) {
            if (user.has(key)) {
                data.add(key, user.get(key));
            }
        }
        return Reply.ok(data);
    }

    static Reply deviceToken(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        user.addProperty("deviceToken", req.param("deviceToken"));
        user.addProperty("os", req.param("os"));
        return Reply.ok("设备已登记");
    }

    /** The ids the user has liked, by kind, from the store's likes list. */
    static Reply likeStatus(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject data = new JsonObject();
        for (String kind : LIKE_KINDS) {
            data.add(kind, new JsonArray());
        }
        for (JsonElement e : BackendServer.store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            String kind = like.get("kind").getAsString();
            if (like.get("uid").getAsInt() == user.get("userId").getAsInt() && data.has(kind)) {
                data.getAsJsonArray(kind).add(like.get("id").getAsString());
            }
        }
        return Reply.ok(data);
    }
}
