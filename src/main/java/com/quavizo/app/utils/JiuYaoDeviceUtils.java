package com.quavizo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id this install gives the device: made once and kept, so every request carries the same one.
 */
public class JiuYaoDeviceUtils {

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SP_COMMON_NAME", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
