// Stand-in backend, the user's own lists: the gift packs, coupons and recharge cards the user
// claimed (kept by GameDetailRoutes' claims), and the user's favourite games (favorite_games in
// backend-user_assets.json).
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserAssetsRoutes {

    /** Rows of the coupon list's page; the app takes a shorter page as the last. */
    private static final int COMBINE_PAGE = 12;

    private UserAssetsRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/user_assets/benefit", p -> UserItemsRoutes.withUser(s, p, user -> StandInServer.ok(UserItemsRoutes.pageOf(p, myCards(s, user)))));
        s.routes.put("/user_assets/user_combine", p -> UserItemsRoutes.withUser(s, p, user -> combinePage(s, user, p)));
        s.routes.put("/user_assets/user_combine_stat", p -> UserItemsRoutes.withUser(s, p, user -> {
            JsonObject data = new JsonObject();
            data.addProperty("usable", combine(s, user, "usable").size());
            return StandInServer.ok(data);
        }));
        s.routes.put("/user_assets/recharge_card_detail", p -> UserItemsRoutes.withUser(s, p, user -> rechargeCardDetail(s, user, p)));
        s.routes.put("/user_assets/favorite_list", p -> UserItemsRoutes.withUser(s, p, user -> StandInServer.ok(UserItemsRoutes.pageOf(p, favourites(s, user)))));
        s.routes.put("/user_assets/favorite", p -> UserItemsRoutes.withUser(s, p, user -> cancelFavourite(s, user, p.get("gameid"))));
    }

    /** The user's rows of a claims table, oldest first. */
    private static List<JsonObject> mine(StandInServer s, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("uid").getAsInt() == user.get("uid").getAsInt()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static String gameName(StandInServer s, JsonElement gameid) {
        JsonObject game = GameDetailRoutes.find(s.db.getAsJsonArray("game_details"), "gameid", gameid.getAsString());
        return game == null ? "" : game.get("gamename").getAsString();
    }

    // ---- gift packs ----

    /** The packs the user claimed, newest first: the game, the pack's name and the code. */
    private static List<JsonObject> myCards(StandInServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject claim : mine(s, "user_cards", user)) {
            JsonObject card = GameDetailRoutes.find(s.db.getAsJsonArray("game_cards"), "cardid", claim.get("cardid").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("title", card.get("cardname").getAsString());
            row.addProperty("gamename", gameName(s, card.get("gameid")));
            row.add("card", claim.get("card"));
            rows.add(0, row);
        }
        return rows;
    }

    // ---- coupons and recharge cards ----

    /**
     * The user's coupons, then recharge cards, of a kind: usable, used (a card with nothing left)
     * or expiry (a coupon past the days it holds after its claim).
     */
    private static List<JsonObject> combine(StandInServer s, JsonObject user, String type) {
        List<JsonObject> rows = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000L;
        for (JsonObject claim : mine(s, "user_coupons", user)) {
            JsonObject coupon = GameDetailRoutes.find(s.db.getAsJsonArray("game_coupons"), "id", claim.get("id").getAsString());
            String days = coupon.get("expiry").getAsString().replaceAll("\\D", "");
            long until = claim.get("add_time").getAsLong() + Long.parseLong(days.isEmpty() ? "0" : days) * 24 * 3600;
            if (type.equals(until > now ? "usable" : "expiry")) {
                JsonObject row = combineRow(s, coupon, claim.get("id").getAsInt(), 0, coupon.get("amount").getAsString() + "元代金券");
                row.addProperty("condition", coupon.get("condition").getAsString());
                row.addProperty("expiry", "有效期至" + Instant.ofEpochSecond(until).atZone(ZoneId.systemDefault()).toLocalDate());
                rows.add(row);
            }
        }
        for (JsonObject claim : mine(s, "user_recharge_cards", user)) {
            JsonObject card = GameDetailRoutes.find(s.db.getAsJsonArray("recharge_cards"), "card_id", claim.get("id").getAsString());
            double balance = claim.has("balance") ? claim.get("balance").getAsDouble() : card.get("amount").getAsDouble();
            if (type.equals(balance > 0 ? "usable" : "used")) {
                JsonObject row = combineRow(s, card, claim.get("id").getAsInt(), 1, card.get("amount").getAsString() + "元充值卡");
                row.addProperty("balance", String.format("%.2f", balance));
                row.addProperty("condition", "");
                row.addProperty("expiry", card.get("expiry").getAsString());
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject combineRow(StandInServer s, JsonObject source, int id, int type, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("balance", source.get("amount").getAsString() + ".00");
        row.add("label", source.get("label"));
        JsonObject game = new JsonObject();
        game.add("gameid", source.get("gameid"));
        game.addProperty("game_type", 1);
        row.add("gameinfo", game);
        JsonObject range = new JsonObject();
        range.addProperty("text", "仅限《" + gameName(s, source.get("gameid")) + "》可用");
        row.add("range", range);
        return row;
    }

    /**
     * A page of the kind: it starts at the cursor the last page answered (name: the table of the
     * next row, offset: its place there; offset -1 starts at the beginning) and answers the next.
     */
    private static JsonObject combinePage(StandInServer s, JsonObject user, Map<String, String> p) {
        List<JsonObject> rows = combine(s, user, p.getOrDefault("type", "usable"));
        int coupons = 0;
        for (JsonObject row : rows) {
            coupons += row.get("type").getAsInt() == 0 ? 1 : 0;
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "-1"));
        int from = offset < 0 ? 0 : "recharge_card".equals(p.get("next_name")) ? coupons + offset : offset;
        int to = Math.min(rows.size(), from + COMBINE_PAGE);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("name", to < coupons ? "coupon" : "recharge_card");
        data.addProperty("offset", to < coupons ? to : to - coupons);
        return StandInServer.ok(data);
    }

    /** The records of a recharge card the user holds: its claim, then its uses. */
    private static JsonObject rechargeCardDetail(StandInServer s, JsonObject user, Map<String, String> p) {
        for (JsonObject claim : mine(s, "user_recharge_cards", user)) {
            if (claim.get("id").getAsString().equals(p.get("id"))) {
                JsonObject card = GameDetailRoutes.find(s.db.getAsJsonArray("recharge_cards"), "card_id", p.get("id"));
                List<JsonObject> records = new ArrayList<>();
                JsonObject got = new JsonObject();
                got.addProperty("title", Instant.ofEpochSecond(claim.get("add_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate()
                        + " 领取" + card.get("amount").getAsString() + "元充值卡");
                records.add(got);
                if (claim.has("uses")) {
                    claim.getAsJsonArray("uses").forEach(u -> records.add(u.getAsJsonObject()));
                }
                return StandInServer.ok(UserItemsRoutes.pageOf(p, records));
            }
        }
        return StandInServer.fail("error", "充值卡不存在");
    }

    // ---- favourite games ----

    /** The user's favourite games, newest first, as the game detail has them. */
    private static List<JsonObject> favourites(StandInServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject favourite : mine(s, "favorite_games", user)) {
            JsonObject game = GameDetailRoutes.find(s.db.getAsJsonArray("game_details"), "gameid", favourite.get("gameid").getAsString());
            if (game != null) {
                JsonObject row = game.deepCopy();
                row.remove("newslist");
                rows.add(0, row);
            }
        }
        return rows;
    }

    private static JsonObject cancelFavourite(StandInServer s, JsonObject user, String gameid) {
        for (JsonObject favourite : mine(s, "favorite_games", user)) {
            if (favourite.get("gameid").getAsString().equals(gameid)) {
                s.db.getAsJsonArray("favorite_games").remove(favourite);
                return StandInServer.ok(new JsonObject());
            }
        }
        return StandInServer.fail("error", "该游戏不在收藏中");
    }
}
