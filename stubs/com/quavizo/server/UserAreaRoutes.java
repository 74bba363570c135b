// Stand-in backend, user area: trade goods, computed from the records in backend-user_area.json.
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class UserAreaRoutes {

    private UserAreaRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/trade/goods_list", p -> tradeGoodsList(s, p));
        s.routes.put("/trade/goods_info", p -> tradeGoodsInfo(s, p));
        s.routes.put("/trade/xh_list", p -> withUser(s, p, user -> StandInServer.ok(
                rows(s, "trade_xh_accounts", a -> a.get("uid").getAsInt() == uid(user), "uid"))));
    }

    interface UserRoute {
        JsonObject answer(JsonObject user) throws Exception;
    }

    /** The route's answer for the logged-in user, or no_login. */
    private static JsonObject withUser(StandInServer s, Map<String, String> p, UserRoute route) throws Exception {
        JsonObject user = s.loggedIn(p);
        return user == null ? StandInServer.fail(StandInServer.NO_LOGIN, "请先登录") : route.answer(user);
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    private static List<JsonObject> records(StandInServer s, String key, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The kept records as rows, without the named bookkeeping fields. */
    private static JsonArray rows(StandInServer s, String key, Predicate<JsonObject> keep, String... hidden) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : records(s, key, keep)) {
            JsonObject row = r.deepCopy();
            for (String h : hidden) {
                row.remove(h);
            }
            rows.add(row);
        }
        return rows;
    }

    /** One page of rows (page from 1, pagecount rows); a page past the end answers no data at all. */
    private static JsonObject page(Map<String, String> p, JsonArray all) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int count = p.containsKey("pagecount") ? Integer.parseInt(p.get("pagecount")) : 12;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * count; i >= 0 && i < all.size() && i < page * count; i++) {
            rows.add(all.get(i));
        }
        JsonObject reply = StandInServer.ok(rows);
        if (rows.isEmpty()) {
            reply.remove("data");
        }
        return reply;
    }

    // ---- trading ----

    /** Goods of the asked scene: "normal" those on sale, "trends" those sold. */
    private static JsonObject tradeGoodsList(StandInServer s, Map<String, String> p) {
        String scene = p.getOrDefault("scene", "normal");
        String status = "trends".equals(scene) ? "sold" : "on_sale";
        return page(p, rows(s, "trade_goods", g -> g.get("status").getAsString().equals(status), "pic_list", "status"));
    }

    private static JsonObject tradeGoodsInfo(StandInServer s, Map<String, String> p) {
        List<JsonObject> found = records(s, "trade_goods", g -> g.get("gid").getAsString().equals(p.get("gid")));
        return found.isEmpty() ? StandInServer.fail("error", "商品不存在") : StandInServer.ok(found.get(0));
    }
}
