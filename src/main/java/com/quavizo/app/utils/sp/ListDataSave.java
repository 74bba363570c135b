package com.quavizo.app.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of strings kept as JSON in a SharedPreferences file.
 */
public class ListDataSave {

    private final SharedPreferences sp;

    public ListDataSave(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setDataList(String key, List<String> list) {
        sp.edit().putString(key, new Gson().toJson(list)).apply();
    }

    /** The list kept under {@code key}; empty when there is none. */
    public List<String> getDataList(String key) {
        String json = sp.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
