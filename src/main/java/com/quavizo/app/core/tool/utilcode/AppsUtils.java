package com.quavizo.app.core.tool.utilcode;

import android.content.Context;

/**
 * The app's own package details, from utilcode's AppUtils.
 */
public class AppsUtils {

    public static int getVersionCode(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }
}
