package com.quavizo.app.core.tool;

import android.util.Log;

/**
 * Logcat lines under the app's tags.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
