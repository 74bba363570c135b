// Stand-in backend, user-area rows: game transfers (转游), small-account recycling, the older VIP
// page (menus, member coupons, the week's daily rewards) and the member's growth-value records,
// computed from the records in backend-useritems.json (member coupons claimed through
// /member/get_coupon are read from UserAreaRoutes' rewards_taken).
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class UserItemsRoutes {

    /** A recycled account may be redeemed within three days. */
    private static final long CANCEL_SECONDS = 3 * 24 * 3600;

    private UserItemsRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/transfer/game_list", p -> StandInServer.ok(transferGames(s)));
        s.routes.put("/transfer/game_info", p -> transferGameInfo(s, s.loggedIn(p), p.get("gameid")));
        s.routes.put("/transfer/apply", p -> withUser(s, p, user -> transferApply(s, user, p.get("id"))));
        s.routes.put("/transfer/record_list", p -> withUser(s, p, user -> StandInServer.ok(pageOf(p,
                newestFirst(records(s, "transfer_records", r -> uid(r) == uid(user)), "add_time")))));
        s.routes.put("/recycle/xh_list", p -> withUser(s, p, user -> StandInServer.ok(recycleList(s, user))));
        s.routes.put("/recycle/record_add", p -> withUser(s, p, user -> recycle(s, user, p.get("xh_id"))));
        s.routes.put("/recycle/record_list", p -> withUser(s, p, user -> StandInServer.ok(pageOf(p, recycleRecords(s, user)))));
        s.routes.put("/recycle/cancel", p -> withUser(s, p, user -> cancelRecycle(s, user, p.get("rid"))));
        s.routes.put("/member/info", p -> StandInServer.ok(memberInfo(s, s.loggedIn(p))));
        s.routes.put("/member/day_reward_list", p -> StandInServer.ok(dayRewards(s)));
        s.routes.put("/member/vip_count_list", p -> withUser(s, p, user -> StandInServer.ok(pageOf(p,
                newestFirst(records(s, "vip_score_log", r -> uid(r) == uid(user)), "add_time")))));
    }

    interface UserRoute {
        JsonObject answer(JsonObject user) throws Exception;
    }

    /** The route's answer for the logged-in user, or no_login (the routes of the user's own records share it). */
    static JsonObject withUser(StandInServer s, Map<String, String> p, UserRoute route) throws Exception {
        JsonObject user = s.loggedIn(p);
        return user == null ? StandInServer.fail(StandInServer.NO_LOGIN, "请先登录") : route.answer(user);
    }

    private static int uid(JsonObject record) {
        return record.get("uid").getAsInt();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Copies of the kept records, without the uid. */
    private static List<JsonObject> records(StandInServer s, String key, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("uid");
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject find(StandInServer s, String key, String field, String value) {
        for (JsonElement e : s.db.getAsJsonArray(key)) {
            if (value != null && e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort((a, b) -> Long.compare(b.get(timeField).getAsLong(), a.get(timeField).getAsLong()));
        return rows;
    }

    /** One page of rows: page from 1, pagecount rows (12 when not asked). */
    static JsonArray pageOf(Map<String, String> p, List<JsonObject> all) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int count = p.containsKey("pagecount") ? Integer.parseInt(p.get("pagecount")) : 12;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * count; i >= 0 && i < all.size() && i < page * count; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    // ---- transfers ----

    private static JsonArray transferGames(StandInServer s) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("transfer_games")) {
            JsonObject game = e.getAsJsonObject().deepCopy();
            game.remove("genre_str");
            game.remove("rewards");
            rows.add(game);
        }
        return rows;
    }

    /** The user's transfer points: the balance of their newest record, 0 without one. */
    private static int points(StandInServer s, JsonObject user) {
        List<JsonObject> own = newestFirst(records(s, "transfer_records", r -> uid(r) == uid(user)), "add_time");
        return own.isEmpty() ? 0 : own.get(0).get("balance").getAsInt();
    }

    private static boolean applied(StandInServer s, JsonObject user, int rewardId) {
        return !records(s, "transfer_records", r -> uid(r) == uid(user) && r.has("reward_id")
                && r.get("reward_id").getAsInt() == rewardId).isEmpty();
    }

    /** A game and its reward tiers; a tier is open (rewark_able 1) to a user with its points who has not had it. */
    private static JsonObject transferGameInfo(StandInServer s, JsonObject user, String gameid) {
        JsonObject game = find(s, "transfer_games", "gameid", gameid);
        if (game == null) {
            return StandInServer.fail("error", "游戏不存在");
        }
        JsonObject info = game.deepCopy();
        info.remove("rewards");
        info.remove("genre_name");
        JsonArray tiers = new JsonArray();
        for (JsonElement e : game.getAsJsonArray("rewards")) {
            JsonObject tier = e.getAsJsonObject().deepCopy();
            int cost = tier.get("c1").getAsInt();
            boolean able = user != null && points(s, user) >= cost && !applied(s, user, tier.get("id").getAsInt());
            tier.addProperty("rewark_able", able ? 1 : 0);
            tiers.add(tier);
        }
        JsonObject data = new JsonObject();
        data.add("gameinfo", info);
        data.add("reward_list", tiers);
        return StandInServer.ok(data);
    }

    /** Applies for a tier: its points are taken and the application is recorded (type 2). */
    private static JsonObject transferApply(StandInServer s, JsonObject user, String id) {
        for (JsonElement g : s.db.getAsJsonArray("transfer_games")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("rewards")) {
                JsonObject tier = t.getAsJsonObject();
                if (!tier.get("id").getAsString().equals(id)) {
                    continue;
                }
                if (applied(s, user, tier.get("id").getAsInt())) {
                    return StandInServer.fail("error", "已申请过该奖励");
                }
                int balance = points(s, user) - tier.get("c1").getAsInt();
                if (balance < 0) {
                    return StandInServer.fail("error", "点数不足");
                }
                JsonObject record = new JsonObject();
                record.addProperty("uid", uid(user));
                record.addProperty("add_time", Math.max(now(), newestTime(s, user) + 1));
                record.addProperty("apply_id", s.db.getAsJsonArray("transfer_records").size() + 1);
                record.addProperty("reward_id", tier.get("id").getAsInt());
                record.addProperty("points", -tier.get("c1").getAsInt());
                record.addProperty("balance", String.valueOf(balance));
                record.addProperty("gamename", g.getAsJsonObject().get("gamename").getAsString());
                record.addProperty("remark", "申请奖励：" + tier.get("reward_content").getAsString());
                record.addProperty("type", 2);
                s.db.getAsJsonArray("transfer_records").add(record);
                return StandInServer.ok(null);
            }
        }
        return StandInServer.fail("error", "奖励不存在");
    }

    private static long newestTime(StandInServer s, JsonObject user) {
        List<JsonObject> own = newestFirst(records(s, "transfer_records", r -> uid(r) == uid(user)), "add_time");
        return own.isEmpty() ? 0 : own.get(0).get("add_time").getAsLong();
    }

    // ---- recycling ----

    private static boolean recycled(StandInServer s, int xhId) {
        return !records(s, "recycle_records", r -> r.get("xh_id").getAsInt() == xhId).isEmpty();
    }

    /** The user's small accounts not yet recycled, by game. */
    private static JsonArray recycleList(StandInServer s, JsonObject user) {
        JsonArray games = new JsonArray();
        for (JsonElement g : s.db.getAsJsonArray("recycle_games")) {
            JsonObject game = g.getAsJsonObject().deepCopy();
            game.remove("genre_str");
            JsonArray accounts = new JsonArray();
            for (JsonObject a : records(s, "recycle_xh_accounts", r -> uid(r) == uid(user)
                    && r.get("gameid").getAsInt() == game.get("gameid").getAsInt())) {
                if (!recycled(s, a.get("xh_id").getAsInt())) {
                    a.remove("gameid");
                    accounts.add(a);
                }
            }
            if (!accounts.isEmpty()) {
                game.add("xh_list", accounts);
                games.add(game);
            }
        }
        return games;
    }

    private static JsonObject recycle(StandInServer s, JsonObject user, String xhId) {
        JsonObject account = find(s, "recycle_xh_accounts", "xh_id", xhId);
        if (account == null || uid(account) != uid(user)) {
            return StandInServer.fail("error", "小号不存在");
        }
        if (recycled(s, account.get("xh_id").getAsInt())) {
            return StandInServer.fail("error", "该小号已回收");
        }
        JsonObject record = new JsonObject();
        int rid = 0;
        for (JsonElement e : s.db.getAsJsonArray("recycle_records")) {
            rid = Math.max(rid, e.getAsJsonObject().get("rid").getAsInt());
        }
        record.addProperty("rid", rid + 1);
        record.addProperty("uid", uid(user));
        record.addProperty("xh_id", account.get("xh_id").getAsInt());
        record.addProperty("create_time", now());
        s.db.getAsJsonArray("recycle_records").add(record);
        return StandInServer.ok(null);
    }

    /** The user's recycle records, newest first, each with its account and game. */
    private static List<JsonObject> recycleRecords(StandInServer s, JsonObject user) {
        List<JsonObject> rows = newestFirst(records(s, "recycle_records", r -> uid(r) == uid(user)), "create_time");
        for (JsonObject row : rows) {
            JsonObject account = find(s, "recycle_xh_accounts", "xh_id", row.get("xh_id").getAsString());
            JsonObject game = find(s, "recycle_games", "gameid", account.get("gameid").getAsString());
            row.addProperty("game_icon", game.get("gameicon").getAsString());
            row.addProperty("gamename", game.get("gamename").getAsString());
            row.addProperty("otherGameName", game.get("otherGameName").getAsString());
            row.addProperty("genre_str", game.get("genre_str").getAsString());
            row.addProperty("xh_showname", account.get("xh_showname").getAsString());
            row.addProperty("hs_gold_total", account.get("recycle_gold").getAsString());
            row.addProperty("able_cancel", now() - row.get("create_time").getAsLong() < CANCEL_SECONDS);
        }
        return rows;
    }

    /** Redeems a recycled account within its three days: the record goes and the account is the user's again. */
    private static JsonObject cancelRecycle(StandInServer s, JsonObject user, String rid) {
        JsonObject record = find(s, "recycle_records", "rid", rid);
        if (record == null || uid(record) != uid(user)) {
            return StandInServer.fail("error", "记录不存在");
        }
        if (now() - record.get("create_time").getAsLong() >= CANCEL_SECONDS) {
            return StandInServer.fail("error", "已超过赎回期限");
        }
        s.db.getAsJsonArray("recycle_records").remove(record);
        return StandInServer.ok(null);
    }

    // ---- the older VIP page ----

    /** The menus and the member coupons, each "no" or "yes" for whether the user has claimed it. */
    private static JsonObject memberInfo(StandInServer s, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("menu_list", s.db.getAsJsonArray("vip_menus"));
        data.add("welfare_list", s.db.getAsJsonArray("vip_welfare_menus"));
        data.add("coupon_list", memberCoupons(s, user));
        return data;
    }

    /** The member coupons, each "no" or "yes" for whether the user (none: no) has claimed it. */
    static JsonArray memberCoupons(StandInServer s, JsonObject user) {
        JsonArray coupons = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("vip_page_coupons")) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            String what = "coupon_" + coupon.get("coupon_id").getAsString();
            boolean got = user != null && !records(s, "rewards_taken", r -> uid(r) == uid(user)
                    && r.get("what").getAsString().equals(what)).isEmpty();
            coupon.addProperty("has_get", got ? "yes" : "no");
            coupons.add(coupon);
        }
        return coupons;
    }

    /** The week's daily rewards, Monday first: today's day marked, the days still to come too. */
    private static JsonArray dayRewards(StandInServer s) {
        int today = LocalDate.now().getDayOfWeek().getValue();
        JsonArray days = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("vip_day_rewards")) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            int weekday = day.remove("weekday").getAsInt();
            day.addProperty("today", weekday == today);
            day.addProperty("notTo", weekday > today);
            days.add(day);
        }
        return days;
    }
}
