/* Stand-in for the app's backend (not to be had here): the partner game shop and its
 * pay page. The deals list shows the games the shop sells at a discount (the "shop" offer of a game
 * in games); the goods are the store's shopGoods, and /api/getproductinfo gives a game's goods. A temporary order
 * needs the partner-shop account bound (fhyxToken, else "未登录", which opens the binding) and keeps
 * the chosen goods and quantity for the user (shopCarts); confirming it makes an unpaid order (status "0")
 * whose pay URL opens the pay page. Payment is an outside service: the pay page is a plain stand-in
 * that says so and marks nothing paid. Orders are listed by state (1 unpaid, 2 paid, 4 closed),
 * opened, cancelled (unpaid ones, which close), deleted (closed ones), and a paid order hands out its
 * CD key once (status "3" afterwards). Replies carry code 200 with data.status 1, or 0 and data.msg. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ShopApi {

    /** The pay page's host (a name of the hosts file). */
    static final String PAY_HOST = "shop.example";
    private static final int PAGE = 10;

    private ShopApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/fhyx-zzdz", ShopApi::deals);
        BackendServer.route(api, "/api/getproductinfo", ShopApi::productInfo);
        BackendServer.route(api, "/fhyx-createtmporder", ShopApi::tempOrder);
        BackendServer.route(api, "/fhyx-confirmorderv2", ShopApi::confirmOrder);
        BackendServer.route(api, "/fhyx-orderlist", ShopApi::orderList);
        BackendServer.route(api, "/fhyx-orderdetail", ShopApi::orderDetail);
        BackendServer.route(api, "/fhyx-orderoperations", ShopApi::orderOperation);
        BackendServer.route(api, "/fhyx-getcdkey", ShopApi::cdKey);
        BackendServer.route(PAY_HOST, "/pay", ShopApi::payPage);
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static boolean mine(JsonObject o, int uid) {
        return o.has("uid") && o.get("uid").getAsInt() == uid;
    }

    /** code 200, data {status, msg[, data]}. */
    private static Reply shop(int status, String msg, JsonElement data) {
        JsonObject inner = new JsonObject();
        inner.addProperty("status", status);
        inner.addProperty("msg", msg);
        if (data != null) {
            inner.add("data", data);
        }
        return Reply.ok(inner, msg);
    }

    private static JsonObject goods(String commodityId) {
        return store().find("shopGoods", "commodityid", commodityId);
    }

    /** The games that the shop sells at a discount (their "shop" offer in games), page by page. */
    static Reply deals(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store().list("games")) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("shop")) {
                JsonObject row = g.getAsJsonObject("shop").deepCopy();
                row.add("name", g.get("name"));
                row.add("odayid", g.get("odayid"));
                row.add("img_src", g.get("img"));
                rows.add(row);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            list.add(rows.get(i));
        }
        return Reply.ok(list);
    }

    /** Legacy shape: status 1 and the game's goods; gameid is its Steam app id, its game id or one of its goods. */
    static Reply productInfo(Request req) {
        String id = req.param("gameid");
        JsonObject named = goods(id);
        String game = named != null ? str(named, "gameid") : id;
        JsonArray list = new JsonArray();
        for (JsonElement e : store().list("shopGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (game.equals(str(g, "gameid")) || game.equals(str(g, "odayid"))) {
                list.add(g);
            }
        }
        JsonObject root = new JsonObject();
        if (list.size() == 0) {
            root.addProperty("status", 0);
            root.addProperty("msg", "该游戏暂未在商城上架");
        } else {
            JsonObject data = new JsonObject();
            data.add(id, list);
            root.addProperty("status", 1);
            root.addProperty("msg", "success");
            root.add("data", data);
        }
        return Reply.json(root);
    }

    /** idstr "commodityid-quantity": kept as the user's cart until the order is confirmed. */
    static Reply tempOrder(Request req) {
        JsonObject user = req.user();
        if (user == null || str(user, "fhyxToken").isEmpty()) {
            return shop(0, "未登录", null);
        }
        String[] parts = req.param("idstr").split("-");
        JsonObject g = goods(parts[0]);
        int num;
        try {
            num = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (g == null || num < 1) {
            return shop(0, "商品不存在", null);
        }
        if (g.get("status").getAsInt() != 1 || g.get("StoreStatus").getAsInt() != 1) {
            return shop(0, "商品已售罄", null);
        }
        int uid = PointsApi.userId(user);
        JsonArray carts = store().list("shopCarts");
        for (int i = carts.size() - 1; i >= 0; i--) {
            if (mine(carts.get(i).getAsJsonObject(), uid)) {
                carts.remove(i);
            }
        }
        String total = new BigDecimal(str(g, "couponPrice")).multiply(new BigDecimal(num)).setScale(2).toPlainString();
        JsonObject cart = new JsonObject();
        cart.addProperty("uid", uid);
        cart.add("commodityId", g.get("commodityid"));
        cart.addProperty("num", num);
        cart.addProperty("total", total);
        carts.add(cart);
        JsonObject order = new JsonObject();
        order.add("commodityId", g.get("commodityid"));
        order.add("name", g.get("name"));
        order.add("img", g.get("img"));
        order.add("price", g.get("price"));
        order.addProperty("num", String.valueOf(num));
        order.addProperty("couponPrice", total);
        order.add("isHK", g.get("isHK"));
        JsonObject data = new JsonObject();
        data.add("order", order);
        return shop(1, "success", data);
    }

    /** Makes an unpaid order of the user's cart at the price shown (not more than the cart's total). */
    static Reply confirmOrder(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "未登录", null);
        }
        int uid = PointsApi.userId(user);
        JsonObject cart = null;
        for (JsonElement e : store().list("shopCarts")) {
            if (mine(e.getAsJsonObject(), uid)) {
                cart = e.getAsJsonObject();
            }
        }
        if (cart == null) {
            return shop(0, "订单已失效，请重新下单", null);
        }
        BigDecimal price;
        try {
            price = new BigDecimal(req.param("price").trim());
        } catch (NumberFormatException e) {
            return shop(0, "支付金额不正确", null);
        }
        if (price.signum() <= 0 || price.compareTo(new BigDecimal(str(cart, "total"))) > 0) {
            return shop(0, "支付金额不正确", null);
        }
        if (!"1".equals(req.param("paytype")) && !"2".equals(req.param("paytype"))) {
            return shop(0, "请选择支付方式", null);
        }
        JsonObject g = goods(str(cart, "commodityId"));
        String orderId = "FH" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%05d", store().list("shopOrders").size() + 1);
        JsonObject item = new JsonObject();
        item.add("cid", g.get("commodityid"));
        item.add("name", g.get("name"));
        item.add("img", g.get("img"));
        item.add("price", g.get("couponPrice"));
        item.addProperty("num", str(cart, "num"));
        item.add("type", g.get("keytype"));
        item.addProperty("keystr", "");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderId);
        order.addProperty("uid", uid);
        order.addProperty("status", "0");
        order.addProperty("addtime", PointsApi.now());
        order.addProperty("paytime", "");
        order.addProperty("money", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("paytype", req.param("paytype"));
        order.addProperty("phone", req.param("phone"));
        order.add("items", items);
        store().list("shopOrders").add(order);
        store().list("shopCarts").remove(cart);
        JsonObject data = new JsonObject();
        data.addProperty("orderid", orderId);
        data.addProperty("payurl", "https://" + PAY_HOST + "/pay?orderid=" + orderId + "&paytype=" + req.param("paytype"));
        return shop(1, "订单已创建", data);
    }

    /** The stand-in of the payment service: a plain page; nothing is paid. */
    static Reply payPage(Request req) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<p>订单 " + req.param("orderid").replaceAll("[^A-Za-z0-9]", "") + "</p>"
                + "<p>支付服务暂不可用，订单仍为待付款。</p></body></html>";
        return Reply.text(200, "text/html; charset=utf-8", html);
    }

    private static JsonObject order(int uid, String orderId) {
        JsonObject o = store().find("shopOrders", "orderid", orderId);
        return o != null && mine(o, uid) && !o.has("deleted") ? o : null;
    }

    /** type absent: all; "1" unpaid; "2" paid (1 to 3); "4" closed. */
    static Reply orderList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "未登录", null);
        }
        String type = req.param("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store().list("shopOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!mine(o, PointsApi.userId(user)) || o.has("deleted")) {
                continue;
            }
            String s = str(o, "status");
            boolean match = type.isEmpty() || ("1".equals(type) && "0".equals(s))
                    || ("2".equals(type) && ("1".equals(s) || "2".equals(s) || "3".equals(s)))
                    || ("4".equals(type) && "4".equals(s));
            if (match) {
                rows.add(0, o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            JsonObject o = rows.get(i);
            JsonObject row = new JsonObject();
            row.add("orderNumber", o.get("orderid"));
            row.add("status", o.get("status"));
            row.add("price", o.get("money"));
            JsonArray node = new JsonArray();
            for (JsonElement it : o.getAsJsonArray("items")) {
                JsonObject n = new JsonObject();
                n.add("name", it.getAsJsonObject().get("name"));
                n.add("img", it.getAsJsonObject().get("img"));
                node.add(n);
            }
            row.add("node", node);
            list.add(row);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("status", 1);
        inner.addProperty("msg", "success");
        inner.addProperty("sum", rows.size());
        inner.add("data", list);
        return Reply.ok(inner);
    }

    static Reply orderDetail(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "未登录", null);
        }
        JsonObject o = order(PointsApi.userId(user), req.param("orderid"));
        if (o == null) {
            return shop(0, "订单不存在", null);
        }
        JsonObject data = new JsonObject();
        data.add("orderid", o.get("orderid"));
        data.add("status", o.get("status"));
        data.add("addtime", o.get("addtime"));
        data.add("orderTime", o.get("paytime"));
        data.add("money", o.get("money"));
        JsonArray node = new JsonArray();
        for (JsonElement it : o.getAsJsonArray("items")) {
            JsonObject n = it.getAsJsonObject().deepCopy();
            // an item to activate on the partner's page (type "7") keeps its address in the store
            n.addProperty("ubiurl", str(n, "ubiurl"));
            n.addProperty("userinfo", "");
            n.addProperty("username", "");
            node.add(n);
        }
        data.add("node", node);
        return shop(1, "success", data);
    }

    /** type "1" cancels an unpaid order (it closes), "3" deletes a closed one. */
    static Reply orderOperation(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "未登录", null);
        }
        JsonObject o = order(PointsApi.userId(user), req.param("orderid"));
        if (o == null) {
            return shop(0, "订单不存在", null);
        }
        String status = str(o, "status");
        if ("1".equals(req.param("type"))) {
            if (!"0".equals(status)) {
                return shop(0, "只有待付款的订单可以取消", null);
            }
            o.addProperty("status", "4");
            return shop(1, "订单已取消", null);
        }
        if ("3".equals(req.param("type"))) {
            if (!"4".equals(status)) {
                return shop(0, "只有已关闭的订单可以删除", null);
            }
            o.addProperty("deleted", true);
            return shop(1, "订单已删除", null);
        }
        return shop(0, "操作类型不正确", null);
    }

    /** Hands out the key of a paid order's goods (pid) once; the order then shows it (status "3"). */
    static Reply cdKey(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return shop(0, "未登录", null);
        }
        JsonObject o = order(PointsApi.userId(user), req.param("orderid"));
        if (o == null) {
            return shop(0, "订单不存在", null);
        }
        String status = str(o, "status");
        if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) {
            return shop(0, "订单未支付，不能领取激活码", null);
        }
        JsonObject item = null;
        for (JsonElement it : o.getAsJsonArray("items")) {
            if (req.param("pid").equals(str(it.getAsJsonObject(), "cid"))) {
                item = it.getAsJsonObject();
            }
        }
        if (item == null) {
            return shop(0, "商品不存在", null);
        }
        if (str(item, "keystr").isEmpty()) {
            StringBuilder keys = new StringBuilder();
            int num = Math.max(1, Integer.parseInt(str(item, "num")));
            for (int i = 0; i < num; i++) {
                if (i > 0) {
                    keys.append("##ali##");
                }
                keys.append(key());
            }
            item.addProperty("keystr", keys.toString());
            o.addProperty("status", "3");
        }
        return shop(1, "领取成功", item.get("keystr"));
    }

    private static String key() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            if (i > 0 && i % 5 == 0) {
                sb.append('-');
            }
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }
}
