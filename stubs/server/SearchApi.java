/* Stand-in for the app's backend (not to be had here): search endpoints. /mx-search
 * matches the keyword (case-insensitive, anywhere in the text) against the store's games (name,
 * English name), posts (title, content), users (name, intro) and topics (title, brief) and pages the
 * hits ten at a time: type "all" gives the first page of every kind, "1" posts, "2" games, "3" users,
 * "4" topics (the other lists come back empty). /search-tj lists the hot games (best rated) and hot
 * posts (most viewed); /forum-search suggests games whose names match what is typed. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class SearchApi {

    private static final int PAGE = 10;
    private static final int HOT = 5;

    private SearchApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/mx-search", SearchApi::search);
        BackendServer.route(api, "/search-tj", SearchApi::hot);
        BackendServer.route(api, "/forum-search", SearchApi::suggest);
    }

    static Reply search(Request req) {
        String keyword = req.param("keyword").trim();
        String type = req.param("type");
        int page = Math.max(1, req.intParam("page", 1));
        JsonObject me = req.user();
        JsonArray games = new JsonArray();
        JsonArray threads = new JsonArray();
        JsonArray users = new JsonArray();
        JsonArray topics = new JsonArray();
        boolean all = "all".equals(type);
        if (!keyword.isEmpty()) {
            if (all || "2".equals(type)) {
                for (JsonObject g : page(matches("games", keyword, "name", "ename"), all ? 1 : page)) {
                    games.add(game(g));
                }
            }
            if (all || "1".equals(type)) {
                for (JsonObject p : page(matches("posts", keyword, "title", "content"), page)) {
                    threads.add(thread(p));
                }
            }
            if (all || "3".equals(type)) {
                for (JsonObject u : page(matches("users", keyword, "userName", "intro"), all ? 1 : page)) {
                    users.add(user(u, me));
                }
            }
            if (all || "4".equals(type)) {
                for (JsonObject t : page(matches("topics", keyword, "title", "brief"), all ? 1 : page)) {
                    JsonObject topic = new JsonObject();
                    topic.add("id", t.get("id"));
                    topic.add("title", t.get("title"));
                    topic.add("type", t.get("type"));
                    topics.add(topic);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("gameInfo", games);
        data.add("threadInfo", threads);
        data.add("topicInfo", topics);
        data.add("userInfo", users);
        return Reply.ok(data);
    }

    /** oday: the best-rated games; thread: the most-viewed posts; each {id, title}. */
    static Reply hot(Request req) {
        List<JsonObject> games = objects("games");
        games.sort(Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(text(g, "pf"))).reversed());
        List<JsonObject> posts = objects("posts");
        posts.sort(Comparator.comparingInt((JsonObject p) -> p.get("views").getAsInt()).reversed());
        JsonArray oday = new JsonArray();
        for (JsonObject g : games.subList(0, Math.min(HOT, games.size()))) {
            oday.add(pair(text(g, "odayid"), text(g, "name")));
        }
        JsonArray thread = new JsonArray();
        for (JsonObject p : posts.subList(0, Math.min(HOT, posts.size()))) {
            thread.add(pair(text(p, "id"), text(p, "title")));
        }
        JsonObject data = new JsonObject();
        data.add("oday", oday);
        data.add("thread", thread);
        return Reply.ok(data);
    }

    /** The games whose name matches, as {id, odayid, name, icon, subtitle, odaytype, weight}. */
    static Reply suggest(Request req) {
        JsonArray data = new JsonArray();
        List<JsonObject> hits = matches("games", req.param("keyword").trim(), "name", "ename");
        for (JsonObject g : page(hits, Math.max(1, req.intParam("page", 1)))) {
            JsonObject item = new JsonObject();
            item.add("id", g.get("odayid"));
            item.add("odayid", g.get("odayid"));
            item.add("name", g.get("name"));
            item.add("icon", g.get("img"));
            item.add("subtitle", g.get("ename"));
            item.addProperty("odaytype", 1);
            item.addProperty("weight", hits.size() - hits.indexOf(g));
            data.add(item);
        }
        return Reply.ok(data);
    }

    // ---- shapes ----

    static JsonObject game(JsonObject g) {
        JsonObject item = new JsonObject();
        item.add("id", g.get("odayid"));
        item.add("odayid", g.get("odayid"));
        item.add("name", g.get("name"));
        item.add("icon", g.get("img"));
        item.add("saledate", g.get("saledate"));
        item.add("yxpt", new JsonArray());
        JsonArray tags = new JsonArray();
        int n = 0;
        for (JsonElement t : g.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", String.valueOf(++n));
            tag.add("tname", t);
            tags.add(tag);
        }
        item.add("tag", tags);
        return item;
    }

    /** A post as the feeds show it (ThreadInfoData); ceil is the time it was last active. */
    static JsonObject thread(JsonObject p) {
        JsonObject author = BackendServer.store().find("users", "userId", text(p, "uid"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "type", "uid", "anonymity", "title", "content", "addtime", "forumid", "forumname"}) {
            item.addProperty(key, text(p, key));
        }
        item.addProperty("odayid", text(p, "forumid"));
        item.addProperty("username", author == null ? "" : text(author, "userName"));
        item.addProperty("nickname", author == null ? "" : text(author, "userName"));
        item.addProperty("avatar", author == null ? "" : text(author, "avatar"));
        item.addProperty("grade", author == null ? "" : text(author, "grade"));
        item.addProperty("ceil", text(p, "addtime"));
        item.addProperty("replies", text(p, "replies"));
        JsonArray pics = p.has("pics") ? p.getAsJsonArray("pics") : new JsonArray();
        JsonObject topimg = new JsonObject();
        topimg.addProperty("total", pics.size());
        topimg.add("pics", pics);
        item.add("topimg", topimg);
        JsonObject evaluate = new JsonObject();
        evaluate.addProperty("positive", likes("thread", text(p, "id")));
        item.add("evaluate", evaluate);
        JsonArray topic = new JsonArray();
        JsonObject t = BackendServer.store().find("topics", "id", text(p, "topicid"));
        if (t != null) {
            JsonObject chip = new JsonObject();
            chip.add("id", t.get("id"));
            chip.add("title", t.get("title"));
            chip.add("type", t.get("type"));
            topic.add(chip);
        }
        item.add("topic", topic);
        return item;
    }

    /** isfollow: the signed-in user follows this one. */
    static JsonObject user(JsonObject u, JsonObject me) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(u, "userId"));
        item.addProperty("username", text(u, "userName"));
        item.addProperty("uicon", text(u, "avatar"));
        item.addProperty("signature", text(u, "intro"));
        boolean follows = false;
        if (me != null) {
            for (JsonElement e : BackendServer.store().list("follows")) {
                JsonObject f = e.getAsJsonObject();
                follows |= text(f, "uid").equals(text(me, "userId")) && text(f, "followUid").equals(text(u, "userId"));
            }
        }
        item.addProperty("isfollow", follows);
        return item;
    }

    // ---- helpers ----

    /** The items of a list whose given keys contain the keyword, in stored order. */
    static List<JsonObject> matches(String list, String keyword, String... keys) {
        List<JsonObject> hits = new ArrayList<>();
        if (keyword.isEmpty()) {
            return hits;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (JsonObject o : objects(list)) {
            for (String key : keys) {
                if (text(o, key).toLowerCase(Locale.ROOT).contains(k)) {
                    hits.add(o);
                    break;
                }
            }
        }
        return hits;
    }

    private static List<JsonObject> page(List<JsonObject> items, int page) {
        int from = Math.min(items.size(), (page - 1) * PAGE);
        return items.subList(from, Math.min(items.size(), from + PAGE));
    }

    private static int likes(String kind, String id) {
        int n = 0;
        for (JsonElement e : BackendServer.store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (kind.equals(text(like, "kind")) && id.equals(text(like, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> objects(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : BackendServer.store().list(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject pair(String id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
