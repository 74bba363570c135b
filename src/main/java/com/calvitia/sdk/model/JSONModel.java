/*
 * Contract for models that read their fields from a JSONObject and write them back, plus a lenient
 * string lookup.
 */
package com.calvitia.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONModel {
    void fromJson(JSONObject jsonObject) throws JSONException;

    JSONObject toJson() throws JSONException;

    static String getStringOrNull(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (Exception ignore) {
            return null;
        }
    }
}
