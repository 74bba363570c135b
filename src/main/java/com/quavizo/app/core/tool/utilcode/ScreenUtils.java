package com.quavizo.app.core.tool.utilcode;

import android.content.Context;

/**
 * Screen sizes, from utilcode's ScreenUtils.
 */
public class ScreenUtils {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }
}
