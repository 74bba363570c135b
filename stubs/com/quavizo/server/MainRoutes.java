// Stand-in backend, the home page's game containers (/index/game_list): each container's modules
// from backend-main.json, their games filled in from the game records as the main game page's are.
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/index/game_list", p -> gameList(s, p));
    }

    /** The modules of container {@code container_id}; none for a container the records lack. */
    private static JsonObject gameList(StandInServer s, Map<String, String> p) {
        JsonArray modules = new JsonArray();
        JsonObject containers = s.db.getAsJsonObject("index_game_lists");
        JsonElement found = containers == null ? null : containers.get(String.valueOf(p.get("container_id")));
        if (found != null) {
            for (JsonElement e : found.getAsJsonArray()) {
                modules.add(GameListRoutes.fill(s, e.getAsJsonObject(), p));
            }
        }
        return StandInServer.ok(modules);
    }
}
