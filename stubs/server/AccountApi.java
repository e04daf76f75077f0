/* Stand-in for the app's backend (not to be had here): login, account and settings endpoints.
 * /send-message makes an SMS (or e-mail) code and prints it to the server's log (it is not returned); a
 * code is taken once, within CODE_TTL_MS. /mx-login and /email-login take that code, sign the phone's or
 * e-mail's user in (registering a new one when it is new) and issue a token; /api/checktoken, /my-info,
 * /device-token and /like-status read the token's user. /set-info stores the profile and the switches,
 * /mx-destroy and /download-userinfo check their code, the blacklist (/black-list, /user-favorite type
 * "10") adds, lists and removes, /invitation-code gives each user a code and counts who used it, and the
 * partner-shop binding (/fhyx-*) checks its own code. /mx-mine and /out-mine give a user's page (counts,
 * badge, Steam summary, posts, game reviews) and /praise-collect the posts they liked or collected and the
 * topics they follow. /qr-code confirms a scanned login code for the token's user (kept in qrLogins).
 * /api/checkisoverseas answers from the store's "region" setting. One-click (carrier) and third-party
 * login need services that are not here: refused. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private static final String[] LIKE_KINDS = {"newsComment", "odayComment", "thread", "odayCai", "gamelistZan"};
    private static final String[] INFO_KEYS = {"userId", "userName", "sex", "birthday", "intro", "mobile", "steamid",
            "reelnum", "signin", "alertsignin", "isnew", "personal"};
    /** The /set-info keys stored as they come (username and personal are handled apart). */
    private static final String[] SETTING_KEYS = {"sex", "birthday", "intro", "medal", "msginform", "signin"};
    /** How long a sent code is good for. */
    static final long CODE_TTL_MS = 5 * 60 * 1000;
    /** When each code was sent, by purpose + ":" + phone or e-mail. */
    private static final Map<String, Long> SENT = new HashMap<>();
    /** Items a page of the user pages and the like and collect lists. */
    private static final int PAGE = 10;

    private AccountApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/send-message", AccountApi::sendMessage);
        BackendServer.route(api, "/mx-login", AccountApi::phoneLogin);
        BackendServer.route(api, "/email-login", AccountApi::emailLogin);
        BackendServer.route(api, "/one-login", req -> Reply.fail(400, "本机号码认证不可用，请使用验证码登录"));
        BackendServer.route(api, "/app-login", req -> Reply.fail(400, "第三方登录不可用，请使用验证码登录"));
        BackendServer.route(api, "/api/checkisoverseas", AccountApi::checkOverseas);
        BackendServer.route(api, "/api/checktoken", AccountApi::checkToken);
        BackendServer.route(api, "/my-info", AccountApi::myInfo);
        BackendServer.route(api, "/set-info", AccountApi::setInfo);
        BackendServer.route(api, "/device-token", AccountApi::deviceToken);
        BackendServer.route(api, "/like-status", AccountApi::likeStatus);
        BackendServer.route(api, "/mx-destroy", AccountApi::destroy);
        BackendServer.route(api, "/download-userinfo", AccountApi::downloadInfo);
        BackendServer.route(api, "/black-list", AccountApi::blackList);
        MessageApi.favorite("10", AccountApi::block);
        BackendServer.route(api, "/invitation-code", AccountApi::invitation);
        BackendServer.route(api, "/fhyx-sendmobilecode", AccountApi::shopCode);
        BackendServer.route(api, "/fhyx-login", AccountApi::shopBind);
        BackendServer.route(api, "/fhyx-unbind", AccountApi::shopUnbind);
        BackendServer.route(api, "/mx-mine", req -> req.user() == null ? Reply.notLoggedIn()
                : Reply.ok(page(req.user(), req.user(), req.intParam("page", 1))));
        BackendServer.route(api, "/out-mine", AccountApi::otherPage);
        BackendServer.route(api, "/praise-collect", AccountApi::likesAndCollects);
        BackendServer.route(api, "/qr-code", AccountApi::qrLogin);
    }

    private static Store store() {
        return BackendServer.store();
    }

    /** phone or email, type "1" login, "3" account deletion, "4" personal-data download. */
    static Reply sendMessage(Request req) {
        String phone = req.param("phone");
        String email = req.param("email");
        String type = req.param("type");
        String to = phone.isEmpty() ? email : phone;
        if (to.isEmpty()) {
            return Reply.fail(400, "请输入手机号");
        }
        if (phone.isEmpty() ? !isEmail(email) : !phone.matches("1\\d{10}")) {
            return Reply.fail(400, phone.isEmpty() ? "邮箱格式错误" : "手机号码格式错误");
        }
        if (("3".equals(type) || "4".equals(type)) && store().find("users", "mobile", phone) == null) {
            return Reply.fail(400, "该手机号未注册");
        }
        send(to, type);
        return Reply.ok(null, "验证码已发送");
    }

    private static void send(String to, String type) {
        String code = store().sendCode(to, type);
        SENT.put(type + ":" + to, System.currentTimeMillis());
        BackendServer.log("SMS code for " + to + " (type " + type + "): " + code);
    }

    /** null when the code is the one last sent to this phone or e-mail for this purpose, within its time; else why not. */
    private static String takeCode(String to, String type, String code) {
        Long sent = SENT.get(type + ":" + to);
        String last = store().inbox(to, type);
        if (sent != null && last != null && System.currentTimeMillis() - sent > CODE_TTL_MS) {
            store().takeCode(to, type, last);
            return "验证码已过期，请重新获取";
        }
        return store().takeCode(to, type, code) ? null : "验证码错误";
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static Reply phoneLogin(Request req) {
        String mobile = req.param("mobile");
        if (mobile.isEmpty()) {
            return Reply.fail(400, "请输入手机号");
        }
        String wrong = takeCode(mobile, "1", req.param("yzm"));
        if (wrong != null) {
            return Reply.fail(400, wrong);
        }
        JsonObject user = store().find("users", "mobile", mobile);
        boolean fresh = user == null;
        if (fresh) {
            user = newUser("玩家" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("mobile", mobile);
        }
        return signIn(user, fresh, req);
    }

    static Reply emailLogin(Request req) {
        String email = req.param("email");
        if (email.isEmpty()) {
            return Reply.fail(400, "请输入邮箱");
        }
        String wrong = takeCode(email, "1", req.param("yzm"));
        if (wrong != null) {
            return Reply.fail(400, wrong);
        }
        JsonObject user = store().find("users", "email", email);
        boolean fresh = user == null;
        if (fresh) {
            String name = email.substring(0, email.indexOf('@'));
            user = newUser("玩家" + name.substring(0, Math.min(6, name.length())));
            user.addProperty("email", email);
            user.addProperty("mobile", "");
        }
        return signIn(user, fresh, req);
    }

    private static JsonObject newUser(String name) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", store().nextId("users", "userId"));
        user.addProperty("userName", name);
        user.addProperty("avatar", "https://" + Store.FILE_HOST + "/pic/avatar-new.png");
        user.addProperty("sex", "");
        user.addProperty("personal", 1);
        user.addProperty("coins", 0);
        user.addProperty("experience", 0);
        store().list("users").add(user);
        return user;
    }

    /** The login reply: the token and the user's info; isnew is 1 only on the login that made the user. */
    private static Reply signIn(JsonObject user, boolean fresh, Request req) {
        user.addProperty("isnew", fresh ? "1" : "0");
        user.addProperty("identity", req.param("identity"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userId", "userName", "mobile", "avatar"}) {
            info.add(key, user.get(key));
        }
        info.addProperty("isnew", Integer.parseInt(user.get("isnew").getAsString()));
        JsonObject data = new JsonObject();
        data.addProperty("authorization", store().signIn(user.get("userId").getAsInt()));
        data.add("userInfo", info);
        return Reply.ok(data, "登录成功");
    }

    /** isoverseas 1 when the store's region setting says the caller's network is abroad. */
    static Reply checkOverseas(Request req) {
        JsonObject region = store().object("region");
        boolean overseas = region.has("overseas") && region.get("overseas").getAsBoolean();
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("msg", "success");
        root.addProperty("isoverseas", overseas ? 1 : 0);
        return Reply.json(root);
    }

    /** Legacy shape: top-level status 1 with the token, the bound shop token ("" if none) and the phone; else status 0. */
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
            root.addProperty("fhyxtoken", text(user, "fhyxToken"));
            root.add("mobile", user.get("mobile"));
        }
        return Reply.json(root);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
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

    /** Stores the keys sent (the app sends only the non-empty ones); personal "1" opens private messages, "2" closes them. */
    static Reply setInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String name = req.param("username").trim();
        if (!name.isEmpty()) {
            if (name.length() > 16) {
                return Reply.fail(400, "昵称最多16个字");
            }
            JsonObject other = store().find("users", "userName", name);
            if (other != null && other != user) {
                return Reply.fail(400, "该昵称已被使用");
            }
        }
        String sex = req.param("sex");
        if (!sex.isEmpty() && !"男".equals(sex) && !"女".equals(sex)) {
            return Reply.fail(400, "性别有误");
        }
        String birthday = req.param("birthday");
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.fail(400, "生日格式有误");
        }
        if (req.param("intro").length() > 20) {
            return Reply.fail(400, "简介最多20个字");
        }
        String personal = req.param("personal");
        if (!personal.isEmpty() && !"1".equals(personal) && !"2".equals(personal)) {
            return Reply.fail(400, "私信设置有误");
        }
        if (!name.isEmpty()) {
            user.addProperty("userName", name);
        }
        for (String key : SETTING_KEYS) {
            if (req.params.containsKey(key)) {
                user.addProperty(key, req.param(key));
            }
        }
        if (!personal.isEmpty()) {
            user.addProperty("personal", Integer.parseInt(personal));
        }
        return Reply.ok("保存成功");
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
        for (JsonElement e : store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            String kind = like.get("kind").getAsString();
            if (like.get("uid").getAsInt() == user.get("userId").getAsInt() && data.has(kind)) {
                data.getAsJsonArray(kind).add(like.get("id").getAsString());
            }
        }
        return Reply.ok(data);
    }

    /** Deletes the account with the code sent to its phone (type "3"): the phone is freed and every session ends. */
    static Reply destroy(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String mobile = req.param("mobile");
        if (mobile.isEmpty() || !mobile.equals(text(user, "mobile"))) {
            return Reply.fail(400, "手机号与当前账号不符");
        }
        String wrong = takeCode(mobile, "3", req.param("yzm"));
        if (wrong != null) {
            return Reply.fail(400, wrong);
        }
        user.addProperty("mobile", "");
        user.remove("email");
        user.addProperty("destroyed", true);
        store().signOut(user.get("userId").getAsInt());
        return Reply.ok("账号已注销");
    }

    /** Takes a personal-data export request with the code sent to the user's phone (type "4"). */
    static Reply downloadInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String email = req.param("email").trim();
        if (!isEmail(email)) {
            return Reply.fail(400, "邮箱格式错误");
        }
        String wrong = takeCode(text(user, "mobile"), "4", req.param("code"));
        if (wrong != null) {
            return Reply.fail(400, wrong);
        }
        JsonObject export = new JsonObject();
        export.add("uid", user.get("userId"));
        export.addProperty("email", email);
        export.addProperty("time", System.currentTimeMillis() / 1000);
        store().list("dataExports").add(export);
        return Reply.ok("申请已提交，下载链接将发送至" + email);
    }

    /** The users the user has blocked, the latest first: uid, uname, uicon. */
    static Reply blackList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray data = new JsonArray();
        JsonArray blocks = store().list("blocks");
        for (int i = blocks.size() - 1; i >= 0; i--) {
            JsonObject b = blocks.get(i).getAsJsonObject();
            JsonObject other = store().find("users", "userId", b.get("blockUid").getAsString());
            if (b.get("uid").getAsInt() == user.get("userId").getAsInt() && other != null) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", other.get("userId").getAsString());
                row.add("uname", other.get("userName"));
                row.add("uicon", other.get("avatar"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /** /user-favorite type "10": status "1" blocks the user entityid, "0" unblocks. */
    static Reply block(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = user.get("userId").getAsInt();
        JsonObject other = store().find("users", "userId", req.param("entityid"));
        if (other == null) {
            return Reply.fail(400, "用户不存在");
        }
        int them = other.get("userId").getAsInt();
        if (them == me) {
            return Reply.fail(400, "不能拉黑自己");
        }
        JsonArray blocks = store().list("blocks");
        for (int i = blocks.size() - 1; i >= 0; i--) {
            JsonObject b = blocks.get(i).getAsJsonObject();
            if (b.get("uid").getAsInt() == me && b.get("blockUid").getAsInt() == them) {
                blocks.remove(i);
            }
        }
        if (!"1".equals(req.param("status"))) {
            return Reply.ok("已移出黑名单");
        }
        JsonObject b = new JsonObject();
        b.addProperty("uid", me);
        b.addProperty("blockUid", them);
        blocks.add(b);
        return Reply.ok("加入黑名单成功");
    }

    /** action "get": the user's own code and how many used it; "set": redeems another user's code, once. */
    static Reply invitation(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (!user.has("inviteCode")) {
            String code;
            do {
                code = store().newToken().substring(0, 6).toUpperCase();
            } while (store().find("users", "inviteCode", code) != null);
            user.addProperty("inviteCode", code);
        }
        if (!"set".equals(req.param("action"))) {
            int num = 0;
            for (JsonElement e : store().list("users")) {
                if (text(e.getAsJsonObject(), "invitedBy").equals(user.get("userId").getAsString())) {
                    num++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("num", String.valueOf(num));
            data.add("code", user.get("inviteCode"));
            return Reply.ok(data);
        }
        String code = req.param("code").trim().toUpperCase();
        JsonObject inviter = store().find("users", "inviteCode", code);
        if (inviter == null) {
            return Reply.fail(400, "邀请码不存在");
        }
        if (inviter == user) {
            return Reply.fail(400, "不能填写自己的邀请码");
        }
        if (user.has("invitedBy")) {
            return Reply.fail(400, "您已填写过邀请码");
        }
        user.addProperty("invitedBy", inviter.get("userId").getAsString());
        return Reply.ok("邀请码填写成功");
    }

    /** The partner shop's reply shape: code 200, data.status 1 done, data.msg the text. */
    private static Reply shop(int status, String msg, JsonObject inner) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("msg", msg);
        if (inner != null) {
            data.add("data", inner);
        }
        return Reply.ok(data, msg);
    }

    /** Sends the code that binds the partner-shop account of this phone (printed to the log). */
    static Reply shopCode(Request req) {
        if (req.user() == null) {
            return shop(0, "请先登录", null);
        }
        String phone = req.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return shop(0, "手机号码格式错误", null);
        }
        send(phone, "shop");
        return shop(1, "验证码已发送", null);
    }

    /** Binds the partner-shop account with the code and gives its token. */
    static Reply shopBind(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "请先登录", null);
        }
        String wrong = takeCode(req.param("mobile"), "shop", req.param("yzm"));
        if (wrong != null) {
            return shop(0, wrong, null);
        }
        user.addProperty("fhyxToken", store().newToken());
        user.addProperty("fhyxMobile", req.param("mobile"));
        JsonObject inner = new JsonObject();
        inner.add("token", user.get("fhyxToken"));
        return shop(1, "绑定成功", inner);
    }

    static Reply shopUnbind(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "请先登录", null);
        }
        if (text(user, "fhyxToken").isEmpty()) {
            return shop(0, "未绑定凤凰商城账号", null);
        }
        user.remove("fhyxToken");
        user.remove("fhyxMobile");
        return shop(1, "解绑成功", null);
    }

    static Reply otherPage(Request req) {
        JsonObject owner = store().find("users", "userId", req.param("uid"));
        if (owner == null || owner.has("destroyed")) {
            return Reply.fail(400, "用户不存在");
        }
        return Reply.ok(page(owner, req.user(), req.intParam("page", 1)));
    }

    /**
     * A user's page as the viewer sees it: userMine (name, avatar, grade, follows, fans, likes their posts
     * got, the badge worn; the phone on one's own page only), the badges worn, the Steam summary (null when
     * no Steam account is bound), whether the viewer follows them (collect), their posts newest first
     * (dyNamic, PAGE a page; anonymous ones only on one's own page) and their game reviews (comments).
     */
    private static JsonObject page(JsonObject owner, JsonObject viewer, int page) {
        int uid = owner.get("userId").getAsInt();
        boolean own = viewer == owner;
        JsonObject mine = new JsonObject();
        mine.add("username", owner.get("userName"));
        mine.add("avatar", owner.get("avatar"));
        mine.addProperty("grade", text(owner, "grade").isEmpty() ? "1" : text(owner, "grade"));
        if (own) {
            mine.add("mobile", owner.get("mobile"));
        }
        int follow = 0;
        int fans = 0;
        for (JsonElement e : store().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            follow += f.get("uid").getAsInt() == uid ? 1 : 0;
            fans += f.get("followUid").getAsInt() == uid ? 1 : 0;
        }
        mine.addProperty("follow", String.valueOf(follow));
        mine.addProperty("fans", String.valueOf(fans));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : store().list("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (text(post, "uid").equals(String.valueOf(uid)) && (own || !"1".equals(text(post, "anonymity")))) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> Long.compare(Long.parseLong("0" + text(b, "addtime")), Long.parseLong("0" + text(a, "addtime"))));
        int praised = 0;
        for (JsonObject post : posts) {
            praised += PostApi.countLikes("thread", text(post, "id"));
        }
        mine.addProperty("bepraised", String.valueOf(praised));
        JsonArray wearables = new JsonArray();
        for (JsonElement e : PointsApi.medals(uid).getAsJsonArray("medalList")) {
            JsonObject medal = e.getAsJsonObject();
            if (medal.get("iswear").getAsBoolean()) {
                JsonObject worn = new JsonObject();
                worn.add("img", medal.get("img"));
                wearables.add(worn);
            }
        }
        if (wearables.size() > 0) {
            mine.add("medal", wearables.get(0));
        }
        JsonObject data = new JsonObject();
        data.add("userMine", mine);
        JsonObject medalList = new JsonObject();
        medalList.add("wearables", wearables);
        data.add("medalList", medalList);
        data.add("steamInfo", steamInfo(owner));
        data.addProperty("collect", viewer != null && PostApi.isFollowing(viewer.get("userId").getAsInt(), uid));
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * PAGE; i < Math.min(posts.size(), Math.max(1, page) * PAGE); i++) {
            list.add(threadItem(posts.get(i)));
        }
        JsonObject dyNamic = new JsonObject();
        dyNamic.addProperty("total", posts.size());
        dyNamic.add("list", list);
        data.add("dyNamic", dyNamic);
        JsonArray reviews = new JsonArray();
        for (JsonElement e : store().list("gameComments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject game = store().find("games", "odayid", text(c, "odayid"));
            String root = text(c, "rootid");
            if (text(c, "uid").equals(String.valueOf(uid)) && ("".equals(root) || "0".equals(root)) && game != null) {
                reviews.add(review(c, owner, game));
            }
        }
        JsonObject comments = new JsonObject();
        comments.add("list", reviews);
        data.add("comments", comments);
        return data;
    }

    /** A game review as CommentList: the review and its game. */
    private static JsonObject review(JsonObject c, JsonObject owner, JsonObject game) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", text(c, "id"));
        comment.addProperty("content", text(c, "content"));
        comment.add("avatar", owner.get("avatar"));
        comment.add("uname", owner.get("userName"));
        comment.addProperty("grade", text(owner, "grade"));
        comment.addProperty("addtime", text(c, "addtime"));
        comment.addProperty("star", text(c, "score"));
        comment.addProperty("iswan", text(c, "iswan"));
        JsonObject oday = new JsonObject();
        oday.addProperty("id", text(game, "odayid"));
        oday.addProperty("name", text(game, "name"));
        oday.addProperty("img", text(game, "img"));
        oday.addProperty("zhpf", text(game, "pf"));
        JsonArray tags = new JsonArray();
        if (game.has("tags")) {
            for (JsonElement t : game.getAsJsonArray("tags")) {
                JsonObject tag = store().find("gameTags", "tname", t.getAsString());
                if (tag != null) {
                    tags.add(tag);
                }
            }
        }
        oday.add("tag", tags);
        JsonObject row = new JsonObject();
        row.add("comment", comment);
        row.add("oday", oday);
        return row;
    }

    /** The Steam summary of the user's bound account (the steam record of the user's steamid), or null. */
    private static JsonObject steamInfo(JsonObject user) {
        JsonObject steam = text(user, "steamid").isEmpty() ? null : store().find("steam", "steamid", text(user, "steamid"));
        if (steam == null) {
            return null;
        }
        int price = 0;
        int minutes = 0;
        JsonArray games = steam.has("games") ? steam.getAsJsonArray("games") : new JsonArray();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            price += (int) Double.parseDouble("0" + text(g, "price"));
            minutes += g.has("playtime_forever") ? g.get("playtime_forever").getAsInt() : 0;
        }
        JsonObject info = new JsonObject();
        info.addProperty("avatar", text(steam, "avatarfull"));
        info.addProperty("personaname", text(steam, "personaname"));
        info.addProperty("level", text(steam, "level"));
        info.addProperty("gameage", text(steam, "gameage"));
        info.addProperty("online", text(steam, "online"));
        info.addProperty("gameprice", String.valueOf(price));
        info.addProperty("playtime", String.valueOf(minutes / 60));
        info.addProperty("gamenum", String.valueOf(games.size()));
        return info;
    }

    /** action "login", qrCode (what was scanned): the code's login is confirmed for the token's user. */
    static Reply qrLogin(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (req.param("qrCode").isEmpty()) {
            return Reply.fail(400, "二维码无效");
        }
        JsonObject login = new JsonObject();
        login.addProperty("qrCode", req.param("qrCode"));
        login.addProperty("action", req.param("action"));
        login.add("uid", user.get("userId"));
        login.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        store().list("qrLogins").add(login);
        return Reply.ok("登录成功", "登录成功");
    }

    /** The user's liked posts (type "1"), collected posts ("2") or followed topics ("3"), the latest first, PAGE a page. */
    static Reply likesAndCollects(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String type = req.param("type");
        boolean topics = "3".equals(type);
        String uid = user.get("userId").getAsString();
        List<JsonObject> items = new ArrayList<>();
        JsonArray marks = store().list("1".equals(type) ? "likes" : "collects");
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject m = marks.get(i).getAsJsonObject();
            JsonObject item = store().find(topics ? "topics" : "posts", "id", text(m, "id"));
            if (text(m, "uid").equals(uid) && text(m, "kind").equals(topics ? "topic" : "thread")
                    && item != null && !items.contains(item)) {
                items.add(item);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(items.size(), page * PAGE); i++) {
            JsonObject item = items.get(i);
            if (topics) {
                JsonObject t = new JsonObject();
                for (String key : new String[]{"id", "title", "type"}) {
                    t.add(key, item.get(key));
                }
                list.add(t);
            } else {
                list.add(threadItem(item));
            }
        }
        JsonObject data = new JsonObject();
        data.add(topics ? "topicList" : "threadList", list);
        return Reply.ok(data);
    }

    /** A post as ThreadInfoData and DyNamicList: the list item of the feeds, with its author (none when anonymous), time, game (odayid, as the feeds send it) and a numeric ctscore. */
    private static JsonObject threadItem(JsonObject post) {
        JsonObject d = PostApi.listItem(post);
        for (String key : new String[]{"addtime", "anonymity"}) {
            d.addProperty(key, text(post, key));
        }
        d.addProperty("odayid", text(post, "forumid"));
        if (!d.has("username") && d.has("nickname")) {
            d.add("username", d.get("nickname"));
        }
        String score = text(d, "ctscore");
        d.addProperty("ctscore", score.matches("\\d+") ? Integer.parseInt(score) : 0);
        return d;
    }
}
