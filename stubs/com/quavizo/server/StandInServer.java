// Stand-in for the app's backend (the HTTP API IApiService and the legacy /index.php/App/index
// name): a server on 127.0.0.1 that decodes the form field "data" as the app encodes it, keeps its
// records in the data file it ships (backend.json, read afresh at each start) and answers
// {"state","msg","data"}.
package com.quavizo.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StandInServer {

    /** The data file shipped with the server. */
    public static final String DATA_FILE = "stubs/com/quavizo/server/backend.json";

    private static final String KEY = "qvz#2024";
    static final String NO_LOGIN = "no_login";

    final HttpServer server;
    /** The records: backend.json, with the top-level keys of each backend-*.json beside it. */
    final JsonObject db;
    /** token → uid of the users logged in since this start. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    final Map<String, Route> routes = new HashMap<>();

    interface Route {
        JsonObject answer(Map<String, String> params) throws Exception;
    }

    private StandInServer(File dataFile) throws IOException {
        db = read(dataFile);
        File[] parts = dataFile.getAbsoluteFile().getParentFile().listFiles((d, n) -> n.startsWith("backend-") && n.endsWith(".json"));
        for (File part : parts == null ? new File[0] : parts) {
            read(part).entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        routes.put("/index/home_page", this::homePage);
        routes.put("/auth/password_login", this::passwordLogin);
        routes.put("/user/info", this::userInfo);
        routes.put("/user/balance_record", this::balanceRecord);
        CloneCloudRoutes.register(this);
        GameListRoutes.register(this);
        GameDetailRoutes.register(this);
        UserAreaRoutes.register(this);
        UserItemsRoutes.register(this);
        UserAssetsRoutes.register(this);
        MainRoutes.register(this);
        PlayRoutes.register(this);
        ServiceRoutes.register(this);
        IntegralRoutes.register(this);
    }

    private static JsonObject read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts the server on a free loopback port with the shipped data file. */
    public static StandInServer start() throws IOException {
        return start(new File(DATA_FILE));
    }

    public static StandInServer start(File dataFile) throws IOException {
        StandInServer s = new StandInServer(dataFile);
        s.server.start();
        return s;
    }

    /** Scheme, host and port, as the app's API-host setting takes it. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- endpoints ----

    private JsonObject homePage(Map<String, String> params) {
        String pageId = params.get("page_id");
        JsonObject pages = db.getAsJsonObject("home_pages");
        if (pageId == null || pageId.isEmpty() || !pages.has(pageId)) {
            pageId = "home";
        }
        return ok(pages.get(pageId));
    }

    private JsonObject passwordLogin(Map<String, String> params) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(params.get("username"))
                    && user.get("password").getAsString().equals(params.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user.get("uid").getAsInt());
                JsonObject data = publicUser(user);
                data.addProperty("token", token);
                return ok(data);
            }
        }
        return fail("error", "用户名或密码错误");
    }

    private JsonObject userInfo(Map<String, String> params) {
        JsonObject user = loggedIn(params);
        return user == null ? fail(NO_LOGIN, "请先登录") : ok(publicUser(user));
    }

    /** The logged-in user's platform-coin records of the asked type (1 income, 2 spending), newest first. */
    private JsonObject balanceRecord(Map<String, String> params) {
        JsonObject user = loggedIn(params);
        if (user == null) {
            return fail(NO_LOGIN, "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("balance_records")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt()
                    && row.get("type").getAsString().equals(params.get("type"))) {
                JsonObject out = row.deepCopy();
                out.remove("uid");
                out.remove("type");
                rows.add(out);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return ok(data);
    }

    // ---- records ----

    /** The user whose uid and token the call carries, or null when it carries no valid login. */
    JsonObject loggedIn(Map<String, String> params) {
        Integer uid = params.get("token") == null ? null : sessions.get(params.get("token"));
        if (uid == null || !String.valueOf(uid).equals(params.get("uid"))) {
            return null;
        }
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject publicUser(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        if (db.has("user_mobiles") && db.getAsJsonObject("user_mobiles").has(user.get("uid").getAsString())) {
            data.add("mobile", db.getAsJsonObject("user_mobiles").get(user.get("uid").getAsString()));
        }
        JsonObject superUser = new JsonObject();
        superUser.addProperty("is_member", UserAreaRoutes.isMember(this, user));
        data.add("super_user", superUser);
        data.addProperty("integral", IntegralRoutes.balance(this, user));
        return data;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "ok");
        o.addProperty("msg", "");
        o.add("data", data == null ? new JsonArray() : data);
        return o;
    }

    static JsonObject fail(String state, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- HTTP and the data codec ----

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Map<String, String> fields = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Map<String, String> params = decodeData(fields.get("data"));
            if ("/index.php/App/index".equals(path)) {
                String api = query.containsKey("api") ? query.get("api") : params.get("api");
                path = path + "?api=" + api;
            }
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                reply = fail("error", "no such call: " + path);
            } else {
                reply = route.answer(params);
            }
        } catch (Exception e) {
            status = 500;
            reply = fail("error", String.valueOf(e));
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The parameters of a {@code data} field: URL-decoded, DES-decrypted, split, values URL-decoded. */
    static Map<String, String> decodeData(String data) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (data == null || data.isEmpty()) {
            return params;
        }
        byte[] cipherText = Base64.getDecoder().decode(URLDecoder.decode(data, "UTF-8"));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return form(new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
