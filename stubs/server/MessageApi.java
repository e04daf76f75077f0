/* Stand-in for the app's backend (not to be had here): message, private-letter and follow endpoints
 * (with /my-follow, /user-favorite and /mx-report). Likes, replies and new followers
 * addressed to a user are worked out from what other users did in the store (the likes, comments,
 * gameComments and follows lists); listing them marks them read for that user (messageReads), and
 * /msg-read counts what is still unread, with the user's unread letters. Letters are stored one by
 * one and listed per conversation both ways; a user whose personal setting is not 1 takes letters only
 * from users they follow, and none from users they blocked (AccountApi's blocks). System notices are
 * the store's notices. /user-favorite type "6" follows and unfollows a user; other types are handed to
 * the handler an area registers with favorite(). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class MessageApi {

    private static final int PAGE = 10;
    private static final int CHAT_PAGE = 20;
    /** /user-favorite handlers by type. */
    private static final Map<String, BackendServer.Handler> FAVORITES = new HashMap<>();

    private MessageApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/msg-read", MessageApi::unread);
        BackendServer.route(api, "/get-letter", MessageApi::conversations);
        BackendServer.route(api, "/letter-detail", MessageApi::chat);
        BackendServer.route(api, "/set-letter", MessageApi::sendLetter);
        BackendServer.route(api, "/msg-upvote", MessageApi::upvoteList);
        BackendServer.route(api, "/msg-comment", MessageApi::replyList);
        BackendServer.route(api, "/my-comment", MessageApi::myComments);
        BackendServer.route(api, "/msg-system", MessageApi::systemList);
        BackendServer.route(api, "/msg-follow", MessageApi::followerList);
        BackendServer.route(api, "/my-follow", MessageApi::followsAndFans);
        BackendServer.route(api, "/user-favorite", MessageApi::userFavorite);
        BackendServer.route(api, "/mx-report", MessageApi::report);
        favorite("6", MessageApi::followUser);
    }

    /** Lets an area answer /user-favorite for one type ("1" game, "4" post, "10" blacklist ...). */
    static void favorite(String type, BackendServer.Handler handler) {
        FAVORITES.put(type, handler);
    }

    static Reply unread(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        int letter = 0;
        for (JsonElement e : store().list("letters")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("toUid").getAsInt() == me && !l.get("read").getAsBoolean()) {
                letter++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("commentunread", String.valueOf(unseen(me, "comment", replies(me))));
        data.addProperty("upvoteunread", String.valueOf(unseen(me, "upvote", upvotes(me))));
        data.addProperty("followunread", String.valueOf(unseen(me, "follow", followers(me))));
        data.addProperty("letterunread", String.valueOf(letter));
        return Reply.ok(data);
    }

    // ---- letters ----

    /** type "1": conversations with users the user doesn't follow; else the system row, one "strange" row and the rest. */
    static Reply conversations(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        // peer -> letters both ways, oldest first
        Map<Integer, List<JsonObject>> byPeer = new LinkedHashMap<>();
        for (JsonElement e : store().list("letters")) {
            JsonObject l = e.getAsJsonObject();
            int from = l.get("fromUid").getAsInt();
            int to = l.get("toUid").getAsInt();
            if (from == me || to == me) {
                byPeer.computeIfAbsent(from == me ? to : from, k -> new ArrayList<>()).add(l);
            }
        }
        List<JsonObject> friends = new ArrayList<>();
        List<JsonObject> strangers = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> e : byPeer.entrySet()) {
            JsonObject peer = userById(e.getKey());
            if (peer == null) {
                continue;
            }
            List<JsonObject> letters = e.getValue();
            JsonObject last = letters.get(letters.size() - 1);
            int unread = 0;
            for (JsonObject l : letters) {
                if (l.get("toUid").getAsInt() == me && !l.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject row = row(peer.get("userId").getAsString(), peer.get("userName").getAsString(),
                    peer.get("avatar").getAsString(), unread, last.get("content").getAsString(), last.get("addtime").getAsString());
            (follows(me, e.getKey()) ? friends : strangers).add(row);
        }
        Collections.sort(friends, MessageApi::newerFirst);
        Collections.sort(strangers, MessageApi::newerFirst);
        if ("1".equals(req.param("type"))) {
            return Reply.ok(strangers);
        }
        JsonArray data = new JsonArray();
        JsonArray notices = store().list("notices");
        if (notices.size() > 0) {
            JsonObject latest = notices.get(notices.size() - 1).getAsJsonObject();
            data.add(row("system", "系统通知", "https://" + Store.FILE_HOST + "/pic/system-notice.png", 0,
                    latest.get("title").getAsString(), latest.get("addtime").getAsString()));
        }
        if (!strangers.isEmpty()) {
            int unread = 0;
            for (JsonObject s : strangers) {
                unread += s.get("unread").getAsInt();
            }
            JsonObject last = strangers.get(0).getAsJsonObject("latestmes");
            data.add(row("strange", "陌生人私信", "https://" + Store.FILE_HOST + "/pic/stranger.png", unread,
                    last.get("mes").getAsString(), last.get("addtime").getAsString()));
        }
        for (JsonObject f : friends) {
            data.add(f);
        }
        return Reply.ok(data);
    }

    /** The letters between the user and hfuid, 20 a page from the newest; the peer's letters are then read. */
    static Reply chat(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        JsonObject peer = userById(req.intParam("hfuid", -1));
        if (peer == null) {
            return Reply.fail(400, "用户不存在");
        }
        int other = id(peer);
        List<JsonObject> letters = new ArrayList<>();
        for (JsonElement e : store().list("letters")) {
            JsonObject l = e.getAsJsonObject();
            int from = l.get("fromUid").getAsInt();
            int to = l.get("toUid").getAsInt();
            if (from == me && to == other || from == other && to == me) {
                letters.add(l);
                if (to == me) {
                    l.addProperty("read", true);
                }
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        int end = Math.max(0, letters.size() - (page - 1) * CHAT_PAGE);
        JsonArray details = new JsonArray();
        for (JsonObject l : letters.subList(Math.max(0, end - CHAT_PAGE), end)) {
            JsonObject d = new JsonObject();
            d.addProperty("who", l.get("fromUid").getAsInt() == me ? "my" : String.valueOf(other));
            d.add("mes", l.get("content"));
            d.add("addtime", l.get("addtime"));
            details.add(d);
        }
        JsonObject chat = new JsonObject();
        chat.add("chatwho", peer.get("userName"));
        chat.addProperty("chatid", peer.get("userId").getAsString());
        chat.add("chaticon", peer.get("avatar"));
        chat.add("details", details);
        JsonArray data = new JsonArray();
        data.add(chat);
        return Reply.ok(data);
    }

    static Reply sendLetter(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        JsonObject peer = userById(req.intParam("hfuid", -1));
        String content = req.param("content").trim();
        if (peer == null) {
            return Reply.fail(400, "用户不存在");
        }
        if (id(peer) == me) {
            return Reply.fail(400, "不能给自己发私信");
        }
        if (content.isEmpty()) {
            return Reply.fail(400, "私信内容不能为空");
        }
        for (JsonElement e : store().list("blocks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("uid").getAsInt() == id(peer) && b.get("blockUid").getAsInt() == me) {
                return Reply.fail(400, "对方已将你加入黑名单");
            }
        }
        if (!"1".equals(text(peer, "personal")) && !follows(id(peer), me)) {
            return Reply.fail(400, "对方只接收关注的人的私信");
        }
        JsonObject letter = new JsonObject();
        letter.addProperty("id", String.valueOf(store().nextId("letters", "id")));
        letter.addProperty("fromUid", me);
        letter.addProperty("toUid", id(peer));
        letter.addProperty("content", content);
        letter.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        letter.addProperty("read", false);
        store().list("letters").add(letter);
        return Reply.ok("发送成功");
    }

    // ---- notices: likes, replies, followers, system ----

    static Reply upvoteList(Request req) {
        return noticeList(req, "upvote");
    }

    static Reply replyList(Request req) {
        return noticeList(req, "comment");
    }

    static Reply followerList(Request req) {
        return noticeList(req, "follow");
    }

    private static Reply noticeList(Request req, String kind) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        Map<String, JsonObject> items = "upvote".equals(kind) ? upvotes(me) : "comment".equals(kind) ? replies(me) : followers(me);
        JsonArray seen = seen(me, kind);
        for (String key : items.keySet()) {
            if (!contains(seen, key)) {
                seen.add(key);
            }
        }
        return Reply.ok(page(new ArrayList<>(items.values()), req.intParam("page", 1), PAGE));
    }

    /** Likes by others of the user's posts ("2"), post comments ("3") and game reviews ("4"), newest first. */
    private static Map<String, JsonObject> upvotes(int me) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject like : newestFirst(store().list("likes"))) {
            int from = like.get("uid").getAsInt();
            String kind = like.get("kind").getAsString();
            String id = like.get("id").getAsString();
            JsonObject liked;
            String type;
            String entity;
            String title;
            if ("thread".equals(kind) && (liked = store().find("posts", "id", id)) != null) {
                type = "2";
                entity = id;
                title = firstOf(liked, "title", "content");
            } else if ("newsComment".equals(kind) && (liked = store().find("comments", "id", id)) != null) {
                type = "3";
                entity = text(liked, "threadid");
                title = text(liked, "content");
            } else if ("odayComment".equals(kind) && (liked = store().find("gameComments", "id", id)) != null) {
                type = "4";
                entity = text(liked, "odayid");
                title = text(liked, "content");
            } else {
                continue;
            }
            JsonObject liker = userById(from);
            if (liked.get("uid").getAsInt() != me || from == me || liker == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            putUser(item, liker);
            item.addProperty("time", time(like));
            item.addProperty("shortTitle", title);
            item.addProperty("entityId", entity);
            item.addProperty("isfollowmy", follows(from, me));
            items.put(kind + ":" + id + ":" + from, item);
        }
        return items;
    }

    /**
     * Comments by others on the user's posts ("5"), replies to the user's comments ("6") and replies
     * to the user's game reviews ("7"), newest first.
     */
    private static Map<String, JsonObject> replies(int me) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject c : newestFirst(store().list("comments"))) {
            JsonObject from = userById(c.get("uid").getAsInt());
            if (from == null || id(from) == me) {
                continue;
            }
            String root = firstOf(c, "rootid");
            JsonObject item = new JsonObject();
            if (root.isEmpty() || "0".equals(root)) {
                JsonObject post = store().find("posts", "id", text(c, "threadid"));
                if (post == null || post.get("uid").getAsInt() != me) {
                    continue;
                }
                item.addProperty("type", "5");
                item.addProperty("shortTitle", firstOf(post, "title", "content"));
                root = text(c, "id");
            } else {
                String parentId = firstOf(c, "parentid");
                JsonObject parent = store().find("comments", "id", parentId.isEmpty() || "0".equals(parentId) ? root : parentId);
                if (parent == null || parent.get("uid").getAsInt() != me) {
                    continue;
                }
                item.addProperty("type", "6");
                item.addProperty("shortTitle", text(parent, "content"));
            }
            item.addProperty("entityId", text(c, "threadid"));
            item.addProperty("rootid", root);
            putReply(item, c, from, me, "newsComment");
            items.put("comment:" + text(c, "id"), item);
        }
        for (JsonObject c : newestFirst(store().list("gameComments"))) {
            JsonObject from = userById(c.get("uid").getAsInt());
            String parentId = firstOf(c, "parentid", "rootid");
            JsonObject parent = parentId.isEmpty() ? null : store().find("gameComments", "id", parentId);
            if (from == null || id(from) == me || parent == null || parent.get("uid").getAsInt() != me) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", "7");
            item.addProperty("shortTitle", text(parent, "content"));
            item.addProperty("entityId", text(c, "odayid"));
            String root = firstOf(c, "rootid");
            item.addProperty("rootid", root.isEmpty() ? parentId : root);
            putReply(item, c, from, me, "odayComment");
            items.put("review:" + text(c, "id"), item);
        }
        return items;
    }

    private static void putReply(JsonObject item, JsonObject c, JsonObject from, int me, String likeKind) {
        putUser(item, from);
        item.addProperty("time", time(c));
        item.addProperty("comment", text(c, "content"));
        item.addProperty("selfId", text(c, "id"));
        item.addProperty("isfollowmy", follows(id(from), me));
        item.addProperty("islike", liked(me, likeKind, text(c, "id")));
    }

    /** The users who follow the user, newest first; isfollow: the user follows them back. */
    private static Map<String, JsonObject> followers(int me) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject f : newestFirst(store().list("follows"))) {
            JsonObject fan = userById(f.get("uid").getAsInt());
            if (f.get("followUid").getAsInt() != me || fan == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            putUser(item, fan);
            item.addProperty("isfollow", follows(me, id(fan)));
            items.put(text(fan, "userId"), item);
        }
        return items;
    }

    /** My comments on posts, newest first, with what they answer. */
    static Reply myComments(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : newestFirst(store().list("comments"))) {
            JsonObject post = store().find("posts", "id", text(c, "threadid"));
            if (c.get("uid").getAsInt() != me || post == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", text(c, "id"));
            item.add("avatar", user.get("avatar"));
            item.add("nickname", user.get("userName"));
            item.addProperty("addDate", time(c));
            item.addProperty("content", text(c, "content"));
            item.addProperty("threadid", text(post, "id"));
            item.addProperty("threadtype", text(post, "type"));
            item.addProperty("threadcon", firstOf(post, "title", "content"));
            String parentId = firstOf(c, "parentid", "rootid");
            JsonObject parent = parentId.isEmpty() || "0".equals(parentId) ? null : store().find("comments", "id", parentId);
            JsonObject answered = parent == null ? null : userById(parent.get("uid").getAsInt());
            item.addProperty("hfuid", answered == null ? "" : text(answered, "userId"));
            item.addProperty("hfuname", answered == null ? "" : text(answered, "userName"));
            item.addProperty("hfcon", parent == null ? "" : text(parent, "content"));
            items.add(item);
        }
        return Reply.ok(page(items, req.intParam("page", 1), PAGE));
    }

    /** The store's system notices, newest first (sent without a token: they are the same for everyone). */
    static Reply systemList(Request req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : newestFirst(store().list("notices"))) {
            JsonObject item = new JsonObject();
            item.addProperty("username", "");
            item.addProperty("avatar", "");
            item.addProperty("time", time(n));
            item.add("name", n.get("title"));
            item.add("announcement", n.get("content"));
            item.addProperty("topimg", text(n, "topimg"));
            items.add(item);
        }
        return Reply.ok(page(items, req.intParam("page", 1), PAGE));
    }

    // ---- follows ----

    /** type "1": whom the user follows (isfollow: they follow back); else the user's fans (isfollow: followed back). */
    static Reply followsAndFans(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        boolean mine = !"2".equals(req.param("type"));
        JsonArray data = new JsonArray();
        for (JsonObject f : newestFirst(store().list("follows"))) {
            int other = mine ? f.get("followUid").getAsInt() : f.get("uid").getAsInt();
            JsonObject u = userById(other);
            if ((mine ? f.get("uid").getAsInt() : f.get("followUid").getAsInt()) != me || u == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            putUser(item, u);
            item.addProperty("grade", text(u, "grade"));
            item.addProperty("isfollow", mine ? follows(other, me) : follows(me, other));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply userFavorite(Request req) throws Exception {
        BackendServer.Handler handler = FAVORITES.get(req.param("type"));
        return handler == null ? Reply.fail(400, "不支持的操作") : handler.handle(req);
    }

    /** status "1" follows entityid, "0" unfollows. */
    static Reply followUser(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int me = id(user);
        JsonObject other = userById(req.intParam("entityid", -1));
        if (other == null) {
            return Reply.fail(400, "用户不存在");
        }
        if (id(other) == me) {
            return Reply.fail(400, "不能关注自己");
        }
        JsonArray follows = store().list("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (f.get("uid").getAsInt() == me && f.get("followUid").getAsInt() == id(other)) {
                follows.remove(i);
            }
        }
        if ("1".equals(req.param("status"))) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", me);
            f.addProperty("followUid", id(other));
            f.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            follows.add(f);
            return Reply.ok("关注成功");
        }
        return Reply.ok("已取消关注");
    }

    /** type: what is reported ("1" a user, "3" a topic ...), jtype the reason, reid its id, jinfo the text. */
    static Reply report(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (req.param("reid").isEmpty()) {
            return Reply.fail(400, "举报对象不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", String.valueOf(store().nextId("reports", "id")));
        report.addProperty("uid", id(user));
        for (String key : new String[]{"type", "jtype", "reid", "jinfo"}) {
            report.addProperty(key, req.param(key));
        }
        report.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        store().list("reports").add(report);
        return Reply.ok("举报成功，我们会尽快处理");
    }

    // ---- helpers ----

    private static Store store() {
        return BackendServer.store();
    }

    private static int id(JsonObject user) {
        return user.get("userId").getAsInt();
    }

    private static JsonObject userById(int uid) {
        return store().find("users", "userId", String.valueOf(uid));
    }

    /** Whether a follows b. */
    private static boolean follows(int a, int b) {
        for (JsonElement e : store().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsInt() == a && f.get("followUid").getAsInt() == b) {
                return true;
            }
        }
        return false;
    }

    private static boolean liked(int uid, String kind, String id) {
        for (JsonElement e : store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (like.get("uid").getAsInt() == uid && kind.equals(text(like, "kind")) && id.equals(text(like, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static void putUser(JsonObject item, JsonObject user) {
        item.addProperty("uid", text(user, "userId"));
        item.addProperty("uname", text(user, "userName"));
        item.addProperty("uicon", text(user, "avatar"));
    }

    /** The keys of one kind of notice the user has listed. */
    private static JsonArray seen(int uid, String kind) {
        JsonObject reads = store().object("messageReads");
        String key = uid + ":" + kind;
        if (!reads.has(key)) {
            reads.add(key, new JsonArray());
        }
        return reads.getAsJsonArray(key);
    }

    private static int unseen(int uid, String kind, Map<String, JsonObject> items) {
        JsonArray seen = seen(uid, kind);
        int count = 0;
        for (String key : items.keySet()) {
            if (!contains(seen, key)) {
                count++;
            }
        }
        return count;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject row(String chatid, String chatwho, String chaticon, int unread, String mes, String addtime) {
        JsonObject latest = new JsonObject();
        latest.addProperty("mes", mes);
        latest.addProperty("addtime", addtime);
        JsonObject row = new JsonObject();
        row.addProperty("chatid", chatid);
        row.addProperty("chatwho", chatwho);
        row.addProperty("chaticon", chaticon);
        row.addProperty("unread", unread);
        row.add("latestmes", latest);
        return row;
    }

    private static int newerFirst(JsonObject a, JsonObject b) {
        return Long.compare(seconds(b.getAsJsonObject("latestmes").get("addtime").getAsString()),
                seconds(a.getAsJsonObject("latestmes").get("addtime").getAsString()));
    }

    /** The list's items, the last added first. */
    private static List<JsonObject> newestFirst(JsonArray list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) {
            items.add(0, e.getAsJsonObject());
        }
        return items;
    }

    private static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray data = new JsonArray();
        int from = (Math.max(1, page) - 1) * size;
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            data.add(items.get(i));
        }
        return data;
    }

    /** A key's value as text, or "" when absent or null. */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The first key with a non-empty value, or "". */
    private static String firstOf(JsonObject o, String... keys) {
        for (String key : keys) {
            if (!text(o, key).isEmpty()) {
                return text(o, key);
            }
        }
        return "";
    }

    private static long seconds(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An item's addtime (unix seconds) as "yyyy-MM-dd HH:mm", or "" without one. */
    private static String time(JsonObject o) {
        long s = seconds(text(o, "addtime"));
        if (s <= 0) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(s * 1000));
    }
}
