package com.calvitia.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Conversions between string maps and JSON objects. */
public final class JSONUtils {

    private JSONUtils() {
    }

    /** A JSON object of the map's entries; null for a null map. */
    public static JSONObject mapToJson(Map<String, String> map) throws JSONException {
        if (map == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    /** Puts the JSON object's entries, as strings, into map and returns map. */
    public static Map<String, String> jsonToMap(JSONObject json, Map<String, String> map) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return jsonToMap(json, new HashMap<>());
    }
}
