// Stand-in backend, user area: the VIP hub, trade goods, the money card, messages, the task
// centre and real-name certification, computed from the records in
// backend-user_area.json. Buying answers unpaid: an order is opened and nothing is granted.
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
        s.routes.put("/user/cert_add", p -> withUser(s, p, user -> addCert(user, p.get("real_name"), p.get("id_card"))));
        s.routes.put("/trade/goods_list", p -> tradeGoodsList(s, p));
        s.routes.put("/trade/goods_info", p -> tradeGoodsInfo(s, p));
        s.routes.put("/trade/xh_list", p -> withUser(s, p, user -> StandInServer.ok(
                rows(s, "trade_xh_accounts", a -> a.get("uid").getAsInt() == uid(user), "uid"))));
        s.routes.put("/message/list", p -> StandInServer.ok(pageOf(p, newestFirst(
                rows(s, "system_messages", m -> true), "add_time"))));
        s.routes.put("/message/interaction", p -> withUser(s, p, user -> StandInServer.ok(pageOf(p, newestFirst(
                rows(s, "message_interactions", m -> m.get("uid").getAsInt() == uid(user), "uid"), "create_time")))));
        s.routes.put("/task/newbie_task_list", p -> withUser(s, p, user -> StandInServer.ok(tasks(s, user, 1))));
        s.routes.put("/task/everyday_task_list", p -> withUser(s, p, user -> StandInServer.ok(tasks(s, user, 2))));
        s.routes.put("/task/finished_task", p -> withUser(s, p, user -> moveTask(s, user, p.get("tid"), "no_finish", "finish")));
        s.routes.put("/task/get_reward", p -> withUser(s, p, user -> moveTask(s, user, p.get("tid"), "finish", "is_get_reward")));
        s.routes.put("/sign/info", p -> withUser(s, p, user -> StandInServer.ok(signInfo(s, user))));
        s.routes.put("/trial/list", p -> StandInServer.ok(s.db.getAsJsonArray("trial_games")));
        s.routes.put("/member/index", p -> StandInServer.ok(memberIndex(s, s.loggedIn(p))));
        s.routes.put("/member/card_info", p -> StandInServer.ok(memberCardInfo(s, s.loggedIn(p))));
        s.routes.put("/member/lottery_log", p -> StandInServer.ok(newestFirst(rows(s, "lottery_log", l -> true), "time")));
        s.routes.put("/member/lottery", p -> withUser(s, p, user -> lottery(s, user)));
        s.routes.put("/member/birthday_reward_status", p -> withUser(s, p, user -> StandInServer.ok(birthdayStatus(s, user))));
        s.routes.put("/member/get_birthday_reward", p -> withUser(s, p, user -> takeOnce(s, user, "birthday", String.valueOf(java.time.LocalDate.now().getYear()),
                s.db.getAsJsonObject("birthday_reward"), "今年的生日礼已领取")));
        s.routes.put("/member/get_month_coupon", p -> withUser(s, p, user -> isMember(s, user)
                ? takeOnce(s, user, "month_coupon", java.time.YearMonth.now().toString(), null, "本月礼券已领取")
                : StandInServer.fail("error", "请先开通会员")));
        s.routes.put("/member/get_coupon", p -> withUser(s, p, user -> isMember(s, user)
                ? takeOnce(s, user, "coupon_" + p.get("coupon_id"), "", null, "已领取")
                : StandInServer.fail("error", "请先开通会员")));
        s.routes.put("/member/buy_card", p -> withUser(s, p, user -> openOrder(s, user, "member_card", p.get("card_id"), p.get("pay_type"))));
        s.routes.put("/member/game_list", p -> StandInServer.ok(new JsonArray()));
        s.routes.put("/extend/banner", p -> StandInServer.ok(rows(s, "extend_banners", b -> b.get("position").getAsString().equals(p.get("position")), "position")));
        s.routes.put("/money_card/info", p -> withUser(s, p, user -> StandInServer.ok(moneyCardInfo(s, user))));
        s.routes.put("/money_card/get_reward", p -> withUser(s, p, user -> moneyCardReward(s, user)));
        s.routes.put("/money_card/buy", p -> withUser(s, p, user -> openOrder(s, user, "money_card", p.get("type"), p.get("pay_type"))));
        s.routes.put("/money_card/order_log", p -> withUser(s, p, user -> StandInServer.ok(
                rows(s, "money_card_orders", o -> o.get("uid").getAsInt() == uid(user), "uid"))));
        s.routes.put("/money_card/change_log", p -> withUser(s, p, user -> StandInServer.ok(
                rows(s, "money_card_changes", c -> c.get("uid").getAsInt() == uid(user), "uid"))));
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

    private static JsonArray newestFirst(JsonArray rows, String timeField) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> Long.compare(b.getAsJsonObject().get(timeField).getAsLong(), a.getAsJsonObject().get(timeField).getAsLong()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** One page of rows: page from 1, pagecount rows (12 when not asked). */
    private static JsonArray pageOf(Map<String, String> p, JsonArray all) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int count = p.containsKey("pagecount") ? Integer.parseInt(p.get("pagecount")) : 12;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * count; i >= 0 && i < all.size() && i < page * count; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    /** One page of rows; a page past the end answers no data at all. */
    private static JsonObject page(Map<String, String> p, JsonArray all) {
        JsonArray rows = pageOf(p, all);
        JsonObject reply = StandInServer.ok(rows);
        if (rows.isEmpty()) {
            reply.remove("data");
        }
        return reply;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** The user's record in the named array, made (from the fields given) when it has none. */
    private static JsonObject userRecord(StandInServer s, String key, JsonObject user, String... fieldsAndValues) {
        List<JsonObject> found = records(s, key, r -> r.get("uid").getAsInt() == uid(user));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid(user));
        for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
            r.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        s.db.getAsJsonArray(key).add(r);
        return r;
    }

    /**
     * A purchase: an order is opened for the payment service, which is not present, so the order
     * stays unpaid and nothing is granted.
     */
    private static JsonObject openOrder(StandInServer s, JsonObject user, String good, String type, String payType) {
        if (type == null || !("1".equals(payType) || "2".equals(payType))) {
            return StandInServer.fail("error", "参数错误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid(user));
        order.addProperty("out_trade_no", good + "_" + uid(user) + "_" + (s.db.getAsJsonArray("pay_orders").size() + 1));
        order.addProperty("good", good);
        order.addProperty("type", type);
        order.addProperty("pay_type", Integer.parseInt(payType));
        order.addProperty("status", "unpaid");
        s.db.getAsJsonArray("pay_orders").add(order);
        JsonObject data = order.deepCopy();
        data.remove("uid");
        return StandInServer.ok(data);
    }

    // ---- real-name certification ----

    /**
     * Keeps the real name and the 18-digit ID number on the user, and whether the birth date in
     * the number (digits 7 to 14, yyyyMMdd) makes them 18 or older today.
     */
    private static JsonObject addCert(JsonObject user, String realName, String idCard) {
        if (realName == null || realName.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return StandInServer.fail("error", "请输入真实姓名和18位身份证号");
        }
        java.time.LocalDate birth;
        try {
            birth = java.time.LocalDate.parse(idCard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return StandInServer.fail("error", "身份证号的出生日期有误");
        }
        user.addProperty("real_name", realName.trim());
        user.addProperty("id_card", idCard);
        user.addProperty("adult", birth.plusYears(18).isAfter(java.time.LocalDate.now()) ? "no" : "yes");
        return StandInServer.ok(null);
    }

    // ---- VIP ----

    private static JsonObject member(StandInServer s, JsonObject user) {
        return user == null ? null : userRecord(s, "members", user, "expiry_time", "0", "card_id", "0");
    }

    static boolean isMember(StandInServer s, JsonObject user) {
        JsonObject m = member(s, user);
        return m != null && m.get("expiry_time").getAsLong() > now();
    }

    private static boolean taken(StandInServer s, JsonObject user, String what, String period) {
        return !records(s, "rewards_taken", r -> r.get("uid").getAsInt() == uid(user)
                && r.get("what").getAsString().equals(what) && r.get("period").getAsString().equals(period)).isEmpty();
    }

    /** A reward the user may take once in its period; answers the reward (or nothing). */
    private static JsonObject takeOnce(StandInServer s, JsonObject user, String what, String period, JsonObject reward, String takenMsg) {
        if (taken(s, user, what, period)) {
            return StandInServer.fail("error", takenMsg);
        }
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid(user));
        r.addProperty("what", what);
        r.addProperty("period", period);
        s.db.getAsJsonArray("rewards_taken").add(r);
        return StandInServer.ok(reward);
    }

    private static JsonObject memberIndex(StandInServer s, JsonObject user) {
        JsonObject m = member(s, user);
        boolean member = isMember(s, user);
        JsonObject data = new JsonObject();
        data.addProperty("status", member ? 1 : 0);
        data.addProperty("expiry_time", m == null ? 0 : m.get("expiry_time").getAsLong());
        data.addProperty("day_status", member && !taken(s, user, "lottery", today()) ? 1 : 0);
        data.addProperty("demo_url", "");
        data.addProperty("user_help_url", s.db.get("money_card_help_url").getAsString());
        data.addProperty("coupon_more", "");
        data.addProperty("benefit_more", "");
        JsonArray coupons = new JsonArray();
        for (JsonObject c : records(s, "member_coupons", c -> true)) {
            JsonObject row = c.deepCopy();
            row.addProperty("status", user != null && taken(s, user, "coupon_" + c.get("id").getAsInt(), "") ? 10 : 1);
            coupons.add(row);
        }
        data.add("coupon_list", coupons);
        JsonArray benefitGames = new JsonArray();
        for (JsonElement id : s.db.getAsJsonArray("member_benefit_gameids")) {
            JsonObject game = GameDetailRoutes.find(s.db.getAsJsonArray("game_details"), "gameid", id.getAsString());
            JsonObject row = new JsonObject();
            row.add("gameid", game.get("gameid"));
            row.add("gamename", game.get("gamename"));
            row.add("game_icon", game.get("gameicon"));
            row.add("game_type", game.get("game_type"));
            benefitGames.add(row);
        }
        data.add("benefit_list", benefitGames);
        data.add("ad_info", s.db.getAsJsonArray("member_ads"));
        data.add("hd_info", s.db.getAsJsonArray("member_activities"));
        data.add("hd_more", s.db.getAsJsonArray("member_activity_list"));
        return data;
    }

    private static JsonObject memberCardInfo(StandInServer s, JsonObject user) {
        JsonObject m = member(s, user);
        boolean member = isMember(s, user);
        JsonObject data = new JsonObject();
        data.addProperty("status", member ? 1 : 0);
        data.addProperty("card_id", m == null ? 0 : m.get("card_id").getAsInt());
        data.addProperty("expiry", member ? java.time.Instant.ofEpochSecond(m.get("expiry_time").getAsLong()).toString().substring(0, 10) : "");
        data.addProperty("month_status", member && !taken(s, user, "month_coupon", java.time.YearMonth.now().toString()) ? 1 : 0);
        data.addProperty("url", s.db.get("money_card_help_url").getAsString());
        data.add("card_info", s.db.getAsJsonArray("vip_cards"));
        return data;
    }

    /** A member's daily draw: a prize picked by weight from the prize list, written to the lottery log. */
    private static JsonObject lottery(StandInServer s, JsonObject user) {
        if (!isMember(s, user)) {
            return StandInServer.fail("error", "请先开通会员");
        }
        if (taken(s, user, "lottery", today())) {
            return StandInServer.fail("error", "今日已抽奖，明天再来");
        }
        JsonArray prizes = s.db.getAsJsonArray("lottery_prizes");
        int total = 0;
        for (JsonElement e : prizes) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = new java.util.Random().nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : prizes) {
            pick -= e.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                prize = e.getAsJsonObject();
                break;
            }
        }
        takeOnce(s, user, "lottery", today(), null, "");
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid(user));
        log.addProperty("user_nickname", user.get("nickname").getAsString());
        log.addProperty("nickname", user.get("nickname").getAsString());
        log.addProperty("user_icon", "");
        log.addProperty("title", prize.get("title").getAsString());
        log.addProperty("integral", prize.get("integral").getAsInt());
        log.addProperty("time", System.currentTimeMillis());
        s.db.getAsJsonArray("lottery_log").add(log);
        JsonObject data = new JsonObject();
        data.addProperty("title", prize.get("title").getAsString());
        data.addProperty("integral", prize.get("integral").getAsInt());
        return StandInServer.ok(data);
    }

    private static JsonObject birthdayStatus(StandInServer s, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("status", taken(s, user, "birthday", String.valueOf(java.time.LocalDate.now().getYear())) ? "is_get"
                : isMember(s, user) ? "now" : "no_super_user");
        data.add("info", s.db.getAsJsonArray("birthday_reward_levels"));
        return data;
    }

    // ---- task centre ----

    /** The day a task's state belongs to: daily tasks (type 2) start afresh each day. */
    private static String taskDay(JsonObject task) {
        return task.get("type").getAsInt() == 2 ? today() : "";
    }

    private static JsonObject taskState(StandInServer s, JsonObject user, JsonObject task) {
        List<JsonObject> found = records(s, "user_tasks", r -> r.get("uid").getAsInt() == uid(user)
                && r.get("tid").getAsInt() == task.get("tid").getAsInt() && r.get("day").getAsString().equals(taskDay(task)));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray tasks(StandInServer s, JsonObject user, int type) {
        JsonArray rows = new JsonArray();
        for (JsonObject task : records(s, "task_definitions", t -> t.get("type").getAsInt() == type)) {
            JsonObject row = task.deepCopy();
            JsonObject state = taskState(s, user, task);
            row.addProperty("status", state == null ? "no_finish" : state.get("status").getAsString());
            rows.add(row);
        }
        return rows;
    }

    /** A task of the user goes from one state to the next: finishing it, then taking its reward. */
    private static JsonObject moveTask(StandInServer s, JsonObject user, String tid, String from, String to) {
        List<JsonObject> found = records(s, "task_definitions", t -> t.get("tid").getAsString().equals(tid));
        if (found.isEmpty()) {
            return StandInServer.fail("error", "任务不存在");
        }
        JsonObject state = taskState(s, user, found.get(0));
        String status = state == null ? "no_finish" : state.get("status").getAsString();
        if (!status.equals(from)) {
            return StandInServer.fail("error", "no_finish".equals(status) ? "任务未完成" : "奖励已领取");
        }
        if (state == null) {
            state = new JsonObject();
            state.addProperty("uid", uid(user));
            state.addProperty("tid", found.get(0).get("tid").getAsInt());
            state.addProperty("day", taskDay(found.get(0)));
            s.db.getAsJsonArray("user_tasks").add(state);
        }
        state.addProperty("status", to);
        return StandInServer.ok(null);
    }

    /** The sign-in week: each day's reward and whether the user signed that day. */
    private static JsonObject signInfo(StandInServer s, JsonObject user) {
        JsonObject record = userRecord(s, "user_signs", user);
        if (!record.has("days")) {
            record.add("days", new JsonArray());
        }
        JsonArray week = new JsonArray();
        JsonArray rewards = s.db.getAsJsonArray("sign_rewards");
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("week_num", i + 1);
            day.addProperty("reward_integral", rewards.get(i).getAsInt());
            day.addProperty("is_signed", record.getAsJsonArray("days").contains(new com.google.gson.JsonPrimitive(i + 1)));
            week.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("sign_list", week);
        return data;
    }

    // ---- money card ----

    private static JsonObject moneyCardInfo(StandInServer s, JsonObject user) {
        JsonObject card = userRecord(s, "money_cards", user, "expiry_time", "0", "reward_day", "");
        long expiry = card.get("expiry_time").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("open_money_card", expiry > now() ? "yes" : "no");
        data.addProperty("user_card_expiry_time", expiry);
        data.addProperty("has_get_reward", today().equals(card.get("reward_day").getAsString()));
        data.addProperty("can_get_num", expiry > now() && !today().equals(card.get("reward_day").getAsString()) ? 1 : 0);
        data.addProperty("money_card_help_url", s.db.get("money_card_help_url").getAsString());
        data.add("card_type_list", s.db.getAsJsonArray("money_card_types"));
        data.add("my_gamelist", new JsonArray());
        return data;
    }

    /** The card's daily reward: once a day, while the card is open. */
    private static JsonObject moneyCardReward(StandInServer s, JsonObject user) {
        JsonObject card = userRecord(s, "money_cards", user, "expiry_time", "0", "reward_day", "");
        if (card.get("expiry_time").getAsLong() <= now()) {
            return StandInServer.fail("error", "请先开通省钱卡");
        }
        if (today().equals(card.get("reward_day").getAsString())) {
            return StandInServer.fail("error", "今日已领取");
        }
        card.addProperty("reward_day", today());
        return StandInServer.ok(null);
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
