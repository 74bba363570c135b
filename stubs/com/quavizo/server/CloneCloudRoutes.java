// Stand-in backend endpoints of the app's review-mode (legacy) calls, app cloning and cloud games.
// Part of the stand-in for the app's backend (see StandInServer); its records are in
// backend-clone_cloud.json.
package com.quavizo.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CloneCloudRoutes {

    private static final String LEGACY = "/index.php/App/index?api=";

    private CloneCloudRoutes() {
    }

    static void register(StandInServer s) {
        Map<String, String> codes = new ConcurrentHashMap<>();
        s.routes.put(LEGACY + "get_code", p -> sendCode(s, codes, p));
        s.routes.put(LEGACY + "get_userinfo", p -> legacyUserInfo(s, p));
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
}
