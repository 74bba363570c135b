// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog), which no registry serves: init keeps
// the app's configuration; no event is collected or sent.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }
}
