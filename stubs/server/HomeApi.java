/* Stand-in for the app's backend (not to be had here): the home feeds. Each feed lists
 * the store's posts as the feed items the app reads (user, game, topic, pictures, like and comment
 * counts counted from the store): /index-recommend hottest first (likes plus comments), /index-info
 * the articles newest first, /index-square newest or most commented first, or the game clock-in
 * posts (order new/com/game), /index-gz the posts of the users the token user follows, /index-tj
 * the posts with pictures, /index-original the posts marked original. The lastid feeds page on
 * after the item with that id; /index-gz and /index-tj page by number. The first page of a feed
 * also carries its banners (homeBanners), the hottest topics and (community) the games with the
 * most posts. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class HomeApi {

    /** Items a page. */
    static final int PAGE = 10;
    /** The topic of game clock-in posts (TopicUtils.isClockInTopic). */
    private static final String CLOCK_IN_TOPIC = "792";

    private HomeApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/index-recommend", HomeApi::recommend);
        BackendServer.route(api, "/index-info", HomeApi::news);
        BackendServer.route(api, "/index-square", HomeApi::community);
        BackendServer.route(api, "/index-gz", HomeApi::followed);
        BackendServer.route(api, "/index-tj", HomeApi::pictures);
        BackendServer.route(api, "/index-original", HomeApi::original);
    }

    /** listversion (the newest addtime of the first page) keeps later pages in the first page's order. */
    static Reply recommend(Request req) {
        long version = req.param("lastid").equals("0") ? 0 : parse(req.param("listversion"));
        List<JsonObject> posts = posts(p -> version == 0 || time(p) <= version);
        posts.sort(hottest().thenComparing(newest()));
        JsonObject data = new JsonObject();
        data.add("threadList", threads(after(posts, req.param("lastid"))));
        if ("0".equals(req.param("lastid"))) {
            data.add("banner", banners("recommend", "mx"));
            data.add("tjTopic", hotTopics());
        }
        data.addProperty("listVersion", String.valueOf(version != 0 ? version : newestTime()));
        return Reply.ok(data);
    }

    static Reply news(Request req) {
        List<JsonObject> posts = posts(p -> "2".equals(str(p, "type")));
        posts.sort(newest());
        JsonObject data = new JsonObject();
        data.add("threadList", threads(after(posts, req.param("lastid"))));
        if ("0".equals(req.param("lastid"))) {
            data.add("banner", banners("news", "mxzx"));
            data.add("tjTopic", hotTopics());
        }
        data.addProperty("listVersion", String.valueOf(newestTime()));
        return Reply.ok(data);
    }

    /** order "new": newest first; "com": most commented first; "game": the game clock-in posts, newest first. */
    static Reply community(Request req) {
        String order = req.param("order");
        List<JsonObject> posts = posts(p -> !"game".equals(order) || CLOCK_IN_TOPIC.equals(str(p, "topicid")));
        if ("com".equals(order)) {
            posts.sort(Comparator.comparingInt((JsonObject p) -> -comments(p)).thenComparing(newest()));
        } else {
            posts.sort(newest());
        }
        JsonObject data = new JsonObject();
        data.add("threadList", threads(after(posts, req.param("lastid"))));
        if ("0".equals(req.param("lastid"))) {
            data.add("tjTopic", hotTopics());
            data.add("tjGmae", hotGames());
        }
        return Reply.ok(data);
    }

    static Reply followed(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        List<String> followed = new ArrayList<>();
        for (JsonElement e : BackendServer.store().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "uid").equals(str(user, "userId"))) {
                followed.add(str(f, "followUid"));
            }
        }
        List<JsonObject> posts = posts(p -> followed.contains(str(p, "uid")));
        posts.sort(newest());
        JsonObject data = new JsonObject();
        data.add("threadList", threads(page(posts, req.intParam("page", 1))));
        return Reply.ok(data);
    }

    static Reply pictures(Request req) {
        List<JsonObject> posts = posts(p -> p.has("pics") && p.getAsJsonArray("pics").size() > 0);
        posts.sort(newest());
        JsonObject data = new JsonObject();
        data.add("threadList", threads(page(posts, req.intParam("page", 1))));
        JsonArray topics = new JsonArray();
        for (JsonObject t : topicsByPosts()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(str(t, "id")));
            o.addProperty("title", str(t, "title"));
            topics.add(o);
        }
        data.add("topic", topics);
        return Reply.ok(data);
    }

    /** 10029 when there is nothing original at all (the app shows its empty state). */
    static Reply original(Request req) {
        List<JsonObject> posts = posts(p -> "1".equals(str(p, "original")));
        if (posts.isEmpty()) {
            return Reply.fail(10029, "暂无原创内容");
        }
        posts.sort(newest());
        JsonObject data = new JsonObject();
        data.add("threadList", threads(after(posts, req.param("lastid"))));
        return Reply.ok(data);
    }

    /** One post as a feed item (data.ThreadInfoData). */
    static JsonObject thread(JsonObject post) {
        Store store = BackendServer.store();
        JsonObject user = store.find("users", "userId", str(post, "uid"));
        boolean anonymous = "1".equals(str(post, "anonymity"));
        JsonObject t = new JsonObject();
        t.addProperty("id", str(post, "id"));
        t.addProperty("type", str(post, "type"));
        t.addProperty("uid", str(post, "uid"));
        String name = anonymous ? "匿名用户" : user == null ? "已注销用户" : str(user, "userName");
        t.addProperty("username", name);
        t.addProperty("nickname", name);
        t.addProperty("avatar", anonymous || user == null ? "https://" + Store.FILE_HOST + "/pic/avatar-anonymous.png"
                : str(user, "avatar"));
        t.addProperty("grade", anonymous || user == null ? "" : user.has("grade") ? str(user, "grade") : "1");
        t.addProperty("anonymity", anonymous ? "1" : "0");
        t.addProperty("title", str(post, "title"));
        t.addProperty("content", str(post, "content"));
        t.addProperty("addtime", str(post, "addtime"));
        t.addProperty("ceil", str(post, "addtime"));
        t.addProperty("replies", String.valueOf(comments(post)));
        String forumid = str(post, "forumid");
        JsonObject game = forumid.isEmpty() ? null : store.find("games", "odayid", forumid);
        t.addProperty("forumid", forumid);
        t.addProperty("forumname", game != null ? str(game, "name") : str(post, "forumname"));
        t.addProperty("odayid", forumid);
        t.addProperty("gname", game != null ? str(game, "name") : str(post, "gname"));
        t.addProperty("gimg", game != null ? str(game, "img") : "");
        t.addProperty("playstatus", str(post, "playstatus"));
        t.addProperty("playtime", str(post, "playtime"));
        t.addProperty("ctscore", PostApi.intOf(post, "ctscore"));
        t.addProperty("hasvote", store.find("votes", "threadid", str(post, "id")) != null ? 1 : 0);
        JsonArray topic = PostApi.topicsOf(post);
        if (topic.size() > 0) {
            t.addProperty("topictype", str(topic.get(0).getAsJsonObject(), "type"));
        }
        t.add("topic", topic);
        JsonObject topimg = new JsonObject();
        JsonArray pics = post.has("pics") ? post.getAsJsonArray("pics") : new JsonArray();
        JsonArray sizes = new JsonArray();
        for (JsonElement pic : pics) {
            JsonObject size = new JsonObject();
            size.addProperty("width", (int) parse(query(pic.getAsString(), "w")));
            size.addProperty("height", (int) parse(query(pic.getAsString(), "h")));
            sizes.add(size);
        }
        topimg.addProperty("total", pics.size());
        topimg.add("pics", pics.deepCopy());
        topimg.add("size", sizes);
        t.add("topimg", topimg);
        JsonObject evaluate = new JsonObject();
        evaluate.addProperty("positive", likes(post));
        t.add("evaluate", evaluate);
        return t;
    }

    private static JsonArray threads(List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        for (JsonObject p : posts) {
            list.add(thread(p));
        }
        return list;
    }

    private static List<JsonObject> posts(Predicate<JsonObject> keep) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : BackendServer.store().list("posts")) {
            if (keep.test(e.getAsJsonObject())) {
                posts.add(e.getAsJsonObject());
            }
        }
        return posts;
    }

    /** The page after the item whose id is lastid ("0": the first page; an unknown id: nothing). */
    private static List<JsonObject> after(List<JsonObject> sorted, String lastid) {
        int from = 0;
        if (!lastid.isEmpty() && !"0".equals(lastid)) {
            from = sorted.size();
            for (int i = 0; i < sorted.size(); i++) {
                if (str(sorted.get(i), "id").equals(lastid)) {
                    from = i + 1;
                }
            }
        }
        return new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + PAGE)));
    }

    /** Page number n, from 1. */
    private static List<JsonObject> page(List<JsonObject> sorted, int n) {
        int from = Math.min(sorted.size(), Math.max(0, n - 1) * PAGE);
        return new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + PAGE)));
    }

    private static Comparator<JsonObject> hottest() {
        return Comparator.comparingInt((JsonObject p) -> -(likes(p) + comments(p)));
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject p) -> -time(p)).thenComparingLong(p -> -parse(str(p, "id")));
    }

    private static int likes(JsonObject post) {
        int n = 0;
        for (JsonElement e : BackendServer.store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if ("thread".equals(str(like, "kind")) && str(like, "id").equals(str(post, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static int comments(JsonObject post) {
        int n = 0;
        for (JsonElement e : BackendServer.store().list("comments")) {
            if (str(e.getAsJsonObject(), "threadid").equals(str(post, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static long newestTime() {
        long max = 0;
        for (JsonObject p : posts(p -> true)) {
            max = Math.max(max, time(p));
        }
        return max;
    }

    /** The stored banners of one feed, under the key prefix that feed's app class reads. */
    private static JsonArray banners(String feed, String prefix) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.store().list("homeBanners")) {
            JsonObject b = e.getAsJsonObject();
            if (feed.equals(str(b, "feed"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(b, "id"));
                o.addProperty("modelid", str(b, "modelid"));
                o.addProperty("name", str(b, "name"));
                o.addProperty("addtime", str(b, "addtime"));
                o.addProperty(prefix + "title", str(b, "title"));
                o.addProperty(prefix + "pic", str(b, "pic"));
                o.addProperty(prefix + "type", str(b, "type"));
                o.addProperty(prefix + "url", str(b, "url"));
                list.add(o);
            }
        }
        return list;
    }

    /** Topics with the most posts first. */
    private static List<JsonObject> topicsByPosts() {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement e : BackendServer.store().list("topics")) {
            topics.add(e.getAsJsonObject());
        }
        topics.sort(Comparator.comparingInt((JsonObject t) -> -posts(p -> str(p, "topicid").equals(str(t, "id"))).size()));
        return topics;
    }

    /** The topics in groups of three, hottest first; the one with the most posts is tagged HOT (tips "1"). */
    private static JsonArray hotTopics() {
        JsonArray groups = new JsonArray();
        JsonArray group = new JsonArray();
        List<JsonObject> topics = topicsByPosts();
        for (int i = 0; i < topics.size(); i++) {
            JsonObject t = topics.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("name", str(t, "title"));
            o.addProperty("pic", str(t, "bgimg"));
            o.addProperty("tips", i == 0 ? "1" : "0");
            group.add(o);
            if (group.size() == 3 || i == topics.size() - 1) {
                groups.add(group);
                group = new JsonArray();
            }
        }
        return groups;
    }

    /** The games with the most posts first (HomeCommunityTJGameData). */
    private static JsonArray hotGames() {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : BackendServer.store().list("games")) {
            games.add(e.getAsJsonObject());
        }
        games.sort(Comparator.comparingInt((JsonObject g) -> -posts(p -> str(p, "forumid").equals(str(g, "odayid"))).size()));
        JsonArray list = new JsonArray();
        for (JsonObject g : games) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(g, "odayid"));
            o.addProperty("name", str(g, "name"));
            o.addProperty("img", str(g, "img"));
            list.add(o);
        }
        return list;
    }

    private static long time(JsonObject post) {
        return parse(str(post, "addtime"));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A query parameter of a URL, or "". */
    private static String query(String url, String key) {
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                if (pair.startsWith(key + "=")) {
                    return pair.substring(key.length() + 1);
                }
            }
        }
        return "";
    }
}
