/* Stand-in for the app's backend (not to be had here): points, sign-in, tasks, points mall, lottery
 * and badge endpoints (with /user-medal, /out-medal and /wear-medal). The balance is the
 * user's coins; every change is written to coinLog, which /coins-list pages through. A sign-in adds
 * its points once a day (the seven-day plan of a new user, else the daily amount) and answers 10059
 * the second time; a past day is made up for the replenish cost. The gifts of the plan (days 1 and 7)
 * and of the month (the 15th and the last day) are claimed once each, when their day is signed, and
 * give a code kept in prizingLog. Tasks count what the user did in the store (sign-ins, posts,
 * comments, likes ...), today for the daily ones. The mall takes an item's points off the balance
 * (refused when short, out of stock or without the delivery address that goods need) and keeps the
 * exchange; addresses are stored. The lottery charges its cost and draws from the stored prizes by
 * weight (the same eight the board of config model 159 shows); every draw is kept. Badges list what
 * the user owns, and wearing one is stored (one at a time). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PointsApi {

    /** The code the sign-in answers when the day is signed already. */
    static final int SIGNED_ALREADY = 10059;
    private static final int PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PointsApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/user-baseinfo", PointsApi::baseInfo);
        BackendServer.route(api, "/month-activity", PointsApi::month);
        BackendServer.route(api, "/activity-sign", PointsApi::sign);
        BackendServer.route(api, "/api/signinrule", req -> rule("signRule"));
        BackendServer.route(api, "/sign-prizing", PointsApi::claimGift);
        BackendServer.route(api, "/prizing-log", PointsApi::giftLog);
        BackendServer.route(api, "/commodity", PointsApi::mall);
        BackendServer.route(api, "/api/coinsrule", req -> rule("coinRule"));
        BackendServer.route(api, "/coins-list", PointsApi::coinList);
        BackendServer.route(api, "/commodity-detail", PointsApi::commodityDetail);
        BackendServer.route(api, "/buy-commodity", PointsApi::exchange);
        BackendServer.route(api, "/useraddress-input", PointsApi::saveAddress);
        BackendServer.route(api, "/api/coinsprizing", PointsApi::draw);
        BackendServer.route(api, "/api/coinsprizegift", PointsApi::drawLog);
        BackendServer.route(api, "/user-medal", req -> {
            JsonObject user = req.user();
            return user == null ? Reply.notLoggedIn() : Reply.ok(medals(userId(user)));
        });
        BackendServer.route(api, "/out-medal", req -> {
            JsonObject user = store().find("users", "userId", req.param("uid"));
            return user == null ? Reply.fail(400, "用户不存在") : Reply.ok(medals(userId(user)));
        });
        BackendServer.route(api, "/wear-medal", PointsApi::wearMedal);
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static JsonObject plan() {
        return store().object("signPlan");
    }

    static int userId(JsonObject user) {
        return user.get("userId").getAsInt();
    }

    private static int intOf(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return 0;
        }
        try {
            return o.get(key).getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static boolean mine(JsonObject o, int uid) {
        return o.has("uid") && o.get("uid").getAsInt() == uid;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Adds (or with a negative delta takes off) points and writes the change to coinLog. */
    static void addCoins(JsonObject user, int delta, String why) {
        user.addProperty("coins", intOf(user, "coins") + delta);
        JsonObject log = new JsonObject();
        log.addProperty("uid", userId(user));
        log.addProperty("typeid", why);
        log.addProperty("coin", String.valueOf(delta));
        log.addProperty("addtime", now());
        store().list("coinLog").add(log);
    }

    /** Adds experience and moves the grade along the thresholds of grades. */
    private static void addExperience(JsonObject user, int delta) {
        int exp = intOf(user, "experience") + delta;
        user.addProperty("experience", exp);
        user.addProperty("grade", intOf(grade(exp), "grade"));
    }

    /** The highest grade whose threshold the experience reaches. */
    private static JsonObject grade(int exp) {
        JsonObject found = null;
        for (JsonElement e : store().list("grades")) {
            if (exp >= intOf(e.getAsJsonObject(), "experience")) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static JsonObject nextGrade(int exp) {
        for (JsonElement e : store().list("grades")) {
            if (exp < intOf(e.getAsJsonObject(), "experience")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply rule(String key) {
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("rule", store().string(key));
        return Reply.json(root);
    }

    private static String code(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 12; i++) {
            if (i % 4 == 0) {
                sb.append('-');
            }
            sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return sb.toString();
    }

    // ---- level, points and tasks

    static Reply baseInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = userId(user);
        int exp = intOf(user, "experience");
        JsonObject base = new JsonObject();
        base.add("userName", user.get("userName"));
        base.add("avatar", user.get("avatar"));
        JsonObject grade = grade(exp);
        base.addProperty("grade", String.valueOf(intOf(grade, "grade")));
        base.addProperty("gradeinfo", str(grade, "name"));
        base.addProperty("gradealert", store().string("gradeRule"));
        base.addProperty("experience", exp);
        base.addProperty("coins", intOf(user, "coins"));
        base.addProperty("bzqnum", intOf(user, "bzqnum"));
        base.addProperty("bzqid", str(user, "bzqid"));
        JsonArray worn = new JsonArray();
        for (JsonElement e : medals(uid).getAsJsonArray("medalList")) {
            if (e.getAsJsonObject().get("iswear").getAsBoolean()) {
                worn.add(e);
            }
        }
        base.add("medal", worn);
        JsonObject next = nextGrade(exp);
        if (next != null) {
            JsonObject n = new JsonObject();
            n.addProperty("experience", intOf(next, "experience"));
            n.addProperty("need", intOf(next, "experience") - exp);
            base.add("nextgrade", n);
        }
        JsonObject mission = new JsonObject();
        for (String group : new String[]{"common", "special", "beginner"}) {
            JsonArray list = new JsonArray();
            int done = 0;
            for (JsonElement e : store().list("missions")) {
                JsonObject m = e.getAsJsonObject();
                if (!group.equals(str(m, "group"))) {
                    continue;
                }
                JsonObject out = new JsonObject();
                int total = intOf(m, "total");
                int num = Math.min(total, progress(m, user));
                out.add("title", m.get("title"));
                out.add("gourl", m.get("gourl"));
                out.addProperty("num", num);
                out.addProperty("total", total);
                out.addProperty("experience", intOf(m, "experience"));
                out.addProperty("prize", intOf(m, "prize"));
                list.add(out);
                if (num >= total) {
                    done++;
                }
            }
            mission.add(group, list);
            if (!"common".equals(group)) {
                mission.addProperty(group + "Total", done);
                mission.addProperty(group + "Schedule", done == list.size());
            }
        }
        JsonObject data = new JsonObject();
        data.add("baseinfo", base);
        data.add("mission", mission);
        return Reply.ok(data);
    }

    /**
     * How many times the user did what a task counts: the items of its list that are the user's
     * (uid), today only for a daily task (by date "yyyy-MM-dd" or addtime in seconds); a task with
     * "field" counts 1 when that field of the user is filled (and not "0").
     */
    private static int progress(JsonObject mission, JsonObject user) {
        if (mission.has("field")) {
            String v = str(user, str(mission, "field"));
            return v.isEmpty() || "0".equals(v) ? 0 : 1;
        }
        boolean daily = mission.has("daily") && mission.get("daily").getAsBoolean();
        String today = today().toString();
        int n = 0;
        for (JsonElement e : store().list(str(mission, "list"))) {
            JsonObject o = e.getAsJsonObject();
            if (!mine(o, userId(user))) {
                continue;
            }
            if (daily) {
                String day = o.has("date") ? str(o, "date") : "";
                if (day.isEmpty() && o.has("addtime")) {
                    try {
                        day = java.time.Instant.ofEpochSecond(Long.parseLong(str(o, "addtime")))
                                .atZone(ZoneId.systemDefault()).toLocalDate().toString();
                    } catch (NumberFormatException ignored) {
                    }
                }
                if (!today.equals(day)) {
                    continue;
                }
            }
            n++;
        }
        return n;
    }

    // ---- sign-in

    private static JsonObject signin(int uid, String date) {
        for (JsonElement e : store().list("signins")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, uid) && date.equals(str(o, "date"))) {
                return o;
            }
        }
        return null;
    }

    /** The first day of a new user's seven-day plan (set the first time it is asked for), or null. */
    private static LocalDate planStart(JsonObject user) {
        int uid = userId(user);
        JsonObject start = null;
        for (JsonElement e : store().list("signPlans")) {
            if (mine(e.getAsJsonObject(), uid)) {
                start = e.getAsJsonObject();
            }
        }
        if (start == null) {
            if (!"1".equals(str(user, "isnew"))) {
                return null;
            }
            start = new JsonObject();
            start.addProperty("uid", uid);
            start.addProperty("start", today().toString());
            store().list("signPlans").add(start);
        }
        return LocalDate.parse(str(start, "start"));
    }

    /** The points a sign-in of this day gives: the plan's day, else the daily amount. */
    private static int coinsFor(JsonObject user, LocalDate day) {
        LocalDate start = planStart(user);
        JsonArray seven = plan().getAsJsonArray("sevenDay");
        if (start != null) {
            long i = day.toEpochDay() - start.toEpochDay();
            if (i >= 0 && i < seven.size()) {
                return seven.get((int) i).getAsInt();
            }
        }
        return intOf(plan(), "daily");
    }

    /** The day a gift type belongs to: plan days 1 and 7, the 15th and the last day of the month. */
    private static LocalDate giftDay(JsonObject user, String type, LocalDate month) {
        LocalDate start = planStart(user);
        switch (type) {
            case "1":
                return start;
            case "2":
                return start == null ? null : start.plusDays(6);
            case "3":
                return month.withDayOfMonth(15);
            case "4":
                return month.withDayOfMonth(month.lengthOfMonth());
            default:
                return null;
        }
    }

    /** Plan gifts are claimed once; month gifts once a month. */
    private static String giftPeriod(String type, LocalDate day) {
        return "1".equals(type) || "2".equals(type) ? "plan" : day.toString().substring(0, 7);
    }

    private static JsonObject claimed(int uid, String type, String period) {
        for (JsonElement e : store().list("prizingLog")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, uid) && type.equals(str(o, "type")) && period.equals(str(o, "period"))) {
                return o;
            }
        }
        return null;
    }

    /** giftInfo of a day: prizingStatus "0" to claim (the day is signed), "1" claimed, "2" not yet. */
    private static JsonObject giftInfo(JsonObject user, String type, LocalDate day) {
        JsonObject gift = store().object("signGifts").getAsJsonObject(type);
        JsonObject info = new JsonObject();
        info.add("img", gift.get("img"));
        info.add("text", gift.get("text"));
        int uid = userId(user);
        String status = claimed(uid, type, giftPeriod(type, day)) != null ? "1"
                : signin(uid, day.toString()) != null ? "0" : "2";
        info.addProperty("prizingStatus", status);
        info.addProperty("prizingType", type);
        return info;
    }

    /** 1 signed, 2 made up, 3 missed (can be made up), 0 today or later and not signed. */
    private static int dayStatus(int uid, LocalDate day) {
        JsonObject s = signin(uid, day.toString());
        if (s != null) {
            return s.has("replen") && s.get("replen").getAsBoolean() ? 2 : 1;
        }
        return day.isBefore(today()) ? 3 : 0;
    }

    /** Days signed in a row up to today (or up to yesterday while today is not signed yet). */
    private static int streak(int uid) {
        LocalDate day = today();
        if (signin(uid, day.toString()) == null) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (signin(uid, day.toString()) != null) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    static Reply month(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = userId(user);
        LocalDate first;
        try {
            first = LocalDate.parse(req.param("ym") + "-01");
        } catch (DateTimeParseException e) {
            first = today().withDayOfMonth(1);
        }
        JsonArray days = new JsonArray();
        int signed = 0;
        int canPrize = 0;
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            JsonObject day = new JsonObject();
            JsonObject s = signin(uid, d.toString());
            int coin = s != null ? intOf(s, "coin") : coinsFor(user, d);
            day.addProperty("date", d.toString());
            day.addProperty("coin", coin);
            day.addProperty("coinMsg", String.valueOf(coin));
            day.addProperty("status", dayStatus(uid, d));
            String type = d.getDayOfMonth() == 15 ? "3" : d.getDayOfMonth() == d.lengthOfMonth() ? "4" : null;
            if (type != null) {
                JsonObject info = giftInfo(user, type, d);
                day.add("giftInfo", info);
                if ("0".equals(str(info, "prizingStatus"))) {
                    canPrize++;
                }
            }
            if (s != null) {
                signed++;
            }
            days.add(day);
        }
        JsonObject data = new JsonObject();
        LocalDate start = planStart(user);
        if (start != null) {
            JsonArray seven = new JsonArray();
            JsonArray coins = plan().getAsJsonArray("sevenDay");
            // a missed day (3) carries the make-up cost, as the month's replenishment does
            String cost = String.valueOf(-intOf(plan(), "replenish"));
            for (int i = 0; i < coins.size(); i++) {
                LocalDate d = start.plusDays(i);
                JsonObject day = new JsonObject();
                day.addProperty("date", d.toString());
                int status = dayStatus(uid, d);
                JsonObject s = signin(uid, d.toString());
                day.addProperty("coin", status == 3 ? cost : coins.get(i).getAsString());
                // a signed day shows what it gave (a made-up day gave 0), another the plan's amount
                day.addProperty("coinMsg", s != null ? String.valueOf(intOf(s, "coin")) : coins.get(i).getAsString());
                day.addProperty("status", String.valueOf(status));
                if (i == 0 || i == coins.size() - 1) {
                    JsonObject info = giftInfo(user, i == 0 ? "1" : "2", d);
                    day.add("giftInfo", info);
                    if ("0".equals(str(info, "prizingStatus"))) {
                        canPrize++;
                    }
                }
                seven.add(day);
            }
            data.add("sevenDay", seven);
        } else {
            data.add("sevenDay", JsonNull.INSTANCE);
        }
        int prizingNo = 0;
        for (JsonElement e : store().list("prizingLog")) {
            if (mine(e.getAsJsonObject(), uid)) {
                prizingNo++;
            }
        }
        JsonObject todaySign = signin(uid, today().toString());
        data.addProperty("canprize", canPrize);
        data.addProperty("signday", streak(uid));
        data.addProperty("monthsignday", signed);
        data.add("month", days);
        data.addProperty("qztime", first + "-" + first.withDayOfMonth(first.lengthOfMonth()));
        data.addProperty("prizingno", prizingNo);
        data.addProperty("experience", intOf(plan(), "experience"));
        data.addProperty("coins", todaySign != null ? intOf(todaySign, "coin") : coinsFor(user, today()));
        data.addProperty("replenishment", String.valueOf(-intOf(plan(), "replenish")));
        data.addProperty("getexp", todaySign != null ? String.valueOf(intOf(plan(), "experience")) : "0");
        data.addProperty("getcoin", todaySign != null ? String.valueOf(intOf(todaySign, "coin")) : "0");
        return Reply.ok(data);
    }

    /** Signs today, or makes up a past day for the replenish cost. The coin sent is not trusted. */
    static Reply sign(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = userId(user);
        LocalDate day;
        try {
            day = LocalDate.parse(req.param("date"));
        } catch (DateTimeParseException e) {
            return Reply.fail(400, "签到日期不正确");
        }
        if (day.isAfter(today())) {
            return Reply.fail(400, "还没到这一天，不能签到");
        }
        if (signin(uid, day.toString()) != null) {
            return Reply.fail(SIGNED_ALREADY, day.equals(today()) ? "今天已经签到过了，明天再来吧" : "这一天已经签到过了");
        }
        JsonObject s = new JsonObject();
        s.addProperty("uid", uid);
        s.addProperty("date", day.toString());
        String msg;
        if (day.isBefore(today())) {
            int cost = intOf(plan(), "replenish");
            if (intOf(user, "coins") < cost) {
                return Reply.fail(400, "积分不足，补签需要" + cost + "积分");
            }
            addCoins(user, -cost, "补签" + day);
            s.addProperty("coin", 0);
            s.addProperty("replen", true);
            msg = "补签成功，消耗" + cost + "积分";
        } else {
            int coins = coinsFor(user, day);
            addCoins(user, coins, "每日签到");
            s.addProperty("coin", coins);
            msg = "签到成功，积分+" + coins + "，经验+" + intOf(plan(), "experience");
        }
        addExperience(user, intOf(plan(), "experience"));
        store().list("signins").add(s);
        return Reply.ok(msg, msg);
    }

    /** type "1" first plan day, "2" seventh plan day, "3" mid-month, "4" month-end. */
    static Reply claimGift(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String type = req.param("type");
        JsonObject gift = store().object("signGifts").getAsJsonObject(type);
        LocalDate day = gift == null ? null : giftDay(user, type, today());
        if (day == null) {
            return Reply.fail(400, "没有可以领取的礼物");
        }
        int uid = userId(user);
        String period = giftPeriod(type, day);
        if (claimed(uid, type, period) != null) {
            return Reply.fail(400, "这份礼物已经领取过了");
        }
        if (signin(uid, day.toString()) == null) {
            return Reply.fail(400, day + "签到后才能领取");
        }
        String key = code(str(gift, "prefix"));
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid);
        log.addProperty("type", type);
        log.addProperty("period", period);
        log.add("mname", gift.get("text"));
        log.addProperty("mprize", key);
        log.addProperty("mtime", now());
        log.addProperty("uptime", now());
        store().list("prizingLog").add(log);
        return Reply.ok(key, "领取成功");
    }

    static Reply giftLog(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : store().list("prizingLog")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, userId(user))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"mtime", "uptime", "mprize", "mname"}) {
                    r.add(k, o.get(k));
                }
                out.add(r);
            }
        }
        return Reply.ok(reversed(out));
    }

    private static JsonArray reversed(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(list.get(i));
        }
        return out;
    }

    static Reply coinList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int income = 0;
        int expend = 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store().list("coinLog")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, userId(user))) {
                int c = intOf(o, "coin");
                if (c >= 0) {
                    income += c;
                } else {
                    expend -= c;
                }
                mine.add(0, o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"typeid", "addtime", "coin"}) {
                r.add(k, mine.get(i).get(k));
            }
            list.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("income", String.valueOf(income));
        data.addProperty("expend", String.valueOf(expend));
        data.add("list", list);
        return Reply.ok(data);
    }

    // ---- points mall

    private static JsonObject commodity(JsonObject p, int uid) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "cid", "title", "cimg", "dimg", "content", "gourl", "prize", "total", "sales"}) {
            out.add(k, p.has(k) ? p.get(k) : JsonNull.INSTANCE);
        }
        boolean bought = false;
        for (JsonElement e : store().list("exchanges")) {
            JsonObject x = e.getAsJsonObject();
            bought |= mine(x, uid) && str(x, "productId").equals(str(p, "id"));
        }
        out.addProperty("status", bought);
        return out;
    }

    static Reply mall(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = userId(user);
        JsonArray commodities = new JsonArray();
        for (JsonElement e : store().list("products")) {
            commodities.add(commodity(e.getAsJsonObject(), uid));
        }
        JsonArray mybuy = new JsonArray();
        for (JsonElement e : store().list("exchanges")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject p = store().find("products", "id", str(x, "productId"));
            if (!mine(x, uid) || p == null) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.add("title", p.get("title"));
            r.add("time", x.get("addtime"));
            r.add("cimg", p.get("cimg"));
            r.addProperty("gourl", str(p, "gourl"));
            r.add("cid", p.get("cid"));
            r.addProperty("pcode", str(x, "pcode"));
            r.addProperty("prize", intOf(x, "prize"));
            r.addProperty("status", intOf(x, "status"));
            mybuy.add(r);
        }
        JsonObject base = new JsonObject();
        base.addProperty("coins", intOf(user, "coins"));
        base.add("avatar", user.get("avatar"));
        JsonObject data = new JsonObject();
        data.add("commodity", commodities);
        data.add("mybuy", reversed(mybuy));
        data.add("baseinfo", base);
        return Reply.ok(data);
    }

    static Reply commodityDetail(Request req) {
        JsonObject p = store().find("products", "id", req.param("id"));
        if (p == null) {
            return Reply.fail(400, "商品不存在或已下架");
        }
        JsonObject user = req.user();
        return Reply.ok(commodity(p, user == null ? 0 : userId(user)));
    }

    /** Redeems an item: cid "5" (goods) needs the delivery address (baid); cid "3" gives a code. */
    static Reply exchange(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject p = store().find("products", "id", req.param("id"));
        if (p == null) {
            return Reply.fail(400, "商品不存在或已下架");
        }
        int uid = userId(user);
        if (intOf(p, "total") != 0 && intOf(p, "sales") >= intOf(p, "total")) {
            return Reply.fail(400, "没有库存了");
        }
        JsonObject address = null;
        if ("5".equals(str(p, "cid"))) {
            address = store().find("addresses", "aid", req.param("baid"));
            if (address == null || !mine(address, uid)) {
                return Reply.fail(400, "请先填写收货地址");
            }
        }
        int prize = intOf(p, "prize");
        if (intOf(user, "coins") < prize) {
            return Reply.fail(400, "积分不足，还差" + (prize - intOf(user, "coins")) + "积分");
        }
        addCoins(user, -prize, "兑换" + str(p, "title"));
        p.addProperty("sales", intOf(p, "sales") + 1);
        JsonObject x = new JsonObject();
        x.addProperty("id", String.valueOf(store().nextId("exchanges", "id")));
        x.addProperty("uid", uid);
        x.add("productId", p.get("id"));
        x.addProperty("prize", prize);
        x.addProperty("status", 0);
        x.addProperty("addtime", now());
        x.addProperty("aid", address == null ? "" : str(address, "aid"));
        x.addProperty("pcode", "3".equals(str(p, "cid")) ? code("KEY") : "");
        store().list("exchanges").add(x);
        return Reply.ok(null, "兑换成功");
    }

    static Reply saveAddress(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        for (String k : new String[]{"rname", "mobile", "address"}) {
            if (req.param(k).trim().isEmpty()) {
                return Reply.fail(400, "请填写完整的收货信息");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("aid", String.valueOf(store().nextId("addresses", "aid")));
        a.addProperty("uid", userId(user));
        for (String k : new String[]{"rname", "mobile", "address", "iscom"}) {
            a.addProperty(k, req.param(k));
        }
        a.addProperty("addtime", now());
        store().list("addresses").add(a);
        JsonObject data = new JsonObject();
        data.add("aid", a.get("aid"));
        return Reply.ok(data, "地址已保存");
    }

    // ---- lottery (legacy shape: top-level status)

    private static Reply status(int status, String msg, JsonElement data) {
        JsonObject root = new JsonObject();
        root.addProperty("status", status);
        root.addProperty("msg", msg);
        if (data != null) {
            root.add("data", data);
        }
        return Reply.json(root);
    }

    static Reply draw(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return status(0, "请先登录", null);
        }
        int cost = intOf(store().object("lottery"), "cost");
        if (intOf(user, "coins") < cost) {
            return status(0, "积分不足，每次抽奖需要" + cost + "积分", null);
        }
        JsonArray prizes = store().list("prizes");
        int sum = 0;
        for (JsonElement e : prizes) {
            sum += intOf(e.getAsJsonObject(), "weight");
        }
        int pick = RANDOM.nextInt(sum);
        JsonObject prize = null;
        for (JsonElement e : prizes) {
            prize = e.getAsJsonObject();
            pick -= intOf(prize, "weight");
            if (pick < 0) {
                break;
            }
        }
        addCoins(user, -cost, "积分抽奖");
        int won = intOf(prize, "coins");
        String kind = str(prize, "kind");
        if (won > 0) {
            addCoins(user, won, "抽奖获得" + str(prize, "name"));
        }
        JsonObject log = new JsonObject();
        log.addProperty("uid", userId(user));
        log.add("position", prize.get("position"));
        log.add("pname", prize.get("name"));
        log.addProperty("pcon", "goods".equals(kind) ? code("GIFT") : won > 0 ? "积分已到账" : "未中奖");
        log.addProperty("grade", "goods".equals(kind) ? 1 : 0);
        log.addProperty("ptime", now());
        store().list("lotteryLog").add(log);
        JsonObject data = new JsonObject();
        data.addProperty("position", prize.get("position").getAsString());
        data.add("pname", prize.get("name"));
        return status(1, "抽奖成功", data);
    }

    static Reply drawLog(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return status(0, "请先登录", null);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : store().list("lotteryLog")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, userId(user))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"ptime", "pname", "pcon", "grade"}) {
                    r.add(k, o.get(k));
                }
                out.add(r);
            }
        }
        return status(1, "success", reversed(out));
    }

    // ---- badges

    private static JsonObject owned(int uid, String medalId) {
        for (JsonElement e : store().list("userMedals")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, uid) && medalId.equals(str(o, "medalid"))) {
                return o;
            }
        }
        return null;
    }

    /** userMedal: the badges the user owns (cover is the lit picture); medalList: every badge. */
    static JsonObject medals(int uid) {
        JsonArray userMedal = new JsonArray();
        JsonArray medalList = new JsonArray();
        for (JsonElement e : store().list("medals")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject own = owned(uid, str(m, "id"));
            boolean wear = own != null && own.has("wear") && own.get("wear").getAsBoolean();
            JsonObject all = new JsonObject();
            for (String k : new String[]{"id", "name", "description", "img", "cover"}) {
                all.add(k, m.get(k));
            }
            all.addProperty("ishave", own != null);
            all.addProperty("iswear", wear);
            medalList.add(all);
            if (own != null) {
                JsonObject u = new JsonObject();
                u.add("propid", m.get("id"));
                u.add("name", m.get("name"));
                u.add("description", m.get("description"));
                u.add("cover", m.get("img"));
                u.addProperty("status", wear ? "1" : "0");
                userMedal.add(u);
            }
        }
        JsonObject data = new JsonObject();
        data.add("userMedal", userMedal);
        data.add("medalList", medalList);
        data.addProperty("userMedalTotal", userMedal.size());
        data.addProperty("medalListTotal", medalList.size());
        return data;
    }

    /** type "1" wears the badge (taking off the one worn before), "2" takes it off. */
    static Reply wearMedal(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = userId(user);
        JsonObject own = owned(uid, req.param("medalid"));
        if (own == null) {
            return Reply.fail(400, "还没有获得这枚勋章");
        }
        if ("1".equals(req.param("type"))) {
            for (JsonElement e : store().list("userMedals")) {
                if (mine(e.getAsJsonObject(), uid)) {
                    e.getAsJsonObject().addProperty("wear", false);
                }
            }
            own.addProperty("wear", true);
            return Reply.ok("佩戴成功");
        }
        if ("2".equals(req.param("type"))) {
            own.addProperty("wear", false);
            return Reply.ok("已取消佩戴");
        }
        return Reply.fail(400, "操作类型不正确");
    }
}
