// Stand-in backend, game lists: filtered and searched lists, rankings, new-game reservations, the
// open-service schedule, selections, H5 games, collections and the user's reports, computed from
// the records in backend-game_lists.json.
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class GameListRoutes {

    private GameListRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/game/list", p -> ok(page(s, p, "new_hot".equals(p.get("order")) ? newest(s) : filter(s, p), order(p.get("order")))));
        s.routes.put("/game/launched_list", p -> launched(s, p));
        s.routes.put("/game/ranking", p -> ranking(s, p));
        s.routes.put("/game/reserve_list", p -> ok(page(s, p, games(s, g -> coming(g)), order("reserve"))));
        s.routes.put("/game/reserve", p -> reserve(s, p));
        s.routes.put("/user/game_reserve", p -> userReserve(s, p));
        s.routes.put("/game/selection_list", p -> selection(s, p));
        s.routes.put("/game/h5_list", p -> h5(s, p));
        s.routes.put("/game/server", p -> {
            JsonObject game = game(s, Integer.parseInt(p.get("gameid")));
            return game == null ? StandInServer.fail("error", "游戏不存在") : ok(game.get("servers"));
        });
        s.routes.put("/report/report_list", p -> reports(s, p));
        // The clone list asks /game/container for its games without an id (CloneCloudRoutes); a
        // collection is asked for by id.
        StandInServer.Route containerGames = s.routes.get("/game/container");
        s.routes.put("/game/container", p -> p.containsKey("id") || containerGames == null ? collection(s, p) : containerGames.answer(p));
        s.routes.put("/game/hall_option", p -> ok(s.db.get("game_genres")));
        s.routes.put("/game/hall_jx", p -> hall(s, p));
    }

    private static JsonObject ok(JsonElement data) {
        return StandInServer.ok(data);
    }

    private static boolean coming(JsonObject game) {
        return game.get("coming").getAsBoolean();
    }

    /** The ten newest launched games. */
    private static List<JsonObject> newest(StandInServer s) {
        List<JsonObject> list = games(s, g -> !coming(g));
        list.sort(order("new"));
        return new ArrayList<>(list.subList(0, Math.min(10, list.size())));
    }

    private static List<JsonObject> games(StandInServer s, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("list_games")) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject game(StandInServer s, int gameid) {
        List<JsonObject> found = games(s, g -> g.get("gameid").getAsInt() == gameid);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The games a /game/list call asks for: each filter key it carries must match, kw as part of the name. */
    private static List<JsonObject> filter(StandInServer s, Map<String, String> p) {
        return games(s, g -> {
            if (p.containsKey("genre_ids")) {
                boolean any = false;
                for (String id : p.get("genre_ids").split(",")) {
                    for (JsonElement genre : g.getAsJsonArray("genre_ids")) {
                        any |= genre.getAsString().equals(id.trim());
                    }
                }
                if (!any) {
                    return false;
                }
            }
            for (String key : new String[]{"is_first", "rebate_type", "game_mode", "data_exchange", "accelerate", "cloud", "unshared", "refund", "coming"}) {
                if (p.containsKey(key) && !g.get(key).getAsString().equals(p.get(key))) {
                    return false;
                }
            }
            if (p.containsKey("game_type") && !g.get("game_type").getAsString().equals(p.get("game_type"))) {
                return false;
            }
            String kw = p.get("kw");
            return kw == null || g.get("gamename").getAsString().contains(kw);
        });
    }

    /** hot (and any other): most played first; new: newest first; discount: lowest first; reserve: soonest online first. */
    private static Comparator<JsonObject> order(String order) {
        if ("new".equals(order)) {
            return Comparator.comparingLong((JsonObject g) -> g.get("online_time").getAsLong()).reversed();
        }
        if ("discount".equals(order)) {
            return Comparator.comparingDouble(g -> g.get("discount").getAsDouble());
        }
        if ("reserve".equals(order)) {
            return Comparator.comparingLong(g -> g.get("appointment_begintime").getAsLong());
        }
        return Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed();
    }

    /** Page {@code page} (from 1) of {@code pagecount} rows (12 unless asked), as the app's game rows. */
    private static JsonArray page(StandInServer s, Map<String, String> p, List<JsonObject> list, Comparator<JsonObject> order) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int count = p.containsKey("pagecount") ? Integer.parseInt(p.get("pagecount")) : 12;
        list.sort(order);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * count; i >= 0 && i < list.size() && i < page * count; i++) {
            rows.add(row(s, list.get(i), p));
        }
        return rows;
    }

    /**
     * A game as a list row: game_status 10 when online, else 1 when the caller's user has reserved
     * it and 0 when not.
     */
    private static JsonObject row(StandInServer s, JsonObject game, Map<String, String> params) {
        JsonObject row = game.deepCopy();
        row.remove("servers");
        boolean reserved = reserved(s, params, game.get("gameid").getAsInt()) != null;
        row.addProperty("is_reserve_status", reserved);
        row.addProperty("game_status", !coming(game) ? 10 : reserved ? 1 : 0);
        return row;
    }

    private static JsonObject reserved(StandInServer s, Map<String, String> params, int gameid) {
        JsonObject user = s.loggedIn(params);
        if (user == null) {
            return null;
        }
        for (JsonElement e : s.db.getAsJsonArray("game_reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsInt() == user.get("uid").getAsInt() && r.get("gameid").getAsInt() == gameid) {
                return r;
            }
        }
        return null;
    }

    /** The ranking of a type (hot, new, discount), its cover and the tabs. */
    private static JsonObject ranking(StandInServer s, Map<String, String> p) {
        String type = p.get("type") == null ? "hot" : p.get("type");
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        JsonObject covers = s.db.getAsJsonObject("ranking_covers");
        if (covers.has(type)) {
            data.add("cover", covers.get(type));
        }
        boolean reserve = "reserve".equals(type);
        data.add("list", page(s, p, games(s, g -> coming(g) == reserve), order(type)));
        JsonArray tabs = new JsonArray();
        String[][] kinds = "new".equals(type) || reserve ? new String[][]{{"new", "新游"}, {"reserve", "预约"}}
                : new String[][]{{"hot", "热门榜"}, {"new", "新游榜"}, {"discount", "折扣榜"}};
        for (String[] t : kinds) {
            JsonObject tab = new JsonObject();
            tab.addProperty("type", t[0]);
            tab.addProperty("label", t[1]);
            tabs.add(tab);
        }
        data.add("tabs", tabs);
        data.add("ranking", tabs);
        return ok(data);
    }

    /** Reserves a coming game for the logged-in user, or cancels the reservation it has. */
    private static JsonObject reserve(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        int gameid = Integer.parseInt(p.get("gameid"));
        JsonObject game = game(s, gameid);
        if (game == null || !coming(game)) {
            return StandInServer.fail("error", "该游戏不可预约");
        }
        JsonObject r = reserved(s, p, gameid);
        JsonObject data = new JsonObject();
        int count = game.get("appointment_count").getAsInt();
        if (r == null) {
            r = new JsonObject();
            r.addProperty("uid", user.get("uid").getAsInt());
            r.addProperty("gameid", gameid);
            s.db.getAsJsonArray("game_reservations").add(r);
            game.addProperty("appointment_count", count + 1);
            data.addProperty("op", "reserve");
        } else {
            s.db.getAsJsonArray("game_reservations").remove(r);
            game.addProperty("appointment_count", count - 1);
            data.addProperty("op", "cancel");
        }
        data.addProperty("share_url", "");
        return ok(data);
    }

    /**
     * The main game page: the sections of game_hall in order, their game lists filled from the
     * records as each section's "fill" asks (filter keys, order, pagecount, into which field).
     */
    private static JsonObject hall(StandInServer s, Map<String, String> params) {
        List<JsonElement> rows = new ArrayList<>();
        s.db.getAsJsonArray("game_hall").forEach(rows::add);
        // The page's other rows (main_hall_rows, backend-main.json) go before its closing notice.
        if (s.db.has("main_hall_rows")) {
            List<JsonElement> more = new ArrayList<>();
            s.db.getAsJsonArray("main_hall_rows").forEach(more::add);
            rows.addAll(Math.max(0, rows.size() - 1), more);
        }
        JsonArray sections = new JsonArray();
        for (JsonElement e : rows) {
            sections.add(fill(s, e.getAsJsonObject(), params));
        }
        return ok(sections);
    }

    /**
     * A page section with its games put in: {@code fill} a filtered, ordered page of games under its
     * {@code into} key, {@code fill_genres} the genres as data, {@code fill_game} the section becomes
     * that game's row (keeping its type), {@code fill_one} one game's row under {@code into},
     * {@code fill_key} a record list of the data file under each named key.
     */
    static JsonObject fill(StandInServer s, JsonObject from, Map<String, String> params) {
        JsonObject section = from.deepCopy();
        if (section.has("fill")) {
            Map<String, String> ask = new java.util.HashMap<>(params);
            section.getAsJsonObject("fill").entrySet().forEach(f -> ask.put(f.getKey(), f.getValue().getAsString()));
            section.add(ask.get("into"), page(s, ask, filter(s, ask), order(ask.get("order"))));
            section.remove("fill");
        }
        if (section.has("fill_genres")) {
            section.add("data", s.db.get("game_genres"));
            section.remove("fill_genres");
        }
        if (section.has("fill_one")) {
            JsonObject one = section.getAsJsonObject("fill_one");
            section.add(one.get("into").getAsString(), row(s, game(s, one.get("gameid").getAsInt()), params));
            section.remove("fill_one");
        }
        if (section.has("fill_key")) {
            section.getAsJsonObject("fill_key").entrySet().forEach(f -> section.add(f.getKey(), s.db.get(f.getValue().getAsString())));
            section.remove("fill_key");
        }
        if (section.has("fill_game")) {
            JsonObject game = row(s, game(s, section.get("fill_game").getAsInt()), params);
            game.add("type", section.get("type"));
            return game;
        }
        return section;
    }

    /** The launched games, newest first, in groups by the day they went online. */
    private static JsonObject launched(StandInServer s, Map<String, String> p) {
        List<JsonObject> list = games(s, g -> !coming(g));
        list.sort(order("new"));
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM月dd日");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        for (JsonObject g : list) {
            String name = day.format(new java.util.Date(g.get("online_time").getAsLong() * 1000L));
            if (group == null || !group.get("name").getAsString().equals(name)) {
                group = new JsonObject();
                group.addProperty("name", name);
                group.add("list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(row(s, g, p));
        }
        return ok(groups);
    }

    /** The logged-in user's reserved games: is_reserve those now online, reserve_do (paged) those still coming. */
    private static JsonObject userReserve(StandInServer s, Map<String, String> p) {
        if (s.loggedIn(p) == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject data = new JsonObject();
        Map<String, String> all = new java.util.HashMap<>(p);
        all.put("page", "1");
        all.put("pagecount", "100");
        data.add("is_reserve", page(s, all,
                games(s, g -> !coming(g) && reserved(s, p, g.get("gameid").getAsInt()) != null), order("new")));
        data.add("reserve_do", page(s, p, games(s, g -> coming(g) && reserved(s, p, g.get("gameid").getAsInt()) != null), order("reserve")));
        return ok(data);
    }

    /** The selected games (selected_game 1), most played first, under the selection cover. */
    private static JsonObject selection(StandInServer s, Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.add("cover", s.db.get("selection_cover"));
        Map<String, String> all = new java.util.HashMap<>(p);
        all.put("pagecount", "100");
        data.add("list", page(s, all, games(s, g -> g.get("selected_game").getAsInt() == 1), order("hot")));
        return ok(data);
    }

    /** The H5 games (game_type 3) under their cover: the selected ones by play count, the newest by date. */
    private static JsonObject h5(StandInServer s, Map<String, String> p) {
        JsonObject data = new JsonObject();
        JsonArray cover = new JsonArray();
        cover.add(s.db.get("h5_cover"));
        data.add("cover", cover);
        Map<String, String> all = new java.util.HashMap<>(p);
        all.put("pagecount", "100");
        data.add("selection_list", page(s, all, games(s, g -> g.get("game_type").getAsInt() == 3), order("hot")));
        data.add("new_list", page(s, all, games(s, g -> g.get("game_type").getAsInt() == 3), order("new")));
        return ok(data);
    }

    /** The logged-in user's reports, newest first. */
    private static JsonObject reports(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("game_reports")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == user.get("uid").getAsInt()) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return ok(data);
    }

    /** A game collection with its games in the collection's order. */
    private static JsonObject collection(StandInServer s, Map<String, String> p) {
        for (JsonElement e : s.db.getAsJsonArray("game_collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(p.get("id"))) {
                JsonObject data = c.deepCopy();
                data.remove("gameids");
                JsonArray list = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("gameids")) {
                    list.add(row(s, game(s, id.getAsInt()), p));
                }
                data.add("list", list);
                return ok(data);
            }
        }
        return StandInServer.fail("error", "合集不存在");
    }
}
