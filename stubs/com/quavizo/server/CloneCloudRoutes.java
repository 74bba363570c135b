// Stand-in backend endpoints of the app's review-mode (legacy) calls, app cloning and cloud games.
// Part of the stand-in for the app's backend (see StandInServer); its records are in
// backend-clone_cloud.json; the APKs it serves are in fixture/ (starsea.apk: linked by aapt2 from
// starsea-AndroidManifest.xml, a manifest-only package).
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class CloneCloudRoutes {

    private static final String LEGACY = "/index.php/App/index?api=";
    /** Where the games' APKs are served from; the files are in the folder APK_DIR. */
    private static final String APK_PATH = "/static/apk/";
    private static final String APK_DIR = "stubs/com/quavizo/server/fixture/";

    private CloneCloudRoutes() {
    }

    static void register(StandInServer s) {
        Map<String, String> codes = new ConcurrentHashMap<>();
        s.routes.put(LEGACY + "get_code", p -> sendCode(s, codes, p));
        s.routes.put(LEGACY + "get_userinfo", p -> legacyUserInfo(s, p));
        s.routes.put("/game/container", p -> containerGames(s, p));
        s.routes.put("/game/download_log", p -> downloadLog(s, p));
        s.server.createContext(APK_PATH, exchange -> serveApk(exchange));
        s.routes.put("/cloud_volcengine/get_demo_key", p -> demoKey(s, p));
        s.routes.put("/cloud_volcengine/demo_start", p -> demoStart(s, p));
        s.routes.put("/cloud_volcengine/get_cloud_key", p -> cloudKey(s, p));
        s.routes.put("/cloud_volcengine/start", p -> hangupStart(s, p));
        s.routes.put("/cloud_volcengine/outof", p -> hangupOffline(s, p));
    }

    /**
     * Sends (records) a 6-digit code for an 11-digit mobile number; with is_check=1 the number must
     * be one a user has bound.
     */
    private static JsonObject sendCode(StandInServer s, Map<String, String> codes, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return StandInServer.fail("error", "手机号格式错误");
        }
        if ("1".equals(p.get("is_check")) && !s.db.getAsJsonObject("user_mobiles").entrySet().stream()
                .anyMatch(e -> mobile.equals(e.getValue().getAsString()))) {
            return StandInServer.fail("error", "该手机号未绑定账号");
        }
        codes.put(mobile, String.format("%06d", (int) (Math.random() * 1000000)));
        return StandInServer.ok(null);
    }

    /** The review-mode profile of the user whose uid and token the call names. */
    private static JsonObject legacyUserInfo(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.get("uid").getAsInt());
        data.addProperty("username", user.get("username").getAsString());
        data.addProperty("user_nickname", user.get("nickname").getAsString());
        data.addProperty("real_name", user.get("real_name").getAsString());
        data.addProperty("idcard", user.get("id_card").getAsString());
        data.add("mobile", s.db.getAsJsonObject("user_mobiles").get(user.get("uid").getAsString()));
        data.addProperty("is_special", 0);
        return StandInServer.ok(data);
    }

    // ---- app cloning ----

    /**
     * The games the clone space takes (with gameid only that one), each with its APK's package
     * and its download address on this server.
     */
    private static JsonObject containerGames(StandInServer s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("container_games")) {
            JsonObject game = e.getAsJsonObject().deepCopy();
            if (p.get("gameid") == null || p.get("gameid").equals(game.get("gameid").getAsString())) {
                game.addProperty("android_url", s.getHost() + APK_PATH + game.remove("apk_file").getAsString());
                list.add(game);
            }
        }
        if (list.size() == 0) {
            return StandInServer.fail("error", "该游戏暂不支持双开");
        }
        return StandInServer.ok(list);
    }

    /** Records how long a game's APK download took (id, type, download_time in ms, gameid). */
    private static JsonObject downloadLog(StandInServer s, Map<String, String> p) {
        JsonObject log = new JsonObject();
        for (String key : new String[]{"id", "type", "download_time", "gameid"}) {
            log.addProperty(key, Long.parseLong(p.get(key)));
        }
        s.db.getAsJsonArray("download_logs").add(log);
        return StandInServer.ok(null);
    }

    private static void serveApk(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(APK_PATH.length());
        File file = new File(APK_DIR, name);
        if (name.contains("/") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    // ---- cloud games ----

    /**
     * A trial key for cloud game {@code gameid}: the trial runs from the first key for it (per uid,
     * "0" logged out) for the game's trial_seconds; once over, no key is given.
     */
    private static JsonObject demoKey(StandInServer s, Map<String, String> p) {
        JsonObject game = s.db.getAsJsonObject("cloud_games").getAsJsonObject(String.valueOf(p.get("gameid")));
        if (game == null) {
            return StandInServer.fail("error", "该游戏暂不支持云试玩");
        }
        String uid = p.getOrDefault("uid", "0");
        JsonObject trials = s.db.getAsJsonObject("cloud_trials");
        String key = uid + "_" + p.get("gameid");
        long now = System.currentTimeMillis() / 1000;
        if (!trials.has(key)) {
            trials.addProperty(key, now + game.get("trial_seconds").getAsLong());
        }
        long expire = trials.get(key).getAsLong();
        if (expire <= now) {
            return StandInServer.fail("error", "试玩已结束");
        }
        return StandInServer.ok(token(key, uid, expire));
    }

    /** Records that a trial of a cloud game started streaming (uid, gameid, reserved_id). */
    private static JsonObject demoStart(StandInServer s, Map<String, String> p) {
        if (!s.db.getAsJsonObject("cloud_games").has(String.valueOf(p.get("gameid")))) {
            return StandInServer.fail("error", "该游戏暂不支持云试玩");
        }
        JsonObject play = new JsonObject();
        play.addProperty("uid", p.get("uid"));
        play.addProperty("gameid", p.get("gameid"));
        play.addProperty("reserved_id", p.get("reserved_id"));
        s.db.getAsJsonArray("cloud_plays").add(play);
        return StandInServer.ok(null);
    }

    /** The key of the logged-in user's hang-up cloud device {@code gid}, valid until the device's expiry. */
    private static JsonObject cloudKey(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject device = ownDevice(s, user, p.get("gid"));
        if (device == null) {
            return StandInServer.fail("error", "云设备不存在");
        }
        return StandInServer.ok(token("gid_" + p.get("gid"), user.get("uid").getAsString(), device.get("expire_time").getAsLong()));
    }

    /** Puts the user's cloud device into hang-up for a game (gid, gameid, reserved_id). */
    private static JsonObject hangupStart(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        if (user == null) {
            return StandInServer.fail(StandInServer.NO_LOGIN, "请先登录");
        }
        JsonObject device = ownDevice(s, user, p.get("gid"));
        if (device == null) {
            return StandInServer.fail("error", "云设备不存在");
        }
        device.addProperty("state", "hangup");
        device.addProperty("gameid", p.get("gameid"));
        device.addProperty("reserved_id", p.get("reserved_id"));
        return StandInServer.ok(null);
    }

    /** Marks the user's hang-up cloud device offline. */
    private static JsonObject hangupOffline(StandInServer s, Map<String, String> p) {
        JsonObject user = s.loggedIn(p);
        JsonObject device = user == null ? null : ownDevice(s, user, p.get("gid"));
        if (device == null || !"hangup".equals(device.get("state").getAsString())) {
            return StandInServer.fail("error", "云设备未在挂机");
        }
        device.addProperty("state", "offline");
        return StandInServer.ok(null);
    }

    private static JsonObject ownDevice(StandInServer s, JsonObject user, String gid) {
        for (JsonElement e : s.db.getAsJsonArray("cloud_devices")) {
            JsonObject device = e.getAsJsonObject();
            if (device.get("gid").getAsString().equals(gid) && device.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                return device;
            }
        }
        return null;
    }

    /** A session key: result {ak, sk, token} for the session named {@code session}, the uid and expiry. */
    private static JsonObject token(String session, String uid, long expire) {
        JsonObject result = new JsonObject();
        result.addProperty("ak", "ak_" + session);
        result.addProperty("sk", "sk_" + session);
        result.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("uid", uid);
        data.addProperty("expire_time", expire);
        return data;
    }
}
