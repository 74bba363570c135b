// Stand-in backend, the customer service centre (/customer/info, /customer/question_list,
// /customer/question) and the game questions' legacy calls (qa_detail, qa_answers); part of the
// stand-in for the app's backend (see StandInServer), its records in backend-service.json.
package com.quavizo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ServiceRoutes {

    private static final String LEGACY = "/index.php/App/index?api=";

    private ServiceRoutes() {
    }

    static void register(StandInServer s) {
        s.routes.put("/customer/info", p -> StandInServer.ok(s.db.getAsJsonObject("customer_info")));
        s.routes.put("/customer/question_list", p -> questionList(s));
        s.routes.put("/customer/question", p -> one(s, "customer_questions", p.get("id")));
        s.routes.put(LEGACY + "qa_detail", p -> one(s, "qa_questions", p.get("id")));
        s.routes.put(LEGACY + "qa_answers", p -> answers(s, p));
    }

    /** The common questions without their answers. */
    private static JsonObject questionList(StandInServer s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("customer_questions")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("content");
            list.add(row);
        }
        return StandInServer.ok(list);
    }

    /** The row of {@code table} with that id; refused for an id the records lack. */
    private static JsonObject one(StandInServer s, String table, String id) {
        for (JsonElement e : s.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return StandInServer.ok(e);
            }
        }
        return StandInServer.fail("error", "问题不存在");
    }

    /** The answers to question {@code id}. */
    private static JsonObject answers(StandInServer s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("qa_answers")) {
            if (e.getAsJsonObject().get("qid").getAsString().equals(p.get("id"))) {
                list.add(e);
            }
        }
        return StandInServer.ok(list);
    }
}
