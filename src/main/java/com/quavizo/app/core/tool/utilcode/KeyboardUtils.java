package com.quavizo.app.core.tool.utilcode;

import android.content.Context;
import android.view.View;

/**
 * The soft keyboard, through utilcode's KeyboardUtils.
 */
public class KeyboardUtils {

    public static void showSoftInput(Context context, View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void hideSoftInput(Context context, View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }
}
