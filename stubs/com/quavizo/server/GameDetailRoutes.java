package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, the game detail's part (records in backend-game_detail.json):
 * a game's detail (of a game only a list holds, built from its list entry), activity menu and
 * news (its try-play task is PlayRoutes'); its gift cards (claim a code once, pick a code given
 * out before), coupons and recharge cards (claim once); comments (list, one with its replies,
 * like and reply-like toggling, reply); a user's game footprint.
 */
final class GameDetailRoutes {

    private GameDetailRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/game/info", p -> gameInfo(s, p));
        s.routes.put("/game/activity", p -> StandInServer.ok(byGame(s, "game_menus", p)));
        s.routes.put("/hd/news_list", p -> StandInServer.ok(p.containsKey("gameid") ? byGame(s, "game_news", p) : s.db.getAsJsonArray("game_news")));
        s.routes.put("/game/benefit", p -> giftList(s, p));
        s.routes.put("/user_assets/get_card", p -> claimCard(s, p));
        s.routes.put("/user_assets/rand_benefit", p -> pickCard(s, p));
        s.routes.put("/game/coupon_list", p -> couponList(s, p));
        s.routes.put("/user_assets/receive_coupon", p -> claimOnce(s, p, "game_coupons", "id", p.get("coupon_id"), "user_coupons", "优惠券"));
        s.routes.put("/game/get_lsb_card", p -> claimOnce(s, p, "recharge_cards", "card_id", p.get("card_id"), "user_recharge_cards", "充值卡"));
        s.routes.put("/comment/list", p -> commentList(s, p));
        s.routes.put("/comment/info", p -> commentInfo(s, p));
        s.routes.put("/comment/like", p -> toggleLike(s, p, "comments", "cid"));
        s.routes.put("/comment/reply_like", p -> toggleLike(s, p, "comment_replies", "rid"));
        s.routes.put("/comment/reply", p -> reply(s, p));
        s.routes.put("/user/game_track", p -> gameTrack(s, p));
    }

    // ---- game ----

    private static JsonObject gameInfo(StandInServer s, Map<String, String> p) {
        JsonObject game = find(s.db.getAsJsonArray("game_details"), "gameid", p.get("gameid"));
        JsonObject data = game == null ? new JsonObject() : game.deepCopy();
        if (game == null) {
            // A game only a list holds (the game lists first, then any record naming it): its
            // detail is its list entry's name, icon, genres and intro.
            JsonObject listed = find(s.db.getAsJsonArray("list_games"), "gameid", p.get("gameid"));
            listed = listed != null ? listed : listed(s.db, p.get("gameid"));
            if (listed == null) {
                return StandInServer.fail("error", "游戏不存在");
            }
            for (String key : new String[]{"gameid", "gamename", "gameicon", "game_type", "genre_str", "game_summary", "labels", "data_exchange", "refund"}) {
                if (listed.has(key)) {
                    data.add(key, listed.get(key));
                }
            }
        }
        JsonArray cards = new JsonArray();
        for (JsonObject card : byGameList(s, "game_cards", p.get("gameid"))) {
            cards.add(publicCard(card));
        }
        data.add("cardlist", cards);
        return StandInServer.ok(data);
    }

    // ---- gift cards ----

    /** A card as the client sees it: no codes, only how many are left. */
    private static JsonObject publicCard(JsonObject card) {
        JsonObject out = card.deepCopy();
        out.remove("codes");
        out.remove("given");
        out.addProperty("cardkucun", card.getAsJsonArray("codes").size());
        return out;
    }

    private static JsonObject giftList(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        JsonArray data = new JsonArray();
        for (JsonObject card : byGameList(s, "game_cards", p.get("gameid"))) {
            JsonObject gift = publicCard(card);
            gift.addProperty("cardid", card.get("cardid").getAsString());
            JsonObject mine = user == null ? null : userCard(s, user, card.get("cardid").getAsString());
            gift.addProperty("is_get_card", mine != null);
            if (mine != null) {
                gift.add("card", mine.get("card"));
            }
            data.add(gift);
        }
        return StandInServer.ok(data);
    }

    private static JsonObject userCard(StandInServer s, JsonObject user, String cardid) {
        for (JsonElement e : s.db.getAsJsonArray("user_cards")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && row.get("cardid").getAsString().equals(cardid)) {
                return row;
            }
        }
        return null;
    }

    /** Gives the user the next code of the card; a user gets one code of a card. */
    private static JsonObject claimCard(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject card = find(s.db.getAsJsonArray("game_cards"), "cardid", p.get("cardid"));
        if (card == null) {
            return StandInServer.fail("error", "礼包不存在");
        }
        if (userCard(s, user, p.get("cardid")) != null) {
            return StandInServer.fail("error", "您已领取过该礼包");
        }
        JsonArray codes = card.getAsJsonArray("codes");
        if (codes.size() == 0) {
            return StandInServer.fail("error", "礼包已领完");
        }
        String code = codes.remove(0).getAsString();
        if (!card.has("given")) {
            card.add("given", new JsonArray());
        }
        card.getAsJsonArray("given").add(code);
        JsonObject row = new JsonObject();
        row.addProperty("uid", user.get("uid").getAsInt());
        row.addProperty("cardid", p.get("cardid"));
        row.addProperty("card", code);
        s.db.getAsJsonArray("user_cards").add(row);
        return StandInServer.ok(cardData(code));
    }

    /** Picks one of the codes given out before ("tao"); it may be used already. */
    private static JsonObject pickCard(StandInServer s, Map<String, String> p) {
        if (s.loggedIn(p) == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject card = find(s.db.getAsJsonArray("game_cards"), "cardid", p.get("cardid"));
        if (card == null || !card.has("given") || card.getAsJsonArray("given").size() == 0) {
            return StandInServer.fail("error", "暂无可淘的礼包码");
        }
        JsonArray given = card.getAsJsonArray("given");
        return StandInServer.ok(cardData(given.get((int) (System.nanoTime() % given.size())).getAsString()));
    }

    private static JsonObject cardData(String code) {
        JsonObject data = new JsonObject();
        data.addProperty("card", code);
        return data;
    }

    // ---- coupons and recharge cards ----

    /** Status per user: 1 claimable, 10 claimed, -1 none left. */
    private static JsonObject couponList(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        JsonObject data = new JsonObject();
        data.add("game_coupon", withStatus(s, user, byGameList(s, "game_coupons", p.get("gameid")), "id", "user_coupons"));
        data.add("recharge_card_list", withStatus(s, user, byGameList(s, "recharge_cards", p.get("gameid")), "card_id", "user_recharge_cards"));
        return StandInServer.ok(data);
    }

    private static JsonArray withStatus(StandInServer s, JsonObject user, List<JsonObject> rows, String idKey, String claimedKey) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = row.deepCopy();
            String id = row.get(idKey).getAsString();
            o.addProperty("status", user != null && claimed(s, claimedKey, user, id) ? 10 : row.get("stock").getAsInt() <= 0 ? -1 : 1);
            out.add(o);
        }
        return out;
    }

    private static boolean claimed(StandInServer s, String claimedKey, JsonObject user, String id) {
        for (JsonElement e : s.db.getAsJsonArray(claimedKey)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && row.get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A coupon or recharge card: the user's once claimed; a second claim is refused. */
    private static JsonObject claimOnce(StandInServer s, Map<String, String> p, String table, String idKey, String id, String claimedKey, String what) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject row = find(s.db.getAsJsonArray(table), idKey, id);
        if (row == null) {
            return StandInServer.fail("error", what + "不存在");
        }
        if (claimed(s, claimedKey, user, id)) {
            return StandInServer.fail("error", "您已领取过该" + what);
        }
        if (row.get("stock").getAsInt() <= 0) {
            return StandInServer.fail("error", what + "已领完");
        }
        row.addProperty("stock", row.get("stock").getAsInt() - 1);
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", user.get("uid").getAsInt());
        mine.addProperty("id", id);
        mine.addProperty("add_time", System.currentTimeMillis() / 1000L);
        s.db.getAsJsonArray(claimedKey).add(mine);
        return StandInServer.ok(new JsonObject());
    }

    // ---- comments ----

    private static JsonObject commentList(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        List<JsonObject> rows = byGameList(s, "comments", p.get("gameid"));
        rows.sort((a, b) -> Long.compare(b.get("release_time").getAsLong(), a.get("release_time").getAsLong()));
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            data.add(publicComment(s, rows.get(i), user, 2));
        }
        return StandInServer.ok(data);
    }

    private static JsonObject commentInfo(StandInServer s, Map<String, String> p) {
        JsonObject comment = find(s.db.getAsJsonArray("comments"), "cid", p.get("cid"));
        if (comment == null) {
            return StandInServer.fail("error", "评论不存在");
        }
        return StandInServer.ok(publicComment(s, comment, s.loggedIn(p), Integer.MAX_VALUE));
    }

    /** A comment with its like count, whether the user liked it, and its first replies with who wrote them. */
    private static JsonObject publicComment(StandInServer s, JsonObject comment, JsonObject user, int replies) {
        JsonObject out = likes(comment, user);
        JsonArray replyList = new JsonArray();
        int count = 0;
        for (JsonElement e : s.db.getAsJsonArray("comment_replies")) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("cid").getAsInt() == comment.get("cid").getAsInt()) {
                if (count++ < replies) {
                    JsonObject row = likes(reply, user);
                    JsonObject replier = new JsonObject();
                    replier.add("user_nickname", reply.get("nickname"));
                    row.add("community_info", replier);
                    replyList.add(row);
                }
            }
        }
        out.add("reply_list", replyList);
        out.addProperty("reply_count", count);
        return out;
    }

    private static JsonObject likes(JsonObject row, JsonObject user) {
        JsonObject out = row.deepCopy();
        JsonArray likes = row.getAsJsonArray("likes");
        out.remove("likes");
        out.addProperty("like_count", likes.size());
        out.addProperty("me_like", user != null && likes.contains(user.get("uid")) ? 1 : 0);
        return out;
    }

    /** A like of the user is taken back on the second call. */
    private static JsonObject toggleLike(StandInServer s, Map<String, String> p, String table, String idKey) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject row = find(s.db.getAsJsonArray(table), idKey, p.get(idKey));
        if (row == null) {
            return StandInServer.fail("error", "评论不存在");
        }
        JsonArray likes = row.getAsJsonArray("likes");
        if (!likes.remove(user.get("uid"))) {
            likes.add(user.get("uid"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("like_count", likes.size());
        return StandInServer.ok(data);
    }

    private static JsonObject reply(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject comment = find(s.db.getAsJsonArray("comments"), "cid", p.get("cid"));
        if (comment == null) {
            return StandInServer.fail("error", "评论不存在");
        }
        String content = p.get("content") == null ? "" : p.get("content").trim();
        if (content.isEmpty()) {
            return StandInServer.fail("error", "请输入内容");
        }
        JsonArray replies = s.db.getAsJsonArray("comment_replies");
        int rid = 1;
        for (JsonElement e : replies) {
            rid = Math.max(rid, e.getAsJsonObject().get("rid").getAsInt() + 1);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("rid", rid);
        reply.addProperty("cid", comment.get("cid").getAsInt());
        reply.addProperty("uid", user.get("uid").getAsInt());
        reply.addProperty("nickname", user.get("nickname").getAsString());
        int touid = p.get("touid") == null ? 0 : Integer.parseInt(p.get("touid"));
        reply.addProperty("touid", touid);
        reply.addProperty("content", content);
        reply.addProperty("reply_time", System.currentTimeMillis() / 1000);
        reply.add("likes", new JsonArray());
        replies.add(reply);
        return StandInServer.ok(new JsonObject());
    }

    // ---- footprint ----

    /** The games a user played, most recent first, pagecount a page. */
    private static JsonObject gameTrack(StandInServer s, Map<String, String> p) {
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("game_tracks")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(p.get("user_id"))) {
                tracks.add(e.getAsJsonObject());
            }
        }
        tracks.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("pagecount", "12"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(tracks.size(), page * size); i++) {
            JsonObject game = find(s.db.getAsJsonArray("game_details"), "gameid", tracks.get(i).get("gameid").getAsString());
            if (game != null) {
                JsonObject row = game.deepCopy();
                row.remove("newslist");
                data.add(row);
            }
        }
        JsonObject reply = StandInServer.ok(data);
        if (data.size() == 0) {
            // no data: the list has ended
            reply.remove("data");
        }
        return reply;
    }

    // ---- records ----

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The first record anywhere in the data with this gameid and a name, or null. */
    private static JsonObject listed(JsonElement e, String gameid) {
        List<JsonElement> inner = new ArrayList<>();
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(inner::add);
        } else if (e.isJsonObject()) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("gamename") && row.has("gameid") && row.get("gameid").getAsString().equals(gameid)) {
                return row;
            }
            row.entrySet().forEach(f -> inner.add(f.getValue()));
        }
        for (JsonElement f : inner) {
            JsonObject found = listed(f, gameid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<JsonObject> byGameList(StandInServer s, String table, String gameid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("gameid").getAsString().equals(gameid)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray byGame(StandInServer s, String table, Map<String, String> p) {
        JsonArray out = new JsonArray();
        byGameList(s, table, p.get("gameid")).forEach(out::add);
        return out;
    }
}
