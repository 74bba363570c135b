package com.mvvm.util;

import android.util.Log;

/**
 * The MVVM module's log: one line to logcat under the given tag.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
