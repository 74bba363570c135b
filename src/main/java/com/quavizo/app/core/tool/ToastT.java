package com.quavizo.app.core.tool;

import android.content.Context;
import android.widget.Toast;

import com.quavizo.app.App;

/**
 * Short toasts: plain (show), success, warning and error. Without a Context the application's is
 * used. Success, warning and error messages carry a mark in front of the text.
 */
public class ToastT {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(String msg) {
        show(App.getContext(), msg);
    }

    public static void success(Context context, String msg) {
        show(context, "✓ " + msg);
    }

    public static void success(String msg) {
        success(App.getContext(), msg);
    }

    public static void warning(Context context, String msg) {
        show(context, "! " + msg);
    }

    public static void warning(String msg) {
        warning(App.getContext(), msg);
    }

    public static void error(Context context, String msg) {
        show(context, "✕ " + msg);
    }

    public static void error(String msg) {
        error(App.getContext(), msg);
    }
}
