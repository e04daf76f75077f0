/* Stand-in for the app's backend (not to be had here): public-test (crowd test) endpoints.
 * The tests are the store's publicTests; their state follows from their times (open between
 * stime and ftime, not started before, finished after). A user applies once to an open test, at the
 * grade the test asks for, paying its points (PointsApi.addCoins); a must-win ticket (the user's
 * bzqnum, as /user-baseinfo shows it) makes the application succeed at once, and is used up.
 * Otherwise an application is pending while the test is open and, once it has finished, succeeds for
 * the first pnum applicants (ticket holders first) and fails for the rest. Plans and wishes are
 * stored; "my public tests" lists the user's applications by that status; the hot reviews are the
 * posts in the tests' topics, most liked first. The rules are config record 158 (ConfigApi). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class PublicTestApi {

    private static final int PAGE = 10;
    static final int APPLYING = 1;
    static final int SUCCEEDED = 2;
    static final int FAILED = 3;

    private PublicTestApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/crowdtest-mainlist", PublicTestApi::list);
        BackendServer.route(api, "/crowdtest-maindetail", PublicTestApi::detail);
        BackendServer.route(api, "/apply-crowdtest", PublicTestApi::apply);
        BackendServer.route(api, "/plan-crowdtest", PublicTestApi::plan);
        BackendServer.route(api, "/wish-crowdtest", PublicTestApi::wish);
        BackendServer.route(api, "/my-crowdtest", PublicTestApi::mine);
        BackendServer.route(api, "/crowdtest-hotthread", PublicTestApi::hotReviews);
    }

    /** Open tests first, then those not started, then the finished; foo (unless an "@" option) filters titles. */
    static Reply list(Request req) {
        String keyword = req.param("foo").trim();
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : store().list("publicTests")) {
            JsonObject t = e.getAsJsonObject();
            if (keyword.isEmpty() || keyword.startsWith("@") || text(t, "title").contains(keyword)) {
                tests.add(t);
            }
        }
        tests.sort(Comparator.comparingInt(PublicTestApi::stateOrder)
                .thenComparing(Comparator.comparingLong((JsonObject t) -> t.get("stime").getAsLong()).reversed()));
        JsonArray data = new JsonArray();
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * PAGE;
        for (int i = from; i < Math.min(tests.size(), from + PAGE); i++) {
            JsonObject t = tests.get(i);
            JsonObject item = new JsonObject();
            item.add("id", t.get("id"));
            item.add("title", t.get("title"));
            item.add("img", t.get("img"));
            item.add("stime", t.get("stime"));
            item.add("ftime", t.get("ftime"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    static Reply detail(Request req) {
        JsonObject t = store().find("publicTests", "id", req.param("id"));
        if (t == null) {
            return Reply.fail(404, "该众测不存在");
        }
        JsonObject user = req.user();
        int me = user == null ? 0 : id(user);
        JsonObject mine = user == null ? null : application(text(t, "id"), me);
        JsonObject topic = store().find("topics", "id", text(t, "topicid"));

        JsonObject info = new JsonObject();
        info.addProperty("id", t.get("id").getAsInt());
        for (String key : new String[]{"title", "img", "stime", "ftime", "prize", "pnum", "coins", "level", "topicid"}) {
            info.add(key, t.get(key));
        }
        info.addProperty("ptime", date(t.get("ftime").getAsLong()) + " 公布名单");
        info.addProperty("topictit", topic == null ? "" : text(topic, "title"));
        info.addProperty("author", "猫修众测");
        info.addProperty("addtime", t.get("stime").getAsInt());
        JsonArray winners = new JsonArray();
        StringBuilder puids = new StringBuilder();
        for (JsonObject a : applications(text(t, "id"))) {
            JsonObject u = store().find("users", "userId", text(a, "uid"));
            if (u != null && status(t, a) == SUCCEEDED) {
                JsonObject w = new JsonObject();
                w.addProperty("uid", text(u, "userId"));
                w.addProperty("username", text(u, "userName"));
                w.addProperty("avatar", text(u, "avatar"));
                w.addProperty("isfcs", user != null && follows(me, id(u)));
                winners.add(w);
                puids.append(puids.length() == 0 ? "" : ",").append(text(u, "userId"));
            }
        }
        info.addProperty("puids", puids.toString());

        JsonArray threads = new JsonArray();
        int myThreads = 0;
        for (JsonObject post : reviews(text(t, "topicid"))) {
            threads.add(HomeApi.thread(post));
            if (post.get("uid").getAsInt() == me) {
                myThreads++;
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("anum", applications(text(t, "id")).size());
        data.addProperty("apply", mine == null ? 0 : 1);
        data.add("prizer", winners);
        data.add("thread", threads);
        data.add("bzq", user == null || tickets(user) <= 0 ? null : ticket(user));
        data.addProperty("plan", mine != null && !text(mine, "plan").isEmpty() ? 1 : 0);
        data.addProperty("mythread", myThreads);
        data.addProperty("isprize", mine != null && status(t, mine) == SUCCEEDED ? 1 : 0);
        return Reply.ok(data);
    }

    /** pid: the test; comorderid: the must-win ticket to use, if any. */
    static Reply apply(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject t = store().find("publicTests", "id", req.param("pid"));
        if (t == null) {
            return Reply.fail(404, "该众测不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        if (now < t.get("stime").getAsLong()) {
            return Reply.fail(400, "申请未开始");
        }
        if (now > t.get("ftime").getAsLong()) {
            return Reply.fail(400, "申请已截止");
        }
        if (application(text(t, "id"), id(user)) != null) {
            return Reply.fail(400, "您已申请过该众测");
        }
        int level = t.get("level").getAsInt();
        if (grade(user) < level) {
            return Reply.fail(400, "等级不足，需要Lv." + level + "及以上");
        }
        String ticket = req.param("comorderid");
        if (!ticket.isEmpty() && (tickets(user) <= 0 || !ticket.equals(text(ticket(user), "comorderid")))) {
            return Reply.fail(400, "必中券不可用");
        }
        int coins = t.get("coins").getAsInt();
        int have = user.has("coins") ? user.get("coins").getAsInt() : 0;
        if (have < coins) {
            return Reply.fail(400, "积分不足，还差" + (coins - have) + "积分");
        }
        PointsApi.addCoins(user, -coins, "申请众测：" + text(t, "title"));
        if (!ticket.isEmpty()) {
            user.addProperty("bzqnum", tickets(user) - 1);
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(store().nextId("crowdtestApplies", "id")));
        a.addProperty("pid", text(t, "id"));
        a.addProperty("uid", id(user));
        a.addProperty("comorderid", ticket);
        a.addProperty("plan", "");
        a.addProperty("addtime", String.valueOf(now));
        store().list("crowdtestApplies").add(a);
        return Reply.ok(ticket.isEmpty() ? "申请成功，请等待名单公布" : "申请成功，已使用必中券");
    }

    /** id: the test the user applied for; con: the plan. */
    static Reply plan(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject mine = application(req.param("id"), id(user));
        if (mine == null) {
            return Reply.fail(400, "请先申请众测");
        }
        String con = req.param("con").trim();
        if (con.isEmpty()) {
            return Reply.fail(400, "请输入众测计划");
        }
        mine.addProperty("plan", con);
        return Reply.ok("众测计划已提交");
    }

    /** title: the product wished for; reason and intro: why, and how it would be tested. */
    static Reply wish(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String title = req.param("title").trim();
        if (title.isEmpty()) {
            return Reply.fail(400, "请输入产品名称");
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(store().nextId("crowdtestWishes", "id")));
        w.addProperty("uid", id(user));
        w.addProperty("title", title);
        w.addProperty("reason", req.param("reason"));
        w.addProperty("intro", req.param("intro"));
        w.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        store().list("crowdtestWishes").add(w);
        return Reply.ok("许愿成功，感谢你的推荐");
    }

    /** status "0": every application of the user, newest first; "1" applying, "2" succeeded, "3" failed. */
    static Reply mine(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int want = req.intParam("status", 0);
        JsonArray data = new JsonArray();
        JsonArray all = store().list("crowdtestApplies");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            JsonObject t = store().find("publicTests", "id", text(a, "pid"));
            if (a.get("uid").getAsInt() != id(user) || t == null) {
                continue;
            }
            int status = status(t, a);
            if (want != 0 && want != status) {
                continue;
            }
            JsonObject topic = store().find("topics", "id", text(t, "topicid"));
            JsonObject item = new JsonObject();
            item.add("id", t.get("id"));
            item.add("title", t.get("title"));
            item.add("img", t.get("img"));
            item.addProperty("status", status);
            item.add("topicid", t.get("topicid"));
            item.addProperty("topictit", topic == null ? "" : text(topic, "title"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** The posts in the public tests' topics, most liked first. */
    static Reply hotReviews(Request req) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : store().list("publicTests")) {
            for (JsonObject p : reviews(text(e.getAsJsonObject(), "topicid"))) {
                if (!posts.contains(p)) {
                    posts.add(p);
                }
            }
        }
        posts.sort(Comparator.comparingInt((JsonObject p) -> likes(text(p, "id"))).reversed());
        JsonArray data = new JsonArray();
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * PAGE;
        for (int i = from; i < Math.min(posts.size(), from + PAGE); i++) {
            data.add(HomeApi.thread(posts.get(i)));
        }
        return Reply.ok(data);
    }

    // ---- helpers ----

    private static Store store() {
        return BackendServer.store();
    }

    private static int id(JsonObject user) {
        return user.get("userId").getAsInt();
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** 0 open, 1 not started, 2 finished. */
    private static int stateOrder(JsonObject t) {
        long now = System.currentTimeMillis() / 1000;
        return now > t.get("ftime").getAsLong() ? 2 : now < t.get("stime").getAsLong() ? 1 : 0;
    }

    private static List<JsonObject> applications(String pid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store().list("crowdtestApplies")) {
            if (pid.equals(text(e.getAsJsonObject(), "pid"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject application(String pid, int uid) {
        for (JsonObject a : applications(pid)) {
            if (a.get("uid").getAsInt() == uid) {
                return a;
            }
        }
        return null;
    }

    /** With a ticket: succeeded. Else applying while open; once finished, the first pnum (ticket holders first) succeed. */
    private static int status(JsonObject t, JsonObject a) {
        if (!text(a, "comorderid").isEmpty()) {
            return SUCCEEDED;
        }
        if (System.currentTimeMillis() / 1000 <= t.get("ftime").getAsLong()) {
            return APPLYING;
        }
        List<JsonObject> order = new ArrayList<>();
        for (JsonObject other : applications(text(t, "id"))) {
            if (!text(other, "comorderid").isEmpty()) {
                order.add(other);
            }
        }
        for (JsonObject other : applications(text(t, "id"))) {
            if (text(other, "comorderid").isEmpty()) {
                order.add(other);
            }
        }
        return order.indexOf(a) < t.get("pnum").getAsInt() ? SUCCEEDED : FAILED;
    }

    private static int tickets(JsonObject user) {
        return user.has("bzqnum") ? user.get("bzqnum").getAsInt() : 0;
    }

    /** The user's must-win ticket as the detail shows it; comorderid names the next one to use. */
    private static JsonObject ticket(JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("id", text(user, "bzqid"));
        b.addProperty("title", "众测必中券");
        b.addProperty("comorderid", "BZQ-" + id(user) + "-" + tickets(user));
        b.addProperty("img", "https://" + Store.FILE_HOST + "/pic/bzq.png");
        b.addProperty("coins", "0");
        b.addProperty("content", "使用后本次众测申请必中，剩余" + tickets(user) + "张");
        return b;
    }

    /** The user's grade: the highest of the store's grades whose experience the user has. */
    private static int grade(JsonObject user) {
        int exp = user.has("experience") ? user.get("experience").getAsInt() : 0;
        int grade = 1;
        for (JsonElement e : store().list("grades")) {
            JsonObject g = e.getAsJsonObject();
            if (exp >= g.get("experience").getAsInt()) {
                grade = Math.max(grade, g.get("grade").getAsInt());
            }
        }
        return grade;
    }

    private static boolean follows(int a, int b) {
        for (JsonElement e : store().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsInt() == a && f.get("followUid").getAsInt() == b) {
                return true;
            }
        }
        return false;
    }

    /** The posts in a topic, most liked first. */
    private static List<JsonObject> reviews(String topicId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : store().list("posts")) {
            JsonObject p = e.getAsJsonObject();
            for (String id : text(p, "topicid").split(",")) {
                if (!topicId.isEmpty() && id.trim().equals(topicId)) {
                    posts.add(p);
                    break;
                }
            }
        }
        posts.sort(Comparator.comparingInt((JsonObject p) -> likes(text(p, "id"))).reversed());
        return posts;
    }

    private static int likes(String postId) {
        int n = 0;
        for (JsonElement e : store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if ("thread".equals(text(like, "kind")) && postId.equals(text(like, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000));
    }
}
