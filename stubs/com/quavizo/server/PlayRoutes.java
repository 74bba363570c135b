// Stand-in backend, refunds and try-play tasks (records in backend-play.json): the user's
// refundable games, a refund (once a game; its amount lands in the user's platform-coin income
// records) and its detail; a trial by tid or gameid with its tasks, joining it and claiming a task's
// reward (after joining, once).
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PlayRoutes {

    private PlayRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/refund/refund_games", p -> UserItemsRoutes.withUser(s, p, user -> refundGames(s, user)));
        s.routes.put("/refund/refund", p -> UserItemsRoutes.withUser(s, p, user -> refund(s, user, p.get("gameid"))));
        s.routes.put("/refund/detail", p -> UserItemsRoutes.withUser(s, p, user -> refundDetail(s, user, p.get("gameid"))));
        s.routes.put("/trial/info", p -> trialInfo(s, s.loggedIn(p), p));
        s.routes.put("/trial/join", p -> UserItemsRoutes.withUser(s, p, user -> joinTrial(s, user, p.get("tid"))));
        s.routes.put("/trial/get_reward", p -> UserItemsRoutes.withUser(s, p, user -> trialReward(s, user, p.get("tid"), p.get("task_id"))));
    }

    // ---- refunds ----

    private static JsonObject refundGames(StandInServer s, JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("refund_games")) {
            JsonObject row = e.getAsJsonObject();
            if (mine(row, user)) {
                data.add(refundRow(s, user, row));
            }
        }
        return StandInServer.ok(data);
    }

    /** A refundable game as the client sees it: name, amount and status (1 refunded). */
    private static JsonObject refundRow(StandInServer s, JsonObject user, JsonObject row) {
        JsonObject out = new JsonObject();
        out.add("gameid", row.get("gameid"));
        out.add("gamename", game(s, row.get("gameid").getAsString()).get("gamename"));
        out.add("amount", row.get("amount"));
        out.addProperty("status", userRow(s, "refunds", user, "gameid", row.get("gameid").getAsString()) == null ? 0 : 1);
        return out;
    }

    private static JsonObject refund(StandInServer s, JsonObject user, String gameid) {
        JsonObject row = userRow(s, "refund_games", user, "gameid", gameid);
        if (row == null) {
            return StandInServer.fail("error", "该游戏不可退款");
        }
        if (userRow(s, "refunds", user, "gameid", gameid) != null) {
            return StandInServer.fail("error", "该游戏已退款");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject refund = new JsonObject();
        refund.add("uid", user.get("uid"));
        refund.add("gameid", row.get("gameid"));
        refund.add("amount", row.get("amount"));
        refund.addProperty("create_time", now);
        s.db.getAsJsonArray("refunds").add(refund);
        JsonObject income = new JsonObject();
        income.add("uid", user.get("uid"));
        income.addProperty("type", 1);
        income.addProperty("create_time", now);
        income.addProperty("jiapingtaibi", row.get("amount").getAsString());
        income.addProperty("remark", "游戏退款");
        income.addProperty("content", "《" + game(s, gameid).get("gamename").getAsString() + "》");
        s.db.getAsJsonArray("balance_records").add(income);
        return StandInServer.ok(null);
    }

    private static JsonObject refundDetail(StandInServer s, JsonObject user, String gameid) {
        JsonObject row = userRow(s, "refund_games", user, "gameid", gameid);
        return row == null ? StandInServer.fail("error", "该游戏不可退款") : StandInServer.ok(refundRow(s, user, row));
    }

    // ---- trials ----

    /** The trial of {@code tid} (or of {@code gameid}) with its game and tasks, joined and claimed for the user. */
    private static JsonObject trialInfo(StandInServer s, JsonObject user, Map<String, String> p) {
        JsonObject trial = p.containsKey("tid") ? find(s, "trials", "tid", p.get("tid")) : find(s, "trials", "gameid", p.get("gameid"));
        if (trial == null) {
            return StandInServer.ok(new JsonObject());
        }
        JsonObject out = trial.deepCopy();
        JsonObject game = game(s, trial.get("gameid").getAsString());
        out.add("gamename", game.get("gamename"));
        out.add("gameicon", game.get("gameicon"));
        out.addProperty("is_join", user != null && userRow(s, "trial_joins", user, "tid", trial.get("tid").getAsString()) != null ? 1 : 0);
        for (JsonElement e : out.getAsJsonArray("task_list")) {
            JsonObject task = e.getAsJsonObject();
            task.addProperty("is_get", user != null && userRow(s, "trial_rewards", user, "task_id", task.get("id").getAsString()) != null ? 1 : 0);
        }
        return StandInServer.ok(out);
    }

    private static JsonObject joinTrial(StandInServer s, JsonObject user, String tid) {
        if (find(s, "trials", "tid", tid) == null) {
            return StandInServer.fail("error", "试玩不存在");
        }
        if (userRow(s, "trial_joins", user, "tid", tid) != null) {
            return StandInServer.fail("error", "您已参加该试玩");
        }
        JsonObject join = new JsonObject();
        join.add("uid", user.get("uid"));
        join.addProperty("tid", Integer.parseInt(tid));
        s.db.getAsJsonArray("trial_joins").add(join);
        return StandInServer.ok(null);
    }

    private static JsonObject trialReward(StandInServer s, JsonObject user, String tid, String taskId) {
        JsonObject trial = find(s, "trials", "tid", tid);
        JsonObject task = trial == null ? null : find(trial.getAsJsonArray("task_list"), "id", taskId);
        if (task == null) {
            return StandInServer.fail("error", "任务不存在");
        }
        if (userRow(s, "trial_joins", user, "tid", tid) == null) {
            return StandInServer.fail("error", "请先参加试玩");
        }
        if (userRow(s, "trial_rewards", user, "task_id", taskId) != null) {
            return StandInServer.fail("error", "您已领取过该奖励");
        }
        JsonObject reward = new JsonObject();
        reward.add("uid", user.get("uid"));
        reward.addProperty("task_id", task.get("id").getAsInt());
        s.db.getAsJsonArray("trial_rewards").add(reward);
        JsonObject data = new JsonObject();
        data.add("integral", task.get("integral"));
        return StandInServer.ok(data);
    }

    // ---- records ----

    private static boolean mine(JsonObject row, JsonObject user) {
        return row.get("uid").getAsInt() == user.get("uid").getAsInt();
    }

    /** The user's row of {@code table} whose {@code key} is {@code value}, or null. */
    private static JsonObject userRow(StandInServer s, String table, JsonObject user, String key, String value) {
        for (JsonElement e : s.db.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (mine(row, user) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject find(StandInServer s, String table, String key, String value) {
        return find(s.db.getAsJsonArray(table), key, value);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject game(StandInServer s, String gameid) {
        return find(s, "game_details", "gameid", gameid);
    }
}
