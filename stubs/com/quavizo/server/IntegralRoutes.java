// Stand-in backend, points and member coupons: the user's point records (积分明细), the points mall
// with its exchange, the member coupons and the games with member gift packs, from the records in
// backend-integral.json. A user's points are the sum of their point records (/user/info answers it
// as the user's integral); an exchange adds a record taking the product's price.
package com.quavizo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class IntegralRoutes {

    private IntegralRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/user/integral_log", p -> UserItemsRoutes.withUser(s, p, user -> StandInServer.ok(UserItemsRoutes.pageOf(p, log(s, user)))));
        s.routes.put("/mall/product_list", p -> StandInServer.ok(s.db.getAsJsonArray("mall_products")));
        s.routes.put("/mall/product_exchange", p -> UserItemsRoutes.withUser(s, p, user -> exchange(s, user, p.get("product_id"))));
        s.routes.put("/member/coupon_list", p -> StandInServer.ok(UserItemsRoutes.memberCoupons(s, s.loggedIn(p))));
        s.routes.put("/member/benefit_list", p -> StandInServer.ok(s.db.getAsJsonArray("member_benefits")));
    }

    /** The user's point records, newest first, without the uid. */
    private static List<JsonObject> log(StandInServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("integral_log")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == user.get("uid").getAsInt()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("uid");
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return rows;
    }

    static int balance(StandInServer s, JsonObject user) {
        int sum = 0;
        for (JsonObject row : log(s, user)) {
            sum += row.get("integral").getAsInt();
        }
        return sum;
    }

    /** Takes the product's price from the user's points, refused when they are short. */
    private static JsonObject exchange(StandInServer s, JsonObject user, String productId) {
        for (JsonElement e : s.db.getAsJsonArray("mall_products")) {
            JsonObject product = e.getAsJsonObject();
            if (!product.get("product_id").getAsString().equals(productId)) {
                continue;
            }
            int price = product.get("integral").getAsInt();
            if (balance(s, user) < price) {
                return StandInServer.fail("error", "积分不足");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", user.get("uid").getAsInt());
            row.addProperty("add_time", System.currentTimeMillis() / 1000L);
            row.addProperty("integral", -price);
            row.addProperty("remark", "兑换：" + product.get("product_name").getAsString());
            s.db.getAsJsonArray("integral_log").add(row);
            return StandInServer.ok(null);
        }
        return StandInServer.fail("error", "商品不存在");
    }
}
