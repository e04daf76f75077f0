/* Stand-in for the app's backend (not to be had here): the game endpoints. The game
 * tab (/oday-list), the game library with its filters and tags (/alidata/yxklist, /alidata/yxktag),
 * the rankings (/phb/toplist, the Steam sales boards /phb/steamtoplist and /phb/steamtopshow, the
 * Steam online list /oday-search), the hot, well-rated and release-calendar lists (/oday-three), the
 * Steam discounts (/oday-steamphb) and the game collections (/alidata/tjlist, over the config records
 * of id 156); a game's page, its reviews, Steam figures, trainer and community posts; game lists;
 * the cat-repair tab's patches, trainers and hope rankings; the bound Steam account's pages, binding
 * (the Steam sign-in page and the WebView proxy list are outside services: a plain form and one
 * line naming this stand-in stand for them) and unbinding; exploring games; my games and the
 * clock-in summary. Every list is worked out from the store (games, gameTags, mods, steam,
 * steamSellRanks, gameLists, gameComments, collects, likes, posts): sorted, filtered and paged by
 * the parameters sent, with the user's own follows and requests marked. /user-favorite types "1"
 * (follow a game), "2"/"3" (follow its patch / trainer news), "7"/"8"/"9" (ask for a patch, a
 * trainer, an update) and "11" (collect a game list) are answered here through MessageApi. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class GameApi {

    static final String HUB = "api3.gamehub.example";

    private GameApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/oday-list", GameApi::home);
        BackendServer.route(api, "/oday-search", GameApi::steamOnline);
        BackendServer.route(api, "/oday-three", GameApi::three);
        BackendServer.route(api, "/oday-steamphb", GameApi::steamDiscounts);
        BackendServer.route(api, "/phb/toplist", GameApi::rankList);
        BackendServer.route(api, "/phb/steamtoplist", GameApi::steamSellBoards);
        BackendServer.route(api, "/phb/steamtopshow", GameApi::steamSellBoard);
        BackendServer.route(HUB, "/alidata/yxklist", GameApi::library);
        BackendServer.route(HUB, "/alidata/yxktag", GameApi::libraryTags);
        BackendServer.route(HUB, "/alidata/tjlist", GameApi::collection);
        BackendServer.route(api, "/oday-detail", GameApi::detail);
        BackendServer.route(api, "/my-game-time", GameApi::myGameTime);
        BackendServer.route(api, "/follow-state", GameApi::followState);
        BackendServer.route(api, "/xs-comment", GameApi::reviews);
        BackendServer.route(api, "/comment-detail", GameApi::review);
        BackendServer.route(api, "/set-comment", GameApi::writeReview);
        BackendServer.route(api, "/xscomment-del", GameApi::deleteReview);
        BackendServer.route(api, "/oday-dt", GameApi::community);
        BackendServer.route(HUB, "/modclient/moddetail", GameApi::modDetail);
        BackendServer.route(api, "/get-gamelist", GameApi::gameLists);
        BackendServer.route(api, "/sent-gamelist", GameApi::createGameList);
        BackendServer.route(api, "/gamelist-detail", GameApi::gameListDetail);
        BackendServer.route(api, "/sent-gamelist-oday", GameApi::addToGameList);
        BackendServer.route(api, "/del-gamelist-oday", GameApi::removeFromGameList);
        BackendServer.route(api, "/set-gamelist-onlymyself", GameApi::gameListOpen);
        BackendServer.route(api, "/del-gamelist", GameApi::deleteGameList);
        BackendServer.route(api, "/index-mx", GameApi::catRepair);
        BackendServer.route(api, "/mx-more", GameApi::moreMods);
        BackendServer.route(api, "/my-steam", GameApi::mySteam);
        BackendServer.route(api, "/steam-game", GameApi::mySteamGames);
        BackendServer.route(api, "/steam-wish", GameApi::mySteamWishes);
        BackendServer.route(api, "/steam-friend", GameApi::mySteamFriends);
        BackendServer.route(api, "/steam-activity", GameApi::mySteamAchievements);
        BackendServer.route(HUB, "/steam/unbind", GameApi::unbindSteam);
        BackendServer.route(api, "/exploration-game", GameApi::explore);
        BackendServer.route(api, "/my-game", GameApi::myGames);
        BackendServer.route(api, "/mryxdk-stat", GameApi::clockInStats);
        BackendServer.route(api, "/steam-info", GameApi::steamFigures);
        BackendServer.route(HUB, "/js/newproxyconfig.json", GameApi::proxyList);
        BackendServer.route(HUB, "/feedearn/mxtokenexchanger", GameApi::steamTokenExchange);
        BackendServer.route(HUB, "/steam/steamstartup", GameApi::steamStartup);
        BackendServer.route(HUB, "/steam/bind", GameApi::steamBind);
        MessageApi.favorite("1", GameApi::followGame);
        MessageApi.favorite("11", GameApi::collectGameList);
        for (String type : new String[]{"2", "3", "7", "8", "9"}) {
            MessageApi.favorite(type, GameApi::gameRequest);
        }
    }

    // ---- the game tab ----

    /** Coming soon (jqfs), recent hot (jqrm), well rated (hprc), Steam discounts and shop offers. */
    static Reply home(Request req) {
        JsonObject data = new JsonObject();
        JsonArray jqfs = new JsonArray();
        for (JsonObject g : sorted(GameApi::upcoming, byDate())) {
            jqfs.add(brief(g, null));
        }
        JsonArray jqrm = new JsonArray();
        for (JsonObject g : hot()) {
            jqrm.add(brief(g, null));
        }
        JsonArray hprc = new JsonArray();
        for (JsonObject g : wellRated()) {
            hprc.add(brief(g, null));
        }
        data.add("jqfs", first(jqfs, 10));
        data.add("jqrm", first(jqrm, 10));
        data.add("hprc", first(hprc, 10));
        data.add("steamphb", first(discounts(), 6));
        JsonArray zzdz = new JsonArray();
        for (JsonObject g : games()) {
            if (g.has("shop")) {
                JsonObject shop = g.getAsJsonObject("shop");
                JsonObject o = shop.deepCopy();
                o.addProperty("name", s(g, "name"));
                o.addProperty("odayid", s(g, "odayid"));
                o.addProperty("img_src", s(g, "img"));
                zzdz.add(o);
            }
        }
        data.add("zzdz", first(zzdz, 6));
        return Reply.ok(data);
    }

    /** type 2: the Steam online ranking, most players now first, 10 a page. */
    static Reply steamOnline(Request req) {
        JsonObject user = req.user();
        List<JsonObject> list = sorted(g -> i(g, "online") > 0, Comparator.comparingInt((JsonObject g) -> i(g, "online")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject g : page(list, req.intParam("page", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(g, "odayid"));
            o.addProperty("name", s(g, "name"));
            o.addProperty("ename", s(g, "ename"));
            o.addProperty("img", s(g, "img"));
            o.addProperty("time", s(g, "saledate"));
            o.addProperty("tags", String.join(",", strings(g.getAsJsonArray("tags"))));
            o.addProperty("price", s(g, "price"));
            o.addProperty("hits", String.valueOf(i(g, "online")));
            o.addProperty("collect", follows(user, s(g, "odayid")));
            o.addProperty("odayname", s(g, "name"));
            o.addProperty("odayimg", s(g, "img"));
            data.add(o);
        }
        return Reply.ok(data);
    }

    /**
     * three "jqrm" (hot) / "hprc" (well rated), or a platform chosen in the list's filter (its released
     * games, hottest first), 5 a page; with pt, the release calendar by month.
     */
    static Reply three(Request req) {
        JsonObject user = req.user();
        String three = req.param("three");
        int page = req.intParam("page", 1);
        if (req.params.containsKey("pt")) {
            return Reply.ok(calendar(user, req.param("pt"), page));
        }
        List<JsonObject> list;
        if ("jqrm".equals(three)) {
            list = hot();
        } else if ("hprc".equals(three)) {
            list = wellRated();
        } else {
            list = sorted(g -> !upcoming(g) && onPlatform(g, three), byHits());
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : page(list, page, 5)) {
            data.add(brief(g, user));
        }
        return Reply.ok(data);
    }

    /** Steam games on discount, 10 a page. */
    static Reply steamDiscounts(Request req) {
        JsonArray all = discounts();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            list.add(e.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : page(list, req.intParam("page", 1), 10)) {
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** tid 4 new-game popularity, 2 anticipation (not yet out), 3 this year's popularity; 10 a page. */
    static Reply rankList(Request req) {
        JsonObject user = req.user();
        String tid = req.param("tid");
        LocalDate today = LocalDate.now();
        List<JsonObject> list;
        if ("2".equals(tid)) {
            list = sorted(GameApi::upcoming, Comparator.comparingInt(GameApi::wants).reversed());
        } else if ("3".equals(tid)) {
            list = sorted(g -> !upcoming(g) && date(g).getYear() == today.getYear(), byHits());
        } else {
            list = sorted(g -> !upcoming(g) && date(g).isAfter(today.minusYears(1)), byHits());
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : page(list, req.intParam("page", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("odayid", s(g, "odayid"));
            o.addProperty("num", String.valueOf("2".equals(tid) ? wants(g) : i(g, "hits")));
            o.addProperty("img", s(g, "img"));
            o.addProperty("name", s(g, "name"));
            o.addProperty("ename", s(g, "ename"));
            o.add("tag", g.getAsJsonArray("tags").deepCopy());
            o.addProperty("collect", follows(user, s(g, "odayid")));
            data.add(o);
        }
        return Reply.json(data);
    }

    /** The Steam weekly sales boards, newest first, 10 a page, each with its top three. */
    static Reply steamSellBoards(Request req) {
        List<JsonObject> boards = new ArrayList<>();
        for (JsonElement e : store().list("steamSellRanks")) {
            boards.add(e.getAsJsonObject());
        }
        boards.sort(Comparator.comparing((JsonObject b) -> s(b, "sdate")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject b : page(boards, req.intParam("page", 1), 10)) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "title", "bgcolor", "pic"}) {
                o.add(key, b.get(key));
            }
            // the week, in seconds
            o.addProperty("sdate", String.valueOf(LocalDate.parse(s(b, "sdate")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            o.addProperty("edate", String.valueOf(LocalDate.parse(s(b, "edate")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            o.addProperty("type", 1);
            JsonArray top3 = new JsonArray();
            for (JsonObject row : boardGames(b)) {
                if (top3.size() < 3) {
                    top3.add(row);
                }
            }
            o.add("top3", top3);
            data.add(o);
        }
        return Reply.json(data);
    }

    /** One sales board: its page path and the ranked games. */
    static Reply steamSellBoard(Request req) {
        JsonObject b = store().find("steamSellRanks", "id", req.param("tid"));
        if (b == null) {
            return Reply.fail(404, "榜单不存在");
        }
        JsonObject main = new JsonObject();
        main.add("path", b.get("path"));
        JsonObject source = new JsonObject();
        source.add("title", b.get("title"));
        source.add("bcolor", b.get("bgcolor"));
        source.add("bpic", b.get("pic"));
        // the directory groups boards by their bid: 1 PC, 2 console, 3 phone
        source.add("bid", b.get("bid"));
        JsonArray games = new JsonArray();
        for (JsonObject row : boardGames(b)) {
            games.add(row);
        }
        source.add("game", games);
        JsonObject root = new JsonObject();
        root.add("main", main);
        root.add("source", source);
        return Reply.json(root);
    }

    // ---- the game library (找游戏) ----

    /** pt platform, ym "YYYY-MM" or "YYYY-0" (a year) or "", tid tag id, px td/pd/hd; 5 a page. */
    static Reply library(Request req) {
        JsonObject user = req.user();
        String pt = req.param("pt");
        String ym = req.param("ym");
        String tid = req.param("tid");
        String tag = "";
        if (!tid.isEmpty()) {
            JsonObject t = store().find("gameTags", "id", tid);
            tag = t == null ? "\u0000" : s(t, "tname");
        }
        final String tagName = tag;
        Comparator<JsonObject> order;
        if ("pd".equals(req.param("px"))) {
            order = Comparator.comparingDouble((JsonObject g) -> d(g, "pf")).reversed();
        } else if ("hd".equals(req.param("px"))) {
            order = byHits();
        } else {
            // 综合: score and heat together
            order = Comparator.comparingDouble((JsonObject g) -> d(g, "pf") * Math.log(1 + i(g, "hits"))).reversed();
        }
        List<JsonObject> list = sorted(g -> onPlatform(g, pt) && inMonth(g, ym)
                && (tagName.isEmpty() || strings(g.getAsJsonArray("tags")).contains(tagName)), order);
        JsonArray data = new JsonArray();
        for (JsonObject g : page(list, req.intParam("page", 1), 5)) {
            JsonObject o = brief(g, user);
            o.addProperty("content", s(g, "brief"));
            data.add(o);
        }
        return Reply.json(data);
    }

    static Reply libraryTags(Request req) {
        return Reply.json(store().list("gameTags"));
    }

    /** The games of one collection (config record 156, its mxztlist), 5 a page. */
    static Reply collection(Request req) {
        JsonObject user = req.user();
        JsonArray data = new JsonArray();
        JsonElement records = store().object("adRecords").get("156");
        JsonObject record = null;
        if (records != null && records.isJsonArray()) {
            for (JsonElement e : records.getAsJsonArray()) {
                if (s(e.getAsJsonObject(), "id").equals(req.param("id"))) {
                    record = e.getAsJsonObject();
                }
            }
        }
        if (record == null) {
            return Reply.json(data);
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : s(record, "mxztlist").split(",")) {
            JsonObject g = game(id.trim());
            if (g != null) {
                list.add(g);
            }
        }
        for (JsonObject g : page(list, req.intParam("page", 1), 5)) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", s(g, "odayid"));
            o.addProperty("name", s(g, "name"));
            o.addProperty("content", s(g, "brief"));
            o.addProperty("img", s(g, "img"));
            o.addProperty("saledate", String.valueOf(seconds(g)));
            o.addProperty("pfz", s(g, "pf"));
            o.addProperty("collect", follows(user, s(g, "odayid")));
            o.addProperty("hits", String.valueOf(i(g, "hits")));
            o.addProperty("goods", String.valueOf(i(g, "goods")));
            o.add("tag", tagObjects(g));
            o.add("pt", g.getAsJsonArray("platforms").deepCopy());
            o.add("pics", g.getAsJsonArray("pics").deepCopy());
            o.add("fhyx", offer(g));
            data.add(o);
        }
        return Reply.json(data);
    }

    // ---- following a game (/user-favorite type "1") ----

    static Reply followGame(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String id = req.param("entityid");
        if (game(id) == null) {
            return Reply.fail(400, "游戏不存在");
        }
        boolean on = "1".equals(req.param("status"));
        setCollect(user, "game", id, on);
        return Reply.ok(on ? "关注成功" : "已取消关注");
    }

    // ---- a game's page ----

    /** The game page: the game (oday), its prices and points-mall item, pictures, Steam figures, patch and trainer, related games. */
    static Reply detail(Request req) {
        JsonObject g = game(req.param("id"));
        if (g == null) {
            return Reply.fail(404, "游戏不存在");
        }
        String id = s(g, "odayid");
        JsonObject data = new JsonObject();
        JsonObject oday = new JsonObject();
        oday.addProperty("ID", id);
        oday.addProperty("name", s(g, "name"));
        oday.addProperty("ename", s(g, "ename"));
        oday.addProperty("byname", s(g, "ename"));
        oday.addProperty("img", s(g, "img"));
        oday.addProperty("color", color(id));
        oday.addProperty("content", s(g, "brief"));
        oday.addProperty("sentence", s(g, "brief"));
        oday.addProperty("company", s(g, "developer"));
        oday.addProperty("maker", s(g, "developer"));
        oday.addProperty("lang", g.has("lang") ? s(g, "lang") : "简体中文");
        oday.addProperty("pf", s(g, "pf"));
        oday.addProperty("zhpf", score(g));
        oday.addProperty("pfman", topReviews(id).size());
        oday.addProperty("hits", String.valueOf(i(g, "hits")));
        oday.addProperty("steamid", s(g, "steamappid"));
        oday.addProperty("tag", String.join(",", strings(g.getAsJsonArray("tags"))));
        oday.addProperty("classname", String.join(" ", strings(g.getAsJsonArray("tags"))));
        oday.addProperty("newsTag", "");
        String[][] requirements = {{"ZDSys", "Windows 10"}, {"ZDCpu", "Intel Core i3"}, {"ZDMem", "4 GB"}, {"ZDVid", "GTX 750"}, {"ZDHar", "10 GB"},
                {"TJSys", "Windows 11"}, {"TJCpu", "Intel Core i5"}, {"TJMem", "8 GB"}, {"TJVid", "GTX 1060"}, {"TJHar", "10 GB"}};
        for (String[] kv : requirements) {
            oday.addProperty(kv[0], strings(g.getAsJsonArray("platforms")).contains("PC") ? kv[1] : "");
        }
        JsonArray saledate = new JsonArray();
        for (String p : strings(g.getAsJsonArray("platforms"))) {
            JsonObject d = new JsonObject();
            d.addProperty("pt", p);
            d.addProperty("saledate", s(g, "saledate"));
            d.addProperty("select", saledate.size() == 0);
            saledate.add(d);
        }
        oday.add("saledate", saledate);
        // one badge picture per platform, served by the portal (UploadApi.platformIcon)
        JsonArray pticon = new JsonArray();
        for (String p : strings(g.getAsJsonArray("platforms"))) {
            String icon = UploadApi.platformIconUrl(p);
            if (icon != null) {
                pticon.add(icon);
            }
        }
        oday.add("pticon", pticon);
        JsonObject ptprice = new JsonObject();
        JsonObject steam = new JsonObject();
        steam.addProperty("goodId", s(g, "steamappid"));
        steam.addProperty("localPrice", g.has("steamsale") ? s(g.getAsJsonObject("steamsale"), "localPrice") : s(g, "price"));
        steam.addProperty("lowPrice", g.has("steamsale") ? s(g.getAsJsonObject("steamsale"), "localPrice") : s(g, "price"));
        if (strings(g.getAsJsonArray("platforms")).contains("PC") && !upcoming(g)) {
            ptprice.add("steam", steam);
        }
        // the other shops' prices the game holds (epic, switch, xbox)
        if (g.has("prices")) {
            for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("prices").entrySet()) {
                ptprice.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        oday.add("ptprice", ptprice);
        data.add("oday", oday);
        data.add("ptprice", ptprice);
        if (g.has("shop")) {
            JsonObject shop = g.getAsJsonObject("shop");
            JsonObject fhyx = new JsonObject();
            fhyx.add("price", shop.get("price"));
            fhyx.add("old_price", shop.get("old_price"));
            fhyx.add("commodityid", shop.get("goodid"));
            fhyx.add("zk", shop.get("zk"));
            fhyx.addProperty("gameid", id);
            data.add("fhyx", fhyx);
            PostApi.addCoinbuy(data, shop);
        }
        JsonArray tjyx = new JsonArray();
        for (JsonObject other : games()) {
            if (!s(other, "odayid").equals(id) && sharesTag(g, other)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(other, "odayid"));
                o.addProperty("name", s(other, "name"));
                o.addProperty("img", s(other, "img"));
                tjyx.add(o);
            }
        }
        data.add("tjyx", tjyx);
        data.add("video", g.has("videos") ? g.getAsJsonArray("videos").deepCopy() : new JsonArray());
        JsonArray pics = new JsonArray();
        for (String url : strings(g.getAsJsonArray("pics"))) {
            JsonObject o = new JsonObject();
            o.addProperty("img", url);
            pics.add(o);
        }
        data.add("pic", pics);
        if (i(g, "online") > 0) {
            JsonObject stream = new JsonObject();
            stream.addProperty("localPrice", s(steam, "localPrice"));
            stream.addProperty("lowPrice", s(steam, "lowPrice"));
            stream.addProperty("epicprice", "");
            stream.addProperty("play24HourPeak", String.valueOf(i(g, "peak24")));
            stream.addProperty("playRightNow", String.valueOf(i(g, "online")));
            stream.addProperty("positiveReviewsPer", i(g, "goods") + "%");
            stream.addProperty("avg30DayPeople", String.valueOf(i(g, "avg30")));
            data.add("newSteam", stream);
        }
        JsonObject mxinfo = new JsonObject();
        for (String kind : new String[]{"lmao", "yixiu"}) {
            JsonObject mod = mod(id, kind);
            if (mod != null) {
                JsonObject m = new JsonObject();
                m.addProperty("id", s(mod, "id"));
                m.addProperty("num", s(mod, "num"));
                m.addProperty("uptime", s(mod, "uptime"));
                m.addProperty("supversion", s(mod, "supversion"));
                mxinfo.add(kind, m);
            }
        }
        data.add("mxinfo", mxinfo);
        // its tools: the tool record (config record 119) of the game
        JsonElement tools = store().object("adRecords").get("119");
        if (tools != null && tools.isJsonArray()) {
            for (JsonElement e : tools.getAsJsonArray()) {
                if (s(e.getAsJsonObject(), "xbid").equals(id)) {
                    data.add("gongju", e.getAsJsonObject().deepCopy());
                }
            }
        }
        return Reply.ok(data);
    }

    /** The signed-in user's Steam play time of the game, in hours ("0.00" when none). */
    static Reply myGameTime(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int minutes = 0;
        JsonObject steam = store().find("steam", "uid", user.get("userId").getAsString());
        if (steam != null) {
            for (JsonElement e : steam.getAsJsonArray("games")) {
                if (s(e.getAsJsonObject(), "odayid").equals(req.param("id"))) {
                    minutes = i(e.getAsJsonObject(), "playtime_forever");
                }
            }
        }
        return Reply.ok(String.format("%.2f", minutes / 60.0));
    }

    /** What the user holds on the game: follow (oday), requests, patch and trainer news, and own review. */
    static Reply followState(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String id = req.param("oDayId");
        JsonObject data = new JsonObject();
        data.addProperty("oday", collected(user, "game", id) ? 1 : 0);
        data.addProperty("qiuhanhua", collected(user, "hopeChinese", id) ? 1 : 0);
        data.addProperty("qiuxiugai", collected(user, "hopeTrainer", id) ? 1 : 0);
        data.addProperty("qiugengxin", collected(user, "hopeUpdate", id) ? 1 : 0);
        data.addProperty("lmao", collected(user, "lmao", id) ? 1 : 0);
        data.addProperty("yixiu", collected(user, "yixiu", id) ? 1 : 0);
        JsonObject mine = ownReview(user, id);
        if (mine != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i(mine, "id"));
            c.addProperty("content", s(mine, "content"));
            c.addProperty("iswan", i(mine, "iswan"));
            c.addProperty("star", i(mine, "score"));
            c.addProperty("playpt", s(mine, "playpt"));
            data.add("comment", c);
        }
        return Reply.ok(data);
    }

    /** A game's reviews: order com (most liked), new, hot (most replied); 10 a page. */
    static Reply reviews(Request req) {
        JsonObject g = game(req.param("conid"));
        if (g == null) {
            return Reply.fail(404, "游戏不存在");
        }
        List<JsonObject> list = topReviews(s(g, "odayid"));
        String order = req.param("order");
        if ("new".equals(order)) {
            list.sort(Comparator.comparingLong((JsonObject c) -> Long.parseLong(s(c, "addtime"))).reversed());
        } else if ("hot".equals(order)) {
            list.sort(Comparator.comparingInt((JsonObject c) -> replies(s(c, "id")).size()).reversed());
        } else {
            list.sort(Comparator.comparingInt((JsonObject c) -> i(c, "ding")).reversed());
        }
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("name", s(g, "name"));
        info.addProperty("zhpf", score(g));
        data.add("odayInfo", info);
        data.addProperty("totalpage", (list.size() + 9) / 10);
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(list, req.intParam("page", 1), 10)) {
            rows.add(reviewItem(c));
        }
        data.add("odayComment", rows);
        return Reply.ok(data);
    }

    /** One review with its game. */
    static Reply review(Request req) {
        JsonObject c = store().find("gameComments", "id", req.param("commentid"));
        if (c == null) {
            return Reply.fail(404, "该点评不存在");
        }
        JsonObject g = game(s(c, "odayid"));
        JsonObject data = new JsonObject();
        data.add("comment", reviewItem(c));
        JsonObject oday = new JsonObject();
        oday.addProperty("id", s(g, "odayid"));
        oday.addProperty("name", s(g, "name"));
        oday.addProperty("img", s(g, "img"));
        oday.addProperty("zhpf", score(g));
        oday.add("tag", tagObjects(g));
        data.add("oday", oday);
        return Reply.ok(data);
    }

    /**
     * Writes the user's review of a game (content, star, iswan, playpt), marks want/played alone
     * (iswan, empty content), or with rootid/parentid/commentid replies to a review.
     */
    static Reply writeReview(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject g = game(req.param("conid"));
        if (g == null) {
            return Reply.fail(404, "游戏不存在");
        }
        String content = req.param("content").trim();
        // a reply names its review by rootid, or by parentid when it answers the review itself
        String root = "";
        for (String key : new String[]{"rootid", "parentid", "commentid"}) {
            if (!req.param(key).isEmpty() && !"0".equals(req.param(key))) {
                root = req.param(key);
                break;
            }
        }
        JsonArray list = store().list("gameComments");
        if (!root.isEmpty() && !"0".equals(root)) {
            if (content.isEmpty()) {
                return Reply.fail(400, "请输入回复内容");
            }
            if (store().find("gameComments", "id", root) == null) {
                return Reply.fail(404, "该点评不存在");
            }
            JsonObject reply = newReview(user, g);
            reply.addProperty("rootid", root);
            reply.addProperty("hfid", req.param("hfid"));
            reply.addProperty("content", content);
            list.add(reply);
            return Reply.ok("回复成功");
        }
        String iswan = req.param("iswan");
        if (content.isEmpty() && iswan.isEmpty()) {
            return Reply.fail(400, "请输入点评内容");
        }
        JsonObject mine = ownReview(user, s(g, "odayid"));
        if (mine == null) {
            mine = newReview(user, g);
            list.add(mine);
        }
        if (!iswan.isEmpty()) {
            mine.addProperty("iswan", iswan);
        }
        if (!content.isEmpty()) {
            mine.addProperty("content", content);
            mine.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        }
        if (!req.param("star").isEmpty()) {
            mine.addProperty("score", req.param("star"));
        }
        if (req.params.containsKey("playpt")) {
            mine.addProperty("playpt", req.param("playpt"));
        }
        return Reply.ok(content.isEmpty() ? "标记成功" : "点评成功");
    }

    /** The author deletes a review (and its replies). */
    static Reply deleteReview(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject c = store().find("gameComments", "id", req.param("id"));
        if (c == null) {
            return Reply.fail(404, "该点评不存在");
        }
        if (c.get("uid").getAsInt() != user.get("userId").getAsInt()) {
            return Reply.fail(403, "只能删除自己的点评");
        }
        JsonArray list = store().list("gameComments");
        for (int k = list.size() - 1; k >= 0; k--) {
            JsonObject o = list.get(k).getAsJsonObject();
            if (o == c || s(o, "rootid").equals(s(c, "id"))) {
                list.remove(k);
            }
        }
        return Reply.ok("删除成功", "删除成功");
    }

    /** The posts about a game (forumid), order new / hot (most liked) / com (most commented); 10 a page. */
    static Reply community(Request req) {
        String id = req.param("id");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : store().list("posts")) {
            if (s(e.getAsJsonObject(), "forumid").equals(id)) {
                posts.add(e.getAsJsonObject());
            }
        }
        String order = req.param("order");
        if ("new".equals(order)) {
            posts.sort(Comparator.comparingLong((JsonObject p) -> Long.parseLong(s(p, "addtime"))).reversed());
        } else if ("hot".equals(order)) {
            posts.sort(Comparator.comparingInt((JsonObject p) -> i(p, "ceil")).reversed());
        } else {
            posts.sort(Comparator.comparingInt((JsonObject p) -> i(p, "replies")).reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page(posts, req.intParam("page", 1), 10)) {
            JsonObject row = HomeApi.thread(p);
            // a game's 广场 row shows addtime as sent: a date, not seconds
            row.addProperty("addtime", Instant.ofEpochSecond(Long.parseLong(s(p, "addtime")))
                    .atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("threadList", list);
        return Reply.ok(data);
    }

    /** A trainer (mods list, kind "yixiu"): its game and its versions, newest first; status 1. */
    static Reply modDetail(Request req) {
        JsonObject mod = store().find("mods", "id", req.param("id"));
        JsonObject root = new JsonObject();
        if (mod == null) {
            root.addProperty("status", 0);
            root.addProperty("msg", "修改器不存在");
            return Reply.json(root);
        }
        JsonObject g = game(s(mod, "odayid"));
        JsonObject info = new JsonObject();
        info.addProperty("id", s(mod, "id"));
        info.addProperty("uptime", s(mod, "uptime"));
        info.addProperty("curmd5Path", "");
        info.addProperty("keyword", s(g, "name"));
        info.addProperty("game", s(g, "ename"));
        info.addProperty("pic1", s(g, "img"));
        info.addProperty("exe", s(mod, "exe"));
        JsonObject data = new JsonObject();
        data.add("gameinfo", info);
        data.add("modlist", mod.has("versions") ? mod.getAsJsonArray("versions").deepCopy() : new JsonArray());
        root.addProperty("status", 1);
        root.addProperty("msg", "ok");
        root.add("data", data);
        return Reply.json(root);
    }

    /**
     * /user-favorite types "2" follow the Chinese patch's news, "3" the trainer's news, "7" ask for a
     * Chinese patch, "8" ask for a trainer, "9" ask for a trainer update. A request with usereel "1"
     * spends one of the user's boosts (reelnum) and counts three times.
     */
    static Reply gameRequest(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String type = req.param("type");
        String id = req.param("entityid");
        if (game(id) == null) {
            return Reply.fail(400, "游戏不存在");
        }
        String kind = "2".equals(type) ? "lmao" : "3".equals(type) ? "yixiu" : "7".equals(type) ? "hopeChinese"
                : "8".equals(type) ? "hopeTrainer" : "hopeUpdate";
        boolean on = "1".equals(req.param("status"));
        boolean boost = on && "1".equals(req.param("usereel"));
        if (boost) {
            int reels = i(user, "reelnum");
            if (reels <= 0) {
                return Reply.fail(400, "加速次数不足");
            }
            user.addProperty("reelnum", String.valueOf(reels - 1));
        }
        setCollect(user, kind, id, on);
        if (boost) {
            JsonArray list = store().list("collects");
            list.get(list.size() - 1).getAsJsonObject().addProperty("boost", true);
        }
        if ("2".equals(type) || "3".equals(type)) {
            return Reply.ok(on ? "关注成功" : "已取消关注");
        }
        return Reply.ok(on ? (boost ? "期望已加速" : "已提交期望") : "已取消期望");
    }

    static JsonObject mod(String odayid, String kind) {
        for (JsonElement e : store().list("mods")) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, "odayid").equals(odayid) && s(m, "kind").equals(kind)) {
                return m;
            }
        }
        return null;
    }

    /** How many want this (a boosted request counts three times). */
    static int hopes(String kind, String id) {
        int n = 0;
        for (JsonElement e : store().list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (kind.equals(s(c, "kind")) && id.equals(s(c, "id"))) {
                n += c.has("boost") && c.get("boost").getAsBoolean() ? 3 : 1;
            }
        }
        return n;
    }

    /** The top-level reviews of a game that have text. */
    static List<JsonObject> topReviews(String odayid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store().list("gameComments")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "odayid").equals(odayid) && (s(c, "rootid").isEmpty() || "0".equals(s(c, "rootid")))
                    && !s(c, "content").isEmpty()) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<JsonObject> replies(String reviewId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store().list("gameComments")) {
            if (s(e.getAsJsonObject(), "rootid").equals(reviewId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject ownReview(JsonObject user, String odayid) {
        for (JsonElement e : store().list("gameComments")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "odayid").equals(odayid) && c.get("uid").getAsInt() == user.get("userId").getAsInt()
                    && (s(c, "rootid").isEmpty() || "0".equals(s(c, "rootid")))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject newReview(JsonObject user, JsonObject g) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store().nextId("gameComments", "id")));
        c.addProperty("odayid", s(g, "odayid"));
        c.add("uid", user.get("userId"));
        c.addProperty("rootid", "0");
        c.addProperty("content", "");
        // "0": no score (as the app reads a star)
        c.addProperty("score", "0");
        c.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        c.addProperty("ding", 0);
        return c;
    }

    private static JsonObject reviewItem(JsonObject c) {
        JsonObject author = store().find("users", "userId", c.get("uid").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("rootid", c.has("rootid") ? s(c, "rootid") : "0");
        o.addProperty("uid", c.get("uid").getAsString());
        o.addProperty("uname", author == null ? "" : s(author, "userName"));
        o.addProperty("avatar", author == null ? "" : s(author, "avatar"));
        o.addProperty("grade", author == null ? "1" : String.valueOf(i(author, "grade")));
        o.addProperty("content", s(c, "content"));
        o.addProperty("addtime", s(c, "addtime"));
        o.addProperty("replies", String.valueOf(replies(s(c, "id")).size()));
        o.addProperty("num", String.valueOf(replies(s(c, "id")).size()));
        o.addProperty("ding", String.valueOf(i(c, "ding")));
        o.addProperty("cai", "0");
        o.addProperty("dashang", "0");
        o.addProperty("star", s(c, "score"));
        o.addProperty("iswan", c.has("iswan") ? s(c, "iswan") : "2");
        o.addProperty("playpt", s(c, "playpt"));
        o.addProperty("playtime", "");
        return o;
    }

    /** The players' score: the mean of the review scores (out of 10), else the stored score. */
    static String score(JsonObject g) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : topReviews(s(g, "odayid"))) {
            if (d(c, "score") > 0) {
                sum += d(c, "score");
                n++;
            }
        }
        return n == 0 ? s(g, "pf") : String.format("%.1f", sum / n);
    }

    private static boolean sharesTag(JsonObject a, JsonObject b) {
        for (String t : strings(a.getAsJsonArray("tags"))) {
            if (strings(b.getAsJsonArray("tags")).contains(t)) {
                return true;
            }
        }
        return false;
    }

    /** A dark page colour made from the id. */
    private static String color(String id) {
        int h = Math.abs(id.hashCode());
        return String.format("#%02x%02x%02x", 30 + h % 50, 40 + (h / 50) % 50, 60 + (h / 2500) % 60);
    }

    // ---- game lists (游戏单) ----

    /** uid "" all public lists, else that user's (private ones only for their owner); order hot / new; 10 a page. */
    static Reply gameLists(Request req) {
        JsonObject user = req.user();
        String uid = req.param("uid");
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement e : store().list("gameLists")) {
            JsonObject l = e.getAsJsonObject();
            boolean mine = user != null && l.get("uid").getAsInt() == user.get("userId").getAsInt();
            if ((uid.isEmpty() || uid.equals(l.get("uid").getAsString())) && (mine || !"1".equals(s(l, "onlymyself")))) {
                lists.add(l);
            }
        }
        if ("new".equals(req.param("order"))) {
            lists.sort(Comparator.comparingLong((JsonObject l) -> Long.parseLong(s(l, "addtime"))).reversed());
        } else {
            lists.sort(Comparator.comparingInt((JsonObject l) -> likes("gamelistZan", s(l, "id"))).reversed());
        }
        JsonArray data = new JsonArray();
        for (JsonObject l : page(lists, req.intParam("page", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(l, "id"));
            o.addProperty("uid", l.get("uid").getAsString());
            o.addProperty("glname", s(l, "glname"));
            o.addProperty("glimg", s(l, "glimg"));
            o.addProperty("glcon", s(l, "glcon"));
            o.addProperty("zan", String.valueOf(likes("gamelistZan", s(l, "id"))));
            o.addProperty("fav", String.valueOf(hopes("gamelist", s(l, "id"))));
            o.addProperty("addtime", s(l, "addtime"));
            o.addProperty("iszan", liked(user, "gamelistZan", s(l, "id")));
            o.addProperty("onlymyself", s(l, "onlymyself"));
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** Creates a list (glname required, glimg the uploaded cover); data is its id. */
    static Reply createGameList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (req.param("glname").trim().isEmpty()) {
            return Reply.fail(400, "请输入标题");
        }
        JsonObject l = new JsonObject();
        String id = String.valueOf(store().nextId("gameLists", "id"));
        l.addProperty("id", id);
        l.add("uid", user.get("userId"));
        l.addProperty("glname", req.param("glname").trim());
        l.addProperty("glcon", req.param("glcon").trim());
        l.addProperty("glimg", req.param("glimg"));
        l.add("games", new JsonArray());
        l.addProperty("onlymyself", "0");
        l.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        l.addProperty("zan", 0);
        store().list("gameLists").add(l);
        return Reply.ok(id, "创建成功");
    }

    /** A list with its owner and games; a private list only for its owner. */
    static Reply gameListDetail(Request req) {
        JsonObject user = req.user();
        JsonObject l = store().find("gameLists", "id", req.param("id"));
        if (l == null || ("1".equals(s(l, "onlymyself")) && !owns(user, l))) {
            return Reply.fail(404, "游戏单不存在或未公开");
        }
        JsonObject info = new JsonObject();
        info.addProperty("uid", l.get("uid").getAsString());
        for (String key : new String[]{"glname", "glimg", "glcon", "addtime", "onlymyself"}) {
            info.addProperty(key, s(l, key));
        }
        JsonObject owner = store().find("users", "userId", l.get("uid").getAsString());
        JsonObject u = new JsonObject();
        u.addProperty("uid", l.get("uid").getAsString());
        u.addProperty("username", owner == null ? "" : s(owner, "userName"));
        u.addProperty("avatar", owner == null ? "" : s(owner, "avatar"));
        boolean fans = false;
        if (user != null) {
            for (JsonElement e : store().list("follows")) {
                JsonObject f = e.getAsJsonObject();
                fans |= f.get("uid").getAsInt() == user.get("userId").getAsInt() && f.get("followUid").getAsInt() == l.get("uid").getAsInt();
            }
        }
        u.addProperty("isfcs", fans);
        JsonArray games = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("games")) {
            String oid = e.isJsonObject() ? s(e.getAsJsonObject(), "oid") : e.getAsString();
            JsonObject g = game(oid);
            if (g == null) {
                continue;
            }
            JsonObject oday = brief(g, user);
            oday.addProperty("classname", String.join(" ", strings(g.getAsJsonArray("tags"))));
            oday.addProperty("sentence", s(g, "brief"));
            oday.addProperty("salept", String.join("/", strings(g.getAsJsonArray("platforms"))));
            oday.addProperty("saledate", s(g, "saledate"));
            JsonObject mine = user == null ? null : ownReview(user, oid);
            oday.addProperty("iswan", mine == null || !mine.has("iswan") ? "" : s(mine, "iswan"));
            JsonObject row = new JsonObject();
            row.addProperty("ocon", e.isJsonObject() ? s(e.getAsJsonObject(), "ocon") : "");
            row.add("oday", oday);
            games.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("user", u);
        data.add("game", games);
        data.addProperty("isfav", collected(user, "gamelist", s(l, "id")));
        data.addProperty("iszan", liked(user, "gamelistZan", s(l, "id")));
        return Reply.ok(data);
    }

    /** The owner adds games (oid: one id or several, comma-separated) with a reason (ocon). */
    static Reply addToGameList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject l = store().find("gameLists", "id", req.param("glid"));
        if (l == null || !owns(user, l)) {
            return Reply.fail(403, "只能编辑自己的游戏单");
        }
        JsonArray games = l.getAsJsonArray("games");
        int added = 0;
        int reasons = 0;
        for (String oid : req.param("oid").split(",")) {
            oid = oid.trim();
            if (oid.isEmpty() || game(oid) == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("oid", oid);
            row.addProperty("ocon", req.param("ocon"));
            int k = inList(l, oid);
            if (k < 0) {
                games.add(row);
                added++;
            } else if (!req.param("ocon").isEmpty()) {
                // a game already in the list takes the reason given
                games.set(k, row);
                reasons++;
            }
        }
        return added + reasons == 0 ? Reply.fail(400, "游戏已在游戏单中") : Reply.ok(added > 0 ? "加入成功" : "推荐语已保存");
    }

    static Reply removeFromGameList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject l = store().find("gameLists", "id", req.param("glid"));
        if (l == null || !owns(user, l)) {
            return Reply.fail(403, "只能编辑自己的游戏单");
        }
        int k = inList(l, req.param("oid"));
        if (k < 0) {
            return Reply.fail(400, "游戏不在游戏单中");
        }
        l.getAsJsonArray("games").remove(k);
        return Reply.ok("移除成功");
    }

    /** onlymyself "1" private, "0" public. */
    static Reply gameListOpen(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject l = store().find("gameLists", "id", req.param("glid"));
        if (l == null || !owns(user, l)) {
            return Reply.fail(403, "只能编辑自己的游戏单");
        }
        boolean hide = "1".equals(req.param("onlymyself"));
        l.addProperty("onlymyself", hide ? "1" : "0");
        return Reply.ok(hide ? "已设为仅自己可见" : "已公开");
    }

    static Reply deleteGameList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject l = store().find("gameLists", "id", req.param("glid"));
        if (l == null || !owns(user, l)) {
            return Reply.fail(403, "只能删除自己的游戏单");
        }
        store().list("gameLists").remove(l);
        return Reply.ok("删除成功");
    }

    /** /user-favorite type "11": collect a game list. */
    static Reply collectGameList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String id = req.param("entityid");
        if (store().find("gameLists", "id", id) == null) {
            return Reply.fail(400, "游戏单不存在");
        }
        boolean on = "1".equals(req.param("status"));
        setCollect(user, "gamelist", id, on);
        return Reply.ok(on ? "收藏成功" : "已取消收藏");
    }

    private static boolean owns(JsonObject user, JsonObject list) {
        return user != null && list.get("uid").getAsInt() == user.get("userId").getAsInt();
    }

    private static int inList(JsonObject list, String oid) {
        JsonArray games = list.getAsJsonArray("games");
        for (int k = 0; k < games.size(); k++) {
            JsonElement e = games.get(k);
            if (oid.equals(e.isJsonObject() ? s(e.getAsJsonObject(), "oid") : e.getAsString())) {
                return k;
            }
        }
        return -1;
    }

    /** Likes of this kind on this id (the store's likes, as /mx-evaluate keeps them). */
    static int likes(String kind, String id) {
        int n = 0;
        for (JsonElement e : store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (kind.equals(s(like, "kind")) && id.equals(s(like, "id"))) {
                n++;
            }
        }
        return n;
    }

    static boolean liked(JsonObject user, String kind, String id) {
        if (user == null) {
            return false;
        }
        for (JsonElement e : store().list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (kind.equals(s(like, "kind")) && id.equals(s(like, "id")) && like.get("uid").getAsInt() == user.get("userId").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    // ---- the cat-repair tab (patches and trainers) ----

    /** Latest patches and trainers, the user's recently used trainers, and the two hope rankings. */
    static Reply catRepair(Request req) {
        JsonObject user = req.user();
        JsonObject data = new JsonObject();
        data.add("lmaoList", first(modList(user, "lmao"), 6));
        data.add("yixiuList", first(modList(user, "yixiu"), 6));
        JsonArray last = new JsonArray();
        for (JsonObject m : modsByTime(null)) {
            JsonObject g = game(s(m, "odayid"));
            JsonObject o = modItem(user, m, g);
            o.addProperty("type", "lmao".equals(s(m, "kind")) ? "laomao" : "yixiu");
            o.addProperty("crosspic", strings(g.getAsJsonArray("pics")).isEmpty() ? s(g, "img") : strings(g.getAsJsonArray("pics")).get(0));
            o.addProperty("pxtime", String.valueOf(modDate(m).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            last.add(o);
        }
        data.add("lastupdate", first(last, 10));
        JsonArray used = new JsonArray();
        if (user != null) {
            for (JsonElement e : store().list("recentUse")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject m = store().find("mods", "id", s(r, "modid"));
                if (r.get("uid").getAsInt() != user.get("userId").getAsInt() || m == null) {
                    continue;
                }
                JsonObject g = game(s(m, "odayid"));
                JsonObject o = new JsonObject();
                o.addProperty("oid", s(g, "odayid"));
                o.addProperty("gid", s(m, "id"));
                o.addProperty("game", s(g, "name"));
                o.addProperty("ename", s(g, "ename"));
                o.addProperty("pic", s(g, "img"));
                o.addProperty("uptime", s(m, "uptime"));
                o.addProperty("version", s(m, "supversion"));
                o.addProperty("collect", follows(user, s(g, "odayid")));
                used.add(o);
            }
        }
        data.add("usergame", used);
        data.add("hanhuaHope", first(hopeList(user, "hopeChinese"), 10));
        data.add("modHope", first(hopeList(user, "hopeTrainer"), 10));
        return Reply.ok(data);
    }

    /** More patches (type "1") or trainers ("2"), newest first, 10 a page. */
    static Reply moreMods(Request req) {
        JsonObject user = req.user();
        JsonArray all = modList(user, "2".equals(req.param("type")) ? "yixiu" : "lmao");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            list.add(e.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : page(list, req.intParam("page", 1), 10)) {
            data.add(o);
        }
        return Reply.ok(data);
    }

    private static JsonArray modList(JsonObject user, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject m : modsByTime(kind)) {
            list.add(modItem(user, m, game(s(m, "odayid"))));
        }
        return list;
    }

    /** The mods of a kind (or all), newest first. */
    private static List<JsonObject> modsByTime(String kind) {
        List<JsonObject> mods = new ArrayList<>();
        for (JsonElement e : store().list("mods")) {
            JsonObject m = e.getAsJsonObject();
            if ((kind == null || kind.equals(s(m, "kind"))) && game(s(m, "odayid")) != null) {
                mods.add(m);
            }
        }
        mods.sort(Comparator.comparing(GameApi::modDate).reversed());
        return mods;
    }

    /** A mod's date: its uptime, in seconds or as yyyy-MM-dd. */
    private static LocalDate modDate(JsonObject m) {
        String t = s(m, "uptime");
        if (t.matches("\\d+")) {
            return java.time.Instant.ofEpochSecond(Long.parseLong(t)).atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return LocalDate.parse(t);
    }

    private static JsonObject modItem(JsonObject user, JsonObject m, JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(g, "odayid"));
        o.addProperty("name", s(g, "name"));
        o.addProperty("ename", s(g, "ename"));
        o.addProperty("publishtime", modDate(m).toString());
        o.addProperty("version", s(m, "supversion"));
        o.addProperty("verticalpic", s(g, "img"));
        o.addProperty("tag9", String.join(",", strings(g.getAsJsonArray("tags"))));
        o.addProperty("num", s(m, "num"));
        o.addProperty("collect", follows(user, s(g, "odayid")));
        return o;
    }

    /**
     * The games still without a Chinese patch (hopeChinese: neither Chinese nor a patch) or without
     * a trainer (hopeTrainer), most wanted first.
     */
    private static JsonArray hopeList(JsonObject user, String kind) {
        boolean chinese = "hopeChinese".equals(kind);
        List<JsonObject> list = sorted(g -> chinese ? !s(g, "lang").contains("中文") && g.has("lang") && mod(s(g, "odayid"), "lmao") == null
                        : mod(s(g, "odayid"), "yixiu") == null,
                Comparator.comparingInt((JsonObject g) -> hopes(kind, s(g, "odayid"))).reversed());
        JsonArray out = new JsonArray();
        int top = 0;
        for (JsonObject g : list) {
            JsonObject o = new JsonObject();
            o.addProperty("top", ++top);
            o.addProperty("id", s(g, "odayid"));
            o.addProperty("name", s(g, "name"));
            o.addProperty("ename", s(g, "ename"));
            o.addProperty("hopenum", String.valueOf(hopes(kind, s(g, "odayid"))));
            o.addProperty("tag9", String.join(",", strings(g.getAsJsonArray("tags"))));
            o.addProperty("verticalpic", s(g, "img"));
            o.addProperty("collect", collected(user, kind, s(g, "odayid")));
            // not yet a game with a trainer: the button asks for one ("8")
            o.addProperty("upload", false);
            o.addProperty("uptime", s(g, "saledate"));
            o.addProperty("isgame", false);
            out.add(o);
        }
        return out;
    }

    // ---- Steam (the user's bound Steam account, from the store's steam records) ----

    /** The Steam record of the signed-in user, or null (not signed in, or no Steam bound). */
    private static JsonObject steamOf(JsonObject user) {
        if (user == null || s(user, "steamid").isEmpty()) {
            return null;
        }
        for (JsonElement e : store().list("steam")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("uid").getAsInt() == user.get("userId").getAsInt() && s(st, "steamid").equals(s(user, "steamid"))) {
                return st;
            }
        }
        return null;
    }

    private static Reply noSteam(JsonObject user) {
        return user == null ? Reply.notLoggedIn() : Reply.fail(400, "请先绑定Steam账号");
    }

    /** The overview: profile, games and play time, wishes, achievements, friends, value and the two distributions. */
    static Reply mySteam(Request req) {
        JsonObject user = req.user();
        JsonObject st = steamOf(user);
        if (st == null) {
            return noSteam(user);
        }
        JsonObject data = new JsonObject();
        JsonObject base = new JsonObject();
        for (String key : new String[]{"avatarfull", "personaname", "level", "loccountrycode", "timecreated"}) {
            base.addProperty(key, s(st, key));
        }
        base.addProperty("gameage", i(st, "gameage"));
        base.addProperty("countrylogo", "https://" + Store.FILE_HOST + "/pic/flag-" + s(st, "loccountrycode").toLowerCase() + ".png");
        data.add("baseinfo", base);
        JsonArray games = steamGames(st);
        int minutes = 0;
        double value = 0;
        for (JsonElement e : st.getAsJsonArray("games")) {
            minutes += i(e.getAsJsonObject(), "playtime_forever");
            value += d(e.getAsJsonObject(), "price");
        }
        JsonObject gameinfo = new JsonObject();
        gameinfo.addProperty("gamenum", games.size());
        gameinfo.addProperty("playtime", String.valueOf(minutes / 60));
        gameinfo.add("mygame", first(games, 4));
        data.add("gameinfo", gameinfo);
        JsonArray wishes = steamWishes(st);
        JsonObject wishinfo = new JsonObject();
        wishinfo.addProperty("wishnum", wishes.size());
        wishinfo.add("mywish", first(wishes, 4));
        data.add("wishinfo", wishinfo);
        JsonArray achieve = new JsonArray();
        for (JsonElement e : games) {
            JsonObject g = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.add("appid", g.get("appid"));
            a.addProperty("description", g.get("name").getAsString() + " " + g.get("completenum").getAsInt() + "/" + g.get("sumnum").getAsInt());
            a.addProperty("apiname", g.get("name").getAsString());
            a.addProperty("achieved", String.valueOf(g.get("completenum").getAsInt()));
            a.add("img_logo_url", g.get("img_logo_url"));
            a.add("completeprecent", g.get("completeprecent"));
            a.addProperty("ismod", 0);
            achieve.add(a);
        }
        data.add("myachieve", achieve);
        data.addProperty("gameprice", String.format("%.0f", value));
        data.add("myfriend", steamFriends(st));
        // the library by play time and by price
        int[] byTime = new int[4];
        int[] byPrice = new int[4];
        for (JsonElement e : st.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            int h = i(g, "playtime_forever") / 60;
            byTime[h < 10 ? 0 : h < 50 ? 1 : h < 100 ? 2 : 3]++;
            double p = d(g, "price");
            byPrice[p == 0 ? 0 : p < 50 ? 1 : p < 100 ? 2 : 3]++;
        }
        JsonObject curve = new JsonObject();
        curve.add("curveTimeX", array("<10h", "10-50h", "50-100h", ">100h"));
        curve.add("curveTimeY", counts(byTime));
        curve.add("curveTimeBight", counts(byTime));
        curve.add("curvePriceX", array("免费", "<50元", "50-100元", ">100元"));
        curve.add("curvePriceY", counts(byPrice));
        curve.add("curvePriceBight", counts(byPrice));
        data.add("curveinfo", curve);
        return Reply.ok(data);
    }

    /** The user's Steam games, most played first, 10 a page. */
    static Reply mySteamGames(Request req) {
        JsonObject user = req.user();
        JsonObject st = steamOf(user);
        if (st == null) {
            return noSteam(user);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : steamGames(st)) {
            list.add(e.getAsJsonObject());
        }
        List<JsonObject> rows = page(list, req.intParam("page", 1), 10);
        if (rows.isEmpty() && req.intParam("page", 1) > 1) {
            return Reply.fail(404, "没有更多了");
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : rows) {
            data.add(o);
        }
        return Reply.ok(data);
    }

    static Reply mySteamWishes(Request req) {
        JsonObject user = req.user();
        JsonObject st = steamOf(user);
        return st == null ? noSteam(user) : Reply.ok(steamWishes(st));
    }

    static Reply mySteamFriends(Request req) {
        JsonObject user = req.user();
        JsonObject st = steamOf(user);
        return st == null ? noSteam(user) : Reply.ok(steamFriends(st));
    }

    /** The achievements of each game (action "list"), with the totals. */
    static Reply mySteamAchievements(Request req) {
        JsonObject user = req.user();
        JsonObject st = steamOf(user);
        if (st == null) {
            return noSteam(user);
        }
        int sum = 0;
        int done = 0;
        int perfect = 0;
        JsonArray list = steamGames(st);
        for (JsonElement e : list) {
            JsonObject g = e.getAsJsonObject();
            sum += g.get("sumnum").getAsInt();
            done += g.get("completenum").getAsInt();
            perfect += g.get("sumnum").getAsInt() > 0 && g.get("sumnum").getAsInt() == g.get("completenum").getAsInt() ? 1 : 0;
        }
        JsonObject collect = new JsonObject();
        collect.addProperty("sumnum", sum);
        collect.addProperty("completenum", done);
        collect.addProperty("completeprecent", sum == 0 ? 0 : done * 100 / sum);
        collect.addProperty("perfect", String.valueOf(perfect));
        JsonObject data = new JsonObject();
        data.add("collect", collect);
        data.add("list", pageArray(list, req.intParam("page", 1)));
        return Reply.ok(data);
    }

    /** Unbinds the user's Steam account: the Steam id and its record go. */
    static Reply unbindSteam(Request req) {
        JsonObject user = req.user();
        JsonObject root = new JsonObject();
        if (user == null || s(user, "steamid").isEmpty()) {
            root.addProperty("status", 0);
            root.addProperty("msg", user == null ? "请先登录" : "尚未绑定Steam账号");
            return Reply.json(root);
        }
        JsonObject st = steamOf(user);
        if (st != null) {
            store().list("steam").remove(st);
        }
        user.addProperty("steamid", "");
        root.addProperty("status", 1);
        root.addProperty("msg", "解除绑定成功");
        return Reply.json(root);
    }

    private static JsonArray steamGames(JsonObject st) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("games")) {
            games.add(e.getAsJsonObject());
        }
        games.sort(Comparator.comparingInt((JsonObject g) -> i(g, "playtime_forever")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject g : games) {
            JsonObject oday = game(s(g, "odayid"));
            int sum = i(g, "sumnum");
            int got = i(g, "achievednum");
            JsonObject o = new JsonObject();
            o.addProperty("appid", s(g, "appid"));
            o.addProperty("img_logo_url", oday == null ? "" : s(oday, "img"));
            o.addProperty("name", oday == null ? s(g, "name") : s(oday, "name"));
            // in hours (the store keeps minutes); achievedcomplete of achievednum are unlocked
            o.addProperty("playtime_forever", hours(i(g, "playtime_forever") / 60.0));
            o.addProperty("playtime_2weeks", hours(i(g, "playtime_2weeks") / 60.0));
            o.addProperty("odayid", s(g, "odayid"));
            o.addProperty("achievednum", sum);
            o.addProperty("achievedcomplete", got);
            o.addProperty("price", s(g, "price"));
            o.addProperty("completenum", got);
            o.addProperty("sumnum", sum);
            o.addProperty("completeprecent", sum == 0 ? 0 : got * 100 / sum);
            o.addProperty("status", 1);
            JsonObject a = new JsonObject();
            a.addProperty("name", oday == null ? s(g, "name") : s(oday, "name"));
            a.addProperty("description", "已解锁 " + got + "/" + sum);
            a.addProperty("imgLogoUrl", oday == null ? "" : s(oday, "img"));
            a.addProperty("unlocktime", "0");
            // the latest achievement unlocked, as stored (name, description, unlocktime in seconds)
            if (g.has("achieve")) {
                for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("achieve").entrySet()) {
                    a.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            o.add("achieve", a);
            o.addProperty("ismod", mod(s(g, "odayid"), "yixiu") == null ? 0 : 1);
            out.add(o);
        }
        return out;
    }

    private static JsonArray steamWishes(JsonObject st) {
        JsonArray out = new JsonArray();
        for (String appid : strings(st.getAsJsonArray("wishlist"))) {
            JsonObject g = store().find("games", "steamappid", appid);
            if (g == null) {
                continue;
            }
            String discount = g.has("steamsale") ? s(g.getAsJsonObject("steamsale"), "discount").replace("-", "").replace("%", "") : "0";
            JsonObject o = new JsonObject();
            o.addProperty("initial", s(g, "price"));
            o.addProperty("review_desc", i(g, "goods") >= 80 ? "特别好评" : "多半好评");
            o.addProperty("appid", appid);
            o.addProperty("discount_percent", discount);
            o.addProperty("reviews_percent", String.valueOf(i(g, "goods")));
            o.addProperty("final", g.has("steamsale") ? s(g.getAsJsonObject("steamsale"), "localPrice") : s(g, "price"));
            o.addProperty("name", s(g, "name"));
            o.addProperty("capsule", s(g, "img"));
            o.addProperty("odayid", s(g, "odayid"));
            o.addProperty("ismod", mod(s(g, "odayid"), "yixiu") == null ? 0 : 1);
            out.add(o);
        }
        return out;
    }

    /** Steam friends; mxFriend is set when the friend also uses the app (a user with a Steam record). */
    private static JsonArray steamFriends(JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("friends")) {
            JsonObject friend = store().find("steam", "uid", e.getAsString());
            JsonObject user = store().find("users", "userId", e.getAsString());
            if (friend == null) {
                continue;
            }
            JsonObject steam = new JsonObject();
            steam.addProperty("avatarfull", s(friend, "avatarfull"));
            steam.addProperty("personaname", s(friend, "personaname"));
            JsonObject row = new JsonObject();
            row.add("steam", steam);
            if (user != null) {
                JsonObject mx = new JsonObject();
                mx.addProperty("avatarfull", s(user, "avatar"));
                mx.addProperty("personaname", s(user, "userName"));
                row.add("mxFriend", mx);
            }
            out.add(row);
        }
        return out;
    }

    private static JsonArray pageArray(JsonArray list, int page) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(list.asList(), page, 10)) {
            out.add(e);
        }
        return out;
    }

    private static JsonArray array(String... values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            out.add(v);
        }
        return out;
    }

    private static JsonArray counts(int[] values) {
        JsonArray out = new JsonArray();
        for (int v : values) {
            out.add(v);
        }
        return out;
    }

    // ---- exploring games (swipe cards) ----

    /**
     * Games the user has not marked yet (want / played), having every tag of tag (ids, comma
     * separated; "" any), most popular first, 20 at a time.
     */
    static Reply explore(Request req) {
        JsonObject user = req.user();
        List<String> tagNames = new ArrayList<>();
        for (String id : req.param("tag").split(",")) {
            JsonObject t = id.trim().isEmpty() ? null : store().find("gameTags", "id", id.trim());
            if (t != null) {
                tagNames.add(s(t, "tname"));
            }
        }
        List<JsonObject> list = sorted(g -> (user == null || ownReview(user, s(g, "odayid")) == null)
                && strings(g.getAsJsonArray("tags")).containsAll(tagNames), byHits());
        JsonArray data = new JsonArray();
        for (JsonObject g : page(list, 1, 20)) {
            JsonObject o = new JsonObject();
            o.addProperty("odayid", s(g, "odayid"));
            o.addProperty("odaypf", s(g, "pf"));
            o.addProperty("odayname", s(g, "name"));
            o.addProperty("odayimg", s(g, "img"));
            o.addProperty("ename", s(g, "ename"));
            o.addProperty("salept", String.join("/", strings(g.getAsJsonArray("platforms"))));
            o.addProperty("ign_pf", "");
            o.addProperty("steamid", s(g, "steamappid"));
            o.addProperty("saledate", s(g, "saledate"));
            o.addProperty("positiveReviewsPer", i(g, "goods") > 0 ? i(g, "goods") + "%" : "");
            o.add("tag", tagObjects(g));
            data.add(o);
        }
        return Reply.ok(data);
    }

    // ---- my games and the daily clock-in ----

    /** type 1 followed, 2 want (iswan 0), 3 playing (1), 4 played (2); 10 a page with the total. */
    static Reply myGames(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String type = req.param("type");
        List<JsonObject> list = sorted(g -> {
            if ("1".equals(type)) {
                return follows(user, s(g, "odayid"));
            }
            JsonObject mine = ownReview(user, s(g, "odayid"));
            String want = "2".equals(type) ? "0" : "3".equals(type) ? "1" : "2";
            return mine != null && want.equals(s(mine, "iswan"));
        }, byHits());
        JsonArray rows = new JsonArray();
        for (JsonObject g : page(list, req.intParam("page", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("odayid", s(g, "odayid"));
            o.addProperty("odaypf", s(g, "pf"));
            o.addProperty("odayname", s(g, "name"));
            o.addProperty("odayimg", s(g, "img"));
            o.add("yxpt", g.getAsJsonArray("platforms").deepCopy());
            o.addProperty("tag", String.join(" ", strings(g.getAsJsonArray("tags"))));
            o.addProperty("hits", String.valueOf(i(g, "hits")));
            o.addProperty("price", s(g, "price"));
            o.addProperty("salept", String.join("/", strings(g.getAsJsonArray("platforms"))));
            o.addProperty("saledate", s(g, "saledate"));
            o.addProperty("ename", s(g, "ename"));
            o.addProperty("collect", follows(user, s(g, "odayid")));
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("data", rows);
        return Reply.ok(data);
    }

    /**
     * The user's game clock-ins (their posts in the clock-in topic, one a game a day): the days of
     * the month, its entries and hours, the games by their last status (1 playing, 2 finished,
     * 3 all achievements, 4 given up) and the totals.
     */
    static Reply clockInStats(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String month = req.param("month");
        // the clock-ins, oldest first, one per game and day
        List<JsonObject> posts = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store().list("posts")) {
            JsonObject p = e.getAsJsonObject();
            if ("792".equals(s(p, "topicid")) && p.get("uid").getAsInt() == user.get("userId").getAsInt()) {
                all.add(p);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject p) -> Long.parseLong(s(p, "addtime"))));
        for (JsonObject p : all) {
            if (seen.add(s(p, "forumid") + "@" + day(p))) {
                posts.add(p);
            }
        }
        double total = 0;
        double monthHours = 0;
        JsonArray days = new JsonArray();
        JsonArray entries = new JsonArray();
        java.util.Map<String, JsonObject> lastStatus = new java.util.LinkedHashMap<>();
        for (JsonObject p : posts) {
            double h = d(p, "playtime");
            total += h;
            lastStatus.put(s(p, "forumid"), p);
            if (day(p).startsWith(month)) {
                monthHours += h;
                if (!strings(days).contains(day(p))) {
                    days.add(day(p));
                }
                JsonObject g = game(s(p, "forumid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", s(p, "id"));
                o.addProperty("odayname", g == null ? s(p, "gname") : s(g, "name"));
                o.addProperty("odayimg", g == null ? "" : s(g, "img"));
                o.addProperty("addtime", day(p));
                o.addProperty("playstatus", s(p, "playstatus"));
                o.addProperty("playtime", s(p, "playtime"));
                o.addProperty("content", s(p, "content"));
                entries.add(o);
            }
        }
        JsonObject byStatus = new JsonObject();
        JsonObject counts = new JsonObject();
        for (JsonObject p : lastStatus.values()) {
            String status = s(p, "playstatus");
            JsonObject g = game(s(p, "forumid"));
            if (!byStatus.has(status)) {
                byStatus.add(status, new JsonObject());
            }
            JsonObject o = new JsonObject();
            o.addProperty("odayid", s(p, "forumid"));
            o.addProperty("odayname", g == null ? s(p, "gname") : s(g, "name"));
            o.addProperty("odayimg", g == null ? "" : s(g, "img"));
            byStatus.getAsJsonObject(status).add(s(p, "forumid"), o);
            counts.addProperty(status, i(counts, status) + 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalgame", lastStatus.size());
        data.addProperty("monthtime", hours(monthHours));
        data.add("list", days);
        if (entries.size() > 0) {
            JsonObject m = new JsonObject();
            m.add(month, entries);
            data.add("month", m);
        }
        JsonObject gameMap = new JsonObject();
        gameMap.add("list", byStatus);
        data.add("game", gameMap);
        data.add("totaltype", counts);
        data.addProperty("totaltime", hours(total));
        return Reply.ok(data);
    }

    private static String day(JsonObject post) {
        return java.time.Instant.ofEpochSecond(Long.parseLong(s(post, "addtime"))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static String hours(double h) {
        return h == Math.floor(h) ? String.valueOf((long) h) : String.format("%.1f", h);
    }

    // ---- a game's Steam figures (AppSteamDatasInfoActivity) ----

    /** Price now and lowest, the shop's offer, players now / 24 h peak / 30-day mean, and their curves. */
    static Reply steamFigures(Request req) {
        JsonObject g = game(req.param("id"));
        if (g == null) {
            return Reply.fail(404, "游戏不存在");
        }
        String now = g.has("steamsale") ? s(g.getAsJsonObject("steamsale"), "localPrice") : s(g, "price");
        JsonObject data = new JsonObject();
        data.addProperty("positiveReviewsPer", i(g, "goods") + "%");
        data.addProperty("localPrice", now);
        data.addProperty("lowPrice", d(g, "price") < Double.parseDouble(now) ? s(g, "price") : now);
        if (g.has("shop")) {
            JsonObject shop = g.getAsJsonObject("shop");
            JsonObject fhyx = new JsonObject();
            fhyx.add("price", shop.get("price"));
            fhyx.add("lowest", shop.get("lowest"));
            fhyx.add("zk", shop.get("zk"));
            fhyx.addProperty("url", "https://shop.example/goods/" + s(shop, "goodid"));
            data.add("fhyx", fhyx);
        }
        data.addProperty("playRightNow", String.valueOf(i(g, "online")));
        data.addProperty("play24HourPeak", String.valueOf(i(g, "peak24")));
        data.addProperty("avg30DayPeople", String.valueOf(i(g, "avg30")));
        // the price: at release, and now
        data.add("curvePriceX", array(s(g, "saledate"), LocalDate.now().toString()));
        data.add("curvePriceY", array(s(g, "price"), now));
        data.add("curvePriceBight", array(s(g, "price"), now));
        // the players: the 30-day mean, the 24-hour peak, now
        data.add("curvePeopleX", array("近30天", "24小时", "当前"));
        JsonArray people = counts(new int[]{i(g, "avg30"), i(g, "peak24"), i(g, "online")});
        data.add("curvePeopleY", people);
        data.add("curvePeopleBight", people.deepCopy());
        JsonObject cn = new JsonObject();
        cn.addProperty("countryName", "中国");
        cn.addProperty("iconUrl", "https://" + Store.FILE_HOST + "/pic/flag-cn.png");
        cn.addProperty("localPrice", now);
        JsonArray prices = new JsonArray();
        prices.add(cn);
        data.add("priceList", prices);
        return Reply.ok(data);
    }

    // ---- binding a Steam account (the pages AppWebActivity opens, opentype 1) ----

    /**
     * The WebView proxy list (Base64 "host:port:type" lines). The proxies themselves are an outside
     * service: the one line names this stand-in's own plain-HTTP port.
     */
    static Reply proxyList(Request req) {
        String line = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString((HUB + ":80:0").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Reply.text(200, "text/plain; charset=utf-8", line);
    }

    /** Signs the page in with the app's token and forwards to redirectUrl (with the token). */
    static Reply steamTokenExchange(Request req) {
        String target = req.param("redirectUrl") + (req.param("redirectUrl").contains("?") ? "&" : "?") + "token=" + enc(req.token());
        return page("正在登录", "<p><a id=\"next\" href=\"" + target + "\">继续</a></p>"
                + "<script>location.replace(document.getElementById('next').href);</script>");
    }

    /** Stand-in for Steam's sign-in: a form that names the Steam account to bind. */
    static Reply steamStartup(Request req) {
        return page("登录 Steam", "<form action=\"/steam/bind\" method=\"get\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + req.token().replace("\"", "") + "\">"
                + "<p>Steam ID <input name=\"steamid\" inputmode=\"numeric\"></p>"
                + "<p><button type=\"submit\">登录并绑定</button></p></form>");
    }

    /**
     * Binds the Steam id to the token's user (one account per user, one user per account) and
     * forwards the page to bindsteam:success, or bindsteam:failed with the reason.
     */
    static Reply steamBind(Request req) {
        JsonObject user = req.user();
        String steamid = req.param("steamid").trim();
        String failure = null;
        if (user == null) {
            failure = "请先登录";
        } else if (!steamid.matches("\\d{17}")) {
            failure = "Steam ID 有误";
        } else {
            for (JsonElement e : store().list("users")) {
                JsonObject other = e.getAsJsonObject();
                if (steamid.equals(s(other, "steamid")) && other.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                    failure = "该Steam账号已被其他用户绑定";
                }
            }
        }
        if (failure != null) {
            return page("绑定失败", "<script>location.href='bindsteam:failed" + enc(failure) + "';</script>");
        }
        user.addProperty("steamid", steamid);
        if (steamOf(user) == null) {
            JsonObject st = new JsonObject();
            st.add("uid", user.get("userId"));
            st.addProperty("steamid", steamid);
            st.addProperty("personaname", s(user, "userName"));
            st.addProperty("avatarfull", s(user, "avatar"));
            st.addProperty("level", 0);
            st.addProperty("loccountrycode", "CN");
            st.addProperty("timecreated", String.valueOf(System.currentTimeMillis() / 1000));
            st.addProperty("gameage", "0");
            st.add("games", new JsonArray());
            st.add("wishlist", new JsonArray());
            st.add("friends", new JsonArray());
            store().list("steam").add(st);
        }
        return page("绑定成功", "<script>location.href='bindsteam:success';</script>");
    }

    private static Reply page(String title, String body) {
        return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---- the release calendar ----

    /** Games of the platform not yet out and those out in the last two months, by month, 6 months a page. */
    private static JsonArray calendar(JsonObject user, String pt, int page) {
        LocalDate from = LocalDate.now().minusMonths(2).withDayOfMonth(1);
        List<JsonObject> list = sorted(g -> onPlatform(g, pt) && !date(g).isBefore(from), byDate());
        List<JsonObject> months = new ArrayList<>();
        JsonObject month = null;
        for (JsonObject g : list) {
            LocalDate d = date(g);
            String title = d.getYear() + "年" + d.getMonthValue() + "月";
            if (month == null || !title.equals(s(month, "title"))) {
                month = new JsonObject();
                month.addProperty("title", title);
                month.addProperty("timestamp", d.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                month.add("data", new JsonArray());
                months.add(month);
            }
            JsonObject o = brief(g, user);
            o.addProperty("classname", String.join(" ", strings(g.getAsJsonArray("tags"))));
            o.addProperty("sentence", s(g, "brief"));
            o.addProperty("salept", String.join("/", strings(g.getAsJsonArray("platforms"))));
            o.addProperty("saledate", s(g, "saledate"));
            o.addProperty("saledatetit", d.getMonthValue() + "月" + d.getDayOfMonth() + "日");
            month.getAsJsonArray("data").add(o);
        }
        JsonArray data = new JsonArray();
        for (JsonObject m : page(months, page, 6)) {
            data.add(m);
        }
        return data;
    }

    // ---- shared pieces ----

    static Store store() {
        return BackendServer.store();
    }

    static List<JsonObject> games() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store().list("games")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject game(String id) {
        return store().find("games", "odayid", id);
    }

    /** The fields most game lists read: odayid, odayname, odayimg, odaypf, odaysaledate, hits, goods, tag, yxpt, pics, fhyx, collect. */
    static JsonObject brief(JsonObject g, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("odayid", s(g, "odayid"));
        o.addProperty("odayname", s(g, "name"));
        o.addProperty("odayimg", s(g, "img"));
        o.addProperty("odaypf", s(g, "pf"));
        o.addProperty("odaysaledate", String.valueOf(seconds(g)));
        o.addProperty("hits", String.valueOf(i(g, "hits")));
        o.addProperty("goods", String.valueOf(i(g, "goods")));
        o.add("tag", tagObjects(g));
        o.add("yxpt", g.getAsJsonArray("platforms").deepCopy());
        o.add("pics", g.getAsJsonArray("pics").deepCopy());
        o.add("fhyx", offer(g));
        o.addProperty("collect", follows(user, s(g, "odayid")));
        return o;
    }

    /** The shop's offer for the game, or an empty object. */
    static JsonObject offer(JsonObject g) {
        JsonObject o = new JsonObject();
        if (g.has("shop")) {
            JsonObject shop = g.getAsJsonObject("shop");
            o.add("price", shop.get("price"));
            o.add("old_price", shop.get("old_price"));
            o.add("lowest", shop.get("lowest"));
            o.addProperty("url", "https://shop.example/goods/" + s(shop, "goodid"));
        }
        return o;
    }

    static JsonArray tagObjects(JsonObject g) {
        JsonArray tags = new JsonArray();
        for (String name : strings(g.getAsJsonArray("tags"))) {
            JsonObject t = store().find("gameTags", "tname", name);
            JsonObject o = new JsonObject();
            o.addProperty("id", t == null ? "" : s(t, "id"));
            o.addProperty("tname", name);
            tags.add(o);
        }
        return tags;
    }

    private static JsonArray discounts() {
        JsonArray list = new JsonArray();
        for (JsonObject g : games()) {
            if (g.has("steamsale")) {
                JsonObject sale = g.getAsJsonObject("steamsale");
                JsonObject o = new JsonObject();
                o.addProperty("game_id", s(g, "steamappid"));
                o.addProperty("odayId", s(g, "odayid"));
                o.addProperty("game_name", s(g, "name"));
                o.addProperty("img_src", s(g, "img"));
                o.addProperty("price", s(g, "price"));
                o.add("localPrice", sale.get("localPrice"));
                o.add("discount", sale.get("discount"));
                list.add(o);
            }
        }
        return list;
    }

    private static List<JsonObject> boardGames(JsonObject board) {
        List<JsonObject> rows = new ArrayList<>();
        int rank = 0;
        for (JsonElement e : board.getAsJsonArray("games")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject g = game(s(entry, "odayid"));
            if (g == null) {
                continue;
            }
            rank++;
            JsonObject o = new JsonObject();
            o.addProperty("img", s(g, "img"));
            o.addProperty("pmz", String.valueOf(rank));
            o.add("pmc", entry.get("pmc"));
            o.addProperty("odayid", s(g, "odayid"));
            o.addProperty("cname", s(g, "name"));
            o.addProperty("bname", s(g, "name"));
            o.addProperty("ename", s(g, "ename"));
            o.addProperty("company", s(g, "developer"));
            o.addProperty("bbsurl", "");
            o.addProperty("buysrc", "https://store.steampowered.example/app/" + s(g, "steamappid"));
            o.addProperty("sentence", s(g, "brief"));
            o.addProperty("tag", String.join(" ", strings(g.getAsJsonArray("tags"))));
            o.addProperty("pf", s(g, "pf"));
            o.addProperty("gt1", String.join(" ", strings(g.getAsJsonArray("tags"))));
            o.addProperty("gt2", String.join("/", strings(g.getAsJsonArray("platforms"))));
            o.addProperty("gt3", s(g, "saledate"));
            rows.add(o);
        }
        return rows;
    }

    static List<JsonObject> hot() {
        return sorted(g -> !upcoming(g), byHits());
    }

    static List<JsonObject> wellRated() {
        return sorted(g -> !upcoming(g) && i(g, "goods") >= 80,
                Comparator.comparingInt((JsonObject g) -> i(g, "goods")).reversed());
    }

    static List<JsonObject> sorted(Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games()) {
            if (keep.test(g)) {
                list.add(g);
            }
        }
        list.sort(order);
        return list;
    }

    static Comparator<JsonObject> byHits() {
        return Comparator.comparingInt((JsonObject g) -> i(g, "hits")).reversed();
    }

    static Comparator<JsonObject> byDate() {
        return Comparator.comparing(GameApi::date);
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonArray first(JsonArray list, int n) {
        JsonArray out = new JsonArray();
        for (int k = 0; k < list.size() && k < n; k++) {
            out.add(list.get(k));
        }
        return out;
    }

    static boolean upcoming(JsonObject g) {
        return date(g).isAfter(LocalDate.now());
    }

    static LocalDate date(JsonObject g) {
        return LocalDate.parse(s(g, "saledate"));
    }

    static long seconds(JsonObject g) {
        return date(g).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** pc, ps, xb/xbox, ns/switch, or "" for all. */
    static boolean onPlatform(JsonObject g, String pt) {
        String want = pt.toLowerCase();
        if (want.isEmpty() || "all".equals(want)) {
            return true;
        }
        for (String p : strings(g.getAsJsonArray("platforms"))) {
            String name = p.toLowerCase();
            if (("pc".equals(want) && "pc".equals(name))
                    || (want.startsWith("p") && !"pc".equals(want) && (name.startsWith("ps") || name.startsWith("playstation")))
                    || (want.startsWith("x") && (name.startsWith("xbox") || "xsx".equals(name)))
                    || ((want.equals("ns") || want.startsWith("n") || want.startsWith("switch")) && name.startsWith("switch"))) {
                return true;
            }
        }
        return false;
    }

    /** "YYYY-MM" a month, "YYYY-0" a whole year, "" any time. */
    static boolean inMonth(JsonObject g, String ym) {
        if (ym.isEmpty()) {
            return true;
        }
        String[] parts = ym.split("-");
        LocalDate d = date(g);
        try {
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return d.getYear() == year && (month == 0 || d.getMonthValue() == month);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    static int wants(JsonObject g) {
        int n = i(g, "wants");
        for (JsonElement e : store().list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if ("game".equals(s(c, "kind")) && s(c, "id").equals(s(g, "odayid"))) {
                n++;
            }
        }
        return n;
    }

    /** Whether the user (may be null) holds a collect of this kind on this id. */
    static boolean collected(JsonObject user, String kind, String id) {
        if (user == null) {
            return false;
        }
        for (JsonElement e : store().list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsInt() == user.get("userId").getAsInt() && kind.equals(s(c, "kind")) && id.equals(s(c, "id"))) {
                return true;
            }
        }
        return false;
    }

    static boolean follows(JsonObject user, String odayid) {
        return collected(user, "game", odayid);
    }

    static void setCollect(JsonObject user, String kind, String id, boolean on) {
        JsonArray list = store().list("collects");
        int uid = user.get("userId").getAsInt();
        for (int k = list.size() - 1; k >= 0; k--) {
            JsonObject c = list.get(k).getAsJsonObject();
            if (c.get("uid").getAsInt() == uid && kind.equals(s(c, "kind")) && id.equals(s(c, "id"))) {
                list.remove(k);
            }
        }
        if (on) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("kind", kind);
            c.addProperty("id", id);
            list.add(c);
        }
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int i(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
