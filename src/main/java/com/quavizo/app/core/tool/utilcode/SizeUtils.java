package com.quavizo.app.core.tool.utilcode;

import android.content.Context;

/**
 * Size conversions.
 */
public class SizeUtils {

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }
}
