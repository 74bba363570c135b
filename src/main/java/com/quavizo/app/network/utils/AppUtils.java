package com.quavizo.app.network.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quavizo.app.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Request helpers: the promotion channel ids (tgid) the app was installed under and the request
 * signature.
 */
public class AppUtils {

    private static final String SIGN_KEY = "quavizo_sign_2024";

    /** The tgid of this build: the application meta-data {@code tgid}. */
    public static String getTgid() {
        Object tgid = metaData("tgid");
        return tgid == null ? "" : String.valueOf(tgid);
    }

    /** The first tgid this install ran under; kept from the first run on. */
    public static String getOldTgid() {
        SharedPreferences sp = App.getContext().getSharedPreferences("SP_COMMON_NAME", Context.MODE_PRIVATE);
        String old = sp.getString("old_tgid", null);
        if (old == null) {
            old = getTgid();
            sp.edit().putString("old_tgid", old).apply();
        }
        return old;
    }

    /** The store channel: the application meta-data {@code channel}. */
    public static String getChannel() {
        Object channel = metaData("channel");
        return channel == null ? "" : String.valueOf(channel);
    }

    /** key=value pairs in the map's order, joined with '&'. */
    public static String joinParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    /** MD5 (lower-case hex) of the joined parameters followed by the signing key. */
    public static String createSign(Map<String, String> params) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((joinParams(params) + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object metaData(String key) {
        Context context = App.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
